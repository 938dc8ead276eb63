/*
 * Marks a row as 9mobile's; it adds nothing and passes all four values to DialCode.
 */
package app.ussd.codes.models;

/**
 * One 9mobile row.
 */
public class DialCodeItem extends DialCode {

    public DialCodeItem(String codeDetails, String codeName, String codeValue, int iconResId) {
        super(codeDetails, codeName, codeValue, iconResId);
    }
}

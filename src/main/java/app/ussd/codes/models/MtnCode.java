/*
 * Adds nothing to DialCode; the search test casts the MTN list's items to this type.
 */
package app.ussd.codes.models;

/**
 * One MTN row.
 */
public class MtnCode extends DialCode {

    public MtnCode(String codeDetails, String codeName, String codeValue, int iconResId) {
        super(codeDetails, codeName, codeValue, iconResId);
    }
}

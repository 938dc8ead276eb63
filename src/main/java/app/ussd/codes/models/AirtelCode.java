/*
 * Marks a row as Airtel's; it adds nothing and passes all four values to DialCode.
 */
package app.ussd.codes.models;

/**
 * One Airtel row.
 */
public class AirtelCode extends DialCode {

    public AirtelCode(String codeDetails, String codeName, String codeValue, int iconResId) {
        super(codeDetails, codeName, codeValue, iconResId);
    }
}

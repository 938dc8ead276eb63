package app.ussd.codes.models;

/**
 * One Airtel row, under the names its adapter reads: getId gives the details, getImageResId the icon.
 */
public class AirtelCode extends DialCode {

    public AirtelCode(String codeDetails, String codeName, String codeValue, int imageResId) {
        super(codeDetails, codeName, codeValue, imageResId);
    }

    public String getId() {
        return getCodeDetails();
    }

    public int getImageResId() {
        return getIconResId();
    }
}

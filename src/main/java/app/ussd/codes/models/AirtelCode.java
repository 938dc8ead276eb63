package app.ussd.codes.models;

/**
 * One Airtel row: what the code does, its name, the code shown and the dial button's icon.
 */
public class AirtelCode {
    private final String codeDetails;
    private final String codeName;
    private final String codeValue;
    private final int imageResId;

    public AirtelCode(String codeDetails, String codeName, String codeValue, int imageResId) {
        this.codeDetails = codeDetails;
        this.codeName = codeName;
        this.codeValue = codeValue;
        this.imageResId = imageResId;
    }

    public String getCodeDetails() {
        return codeDetails;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeValue() {
        return codeValue;
    }

    // The adapter's names for the same values: its filter copies a row with getId as the details.
    public String getId() {
        return codeDetails;
    }

    public String getName() {
        return codeName;
    }

    public String getCode() {
        return codeValue;
    }

    public int getImageResId() {
        return imageResId;
    }
}

package app.ussd.codes.models;

/**
 * One 9mobile row: what the code does, its name, the code shown and the dial button's icon.
 */
public class DialCodeItem {
    private final String codeDetails;
    private final String codeName;
    private final String codeValue;
    private final int iconResId;

    public DialCodeItem(String codeDetails, String codeName, String codeValue, int iconResId) {
        this.codeDetails = codeDetails;
        this.codeName = codeName;
        this.codeValue = codeValue;
        this.iconResId = iconResId;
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

    // The adapter's shrunk names for the same values: c details, a name, b code, d icon.
    public String c() {
        return codeDetails;
    }

    public String a() {
        return codeName;
    }

    public String b() {
        return codeValue;
    }

    public int d() {
        return iconResId;
    }
}

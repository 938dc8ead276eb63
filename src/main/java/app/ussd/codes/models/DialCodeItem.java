package app.ussd.codes.models;

/**
 * One 9mobile row, under the shrunk names its adapter reads: c details, a name, b code, d icon.
 */
public class DialCodeItem extends DialCode {

    public DialCodeItem(String codeDetails, String codeName, String codeValue, int iconResId) {
        super(codeDetails, codeName, codeValue, iconResId);
    }

    public String c() {
        return getCodeDetails();
    }

    public String a() {
        return getCodeName();
    }

    public String b() {
        return getCodeValue();
    }

    public int d() {
        return getIconResId();
    }
}

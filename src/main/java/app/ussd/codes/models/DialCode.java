/*
 * Holds four final values that the constructor sets once and the getters only read, so a row
 * cannot change after it is built, and subclasses add no state of their own.
 */
package app.ussd.codes.models;

/**
 * One row of a network's list: what the code does, its name, the code shown and the dial button's
 * icon. The Glo adapter reads it as it is; the other networks' rows extend it.
 */
public class DialCode {
    private final String codeDetails;
    private final String codeName;
    private final String codeValue;
    private final int iconResId;

    /**
     * Every argument is stored as given, nulls included; nothing here checks them.
     */
    public DialCode(String codeDetails, String codeName, String codeValue, int iconResId) {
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

    public int getIconResId() {
        return iconResId;
    }
}

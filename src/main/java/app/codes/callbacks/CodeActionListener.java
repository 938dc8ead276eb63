package app.codes.callbacks;

/**
 * The dialogs that a network's code list asks its host activity to open. The int picks the code
 * that the dialog dials or texts; the String, where there is one, is the dialog's title.
 */
public interface CodeActionListener {

    public void showMtnNumberDialog(int type, String title);

    public void showMtnTransferDialog(int type);

    public void showGloNumberDialog(int type, String title);

    public void showAirtelTransferDialog(int type);

    public void showAirtelNumberDialog(int type, String title);

    public void showEtisalatNumberDialog(int type, String title);
}

package app.codes.callbacks;

/**
 * Callbacks for code list events. Every method takes the index of the tab it concerns.
 */
public interface CodeActionListener {

    public void onItemAdded(int tab, String codeId);

    public void onItemRemoved(int tab);

    public void onTextChanged(int tab, String text);

    public void onItemDeleted(int tab);

    public void onItemUpdated(int tab, String codeId);

    public void onItemSelected2(int tab, String id);
}

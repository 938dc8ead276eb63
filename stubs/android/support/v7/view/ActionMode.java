// Stand-in for the support library's ActionMode: only named in AppCompatCallback; this app starts
// none.
package android.support.v7.view;

public abstract class ActionMode {

    /**
     * Empty here, unlike the support library's four-method Callback.
     */
    public interface Callback {
    }
}

// Stand-in for the support library's AppCompatCallback: the calls an AppCompatDelegate makes back
// to its host.
package android.support.v7.app;

import android.support.v7.view.ActionMode;

public interface AppCompatCallback {

    void onSupportActionModeStarted(ActionMode mode);

    void onSupportActionModeFinished(ActionMode mode);

    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}

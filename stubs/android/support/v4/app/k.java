// Stand-in for the support library's FragmentManager under its shrunk name: it only knows the
// activity that hosts the pages.
package android.support.v4.app;

import android.app.Activity;

public class k {
    final Activity activity;

    public k(Activity activity) {
        this.activity = activity;
    }
}

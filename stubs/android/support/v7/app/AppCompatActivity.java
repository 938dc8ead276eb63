// Stand-in for the support library's AppCompatActivity (also called by its shrunk name d): a plain
// framework Activity.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.k;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    // setSupportActionBar: the toolbar becomes the window's action bar.
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // getSupportFragmentManager
    public k k() {
        return new k(this);
    }
}

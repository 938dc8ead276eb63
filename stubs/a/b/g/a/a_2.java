// Stand-in for the support library's ContextCompat under its shrunk name: the framework's
// permission check.
package a.b.g.a;

import android.content.Context;

public class a_2 {

    // checkSelfPermission
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}

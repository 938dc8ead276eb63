// Stand-in for the support library's SearchView: the framework SearchView, with its query listener
// under the shrunk name m.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public void setOnQueryTextListener(final m listener) {
        super.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }

    public interface m {
        // onQueryTextChange
        boolean a(String newText);

        // onQueryTextSubmit
        boolean b(String query);
    }
}

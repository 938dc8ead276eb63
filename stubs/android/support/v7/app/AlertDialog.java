// Stand-in for the support library's AlertDialog and its Builder (also called by their shrunk names
// c and c.a_2): the framework AlertDialog does the work.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        // setView
        public Builder b(View view) {
            dialog.setView(view);
            return this;
        }

        // setTitle
        public Builder a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        // setCancelable
        public Builder a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        // setPositiveButton
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        // setNegativeButton
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        // create
        public AlertDialog a() {
            return dialog;
        }
    }
}

// Stand-in for the support library's Fragment: a page that builds its view for the activity that
// hosts it.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Bundle arguments;
    private Activity activity;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Resources getResources() {
        // Before createView this throws NullPointerException, where the library throws
        // IllegalStateException for a fragment that is not attached.
        return activity.getResources();
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    // Attaches the page to the manager's activity and builds its view.
    public View createView(FragmentManager manager, ViewGroup container) {
        activity = manager.activity;
        return onCreateView(LayoutInflater.from(activity), container, null);
    }
}

// Stand-in for the support library's Fragment under its shrunk name: a page that builds its view
// for the activity that hosts it.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f {
    private Bundle arguments;
    private Activity activity;

    // setArguments
    public void m(Bundle arguments) {
        this.arguments = arguments;
    }

    // getArguments
    public Bundle g() {
        return arguments;
    }

    // onCreateView
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // getResources
    public Resources u() {
        return activity.getResources();
    }

    // getString
    public String a(int resId) {
        return activity.getString(resId);
    }

    // getContext
    public Activity b() {
        return activity;
    }

    // getActivity
    public Activity k() {
        return activity;
    }

    // startActivity
    public void a(Intent intent) {
        activity.startActivity(intent);
    }

    // Attaches the page to the manager's activity and builds its view.
    public View createView(k manager, ViewGroup container) {
        activity = manager.activity;
        return a(LayoutInflater.from(activity), container, null);
    }
}

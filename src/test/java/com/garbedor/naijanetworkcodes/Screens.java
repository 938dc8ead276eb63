/*
 * Static helpers the Robolectric tests share to drive screens the way a user would: launch
 * MainActivity at a section, tap views and dialog buttons, type into dialog fields, and read back
 * the latest dialog, toast and started intent. Actions that tap end by idling the main looper, so
 * posted work has run before the test checks anything. fillInOrder joins click, toast and started
 * to walk a form's required-field checks in a set order.
 */
package com.garbedor.naijanetworkcodes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbedor.naijanetworkcodes.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens, as the app joins them. */
final class Screens {

    /**
     * A section of 0 or less launches with no intentExtras key at all; a positive value goes in
     * under that key.
     */
    static MainActivity main(int section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (section > 0) {
            intent.putExtra("intentExtras", section);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the tasks waiting on the main looper, such as posted UI updates, so their effects are
     * visible when this returns.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Granted on the application, so permission checks made from any activity afterwards pass.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** The row of the list whose name view shows the given name. */
    static View row(Activity activity, int listId, int nameViewId, String name) {
        // The first row whose name matches wins. When no row matches, the test fails with
        // AssertionError.
        ListView list = (ListView) activity.findViewById(listId);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            View row = list.getAdapter().getView(position, null, list);
            if (((TextView) row.findViewById(nameViewId)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Idles after the click so that any dialog, toast or started activity the click posts is in
     * place for the next check.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Taps OK with each field in turn still empty, checking its toast and that nothing starts, then
     * fills it; taps OK once more at the end. Steps are (field id, text, toast) triples.
     */
    static void fillInOrder(Dialog dialog, int okId, Object... steps) {
        // For two triples, OK is tapped three times: the first tap with both fields as left, the
        // second after the first field is filled, and the last with every field filled. A steps
        // array whose length is not a multiple of 3 overruns the array.
        for (int i = 0; i < steps.length; i += 3) {
            click(dialog, okId);
            assertEquals(steps[i + 2], toast());
            // Also takes any started intent off the queue; a rejected tap must start nothing.
            assertNull(started());
            type(dialog, (Integer) steps[i], (String) steps[i + 1]);
        }
        click(dialog, okId);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Null when no toast has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity started, past the system's permission prompts. */
    static Intent started() {
        // Each call removes intents from the queue, so successive calls return successive
        // activities. Permission-request intents are skipped, and null means nothing is left.
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** The number of the next call placed, as the dialer reads it (decoded). */
    static String dialled() {
        // Fails unless the next started activity places a call directly rather than opening the
        // dialer. With nothing started, call is null and the next line throws.
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().getSchemeSpecificPart();
    }
}

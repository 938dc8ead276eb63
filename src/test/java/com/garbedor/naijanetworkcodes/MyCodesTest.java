/*
 * Robolectric tests of the screen that lists the user's saved codes, driving UserCodesActivity
 * while reading and writing CodeDatabase directly. Each test seeds rows through save, which writes
 * into the same database the activity reads, and then builds the activity so its list shows those
 * rows. The local helpers read names off adapter row views and open a row's popup through its
 * more-options icon. The Screens helpers idle the main looper, find the latest dialog and toast,
 * and take started intents off the queue. Rows are always saved before setup, so they are present
 * when the screen first loads.
 */
package com.garbedor.naijanetworkcodes;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.garbedor.naijanetworkcodes.activities.UserCodesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.codes.database.CodeDatabase;

import static com.garbedor.naijanetworkcodes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The My codes screen, and the CodeDatabase rules under it. */
@RunWith(RobolectricTestRunner.class)
public class MyCodesTest {
    /**
     * Built on the same application context the activity runs in, so the rows saved here are the
     * ones it lists, and the assertions after each edit can read its changes back.
     */
    private final CodeDatabase database = new CodeDatabase(RuntimeEnvironment.getApplication());

    /**
     * The keys are the column names that getAllCodes returns the values under, as the brandName
     * reads later in the tests show.
     */
    private void save(String name, String code, String brand) {
        HashMap<String, String> values = new HashMap<>();
        values.put("codeName", name);
        values.put("codeValue", code);
        values.put("brandName", brand);
        database.insertCode(values);
    }

    /**
     * Passes no view to reuse, so the adapter builds a new row view each time; the tests click
     * these views directly.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Idles first so pending main-looper work, such as a reload after a delete, has run before the
     * adapter is read. A list with no adapter gives an empty list instead of a failure, which the
     * empty-list assertion after the last delete relies on.
     */
    private static List<String> names(ActivityController<UserCodesActivity> screen) {
        idle();
        ListView list = screen.get().getListView();
        List<String> names = new ArrayList<>();
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getCount(); position++) {
            names.add(((TextView) row(list, position).findViewById(R.id.user_code_name_tv)).getText().toString());
        }
        return names;
    }

    /**
     * Taps the row's more-options icon, then calls the listener Robolectric recorded on the latest
     * popup with the item looked up by id. Idling afterwards lets the chosen action finish before
     * the caller checks started intents or the list.
     */
    private static void popup(View row, int itemId) {
        click(row.findViewById(R.id.more_option_icon));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(itemId);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    @Test
    public void codesListByBrandAndEachPopupActsOnItsOwnRow() {
        save("MTN balance", "*556#", "MTN");
        save("Airtel balance", "*123#", "Airtel");
        save("Glo balance", "#124#", "Glo");
        ActivityController<UserCodesActivity> screen = Robolectric.buildActivity(UserCodesActivity.class).setup();
        // Saved in the order MTN, Airtel, Glo, the rows come back ordered by brand: Airtel, Glo,
        // MTN.
        assertEquals(Arrays.asList("Airtel balance", "Glo balance", "MTN balance"), names(screen));
        ListView list = screen.get().getListView();
        View first = row(list, 0);
        // Building the third row after the first checks that the first row's popup still acts on
        // its own code, Airtel's *123#, and not on the row built last.
        row(list, 2);

        popup(first, R.id.mtn_popup_dial);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The scheme-specific part is the decoded number, so *123# compares exactly as it was
        // saved.
        assertEquals("*123#", dial.getData().getSchemeSpecificPart());
        popup(first, R.id.mtn_pop_share);
        assertEquals("Hello I am using the code:*123# for Airtel balance. You can get more from this App: "
                + "https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes", started().getStringExtra(Intent.EXTRA_TEXT));
        // Deleting the first row, Airtel, leaves Glo and MTN in brand order.
        popup(first, R.id.mtn_pop_delete);
        assertEquals(Arrays.asList("Glo balance", "MTN balance"), names(screen));
    }

    @Test
    public void editDialogUpdatesDialsAndDeletes() {
        save("MTN balance", "*556#", "MTN");
        ActivityController<UserCodesActivity> screen = Robolectric.buildActivity(UserCodesActivity.class).setup();
        ListView list = screen.get().getListView();
        list.performItemClick(row(list, 0), 0, 0);
        Dialog edit = dialog();
        assertEquals("*556#", ((TextView) edit.findViewById(R.id.mCodeValue)).getText().toString());
        // Blanking both fields makes fillInOrder see name and then code fail. A single space in
        // the name still gets the name toast on the first tap, so whitespace alone counts as
        // missing.
        type(edit, R.id.mCodeName, " ");
        type(edit, R.id.mCodeValue, "");
        fillInOrder(edit, R.id.update_button, R.id.mCodeName, "My balance", "Code name is required!",
                R.id.mCodeValue, "*556*1#", "Code is required!");
        assertEquals(Arrays.asList("My balance"), names(screen));
        // The update keeps the brand the row was saved with, even though the dialog only edits
        // name and code.
        assertEquals("MTN", database.getAllCodes().get(0).get("brandName"));

        list = screen.get().getListView();
        list.performItemClick(row(list, 0), 0, 0);
        click(dialog(), R.id.dial_button);
        // The dial intent carries the updated code, not the *556# the row had at launch, so the
        // dialog reads the saved value.
        assertEquals("*556*1#", started().getData().getSchemeSpecificPart());
        list.performItemClick(row(list, 0), 0, 0);
        click(dialog(), R.id.delete_button);
        assertEquals(Arrays.asList(), names(screen));
        assertTrue(database.getAllCodes().isEmpty());
    }

    @Test
    public void addFromTheMenuChecksNameThenCodeAndSaves() {
        ActivityController<UserCodesActivity> screen = Robolectric.buildActivity(UserCodesActivity.class).setup();
        idle();
        // The add item is found on the screen's toolbar menu and handed to onOptionsItemSelected,
        // the same path a tap on it takes.
        MenuItem add = ((android.widget.Toolbar) screen.get().findViewById(R.id.user_codes_toolbar)).getMenu().findItem(R.id.action_add_code);
        screen.get().onOptionsItemSelected(add);
        fillInOrder(dialog(), R.id.ok_button, R.id.mCodeName, "Glo data", "Code name is required!",
                R.id.mCodeValue, "*127*0#", "Code is required!");
        assertEquals(Arrays.asList("Glo data"), names(screen));
        // The row is saved with brand Glo, although only a name and a code were typed into the
        // dialog.
        assertEquals("Glo", database.getAllCodes().get(0).get("brandName"));
    }

    @Test
    public void databaseKeepsRowsByIdAndSortsByBrand() {
        save("No brand", "*1#", null);
        save("MTN balance", "*556#", "MTN");
        save("Airtel balance", "*123#", "Airtel");
        List<HashMap<String, String>> all = database.getAllCodes();
        // Saved as no brand, MTN, Airtel, the rows come back as null, Airtel, MTN, so a row with
        // no brand sorts ahead of named brands.
        assertEquals(Arrays.asList(null, "Airtel", "MTN"), Arrays.asList(all.get(0).get("brandName"), all.get(1).get("brandName"), all.get(2).get("brandName")));
        // Position 2 is MTN balance after sorting, so its id is read from there rather than from
        // insert order.
        String id = all.get(2).get("userCodeId");
        assertEquals("*556#", database.getCodeValue(id));
        assertEquals("MTN balance", database.getCodeName(id));

        // getCode returns the whole row, id included, so changing the name and passing the map
        // back updates that row; updateCode reports how many rows changed.
        HashMap<String, String> update = database.getCode(id);
        update.put("codeName", "MTN airtime");
        assertEquals(1, database.updateCode(update));
        assertEquals("MTN airtime", database.getCode(id).get("codeName"));

        database.deleteCode(id);
        // After a delete, lookups by the old id give an empty map or empty strings, never null. An
        // update then matches nothing and returns 0, and a second delete of the same id is
        // harmless and leaves the other two rows.
        assertTrue(database.getCode(id).isEmpty());
        assertEquals("", database.getCodeValue(id));
        assertEquals("", database.getCodeName(id));
        assertEquals(0, database.updateCode(update));
        database.deleteCode(id);
        assertEquals(2, database.getAllCodes().size());
    }
}

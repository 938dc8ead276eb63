/*
 * Exercises MainActivity's screen-level behaviour: the four tab lists and the tab an extra
 * selects, search filtering of the open tab, the toolbar menu's intents, the storage-gated app
 * share, the add-code dialog and its database row, and ad banners shown or hidden by connectivity
 * broadcasts, plus the store links in CheckOutMoreApps. Menu items fire through a direct
 * onOptionsItemSelected call, buttons are found by label among the window's touchable views, and
 * outcomes are read through started(), toast() and dialog().
 */
package com.garbedor.naijanetworkcodes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import com.garbedor.naijanetworkcodes.activities.CheckOutMoreApps;
import com.garbedor.naijanetworkcodes.activities.MainActivity;
import com.garbedor.naijanetworkcodes.activities.PreferenceActivity;
import com.garbedor.naijanetworkcodes.activities.UserCodesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;

import app.codes.database.CodeDatabase;

import static com.garbedor.naijanetworkcodes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: tabs, search, menu, add code, banners, share. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Indexed by tab, with Glo at 0, MTN at 1, 9mobile at 2 and Airtel at 3, the same order as the
     * tab titles.
     */
    private static final int[] LISTS = {R.id.glo_list, R.id.mtn_list, R.id.etisalat_list, R.id.airtel_list};

    private static ListAdapter list(Activity activity, int tab) {
        return ((ListView) activity.findViewById(LISTS[tab])).getAdapter();
    }

    private static View button(Activity activity, String label) {
        // Returns the first touchable Button in the whole window whose label matches, ignoring
        // case; no match fails the test rather than returning null.
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof Button && ((Button) view).getText().toString().equalsIgnoreCase(label)) {
                return view;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static void menu(Activity activity, int itemId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Calls onOptionsItemSelected directly with the toolbar's item, so no menu has to be
        // opened or clicked.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(itemId));
    }

    @Test
    public void fourTabsListTheirCodesAndTheExtraOpensOne() {
        // main(3) must select the third tab, index 2, and show only that tab's list.
        MainActivity activity = main(3);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        String[] titles = {"Glo", "MTN", "9MOBILE", "Airtel"};
        // Row counts per tab; the search test uses the same numbers to see the full lists come
        // back.
        int[] sizes = {31, 25, 34, 34};
        for (int tab = 0; tab < 4; tab++) {
            // Each tab's title is read from the first child of its tab view.
            assertEquals(titles[tab], ((TextView) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(0)).getText().toString());
            assertEquals(tab == 2, tabs.getTabAt(tab).isSelected());
            assertEquals(tab == 2, ((View) activity.findViewById(LISTS[tab]).getParent()).isShown());
            assertEquals(sizes[tab], list(activity, tab).getCount());
        }
        View first = row(activity, R.id.glo_list, R.id.glo_code_name, text(R.string.glo_check_credit));
        assertEquals("#124#", ((TextView) first.findViewById(R.id.glo_code)).getText().toString());
        assertEquals(text(R.string.glo_check_credit_code_details), ((TextView) first.findViewById(R.id.glo_code_name_details)).getText().toString());

        click(tabs.getChildAt(3));
        assertTrue(tabs.getTabAt(3).isSelected());
        assertTrue(activity.findViewById(R.id.airtel_list).isShown());
    }

    @Test
    public void searchFiltersTheOpenTabByName() throws Exception {
        MainActivity activity = main(2);
        idle();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_code).getActionView();
        // main(2) leaves MTN, index 1, open, so the query filters the MTN list while Glo keeps all
        // 31 rows.
        ListAdapter mtn = list(activity, 1);
        // The match ignores case: DaTa finds the 12 MTN rows whose names contain data in any case.
        search.setQuery("DaTa", false);
        awaitCount(mtn, 12);
        for (int position = 0; position < mtn.getCount(); position++) {
            assertTrue(((app.ussd.codes.models.MtnCode) mtn.getItem(position)).getCodeName().toLowerCase().contains("data"));
        }
        assertEquals(31, list(activity, 0).getCount());

        search.setQuery("", false);
        awaitCount(mtn, 25);

        // A text that no name holds empties the open tab's list, on every tab.
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        int[] sizes = {31, 25, 34, 34};
        for (int tab = 0; tab < 4; tab++) {
            // Each tab is opened first, because only the open tab's list is filtered.
            click(tabs.getChildAt(tab));
            search.setQuery("no such code", false);
            awaitCount(list(activity, tab), 0);
            search.setQuery("", false);
            awaitCount(list(activity, tab), sizes[tab]);
        }
    }

    /**
     * Filtering ends after setQuery returns, so this polls up to 100 rounds of about 20 ms each,
     * around 2 s, before asserting the count.
     */
    private static void awaitCount(ListAdapter adapter, int count) throws InterruptedException {
        for (int i = 0; i < 100 && adapter.getCount() != count; i++) {
            awaitFilter();
        }
        assertEquals(count, adapter.getCount());
    }

    private static void awaitFilter() throws InterruptedException {
        // The real-time sleep lets work outside the main looper finish; idle() then runs whatever
        // it posted to the main looper.
        Thread.sleep(20);
        idle();
    }

    @Test
    public void menuItemsStartWhatTheyName() {
        MainActivity activity = main(0);
        menu(activity, R.id.action_settings);
        assertEquals(PreferenceActivity.class.getName(), started().getComponent().getClassName());
        menu(activity, R.id.action_add_code);
        assertEquals(UserCodesActivity.class.getName(), started().getComponent().getClassName());
        menu(activity, R.id.action_share2);
        assertEquals(CheckOutMoreApps.class.getName(), started().getComponent().getClassName());
        menu(activity, R.id.action_rate);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes", rate.getDataString());
        menu(activity, R.id.feedback);
        Intent feedback = started();
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertEquals("text/plain", feedback.getType());
        // The feedback text carries device details; the SDK line holds only while the tests run at
        // SDK level 35.
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("\nManufacturer: "));
        assertTrue(feedback.getStringExtra(Intent.EXTRA_TEXT).contains("SDK Version: 35"));
    }

    @Test
    public void shareAsksForStorageFirstThenSharesImageAndText() {
        MainActivity activity = main(0);
        menu(activity, R.id.codeShareButton);
        // Without WRITE_EXTERNAL_STORAGE the share item only asks for the permission and starts
        // nothing.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(started());

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu(activity, R.id.codeShareButton);
        assertSharedApp(started());
        // The Share app button must build the same chooser as the menu item.
        click(button(activity, "Share app"));
        assertSharedApp(started());
    }

    private static void assertSharedApp(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share carries an image in EXTRA_STREAM and the app's share text followed by the
        // store link.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(text(R.string.share_app) + " https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsButtonsOpenTheirStoreLinks() {
        CheckOutMoreApps activity = Robolectric.buildActivity(CheckOutMoreApps.class).setup().get();
        int[] buttons = {R.id.sss, R.id.ssm, R.id.bankCodes, R.id.networkCodes, R.id.dataPlans};
        // bankCodes and networkCodes both expect this app's own package id.
        String[] ids = {"com.garbedor.sss.AOVXGCYPFYYOVSGUI", "com.garbedor.acssm.AOVYPBRXGAZOTFOC",
                "com.garbedor.naijanetworkcodes", "com.garbedor.naijanetworkcodes", "com.garbedor.naijadataplans"};
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            assertEquals("https://play.google.com/store/apps/details?id=" + ids[i], started().getDataString());
        }
        // With no store app, market: has no handler and the https search page opens instead.
        ResolveInfo browser = new ResolveInfo();
        // A browser is registered only for the https search URL; with checkActivities on, a start
        // that no activity resolves throws, so the market: start fails and the fallback is the
        // only way through.
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // This is switched on only after the five buttons, because their store intents have no
        // registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(activity.findViewById(R.id.allApps));
        assertEquals(web.getDataString(), started().getDataString());
    }

    @Test
    public void addCodeChecksNameThenCodeAndSavesWithTheBrand() {
        MainActivity activity = main(0);
        click(button(activity, "Add code"));
        Dialog dialog = dialog();
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(1);
        // Spinner index 1 is saved as brand MTN; idle() lets any posted selection callback run
        // before OK is pressed.
        idle();
        // The name is checked before the code, each with its own toast.
        fillInOrder(dialog, R.id.ok_button, R.id.mCodeName, "My balance", "Code name is required!",
                R.id.mCodeValue, "*556#", "Code is required!");

        Intent next = started();
        assertEquals(UserCodesActivity.class.getName(), next.getComponent().getClassName());
        // getAllCodes rows are maps keyed by codeName, codeValue and brandName; the new code is
        // the first row.
        HashMap<String, String> saved = new CodeDatabase(activity).getAllCodes().get(0);
        assertEquals("My balance", saved.get("codeName"));
        assertEquals("*556#", saved.get("codeValue"));
        assertEquals("MTN", saved.get("brandName"));
        // UserCodesActivity is built from the very intent the save started, and its first row must
        // show the new name.
        UserCodesActivity codes = Robolectric.buildActivity(UserCodesActivity.class, next).setup().get();
        ListView list = codes.getListView();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("My balance", ((TextView) row.findViewById(R.id.user_code_name_tv)).getText().toString());
    }

    @Test
    public void bannersFollowConnectivity() {
        MainActivity activity = main(0);
        int[] banners = {R.id.glo_fragment_addView, R.id.mtn_fragment_addView, R.id.eti_fragment_addView, R.id.airtel_fragment_addView};
        // Disconnected comes first and connected second, so each banner is seen both hidden and
        // shown.
        boolean[] connected = {false, true};
        for (boolean isConnected : connected) {
            // A Wi-Fi NetworkInfo whose state follows isConnected, sent in the connectivity
            // broadcast's EXTRA_NETWORK_INFO extra.
            NetworkInfo info = ShadowNetworkInfo.newInstance(isConnected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, isConnected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
            idle();
            for (int banner : banners) {
                // All four tab banners must be GONE while disconnected and VISIBLE once connected.
                assertEquals(isConnected ? View.VISIBLE : View.GONE, activity.findViewById(banner).getVisibility());
            }
        }
    }
}

/*
 * Drives the four network tabs of MainActivity under Robolectric by pressing rows, dial buttons
 * and dialog OK buttons, then checks what follows: the details sheet and its share intent, the
 * CALL_PHONE request, the call or SMS intent, and the toast for each empty field. Each test opens
 * the activity with main(), finds a row by its shown name, and reads the outcome through
 * started(), dialled(), dialog() and toast(). Most tests grant call permission first; the
 * permission tests leave it ungranted so they can see the request instead.
 */
package com.garbedor.naijanetworkcodes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garbedor.naijanetworkcodes.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garbedor.naijanetworkcodes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Code details, dial buttons and the dialogs they open, on all four tabs. */
@RunWith(RobolectricTestRunner.class)
public class DialTest {
    // Per tab: list, name view, code view, dial button.
    private static final int[][] TABS = {
            {R.id.glo_list, R.id.glo_code_name, R.id.glo_code, R.id.glo_code_dial_button},
            {R.id.mtn_list, R.id.mtn_code_name, R.id.mtn_code, R.id.mtn_code_dial_button},
            {R.id.etisalat_list, R.id.etisalat_code_name, R.id.etisalat_code, R.id.etisalat_code_dial_button},
            {R.id.airtel_list, R.id.airtel_code_name, R.id.airtel_code, R.id.airtel_code_dial_button}};

    /**
     * Clicks the dial button in the row on the given tab whose name view reads the string of name.
     * It compares dialog() before and after by reference, so it returns the new dialog, or null
     * when the press started a call or SMS instead of opening one.
     */
    private static Dialog dial(Activity activity, int tab, int name) {
        Dialog before = dialog();
        click(row(activity, TABS[tab][0], TABS[tab][1], text(name)).findViewById(TABS[tab][3]));
        return dialog() == before ? null : dialog();
    }

    @Test
    public void rowOpensDetailsSheetThatSharesTheCode() {
        MainActivity activity = main(0);
        View row = row(activity, R.id.glo_list, R.id.glo_code_name, text(R.string.glo_check_credit));
        ListView list = (ListView) activity.findViewById(R.id.glo_list);
        // Position and id 0 stand for the first Glo row, the glo_check_credit row found above; the
        // sheet must show that row's code, name and details.
        list.performItemClick(row, 0, 0);
        Dialog sheet = dialog();
        assertEquals("#124#", ((TextView) sheet.findViewById(R.id.codeValue)).getText().toString());
        assertEquals(text(R.string.glo_check_credit), ((TextView) sheet.findViewById(R.id.codeName)).getText().toString());
        assertEquals(text(R.string.glo_check_credit_code_details), ((TextView) sheet.findViewById(R.id.codeDetails)).getText().toString());
        click(sheet, R.id.codeShareButton);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is matched exactly: the code, a colon, a newline and a space, then the
        // details, then the store text with nothing between them.
        assertEquals("#124#:\n " + text(R.string.glo_check_credit_code_details) + "get the app from here:  "
                + "https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void dialAsksForCallPermissionFirstThenCalls() {
        MainActivity activity = main(0);
        // Without CALL_PHONE the first press only asks for the permission and starts nothing.
        dial(activity, 0, R.string.glo_check_credit);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(started());

        grant(Manifest.permission.CALL_PHONE);
        dial(activity, 0, R.string.glo_check_credit);
        // After grant() the same button dials the code shown on the row, and no other intent
        // follows.
        assertEquals("#124#", dialled());
        assertNull(started());
    }

    @Test
    public void dialogOkAsksForCallPermissionWhenNotGranted() {
        MainActivity activity = main(0);
        // Per dialog: tab, row name, then its fields with their text.
        Object[][] cases = {
                {0, R.string.glo_please_call_back, R.id.recharge_number_id, "08012345678"},
                {0, R.string.glo_share_data, R.id.recharge_number_id, "08012345678"},
                {1, R.string.mtn_please_call_back, R.id.recharge_number_id, "08012345678"},
                {1, R.string.mtn_please_send_credit, R.id.recharge_number_id, "08012345678"},
                {1, R.string.mtn_transfer_airtime, R.id.recharge_number_id, "08012345678", R.id.recharge_amount_id, "100", R.id.recharge_pin_id, "1234"},
                {1, R.string.mtn_change_transfer_pin, R.id.old_pin_id, "1234", R.id.new_pin1_id, "5678", R.id.new_pin2_id, "5678"},
                {2, R.string.eti_register_youandme_num, R.id.recharge_number_id, "08012345678"},
                {2, R.string.eti_borrow_credit, R.id.etiBorrow, "100"},
                {3, R.string.airtel_call_me_back, R.id.recharge_number_id, "08012345678"},
                {3, R.string.airtel_please_for_credit, R.id.recharge_number_id, "08012345678"},
                {3, R.string.airtel_borrow_credit, R.id.airtelBorrowET, "100"},
                {3, R.string.airtel_6x_bonus, R.id.airtel6x, "100"},
                {3, R.string.airtel_8x_bonus, R.id.airtel8x, "100"}};
        // first keeps the Glo call-back dialog from the first case, so it can be pressed again
        // once the permission is granted.
        Dialog first = null;
        for (Object[] c : cases) {
            Dialog dialog = dial(activity, (Integer) c[0], (Integer) c[1]);
            first = first == null ? dialog : first;
            // From index 2 on, c[i] is a field id and c[i + 1] the text typed into it, so every
            // field a dialog checks is filled before OK.
            for (int i = 2; i < c.length; i += 2) {
                type(dialog, (Integer) c[i], (String) c[i + 1]);
            }
            // before is the last permission request so far; assertNotSame proves this OK raised a
            // new request, and the row name labels any failure.
            Object before = shadowOf(activity).getLastRequestedPermission();
            // AlertDialog prompts use their positive button; the other dialogs have their own
            // ok_button view.
            click(dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE) : dialog.findViewById(R.id.ok_button));
            assertNotSame(text((Integer) c[1]), before, shadowOf(activity).getLastRequestedPermission());
            assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertNull(started());
        }
        // Once granted, the first dialog, still open, dials on the next OK.
        grant(Manifest.permission.CALL_PHONE);
        click(first, R.id.ok_button);
        // *125* plus the number typed in the first case shows the dialog kept its field through
        // the denied request.
        assertEquals("*125*08012345678#", dialled());
    }

    @Test
    public void everyRowDialsTheCodeItShowsOrOpensItsDialog() {
        // With the permission granted up front, each press either dials at once or opens a dialog,
        // and nothing else is expected.
        grant(Manifest.permission.CALL_PHONE);
        MainActivity activity = main(0);
        int dialogs = 0;
        for (int[] tab : TABS) {
            ListView list = (ListView) activity.findViewById(tab[0]);
            for (int position = 0; position < list.getAdapter().getCount(); position++) {
                // A null convertView builds a fresh row for each position, so rows off screen are
                // covered and no recycled view is reused.
                View row = list.getAdapter().getView(position, null, list);
                Dialog before = dialog();
                click(row.findViewById(tab[3]));
                Intent call = started();
                // No intent means the press must have opened a new dialog; the row's name labels
                // any failure.
                if (call == null) {
                    assertNotSame(((TextView) row.findViewById(tab[1])).getText().toString(), before, dialog());
                    dialogs++;
                } else {
                    assertEquals(Intent.ACTION_CALL, call.getAction());
                    // The call URI's scheme-specific part must equal the code text on the row, for
                    // example #124# for the first Glo row; the null check after it shows that one
                    // press starts one intent.
                    assertEquals(((TextView) row.findViewById(tab[2])).getText().toString(), call.getData().getSchemeSpecificPart());
                    assertNull(started());
                }
            }
        }
        // 15 is the 13 dialogs of the permission test plus Airtel credit transfer and Airtel
        // change transfer pin, the two that draft an SMS.
        assertEquals(15, dialogs);
    }

    @Test
    public void numberDialogsCheckTheNumberThenDialWithIt() {
        grant(Manifest.permission.CALL_PHONE);
        MainActivity activity = main(0);
        // Per case: the tab, the row name, the prompt string expected in the dialog's textView,
        // then the code that the typed number should produce.
        Object[][] cases = {
                {0, R.string.glo_please_call_back, R.string.request_call, "*125*08012345678#"},
                {0, R.string.glo_share_data, R.string.glo_share_data_text, "*127*1*08012345678#"},
                {1, R.string.mtn_please_call_back, R.string.request_call, "*125*08012345678#"},
                {1, R.string.mtn_please_send_credit, R.string.request_airtime, "*133*2*08012345678#"},
                {2, R.string.eti_register_youandme_num, R.string.eti_register_youandme_num, "*233*1*08012345678#"},
                {3, R.string.airtel_call_me_back, R.string.request_call, "*140*08012345678#"},
                {3, R.string.airtel_please_for_credit, R.string.request_airtime, "*141*8*08012345678#"}};
        for (Object[] c : cases) {
            Dialog dialog = dial(activity, (Integer) c[0], (Integer) c[1]);
            assertEquals(text((Integer) c[2]), ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
            click(dialog, R.id.ok_button);
            // OK with an empty field must toast and start nothing; the same dialog is then filled
            // and pressed again, so a failed check leaves it open.
            assertEquals("Please enter a phone number!", toast());
            assertNull(started());
            type(dialog, R.id.recharge_number_id, "08012345678");
            click(dialog, R.id.ok_button);
            // The number is set into the row's code; for example, Glo share data gives
            // *127*1*08012345678#.
            assertEquals(c[3], dialled());
        }
    }

    @Test
    public void pickedContactFillsTheOpenDialog() {
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS);
        // Contacts is registered under the contacts authority so that the app's contact queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity activity = main(0);
        Dialog dialog = dial(activity, 0, R.string.glo_please_call_back);
        click(dialog, R.id.personContact);
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result names contact 7, for which Contacts returns +234 801 234 5678; the field must
        // then read 08012345678, with the spaces dropped and +234 replaced by a leading 0.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        assertEquals("08012345678", ((EditText) dialog.findViewById(R.id.recharge_number_id)).getText().toString());
        click(dialog, R.id.ok_button);
        assertEquals("*125*08012345678#", dialled());
    }

    @Test
    public void transferChecksNumberAmountAndPinInOrder() {
        grant(Manifest.permission.CALL_PHONE);
        MainActivity activity = main(2);
        // fillInOrder takes triples of field id, text, and the toast expected while that field is
        // still empty, in the order the dialog checks them.
        fillInOrder(dial(activity, 1, R.string.mtn_transfer_airtime), R.id.ok_button,
                R.id.recharge_number_id, "08012345678", "Enter a phone number or choose from contacts",
                R.id.recharge_amount_id, "100", "Please enter an amount",
                R.id.recharge_pin_id, "1234", "Please enter your pin");
        // The fields appear in the dialled code in number, amount, pin order.
        assertEquals("*600*08012345678*100*1234#", dialled());
    }

    @Test
    public void airtelCreditTransferDraftsTheSms() {
        // No CALL_PHONE is granted, since this row drafts an SMS rather than placing a call.
        MainActivity activity = main(4);
        Dialog dialog = dial(activity, 3, R.string.airtel_credit_transfer);
        // Number and amount are typed first, so only the pin check is walked through.
        type(dialog, R.id.recharge_number_id, "08012345678");
        type(dialog, R.id.recharge_amount_id, "100");
        fillInOrder(dialog, R.id.ok_button, R.id.recharge_pin_id, "1234", "Please enter your pin");
        assertSms("2u 08012345678 100 1234");
    }

    @Test
    public void changePinDialogsCheckEachPin() {
        grant(Manifest.permission.CALL_PHONE);
        MainActivity activity = main(0);
        Dialog dialog = dial(activity, 1, R.string.mtn_change_transfer_pin);
        // A confirm pin of 5679 against 5678 passes each single-field check but fails the match
        // check.
        fillInOrder(dialog, R.id.ok_button, R.id.old_pin_id, "1234", "Old pin is required!",
                R.id.new_pin1_id, "5678", "Enter a new pin!", R.id.new_pin2_id, "5679", "Confirm your new pin!");
        assertEquals("Your new pins don't match!", toast());
        assertNull(started());
        // Only the confirm field is corrected while the dialog stays open; the code then carries
        // the old pin and both new pins.
        type(dialog, R.id.new_pin2_id, "5678");
        click(dialog, R.id.ok_button);
        assertEquals("*600*1234*5678*5678#", dialled());

        // The Airtel dialog has no confirm field, so there are two checks and then an SMS whose
        // body is PIN, the old pin and the new one.
        fillInOrder(dial(activity, 3, R.string.airtel_change_transfer_pin), R.id.ok_button,
                R.id.old_pin_id, "1234", "Old pin is required!", R.id.new_pin1_id, "5678", "Enter a new pin!");
        assertSms("PIN 1234 5678");
    }

    @Test
    public void amountAndPinPromptsNeedTheirValue() {
        grant(Manifest.permission.CALL_PHONE);
        MainActivity activity = main(0);
        // Per case: the tab, the row name, the prompt's EditText id, the toast for an empty value,
        // and the code dialled with 100.
        Object[][] cases = {
                {2, R.string.eti_borrow_credit, R.id.etiBorrow, "An amount is required!", "*665*100#"},
                {3, R.string.airtel_borrow_credit, R.id.airtelBorrowET, "An amount is required!", "*500*100#"},
                {3, R.string.airtel_6x_bonus, R.id.airtel6x, "Your airtime pin is required!", "*500*100#"},
                {3, R.string.airtel_8x_bonus, R.id.airtel8x, "Your airtime pin is required!", "*126*100#"}};
        for (Object[] c : cases) {
            AlertDialog prompt = (AlertDialog) dial(activity, (Integer) c[0], (Integer) c[1]);
            click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(c[3], toast());
            assertNull(started());
            // The prompt is opened again instead of reused, because an AlertDialog's positive
            // button dismisses it after its listener runs.
            prompt = (AlertDialog) dial(activity, (Integer) c[0], (Integer) c[1]);
            ((EditText) prompt.findViewById((Integer) c[2])).setText("100");
            click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
            // Borrow credit and 6x bonus both expect *500*100#; 8x bonus expects *126*100#.
            assertEquals(c[4], dialled());
        }
    }

    /**
     * SMS drafts go to 432 as ACTION_SENDTO on the smsto: scheme, with the text in the sms_body
     * extra.
     */
    private static void assertSms(String body) {
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:432", sms.getDataString());
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    /** The contacts provider: contact 7 has the number +234 801 234 5678. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A phone query returns its one number only when the first selection argument is 7,
            // and an empty cursor otherwise; args is read without a check, so such a query must
            // pass selection arguments.
            if (uri.equals(Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{Phone.NUMBER});
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"+234 801 234 5678"});
                }
                return phones;
            }
            // Any other URI, such as the picked contact, gets one row that marks it as having a
            // number, with its last path segment as CONTACT_ID; for contacts/7 that gives 7, which
            // then selects the number above.
            MatrixCursor contact = new MatrixCursor(new String[]{Phone.HAS_PHONE_NUMBER, Phone.CONTACT_ID});
            contact.addRow(new Object[]{1, uri.getLastPathSegment()});
            return contact;
        }

        @Override
        public boolean onCreate() {
            // Returning true makes the provider usable; the write and type methods return neutral
            // values because the tests only query.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

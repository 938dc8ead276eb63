/*
 * Runs the main screen: a ViewPager with four tabs, each a PlaceholderFragment that builds a fixed
 * list of dial codes from string resources, shows it through its own adapter and opens a bottom
 * sheet when a row is tapped. The fragments publish their lists, adapters and ad banners through
 * static fields, which the search box filters and the connectivity receiver shows or hides. The
 * CodeActionListener callbacks open input dialogs that turn a typed or picked number into a tel:
 * dial string or a prefilled message. Contact picks return through onActivityResult into the
 * shared phoneNumberInput field.
 */
package com.garbedor.naijanetworkcodes.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.airtel.codes.AirtelCodeAdapter;
import app.airtel.codes.DialCodeAdapter;
import app.airtel.codes.GloCodeAdapter;
import app.airtel.codes.MtnCodeAdapter;
import app.codes.callbacks.CodeActionListener;
import app.codes.database.CodeDatabase;
import app.ussd.codes.models.AirtelCode;
import app.ussd.codes.models.DialCode;
import app.ussd.codes.models.DialCodeItem;
import app.ussd.codes.models.MtnCode;

import com.garbedor.naijanetworkcodes.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements CodeActionListener, whose show...Dialog callbacks below each build and show a Dialog.
 * In each callback the int type argument picks which dial string the OK button builds. The same
 * value is also passed as the request code when the contact picker starts. The activity keeps no
 * reference to the dialogs it opens; each one lives until the user dismisses it.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements CodeActionListener {
    /**
     * Static so that the static nested PlaceholderFragment, which holds no reference to this
     * activity, can hand each tab's list, adapter and banner to code here. Each field stays null
     * until the fragment for its tab has run onCreateView. A later onCreateView for the same tab
     * replaces the list and adapter with new instances.
     */
    private static ArrayList<AirtelCode> airtelCodeList;
    private static AdView airtelAdView;
    private static AirtelCodeAdapter airtelListAdapter;
    private static ArrayList<DialCodeItem> etisalatCodeList;
    private static ArrayList<DialCode> gloCodeList;
    private static ArrayList<MtnCode> mtnCodeList;
    /**
     * One banner per tab, assigned when the tab's fragment inflates its view. Two writers set
     * their visibility: the banner's own AdListener on load success or failure, and
     * networkReceiver on connectivity changes. Whichever of them runs last decides whether a
     * banner shows.
     */
    private static AdView etisalatAdView, gloAdView, mtnAdView;
    /**
     * Adapters are read by the search listener in onCreateOptionsMenu to filter the selected tab
     * and by each fragment's click listener to fetch the tapped item.
     */
    private static DialCodeAdapter etisalatListAdapter;
    private static GloCodeAdapter gloListAdapter;
    private static MtnCodeAdapter mtnListAdapter;
    /**
     * Copied from the "intentExtras" extra in onCreate. Only the values 1 to 4 lead to a
     * viewPager.setCurrentItem call, with page index value minus one. Any other value, including
     * the default 0, makes no call.
     */
    public static int startingSection;
    /**
     * Written by the spinner listener in showAddCodeDialog with the label text of the chosen
     * entry, and stored as brandName when a code is saved. It stays null until that listener has
     * run at least once. It is a single field, so it keeps the last choice made in any add-code
     * dialog.
     */
    String selectedBrand;
    /**
     * Built in onCreate and handed to the ViewPager; the tab count and page titles come from it.
     */
    private SectionsPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    /**
     * Read by the search listener to find which tab is selected. It must therefore be set in
     * onCreate before the menu's query listener receives any text.
     */
    private TabLayout tabLayout;
    /**
     * Last number produced by onActivityResult after its space and prefix clean-up. It outlives
     * the dialog that asked for it and is copied into the number field of later dialogs.
     */
    private String pickedContactNumber;
    /**
     * Points at the number field of whichever dialog was built most recently, because every
     * show...Dialog method reassigns it. onActivityResult writes the picked number into this
     * field. A contact result therefore lands in the newest dialog's input, whichever dialog
     * started the picker.
     */
    private EditText phoneNumberInput;
    // URI-encoded "#" and "*" used to build USSD dial strings
    private String encodedHash = Uri.encode("#"), encodedStar = Uri.encode("*");
    /**
     * Registered in onCreate for CONNECTIVITY_ACTION. It reads the NetworkInfo extra of that
     * broadcast and applies one visibility value to all four banners at once.
     */
    private BroadcastReceiver networkReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info=intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

            // Only a present and connected NetworkInfo gives VISIBLE for all four banners; anything
            // else gives GONE.
            int visibility=info!=null && info.isConnected()?View.VISIBLE:View.GONE;
            // Each of the four static banners is used directly. Each must therefore have been
            // assigned by its tab fragment's onCreateView before a broadcast reaches this point.
            gloAdView.setVisibility(visibility);
            mtnAdView.setVisibility(visibility);
            etisalatAdView.setVisibility(visibility);
            airtelAdView.setVisibility(visibility);

            getApplicationContext().registerReceiver(networkReceiver,new IntentFilter("android.net.wifi.STATE_CHANGE"));
        }
    };

    /**
     * Builds a plain-text email draft with device details and hands it to any app that takes
     * ACTION_SEND. Any exception here is caught and only written to the debug log, with no message
     * to the user. That includes ActivityNotFoundException when no app can handle the intent.
     * Called from the feedback menu item.
     */
    private void sendFeedback() {
        String body = null;
        try {
            // Device fields go one per line into the body. Build.VERSION.SDK is the string form of
            // the platform API level, and RELEASE is the user-visible version string.
            body = "Model: " + Build.MODEL
                    + "\nManufacturer: " + Build.MANUFACTURER
                    + "\nDevice: " + Build.DEVICE
                    + "\nSDK Version: " + Build.VERSION.SDK
                    + "\nAndroid Version: " + Build.VERSION.RELEASE;
            String[] emailRecipients = new String[]{"feedback@ussdcodes.example"};
            String emailSubject = "NETWORK USSD CODES(NIGERIA) v1.0.0.4 : FEEDBACK";
            // The body has a blank area for the user's text, a divider block with a note, and the
            // device lines built above, closed by another divider.
            String emailText = "Hello USSD Codes Team,\n\n[Write Here]\n\n" +
                    "---------------------------------------------\n" +
                    "Do not delete this, it'll help us help you easily!\n" +
                    "---------------------------------------------\n" +
                    body + "\n---------------------------------------------\n\n";
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.setType("text/plain");
            // EXTRA_EMAIL takes an array of addresses rather than a single string, which is why
            // the recipient sits in a one-element array.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
            // startActivity is inside the try, so a missing handler is logged rather than crashing
            // the activity.
            startActivity(emailIntent);
        } catch (Exception e) {
            Log.d("MainActivity", "feedback: " + e.getMessage());
        }
    }

    /**
     * Reached from the codeShareButton menu item. It acts only when ensureStoragePermission
     * returns true. Otherwise that call has just started a permission request and this method does
     * nothing more, so the user must choose share again after granting.
     */
    private void shareAppWithImage() {
        if (ensureStoragePermission()) {

            // Decodes a bundled drawable into a Bitmap so it can be written to the shared image
            // store and attached to the share.
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.glo_share);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.setType("image/jpeg");

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

            // insertImage writes the bitmap into MediaStore under the title "Title" and returns
            // the content URI of the new row as a string, which then becomes EXTRA_STREAM. It
            // returns null when the insert fails. Each share inserts a new row, so repeated shares
            // add repeated images.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), image, "Title", null);
            Uri imageUri = Uri.parse(path);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

            // EXTRA_TEXT carries the share_app string resource followed by a store link built from
            // getPackageName. The link therefore follows whatever application id the build uses.
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.getResources().getString(R.string.share_app) +
                    " https://play.google.com/store/apps/details?id=" + this.getPackageName());

            // createChooser shows the app picker on every share, even if the user once set a
            // default for ACTION_SEND.
            startActivity(Intent.createChooser(shareIntent, "Share with a friend!"));
        }
    }

    /**
     * Dialog for the activity_glo_bip_me layout, under the given title. Type 0 dials
     * *125*number# and type 1 dials *127*1*number#.
     */
    @Override
    public void showGloNumberDialog(final int type, String title) {
        // The transparent window background lets the layout's own drawable show instead of the
        // default dialog frame.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // requestWindowFeature has to run before setContentView. Requesting a feature after
        // content is added throws an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_glo_bip_me);

        // Rebinds the shared field to this dialog's number input, so a contact picked later is
        // written into this dialog.
        phoneNumberInput = (EditText) dialog.findViewById(R.id.recharge_number_id);
        TextView titleText = (TextView) dialog.findViewById(R.id.textView);
        titleText.setText(title);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        View personContact = dialog.findViewById(R.id.personContact);
        // ensureContactsPermission returns false after starting a permission request, and then
        // nothing opens; the user taps again once access is granted. startActivityForResult
        // returns at once, so the setText after it copies the number from an earlier pick, if any.
        // The new pick arrives later through onActivityResult.
        personContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureContactsPermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Phone.CONTENT_ITEM_TYPE limits the picker to phone entries. The returned URI
                    // then names a phone data row, which onActivityResult queries.
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    startActivityForResult(intent, type);

                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case in the switch ends in return. The toast at the end is reached only
                // when the field is empty or when type matches neither case.
                if (!phoneNumberInput.getText().toString().isEmpty()) {
                    String phoneNumberText=phoneNumberInput.getText().toString();
                    switch (type) {
                        case 0:

                            Intent intentCall = new Intent(Intent.ACTION_CALL);
                            // Example: type 0 with input 08012345678 gives a tel: URI that the
                            // dialer reads as *125*08012345678#. The text is used exactly as
                            // typed, with no trimming or digit check.
                            intentCall.setData(Uri.parse("tel:" + encodedStar +
                                    "125" + encodedStar +
                                    phoneNumberText +
                                    encodedHash));

                            // The value returned for CALL_PHONE is compared with
                            // PERMISSION_GRANTED. Without the grant, starting ACTION_CALL throws
                            // SecurityException, so the click asks for the grant and ends here
                            // with no call; the dialog stays open for the next OK.
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            // ACTION_CALL dials at once without a confirmation screen. The dialog
                            // is not dismissed, so it is still open when the user returns from the
                            // call.
                            startActivity(intentCall);
                            return;
                        case 1:
                            Intent intentCall1 = new Intent(Intent.ACTION_CALL);
                            // Example: type 1 with input 08012345678 is read by the dialer as
                            // *127*1*08012345678#.
                            intentCall1.setData(Uri.parse("tel:" + encodedStar +
                                    "127" + encodedStar +
                                    "1" + encodedStar +
                                    phoneNumberText +
                                    encodedHash));

                            // Same permission gate as case 0, with request code 1. Nothing in this
                            // method retries after the grant, so the user presses OK again.
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall1);
                            return;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please enter a phone number!", Toast.LENGTH_SHORT).show();
            }
        });


        dialog.show();
    }

    /**
     * Credit-transfer dialog with number, amount and PIN fields. Only type 2 is handled, dialing
     * *600*number*amount*PIN#. The contact button works as in the other dialogs and fills the
     * number field through onActivityResult.
     */
    @Override
    public void showMtnTransferDialog(final int type) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_mtn_credit_transfer);
        // Reassigns the shared number field to this dialog. The amount and PIN inputs stay local,
        // so they are reachable only from the OK handler below.
        phoneNumberInput = (EditText) dialog.findViewById(R.id.recharge_number_id);
        final EditText amountInput = (EditText) dialog.findViewById(R.id.recharge_amount_id);
        final EditText pinInput = (EditText) dialog.findViewById(R.id.recharge_pin_id);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        View personContact = dialog.findViewById(R.id.personContact);
        // Same contact-pick flow as the other dialogs: a permission check, then the picker with
        // type as the request code. The setText right after the picker starts copies the result of
        // an earlier pick.
        personContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureContactsPermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    startActivityForResult(intent, type);
                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is not trimmed while the amount and PIN are. A number made only of
                // spaces therefore passes the emptiness check and goes into the dial string.
                String phoneNumberText = phoneNumberInput.getText().toString();
                String amountText = amountInput.getText().toString().trim();
                String pinText = pinInput.getText().toString().trim();

                // The checks run in the order number, amount, PIN, and only the first empty field
                // gets a toast. Nothing is dialed in those branches, and the dialog stays open.
                if (TextUtils.isEmpty(phoneNumberText)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Enter a phone number or choose from contacts", Toast.LENGTH_SHORT);
                    // The toast sits at the top centre, offset 50 pixels across and 30 down, so it
                    // stays clear of the dialog's fields.
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(amountText)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please enter an amount", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(pinText)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please enter your pin", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 30);
                    toast.show();
                } else {
                    // The switch has only case 2. Any other type passes every check and then does
                    // nothing, with no toast.
                    switch (type) {
                        case 2:
                            Intent intentCall2 = new Intent(Intent.ACTION_CALL);
                            // Example: number 08012345678, amount 100 and PIN 1234 give a URI that
                            // the dialer reads as *600*08012345678*100*1234#. The amount and PIN
                            // go in as typed, after trimming.
                            intentCall2.setData(Uri.parse("tel:" + encodedStar +
                                    "600" + encodedStar +
                                    phoneNumberText +
                                    encodedStar + amountText +
                                    encodedStar + pinText +
                                    encodedHash));

                            // Without CALL_PHONE the click only requests it with code 1 and
                            // returns. The filled-in values stay in the dialog for the next OK.
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall2);
                            return;
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Same flow as showGloNumberDialog on its own layout. Type 0 dials *140*number# and type 1
     * dials *141*8*number#. The title argument is shown in the dialog's heading view.
     */
    @Override
    public void showAirtelNumberDialog(final int type, String title) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_airtel_please_credit_me);

        // Rebinding this shared field is what lets onActivityResult fill this dialog after a
        // contact pick.
        phoneNumberInput = (EditText) dialog.findViewById(R.id.recharge_number_id);
        TextView titleText = (TextView) dialog.findViewById(R.id.textView);
        titleText.setText(title);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        View personContact = dialog.findViewById(R.id.personContact);
        personContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureContactsPermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    startActivityForResult(intent, type);

                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case returns, so the toast below fires only for an empty field or a type
                // other than 0 and 1.
                if (!phoneNumberInput.getText().toString().isEmpty()) {
                    String phoneNumberText=phoneNumberInput.getText().toString();
                    switch (type) {
                        case 0:

                            Intent intentCall = new Intent(Intent.ACTION_CALL);
                            // Example: type 0 with 08012345678 is read by the dialer as
                            // *140*08012345678#.
                            intentCall.setData(Uri.parse("tel:" + encodedStar +
                                    "140" + encodedStar +
                                    phoneNumberText +
                                    encodedHash));

                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall);
                            return;
                        case 1:
                            Intent intentCall1 = new Intent(Intent.ACTION_CALL);
                            // Example: type 1 with 08012345678 is read by the dialer as
                            // *141*8*08012345678#.
                            intentCall1.setData(Uri.parse("tel:" + encodedStar +
                                    "141" + encodedStar +
                                    "8" + encodedStar +
                                    phoneNumberText +
                                    encodedHash));

                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall1);
                            return;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please enter a phone number!", Toast.LENGTH_SHORT).show();
            }
        });


        dialog.show();
    }

    /**
     * Collects number, amount and PIN with the same checks as showMtnTransferDialog. For type 2 it
     * opens a messaging app addressed to 432 with a prefilled body instead of dialing. Since no
     * call is placed, no CALL_PHONE check is made here.
     */
    @Override
    public void showAirtelTransferDialog(final int type) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_airtel_credit_transfer);
        final EditText amountInput = (EditText) dialog.findViewById(R.id.recharge_amount_id);
        final EditText pinInput = (EditText) dialog.findViewById(R.id.recharge_pin_id);

        // Assigned after the amount and PIN lookups, but still before any listener can run. The
        // contact result therefore reaches this dialog's number field.
        phoneNumberInput = (EditText) dialog.findViewById(R.id.recharge_number_id);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        View personContact = dialog.findViewById(R.id.personContact);
        personContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // No grant means a READ_CONTACTS request and no picker; the user taps again after
                // granting.
                if (ensureContactsPermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    startActivityForResult(intent, type);
                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumberText = phoneNumberInput.getText().toString();
                String amountText = amountInput.getText().toString().trim();
                String pinText = pinInput.getText().toString().trim();

                // Same validation order as showMtnTransferDialog: number, then amount, then PIN,
                // reporting only the first empty field.
                if (TextUtils.isEmpty(phoneNumberText)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Enter a phone number or choose from contacts", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(amountText)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please enter an amount", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(pinText)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Please enter your pin", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 50, 30);
                    toast.show();
                } else {
                    // Only case 2 exists, so other types pass validation and do nothing.
                    switch (type) {
                        case 2:
                            try{
                                // ACTION_SENDTO with smsto: opens a messaging app on that
                                // recipient; it does not send by itself.
                                Intent smsIntent = new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:432"));
                                // The body is the literal "2u" followed by the number, amount and
                                // PIN, separated by single spaces. Example: "2u 08012345678 100
                                // 1234". The user still has to send the message from the messaging
                                // app.
                                smsIntent.putExtra("sms_body","2u "+phoneNumberText+" "+amountText+" "+pinText);
                                startActivity(smsIntent);
                            }catch (ActivityNotFoundException e){
                                return;
                            }
                            return;
                    }
                }
            }
        });
        dialog.show();

    }

    /**
     * Same structure as the other number dialogs, on its own layout. Type 0 dials *125*number# and
     * type 1 dials *133*2*number#, with the number used exactly as typed.
     */
    @Override
    public void showMtnNumberDialog(final int type, String title) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_mtn_bip_me);

        // Shared-field rebinding again, so contact picks fill this dialog.
        phoneNumberInput = (EditText) dialog.findViewById(R.id.recharge_number_id);
        TextView titleText = (TextView) dialog.findViewById(R.id.textView);
        titleText.setText(title);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        View personContact = dialog.findViewById(R.id.personContact);
        personContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureContactsPermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    startActivityForResult(intent, type);

                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both cases return. The final toast is reached for an empty field or an unhandled
                // type.
                if (!phoneNumberInput.getText().toString().isEmpty()) {
                    String phoneNumber=phoneNumberInput.getText().toString();
                    switch (type) {
                        case 0:
                            Intent intentCall = new Intent(Intent.ACTION_CALL);
                            // Example: type 0 with 08012345678 is read by the dialer as
                            // *125*08012345678#.
                            intentCall.setData(Uri.parse("tel:" + encodedStar +
                                    "125" + encodedStar +
                                    phoneNumber +
                                    encodedHash));

                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall);
                            return;
                        case 1:
                            Intent intentCall1 = new Intent(Intent.ACTION_CALL);
                            // Example: type 1 with 08012345678 is read by the dialer as
                            // *133*2*08012345678#.
                            intentCall1.setData(Uri.parse("tel:" + encodedStar +
                                    "133" + encodedStar +
                                    "2" + encodedStar +
                                    phoneNumber +
                                    encodedHash));

                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall1);
                            return;
                    }
                }
                Toast.makeText(getApplicationContext(), "Please enter a phone number!", Toast.LENGTH_SHORT).show();
            }
        });


        dialog.show();

    }

    /**
     * Number dialog with a single case: type 0 dials *233*1*number#. The empty check uses if/else
     * here. A non-empty number with a type other than 0 therefore does nothing and shows no toast,
     * unlike the other number dialogs.
     */
    @Override
    public void showEtisalatNumberDialog(final int type, String title) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_etisalat_register_me_and_you_number);

        // Like every dialog, this rebinding decides where onActivityResult writes the picked
        // number.
        phoneNumberInput = (EditText) dialog.findViewById(R.id.recharge_number_id);
        TextView titleText = (TextView) dialog.findViewById(R.id.textView);
        titleText.setText(title);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        View personContact = dialog.findViewById(R.id.personContact);
        personContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureContactsPermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    startActivityForResult(intent, type);

                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
        });

        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phoneNumberInput.getText().toString().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please enter a phone number!", Toast.LENGTH_SHORT).show();
                } else {
                    String phoneNumber=phoneNumberInput.getText().toString();
                    switch (type) {
                        case 0:
                            Intent intentCall = new Intent(Intent.ACTION_CALL);
                            // Example: type 0 with 08012345678 is read by the dialer as
                            // *233*1*08012345678#.
                            intentCall.setData(Uri.parse("tel:" + encodedStar +
                                    "233" + encodedStar +
                                    "1" + encodedStar +
                                    phoneNumber +
                                    encodedHash));

                            // Same CALL_PHONE gate with request code 1; after granting, the user
                            // presses OK again.
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                android.support.v4.app.ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                                return;
                            }
                            startActivity(intentCall);
                            return;
                    }
                }
            }
        });


        dialog.show();

    }


    /**
     * requestCode is never read, so picks started by every dialog, whatever their type, are
     * handled the same way here. Only RESULT_OK is processed, so a cancelled pick leaves the field
     * and pickedContactNumber unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The returned URI names the picked phone data row. Passing null for projection,
            // selection and sort order returns every column of that row.
            Uri contactData = intent.getData();
            Cursor c = getContentResolver().query(contactData, null, null, null, null);
            String contactId="";
            // An empty cursor makes moveToFirst false, and nothing is changed.
            if (c.moveToFirst()) {

                // A value of 0 means the contact has no numbers and the field is left alone.
                // getColumnIndex returns -1 when the column is absent from the cursor.
                int phoneNumberCount = c.getInt(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));

                if (phoneNumberCount > 0) {
                    // The contact id is used to load every phone row of that contact. The selected
                    // row is not used directly, so a contact with several numbers yields all of
                    // them.
                    contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    // Each row overwrites pickedContactNumber, so the last number returned for the
                    // contact is the one kept.
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Only spaces are removed; dashes and brackets stay, so "(080) 1234-5678"
                        // becomes "(080)1234-5678". replace works on literal text and changes
                        // every occurrence.
                        phoneNumber = phoneNumber.replace(" ", "");
                        // Example: "+234 801 234 5678" becomes "+2348012345678" after the line
                        // above, then "08012345678" here. A number without the +234 prefix passes
                        // through unchanged.
                        phoneNumber = phoneNumber.replace("+234", "0");
                        pickedContactNumber = phoneNumber;
                    }
                    phones.close();
                    // Writes into the number field of the most recently built dialog, because that
                    // dialog set phoneNumberInput last.
                    phoneNumberInput.setText(pickedContactNumber);
                }
            }
            c.close();
        }
    }

    /**
     * super finishes the activity when nothing else consumes back. The call right after it
     * replaces the exit animation with right_in and right_out.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the ads library with the app id before any tab fragment builds an AdRequest
        // for its banner.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        // Sets the entry animation. It is paired with the right-side animations used when leaving
        // in onBackPressed.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The ViewPager asks the adapter for pages lazily, so each tab's fragment, and with it
        // that tab's static list, adapter and banner, exists only once its page is created.
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver can be called soon after
        // registering with the current network state.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, titled by
        // getPageTitle. The custom views must therefore be set after this call, or they would be
        // replaced.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabCount();

        // Indexes 0 to 3 exist because getCount returns 4. Each custom view replaces the default
        // text tab for one page.
        tabLayout.getTabAt(0).setCustomView(R.layout.glo_tab_view);
        tabLayout.getTabAt(1).setCustomView(R.layout.mtn_tab_view);
        tabLayout.getTabAt(2).setCustomView(R.layout.etislat_tab_view);
        tabLayout.getTabAt(3).setCustomView(R.layout.airtel_tab_view);

        // The extra counts from 1 while pages count from 0. Example: an extra of 3 leads to
        // viewPager.setCurrentItem(2, true).
        startingSection = getIntent().getIntExtra("intentExtras", 0);
        // These four checks are independent ifs, but only one value can match; values outside 1 to
        // 4 leave the pager on its first page.
        if (startingSection == 1) {
            viewPager.setCurrentItem(0, true);
        }
        if (startingSection == 2) {
            viewPager.setCurrentItem(1, true);
        }
        if (startingSection == 3) {
            viewPager.setCurrentItem(2, true);
        }
        if (startingSection == 4) {
            viewPager.setCurrentItem(3, true);
        }

        // Requests storage access at launch when it is missing. The boolean result is not used
        // here; the share actions check again before use.
        ensureStoragePermission();
    }

    /**
     * Inflates the menu, binds the SearchView to this activity's searchable configuration and
     * filters the visible tab's list as the query changes. Returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.search_code);
        // getActionView returns the action view declared for the search item in the menu resource.
        // The cast expects the support SearchView class.
        SearchView searchView = (SearchView) searchItem.getActionView();

        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        // Uses the searchable metadata of this activity's component, which SearchView needs for
        // its hint and for handling submitted queries.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Only the selected tab's adapter is filtered, and that adapter is the static
                // field set when the tab's fragment created its view. Filter.filter runs the
                // filtering off the main thread and publishes the result later. Typing on one tab
                // therefore leaves the other tabs' lists as their last filter left them.
                if (tabLayout.getTabAt(0).isSelected()) {
                    gloListAdapter.getFilter().filter(s);
                } else if (tabLayout.getTabAt(1).isSelected()) {
                    mtnListAdapter.getFilter().filter(s);
                } else if (tabLayout.getTabAt(2).isSelected()) {
                    etisalatListAdapter.getFilter().filter(s);
                } else if (tabLayout.getTabAt(3).isSelected()) {
                    airtelListAdapter.getFilter().filter(s);
                } else {
                    // Both paths return false, which leaves SearchView free to run its default
                    // handling of the text change.
                    return false;
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView perform its default submit. With the searchable
                // info set above, that means a search intent.
                return false;
            }
        });

        return true;
    }

    /**
     * The settings item is handled by the if, and the rest by the switch. Items that open a screen
     * and return true stop there. The cases that break go on to the superclass call, whose default
     * returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, PreferenceActivity.class);
            startActivity(intent);
            return true;
        }

        switch (item.getItemId()) {
            case R.id.action_add_code:
                // Opens the screen that lists the user's saved codes; returning true marks the
                // item as handled.
                Intent userCodeIntent = new Intent(MainActivity.this, UserCodesActivity.class);
                startActivity(userCodeIntent);
                return true;
            case R.id.action_share2:
                Intent otherApps = new Intent(this, CheckOutMoreApps.class);
                startActivity(otherApps);
                break;
            case R.id.action_rate:
                // The store page URL is built from getPackageName, so it follows the installed
                // application id, and ACTION_VIEW opens it in whatever app handles the link.
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;
            case R.id.codeShareButton:
                // Shares the bundled image and app link, only when the storage permission is
                // already held.
                shareAppWithImage();
                break;
            case R.id.feedback:
                sendFeedback();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when READ_CONTACTS is held, or on API levels below 23, where permissions are
     * granted at install. Otherwise it starts a permission request with code 1 and returns false.
     * The answer arrives later, so callers simply stop and wait for the next tap.
     */
    public boolean ensureContactsPermission() {
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, 1);
            return false;
        }
        return true;
    }

    /**
     * Has the public void (View) signature that a layout onClick attribute requires. It makes the
     * same share as shareAppWithImage, behind the same storage-permission check, with JPEG
     * compression instead of PNG.
     */
    public void shareApplicationMethod(View view) {
        if (ensureStoragePermission()) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.glo_share);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // Each call inserts a new image row into MediaStore and shares its content URI.
            // insertImage returns null when the insert fails.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Uri imageUri = Uri.parse(path);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

            String appDetails = getResources().getString(R.string.share_app) +
                    " https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, appDetails);
            startActivity(Intent.createChooser(shareIntent, "Share with a friend!"));
        }
    }

    /**
     * Dialog for saving a user-defined code under a name and one of four brand labels. On success
     * it stores the code, opens UserCodesActivity and closes itself. When a field is empty it
     * shows a toast and stays open.
     */
    public void showAddCodeDialog(View view) {
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_code_dialog_layout);

        TextView okButton = (TextView) dialog.findViewById(R.id.ok_button);
        final EditText codeNameInput = (EditText) dialog.findViewById(R.id.mCodeName);
        final EditText codeValueInput = (EditText) dialog.findViewById(R.id.mCodeValue);
        // Created once per dialog with the application context. Its lifetime is not tied to the
        // activity, and it is reused for every OK press.
        final CodeDatabase codeDatabase = new CodeDatabase(getApplicationContext());

        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner);
        // The four labels shown here are the only values selectedBrand can take. The label text
        // itself is stored, not its position.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Glo", "MTN", "9mobile", "Airtel"}));

        spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Converts the selected item to its label string, which the OK handler saves as
                // brandName.
                selectedBrand = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        okButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String dialCodeValue = codeValueInput.getText().toString().trim();
                String dialCodeName = codeNameInput.getText().toString().trim();

                // The name is checked before the value, and only the first empty field is
                // reported. Both inputs are trimmed, so text made only of spaces counts as empty.
                if (TextUtils.isEmpty(dialCodeName)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Code name is required!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(dialCodeValue)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Code is required!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                } else {
                    // The map uses the keys codeValue, codeName and brandName. If no spinner
                    // selection event has run yet, brandName is null.
                    HashMap<String, String> codeDetailsMap = new HashMap<>();
                    codeDetailsMap.put("codeValue", dialCodeValue);
                    codeDetailsMap.put("codeName", dialCodeName);
                    codeDetailsMap.put("brandName", selectedBrand);
                    codeDatabase.insertCode(codeDetailsMap);

                    // Opens the saved-codes screen right after the insert, then shows a long toast
                    // and dismisses the dialog.
                    Intent intent = new Intent(MainActivity.this, UserCodesActivity.class);
                    startActivity(intent);

                    Toast.makeText(getApplication(), "Code saved successfully!", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    /**
     * Same pattern as ensureContactsPermission, for WRITE_EXTERNAL_STORAGE. It returns true if the
     * permission is held or the API level is below 23. Otherwise it starts a request with code 1
     * and returns false. All requests in the activity share code 1, so their results cannot be
     * told apart by code.
     */
    public boolean ensureStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Static nested fragment, one instance per pager page, chosen by the section_number argument
     * from 1 to 4. It reaches the activity only through the static fields and getActivity. Each
     * onCreateView rebuilds its list and adapter from scratch.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * An empty public constructor is required because the framework re-creates fragments by
         * reflection after process or configuration changes.
         */
        public PlaceholderFragment() {
        }

        /**
         * The section number goes into the arguments Bundle, not a field, so it survives
         * re-creation by the framework.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Picks the layout, banner, code list, adapter and click handler from section_number. For
         * values 1 to 4 it ends by attaching the click listener to the list. Any other value
         * returns null, so the page has no view.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View rootView;
            ListView listView;
            AdapterView.OnItemClickListener onItemClickListener;

            // getArguments is set only when the fragment was made through newInstance. The same
            // int is read again in each else-if.
            if (getArguments().getInt("section_number") == 1) {
                rootView = inflater.inflate(R.layout.fragment_glo, container, false);
                gloAdView = (AdView) rootView.findViewById(R.id.glo_fragment_addView);
                // loadAd starts an asynchronous request. The listener set next hides the banner on
                // failure and shows it on success.
                gloAdView.loadAd(new AdRequest.Builder().build());
                gloAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        gloAdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        gloAdView.setVisibility(View.VISIBLE);
                    }
                });

                // A fresh list is made on each onCreateView. Each entry takes three string
                // resources and the if_phone icon, and the order of the add calls is the order of
                // the rows on screen.
                gloCodeList = new ArrayList<>();
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_check_credit_code_details),
                        getResources().getString(R.string.glo_check_credit),
                        getResources().getString(R.string.glo_check_credit_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_borrow_airtime_code_details),
                        getResources().getString(R.string.glo_borrow_airtime),
                        getResources().getString(R.string.glo_borrow_airtime_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_call_customer_care_code_details),
                        getResources().getString(R.string.glo_call_customer_care),
                        getResources().getString(R.string.glo_call_customer_care_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_data_balance_code_details),
                        getResources().getString(R.string.glo_data_balance),
                        getResources().getString(R.string.glo_data_balance_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_Know_my_number_code_details),
                        getResources().getString(R.string.glo_Know_my_number),
                        getResources().getString(R.string.glo_Know_my_number_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_please_call_back_code_details),
                        getResources().getString(R.string.glo_please_call_back),
                        getResources().getString(R.string.glo_please_call_back_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_share_data_code_details),
                        getResources().getString(R.string.glo_share_data),
                        getResources().getString(R.string.glo_share_data_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_facebook_code_details),
                        getResources().getString(R.string.glo_facebook),
                        getResources().getString(R.string.glo_facebook_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_alldata_plan_code_details),
                        getResources().getString(R.string.glo_alldata_plan),
                        getResources().getString(R.string.glo_alldata_plan_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_50nira_code_details),
                        getResources().getString(R.string.glo_50nira),
                        getResources().getString(R.string.glo_50nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_100nira_code_details),
                        getResources().getString(R.string.glo_100nira),
                        getResources().getString(R.string.glo_100nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_200nira_code_details),
                        getResources().getString(R.string.glo_200nira),
                        getResources().getString(R.string.glo_200nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_500nira_code_details),
                        getResources().getString(R.string.glo_500nira),
                        getResources().getString(R.string.glo_500nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_1000nira_code_details),
                        getResources().getString(R.string.glo_1000nira),
                        getResources().getString(R.string.glo_1000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_2000nira_code_details),
                        getResources().getString(R.string.glo_2000nira),
                        getResources().getString(R.string.glo_2000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_2500nira_code_details),
                        getResources().getString(R.string.glo_2500nira),
                        getResources().getString(R.string.glo_2500nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_3000nira_code_details),
                        getResources().getString(R.string.glo_3000nira),
                        getResources().getString(R.string.glo_3000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_4000nira_code_details),
                        getResources().getString(R.string.glo_4000nira),
                        getResources().getString(R.string.glo_4000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_5000nira_code_details),
                        getResources().getString(R.string.glo_5000nira),
                        getResources().getString(R.string.glo_5000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_8000nira_code_details),
                        getResources().getString(R.string.glo_8000nira),
                        getResources().getString(R.string.glo_8000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_10000nira_code_details),
                        getResources().getString(R.string.glo_10000nira),
                        getResources().getString(R.string.glo_10000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_15000nira_code_details),
                        getResources().getString(R.string.glo_15000nira),
                        getResources().getString(R.string.glo_15000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_18000nira_code_details),
                        getResources().getString(R.string.glo_18000nira),
                        getResources().getString(R.string.glo_18000nira_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_n500nira_weekend_code_details),
                        getResources().getString(R.string.glo_n500nira_weekend),
                        getResources().getString(R.string.glo_n500nira_weekend_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_n200nira_night_plan_code_details),
                        getResources().getString(R.string.glo_n200nira_night_plan),
                        getResources().getString(R.string.glo_n200nira_night_plan_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_g100_code_details),
                        getResources().getString(R.string.glo_g100),
                        getResources().getString(R.string.glo_g100_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_g300_code_details),
                        getResources().getString(R.string.glo_g300),
                        getResources().getString(R.string.glo_g300_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_gleisure_code_details),
                        getResources().getString(R.string.glo_gleisure),
                        getResources().getString(R.string.glo_gleisure_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_gwork_code_details),
                        getResources().getString(R.string.glo_gwork),
                        getResources().getString(R.string.glo_gwork_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_bb_complete_month_code_details),
                        getResources().getString(R.string.glo_bb_complete_month),
                        getResources().getString(R.string.glo_bb_complete_month_code),
                        R.drawable.if_phone));
                gloCodeList.add(new DialCode(getResources().getString(R.string.glo_bb_complete_week_code_details),
                        getResources().getString(R.string.glo_bb_complete_week),
                        getResources().getString(R.string.glo_bb_complete_week_code),
                        R.drawable.if_phone));

                // The adapter is stored in the static gloListAdapter, so the activity's search and
                // this fragment's click handler both use this same instance.
                listView = (ListView) rootView.findViewById(R.id.glo_list);
                gloListAdapter = new GloCodeAdapter(getContext(), R.layout.glo_list_item, gloCodeList);
                listView.setAdapter(gloListAdapter);
                onItemClickListener = new OnItemClickListener() {

                    // Shows the tapped code in a bottom sheet that closes on an outside tap, with
                    // a share button that sends the code and its details as plain text.
                    private void showCodeDetails(final String broadcastCode,
                                                 final String codeName, final String codeDetails) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                        bottomSheetDialog.setContentView(R.layout.code_detail_glo);
                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                        // findViewById returns null when the layout has no view with that id; this
                        // branch checks for that before adding the listener.
                        ImageView shareButton = (ImageView) bottomSheetDialog.findViewById(R.id.codeShareButton);
                        TextView codeValue = (TextView) bottomSheetDialog.findViewById(R.id.codeValue);
                        TextView codeNameDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeName);
                        TextView codeDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeDetails);

                        codeValue.setText(broadcastCode);
                        codeNameDetail.setText(codeName);
                        codeDetail.setText(codeDetails);

                        if (shareButton != null) {
                            shareButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    // The shared text is the code, a colon and newline, the
                                    // details, then a store link with the package id written out
                                    // in full.
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, broadcastCode +
                                            ":\n " + codeDetails + "get the app from here:  " +
                                            "https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes");
                                    shareIntent.setType("text/plain");
                                    startActivity(Intent.createChooser(shareIntent, "Share with a friend!"));
                                }
                            });
                        }
                        bottomSheetDialog.show();
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i is the row's position in the list as the adapter presents it;
                        // the item comes from the adapter, not from gloCodeList.
                        DialCode dialCodeItem = gloListAdapter.getItem(i);
                        showCodeDetails(dialCodeItem.getCodeValue(),
                                dialCodeItem.getCodeName(),
                                dialCodeItem.getCodeDetails());
                    }
                };

            } else if (getArguments().getInt("section_number") == 2) {
                rootView = inflater.inflate(R.layout.fragment_mtn, container, false);

                // Same banner handling as the first tab, using mtnAdView, which networkReceiver
                // also toggles.
                mtnAdView = (AdView) rootView.findViewById(R.id.mtn_fragment_addView);
                mtnAdView.loadAd(new AdRequest.Builder().build());
                mtnAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        mtnAdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        mtnAdView.setVisibility(View.VISIBLE);
                    }
                });
                // Built fresh on each onCreateView, in display order, from three string resources
                // per entry plus the if_phone icon.
                mtnCodeList = new ArrayList<>();

                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_borrow_credit_code_details),
                        getResources().getString(R.string.mtn_borrow_credit),
                        getResources().getString(R.string.mtn_borrow_credit_code), R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_customer_care_code_details),
                        getResources().getString(R.string.mtn_customer_care),
                        getResources().getString(R.string.mtn_customer_care_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_check_credit_code_details),
                        getResources().getString(R.string.mtn_check_credit),
                        getResources().getString(R.string.mtn_check_credit_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_check_credit_code_details2),
                        getResources().getString(R.string.mtn_check_credit2),
                        getResources().getString(R.string.mtn_check_credit_code2),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_data_balance_code_details),
                        getResources().getString(R.string.mtn_data_balance),
                        getResources().getString(R.string.mtn_data_balance_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_check_account_code_details),
                        getResources().getString(R.string.mtn_check_account),
                        getResources().getString(R.string.mtn_check_account_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_check_detailed_credit_code_details),
                        getResources().getString(R.string.mtn_check_detailed_credit),
                        getResources().getString(R.string.mtn_check_detailed_credit_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_call_bonus_balance_code_details),
                        getResources().getString(R.string.mtn_call_bonus_balance),
                        getResources().getString(R.string.mtn_call_bonus_balance_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_sms_bonus_balance_code_details),
                        getResources().getString(R.string.mtn_sms_bonus_balance),
                        getResources().getString(R.string.mtn_sms_bonus_balance_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_know_your_number_code_details),
                        getResources().getString(R.string.mtn_know_your_number),
                        getResources().getString(R.string.mtn_know_your_number_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_transfer_airtime_code_details),
                        getResources().getString(R.string.mtn_transfer_airtime),
                        getResources().getString(R.string.mtn_transfer_airtime_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_change_transfer_pin_code_details),
                        getResources().getString(R.string.mtn_change_transfer_pin),
                        getResources().getString(R.string.mtn_change_transfer_pin_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.glo_please_call_back_code_details),
                        getResources().getString(R.string.mtn_please_call_back),
                        getResources().getString(R.string.glo_please_call_back_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_please_send_credit_code_details),
                        getResources().getString(R.string.mtn_please_send_credit),
                        getResources().getString(R.string.mtn_please_send_credit_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n100_data_plan_code_details),
                        getResources().getString(R.string.mtn_n100_data_plan),
                        getResources().getString(R.string.mtn_n100_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n200_data_plan_code_details),
                        getResources().getString(R.string.mtn_n200_data_plan),
                        getResources().getString(R.string.mtn_n200_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n300_data_plan_code_details),
                        getResources().getString(R.string.mtn_n300_data_plan),
                        getResources().getString(R.string.mtn_n300_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n500_data_plan_code_details),
                        getResources().getString(R.string.mtn_n500_data_plan),
                        getResources().getString(R.string.mtn_n500_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n1000_data_plan_code_details),
                        getResources().getString(R.string.mtn_n1000_data_plan),
                        getResources().getString(R.string.mtn_n1000_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n2000_data_plan_code_details),
                        getResources().getString(R.string.mtn_n2000_data_plan),
                        getResources().getString(R.string.mtn_n2000_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n3500_data_plan_code_details),
                        getResources().getString(R.string.mtn_n3500_data_plan),
                        getResources().getString(R.string.mtn_n3500_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n5000_data_plan_code_details),
                        getResources().getString(R.string.mtn_n5000_data_plan),
                        getResources().getString(R.string.mtn_n5000_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n10000_data_plan_code_details),
                        getResources().getString(R.string.mtn_n10000_data_plan),
                        getResources().getString(R.string.mtn_n10000_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n20000_data_plan_code_details),
                        getResources().getString(R.string.mtn_n20000_data_plan),
                        getResources().getString(R.string.mtn_n20000_data_plan_code),
                        R.drawable.if_phone));
                mtnCodeList.add(new MtnCode(getResources().getString(R.string.mtn_n50000_data_plan_code_details),
                        getResources().getString(R.string.mtn_n50000_data_plan),
                        getResources().getString(R.string.mtn_n50000_data_plan_code),
                        R.drawable.if_phone));
                //instantiate the list variable
                listView = (ListView) rootView.findViewById(R.id.mtn_list);
                // Stored in the static mtnListAdapter for the activity's search filter and this
                // tab's click handler.
                mtnListAdapter = new MtnCodeAdapter(getContext(), R.layout.mtn_list_item, mtnCodeList);
                listView.setAdapter(mtnListAdapter);
                onItemClickListener = new OnItemClickListener() {

                    // Same bottom-sheet detail view as the first tab, on this tab's detail layout.
                    // Here the share button is used without a null check.
                    private void showCodeDetails(final String broadcastCode,
                                                 final String codeName, final String codeDetails) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                        bottomSheetDialog.setContentView(R.layout.mtn_codes_details_layout);
                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                        ImageView shareButton = (ImageView) bottomSheetDialog.findViewById(R.id.codeShareButton);
                        TextView codeValue = (TextView) bottomSheetDialog.findViewById(R.id.codeValue);
                        TextView codeNameDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeName);
                        TextView codeDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeDetails);

                        codeValue.setText(broadcastCode);
                        codeNameDetail.setText(codeName);
                        codeDetail.setText(codeDetails);

                        shareButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                // The share text holds the code, details and the store link, with
                                // the link text starting after a space.
                                shareIntent.putExtra(Intent.EXTRA_TEXT, broadcastCode +
                                        ":\n " + codeDetails + " Get the app from here:  " +
                                        "https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes");
                                shareIntent.setType("text/plain");
                                startActivity(Intent.createChooser(shareIntent, "Share with a friend!"));
                            }
                        });
                        bottomSheetDialog.show();
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The item is taken from the adapter at the clicked position, as in the
                        // other tabs.
                        MtnCode dialCodeItem = mtnListAdapter.getItem(i);
                        showCodeDetails(dialCodeItem.getCodeValue(),
                                dialCodeItem.getCodeName(),
                                dialCodeItem.getCodeDetails());
                    }
                };

            } else if (getArguments().getInt("section_number") == 3) {
                rootView = inflater.inflate(R.layout.fragment_etisalat, container, false);

                // Third tab's banner, also shown or hidden by networkReceiver.
                etisalatAdView = (AdView) rootView.findViewById(R.id.eti_fragment_addView);
                etisalatAdView.loadAd(new AdRequest.Builder().build());
                etisalatAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        etisalatAdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        etisalatAdView.setVisibility(View.VISIBLE);
                    }
                });

                // Third tab's entries, built in display order from string resources each time the
                // view is created.
                etisalatCodeList = new ArrayList<>();
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_borrow_credit_eligable_code_details),
                        getResources().getString(R.string.eti_borrow_credit_eligable),
                        getResources().getString(R.string.eti_borrow_credit_eligable_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_borrow_credit_code_details),
                        getResources().getString(R.string.eti_borrow_credit),
                        getResources().getString(R.string.eti_borrow_credit_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getString(R.string.eti_customer_care_code_details),
                        getResources().getString(R.string.eti_customer_care),
                        getResources().getString(R.string.eti_customer_care_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_check_credit_code_details),
                        getResources().getString(R.string.eti_check_credit),
                        getResources().getString(R.string.eti_check_credit_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_data_balance_code_details),
                        getResources().getString(R.string.eti_data_balance),
                        getResources().getString(R.string.eti_data_balance_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_you_and_me_code_details),
                        getResources().getString(R.string.eti_you_and_me),
                        getResources().getString(R.string.eti_you_and_me_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_register_youandme_num_code_details),
                        getResources().getString(R.string.eti_register_youandme_num),
                        getResources().getString(R.string.eti_register_youandme_num_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_250real_bonus_code_details),
                        getResources().getString(R.string.eti_250real_bonus),
                        getResources().getString(R.string.eti_250real_bonus_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n50_data_plan_code_details),
                        getResources().getString(R.string.eti_n50_data_plan),
                        getResources().getString(R.string.eti_n50_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n100_data_plan_code_details),
                        getResources().getString(R.string.eti_n100_data_plan),
                        getResources().getString(R.string.eti_n100_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n150_data_plan_code_details),
                        getResources().getString(R.string.eti_n150_data_plan),
                        getResources().getString(R.string.eti_n150_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_1gb_night_code_details),
                        getResources().getString(R.string.eti_1gb_night),
                        getResources().getString(R.string.eti_1gb_night_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n500_data_plan_code_details),
                        getResources().getString(R.string.eti_n500_data_plan),
                        getResources().getString(R.string.eti_n500_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n27500_data_plan_code_details),
                        getResources().getString(R.string.eti_n27500_data_plan),
                        getResources().getString(R.string.eti_n27500_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n55000_data_plan_code_details),
                        getResources().getString(R.string.eti_n55000_data_plan),
                        getResources().getString(R.string.eti_n55000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n84992_data_plan_code_details),
                        getResources().getString(R.string.eti_n84992_data_plan),
                        getResources().getString(R.string.eti_n84992_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n11000_data_plan_code_details),
                        getResources().getString(R.string.eti_n11000_data_plan),
                        getResources().getString(R.string.eti_n11000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n1000_data_plan_code_details),
                        getResources().getString(R.string.eti_n1000_data_plan),
                        getResources().getString(R.string.eti_n1000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n2000_data_plan_evening_code_details),
                        getResources().getString(R.string.eti_n2000_data_plan_evening),
                        getResources().getString(R.string.eti_n2000_data_plan_evening_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n1000_1gb_data_plan_code_details),
                        getResources().getString(R.string.eti_n1000_1gb_data_plan),
                        getResources().getString(R.string.eti_n1000_1gb_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n1200_data_plan_code_details),
                        getResources().getString(R.string.eti_n1200_data_plan),
                        getResources().getString(R.string.eti_n1200_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n2000_data_plan_code_details),
                        getResources().getString(R.string.eti_n2000_data_plan),
                        getResources().getString(R.string.eti_n2000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n3000_data_plan_code_details),
                        getResources().getString(R.string.eti_n3000_data_plan),
                        getResources().getString(R.string.eti_n3000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n4000_data_plan_code_details),
                        getResources().getString(R.string.eti_n4000_data_plan),
                        getResources().getString(R.string.eti_n4000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n8000_data_plan_code_details),
                        getResources().getString(R.string.eti_n8000_data_plan),
                        getResources().getString(R.string.eti_n8000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n10000_data_plan_code_details),
                        getResources().getString(R.string.eti_n10000_data_plan),
                        getResources().getString(R.string.eti_n10000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n18000_data_plan_code_details),
                        getResources().getString(R.string.eti_n18000_data_plan),
                        getResources().getString(R.string.eti_n18000_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n50_whatsapp_data_plan_code_details),
                        getResources().getString(R.string.eti_n50_whatsapp_data_plan),
                        getResources().getString(R.string.eti_n50_whatsapp_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n150_whatsapp_data_plan_code_details),
                        getResources().getString(R.string.eti_n150_whatsapp_data_plan),
                        getResources().getString(R.string.eti_n150_whatsapp_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n400_whatsapp_data_plan_code_details),
                        getResources().getString(R.string.eti_n400_whatsapp_data_plan),
                        getResources().getString(R.string.eti_n400_whatsapp_data_plan_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n100_facebook_code_details),
                        getResources().getString(R.string.eti_n100_facebook),
                        getResources().getString(R.string.eti_n100_facebook_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n300_facebook_code_details),
                        getResources().getString(R.string.eti_n300_facebook),
                        getResources().getString(R.string.eti_n300_facebook_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_n700_facebook_code_details),
                        getResources().getString(R.string.eti_n700_facebook),
                        getResources().getString(R.string.eti_n700_facebook_code),
                        R.drawable.if_phone));
                etisalatCodeList.add(new DialCodeItem(getResources().getString(R.string.eti_video_data_plan_code_details),
                        getResources().getString(R.string.eti_video_data_plan),
                        getResources().getString(R.string.eti_video_data_plan_code),
                        R.drawable.if_phone));

                listView = (ListView) rootView.findViewById(R.id.etisalat_list);
                // The adapter is stored statically so the activity's search can filter it while
                // this tab is selected.
                etisalatListAdapter = new DialCodeAdapter(getActivity(), R.layout.etisalat_list_item, etisalatCodeList);
                listView.setAdapter(etisalatListAdapter);

                onItemClickListener = new OnItemClickListener() {

                    // Bottom sheet with this tab's detail layout, filled with the tapped row's
                    // code, name and details.
                    private void showCodeDetails(final String broadcastCode,
                                                 final String codeName, final String codeDetails) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                        bottomSheetDialog.setContentView(R.layout.etisalat_codes_details_layout);
                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                        ImageView shareButton = (ImageView) bottomSheetDialog.findViewById(R.id.codeShareButton);
                        TextView codeValue = (TextView) bottomSheetDialog.findViewById(R.id.codeValue);
                        TextView codeNameDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeName);
                        TextView codeDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeDetails);

                        codeValue.setText(broadcastCode);
                        codeNameDetail.setText(codeName);
                        codeDetail.setText(codeDetails);

                        shareButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_TEXT, broadcastCode + ":\n " +
                                        codeDetails + "get the app from here:  " +
                                        "https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes");
                                shareIntent.setType("text/plain");
                                startActivity(Intent.createChooser(shareIntent, "Share with a friend!"));
                            }
                        });
                        bottomSheetDialog.show();
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Reads the clicked row from etisalatListAdapter and passes its three
                        // strings to the bottom sheet.
                        DialCodeItem dialCodeItem = etisalatListAdapter.getItem(i);
                        showCodeDetails(dialCodeItem.getCodeValue(),
                                dialCodeItem.getCodeName(),
                                dialCodeItem.getCodeDetails());
                    }
                };
            } else if (getArguments().getInt("section_number") == 4) {
                rootView = inflater.inflate(R.layout.fragment_airtel, container, false);

                // Fourth tab's banner; its visibility follows the AdListener result and
                // connectivity broadcasts.
                airtelAdView = (AdView) rootView.findViewById(R.id.airtel_fragment_addView);
                airtelAdView.loadAd(new AdRequest.Builder().build());
                airtelAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        airtelAdView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        airtelAdView.setVisibility(View.VISIBLE);
                    }
                });
                // Fourth tab's entries; each onCreateView rebuilds them and replaces the static
                // list.
                airtelCodeList = new ArrayList<>();
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_borrow_credit_code_details),
                        getResources().getString(R.string.airtel_borrow_credit),
                        getResources().getString(R.string.airtel_borrow_credit_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_call_customer_care_code_details),
                        getResources().getString(R.string.airtel_call_customer_care),
                        getResources().getString(R.string.airtel_call_customer_care_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_check_credit_code_details),
                        getResources().getString(R.string.airtel_check_credit),
                        getResources().getString(R.string.airtel_check_credit_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_data_balance_code_details),
                        getResources().getString(R.string.airtel_data_balance),
                        getResources().getString(R.string.airtel_data_balance_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_6x_bonus_code_details),
                        getResources().getString(R.string.airtel_6x_bonus),
                        getResources().getString(R.string.airtel_6x_bonus_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_8x_bonus_code_details),
                        getResources().getString(R.string.airtel_8x_bonus),
                        getResources().getString(R.string.airtel_8x_bonus_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_know_your_number_code_details),
                        getResources().getString(R.string.airtel_know_your_number),
                        getResources().getString(R.string.airtel_know_your_number_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n25sms_pack_code_details),
                        getResources().getString(R.string.airtel_n25sms_pack),
                        getResources().getString(R.string.airtel_n25sms_pack_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n50sms_pack_code_details),
                        getResources().getString(R.string.airtel_n50sms_pack),
                        getResources().getString(R.string.airtel_n50sms_pack_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n200sms_pack_code_details),
                        getResources().getString(R.string.airtel_n200sms_pack),
                        getResources().getString(R.string.airtel_n200sms_pack_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n1000sms_pack_code_details),
                        getResources().getString(R.string.airtel_n1000sms_pack),
                        getResources().getString(R.string.airtel_n1000sms_pack_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n1500sms_pack_code_details),
                        getResources().getString(R.string.airtel_n1500sms_pack),
                        getResources().getString(R.string.airtel_n1500sms_pack_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_change_transfer_pin_code_details),
                        getResources().getString(R.string.airtel_change_transfer_pin),
                        getResources().getString(R.string.airtel_change_transfer_pin_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_credit_transfer_code_details),
                        getResources().getString(R.string.airtel_credit_transfer),
                        getResources().getString(R.string.airtel_credit_transfer_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_please_for_credit_code_details),
                        getResources().getString(R.string.airtel_please_for_credit),
                        getResources().getString(R.string.airtel_please_for_credit_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_call_me_back_code_details),
                        getResources().getString(R.string.airtel_call_me_back),
                        getResources().getString(R.string.airtel_call_me_back_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n100_data_plan_code_details),
                        getResources().getString(R.string.airtel_n100_data_plan),
                        getResources().getString(R.string.airtel_n100_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n200_data_plan_code_details),
                        getResources().getString(R.string.airtel_n200_data_plan),
                        getResources().getString(R.string.airtel_n200_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_25n100_data_plan_code_details),
                        getResources().getString(R.string.airtel_25n100_data_plan),
                        getResources().getString(R.string.airtel_25n100_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n500_data_plan_code_details),
                        getResources().getString(R.string.airtel_n500_data_plan),
                        getResources().getString(R.string.airtel_n500_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n1000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n1000_data_plan),
                        getResources().getString(R.string.airtel_n1000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n1500_data_plan_code_details),
                        getResources().getString(R.string.airtel_n1500_data_plan),
                        getResources().getString(R.string.airtel_n1500_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n2000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n2000_data_plan),
                        getResources().getString(R.string.airtel_n2000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n2500_data_plan_code_details),
                        getResources().getString(R.string.airtel_n2500_data_plan),
                        getResources().getString(R.string.airtel_n2500_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n3500_data_plan_code_details),
                        getResources().getString(R.string.airtel_n3500_data_plan),
                        getResources().getString(R.string.airtel_n3500_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n4000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n4000_data_plan),
                        getResources().getString(R.string.airtel_n4000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n5000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n5000_data_plan),
                        getResources().getString(R.string.airtel_n5000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n8000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n8000_data_plan),
                        getResources().getString(R.string.airtel_n8000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n36000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n36000_data_plan),
                        getResources().getString(R.string.airtel_n36000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n70000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n70000_data_plan),
                        getResources().getString(R.string.airtel_n70000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_n136000_data_plan_code_details),
                        getResources().getString(R.string.airtel_n136000_data_plan),
                        getResources().getString(R.string.airtel_n136000_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_unlimited10_data_plan_code_details),
                        getResources().getString(R.string.airtel_unlimited10_data_plan),
                        getResources().getString(R.string.airtel_unlimited10_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_unlimited15_data_plan_code_details),
                        getResources().getString(R.string.airtel_unlimited15_data_plan),
                        getResources().getString(R.string.airtel_unlimited15_data_plan_code),
                        R.drawable.if_phone));
                airtelCodeList.add(new AirtelCode(getResources().getString(R.string.airtel_unlimited20_data_plan_code_details),
                        getResources().getString(R.string.airtel_unlimited20_data_plan),
                        getResources().getString(R.string.airtel_unlimited20_data_plan_code),
                        R.drawable.if_phone));

                listView = (ListView) rootView.findViewById(R.id.airtel_list);
                // Stored statically for the activity's search and this tab's click handler.
                airtelListAdapter = new AirtelCodeAdapter(getActivity(), R.layout.airtel_list_item, airtelCodeList);
                listView.setAdapter(airtelListAdapter);

                onItemClickListener = new OnItemClickListener() {

                    // Same detail sheet as the other tabs, on this tab's layout. A null check
                    // guards the share button here.
                    private void showCodeDetails(final String broadcastCode, final String codeName, final String codeDetails) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                        bottomSheetDialog.setContentView(R.layout.airtel_codes_details_layout);
                        bottomSheetDialog.setCanceledOnTouchOutside(true);

                        ImageView shareButton = (ImageView) bottomSheetDialog.findViewById(R.id.codeShareButton);
                        TextView codeValue = (TextView) bottomSheetDialog.findViewById(R.id.codeValue);
                        TextView codeNameDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeName);
                        TextView codeDetail = (TextView) bottomSheetDialog.findViewById(R.id.codeDetails);

                        codeValue.setText(broadcastCode);
                        codeNameDetail.setText(codeName);
                        codeDetail.setText(codeDetails);

                        if (shareButton != null) {
                            shareButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent shareIntent = new Intent();
                                    shareIntent.setAction(Intent.ACTION_SEND);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, broadcastCode +
                                            ":\n " + codeDetails + "get the app from here:  " +
                                            "https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes");
                                    shareIntent.setType("text/plain");
                                    startActivity(Intent.createChooser(shareIntent, "Share with a friend!"));
                                }
                            });
                        }
                        bottomSheetDialog.show();
                    }

                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Reads the clicked row from airtelListAdapter and opens its detail sheet.
                        AirtelCode dialCodeItem = airtelListAdapter.getItem(i);
                        showCodeDetails(dialCodeItem.getCodeValue(),
                                dialCodeItem.getCodeName(),
                                dialCodeItem.getCodeDetails());
                    }
                };
            }else {
                // Section numbers outside 1 to 4 produce no view, so the steps below never run
                // without listView and the listener being assigned.
                return null;
            }
            // Every branch that reaches here has assigned both listView and onItemClickListener.
            listView.setOnItemClickListener(onItemClickListener);
            return rootView;
        }
    }

    /**
     * Inner class that creates one PlaceholderFragment per page. FragmentPagerAdapter keeps
     * fragments it has made in the FragmentManager and reuses them by position, so getItem runs
     * only when a position has no fragment yet. A kept fragment whose view was destroyed runs
     * onCreateView again, which refills the static fields.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Maps pager positions 0 to 3 to section numbers 1 to 4. Example: position 2 yields a
            // fragment whose onCreateView takes the section 3 branch.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // A fixed count of four. onCreate's getTabAt calls for indexes 0 to 3 and the search
            // listener's tab checks both depend on it.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // One title per position, used by setupWithViewPager for the default tab labels before
            // onCreate replaces them with custom views. Positions outside 0 to 3 get null.
            switch (position) {
                case 0:
                    return "Glo";
                case 1:
                    return "MTN";
                case 2:
                    return "9MOBILE";
                case 3:
                    return "Airtel";
            }
            return null;
        }
    }
}

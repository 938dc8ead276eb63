/*
 * Backs a list of carrier codes: each row shows a code's name and value, plus an icon that acts as
 * a dial button. Tapping the button compares the row's name with string resources and then does
 * one of four things: dials a star-and-hash code through ACTION_CALL, asks for an amount or pin in
 * a dialog and dials with it, opens an SMS composer, or hands the request to the hosting Activity
 * through CodeActionListener. Each direct call first goes through checkCallPermission, so a tap
 * made without the CALL_PHONE grant only raises the permission prompt. A Filter narrows the rows
 * by a case-insensitive match on the name and replaces the items list that getCount, getItem and
 * getView read, while originalItems keeps the full list to filter from.
 */
package app.airtel.codes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbedor.naijanetworkcodes.R;

import app.codes.callbacks.CodeActionListener;
import app.ussd.codes.models.AirtelCode;

import java.util.ArrayList;

/**
 * The context passed in is cast to Activity for the permission request and to CodeActionListener
 * for the transfer and number rows. Those rows work only when it is an Activity that implements
 * that interface.
 */
public class AirtelCodeAdapter extends ArrayAdapter<AirtelCode> {

    /**
     * Same object that ArrayAdapter.getContext() returns, so the click handlers can use either
     * one.
     */
    Context context;
    /**
     * Layout inflated into each new row in getView. It must contain the name, details, code and
     * dial-button ids that are looked up there.
     */
    int layoutResId;
    /**
     * The list the rows come from. It starts as the constructor's list and
     * CodeFilter.publishResults swaps it for each filter result, so getCount, getItem and
     * getItemId reflect the last filter published.
     */
    ArrayList<AirtelCode> items = new ArrayList<>();
    /**
     * Full unfiltered list. CodeFilter scans it on every run and returns it unchanged for an empty
     * query.
     */
    public ArrayList<AirtelCode> originalItems;
    /**
     * Null until the first getFilter call creates it.
     */
    public CodeFilter filter;
    /**
     * Overwritten on every getView call, so these views hold only the most recently bound row.
     */
    TextView codeView;
    TextView nameView;
    ImageView dialButton;
    /**
     * Shared by the borrow, 6x and 8x dialogs. Each dialog assigns the field it has just inflated,
     * and its OK handler reads the field at click time, so it points at whichever of those dialogs
     * was opened last.
     */
    EditText amountField;
    /**
     * Last borrow amount entered, trimmed. Only the borrow dialog's OK handler writes it.
     */
    private String amount;

    /**
     * '#' is percent-encoded so that Uri.parse keeps it in the number. A raw '#' would begin the
     * URI fragment, and the digits after it would never reach the dialer. Uri.encode gives "%23"
     * for '#' and leaves '*' as it is.
     */
    private String hashEncoded = Uri.encode("#");
    private String starEncoded = Uri.encode("*");
    /**
     * Last pins entered in the 6x and 8x dialogs, trimmed and checked only for being non-empty.
     * Each value stays after its dialog closes.
     */
    private String bonus6xPin, bonus8xPin;

    /**
     * The same list reference goes to ArrayAdapter, originalItems and items. Until the first
     * filter result, all three see one list, and a change to that list shows up through each of
     * them.
     */
    public AirtelCodeAdapter(Context context, int layoutResourceId,ArrayList<AirtelCode> items) {
        super(context,layoutResourceId,items);

        layoutResId = layoutResourceId;
        this.context = context;
        originalItems = items;
        this.items = items;

    }

    @Override
    public int getPosition(AirtelCode item) {
        // Delegates to ArrayAdapter, which searches the list handed to the constructor rather than
        // items. After a filter, the returned index can therefore differ from the row's place in
        // the filtered list.
        return super.getPosition(item);
    }
    @Override
    public int getCount(){

        // Counts items instead of ArrayAdapter's own list, which is what lets a filter result
        // shrink the visible rows. An empty result gives 0 rows.
        return items.size();
    }
    @Override
    public Filter getFilter(){

        // Created lazily once and reused, so repeated searches run on one CodeFilter instance.
        if (filter == null){

            filter = new CodeFilter();

        }
        return filter;
    }
    @Override
    public AirtelCode getItem(int index){

        // Reads the filtered items. An index outside 0..getCount()-1 throws
        // IndexOutOfBoundsException from ArrayList.get.
        return items.get(index);
    }
    @Override
    public long getItemId(int position){

        // indexOf returns the first element equal to the item at position. The id therefore equals
        // position unless an earlier element is equal to that item, in which case two rows share
        // an id.
        return items.indexOf(getItem(position));

    }

    // requests CALL_PHONE at runtime when it has not been granted yet
    public boolean checkCallPermission(){
        // Runtime permissions exist from API 23. Below that the grant comes with installation, so
        // the method returns true without checking anything.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions needs an Activity, so this cast throws ClassCastException if
                // the adapter's context is any other Context. The Activity receives request code 1
                // in its permission-result callback.
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String [] { Manifest.permission.CALL_PHONE },
                        1  );

                // Returns false right after asking, because the prompt is answered asynchronously.
                // The caller places no call now, and the user must tap again once permission is
                // granted.
                return false;
            }
        }
        return true;
    }public void showPinDialog() {
        // Opens a two-field dialog for changing a transfer pin and, on OK, prepares an SMS
        // carrying both pins. Nothing is sent from here; the messaging app opens with the
        // recipient and body filled in.
        final Dialog dialog = new Dialog(getContext());


        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain old_pin_id, new_pin1_id and ok_button, since the findViewById
        // results below are used without null checks.
        dialog.setContentView(R.layout.activity_airtel_change_me2u_pin);

        final EditText oldPinView = (EditText)dialog.findViewById(R.id.old_pin_id);
        final EditText newPinView = (EditText)dialog.findViewById(R.id.new_pin1_id);
        dialog.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                // Trimmed, so a field holding only spaces counts as empty below.
                String oldPin = oldPinView.getText().toString().trim();
                String newPin = newPinView.getText().toString().trim();

                if (TextUtils.isEmpty(oldPin)){
                    // Each empty-field case shows a toast near the top of the screen and returns,
                    // leaving this plain Dialog open so the user can fill in the field.
                    Toast toast = Toast.makeText(getContext(), "Old pin is required!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                    return;
                }else if (TextUtils.isEmpty(newPin)){
                    Toast toast = Toast.makeText(getContext(), "Enter a new pin!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                    return;
                }else if (!TextUtils.isEmpty(newPin) && !TextUtils.isEmpty(oldPin)){
                    try {
                        // ACTION_SENDTO with an smsto: URI opens an SMS app addressed to 432, and
                        // the sms_body extra fills in the text. With old pin 1234 and new pin
                        // 5678, the body is "PIN 1234 5678".
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:432"));
                        intent.putExtra("sms_body", "PIN " + oldPin +" "+newPin);
                        // If no app handles the intent, the exception is swallowed and nothing
                        // visible happens. The dialog stays open either way.
                        getContext().startActivity(intent);
                    }catch (ActivityNotFoundException e){

                    }

                }
            }
        });
        // No code here dismisses it, so after OK it keeps showing until the user presses back or
        // taps outside.
        dialog.show();
    }
    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        // Row data comes from items, so after filtering, position indexes the filtered list.
        AirtelCode item = getItem(position);
        LinearLayout view;
        // The cast in the else branch holds because rows handed back for reuse were created by
        // this method as LinearLayouts.
        if (contentView == null) {
            // inflate the layout
            view = new LinearLayout(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(layoutResId, view, true);
        } else {
            view = (LinearLayout) contentView;
        }
        nameView = (TextView) view.findViewById(R.id.airtel_code_name);
        TextView detailsView = (TextView) view.findViewById(R.id.airtel_code_name_details);
        codeView = (TextView) view.findViewById(R.id.airtel_code);

        nameView.setText(item.getCodeName());
        codeView.setText(item.getCodeValue());

        dialButton = (ImageView) view.findViewById(R.id.airtel_code_dial_button);
        // The icon is set per item on every bind, so a recycled row never keeps the previous
        // item's image.
        dialButton.setImageResource(item.getIconResId());
        dialButton.setTag(position);
        // A new listener is set on every bind, replacing the one a recycled row carried. It
        // captures this bind's position.
        dialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItem reads items at click time, so if a filter is published after this bind,
                // position points into the new list.
                AirtelCode code = getItem(position);
                String name = code.getCodeName();
                // Each branch compares the row name with a localized string resource using exact,
                // case-sensitive equals. The checks are separate ifs rather than else-if, so each
                // one is tested in turn; a name that matches none of them makes the tap do
                // nothing.
                if (name.equals(context.getString(R.string.airtel_borrow_credit))){
                    // The toast shows the item's code value before the dialog opens.
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                    // Inflated with a null parent because the AlertDialog hosts the view. The
                    // layout must contain airtelBorrowET.
                    View promptsView = LayoutInflater.from(getContext())
                            .inflate(R.layout.airtel_borrow_airtime_dailog, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

                    alertDialogBuilder.setView(promptsView);

                    amountField = (EditText) promptsView
                            .findViewById(R.id.airtelBorrowET);

                    alertDialogBuilder
                            .setTitle("Borrow airtel airtime");
                    // Not cancelable, so back presses and outside taps do nothing; only ok or
                    // cancel closes the dialog.
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Read when OK is pressed, through the shared field assigned
                                    // just above.
                                    amount = amountField.getText().toString().trim();
                                    // AlertDialog buttons dismiss the dialog after this handler
                                    // returns. An empty amount therefore shows the toast and
                                    // closes the dialog, and the user has to tap the row again.
                                    if (TextUtils.isEmpty(amount)) {
                                        Toast toast = Toast.makeText(getContext(), "An amount is required!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.TOP, 20, 30);
                                        toast.show();

                                    } else {
                                        //    make the call to borrow airtime
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            // The amount is appended as typed, after trimming. For
                                            // 200 the URI is "tel:*500*200%23", which dials
                                            // *500*200#.
                                            intent.setData(Uri
                                                    .parse("tel:" + starEncoded + "500" + starEncoded + amount +hashEncoded));

                                            // Without the grant, OK requests it and places no
                                            // call this time.
                                            if (checkCallPermission()) {
                                                getContext().startActivity(intent);
                                            }
                                        } catch (ActivityNotFoundException e) {

                                        }

                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Closes the dialog the same way back would, with no call
                                    // placed.
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                // Dials a plain number, which needs no encoding.
                if (name.equals(context.getString(R.string.airtel_call_customer_care))){
                    // A false result means the permission prompt has just been shown, so this tap
                    // places no call.
                    if(checkCallPermission()){
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:111"));
                            // Repeats the grant check just before the call. On API 23 and above it
                            // passes once checkCallPermission has returned true. Below API 23
                            // checkCallPermission checks nothing, so this check alone stops the
                            // call when CALL_PHONE is not granted.
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                // ACTION_CALL starts the call directly, without the dialer's
                                // confirmation screen, which is why it needs CALL_PHONE.
                                getContext().startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                }
                if (name.equals(context.getString(R.string.airtel_check_credit))){
                    if(checkCallPermission()){
                        // In the direct-dial branches the toast appears only when permission is
                        // already granted, unlike the dialog branches, which show the toast first.
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*123%23", which dials *123#.
                            intent.setData(Uri.parse("tel:" + starEncoded + "123"+ hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                getContext().startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                }
                if (name.equals(context.getString(R.string.airtel_data_balance))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*141*11*0%23", which dials *141*11*0#. Each segment is
                            // joined with starEncoded.
                            intent.setData(Uri.parse("tel:" + starEncoded + "141" + starEncoded + "11" + starEncoded + "0" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                getContext().startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }
                }
                if (name.equals(context.getString(R.string.airtel_6x_bonus))){
                    // Shows a toast, then a pin dialog built the same way as the borrow dialog.
                    // The layout must contain airtel6x.
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                    //         show dialog and ask for pin
                    View promptsView = LayoutInflater.from(getContext())
                            .inflate(R.layout.airtel_6x_layout, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

                    alertDialogBuilder.setView(promptsView);

                    amountField = (EditText) promptsView
                            .findViewById(R.id.airtel6x);

                    alertDialogBuilder
                            .setTitle("Airtel 6x airtime bonus");
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Read through amountField, which was set to this dialog's
                                    // airtel6x field when the dialog opened.
                                    bonus6xPin = amountField.getText().toString().trim();
                                    if (TextUtils.isEmpty(bonus6xPin)) {
                                        Toast toast = Toast.makeText(getContext(), "Your airtime pin is required!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.TOP, 20, 30);
                                        toast.show();

                                    } else {
                                        //    dial the bonus code with the pin
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            // For pin 1234 the URI is "tel:*500*1234%23", which
                                            // dials *500*1234#.
                                            intent.setData(Uri.parse("tel:" + starEncoded + "500" + starEncoded + bonus6xPin + hashEncoded));
                                            // As in the borrow branch, a missing grant raises the
                                            // prompt after the dialog has closed, and the pin must
                                            // be entered again.
                                            if (checkCallPermission()) {
                                                getContext().startActivity(intent);
                                            }
                                        }catch (ActivityNotFoundException e){

                                        }

                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }
                if (name.equals(context.getString(R.string.airtel_8x_bonus))){
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                    //         show dialog and ask for pin
                    View promptsView = LayoutInflater.from(getContext())
                            .inflate(R.layout.airtel_8x_layout, null);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

                    alertDialogBuilder.setView(promptsView);

                    amountField = (EditText) promptsView
                            .findViewById(R.id.airtel8x);

                    alertDialogBuilder
                            .setTitle("Airtel 8x airtime bonus");
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Read through amountField, which was set to this dialog's
                                    // airtel8x field when the dialog opened.
                                    bonus8xPin = amountField.getText().toString().trim();
                                    if (TextUtils.isEmpty(bonus8xPin)) {
                                        Toast toast = Toast.makeText(getContext(), "Your airtime pin is required!", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.TOP, 20, 30);
                                        toast.show();

                                    } else {
                                        //    dial the bonus code with the pin
                                        try {
                                            // *126*pin#
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            // For pin 1234 the URI is "tel:*126*1234%23".
                                            intent.setData(Uri.parse("tel:" + starEncoded + "126" + starEncoded + bonus8xPin+hashEncoded));
                                            if (checkCallPermission()) {
                                                getContext().startActivity(intent);
                                            }
                                        }catch (ActivityNotFoundException e){

                                        }

                                    }
                                }
                            })
                            .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                if (name.equals(context.getString(R.string.airtel_know_your_number))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*121%23", which dials *121#.
                            intent.setData(Uri.parse("tel:" + starEncoded + "121" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                // context and getContext() are the same object, so starting the
                                // call from either behaves the same.
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n25sms_pack))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*160*10%23", which dials *160*10#. The other SMS-pack
                            // branches differ only in the last segment.
                            intent.setData(Uri.parse("tel:" + starEncoded + "160" + starEncoded + "10" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n50sms_pack))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "160" + starEncoded + "20" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n200sms_pack))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "160" + starEncoded + "100" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n1000sms_pack))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "160" + starEncoded + "500" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n1500sms_pack))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "160" + starEncoded + "1000" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                // Opens showPinDialog. No permission is checked here, since this path ends in an
                // SMS composer rather than a call.
                if (name.equals(context.getString(R.string.airtel_change_transfer_pin))){
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
//                    launch dialog
                    showPinDialog();

                }
                if (name.equals(context.getString(R.string.airtel_credit_transfer))){
                    // After the toast, the context is cast to CodeActionListener and asked to show
                    // its transfer dialog with argument 2. A context that does not implement the
                    // interface throws ClassCastException here.
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                    ((CodeActionListener)getContext()).showAirtelTransferDialog(2);

                }
                if (name.equals(context.getString(R.string.airtel_please_for_credit))){
                    // Same hand-off, this time to the number dialog with 1 and the request_airtime
                    // text.
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                    ((CodeActionListener)getContext()).showAirtelNumberDialog(1, context.getString(R.string.request_airtime));
                }
                if (name.equals(context.getString(R.string.airtel_call_me_back))){
                    // Same hand-off to the number dialog, with 0 and the request_call text.
                    Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                    ((CodeActionListener)getContext()).showAirtelNumberDialog(0, context.getString(R.string.request_call));
                }
                if (name.equals(context.getString(R.string.airtel_n100_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*410%23", which dials *410#. The single-segment data-plan
                            // branches below follow this pattern with their own digits.
                            intent.setData(Uri.parse("tel:" + starEncoded + "410" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n200_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "412" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_25n100_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "401" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n500_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "418" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n1000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "496" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n1500_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "435" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n2000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "437" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n2500_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Adds a second segment: "tel:*437*1%23" dials *437*1#, which differs
                            // from the *437# branch above.
                            intent.setData(Uri.parse("tel:" + starEncoded + "437" + starEncoded + "1" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n3500_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "438" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n4000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Adds a second segment: "tel:*438*1%23" dials *438*1#.
                            intent.setData(Uri.parse("tel:" + starEncoded + "438" + starEncoded + "1" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n5000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "452" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n8000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "406" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n36000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "406" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n70000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "407" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_n136000_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "408" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_unlimited10_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*462*10%23". The unlimited branches differ only in the
                            // last segment.
                            intent.setData(Uri.parse("tel:" + starEncoded + "462" + starEncoded + "10" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_unlimited15_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "462" + starEncoded + "15" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }
                        } catch (ActivityNotFoundException e) {

                        }
                    }

                }
                if (name.equals(context.getString(R.string.airtel_unlimited20_data_plan))){
                    if(checkCallPermission()) {
                        Toast.makeText(getContext(), code.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + starEncoded + "462" + starEncoded + "20" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            } else {
                                context.startActivity(intent);
                            }

                        } catch (ActivityNotFoundException e) {

                        }
                    }
                }
            }
        });
        // Returned whether the row is new or recycled. Each call rebinds the texts, icon and
        // listener.
        return view;
    }

    // filters the codes by name, ignoring case
    private class CodeFilter extends Filter {

        /**
         * Filter runs this on a worker thread and passes the result to publishResults on the UI
         * thread. The method reads originalItems and never changes it.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            // A null or empty constraint skips matching and returns the full list.
            if (constraint != null && constraint.length() > 0 ){
                // Both sides are upper-cased, so the match ignores case. For example, the query
                // "cred" becomes "CRED" and matches a name "Check Credit" through "CHECK CREDIT".
                constraint = constraint.toString().toUpperCase();
                ArrayList<AirtelCode> filteredItems = new ArrayList<AirtelCode>();

                // Scans in list order, so matches keep their original relative order.
                for (int i = 0; i < originalItems.size(); i++){
                    if (originalItems.get(i).getCodeName().toUpperCase().contains(constraint)){
                        // Each match is copied into a new AirtelCode with the same details, name,
                        // value and icon, so the filtered list never shares elements with
                        // originalItems.
                        AirtelCode c = new AirtelCode(originalItems.get(i).getCodeDetails(),originalItems.get(i).getCodeName(),originalItems.get(i).getCodeValue(),originalItems.get(i).getIconResId());
                        filteredItems.add(c);
                    }
                }
                filterResults.count = filteredItems.size();
                filterResults.values = filteredItems;
            }else {
                filterResults.count = originalItems.size();
                // Returns the original list itself rather than a copy, so clearing the query makes
                // items and originalItems the same object again.
                filterResults.values = originalItems;
            }
            return filterResults;
        }
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Every result replaces items, so a search with no match shows no rows. The values
            // cast succeeds because performFiltering only ever stores an ArrayList<AirtelCode>
            // there.
            items = (ArrayList<AirtelCode>) filterResults.values;
            // A count of 0 calls notifyDataSetInvalidated, which tells the list its data is no
            // longer valid. Any other count calls notifyDataSetChanged, so the rows are redrawn
            // from the new items.
            if (filterResults.count == 0){
                notifyDataSetInvalidated();
            }else {
                notifyDataSetChanged();
            }
        }
    }
}

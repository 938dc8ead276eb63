/*
 * Backs a list view of MtnCode entries and turns a tap on a row's icon into a phone action.
 * getView inflates each row, fills in the name, code value and icon, and attaches a click
 * listener. The listener compares the item's name with string resources. Depending on the match,
 * it starts an ACTION_CALL to a hard-coded tel: URI, asks the hosting context (cast to
 * CodeActionListener) to show a dialog, or opens the PIN-change dialog built here. CodeFilter
 * narrows allCodes by name and stores the result in codes, which getCount, getItem and getItemId
 * read. Both the permission request and the listener cast need the adapter's context to be an
 * Activity that implements CodeActionListener.
 */
package app.airtel.codes;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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

import app.codes.callbacks.CodeActionListener;
import app.ussd.codes.models.MtnCode;

import com.garbedor.naijanetworkcodes.R;

import java.util.ArrayList;

public class MtnCodeAdapter extends ArrayAdapter<MtnCode> {

    /**
     * The rows currently shown, which getCount, getItem and getItemId read. The constructor
     * replaces this initial empty list, and publishResults replaces it again after every filter
     * pass.
     */
    ArrayList<MtnCode> codes = new ArrayList<>();
    /**
     * Used by the click listener to look up the string resources it compares names against. It is
     * the same context handed to the superclass, so it matches getContext().
     */
    Context context;
    /**
     * Layout resource inflated into each new row wrapper in getView.
     */
    int layoutResId;
    /**
     * These three view fields are overwritten on every getView call, so they only point at the
     * views of the most recently bound row.
     */
    TextView nameView;
    TextView codeView;
    ImageView dialButton;
    /**
     * Encoded once so '#' becomes "%23"; Uri.encode leaves '*' as it is. A raw '#' in a tel: URI
     * would start a fragment and cut off the rest of the number.
     */
    private String hashEncoded = Uri.encode("#");
    /**
     * Concatenated with digits to build each tel: string; for example starEncoded + "556" +
     * hashEncoded gives "*556%23".
     */
    private String starEncoded = Uri.encode("*");
    /**
     * The full unfiltered list, which CodeFilter always searches. The constructor points it at the
     * same list as codes, and an empty constraint publishes it back as codes.
     */
    public ArrayList<MtnCode> allCodes;
    /**
     * Created on the first getFilter call and reused after that.
     */
    public CodeFilter codeFilter;



    /**
     * The same list object is given to the superclass and stored in both codes and allCodes, so
     * all three refer to one list until a filter pass publishes a new one.
     */
    public MtnCodeAdapter(Context context, int layID, ArrayList<MtnCode> list){
        super(context, layID, list);
        layoutResId = layID;
        this.context = context;
        codes = list;
        allCodes = list;

    }


    @Override
    public int getPosition(MtnCode item){
        // Delegates to ArrayAdapter, which searches the list passed to its constructor rather than
        // codes. After filtering, its positions can differ from the positions getItem uses.
        return super.getPosition(item);
    }

    /**
     * Returns true at once below API 23, where permissions are granted at install time. On API 23
     * and later, a missing CALL_PHONE grant triggers a runtime request with request code 1 and
     * returns false. The user's answer arrives later through the Activity's permission callback,
     * so the tap that caused the request dials nothing and the user has to tap again.
     */
    public boolean hasCallPermission(){
        // Defaults to granted, so older API levels skip the check entirely.
        boolean result  = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Ask for CALL_PHONE at runtime when it has not been granted yet
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                result = false;
                // The cast needs the adapter's context to be an Activity and throws
                // ClassCastException otherwise. The request code 1 is the value the Activity
                // receives in its permission-result callback.
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        1);
            }
        }
        // The return value only reports the state at the moment of the call; it never waits for
        // the request's outcome.
        return result;
    }

    /**
     * Shows a dialog with three PIN fields. On OK, it checks them in order and dials a change-PIN
     * code built from all three. The code shown never dismisses the dialog, so it stays open after
     * a dial or a failed check.
     */
    public void showChangePinDialog(){
        final Dialog dialogUser = new Dialog(getContext());
        // Clears the window's default background, so only the inflated layout's own drawing shows.
        dialogUser.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, or the platform throws, so
        // these two calls cannot be swapped.
        dialogUser.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUser.setContentView(R.layout.activity_mtn_change_transfer_pin);

        // The views are looked up once and captured as finals by the OK listener, so each tap
        // reads the current text.
        final EditText oldPin = (EditText)dialogUser.findViewById(R.id.old_pin_id);
        final EditText newPin1 = (EditText)dialogUser.findViewById(R.id.new_pin1_id);
        final EditText newPin2 = (EditText)dialogUser.findViewById(R.id.new_pin2_id);
        View okButton = dialogUser.findViewById(R.id.ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Trimming means a field containing only spaces counts
                                            // as empty in the checks below.
                                            String oldPinText = oldPin.getText().toString().trim();
                                            String newPin1Text = newPin1.getText().toString().trim();
                                            String newPin2Text = newPin2.getText().toString().trim();
                                            // Checks run in a fixed order: old PIN, new PIN, then
                                            // confirmation. The first empty field shows its own
                                            // toast and returns, so only one message appears per
                                            // tap.
                                            if(TextUtils.isEmpty(oldPinText)){
                                                Toast toast = Toast.makeText(getContext(),"Old pin is required!",Toast.LENGTH_SHORT);
                                                // The toast is placed at the top of the screen,
                                                // offset 20 px horizontally and 30 px vertically.
                                                // The same placement is used by every check in this
                                                // dialog.
                                                toast.setGravity(Gravity.TOP, 20, 30);
                                                toast.show();
                                                return;
                                            }
                                            else if(TextUtils.isEmpty(newPin1Text)){
                                                Toast toast = Toast.makeText(getContext(),"Enter a new pin!",Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.TOP, 20, 30);
                                                toast.show();
                                                return;
                                            }
                                            else if(TextUtils.isEmpty(newPin2Text)){
                                                Toast toast = Toast.makeText(getContext(),"Confirm your new pin!",Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.TOP, 20, 30);
                                                toast.show();
                                                return;

                                            }
                                            else if(TextUtils.equals(newPin1Text,newPin2Text)){
                                                try{
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                                                    callIntent.setData(Uri.parse("tel:" + starEncoded + "600" + starEncoded + oldPinText + starEncoded + newPin1Text + starEncoded +
                                                            newPin2Text + hashEncoded));
                                                    // The call starts only when the permission is
                                                    // held; otherwise it is requested and the dialog
                                                    // stays open for the next tap.
                                                    if (hasCallPermission()) {
                                                        getContext().startActivity(callIntent);
                                                    }
                                                }
                                                catch (android.content.ActivityNotFoundException ex){
                                                }
                                            }
                                            else{
                                                // Reached only when all three fields are filled and
                                                // the two new PINs differ.
                                                Toast toast = Toast.makeText(getContext(),"Your new pins don't match!",Toast.LENGTH_SHORT);
                                                toast.setGravity(Gravity.TOP, 20, 30);
                                                toast.show();
                                                return;
                                            }
                                        }
                                    }

        );

        // The dialog is shown right after setup. Validation and dialing happen only later, in the
        // OK listener.
        dialogUser.show();
    }

    @Override
    public int getCount() {
        // Reports the filtered size, so the list view only asks for positions inside codes.
        return codes.size();
    }

    @Override
    public Filter getFilter(){
        // Lazy creation means every caller shares the same CodeFilter, and the codes it publishes.
        if(codeFilter == null){
            codeFilter = new CodeFilter();
        }
        return codeFilter;

    }
    @Override
    public MtnCode getItem(int position) {
        // The position refers to the filtered list in codes, not to allCodes.
        return codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first index whose element equals the item. The ID therefore equals
        // position unless an earlier element in codes is equal to it.
        return codes.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MtnCode item = getItem(position);
        LinearLayout layout;

        // A new row is a fresh LinearLayout with the item layout inflated into it. Recycled views
        // are those wrappers, which is why convertView is cast to LinearLayout.
        if (convertView == null) {
            layout = new LinearLayout(getContext());
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is true, so the inflated row becomes a child of the wrapper and takes
            // its layout parameters from LinearLayout.
            vi.inflate(layoutResId, layout, true);
        } else {
            layout = (LinearLayout) convertView;
        }
        // The views are looked up on every bind because the row keeps no holder object.
        nameView = (TextView) layout.findViewById(R.id.mtn_code_name);
        codeView = (TextView) layout.findViewById(R.id.mtn_code);
        nameView.setText(item.getCodeName());
        codeView.setText(item.getCodeValue());
        dialButton = (ImageView) layout.findViewById(R.id.mtn_code_dial_button);
        // The dial button's image comes from the item's icon resource, so each row can show a
        // different icon.
        dialButton.setImageResource(item.getIconResId());
        dialButton.setTag(position);
        // The listener captures position and calls getItem again at click time, so it reads
        // whatever codes holds when the tap happens.
        dialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MtnCode item = getItem(position);
                String name = item.getCodeName();
                // Dispatch works by matching the item's name against localized strings. The checks
                // are separate ifs, not else-if, so a name is tested against every branch, and a
                // name that matches none does nothing. Each dial branch runs the same steps:
                // hasCallPermission, a toast of the item's code value, a hard-coded tel: URI, a
                // direct permission re-check, then startActivity.
                if(name.equals(context.getString(R.string.mtn_borrow_credit))) {
                    if(hasCallPermission()) {
                        // The toast shows the item's own code value, but the number dialed is
                        // fixed in this branch and is not derived from getCodeValue.
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*600%23". The other call branches follow the same
                            // pattern: the star prefix, digits, then the hash.
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "600" + hashEncoded));
                            // If the grant is missing, return leaves onClick entirely, so none of
                            // the later branches are tested on that tap.
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            // Dialer failures in this branch are logged under the class tag;
                            // several other branches drop the exception without logging.
                            Log.d("MtnCodeAdapter", "onClick: " + ex.getMessage());
                        }
                    }
                }

                if(name.equals(context.getString(R.string.mtn_customer_care))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // A plain number has no star or hash, so it is used without the
                            // encoded pieces.
                            callIntent.setData(Uri.parse("tel:180"));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_check_credit))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*556%23".
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "556" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Log.d("MtnCodeAdapter", "onClick: " + ex.getMessage());
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_check_credit2))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*558%23".
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "558" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Log.d("MtnCodeAdapter", "onClick: " + ex.getMessage());
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_data_balance))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*559%23".
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "559" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Log.d("MtnCodeAdapter", "onClick: " + ex.getMessage());
                        }
                    }
                }

                if(name.equals(context.getString(R.string.mtn_check_account))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*141%23"; the branch below extends this same prefix with
                            // a second part.
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "141" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_check_detailed_credit))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Two-part code: "tel:*141*1%23".
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "141" + starEncoded + "1" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_call_bonus_balance))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*159*4%23"; the SMS branch below uses the same prefix
                            // with 3.
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "159" + starEncoded + "4" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_sms_bonus_balance))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*159*3%23".
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "159" + starEncoded + "3" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_know_your_number))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds "tel:*123%23".
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "123" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                // No call is placed here. The hosting context must implement CodeActionListener,
                // or the cast throws ClassCastException, and the value 2 is passed through
                // unchanged.
                if(name.equals(context.getString(R.string.mtn_transfer_airtime))) {
                    ((CodeActionListener) getContext()).showMtnTransferDialog(2);
                }
                // Opens the PIN dialog without checking permission first. That dialog checks
                // permission itself on OK and requests it when missing.
                if(name.equals(context.getString(R.string.mtn_change_transfer_pin))) {
                    showChangePinDialog();
                }
                // Both number-dialog branches reuse one listener method, distinguished by the
                // index (0 or 1) and the title string taken from resources.
                if(name.equals(context.getString(R.string.mtn_please_call_back))) {
                    ((CodeActionListener) getContext()).showMtnNumberDialog(0,context.getString(R.string.request_call));
                }
                if(name.equals(context.getString(R.string.mtn_please_send_credit))) {
                    ((CodeActionListener) getContext()).showMtnNumberDialog(1,context.getString(R.string.request_airtime));
                }
                // Each data-plan branch below follows the dial pattern with a different
                // three-digit code; this one builds "tel:*104%23".
                if(name.equals(context.getString(R.string.mtn_n100_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // The remaining plan branches differ only in these digits: 113, 102,
                            // 103, 106, 110, 107, 116, 117, 118 and 133.
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "104" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n200_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "113" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n300_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "102" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n500_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "103" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n1000_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "106" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n2000_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "110" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n3500_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "107" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n5000_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "116" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n10000_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "117" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n20000_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "118" + hashEncoded));
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }
                if(name.equals(context.getString(R.string.mtn_n50000_data_plan))) {
                    if(hasCallPermission()) {
                        Toast.makeText(getContext(), item.getCodeValue(), Toast.LENGTH_SHORT).show();
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + starEncoded + "133" + hashEncoded));
                            // The last branch tests the grant the other way round and starts the
                            // call only when it is held. Because no branch follows, this has the
                            // same effect as the early return used above.
                            if (ContextCompat.checkSelfPermission(getContext(),
                                    Manifest.permission.CALL_PHONE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                getContext().startActivity(callIntent);
                            }
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                    }
                }

            }
        });
        // The wrapper is returned, so it is what comes back later as convertView.
        return layout;
    }
    /**
     * Filter runs performFiltering on a background worker thread and publishResults on the main
     * thread. Only publishResults changes codes, so the list is never swapped while a row is being
     * drawn.
     */
    private class CodeFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint){
            FilterResults codeFilterResults = new FilterResults();
            // A null or empty constraint skips matching and publishes the whole list.
            if(constraint != null && constraint.length() > 0){
                // The constraint and each name are both uppercased, which makes matching
                // case-insensitive. For example, "bal" matches a name such as "Data Balance".
                constraint = constraint.toString().toUpperCase();
                ArrayList<MtnCode> filterCodes = new ArrayList<>();
                // Always searches allCodes, so each new constraint starts from the full list
                // rather than from the previous result.
                for(int i = 0; i< allCodes.size(); i++){
                    String name = allCodes.get(i).getCodeName();
                    // This is a substring test, so a match can start anywhere in the name.
                    if(name.toUpperCase().contains(constraint)){
                        // Matches are copied into new MtnCode objects. The filtered list never
                        // holds the same instances as allCodes.
                        filterCodes.add(new MtnCode(allCodes.get(i).getCodeDetails(),allCodes.get(i).getCodeName(),allCodes.get(i).getCodeValue(),allCodes.get(i).getIconResId()));
                    }
                }
                // The count is the number of matches; publishResults uses it to choose between the
                // two notifications.
                codeFilterResults.count = filterCodes.size();
                codeFilterResults.values = filterCodes;
            }
            else{
                codeFilterResults.count = allCodes.size();
                // The original list itself is published, not a copy, so after an empty constraint
                // codes again points at the same list as allCodes.
                codeFilterResults.values = allCodes;
            }
            return codeFilterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results){
            // Every result replaces codes, so zero matches show no rows. The unchecked cast
            // holds because performFiltering only ever stores an ArrayList<MtnCode> in values.
            codes = (ArrayList<MtnCode>) results.values;
            // Zero matches call notifyDataSetInvalidated; any other count calls
            // notifyDataSetChanged so the list view rebinds its rows from the new codes.
            if(results.count == 0){
                notifyDataSetInvalidated();
            }
            else {
                notifyDataSetChanged();
            }
        }
    }
}

/*
 * Shows a list of service-code entries, each row holding a name, a code, details and an icon on a
 * dial button, and places a phone call when that button is tapped. getCount, getItem and getView
 * all read items. The inner filter replaces items with a name-matched subset of originalItems, or
 * restores the full list. A tap looks up the row's entry, compares its name with a series of
 * string resources, and for a match builds a tel: URI from fixed digits with encoded star and hash
 * characters. It then starts ACTION_CALL only once checkCallPermission and a second CALL_PHONE
 * check both pass. Two names instead hand off to the hosting Activity through CodeActionListener.
 */
package app.airtel.codes;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbedor.naijanetworkcodes.R;

import app.codes.callbacks.CodeActionListener;
import app.ussd.codes.models.DialCode;

import java.util.ArrayList;

/**
 * List adapter for DialCode rows, with name filtering. The Context passed in must be an Activity,
 * because of the cast in checkCallPermission. It must also implement CodeActionListener, because
 * of the casts in the click handler.
 */
public class GloCodeAdapter extends ArrayAdapter<DialCode> implements Filterable {
    /**
     * These view fields hold only the row most recently bound by getView. Each call overwrites
     * them, so they never refer to a particular row.
     */
    TextView codeView;
    TextView detailsView;
    ImageView dialButton;
    /**
     * Stays null until getFilter first runs. Code outside the adapter should get the filter
     * through getFilter, since only that creates it.
     */
    public CodeFilter filter;
    /**
     * Set once from the constructor's layoutRes, which ArrayAdapter also receives. getView
     * inflates it into each new row.
     */
    int layoutResId;
    /**
     * This is the full, unfiltered list. When the constraint is empty, filtering hands back this
     * exact instance rather than a copy.
     */
    public ArrayList<DialCode> originalItems;
    TextView nameView;
    /**
     * The empty list built here is discarded when the constructor assigns the caller's list. From
     * construction on, items is never this initial list.
     */
    ArrayList<DialCode> items = new ArrayList<>();
    /**
     * Gives "%23". A raw '#' in a tel: URI would start the fragment and cut the dialled string
     * short.
     */
    private String encodedHash = Uri.encode("#");
    /**
     * Gives "*": Uri.encode leaves the star as it is.
     */
    private String encodedStar = Uri.encode("*");
    /**
     * Holds the same Context that ArrayAdapter returns from getContext(). The click handler uses
     * this field for string lookups and getContext() for everything else, so both refer to one
     * object.
     */
    Context context;

    // Filters the original list by code name, case-insensitively
    private class CodeFilter extends Filter {
        /**
         * android.widget.Filter runs this on a worker thread. It reads originalItems without
         * locking, so that list should not be changed while a filter request is pending.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                // The constraint and every name are uppercased with the same default locale, so
                // matching ignores case. For example, "data" becomes "DATA" and matches a name
                // "Check Data Balance", because "CHECK DATA BALANCE" contains it.
                String filterSeq = constraint.toString().toUpperCase();
                ArrayList<DialCode> filteredItems = new ArrayList<>();
                // Walks the full list by index, so matches keep their original order. An empty
                // original list yields an empty result with count 0.
                for (int i = 0; i < originalItems.size(); i++) {
                    // Every entry must have a non-null code name, or toUpperCase throws and the
                    // whole filter pass fails.
                    if (originalItems.get(i).getCodeName().toUpperCase().contains(filterSeq)) {
                        // Each match is rebuilt as a new DialCode. The filtered list therefore
                        // never contains the original objects.
                        filteredItems.add(new DialCode(originalItems.get(i).getCodeDetails(), originalItems.get(i).getCodeName(), originalItems.get(i).getCodeValue(), originalItems.get(i).getIconResId()));
                    }
                }
                // The count is taken from the list itself, so publishResults can tell a no-match
                // result apart from a non-empty one.
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                // A null or empty constraint restores the original list instance itself.
                results.count = originalItems.size();
                results.values = originalItems;
            }
            return results;
        }

        /**
         * Filter delivers this on the main thread, so items is only reassigned there, between
         * layout passes.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The list built above replaces items, even when empty, and getCount/getItem follow
            // it from then on.
            items = (ArrayList<DialCode>) results.values;
            // With zero matches, items is already the empty list, so getCount returns 0 before the
            // view is told the data is invalid.
            if (results.count == 0) {
                notifyDataSetInvalidated();
                return;
            }
            // Makes the attached list view query getCount and getView again against the newly
            // assigned items.
            notifyDataSetChanged();
        }
    }

    /**
     * The caller's list becomes items, originalItems and ArrayAdapter's own list all at once.
     * Changing that list outside the adapter changes all three.
     */
    public GloCodeAdapter(Context context, int layoutRes, ArrayList<DialCode> items) {
        // ArrayAdapter keeps this same list for its own methods, such as getPosition. The
        // overrides of getCount and getItem below read items instead, so after filtering the two
        // can disagree.
        super(context, layoutRes, items);
        this.layoutResId = layoutRes;
        this.context = context;
        // items and originalItems start as one reference. Only publishResults later points items
        // at a different list.
        this.items = items;
        this.originalItems = items;
    }

    /**
     * Delegates to ArrayAdapter, which searches the list given to the constructor. After
     * filtering, the returned index may not match getItem.
     */
    @Override
    public int getPosition(DialCode item) {
        return super.getPosition(item);
    }

    // On API 23+ asks for CALL_PHONE when not yet granted and returns false until it is
    public boolean checkCallPermission() {
        // Below API 23 CALL_PHONE is granted at install time, so the method returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Uses request code 1. The result is delivered to the Activity, not to this
                // adapter.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CALL_PHONE}, 1);
                // False tells the click handler to stop before dialling. Nothing in this adapter
                // retries the call after the user answers, so the user has to tap again.
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int getCount() {
        // Counts items, so after filtering this is the filtered size.
        return this.items.size();
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused. Every getFilter call returns the same instance.
        if (this.filter == null) {
            this.filter = new CodeFilter();
        }
        return this.filter;
    }

    /**
     * pos indexes the current, possibly filtered, items. A position past its size throws
     * IndexOutOfBoundsException.
     */
    @Override
    public DialCode getItem(int pos) {
        return this.items.get(pos);
    }

    /**
     * Equality here is DialCode's own equals. For example, items holding X, Y, X, where the two X
     * entries are equal, gives an id of 0 for position 2 as well as position 0.
     */
    @Override
    public long getItemId(int pos) {
        // Returns the index of the first element equal to the item at pos. Equal elements
        // therefore share the lower index as their id.
        return this.items.indexOf(getItem(pos));
    }

    /**
     * Every call rebinds all four views and replaces the dial button's click listener, so a
     * recycled row carries no behaviour from the position it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Fetched from items by position, so after filtering the row shows the filtered entry at
        // that index, not the original one.
        DialCode currentItem = getItem(position);
        // A fresh row is a LinearLayout with layoutResId inflated into it and attached. A recycled
        // convertView is cast back to LinearLayout, so it must be a row produced here.
        if (convertView == null) {
            // The LinearLayout keeps its default horizontal orientation. The inflated layout
            // becomes its child because attachToRoot is true.
            row = new LinearLayout(getContext());
            ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(this.layoutResId, row, true);
        } else {
            row = (LinearLayout) convertView;
        }
        // The layout must contain these four ids, or the setText/setImageResource calls below
        // throw on null.
        this.nameView = (TextView) row.findViewById(R.id.glo_code_name);
        this.codeView = (TextView) row.findViewById(R.id.glo_code);
        this.detailsView = (TextView) row.findViewById(R.id.glo_code_name_details);
        this.nameView.setText(currentItem.getCodeName());
        this.codeView.setText(currentItem.getCodeValue());
        this.detailsView.setText(currentItem.getCodeDetails());
        // Looked up on every bind, because a recycled row may be reused for any position.
        this.dialButton = (ImageView) row.findViewById(R.id.glo_code_dial_button);
        // Each entry supplies its own drawable id, so this must be a valid drawable resource.
        this.dialButton.setImageResource(currentItem.getIconResId());
        // The position is stored as a tag, but the listener uses the captured position instead.
        this.dialButton.setTag(position);
        // Setting a new listener replaces the one from the row's earlier binding. A tap therefore
        // always acts on the position most recently bound to this button.
        this.dialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again when the click happens. It reflects items as they
                // are then, not the item bound above.
                DialCode dialCode = getItem(position);
                // Matching below uses exact, case-sensitive equals against localized string
                // resources. Entry names must come from those same strings in the same locale, or
                // no branch matches and the tap does nothing.
                String name = dialCode.getCodeName();
                // Each name is compared in turn with no else. Because of &&, checkCallPermission
                // runs only for a matching entry, so non-matching names never trigger a permission
                // request.
                if (name.equals(context.getString(R.string.glo_check_credit)) && checkCallPermission()) {
                    // The toast shows the DialCode's code text. The number actually dialled is the
                    // literal built below, so changing one does not change the other.
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    // An ActivityNotFoundException is swallowed, and the remaining branches are
                    // still tested.
                    try {
                        // ACTION_CALL places the call without showing the dialer first, which is
                        // why CALL_PHONE is required. ACTION_DIAL would need no permission.
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Example: "tel:" + "%23" + "124" + "%23" gives "tel:%23124%23".
                        callIntent.setData(Uri.parse("tel:" + encodedHash + "124" + encodedHash));
                        // A second permission check runs right before startActivity. A denied
                        // result returns from onClick, which skips every later branch as well.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // getContext() is the Activity, so the call screen starts in its task and
                        // no FLAG_ACTIVITY_NEW_TASK is needed.
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Same sequence as the branch above: toast, build the URI, recheck the permission,
                // then start the call.
                if (name.equals(context.getString(R.string.glo_borrow_airtime)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Gives "tel:*321%23".
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "321" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // The toast still shows getCodeValue(), while the number dialled is the plain
                // digits below.
                if (name.equals(context.getString(R.string.glo_call_customer_care)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Only digits here, so no encoding is needed.
                        callIntent.setData(Uri.parse("tel:121"));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                if (name.equals(context.getString(R.string.glo_data_balance)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Gives "tel:*127*0%23".
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "0" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Also reached when the check-credit branch has already run. The branches are
                // independent ifs, so one name matching two strings would trigger two calls.
                if (name.equals(context.getString(R.string.glo_Know_my_number)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Gives "tel:*135*8%23".
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "135" + encodedStar + "8" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                if (name.equals(context.getString(R.string.glo_bb_complete_month)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Gives "tel:*777*21%23". The week variant below differs only in the
                        // last number, 22.
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "777" + encodedStar + "21" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                if (name.equals(context.getString(R.string.glo_bb_complete_week)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "777" + encodedStar + "22" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Places no call and needs no permission. It passes 0 and a string to the hosting
                // CodeActionListener.
                if (name.equals(context.getString(R.string.glo_please_call_back))) {
                    ((CodeActionListener) getContext()).showGloNumberDialog(0, context.getString(R.string.request_call));
                }
                // Like the branch above, but with 1 and the share text.
                if (name.equals(context.getString(R.string.glo_share_data))) {
                    ((CodeActionListener) getContext()).showGloNumberDialog(1, context.getString(R.string.glo_share_data_text));
                }
                // Sits after the two dialog branches. Those never return, so a name that matched a
                // dialog branch is still compared here.
                if (name.equals(context.getString(R.string.glo_facebook)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Gives "tel:*206%23".
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "206" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Unlike the other branches, the toast appears before the permission check, so it
                // shows even when the permission is being requested.
                if (name.equals(context.getString(R.string.glo_alldata_plan))) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    // Nested rather than joined with &&, so the code toast above has already been
                    // shown whatever this returns.
                    if (checkCallPermission()) {
                        try {
                            // A failed permission recheck inside this try returns from onClick,
                            // skipping the remaining 127-family comparisons below.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Gives "tel:*777%23".
                            callIntent.setData(Uri.parse("tel:" + encodedStar + "777" + encodedHash));
                            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            getContext().startActivity(callIntent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
                // The 127 family differs only in the number between the second star and the hash.
                // Here, 14 gives "tel:*127*14%23".
                if (name.equals(context.getString(R.string.glo_50nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // Example trace: encodedStar "*" + "127" + "*" + "14" + encodedHash "%23"
                        // gives "tel:*127*14%23".
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "14" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*51%23".
                if (name.equals(context.getString(R.string.glo_100nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "51" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*56%23".
                if (name.equals(context.getString(R.string.glo_200nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "56" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*57%23".
                if (name.equals(context.getString(R.string.glo_500nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "57" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*53%23". The trailing numbers in this family do not rise with the
                // amount in the resource name, so each must be read from its own line.
                if (name.equals(context.getString(R.string.glo_1000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "53" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*55%23".
                if (name.equals(context.getString(R.string.glo_2000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "55" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*58%23".
                if (name.equals(context.getString(R.string.glo_2500nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "58" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*54%23".
                if (name.equals(context.getString(R.string.glo_3000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "54" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*59%23".
                if (name.equals(context.getString(R.string.glo_4000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "59" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // The last number here is a single digit, 2, giving "tel:*127*2%23".
                if (name.equals(context.getString(R.string.glo_5000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "2" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Another single-digit suffix, giving "tel:*127*1%23".
                if (name.equals(context.getString(R.string.glo_8000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "1" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*11%23".
                if (name.equals(context.getString(R.string.glo_10000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "11" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*12%23".
                if (name.equals(context.getString(R.string.glo_15000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "12" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*13%23".
                if (name.equals(context.getString(R.string.glo_18000nira)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "13" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*61%23".
                if (name.equals(context.getString(R.string.glo_n500nira_weekend)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "61" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*60%23".
                if (name.equals(context.getString(R.string.glo_n200nira_night_plan)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "60" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*5%23".
                if (name.equals(context.getString(R.string.glo_g100)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "5" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*4%23".
                if (name.equals(context.getString(R.string.glo_g300)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "4" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // Gives "tel:*127*7%23".
                if (name.equals(context.getString(R.string.glo_gleisure)) && checkCallPermission()) {
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "7" + encodedHash));
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                // This is the last branch, so there are no later branches for an early return to
                // skip.
                if (name.equals(context.getString(R.string.glo_gwork)) && checkCallPermission()) {
                    // Gives "tel:*127*6%23". The toast still shows the entry's own code text.
                    Toast.makeText(getContext(), dialCode.getCodeValue(), Toast.LENGTH_SHORT).show();
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + encodedStar + "127" + encodedStar + "6" + encodedHash));
                        // The test is inverted compared with the other branches, but the effect is
                        // the same: startActivity runs only when the permission is granted.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            getContext().startActivity(callIntent);
                        }
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });
        // A recycled row is returned as the same object that was passed in.
        return row;
    }
}

package app.airtel.codes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
    public CodeFilter filter;
    int layoutResId;
    /**
     * This is the full, unfiltered list. When the constraint is empty, filtering hands back this
     * exact instance rather than a copy.
     */
    public ArrayList<DialCode> originalItems;
    TextView nameView;
    ArrayList<DialCode> items = new ArrayList<>();
    /**
     * Gives "%23". A raw '#' in a tel: URI would start the fragment and cut the dialled string
     * short.
     */
    private String encodedHash = Uri.encode("#");
    /**
     * Gives "%2A". The star is encoded along with the hash.
     */
    private String encodedStar = Uri.encode("*");
    Context context;

    // Filters the original list by code name, case-insensitively
    private class CodeFilter extends Filter {
        /**
         * Both arguments of the other constructor are ignored. Filtering always reads
         * GloCodeAdapter.this.originalItems.
         */
        private CodeFilter() {
        }

        CodeFilter(GloCodeAdapter adapter, ArrayList<DialCode> list) {
            this();
        }

        @Override // android.widget.Filter
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (constraint != null && constraint.length() > 0) {
                String filterSeq = constraint.toString().toUpperCase();
                ArrayList<DialCode> filteredItems = new ArrayList<>();
                for (int i = 0; i < GloCodeAdapter.this.originalItems.size(); i++) {
                    if (GloCodeAdapter.this.originalItems.get(i).getCodeName().toUpperCase().contains(filterSeq)) {
                        // Each match is rebuilt as a new DialCode. The filtered list therefore
                        // never contains the original objects.
                        filteredItems.add(new DialCode(GloCodeAdapter.this.originalItems.get(i).getCodeDetails(), GloCodeAdapter.this.originalItems.get(i).getCodeName(), GloCodeAdapter.this.originalItems.get(i).getCodeValue(), GloCodeAdapter.this.originalItems.get(i).getIconResId()));
                    }
                }
                results.count = filteredItems.size();
                results.values = filteredItems;
            } else {
                // A null or empty constraint restores the original list instance itself.
                results.count = GloCodeAdapter.this.originalItems.size();
                results.values = GloCodeAdapter.this.originalItems;
            }
            return results;
        }

        @Override // android.widget.Filter
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // The list built above replaces items, even when empty, and getCount/getItem follow
            // it from then on.
            GloCodeAdapter.this.items = (ArrayList) results.values;
            if (results.count == 0) {
                GloCodeAdapter.this.notifyDataSetInvalidated();
                return;
            }
            GloCodeAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * The caller's list becomes items, originalItems and ArrayAdapter's own list all at once.
     * Changing that list outside the adapter changes all three.
     */
    public GloCodeAdapter(Context context, int layoutRes, ArrayList<DialCode> items) {
        super(context, layoutRes, items);
        this.layoutResId = layoutRes;
        this.context = context;
        this.items = items;
        this.originalItems = items;
    }

    /**
     * Delegates to ArrayAdapter, which searches the list given to the constructor. After
     * filtering, the returned index may not match getItem.
     */
    @Override // android.widget.ArrayAdapter
    public int getPosition(DialCode item) {
        return super.getPosition(item);
    }

    // On API 23+ asks for CALL_PHONE when not yet granted and returns false until it is
    public boolean checkCallPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.CALL_PHONE") != 0) {
                // Uses request code 1. The result is delivered to the Activity, not to this
                // adapter.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{"android.permission.CALL_PHONE"}, 1);
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // android.widget.ArrayAdapter
    public int getCount() {
        // Counts items, so after filtering this is the filtered size.
        return this.items.size();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public Filter getFilter() {
        // Created lazily and reused. Every getFilter call returns the same instance.
        if (this.filter == null) {
            this.filter = new CodeFilter(this, null);
        }
        return this.filter;
    }

    @Override // android.widget.ArrayAdapter
    public DialCode getItem(int pos) {
        return this.items.get(pos);
    }

    @Override // android.widget.ArrayAdapter
    public long getItemId(int pos) {
        // Returns the index of the first element equal to the item at pos. Equal elements
        // therefore share the lower index as their id.
        return this.items.indexOf(getItem(pos));
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        DialCode currentItem = getItem(position);
        // A fresh row is a LinearLayout with layoutResId inflated into it and attached. A recycled
        // convertView is cast back to LinearLayout, so it must be a row produced here.
        if (convertView == null) {
            row = new LinearLayout(getContext());
            ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(this.layoutResId, (ViewGroup) row, true);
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
        this.dialButton = (ImageView) row.findViewById(R.id.glo_code_dial_button);
        this.dialButton.setImageResource(currentItem.getIconResId());
        // The position is stored as a tag, but the listener uses the captured position instead.
        this.dialButton.setTag(Integer.valueOf(position));
        this.dialButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The item is looked up again when the click happens. It reflects items as they
                // are then, not the item bound above.
                DialCode dialCode = GloCodeAdapter.this.getItem(position);
                String item = dialCode.getCodeName();
                // Each name is compared in turn with no else. Because of &&, checkCallPermission
                // runs only for a matching entry, so non-matching names never trigger a permission
                // request.
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_check_credit)) && GloCodeAdapter.this.checkCallPermission()) {
                    // The toast shows the DialCode's code text. The number actually dialled is the
                    // literal built below, so changing one does not change the other.
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    // An ActivityNotFoundException is swallowed, and the remaining branches are
                    // still tested.
                    try {
                        Intent callIntent = new Intent("android.intent.action.CALL");
                        // Example: "tel:" + "%23" + "124" + "%23" gives "tel:%23124%23".
                        callIntent.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedHash + "124" + GloCodeAdapter.this.encodedHash));
                        // A second permission check runs right before startActivity. A denied
                        // result returns from onClick, which skips every later branch as well.
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_borrow_airtime)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent2 = new Intent("android.intent.action.CALL");
                        // Gives "tel:%2A321%23".
                        callIntent2.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "321" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent2);
                    } catch (ActivityNotFoundException e2) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_call_customer_care)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent3 = new Intent("android.intent.action.CALL");
                        // Only digits here, so no encoding is needed.
                        callIntent3.setData(Uri.parse("tel:121"));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent3);
                    } catch (ActivityNotFoundException e3) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_data_balance)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent4 = new Intent("android.intent.action.CALL");
                        // Gives "tel:%2A127%2A0%23".
                        callIntent4.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "0" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent4);
                    } catch (ActivityNotFoundException e4) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_Know_my_number)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent5 = new Intent("android.intent.action.CALL");
                        // Gives "tel:%2A135%2A8%23".
                        callIntent5.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "135" + GloCodeAdapter.this.encodedStar + "8" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent5);
                    } catch (ActivityNotFoundException e5) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_bb_complete_month)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent6 = new Intent("android.intent.action.CALL");
                        // Gives "tel:%2A777%2A21%23". The week variant below differs only in the
                        // last number, 22.
                        callIntent6.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "777" + GloCodeAdapter.this.encodedStar + "21" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent6);
                    } catch (ActivityNotFoundException e6) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_bb_complete_week)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent7 = new Intent("android.intent.action.CALL");
                        callIntent7.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "777" + GloCodeAdapter.this.encodedStar + "22" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent7);
                    } catch (ActivityNotFoundException e7) {
                    }
                }
                // Places no call and needs no permission. It passes 0 and a string to the hosting
                // CodeActionListener.
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_please_call_back))) {
                    ((CodeActionListener) GloCodeAdapter.this.getContext()).showGloNumberDialog(0, GloCodeAdapter.this.context.getString(R.string.request_call));
                }
                // Like the branch above, but with 1 and the share text.
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_share_data))) {
                    ((CodeActionListener) GloCodeAdapter.this.getContext()).showGloNumberDialog(1, GloCodeAdapter.this.context.getString(R.string.glo_share_data_text));
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_facebook)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent8 = new Intent("android.intent.action.CALL");
                        // Gives "tel:%2A206%23".
                        callIntent8.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "206" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent8);
                    } catch (ActivityNotFoundException e8) {
                    }
                }
                // Unlike the other branches, the toast appears before the permission check, so it
                // shows even when the permission is being requested.
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_alldata_plan))) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    if (GloCodeAdapter.this.checkCallPermission()) {
                        try {
                            Intent callIntent9 = new Intent("android.intent.action.CALL");
                            // Gives "tel:%2A777%23".
                            callIntent9.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "777" + GloCodeAdapter.this.encodedHash));
                            if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                                return;
                            }
                            GloCodeAdapter.this.getContext().startActivity(callIntent9);
                        } catch (ActivityNotFoundException e9) {
                        }
                    }
                }
                // The 127 family differs only in the number between the second star and the hash.
                // Here, 14 gives "tel:%2A127%2A14%23".
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_50nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent10 = new Intent("android.intent.action.CALL");
                        callIntent10.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "14" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent10);
                    } catch (ActivityNotFoundException e10) {
                    }
                }
                // Gives "tel:%2A127%2A51%23".
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_100nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent11 = new Intent("android.intent.action.CALL");
                        callIntent11.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "51" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent11);
                    } catch (ActivityNotFoundException e11) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_200nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent12 = new Intent("android.intent.action.CALL");
                        callIntent12.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "56" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent12);
                    } catch (ActivityNotFoundException e12) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_500nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent13 = new Intent("android.intent.action.CALL");
                        callIntent13.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "57" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent13);
                    } catch (ActivityNotFoundException e13) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_1000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent14 = new Intent("android.intent.action.CALL");
                        callIntent14.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "53" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent14);
                    } catch (ActivityNotFoundException e14) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_2000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent15 = new Intent("android.intent.action.CALL");
                        callIntent15.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "55" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent15);
                    } catch (ActivityNotFoundException e15) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_2500nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent16 = new Intent("android.intent.action.CALL");
                        callIntent16.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "58" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent16);
                    } catch (ActivityNotFoundException e16) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_3000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent17 = new Intent("android.intent.action.CALL");
                        callIntent17.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "54" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent17);
                    } catch (ActivityNotFoundException e17) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_4000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent18 = new Intent("android.intent.action.CALL");
                        callIntent18.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "59" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent18);
                    } catch (ActivityNotFoundException e18) {
                    }
                }
                // The last number here is a single digit, 2, giving "tel:%2A127%2A2%23".
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_5000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent19 = new Intent("android.intent.action.CALL");
                        callIntent19.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "2" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent19);
                    } catch (ActivityNotFoundException e19) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_8000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent20 = new Intent("android.intent.action.CALL");
                        callIntent20.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "1" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent20);
                    } catch (ActivityNotFoundException e20) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_10000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent21 = new Intent("android.intent.action.CALL");
                        callIntent21.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "11" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent21);
                    } catch (ActivityNotFoundException e21) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_15000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent22 = new Intent("android.intent.action.CALL");
                        callIntent22.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "12" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent22);
                    } catch (ActivityNotFoundException e22) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_18000nira)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent23 = new Intent("android.intent.action.CALL");
                        callIntent23.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "13" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent23);
                    } catch (ActivityNotFoundException e23) {
                    }
                }
                // Gives "tel:%2A127%2A61%23".
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_n500nira_weekend)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent24 = new Intent("android.intent.action.CALL");
                        callIntent24.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "61" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent24);
                    } catch (ActivityNotFoundException e24) {
                    }
                }
                // Gives "tel:%2A127%2A60%23".
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_n200nira_night_plan)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent25 = new Intent("android.intent.action.CALL");
                        callIntent25.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "60" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent25);
                    } catch (ActivityNotFoundException e25) {
                    }
                }
                // Gives "tel:%2A127%2A5%23".
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_g100)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent26 = new Intent("android.intent.action.CALL");
                        callIntent26.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "5" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent26);
                    } catch (ActivityNotFoundException e26) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_g300)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent27 = new Intent("android.intent.action.CALL");
                        callIntent27.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "4" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent27);
                    } catch (ActivityNotFoundException e27) {
                    }
                }
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_gleisure)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent28 = new Intent("android.intent.action.CALL");
                        callIntent28.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "7" + GloCodeAdapter.this.encodedHash));
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") != 0) {
                            return;
                        }
                        GloCodeAdapter.this.getContext().startActivity(callIntent28);
                    } catch (ActivityNotFoundException e28) {
                    }
                }
                // This is the last branch, so there are no later branches for an early return to
                // skip.
                if (item.equals(GloCodeAdapter.this.context.getString(R.string.glo_gwork)) && GloCodeAdapter.this.checkCallPermission()) {
                    Toast.makeText(GloCodeAdapter.this.getContext(), dialCode.getCodeValue(), 0).show();
                    try {
                        Intent callIntent29 = new Intent("android.intent.action.CALL");
                        callIntent29.setData(Uri.parse("tel:" + GloCodeAdapter.this.encodedStar + "127" + GloCodeAdapter.this.encodedStar + "6" + GloCodeAdapter.this.encodedHash));
                        // The test is inverted compared with the other branches, but the effect is
                        // the same: startActivity runs only when the permission is granted.
                        if (ContextCompat.checkSelfPermission(GloCodeAdapter.this.getContext(), "android.permission.CALL_PHONE") == 0) {
                            GloCodeAdapter.this.getContext().startActivity(callIntent29);
                        }
                    } catch (ActivityNotFoundException e29) {
                    }
                }
            }
        });
        // A recycled row is returned as the same object that was passed in.
        return row;
    }
}

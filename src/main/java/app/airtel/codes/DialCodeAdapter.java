/*
 * Binds a list of dial-code items to rows that show a name, details, a code value and a dial icon,
 * and turns a tap on the icon into a phone call, an amount dialog or a callback to the hosting
 * screen. Two lists are kept: allItems holds every item, and items is what getCount, getItem and
 * getView read. The CodeFilter matches names against allItems and publishes its result into items.
 * On each tap the item's name is compared with string resources, and each matching branch asks for
 * CALL_PHONE through checkCallPermission and then starts ACTION_CALL with a tel: URI built from
 * literal segments joined by the encoded star and ending in the encoded hash. The hosting context
 * must be an Activity, and for one branch it must also implement CodeActionListener, because both
 * casts are made on getContext().
 */
package app.airtel.codes;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garbedor.naijanetworkcodes.R;

import app.ussd.codes.models.DialCodeItem;
import app.codes.callbacks.CodeActionListener;

import java.util.ArrayList;

public class DialCodeAdapter extends ArrayAdapter<DialCodeItem>
{
	/**
	 * Layout resource inflated into each new row. Its views must carry the ids that getView looks
	 * up, or findViewById returns null and the setText calls throw.
	 */
	int itemLayout;
	/**
	 * Kept for the getString lookups in the click handler. It is the same object passed to super,
	 * so it matches getContext().
	 */
	Context context;

	//Array list to hold search results
	ArrayList<DialCodeItem> items = new ArrayList<DialCodeItem>();

	//Array list to hold all items for searching
	public ArrayList<DialCodeItem> allItems;

	//Filter for dial code
	public CodeFilter filter;

	//Views
	TextView nameText;
	/**
	 * These view fields are overwritten on every getView call, so after a bind they point at the
	 * last row bound, not at any particular row.
	 */
	TextView detailsText;
	TextView codeText;
	ImageView dialButton;

	//URI-encoded strings for # and * in dial codes
	private String encodedHash;
	/**
	 * Both encodings are computed once in the constructor and reused in every dial URI. A raw '#'
	 * in a URI would start the fragment and cut the dialled number short.
	 */
	private String encodedStar;

	/**
	 * Written only by the borrow dialog's OK handler and read right after. It keeps the last
	 * entered value between dialogs.
	 */
	private String amount;

	/**
	 * items, allItems and the list ArrayAdapter holds all start as the same list object, so until
	 * a filter result is published they share one set of entries.
	 */
	public DialCodeAdapter(Context context, int itemLayout, ArrayList<DialCodeItem> arrayList) 
	{
		super(context, itemLayout, arrayList);
		this.itemLayout = itemLayout;
		this.context = context;
		this.allItems = arrayList;
		this.items = arrayList;
		encodedHash = Uri.encode("#");
		encodedStar = Uri.encode("*");
	}

	/**
	 * Defers to ArrayAdapter, which searches the list given to the constructor, not items. After a
	 * filter, the result is an index into the full list and may not match a position shown on
	 * screen.
	 */
	@Override
	public int getPosition(DialCodeItem item) {
		return super.getPosition(item);
	}

	/**
	 * The cast needs getContext() to be an Activity, or a ClassCastException is thrown. The grant
	 * result is delivered to that Activity under request code 1, not to this method. After a
	 * false, the calling branch skips the call, and the user must tap again once permission is
	 * granted.
	 */
	public boolean checkCallPermission(){
		// Below API 23 this returns true without the check. From 23 on, any result other than
		// PERMISSION_GRANTED leads to a permission request.
		if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(getContext(),
				Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions((Activity) getContext(),
					new String[]{Manifest.permission.CALL_PHONE}, 1);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Counts items, the filtered view, rather than the adapter's base list. This is how a
	 * published filter result changes what the list shows.
	 */
	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Filter getFilter() 
	{
		// The filter is created on first use and the same instance is returned after that.
		if (filter == null)
			filter = new CodeFilter();

		return filter;
	}

	@Override
	public DialCodeItem getItem(int position) 
	{
		// Reads from items, so a position always refers to the current filtered list, and it
		// throws if the position is outside it.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The id is the index that indexOf finds for the item at this position. This equals the
		// position unless an earlier entry compares equal to it.
		return items.indexOf(getItem(position));
	}

	/**
	 * A row is either built fresh or recycled from convertView, then filled from the item and
	 * given a new click listener on its dial icon. The listener is replaced on each bind, so a
	 * recycled row never keeps the action of the item it showed before.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		//Item view layout
		LinearLayout itemView;

		//Get the current item
		DialCodeItem currentItem = getItem(position);

		//Construct item view
		if (convertView == null) 
		{
			//Create item view
			itemView = new LinearLayout(getContext());

			// Inflate xml resource layout
			LayoutInflater inflater = (LayoutInflater) getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// With attachToRoot set to true, the inflated layout becomes a child of the new
			// LinearLayout wrapper, and that wrapper is what gets returned. This is why the later
			// cast of convertView to LinearLayout holds for rows this adapter built.
			inflater.inflate(itemLayout, itemView, true);
		} 
		else
			itemView = (LinearLayout) convertView;

		//Initialise views
		nameText = (TextView) itemView.findViewById(R.id.etisalat_code_name);
		// Each lookup searches inside the wrapper. All three views must exist in itemLayout.
		codeText = (TextView) itemView.findViewById(R.id.etisalat_code);
		detailsText = (TextView) itemView.findViewById(R.id.etisalat_code_name_details);

		//Fill views with information
		detailsText.setText(currentItem.getCodeDetails());
		nameText.setText(currentItem.getCodeName());
		codeText.setText(currentItem.getCodeValue());

		// The icon shown on the button comes from the item itself, so each row can show its own
		// dial icon.
		dialButton = (ImageView) itemView.findViewById(R.id.etisalat_code_dial_button);
		dialButton.setImageResource(currentItem.getIconResId());
		dialButton.setTag(position);
		// The listener captures the final position, not the item. The item is looked up again when
		// the click happens.
		dialButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This reads items at click time, so the action follows whatever list is current
				// when the icon is tapped.
				DialCodeItem currentItem = getItem(position);
				// The action is picked by comparing the code name with string resources. The ifs
				// are independent rather than else-if, so every one is tested on each click.
				final String codeName = currentItem.getCodeName();

				// For this branch and the dial branches below it, the toast shows getCodeValue(),
				// but the number actually dialled is built from literals in the branch and does
				// not come from the item.
				if(codeName.equals(context.getString(R.string.eti_borrow_credit_eligable))){

					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							// The URI here is "tel:" + encoded star + "665" + encoded star + "3" +
							// encoded hash. The star and hash are inserted through the precomputed
							// fields.
							intent.setData(Uri.parse("tel:"+encodedStar+"665"+encodedStar+"3"+encodedHash));
							// The check is repeated just before starting the call. When the
							// permission is not granted, nothing happens and no message is shown.
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				// This branch asks for an amount in a dialog instead of dialling at once. Its OK
				// makes the checkCallPermission call.
				if(codeName.equals(context.getString(R.string.eti_borrow_credit))){
					LayoutInflater layoutInflater = LayoutInflater.from(getContext());
					// The prompt layout is inflated with no parent, and the builder then attaches
					// it to the dialog.
					View promptView = layoutInflater.inflate(R.layout.etisalat_borrow_airtime_layout, null);
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
					alertDialogBuilder.setView(promptView);

					// The amount field must exist in the prompt layout with this id, or reading
					// its text throws.
					final EditText amountInput = (EditText) promptView.findViewById(R.id.etiBorrow);

					alertDialogBuilder.setTitle("9mobile: Borrow airtime");
					// With cancelable off, the back key and taps outside the dialog do not close
					// it. Only the two buttons do.
					alertDialogBuilder.setCancelable(false);
					alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// Surrounding whitespace is removed before the check, so input made
							// only of spaces counts as empty.
							amount = amountInput.getText().toString().trim();
							// On empty input the toast is shown near the top of the screen, and
							// the positive button still closes the dialog, so the user has to tap
							// the row again.
							if (TextUtils.isEmpty(amount)) {
								Toast toast = Toast.makeText(getContext(), "An amount is required!", Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.TOP, 20, 30);
								toast.show();
							} else {
								try {
									Intent intent = new Intent(Intent.ACTION_CALL);
									// The typed amount goes into the URI as it is, without
									// Uri.encode. For example, an amount of 100 gives "tel:" +
									// encoded star + "665" + encoded star + "100" + encoded hash.
									intent.setData(Uri.parse("tel:" + encodedStar + "665" + encodedStar + amount + encodedHash));
									// Here checkCallPermission is the only check. When it returns
									// false it has just asked for permission, and this entered
									// amount is not dialled.
									if (checkCallPermission()) {
										getContext().startActivity(intent);
									}
								} catch (ActivityNotFoundException e) {
								}
							}
						}
					});
					alertDialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// cancel() closes the dialog, and the amount field is left as it was.
							dialog.cancel();
						}
					});
					AlertDialog alertD = alertDialogBuilder.create();
					alertD.show();
				}

				// This branch dials a plain digit string with no star or hash parts.
				if(codeName.equals(context.getString(R.string.eti_customer_care))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+"200"));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_check_credit))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"232"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_data_balance))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"228"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				// Unlike the other dial branches, the toast comes before the permission check, so
				// it appears even when the call is then skipped.
				if(codeName.equals(context.getString(R.string.eti_you_and_me))){
					Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
					if(checkCallPermission()){
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"244"+encodedStar+"2"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				// No permission check is made and nothing is dialled here. The cast requires the
				// hosting context to implement CodeActionListener, or a ClassCastException is
				// thrown. The 0 and the name are passed on as they are.
				if(codeName.equals(context.getString(R.string.eti_register_youandme_num))){
					((CodeActionListener)getContext()).showEtisalatNumberDialog(0, context.getString(R.string.eti_register_youandme_num));
				}

				if(codeName.equals(context.getString(R.string.eti_250real_bonus))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"611"+encodedStar+"1"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				// The branches from here on share one shape: permission check, toast, a URI of
				// three segments each preceded by the encoded star and ending with the encoded
				// hash, a second permission check, then the call. Here the segments 229, 3 and 8
				// give "tel:" + star + "229" + star + "3" + star + "8" + hash.
				if(codeName.equals(context.getString(R.string.eti_n50_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"3"+encodedStar+"8"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n100_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"3"+encodedStar+"1"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n150_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							// Each segment is a separate string literal, so a two-digit segment
							// such as "10" is passed whole between the stars.
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"10"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_1gb_night))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"3"+encodedStar+"11"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n500_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"12"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n27500_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"5"+encodedStar+"1"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n55000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"5"+encodedStar+"2"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n84992_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"4"+encodedStar+"5"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n11000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"5"+encodedStar+"3"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n1000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"3"+encodedStar+"12"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n2000_data_plan_evening))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"3"+encodedStar+"13"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n1000_1gb_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"7"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n1200_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"25"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n2000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"8"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n3000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"35"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n4000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"36"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n8000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"2"+encodedStar+"5"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}


				if(codeName.equals(context.getString(R.string.eti_n10000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"4"+encodedStar+"1"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n18000_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"4"+encodedStar+"3"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				// Same three-segment shape, but with "343" as the first segment instead of "229".
				if(codeName.equals(context.getString(R.string.eti_n50_whatsapp_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"343"+encodedStar+"5"+encodedStar+"5"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n150_whatsapp_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"343"+encodedStar+"5"+encodedStar+"6"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n400_whatsapp_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"343"+encodedStar+"5"+encodedStar+"7"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n100_facebook))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"343"+encodedStar+"6"+encodedStar+"7"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n300_facebook))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"343"+encodedStar+"6"+encodedStar+"8"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				if(codeName.equals(context.getString(R.string.eti_n700_facebook))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"343"+encodedStar+"6"+encodedStar+"9"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

				// This is the last name compared. A name that matches none of the resources makes
				// the tap do nothing.
				if(codeName.equals(context.getString(R.string.eti_video_data_plan))){
					if(checkCallPermission()){
						Toast.makeText(getContext(), currentItem.getCodeValue(), Toast.LENGTH_SHORT).show();
						try {
							Intent intent = new Intent(Intent.ACTION_CALL);
							intent.setData(Uri.parse("tel:"+encodedStar+"229"+encodedStar+"3"+encodedStar+"5"+encodedHash));
							if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
								getContext().startActivity(intent);
							}
						}
						catch(ActivityNotFoundException e) {
						}
					}}

			}
		});
		return itemView;
	}

	//Class to filter dial code items
	private class CodeFilter extends Filter 
	{

		/**
		 * Matching is on the code name only and ignores case, because both sides are
		 * upper-cased with the default locale.
		 */
		@Override
		public FilterResults performFiltering(CharSequence constraint) 
		{
			//Create new results
			FilterResults filterResults = new FilterResults();

			//Check the constraint validity
			if (constraint != null && constraint.length() > 0) 
			{
				//Set constraint to upper case
				constraint = constraint.toString().toUpperCase();

				//New array list to hold results
				final ArrayList<DialCodeItem> filteredItems = new ArrayList<DialCodeItem>();

				// allItems is read here without a lock. Filter runs performFiltering on a worker
				// thread, so changes made to that list from other threads during filtering are not
				// coordinated with this loop.
				for (int i=0; i < allItems.size(); i++) {
					// This is a substring match on the name only. For example, "data" becomes
					// "DATA" and matches any name whose upper-cased form contains DATA; details
					// and code values are never searched.
					if (allItems.get(i).getCodeName().toUpperCase().contains(constraint))
						filteredItems.add(new DialCodeItem(allItems.get(i).getCodeDetails(), allItems.get(i).getCodeName(), allItems.get(i).getCodeValue(), allItems.get(i).getIconResId()));
				}

				//Set results
				filterResults.count = filteredItems.size();
				// Matches are new DialCodeItem objects built from the same four fields, so a
				// filtered list holds copies rather than the objects in allItems.
				filterResults.values = filteredItems;
			}
			else 
			{
				//Set results
				filterResults.count = allItems.size();
				// A null or empty constraint hands back allItems itself, so after clearing a
				// search, items and allItems are again the same list object.
				filterResults.values = allItems;
			}

			return filterResults;
		}

		@Override
		public void publishResults(CharSequence constraint,
									  FilterResults results) 
		{
			// Every result replaces items, so when nothing matches getCount is 0. The cast holds
			// because performFiltering only ever stores an ArrayList of DialCodeItem in values.
			items = (ArrayList<DialCodeItem>) results.values;
			// Filter calls this on the main thread. For example, with 30 items, a search with no
			// matches gives a count of 0 and invalidates the data set. Clearing the search then
			// gives a count of 30 and a normal change notification.
			if (results.count == 0)
				notifyDataSetInvalidated();
			else 
			{
				// A change notification makes the list request rows again, so getView rebinds each
				// visible row and its listener from the new items.
				notifyDataSetChanged();
			}
		}

	}
}

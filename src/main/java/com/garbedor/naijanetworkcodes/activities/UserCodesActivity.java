/*
 * Lists the user's saved codes from CodeDatabase and lets the user add, edit, dial, share and
 * delete them. onCreate loads every row and binds it to added_code_list_item rows through a
 * SimpleAdapter. It attaches a row tap that opens the edit dialog, and a per-row popup menu with
 * dial, edit, delete and share actions. The add and edit dialogs check the name and code fields,
 * write through their own CodeDatabase instance, and then call recreate(), which reruns onCreate
 * so the list reloads from the table. The spinner listeners and the save handlers share the
 * selectedBrand field, so a save stores the brand the dialog's spinner last reported.
 */
package com.garbedor.naijanetworkcodes.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.codes.database.CodeDatabase;

import com.garbedor.naijanetworkcodes.R;

import java.util.ArrayList;
import java.util.HashMap;

public class UserCodesActivity extends ListActivity {

    /**
     * Built at field initialisation with the activity as context; the list and popup actions use
     * it, while each dialog builds its own instance.
     */
    CodeDatabase codeDatabase = new CodeDatabase(this);
    ListView listView;
    LinearLayout itemLayout;
    /**
     * These view fields are reassigned on each tap or bind and hold whichever row was touched
     * last; each handler reads them right after assigning them.
     */
    TextView codeValueView, codeIdView, codeNameView, brandNameView;
    /**
     * Brand reported by the open dialog's spinner listener and read when that dialog saves.
     */
    String selectedBrand;

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_code_layout);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        listView = (ListView) findViewById(android.R.id.list);
        // ListActivity is not an AppCompat activity, so a delegate is created here to install the
        // layout's Toolbar as a support action bar.
        AppCompatDelegate appCompatDelegate = AppCompatDelegate.create(this, new AppCompatCallback() {
            @Override
            public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
                return null;
            }

            @Override
            public void onSupportActionModeStarted(ActionMode mode) {
            }

            @Override
            public void onSupportActionModeFinished(ActionMode mode) {
            }
        });
        // The delegate needs its own onCreate call before it can take an action bar.
        appCompatDelegate.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.user_codes_toolbar);
        if (appCompatDelegate.getSupportActionBar() != null) {
            appCompatDelegate.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After this installs the toolbar, the action bar is used without a null check.
        appCompatDelegate.setSupportActionBar(toolbar);
        appCompatDelegate.getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        // Rows come back ordered by brand, and that order becomes the list order.
        ArrayList<HashMap<String, String>> userCodes = codeDatabase.getAllCodes();
        listView.setTextFilterEnabled(false);

        // With no saved codes nothing is bound, so the list gets neither an adapter nor a tap
        // listener.
        if (userCodes.size() != 0) {

            // A row tap reads the id and brand from the row's bound text views rather than from
            // the data list, and opens the edit dialog for them.
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> listView, View v, int position, long id) {
                    codeIdView = (TextView) v.findViewById(R.id.user_code_id_tv);
                    codeValueView = (TextView) v.findViewById(R.id.user_code_value_tv);
                    codeNameView = (TextView) v.findViewById(R.id.user_code_name_tv);
                    brandNameView = (TextView) v.findViewById(R.id.brand_name_tv);
                    String codeId = codeIdView.getText().toString();
                    String brand = brandNameView.getText().toString();
                    showEditCodeDialog(codeId, brand);
                }
            });

            // The from keys and to ids pair up by position, e.g. each map's userCodeId text goes
            // into user_code_id_tv, which the click handlers later read back as the row's id.
            ListAdapter adapter = new SimpleAdapter(UserCodesActivity.this, userCodes, R.layout.added_code_list_item,
                    new String[]{"userCodeId", "codeName", "codeValue", "brandName"},
                    new int[]{R.id.user_code_id_tv, R.id.user_code_name_tv, R.id.user_code_value_tv, R.id.brand_name_tv}) {
                @Override
                public View getView(final int position, View convertView, final ViewGroup parent) {
                    // itemLayout is this row's own layout, so the menu actions below read the row
                    // whose icon was tapped.
                    final LinearLayout itemLayout;
                    // A recycled row is reused as it is; a new one wraps the inflated item layout
                    // in a LinearLayout.
                    if (convertView == null) {
                        itemLayout = new LinearLayout(getApplication());
                        LayoutInflater layoutInflater = (LayoutInflater) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layoutInflater.inflate(R.layout.added_code_list_item, itemLayout, true);
                    } else {
                        itemLayout = (LinearLayout) convertView;
                    }
                    codeValueView = (TextView) itemLayout.findViewById(R.id.user_code_value_tv);
                    final ImageView moreOptionsMenu = (ImageView) itemLayout.findViewById(R.id.more_option_icon);
                    // A new listener replaces the old one each time the row is bound, so a
                    // recycled row's menu acts on that row's current data.
                    moreOptionsMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moreOptionsMenu.setTag(position);
                            PopupMenu popUpMenu = new PopupMenu(UserCodesActivity.this, moreOptionsMenu);
                            MenuInflater inflater = popUpMenu.getMenuInflater();
                            inflater.inflate(R.menu.mtn_popup_menu, popUpMenu.getMenu());
                            popUpMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // The id is read from the row when the item is chosen, and the
                                    // code is fetched fresh from the database, so the dial uses
                                    // the stored value.
                                    if (item.getItemId() == R.id.mtn_popup_dial) {
                                        codeIdView = (TextView) itemLayout.findViewById(R.id.user_code_id_tv);
                                        String codeId = codeIdView.getText().toString();
                                        String number = codeDatabase.getCodeValue(codeId);
                                        try {
                                            Intent implicitIntent = new Intent(Intent.ACTION_DIAL);
                                            // Uri.encode escapes characters such as # that would
                                            // otherwise cut the tel URI short, e.g. *123# becomes
                                            // tel:*123%23; ACTION_DIAL only fills in the dialer,
                                            // so the user still places the call.
                                            implicitIntent.setData(Uri.parse("tel:" + Uri.encode(number)));
                                            ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE);
                                            startActivity(implicitIntent);
                                        } catch (ActivityNotFoundException anfe) {
                                            Log.d("UserCodesActivity", "onMenuItemClick: Error Occoure " + anfe.getMessage());
                                        }
                                    } else if (item.getItemId() == R.id.mtn_pop_edit) {
                                        codeIdView = (TextView) itemLayout.findViewById(R.id.user_code_id_tv);
                                        String codeId = codeIdView.getText().toString();
                                        brandNameView = (TextView) itemLayout.findViewById(R.id.brand_name_tv);
                                        String brand = brandNameView.getText().toString();
                                        showEditCodeDialog(codeId, brand);
                                    } else if (item.getItemId() == R.id.mtn_pop_delete) {
                                        codeIdView = (TextView) itemLayout.findViewById(R.id.user_code_id_tv);
                                        String codeId = codeIdView.getText().toString();
                                        // Deletes without confirmation; recreate() then rebuilds
                                        // the list without the row.
                                        codeDatabase.deleteCode(codeId);
                                        recreate();
                                    } else if (item.getItemId() == R.id.mtn_pop_share) {
                                        TextView codeIdText = (TextView) itemLayout.findViewById(R.id.user_code_id_tv);
                                        String codeId = codeIdText.getText().toString();
                                        String number = codeDatabase.getCodeValue(codeId);
                                        // name stays null if the lookup throws, and is then joined
                                        // into the shared text as the word null.
                                        String name = null;
                                        try {
                                            name = codeDatabase.getCodeName(codeId);
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                        Intent implicitIntent = new Intent();
                                        implicitIntent.setAction(Intent.ACTION_SEND);
                                        // The shared text embeds the code, its name and a store
                                        // link built from this app's package name.
                                        implicitIntent.putExtra(Intent.EXTRA_TEXT, "Hello I am " +
                                                "using the code:" + number +
                                                " for " + name + ". You can get more from this App: " +
                                                "https://play.google.com/store/apps/details?id=" + getPackageName());
                                        implicitIntent.setType("text/plain");
                                        startActivity(implicitIntent);
                                    }
                                    // Returning false reports the menu click as not consumed.
                                    return false;
                                }
                            });
                            popUpMenu.show();
                        }
                    });
                    // Passing itemLayout as convertView makes SimpleAdapter bind this position's
                    // values into it and return it instead of inflating another view.
                    return super.getView(position, itemLayout, parent);
                }
            };

            setListAdapter(adapter);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_code_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

//noinspection SimplifiableIfStatement
        if (id == R.id.action_add_code) {
            // Opens the add dialog and consumes the click.
            showAddCodeDialog();
            return true;
        }
        // Home is reported as handled but does no navigation.
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a dialog with no title bar and a transparent window background; requestWindowFeature
     * runs before setContentView because a window feature must be requested before content is
     * added.
     */
    private void showAddCodeDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.add_code_dialog_layout);
        TextView saveCode = (TextView) dialog.findViewById(R.id.ok_button);
        final EditText codeName = (EditText) dialog.findViewById(R.id.mCodeName);
        final EditText codeValue = (EditText) dialog.findViewById(R.id.mCodeValue);
        // A separate database helper built from the application context.
        final CodeDatabase codeDatabase = new CodeDatabase(getApplicationContext());
        Spinner codeBrand = (Spinner) dialog.findViewById(R.id.spinner);
        // The first entry in this array is the spinner's initial selection.
        String[] items = {"Glo", "MTN", "9mobile", "Airtel"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(UserCodesActivity.this, android.R.layout.simple_spinner_dropdown_item, items);
        codeBrand.setAdapter(adapter);
        codeBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinnerView, View v, int position, long id) {
                selectedBrand = spinnerView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        saveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeVal = codeValue.getText().toString().trim();
                String codeNam = codeName.getText().toString().trim();
                // The name is checked before the code, so with both blank only the name warning
                // shows; inputs are trimmed, so whitespace alone counts as blank.
                if (TextUtils.isEmpty(codeNam)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Code name is required!", Toast.LENGTH_SHORT);
                    // Pins the toast to the top of the screen, offset 20 pixels across and 30
                    // down.
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(codeVal)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Code is required!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                } else {
                    HashMap<String, String> values = new HashMap<>();
                    values.put("codeValue", codeVal);
                    values.put("codeName", codeNam);
                    // selectedBrand holds the spinner's last reported choice; if it was never set,
                    // the brand is stored as NULL.
                    values.put("brandName", selectedBrand);

                    codeDatabase.insertCode(values);
                    Toast.makeText(getApplication(),
                            "Code saved successfully!", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // recreate() reruns onCreate so the new row appears in the list in its brand
                    // order.
                    recreate();
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the edit dialog for one row: name and code are filled in from the database, and the
     * buttons update, dial or delete that row by the id passed in.
     */
    private void showEditCodeDialog(final String codeId, final String brandName) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_user_code_layout);
        TextView updateCode = (TextView) dialog.findViewById(R.id.update_button);
        final TextView callService = (TextView) dialog.findViewById(R.id.dial_button);
        ImageView deleteCode = (ImageView) dialog.findViewById(R.id.delete_button);
        final TextView deleteDialogText = (TextView) dialog.findViewById(R.id.textView);
        deleteDialogText.setText(getString(R.string.dialog_text));
        final EditText codeName = (EditText) dialog.findViewById(R.id.mCodeName);
        final EditText codeValue = (EditText) dialog.findViewById(R.id.mCodeValue);
        final CodeDatabase codeDatabase = new CodeDatabase(getApplicationContext());
        Spinner codeBrand = (Spinner) dialog.findViewById(R.id.spinner);
        // The row's current brand comes first, so the spinner opens showing it.
        String[] items = {brandName, "GLo", "MTN", "9mobile", "Airtel"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(UserCodesActivity.this, android.R.layout.simple_spinner_dropdown_item, items);
        codeBrand.setAdapter(adapter);
        codeBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> spinnerView, View v, int position, long id) {
                selectedBrand = spinnerView.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // getCode returns an empty map for an unknown id, and in that case the fields stay blank.
        HashMap<String, String> queryValues = codeDatabase.getCode(codeId);

        if (queryValues.size() != 0) {
            codeName.setText(queryValues.get("codeName"));
            codeValue.setText(queryValues.get("codeValue"));
        }
        updateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String codeVal = codeValue.getText().toString().trim();
                String codeNam = codeName.getText().toString().trim();
                if (TextUtils.isEmpty(codeNam)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Code name is required!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                } else if (TextUtils.isEmpty(codeVal)) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Code is required!", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 20, 30);
                    toast.show();
                } else {
                    HashMap<String, String> values = new HashMap<>();
                    // The id passed in from the tapped row picks which row updateCode rewrites;
                    // all three text columns are replaced.
                    values.put("userCodeId", codeId);
                    values.put("codeValue", codeVal);
                    values.put("codeName", codeNam);
                    values.put("brandName", selectedBrand);

                    codeDatabase.updateCode(values);
                    Toast.makeText(getApplication(),
                            "Code updated successfully!", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    recreate();
                }
            }
        });
        callService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the text now in the code field, edited or not, rather than the stored
                // value.
                String number = codeValue.getText().toString().trim();
                try {
                    Intent implicitIntent = new Intent(Intent.ACTION_DIAL);
                    implicitIntent.setData(Uri.parse("tel:" + Uri.encode(number)));
                    ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CALL_PHONE);
                    startActivity(implicitIntent);
                } catch (ActivityNotFoundException anfe) {
                    Log.d("UserCodesActivity", "onClick: ActivityNotFoundException " + anfe.getMessage());
                }
                // The dialog closes whether or not a dialer was found.
                dialog.dismiss();
            }
        });

        deleteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes at once with no confirmation, then recreate() drops the row from the
                // list.
                codeDatabase.deleteCode(codeId);
                Toast.makeText(getApplication(),
                        "Code deleted successfully!", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                recreate();
            }
        });
        dialog.show();
    }

}

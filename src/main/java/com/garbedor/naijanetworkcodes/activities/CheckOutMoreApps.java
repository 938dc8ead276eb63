/*
 * Shows a screen of buttons, each opening an app-store page through an ACTION_VIEW intent.
 * onCreate inflates the layout and registers the activity itself as the click listener for all six
 * buttons. onClick then picks the target page from the clicked view's id.
 */
package com.garbedor.naijanetworkcodes.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.garbedor.naijanetworkcodes.R;

public class CheckOutMoreApps extends AppCompatActivity implements View.OnClickListener{

    /**
     * Each case builds a fresh view intent for one button; an id with no case does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent implicitIntent;
        switch (view.getId()){
            case  R.id.sss :
                implicitIntent = new Intent(Intent.ACTION_VIEW);
                implicitIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garbedor.sss.AOVXGCYPFYYOVSGUI"));
                startActivity(implicitIntent);
                break;
            case R.id.ssm:
                implicitIntent = new Intent(Intent.ACTION_VIEW);
                implicitIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garbedor.acssm.AOVYPBRXGAZOTFOC"));
                startActivity(implicitIntent);
                break;
            case R.id.bankCodes:
                implicitIntent = new Intent(Intent.ACTION_VIEW);
                // Built from this app's own package name, so this button opens the store page of
                // whichever app is running this screen.
                implicitIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(implicitIntent);
                break;
            case R.id.networkCodes:
                implicitIntent = new Intent(Intent.ACTION_VIEW);
                implicitIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garbedor.naijanetworkcodes"));
                startActivity(implicitIntent);
                break;
            case R.id.dataPlans:
                implicitIntent = new Intent(Intent.ACTION_VIEW);
                implicitIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.garbedor.naijadataplans"));
                startActivity(implicitIntent);
                break;
            // The market scheme opens the publisher search in an installed store app; when no app
            // handles that scheme, startActivity throws ActivityNotFoundException and the same
            // search opens as a web page instead.
            case R.id.allApps:
                try {
                    implicitIntent = new Intent(Intent.ACTION_VIEW);
                    implicitIntent.setData(Uri.parse("market://search?q=pub:Sample Studio"));
                    startActivity(implicitIntent);

                }catch (ActivityNotFoundException bne)
                {
                    implicitIntent = new Intent(Intent.ACTION_VIEW);
                    implicitIntent.setData(Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio"));
                    startActivity(implicitIntent);

                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button ids looked up here must match the cases in onClick; a button left out of this
        // wiring never reaches the switch.
        setContentView(R.layout.activity_check_out_more_apps);
        Button sss = (Button) findViewById(R.id.sss);
        sss.setOnClickListener(this);
        Button ssm= (Button) findViewById(R.id.ssm);
        ssm.setOnClickListener(this);
        Button bankCodes = (Button) findViewById(R.id.bankCodes);
        bankCodes.setOnClickListener(this);
        Button networkCodes = (Button) findViewById(R.id.networkCodes);
        networkCodes.setOnClickListener(this);
        Button dataPlans = (Button) findViewById(R.id.dataPlans);
        dataPlans.setOnClickListener(this);
        Button allApps = (Button) findViewById(R.id.allApps);
        allApps.setOnClickListener(this);

    }
}

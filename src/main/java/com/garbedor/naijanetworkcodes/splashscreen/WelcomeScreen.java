/*
 * Splash screen shown for about two seconds before handing over to MainActivity. On creation it
 * initialises the ads SDK, schedules the daily tip alarm that broadcasts to ShowNotifications, and
 * starts loading an interstitial ad. A background thread waits 2000 ms and launches MainActivity,
 * while a CountDownTimer on the main thread updates a seconds-remaining label over the same span.
 */
package com.garbedor.naijanetworkcodes.splashscreen;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.garbedor.naijanetworkcodes.R;
import com.garbedor.naijanetworkcodes.activities.MainActivity;
import com.garbedor.naijanetworkcodes.notifications.ShowNotifications;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.text.MessageFormat;
import java.util.Calendar;

public class WelcomeScreen extends AppCompatActivity {

    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        final TextView timerText = (TextView) findViewById(R.id.timer);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        scheduleNotification();
        getSharedPreferences("mBankCodePrefs", MODE_PRIVATE);

        // Create the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        Thread logoTimer = new Thread() {
            public void run() {
                try {
                    // An interruption during this sleep lands in the catch below, and MainActivity
                    // is then not started.
                    sleep(2000);
                    Intent intent = new Intent(WelcomeScreen.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing drops the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                } catch (Exception e){
                    System.out.println(e.toString());
                }
            }
        };
        logoTimer.start();
        // Runs alongside logoTimer for the same 2000 ms, ticking every 1000 ms; it only updates
        // the label and does not drive navigation.
        new CountDownTimer(2000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The first tick shows 1999 / 1000 = 1.
                timerText.setText(MessageFormat.format("Seconds remaining: {0}", millisUntilFinished / 1000));
            }

            public void onFinish() {
                timerText.setText(R.string.done);
            }
        }.start();


    }


    // Schedules the daily tip notification at 19:23 if that time has not yet passed today.
    public void scheduleNotification() {
        long time = System.currentTimeMillis();
        Calendar tipTime = Calendar.getInstance();
        // Only hour and minute are set, so the target keeps today's date and the current seconds.
        // At 18:00 the alarm is set for 19:23 today and then repeats daily; at 20:00 nothing is
        // scheduled on this launch.
        tipTime.set(Calendar.HOUR_OF_DAY, 19);
        tipTime.set(Calendar.MINUTE, 23);
        if (time <= tipTime.getTimeInMillis()) {
            AlarmManager alarmMgr = (AlarmManager) getSystemService(ALARM_SERVICE);
            // The same intent with request code 0 gives a matching PendingIntent, so a later call
            // replaces the existing alarm rather than adding one.
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, tipTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(this, 0, new Intent(this, ShowNotifications.class), 0));
        }
    }
}

/*
 * Posts a notification carrying a randomly chosen tip string each time this receiver gets a
 * broadcast. onReceive stores the incoming Context in a field, then builds the notification and
 * calls getRandomTip, which reads the tip through that field, so getRandomTip depends on onReceive
 * having run first. Tapping the notification opens WelcomeScreen, and because the same id is used
 * every time, a new tip replaces any earlier one still showing.
 */
package com.garbedor.naijanetworkcodes.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.garbedor.naijanetworkcodes.R;
import com.garbedor.naijanetworkcodes.splashscreen.WelcomeScreen;

import java.util.Random;

public class ShowNotifications extends BroadcastReceiver {

    /**
     * Set at the start of onReceive; getRandomTip reads resources through it, so it stays null
     * until a broadcast has arrived.
     */
    Context context;

    /**
     * Returns one tip string from the app's resources, chosen by a single random draw mapped
     * through the switch below.
     */
    public String getRandomTip () {
        String val = null;
        Random random = new Random();
        // nextInt(20) yields 0 to 19, so the switch value runs from 1 to 20; a draw of 0 gives 1
        // and selects camcodes_tip1. Every value in that range sets val, so the result is a
        // resource string.
        switch (random.nextInt(20) + 1) {
            case 1:
                val = context.getResources().getString(R.string.camcodes_tip1);
                break;
            case 2:
                val = context.getResources().getString(R.string.camcodes_tip2);
                break;
            case 3:
                val = context.getResources().getString(R.string.camcodes_tip3);
                break;
            case 4:
                val = context.getResources().getString(R.string.camcodes_tip4);
                break;
            case 5:
                val = context.getResources().getString(R.string.camcodes_tip21);
                break;
            case 6:
                val = context.getResources().getString(R.string.camcodes_tip6);
                break;
            case 7:
                val = context.getResources().getString(R.string.camcodes_tip7);
                break;
            case 8:
                val = context.getResources().getString(R.string.camcodes_tip8);
                break;
            case 9:
                val = context.getResources().getString(R.string.camcodes_tip9);
                break;
            case 10:
                val = context.getResources().getString(R.string.camcodes_tip10);
                break;
            case 11:
                val = context.getResources().getString(R.string.camcodes_tip11);
                break;
            case 12:
                val = context.getResources().getString(R.string.camcodes_tip12);
                break;
            case 13:
                val = context.getResources().getString(R.string.camcodes_tip13);
                break;
            case 14:
                val = context.getResources().getString(R.string.camcodes_tip14);
                break;
            case 15:
                val = context.getResources().getString(R.string.camcodes_tip15);
                break;
            case 16:
                val = context.getResources().getString(R.string.camcodes_tip16);
                break;
            case 17:
                val = context.getResources().getString(R.string.camcodes_tip17);
                break;
            case 18:
                val = context.getResources().getString(R.string.camcodes_tip18);
                break;
            case 19:
                val = context.getResources().getString(R.string.camcodes_tip19);
                break;
            case 20:
                val = context.getResources().getString(R.string.camcodes_tip20);
                break;
            case 21:
                val = context.getResources().getString(R.string.camcodes_tip22);
                break;
            case 22:
                val = context.getResources().getString(R.string.camcodes_tip23);
                break;
            default:
                break;
        }
        return val;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must be stored before getRandomTip is called below, since that method reads its
        // resources through this field.
        this.context = context;
        // The device's default notification sound, attached further down by setSound.
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        long when = System.currentTimeMillis();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, WelcomeScreen.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes activities sitting above an existing WelcomeScreen in the
        // task instead of stacking another one on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setSmallIcon(R.drawable.final1);
        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        // One tip is drawn, so the short text here and the expanded text below are the same.
        String tip = getRandomTip();
        mBuilder.setContentText(tip);
        mBuilder.setWhen(when);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        // The expanded view shows the same tip in full when the one-line content text is cut
        // short.
        bigText.bigText(tip);
        mBuilder.setStyle(bigText);
        mBuilder.setSound(soundUri);
        // Removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates its
        // extras rather than creating a second one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        // The fixed id 1 makes each broadcast replace the notification already shown instead of
        // adding another.
        notificationManager.notify(1, mBuilder.build());
    }
}

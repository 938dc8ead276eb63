/*
 * Tests the splash screen's countdown and its hand-off to MainActivity, and the daily tip:
 * WelcomeScreen.scheduleNotification() sets a repeating alarm aimed at ShowNotifications, and
 * firing that alarm posts the tip. The alarm tests fake the local clock by swapping the JVM's
 * default time zone, which restoreZone() puts back after each test so no later test sees the
 * shifted clock.
 */
package com.garbedor.naijanetworkcodes;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garbedor.naijanetworkcodes.activities.MainActivity;
import com.garbedor.naijanetworkcodes.notifications.ShowNotifications;
import com.garbedor.naijanetworkcodes.splashscreen.WelcomeScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static com.garbedor.naijanetworkcodes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Launch and the daily tip: its alarm and its notification. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Read when each test instance is built, before clockAt can change it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A time zone in which the clock now reads the given hour. */
    private static void clockAt(int hour) {
        long now = System.currentTimeMillis();
        // now % 86400000 is the time of day in UTC, and the offset is what moves it to the given
        // hour. For example, at 15:30 UTC that remainder is 55,800,000; for hour 10, 36,000,000
        // minus it is -19,800,000, and floorMod gives 66,600,000.
        long offset = Math.floorMod(hour * 3600000L - now % 86400000L, 86400000L);
        // Offsets past 12 h are moved to the negative side, so 66,600,000 becomes -19,800,000
        // (UTC-5:30); local time is unchanged and the zone stays within 12 h of UTC.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > 12 * 3600000L ? offset - 86400000L : offset), "test"));
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void splashCountsDownThenOpensMainActivity() throws Exception {
        WelcomeScreen splash = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        TextView timer = (TextView) splash.findViewById(R.id.timer);
        // The looper advances in virtual time: 0.5 s in, the timer shows one second left, and by
        // 2.5 s it reads done.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Seconds remaining: 1", timer.getText().toString());
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("done", timer.getText().toString());
        Intent next = null;
        // The start of MainActivity is awaited in real time, polling up to 50 × 100 ms, or 5 s,
        // instead of by idling the looper.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = started();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tipAlarmIsSetFor1923OnlyWhileThatTimeIsAhead() {
        // At 20:00 the 19:23 slot has already passed, so no alarm is expected.
        clockAt(20);
        Robolectric.buildActivity(WelcomeScreen.class).get().scheduleNotification();
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());

        clockAt(10);
        Robolectric.buildActivity(WelcomeScreen.class).get().scheduleNotification();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms()).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // At 10:00 the trigger must fall on today's 19:23, repeating daily, and not on tomorrow's.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(23, at.get(Calendar.MINUTE));
        assertEquals(ShowNotifications.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tipAlarmPostsOneTipNotificationThatOpensTheSplash() throws Exception {
        clockAt(10);
        Robolectric.buildActivity(WelcomeScreen.class).get().scheduleNotification();
        PendingIntent operation = shadowOf(alarms()).getNextScheduledAlarm().operation;
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> tips = new ArrayList<>();
        for (Field field : R.string.class.getFields()) {
            // Every string whose field name starts with camcodes_tip counts as a tip; reading them
            // by reflection keeps the set in step with the resources.
            if (field.getName().startsWith("camcodes_tip")) {
                tips.add(text(field.getInt(null)));
            }
        }
        operation.send();
        idle();
        operation.send();
        idle();
        // Two firings still leave one notification, id 1, so a repeat replaces the earlier tip
        // instead of adding another.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification tip = shadowOf(manager).getNotification(1);
        assertEquals(text(R.string.app_name), tip.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The text and the big text are each checked against the tip set, not against each other.
        assertTrue(tips.contains(tip.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertTrue(tips.contains(tip.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString()));
        assertNotNull(tip.sound);
        assertTrue((tip.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(WelcomeScreen.class.getName(), shadowOf(tip.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

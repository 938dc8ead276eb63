// Stand-in for the support library's NotificationCompat under its shrunk name: the framework
// Notification.Builder builds the notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class x {

    public static class c {
        private final Notification.Builder builder;

        public c(Context context) {
            builder = new Notification.Builder(context);
        }

        // setSmallIcon
        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        // setContentTitle
        public c b(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        // setContentText
        public c a(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        // setWhen
        public c a(long when) {
            builder.setWhen(when);
            return this;
        }

        // setStyle
        public c a(b_2 style) {
            builder.setStyle(style.style);
            return this;
        }

        // setSound
        public c a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        // setAutoCancel
        public c a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        // setContentIntent
        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        // build
        public Notification a() {
            return builder.build();
        }
    }

    // BigTextStyle
    public static class b_2 {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        // bigText
        public b_2 a(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}

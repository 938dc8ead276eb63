/*
 * Runs the app from its launcher entry under Robolectric and records what each screen shows. The
 * test resolves the launcher activity through the package manager and builds it, then advances the
 * main looper in two steps so the splash's timed work can run. It then takes the activity the
 * splash started and builds that one from the same intent. After each stage, show prints the
 * visible text of the view tree, with list rows indented, and draws the window into a PNG.
 */
package com.garbedor.naijanetworkcodes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the host. Launches the manifest's launcher activity,
 * lets the splash pass, follows to the screen it opens and prints what each screen shows, saving a
 * PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity matching the launcher intent; with no match, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> splashClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(splashClass, launcher).setup().get();
        // Virtual time moves 500 ms before the first picture and 2 s more before the test looks
        // for the next activity, so work scheduled later than 2.5 s in all has not run.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(splash, "splash");
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(splash, "splash-done");
        Intent next = null;
        // Waits in real time, up to 50 tries of 100 ms, before giving up. If nothing starts, next
        // stays null and building the next screen throws.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The class comes from the intent's component, and passing the intent along hands its
        // extras to that activity.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(main.getMainLooper()).idle();
        show(main, "main");
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.println("=== " + activity.getClass().getSimpleName() + " (" + name + ")");
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // The size comes from the decor view's layout; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The folder is the screenshot.dir system property, or target when it is unset. The folder
        // must already exist, or opening the stream throws.
        File png = new File(System.getProperty("screenshot.dir", "target"), name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + png + ")");
    }

    private static void print(View view, String indent) {
        // Skips INVISIBLE and GONE views together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text print nothing, which keeps blank labels out of the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof android.widget.Toolbar) {
            System.out.println(indent + "[" + ((android.widget.Toolbar) view).getTitle() + "]");
        }
        // Rows come from the adapter rather than from laid-out children, so every row prints, even
        // ones off screen. The else branch keeps a ListView, itself a ViewGroup, from also
        // printing its child views.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}

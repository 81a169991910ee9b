/*
 * A launch helper turns each started intent into a set-up activity, and settle lets the main
 * looper run what background threads post. After the launcher activity is up, each requested text
 * is found depth-first among shown TextViews, and its nearest clickable ancestor is clicked. Any
 * intent that click starts replaces the current activity. The final decor view is then drawn into
 * an ARGB bitmap and written as PNG, and its visible texts are printed in tree order.
 */
package com.melvetro.scalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the host: launches the manifest's
 * MAIN/LAUNCHER activity, taps the texts given in -Dtap (comma-separated, in order; an activity a
 * tap starts comes to the front), saves a picture of the screen to target/start.png and prints the
 * texts on it. Run: mvn -q test -Dtest=AppStart [-Dtap=工具]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        CalApp app = (CalApp) RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry for this package into the intent to start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(launch);
        // Without -Dtap, the split gives one empty string, which the empty check skips, so only
        // the launch screen is saved.
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.isEmpty()) {
                continue;
            }
            View view = find(activity.getWindow().getDecorView(), text.trim());
            if (view == null) {
                throw new AssertionError("nothing on the screen reads " + text);
            }
            // A matched text view may not take clicks itself, so the search climbs to the nearest
            // clickable ancestor, stopping at the top of the view tree.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            settle();
            // One started intent is read per tap; when none was started, the same activity stays
            // in front.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                activity = launch(started);
            }
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode makes the drawing
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under target in the run's working directory; PNG
        // is lossless, so the quality of 100 has no effect.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " saved to " + png);
        print(screen);
    }

    private static Activity launch(Intent intent) throws ReflectiveOperationException, InterruptedException {
        // The class is loaded by the name in the intent's component, so only intents with an
        // explicit component can be launched here.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Gives background work a second to answer, as a user would wait, running what it posts. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idling and a 100 ms sleep wait about one second in all; the last idle runs
        // what was posted during the final sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // isShown skips views hidden themselves or through an ancestor, and the first match in
        // depth-first child order is returned.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        // Prints only shown text views with non-empty text, in the same depth-first order as the
        // search.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}

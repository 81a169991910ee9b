/*
 * Starts activities from a Context or an Activity, optionally passing extras and choosing
 * back-stack flags. Each public variant builds an Intent, copies in only the first Bundle given
 * (or the Bundle from the first BundleProvider), sets its flags and hands the Intent to
 * startIntent or startIntentForResult. Those two helpers catch any exception thrown while starting
 * and print it, so a failed launch never reaches the caller.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.params.BundleProvider;

public class ActivityNavigator {

    public static void launch(Context context, Class<? extends Activity> clazz, boolean clearTop, Bundle ... bundle) {
       launchInternal(context, clazz, clearTop, bundle);
    }

    public static void launchWithParams(Context context, Class<? extends Activity> clazz, boolean clearTop, BundleProvider... bundleProviders) {
        launch(context, clazz, clearTop, extractBundle(bundleProviders));
    }

    public static void launchForResult(Activity activity, Class<?> clazz, int requestCode, Bundle ... bundle) {
       Intent intent = new Intent();
       intent.setClass(activity, clazz);
       if (bundle != null && bundle.length > 0 && bundle[0] != null) {
          intent.putExtras(bundle[0]);
       }
       // Clear-top is always set here, whereas launch sets it only when clearTop is true.
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       startIntentForResult(activity, intent, requestCode);
    }

    public static void launchForResultWithParams(Activity activity, Class<?> clazz, int requestCode, BundleProvider ... bundleProviders) {
        launchForResult(activity, clazz, requestCode, extractBundle(bundleProviders));
    }

    public static void launchClearTop(Context context, Class<? extends Activity> clazz, Bundle ... bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null && bundle.length > 0 && bundle[0] != null) {
            intent.putExtras(bundle[0]);
        }
        // Start in a fresh task, clearing existing activities, without animation
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startIntent(context, intent);
    }

    public static void launchClearTopWithParams(Context context, Class<? extends Activity> clazz, BundleProvider ... bundleProviders) {
        launchClearTop(context, clazz, extractBundle(bundleProviders));
    }

    /**
     * 跳转到具体的Activity
     * @param clearTop 是否跳到最上面
     */
    private static void launchInternal(Context context, Class<? extends Activity> clazz, boolean clearTop, Bundle[] bundle) {
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        // Bundles after the first are ignored, and an empty array or a leading null means no
        // extras; for example, launchWithParams with no providers passes a single null Bundle
        // here.
        if (bundle != null && bundle.length > 0 && bundle[0] != null) {
            intent.putExtras(bundle[0]);
        }
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startIntent(context, intent);
    }

    /**
     * Returns null for no providers or a null first provider; callers then skip the extras through
     * their bundle[0] null check.
     */
    private static Bundle extractBundle(BundleProvider... bundleProviders) {
        return bundleProviders != null && bundleProviders.length > 0 && bundleProviders[0] != null
                ? bundleProviders[0].toBundle() : null;
    }

    public static void startIntent(Context context, Intent intent) {
        try {
            // Starting an activity from a non-Activity context, such as the Application, requires
            // a new task, so the flag is added only in that case.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void startIntentForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

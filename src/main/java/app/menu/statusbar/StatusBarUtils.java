/*
 * Helpers around the ImmersionBar library for drawing activity content under a transparent status
 * bar. setStatusBarAlpha turns off fitsSystemWindows, so content starts at the top of the screen;
 * applyStatusBarPadding then pushes a header view down by the status bar height. Each helper
 * returns without acting on a null argument.
 */
package app.menu.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {

    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        ImmersionBar.with(activity).init();
    }

    public static void setDarkIcons(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        // Fixed alpha of 0.2 passed along with the chosen icon colour.
        setStatusBarAlpha(activity, dark, 0.2f);
    }

    public static void setStatusBarAlpha(Activity activity, boolean dark, float alpha) {
        if (activity == null) {
            return;
        }
        ImmersionBar.with(activity)
                .statusBarDarkFont(dark, alpha)
                .fitsSystemWindows(false)
                .init();
    }

    public static void applyStatusBarPadding(View view) {
        if (view == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The view's context must be an Activity; any other context fails this cast.
            int statusBarHeight = getStatusBarHeight((Activity) view.getContext());
            // Top padding is replaced, not added to, so earlier top padding is lost.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());

            // WRAP_CONTENT and MATCH_PARENT are left unchanged.
            if (view.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT && view.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
                view.getLayoutParams().height = view.getLayoutParams().height + statusBarHeight;
            }
        } else {
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int result = 0;
        //窗口绘制区域
        Rect frame = new Rect();
        // frame.top is the visible window's top edge, which equals the status bar height once the
        // window is laid out. It can be 0 earlier or in full-screen mode, which is why the
        // fallbacks follow.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        result = frame.top;
        if (result == 0) {
            // First fallback reads the dimension id from the platform's internal dimen class by
            // reflection. Any exception is printed and the result stays 0.
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int dimenId = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                result = activity.getResources().getDimensionPixelSize(dimenId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result == 0) {
            //主动获取状态栏高度
            try {
                Resources resources = activity.getResources();
                // Second fallback looks the same dimension up by name. If every source fails, 0 is
                // returned and no padding is added.
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) result = resources.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

/*
 * Robolectric tests of helper classes. Where a Context or Activity is needed, a MainActivity is
 * launched first. shadowOf(activity).getNextStartedActivity returns the intents the activity asked
 * to start, without starting them, or null when none was asked. The click tests use real
 * Thread.sleep delays, so their timing rides on the wall clock.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.MainActivity;
import com.melvetro.scalculator.widget.MsgView;
import com.melvetro.scalculator.widget.PercentRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.keypad.BadgeUtils;
import app.calc.keypad.ChineseMoneyFormatter;
import app.calc.keypad.ChineseNumberFormatter;
import app.feedback2.FeedbackClient;
import app.feedback2.FeedbackLauncher;
import app.helper.ActivityNavigator;
import app.menu.DebouncedClickListener;
import app.util.RepeatClickUtil;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void navigationCarriesItsParams() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        Bundle params = new Bundle();
        params.putString("from", "helpers");

        // The supplier's bundle must arrive as intent extras, and the true argument is expected to
        // set CLEAR_TOP. Masking with the flag and comparing with 0 checks that single bit.
        ActivityNavigator.launchWithParams(activity, MainActivity.class, true, () -> params);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("helpers", started.getStringExtra("from"));
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The clear-top variant is expected to set CLEAR_TASK in its flags as well as carry the
        // extras.
        ActivityNavigator.launchClearTopWithParams(activity, MainActivity.class, () -> params);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("helpers", started.getStringExtra("from"));
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void problemsListOpensOnceAPassIdIsSet() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        FeedbackLauncher.startProblems(activity, "settings", "memo");
        // With no pass id set, startProblems starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The pass id is set on the client's shared instance, and after that the same call starts
        // the problems list.
        FeedbackClient.getInstance().setPassId("user-1");
        FeedbackLauncher.startProblems(activity, "settings", "memo");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.chif.feedback.activity.ProblemsMainActivity", started.getComponent().getClassName());
        // The from and memo arguments travel as the extras extra_from and extra_memo.
        assertEquals("settings", started.getStringExtra("extra_from"));
        assertEquals("memo", started.getStringExtra("extra_memo"));
    }

    @Test
    public void moneyInChineseCapitals() {
        // The expected strings cover place units on every digit and zeros inside the number. They
        // also cover a whole hundred million ending in the whole-amount mark, and zero. Negative
        // input and 1e13, one past 13 integer digits, give message text instead of an exception.
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", ChineseMoneyFormatter.toChineseMoney(1234.56));
        assertEquals("壹仟零壹拾元零壹分", ChineseMoneyFormatter.toChineseMoney(1010.01));
        assertEquals("壹亿元整", ChineseMoneyFormatter.toChineseMoney(100000000));
        assertEquals("零元整", ChineseMoneyFormatter.toChineseMoney(0));
        assertEquals("数字不能为负", ChineseMoneyFormatter.toChineseMoney(-1));
        assertEquals("数字太大无法处理,最大支持13位整数", ChineseMoneyFormatter.toChineseMoney(1e13));
    }

    @Test
    public void numberInChineseLeavesOutAnEmptyTenThousandGroup() {
        // 100000000 has an empty ten-thousand group, and the expected text carries nothing for it.
        assertEquals("一亿", ChineseNumberFormatter.toChineseNumber(100000000));
    }

    @Test
    public void badgeShowsDotNumberOrCap() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        MsgView badge = new MsgView(activity);
        // A parent RelativeLayout gives the badge LayoutParams whose width updateBadge can set.
        // The params start at 0 by 0.
        new RelativeLayout(activity).addView(badge, new RelativeLayout.LayoutParams(0, 0));
        float density = activity.getResources().getDisplayMetrics().density;

        // The expected widths are truncated to int: at density 2, the dot is 10 px and the
        // single-digit badge 36 px. A count over 99 shows "99+" with wrap-content width.
        BadgeUtils.updateBadge(badge, 0);
        assertEquals("", badge.getText().toString());
        assertEquals((int) (density * 5), badge.getLayoutParams().width);
        BadgeUtils.updateBadge(badge, 7);
        assertEquals("7", badge.getText().toString());
        assertEquals((int) (density * 18), badge.getLayoutParams().width);
        BadgeUtils.updateBadge(badge, 150);
        assertEquals("99+", badge.getText().toString());
        assertEquals(RelativeLayout.LayoutParams.WRAP_CONTENT, badge.getLayoutParams().width);
    }

    @Test
    public void percentLayoutSizesChildrenByFraction() {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        PercentRelativeLayout layout = new PercentRelativeLayout(activity);
        View child = new View(activity);
        // generateLayoutParams parses the attribute set, so layout_widthPercent is read the way it
        // would be from XML: a fixed 20 px height and a width of 25%.
        layout.addView(child, layout.generateLayoutParams(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(R.attr.layout_widthPercent, "25%")
                .build()));

        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 300);
        // 25% of the exact 400 px width is 100. The stored layout width is expected to read 0
        // after layout, not the measured 100.
        assertEquals(100, child.getMeasuredWidth());
        assertEquals(20, child.getMeasuredHeight());
        assertEquals(0, child.getLayoutParams().width);
    }

    @Test
    public void debounceDropsRepeatsWithinTheWindow() throws InterruptedException {
        int[] clicks = {0};
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        };
        // The second click, 100 ms after the first, is dropped. A click 1000 ms after the first
        // passes, so the window is over 100 ms and at most 1000.
        listener.onClick(null);
        Thread.sleep(100);
        listener.onClick(null);
        assertEquals(1, clicks[0]);
        Thread.sleep(900);
        listener.onClick(null);
        assertEquals(2, clicks[0]);

        // Repeats are tracked per key, here "copy". The first call is false, the one 100 ms later
        // true. The call 300 ms after the first, 200 after the repeat, is false again.
        assertEquals(false, RepeatClickUtil.isRepeatedWithin("copy", 200));
        Thread.sleep(100);
        assertEquals(true, RepeatClickUtil.isRepeatedWithin("copy", 200));
        Thread.sleep(200);
        assertEquals(false, RepeatClickUtil.isRepeatedWithin("copy", 200));
    }
}

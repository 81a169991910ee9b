/*
 * Drives the scientific calculator page of MainActivity under Robolectric by clicking its
 * on-screen keys by their labels and reading its text views. Each test starts from cleared
 * MmkvUtil storage and degree mode, then opens the page through the second home tab. Keys are
 * pressed through press, which finds each one with key and find and idles the main looper after
 * every click, so the page has updated before the next key. Reopening the activity within a test
 * keeps what is stored, which lets a test check what survives a restart.
 */
package com.melvetro.scalculator.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.HomeTabLayout;
import com.melvetro.scalculator.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.calc.keypad.AlgorithmRepository;
import app.calc.keypad.DatabaseHolder;
import app.calc.keypad.HistoryPopup;
import app.config.AppConfig;
import app.util.MmkvUtil;

@RunWith(RobolectricTestRunner.class)
public class ScienceFragmentTest {

    /**
     * The activity under test; a test that reopens the page reassigns it, so the helpers below
     * read the latest one.
     */
    private MainActivity activity;

    /** MmkvUtil and the page's angle unit are static; each test starts as a new install. */
    @Before
    public void newInstall() {
        MmkvUtil.clearAll();
        // Without this reset, a test that left radian mode on would make sin30 in the next test
        // give -0.9880316241 instead of 0.5.
        ScienceFragment.degreeMode = true;
        activity = openScience();
    }

    private static MainActivity openScience() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((HomeTabLayout) activity.findViewById(R.id.home_tab_layout)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for a shown, clickable label with exactly this text, returning the first
     * match in child order. EditText is skipped so a typed field holding the same text is not
     * taken for a key, and null means nothing under view matched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isClickable() && view.isShown()
                && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The key with that text, on the fixed keys or on the keypad page that holds it. */
    private View key(String text) {
        RecyclerView pages = page().findViewById(R.id.recycler_view);
        View key = find(activity.getWindow().getDecorView(), text);
        // Keys not on screen sit on other keypad pages, so each page of the RecyclerView is
        // scrolled to and idled in turn until the key turns up; a key on no page gives null, and
        // press then fails with a NullPointerException.
        for (int page = 0; key == null && page < pages.getAdapter().getItemCount(); page++) {
            pages.scrollToPosition(page);
            shadowOf(Looper.getMainLooper()).idle();
            key = find(pages, text);
        }
        return key;
    }

    /**
     * Returns the result line after the last key, so each assertion reads what the page shows once
     * the whole sequence has been entered.
     */
    private String press(String... keys) {
        for (String text : keys) {
            key(text).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(R.id.equation_TextVeiw2);
    }

    /** This page's view (the basic calculator's page has the same ids). */
    private View page() {
        // Looking up the fragment tagged "page1" keeps the shared ids from resolving to the other
        // page's views.
        return activity.getSupportFragmentManager().findFragmentByTag("page1").getView();
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    @Test
    public void sinOf30DegreesIsAHalfInHistoryAfterRestartAndExplained() {
        View tip = page().findViewById(R.id.tip_mask);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // In degree mode sin 30 is 0.5, and equation_TextVeiw1 keeps the entered expression
        // followed by the equals sign.
        assertEquals("0.5", press("sin", "3", "0", "="));
        assertEquals("sin30=", text(R.id.equation_TextVeiw1));
        // The single evaluation above must have stored exactly one row of expression and result.
        Cursor rows = DatabaseHolder.getDatabase().rawQuery("select equation, result from calculatorNew", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("sin30=", rows.getString(0));
        assertEquals("0.5", rows.getString(1));
        press("复制");
        assertEquals("0.5", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        press("历史");
        assertTrue(HistoryPopup.isShowing());
        assertEquals("sin30=", HistoryPopup.records.get(0).getLabel());
        HistoryPopup.getPopupWindow().dismiss();

        // Three seconds of looper time let the tip's countdown run out, after which its label
        // changes and a tap hides it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("立即体验", text(R.id.count_down));
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());

        // MmkvUtil is not cleared here, so the reopened page must restore the last expression and
        // result and keep the tip hidden.
        activity = openScience();
        assertEquals("0.5", text(R.id.equation_TextVeiw2));
        assertEquals("sin30=", text(R.id.equation_TextVeiw1));
        assertEquals(View.GONE, page().findViewById(R.id.tip_mask).getVisibility());

        // A long press on a function key opens a dialog holding that key's explanation string.
        key("sin").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.explain_content);
        assertEquals(activity.getString(R.string.explain_btn_sin), content.getText().toString());
    }

    @Test
    public void radiansAfterTheAngleLabelIsTapped() {
        // Tapping the angle label switches to radians and renames the label, so the later press of
        // "弧度" taps the same label to switch back.
        press("角度");
        assertEquals("已切换为弧度制", ShadowToast.getTextOfLatestToast());
        assertEquals("弧度", text(R.id._drg));
        // sin of 30 radians is -0.98803162409…, shown rounded to ten decimals; in radians sin(π÷6)
        // gives the 0.5 that sin30 gives in degrees.
        assertEquals("-0.9880316241", press("sin", "3", "0", "="));
        assertEquals("0.5", press("C", "sin", "(", "π", "÷", "6", ")", "="));
        assertEquals("-0.8414709848", press("C", "sin", "(", "-", "1", ")", "="));
        assertEquals("-0.5235987756", press("C", "asin", "(", "-", "0", ".", "5", ")", "="));
        press("弧度");
        assertEquals("已切换为角度制", ShadowToast.getTextOfLatestToast());
        // Back in degrees, atan(-1) comes out as -45 rather than -0.7853981634.
        assertEquals("-45", press("C", "atan", "(", "-", "1", ")", "="));
    }

    @Test
    public void factorialPowersRootsAndMod() {
        assertEquals("120", press("5", "n!", "="));
        // 2 to the 10th is 1024, shown with a thousands separator.
        assertEquals("1,024", press("C", "2", "xⁿ", "1", "0", "="));
        assertEquals("9", press("C", "3", "x²", "="));
        assertEquals("0.5", press("C", "2", "1/x", "="));
        // 170! is about 7.257E306, the largest factorial a double can hold, and a result this
        // large is shown in exponent notation.
        assertEquals("7.257415615E306", press("C", "1", "7", "0", "n!", "="));
        // n√ takes the number before it as the root's degree: the 4th root of 16 is 2.
        assertEquals("2", press("C", "4", "n√", "1", "6", "="));
        assertEquals("2", press("C", "3√", "8", "="));
        // 7 mod 3 is 1, plus 1 gives 2; applying + first would give 7 mod 4 = 3.
        assertEquals("2", press("C", "7", "取余", "3", "+", "1", "="));
    }

    @Test
    public void minusAfterTimesOrDivideSignsTheNextNumber() {
        // A minus typed right after × or ÷ makes the following number negative instead of
        // subtracting: 2×(-3) = -6 and 2÷(-4) = -0.5.
        assertEquals("-6", press("2", "×", "-", "3", "="));
        assertEquals("-0.5", press("C", "2", "÷", "-", "4", "="));
    }

    @Test
    public void badExpressionsShowTheirMessage() {
        press("5", "÷", "0", "=");
        assertEquals("表达式错误", ShadowToast.getTextOfLatestToast());
        // x² with nothing before it inserts ^(2) with no base, which fails with a function-format
        // message while the text stays on screen.
        press("C", "x²", "=");
        assertEquals("函数格式错误", ShadowToast.getTextOfLatestToast());
        assertEquals("^(2)", text(R.id.equation_TextVeiw2));
    }

    @Test
    public void keypadIsSeededOnce() {
        RecyclerView pages = page().findViewById(R.id.recycler_view);
        // The keypad spreads over two pages; reopening the page and then counting 20 stored keys
        // shows that a second start adds none.
        assertEquals(2, pages.getAdapter().getItemCount());
        openScience();
        assertEquals(20, new AlgorithmRepository(activity).queryAll().size());
        // The flag reads true when unset, so false shows the seeding recorded that it ran.
        assertFalse(MmkvUtil.getBoolean(AppConfig.ConfigKeys.FIRST_INIT_BUTTONS, true));
    }
}

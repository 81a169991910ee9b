/*
 * Presses keypad buttons on a Robolectric MainActivity and reads its two display lines:
 * equation_TextVeiw1 holds the finished expression and equation_TextVeiw2 the entry or result.
 * Each press idles the main looper before the next key is pressed. The checks cover precedence,
 * percent and delete, signs, going on from a result, the capitals view shown by bt_shift, and
 * error toasts. They also cover the history row written on equal and the display restored after a
 * restart.
 */
package app.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.calc.keypad.DatabaseHolder;
import app.util.MmkvUtil;

@RunWith(RobolectricTestRunner.class)
public class BriefCalculatorFragmentTest {

    /** MmkvUtil keeps its store across tests in one JVM; each test starts as a new install. */
    @Before
    public void newInstall() {
        MmkvUtil.clearAll();
    }

    /**
     * Idling after every click lets the work posted by one key finish before the next key is
     * pressed.
     */
    static void press(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void keysShowResultAddHistoryRowAndComeBackAfterRestart() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 12+3×4 gives 24 because × is taken before +; the expression and result are also written
        // as one row of calculatorNew.
        press(activity, R.id.btn_one, R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_mul, R.id.btn_four, R.id.btn_equal);
        assertEquals("24", text(activity, R.id.equation_TextVeiw2));
        assertEquals("12+3×4=", text(activity, R.id.equation_TextVeiw1));
        Cursor rows = DatabaseHolder.getDatabase().rawQuery("select equation, result from calculatorNew", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("12+3×4=", rows.getString(0));
        assertEquals("24", rows.getString(1));

        // A second activity built afterwards shows the last expression and result again, with no
        // key pressed.
        MainActivity restarted = Robolectric.setupActivity(MainActivity.class);
        assertEquals("24", text(restarted, R.id.equation_TextVeiw2));
        assertEquals("12+3×4=", text(restarted, R.id.equation_TextVeiw1));
    }

    @Test
    public void percentDeleteSignsAndGoingOnFromAResult() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 500 with delete becomes 50, percent makes it 0.5, and 0.5+1 = 1.5.
        press(activity, R.id.btn_five, R.id.btn_zero, R.id.btn_zero, R.id.btn_del, R.id.btn_percent, R.id.btn_add, R.id.btn_one, R.id.btn_equal);
        assertEquals("1.5", text(activity, R.id.equation_TextVeiw2));
        // Starting with an operator carries the result on as the first operand: 1.5-2÷4 = 1.5-0.5
        // = 1.
        press(activity, R.id.btn_sub, R.id.btn_two, R.id.btn_div, R.id.btn_four, R.id.btn_equal);
        assertEquals("1.5-2÷4=", text(activity, R.id.equation_TextVeiw1));
        assertEquals("1", text(activity, R.id.equation_TextVeiw2));
        // After C, minus then × leaves only × after a first operand of 0. Of the two dots only one
        // counts, and a 0 is put before it, so the expression reads 0×5×0.2=.
        press(activity, R.id.btn_c, R.id.btn_sub, R.id.btn_mul, R.id.btn_five, R.id.btn_mul, R.id.btn_dot, R.id.btn_dot, R.id.btn_two, R.id.btn_equal);
        assertEquals("0×5×0.2=", text(activity, R.id.equation_TextVeiw1));
        // Here minus is followed by a digit, so it becomes the sign of 5, and -5×2 = -10.
        press(activity, R.id.btn_c, R.id.btn_sub, R.id.btn_five, R.id.btn_mul, R.id.btn_two, R.id.btn_equal);
        assertEquals("-10", text(activity, R.id.equation_TextVeiw2));
    }

    @Test
    public void capitalsShowAWholeAndADecimalResultAsAnAmount() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        press(activity, R.id.btn_two, R.id.btn_four, R.id.btn_six, R.id.btn_nine, R.id.btn_equal, R.id.bt_shift);
        // 2469 is spelt out in capital numerals with a whole-amount ending; below, 15÷4 = 3.75 is
        // spelt out with units for the 7 and the 5 after the point.
        assertEquals("贰仟肆佰陆拾玖元整", text(activity, R.id.convert_TextVeiw));
        press(activity, R.id.btn_c, R.id.btn_one, R.id.btn_five, R.id.btn_div, R.id.btn_four, R.id.btn_equal, R.id.bt_shift);
        assertEquals("叁元柒角伍分", text(activity, R.id.convert_TextVeiw));
    }

    @Test
    public void divisionByZeroAndBadExpressionShowTheirMessage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Dividing by zero shows a toast and resets the entry line to 0.
        press(activity, R.id.btn_five, R.id.btn_div, R.id.btn_zero, R.id.btn_equal);
        assertEquals("零不能作除数", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(activity, R.id.equation_TextVeiw2));

        ((TextView) activity.findViewById(R.id.equation_TextVeiw2)).setText("5++3");
        press(activity, R.id.btn_equal);
        assertEquals("运算符含有非法操作", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(activity, R.id.equation_TextVeiw2));
    }
}

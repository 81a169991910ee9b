/*
 * Drives the calculator's history popup on a Robolectric-built MainActivity whose records are
 * written straight into the calculatorNew table. addRows must run before the activity is set up.
 * open then taps the record button, and row, delete and pull act on the popup's RecyclerView and
 * refresher. Each helper idles the main looper so posted work lands before the asserts. The checks
 * cover grouping under date rows, deleting by long press and dialog, a tapped record's expression
 * going back to the display, and paging that starts again from the first page after the popup is
 * reopened.
 */
package app.calc.keypad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.calculator.ui.BriefCalculatorFragment;
import app.util.MmkvUtil;

@RunWith(RobolectricTestRunner.class)
public class HistoryPopupTest {

    private MainActivity activity;

    @Before
    public void newInstall() {
        // The store is cleared so values left by an earlier test in the same JVM do not change
        // what the page shows.
        MmkvUtil.clearAll();
    }

    /**
     * Record i reads "i+1=" with result i+1, all at 10:00 on the given day; for a count of 2 that
     * is "1+1=" with 2 and "2+1=" with 3.
     */
    private void addRows(int count, String day) {
        SQLiteDatabase database = DatabaseHolder.getDatabase();
        for (int i = 1; i <= count; i++) {
            database.execSQL("insert into calculatorNew(equation, result, equation_time) values (?, ?, ?)",
                    new Object[]{i + "+1=", String.valueOf(i + 1), day + " 10:00:00"});
        }
    }

    private RecyclerView open() {
        BriefCalculatorFragment page = (BriefCalculatorFragment) activity.getSupportFragmentManager().findFragmentByTag("page0");
        // Zeroing lastRecordTime before the tap means a time kept from an earlier open in the same
        // test is not carried into this one.
        page.lastRecordTime = 0;
        activity.findViewById(R.id.bt_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = HistoryPopup.getPopupWindow().getContentView().findViewById(R.id.history_recycler_view);
        // A RecyclerView creates row views only once it is measured and laid out; the 4000-pixel
        // height leaves room for many rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // list is scrolled there and laid out again first.
        list.scrollToPosition(position);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void delete(View row) {
        // Idling after the long press lets the dialog show so getLatestDialog finds it; idling
        // after the confirm lets the removal reach the list.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pull() throws Exception {
        // The refresh listener is a private field, so it is read by reflection and called directly
        // in place of a swipe gesture.
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(HistoryPopup.getRefresher())).onRefresh();
        // idleFor moves the looper clock on by 300 ms, so work posted with a delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void rowsByDateLongPressDeletesAndTapPutsExpressionBack() {
        addRows(2, "2024-05-01");
        addRows(1, "2024-05-02");
        activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = open();
        // Three records on two days give five items, a date row followed by its records, with
        // 2024-05-01 first. Position 3 is therefore the 2024-05-02 date row and position 4 its one
        // record.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("2024-05-02", ((TextView) row(list, 3).findViewById(R.id.tv_equation)).getText().toString());

        // Deleting the only record of 2024-05-02 also drops its date row, leaving three items and
        // two rows in the table.
        delete(row(list, 4));
        assertEquals(3, list.getAdapter().getItemCount());
        Cursor left = DatabaseHolder.getDatabase().rawQuery("select _id from calculatorNew", null);
        assertEquals(2, left.getCount());

        // Position 2 is the record "2+1="; tapping it closes the popup and puts "2+1" on the
        // display without the equals sign.
        row(list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(HistoryPopup.isShowing());
        assertEquals("2+1", ((TextView) activity.findViewById(R.id.equation_TextVeiw2)).getText().toString());
    }

    @Test
    public void pullsLoadOlderPagesFromTheFirstAfterReopeningAndDeletedRowsStayGone() throws Exception {
        addRows(85, "2024-05-01");
        activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = open();
        // Eighty-five records of one day load 41 items, one date row plus forty records, and a
        // pull adds forty more.
        assertEquals(41, list.getAdapter().getItemCount());
        pull();
        assertEquals(81, list.getAdapter().getItemCount());
        HistoryPopup.getPopupWindow().dismiss();

        list = open();
        assertEquals(41, list.getAdapter().getItemCount());
        // Position 40 is the last record on the first page. After it is removed, pulls give 80 and
        // then 84 items, and the next pull finds nothing more and shows the toast.
        delete(row(list, 40));
        assertEquals(40, list.getAdapter().getItemCount());
        pull();
        assertEquals(80, list.getAdapter().getItemCount());
        pull();
        assertEquals(84, list.getAdapter().getItemCount());
        pull();
        assertEquals("无更多数据", ShadowToast.getTextOfLatestToast());
    }
}

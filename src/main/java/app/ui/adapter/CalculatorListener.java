package app.ui.adapter;

import android.widget.EditText;
import android.widget.TextView;

import com.melvetro.scalculator.main.entity.DateItemHolder;

import java.util.List;

import app.helper.SoundPlayer;

/**
 * What the history popup and CalcInputHelper tell a calculator page (basic or scientific).
 */
public interface CalculatorListener {

    /** The history popup was closed by its back or Empty key. */
    void onHistoryClosed();

    /** The history popup went away; the page puts the display's cursor back at its end. */
    void onPopupDismissed();

    /** A history row was tapped: entries are the popup's rows (date headers too), position the tapped one. */
    void onHistoryItemSelected(List<DateItemHolder> entries, int position);

    /** CalcInputHelper hands back the page's input state after it handled a key itself. */
    void restoreState(EditText display, TextView historyText, boolean freshInput, boolean inputReady, boolean cursorAtEnd, int cursorIndex, SoundPlayer engine);
}

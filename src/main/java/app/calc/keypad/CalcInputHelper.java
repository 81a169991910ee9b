package app.calc.keypad;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.main.entity.DateInfo;
import com.melvetro.scalculator.main.entity.DateItemHolder;
import com.melvetro.scalculator.other.AlgorithmData;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import app.config.AppConfig;
import app.dialog.ExplainDialog;
import app.executor.BackgroundExecutor;
import app.helper.SoundPlayer;
import app.ui.adapter.CalculatorListener;
import app.util.ButtonUtil;
import app.util.ColorUtils;
import app.util.MmkvUtil;
import app.util.ToastUtil;

/**
 * The calculators' key and evaluate engine. It works on the page's display views and hands its
 * state back through the static flags below, which the page reads right after each call:
 * cursorAtEndFlag (the next digit starts a new expression), inputReadyFlag (keys are taken),
 * freshInputFlag (the display holds input, not a shown result) and cursorIndexFlag (keys entered).
 */
public class CalcInputHelper {

    private static final String OPERATORS = "+-×÷";

    /** The keys entered since the display was last cleared, one a slot; the page writes them. */
    public static String[] tokens = new String[1000];

    public static boolean cursorAtEndFlag = true;
    public static boolean inputReadyFlag = true;
    public static boolean freshInputFlag = true;
    public static int cursorIndexFlag = 0;

    /**
     * The key entered before the one being applied, "#" when none, null when its slot was never
     * written (text that came back after a restart); set by recordToken.
     */
    private static String lastToken = "#";

    public static void recordToken(String prev, String key) {
        lastToken = prev;
    }

    /**
     * Plays the key's sound (not while the copy key reads "copy") and handles the keys the page
     * leaves to it: "%" goes after the number before the cursor, also after a shown result, and
     * the new state goes to listener.restoreState. Returns whether the key was handled.
     */
    public static boolean tryHandleKey(String copyLabel, String key, String expr, EditText edit, TextView view, boolean freshInput, boolean inputReady, boolean cursorAtEnd, int cursorIndex, SoundPlayer engine, CalculatorListener listener) {
        if (!copyLabel.equals("copy") && engine != null) {
            engine.playKey(key);
        }
        if (!key.equals("%")) {
            return false;
        }
        String text = view.getText().toString();
        int cursor = edit.getSelectionStart();
        if (cursor > 0 && "0123456789.)".indexOf(text.charAt(cursor - 1)) >= 0) {
            appendSymbol(key, false, edit, view, 0);
            freshInput = freshInputFlag;
            inputReady = inputReadyFlag;
            cursorAtEnd = cursorAtEndFlag;
            if (cursorIndex < 1000) {
                tokens[cursorIndex] = key;
            }
            cursorIndex++;
            MmkvUtil.putString(AppConfig.ConfigKeys.LAST_EXPRESSION, "");
            MmkvUtil.putString(AppConfig.ConfigKeys.DISPLAY_TEXT, view.getText().toString());
        }
        listener.restoreState(edit, view, freshInput, inputReady, cursorAtEnd, cursorIndex, engine);
        return true;
    }

    /** Whether text is a whole expression of the keypad's symbols: it has a digit and ends on a number. */
    public static boolean isValidExpression(String text) {
        return Pattern.matches("[0-9.()+\\-×÷%]*[0-9][0-9.()%]*", text);
    }

    /**
     * Puts key in at the cursor. A number starts a new expression when cursorAtEnd is set or the
     * display is the placeholder "0"; an operator after an operator replaces it; "." gets a
     * leading 0 and is refused in a number that has one. mode is 0 for the basic keypad, 1 for the
     * scientific one, whose operators stand as typed (its tokens are not recorded) and whose n! key
     * writes "!".
     */
    public static void appendSymbol(String key, boolean cursorAtEnd, EditText edit, TextView view, int mode) {
        String text = view.getText().toString();
        int cursor = edit.getSelectionStart();
        boolean operator = OPERATORS.contains(key);
        if (mode == 1 && key.equals("n!")) {
            key = "!";
        }
        cursorAtEndFlag = cursorAtEnd;
        inputReadyFlag = true;
        freshInputFlag = true;
        if (!operator && !key.equals("%") && (cursorAtEnd || text.equals("0") && !key.equals("."))) {
            text = "";
            cursor = 0;
        }
        if (key.equals(".")) {
            int start = cursor;
            int end = cursor;
            while (start > 0 && isNumberChar(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && isNumberChar(text.charAt(end))) {
                end++;
            }
            if (text.substring(start, end).contains(".")) {
                return;
            }
            if (start == cursor) {
                key = "0.";
            }
        }
        if (mode == 0 && operator && lastToken != null && OPERATORS.contains(lastToken) && cursor > 0 && OPERATORS.indexOf(text.charAt(cursor - 1)) >= 0) {
            text = text.substring(0, cursor - 1) + text.substring(cursor);
            cursor--;
        }
        view.setText(text.substring(0, cursor) + key + text.substring(cursor));
        edit.setSelection(cursor + key.length());
        cursorAtEndFlag = false;
    }

    private static boolean isNumberChar(char c) {
        return c == '.' || c >= '0' && c <= '9';
    }

    /** Deletes the symbol before the cursor; an emptied display goes back to "0". */
    public static void deleteSymbol(EditText edit, TextView view, String expr, boolean freshInput) {
        int cursor = Math.min(edit.getSelectionStart(), expr.length());
        inputReadyFlag = true;
        cursorAtEndFlag = false;
        if (cursor > 0) {
            expr = expr.substring(0, cursor - 1) + expr.substring(cursor);
            cursor--;
        }
        if (expr.isEmpty()) {
            expr = "0";
            cursor = 1;
            cursorAtEndFlag = true;
        }
        view.setText(expr);
        edit.setSelection(cursor);
        cursorIndexFlag = cursorAtEndFlag ? 0 : expr.length();
    }

    /**
     * The value of expression ("50%" is 50÷100), as FormulaEvaluator.evaluate gives it; on an
     * error its message shows and the answer is empty.
     */
    public static String evaluateExpression(String expression) {
        try {
            return String.valueOf(FormulaEvaluator.evaluate(expression.replaceAll("([0-9.]+)%", "($1÷100)")));
        } catch (Exception e) {
            ToastUtil.show(e.getMessage() != null ? e.getMessage() : ColorUtils.getString(R.string.expression_error));
            return "";
        }
    }

    /** A value as the display shows it: up to 10 decimals, thousands separated. */
    public static String formatResult(String value) {
        cursorAtEndFlag = true;
        DecimalFormat format = new DecimalFormat("#,##0.##########", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(Double.parseDouble(value));
    }

    /**
     * Shows result for expr: the result on the display, "expr=" on the history line, a row in
     * the history database, the pair saved for the next start (mode 0: LAST_EXPRESSION and
     * DISPLAY_TEXT, mode 1: KEY_MEMORY and KEY_INPUT), and the result spoken unless the copy key
     * reads "copy".
     */
    public static void evaluate(String result, TextView view, EditText edit, boolean allow, String expr, Button copyButton, final SoundPlayer engine, TextView historyText, int mode) {
        String line = expr + AppConfig.Operators.EQUALS;
        view.setText(result);
        edit.setSelection(view.getText().length());
        historyText.setText(line);
        ContentValues row = new ContentValues();
        row.put("equation", line);
        row.put("result", result);
        row.put("equation_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        DatabaseHolder.getDatabase().insert("calculatorNew", null, row);
        MmkvUtil.putString(mode == 0 ? AppConfig.ConfigKeys.LAST_EXPRESSION : AppConfig.ConfigKeys.KEY_MEMORY, line);
        MmkvUtil.putString(mode == 0 ? AppConfig.ConfigKeys.DISPLAY_TEXT : AppConfig.ConfigKeys.KEY_INPUT, result);
        final String spoken = result.replaceAll(AppConfig.Operators.SEPARATOR, "");
        if (!copyButton.getText().toString().equals("copy") && engine != null && isValidExpression(spoken)) {
            BackgroundExecutor.getInstance().execute(() -> engine.playResult(AppConfig.Operators.EQUALS + spoken));
        }
    }

    /** The display's starting text, "0". */
    public static void initEquation(TextView view) {
        view.setText("0");
    }

    /**
     * The value of a scientific expression (separators left out), its angles in degrees or
     * radians, as FormulaEvaluator.evaluateWithAngleMode gives it; throws on an error. The keys
     * in buttons carry no formula of their own to expand (nothing makes custom keys).
     */
    public static String evaluate(String expression, List<AlgorithmData> buttons, boolean degree) throws Exception {
        return String.valueOf(FormulaEvaluator.evaluateWithAngleMode(expression.replaceAll(AppConfig.Operators.SEPARATOR, ""), degree));
    }

    /**
     * A formatted result as the scientific display shows it: from 10^15 on in E notation with 10
     * digits (1.234567891E20), which the evaluator reads back.
     */
    public static String toDisplayText(String formatted) {
        double value = Double.parseDouble(formatted.replaceAll(AppConfig.Operators.SEPARATOR, ""));
        if (Math.abs(value) < 1e15) {
            return formatted;
        }
        return new BigDecimal(value).round(new MathContext(10)).stripTrailingZeros().toString().replace("E+", "E");
    }

    /** The key of a scientific keypad view, as the keypad and SoundPlayer.playKey name it. */
    public static String getButtonText(View view) {
        switch (view.getId()) {
            case R.id.btn_equal:
                return AppConfig.Operators.EQUALS;
            case R.id.btn_del:
                return "DEL";
            case R.id._drg:
                return "DRG";
            case R.id.btn_score:
                return "^(-1)";
            case R.id.btn_opposite:
                return "×(-1)";
            case R.id.btn_square_two:
                return "^(2)";
            case R.id.btn_square_three:
                return "^(3)";
            case R.id.btn_square:
                return "^";
            case R.id.btn_factorial:
                return "n!";
            case R.id.btn_sqrt:
            case R.id.btn_sqrt_n:
                return "√";
            case R.id.btn_mod:
                return "mod";
            default:
                return ButtonUtil.getButtonSymbol(view);
        }
    }

    /** Puts text in at the cursor of edit. */
    public static void insertText(String text, EditText edit) {
        edit.getText().insert(edit.getSelectionStart(), text);
    }

    /** Explains the long-pressed key (string explain_<its id name>) in an ExplainDialog. */
    public static void onLongPress(View view, Context context, AlgorithmData data) {
        String title = data != null ? data.getText() : ((TextView) view).getText().toString();
        int explanation = context.getResources().getIdentifier("explain_" + context.getResources().getResourceEntryName(view.getId()), "string", context.getPackageName());
        new ExplainDialog(context, R.style.dialogActivityTheme, title, context.getString(explanation)).show();
    }

    /** The message of a failed calculation: code 2 a misplaced %, ! or ^, any other code a bad expression. */
    public static String errorText(int code, Context context) {
        return context.getString(code == 2 ? R.string.format_error : R.string.expression_error);
    }

    /** Puts text, without separators, on the clipboard. */
    public static void copyResult(boolean vibrate, Vibrator vibrator, String text, Activity activity) {
        if (vibrate) {
            vibrator.vibrate(50);
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text.replaceAll("，", "").replaceAll(AppConfig.Operators.SEPARATOR, "").trim());
        ToastUtil.show(R.string.Copied);
    }

    /**
     * Shows the number of origin in Chinese capitals (ChineseMoneyFormatter, to the fen) on the
     * conversion panel, which is frame or, when that is null, relative; text that is no number
     * shows no_number.
     */
    public static void convertExpression(String origin, Activity activity, TextView convertText, TextView tipText, String copyLabel, FrameLayout frame, RelativeLayout relative, boolean vibrate, Vibrator vibrator, int precision) {
        if (vibrate) {
            vibrator.vibrate(50);
        }
        String number = origin.replaceAll(AppConfig.Operators.SEPARATOR, "");
        tipText.setText(number);
        if (Pattern.matches("-?[0-9]+(\\.[0-9]+)?", number)) {
            convertText.setText(ChineseMoneyFormatter.toChineseMoney(Double.parseDouble(number)));
        } else {
            convertText.setText(activity.getString(R.string.no_number));
        }
        (frame != null ? frame : relative).setVisibility(View.VISIBLE);
    }

    /**
     * Fills entries from records (oldest first): a date header row (position
     * HistoryTypes.typeDateHeader, label the date) before each day's records, then one row a record.
     */
    public static void buildEntries(Context context, List<DateItemHolder> entries, List<DateInfo> records) {
        String lastDate = null;
        for (DateInfo record : records) {
            String time = record.getUnit() == null ? "" : record.getUnit();
            String date = time.length() > 10 ? time.substring(0, 10) : time;
            if (!date.equals(lastDate)) {
                DateItemHolder header = new DateItemHolder();
                header.position = HistoryTypes.typeDateHeader;
                header.label = date;
                entries.add(header);
                lastDate = date;
            }
            DateItemHolder row = new DateItemHolder();
            row.info = record;
            entries.add(row);
        }
    }

    // The car-purchase screens' formulas: X stands for the car price or another amount.

    /**
     * The value of expression as a plain number ("12+3" gives "15"); on an error its message, which
     * holds no number's characters, and a toast of it when showError is set.
     */
    public static String calculate(Context context, String expression, boolean showError) {
        try {
            return BigDecimal.valueOf(FormulaEvaluator.evaluate(expression)).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            String message = e.getMessage() != null ? e.getMessage() : context.getString(R.string.expression_error);
            if (showError) {
                ToastUtil.show(message);
            }
            return message;
        }
    }

    /** The value of formula with X standing for x, to two decimals ("X÷11.7" at 100000 gives "8547.01"). */
    public static String calculate(Context context, String formula, String x) {
        String value = calculate(context, formula.replace("X", x), false);
        try {
            return new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(new BigDecimal(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String calculate(Context context, String formula, double x) {
        return calculate(context, formula, BigDecimal.valueOf(x).toPlainString());
    }

    /**
     * The row-10 insurance worth the option label (dialog_n_1 to dialog_n_4) for a car of
     * carPrice, in the tiers of prices below 300000, below 500000 and above; any other label, as
     * dialog_w_8, is worth nothing.
     */
    public static String calculateDefault(Context context, String label, double carPrice) {
        String[] tiers = carPrice < 300000 ? new String[]{"400.00", "570.00", "760.00", "1140.00"}
                : carPrice < 500000 ? new String[]{"585.00", "900.00", "1170.00", "1780.00"}
                : new String[]{"850.00", "1100.00", "1500.00", "2250.00"};
        int[] labels = {R.string.dialog_n_1, R.string.dialog_n_2, R.string.dialog_n_3, R.string.dialog_n_4};
        for (int i = 0; i < labels.length; i++) {
            if (context.getString(labels[i]).equals(label)) {
                return tiers[i];
            }
        }
        return "0.00";
    }
}

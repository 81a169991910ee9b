/*
 * Shows a bottom calculator keypad in a popup that edits one EditText and writes the outcome into
 * a FormulaStore under the current mode key. All state is static: show() fills the fields, the
 * shared click listener routes keys to insert, delete, reset, evaluate or complete, and the
 * dismiss listener clears the fields again. Completing in "car_loan_main" mode keeps both the
 * formula and its result, split at "=". Other modes store only one value, and may store an
 * expression containing the token X unevaluated. Callers are told through InputListener.onInput
 * with the mode string, and the value itself is read back from the FormulaStore.
 */
package app.calc.keypad;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvetro.scalculator.R;

import app.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Single static popup. show() sets activity, editText, mode and resultStore, and onDismiss sets
 * them, the window and the listener back to null, so any use after dismissal finds null.
 * initialEquation keeps its last value.
 */
public class CalculatorPopup {

    private static EditText editText;
    /**
     * Used by the C key to restore the text that show() was given, and by show() to choose the
     * label above the editor.
     */
    private static String initialEquation;
    private static FormulaStore resultStore;
    /**
     * Chooses the completion and equals behaviour: "car_loan_main" keeps formula and result, any
     * other value keeps one value, and it is also the key passed to putString.
     */
    private static String mode;
    private static PopupWindow popupWindow;
    private static InputListener listener;
    private static Activity activity;

    public static String getMode() {
        return mode;
    }

    public static String setMode(String mode) {
        CalculatorPopup.mode = mode;
        return mode;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Activity setActivity(Activity activity) {
        CalculatorPopup.activity = activity;
        return activity;
    }

    public static EditText getEditText() {
        return editText;
    }

    public static EditText setEditText(EditText editText) {
        CalculatorPopup.editText = editText;
        return editText;
    }

    public static FormulaStore getResultStore() {
        return resultStore;
    }

    public static FormulaStore setResultStore(FormulaStore resultStore) {
        CalculatorPopup.resultStore = resultStore;
        return resultStore;
    }

    public static InputListener getListener() {
        return listener;
    }

    public static PopupWindow getPopupWindow() {
        return popupWindow;
    }

    // 按钮点击事件监听器
    private static View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every key in the layout is wired to this one listener, so the view id alone picks
            // the action.
            switch (v.getId()) {
                case R.id.btn_c:
                    resetToInitial(); // 调用重置方法
                    break;
                case R.id.btn_del:
                    deleteBeforeCursor(getCursorPosition()); // 删除光标前字符
                    break;
                case R.id.btn_complete:
                    // 完成按钮的点击事件，确认所有输入与计算并返回结果
                    if ("car_loan_main".equals(getMode())) {
                        // 计算表达式，并将结果追加到原表达式尾部
                        // 如果计算成功，计算后的表达式包含=右边为结果值，将结果保存
                        if (evaluateAndAppend(getActivity())) {
                            // Read after evaluateAndAppend, so the text already ends in "=result";
                            // for "3+4" it is now "3+4=7".
                            String result = getEditText().getText().toString();
                            // evaluateAndAppend has already turned empty input into "0", so this
                            // branch is a fallback for text that is still empty.
                            if (TextUtils.isEmpty(result)) {
                                getResultStore().setCarLoanFormula("0");
                                getResultStore().putString(getMode(), "0");
                            } else {
                                int index = result.indexOf("=");
                                if (index == -1) {
                                    getResultStore().setCarLoanFormula(result);
                                    getResultStore().putString(getMode(), result);
                                } else if (index == 0) {
                                    getResultStore().setCarLoanFormula("0");
                                    getResultStore().putString(getMode(), "0");
                                } else {
                                    // For "3+4=7" the index is 3, the formula is "3+4" and the
                                    // stored value is "7".
                                    getResultStore().setCarLoanFormula(result.substring(0, index));
                                    getResultStore().putString(getMode(), result.substring(index + 1, result.length()));
                                }
                            }
                            ToastUtil.show(R.string.cal_4);
                            // The listener gets the mode key, not the value, so it must read the
                            // value from the FormulaStore under that key.
                            getListener().onInput(getMode());
                            // Dismissing runs onDismiss, which nulls the static fields, so this
                            // call has to come after every use of them.
                            getPopupWindow().dismiss();
                        } else {
                            ToastUtil.show(R.string.cal_5);
                        }
                    } else {
                        // Input with X is checked by a trial run with X set to 100, and empty
                        // input counts as valid.
                        if (canEvaluate(getActivity())) {
                            String result = getEditText().getText().toString();
                            if (TextUtils.isEmpty(result)) {
                                // Empty input is stored as "0.00" in these modes, while
                                // car_loan_main stores "0".
                                getResultStore().putString(getMode(), "0.00");
                            } else {
                                if (result.contains("X")) {
                                    // An expression with X is stored as typed, so the reader of
                                    // the store must still evaluate it.
                                    getResultStore().putString(getMode(), result);
                                } else {
                                    getResultStore().putString(getMode(), CalcInputHelper.calculate(getActivity(), result, false));
                                }
                            }
                            ToastUtil.show(R.string.cal_4);
                            getListener().onInput(getMode());
                            getPopupWindow().dismiss();
                        } else {
                            ToastUtil.show(R.string.cal_5);
                        }
                    }
                    break;
                case R.id.btn_equal:
                    // 等于按钮的点击事件，点击后调用evaluate方法计算表达式
                    if ("car_loan_main".equals(getMode())) {
                        // 计算表达式，并将结果追加到原表达式尾部
                        evaluateAndAppend(getActivity());
                    } else {
                        // Input without X is replaced by its result; input with X is only checked,
                        // and the text is left as typed.
                        if (!getEditText().getText().toString().contains("X")) {
                            evaluate(getActivity());
                        } else {
                            // 如果表达式可以计算出结果，做出友好提示；否则做出异常情况提示
                            if (canEvaluate(getActivity())) {
                                ToastUtil.show(R.string.cal_6);
                            } else {
                                ToastUtil.show(R.string.cal_5);
                            }
                        }
                    }
                    break;
                case R.id.btn_one:
                    onInput("1"); // 点击数字1时调用onInput方法
                    break;
                case R.id.btn_two:
                    onInput("2"); // 点击数字2时调用onInput方法
                    break;
                case R.id.btn_three:
                    onInput("3"); // 点击数字3时调用onInput方法
                    break;
                case R.id.btn_four:
                    onInput("4"); // 点击数字4时调用onInput方法
                    break;
                case R.id.btn_five:
                    onInput("5"); // 点击数字5时调用onInput方法
                    break;
                case R.id.btn_six:
                    onInput("6"); // 点击数字6时调用onInput方法
                    break;
                case R.id.btn_seven:
                    onInput("7"); // 点击数字7时调用onInput方法
                    break;
                case R.id.btn_eight:
                    onInput("8"); // 点击数字8时调用onInput方法
                    break;
                case R.id.btn_nine:
                    onInput("9"); // 点击数字9时调用onInput方法
                    break;
                case R.id.btn_zero:
                    onInput("0"); // 点击数字0时调用onInput方法
                    break;
                case R.id.btn_dot:
                    onInput("."); // 点击小数点时调用onInput方法
                    break;
                case R.id.btn_add:
                    onInput("+"); // 点击加号时调用onInput方法
                    break;
                case R.id.btn_sub:
                    onInput("-"); // 点击减号时调用onInput方法
                    break;
                case R.id.btn_mul:
                    onInput("\u00D7"); // 点击叉号时调用onInput方法
                    break;
                case R.id.btn_div:
                    onInput("\u00F7"); // 点击除号时调用onInput方法
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 打开计算器弹窗
     *
     * @param activity      当前的Activity
     * @param initialEquation 初始化的表达式
     * @param defaultText   默认显示的文本
     * @param listener      输入监听器，用于接收计算结果
     * @param mode          当前的模式
     * @param resultStore   存储结果的对象
     */
    public static void show(Activity activity, String initialEquation, String defaultText, InputListener listener, String mode, FormulaStore resultStore) {
        // 设置弹窗高度为屏幕高度的60%
        int height = Math.round(activity.getResources().getDisplayMetrics().heightPixels * 0.6f);
        // With a 2000 px tall screen the height rounds to 1200 px, and the popup spans the full
        // width.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, height);
        View view = LayoutInflater.from(activity).inflate(R.layout.calculator_layout_brief_3, null);

        // 初始化UI组件
        TextView equationView = view.findViewById(R.id.equation);
        editText = view.findViewById(R.id.equation_edit);

        // 设置类的静态字段
        CalculatorPopup.initialEquation = initialEquation;
        // These fields must be set before any key can be pressed, because every handler reads them
        // through the getters.
        CalculatorPopup.activity = activity;
        CalculatorPopup.listener = listener;
        CalculatorPopup.mode = mode;
        CalculatorPopup.resultStore = resultStore;

        // 禁用EditText的软键盘输入
        disableSoftInput(editText);
        // 设置按钮点击事件监听器
        view.findViewById(R.id.btn_complete).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_c).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_del).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_div).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_seven).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_eight).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_nine).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_mul).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_four).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_five).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_six).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_sub).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_one).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_two).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_three).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_add).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_zero).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_dot).setOnClickListener(buttonClickListener);
        view.findViewById(R.id.btn_equal).setOnClickListener(buttonClickListener);
        // 根据初始化表达式和模式设置文本内容
        if (TextUtils.isEmpty(initialEquation)) {
            // With no initial equation the label is hidden, and C then clears the editor.
            equationView.setVisibility(View.GONE);
        } else {
            if ("result8Formula".equals(mode)) {
                // The label prefix depends on the mode and on whether the equation holds X; the
                // three string resources give the three variants.
                equationView.setText(activity.getString(R.string.cal_1) + initialEquation);
            } else {
                if (initialEquation.contains("X")) {
                    equationView.setText(activity.getString(R.string.cal_2) + initialEquation);
                } else {
                    equationView.setText(activity.getString(R.string.cal_3) + initialEquation);
                }
            }
        }

        // 设置PopupWindow的内容视图
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 显示PopupWindow
        setWindowAlpha(activity, 0.2f);
        // The activity window is dimmed to alpha 0.2 first, and the popup is pinned to the bottom
        // of the content view.
        popupWindow.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, then clears the session state, leaving only
                // initialEquation as it was.
                setWindowAlpha(activity, 1f);
                setActivity(null);
                setEditText(null);
                setMode(null);
                setResultStore(null);
                popupWindow = null;
                CalculatorPopup.listener = null;
            }
        });

        // Filled last, after the listeners are in place, and the cursor goes to the end of the
        // default text.
        editText.setText(defaultText);
        setCursor(editText.getText().length());
    }

    /**
     * 禁用EditText的软键盘输入功能
     *
     * @param editText 要禁用软键盘输入的EditText实例
     */
    public static void disableSoftInput(EditText editText) {
        try {
            // 获取EditText类的setShowSoftInputOnFocus方法
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true); // 使这个方法可以被访问
            method.invoke(editText, false); // 调用方法并设置为false，禁用软键盘输入
        } catch (Exception e) {
            e.printStackTrace(); // 在异常发生时打印堆栈信息
        }
    }

    /**
     * 删除指定光标位置之前的字符
     *
     * @param cursorPosition 光标位置，用于指定要删除字符的起始位置
     */
    public static void deleteBeforeCursor(int cursorPosition) {
        // 检查光标位置是否大于0，确保光标前有字符可删除
        if (cursorPosition > 0) {
            // 删除光标前一个字符
            editText.getText().delete(cursorPosition - 1, cursorPosition);
        }
    }

    public static void setWindowAlpha(Activity activity, float bgAlpha) {
        // Changes the alpha of the whole activity window, which shows behind the popup as a dim
        // background.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置EditText的光标位置。
     *
     * @param pose 光标要设置的位置。
     */
    private static void setCursor(int pose) {
        editText.setSelection(pose);
    }

    /**
     * 接收并处理来自小算盘的输入。
     *
     * @param input 用户的要插入的文本输入。
     */
    public static void onInput(String input) {
        insertText(input);
    }

    /**
     * 将文本插入到当前光标位置。
     *
     * @param input 要插入的文本。
     */
    private static void insertText(String input) {
        int cursor = getCursorPosition();
        String editorText = getEditorText();
        // An insert is done only when the cursor lies strictly inside the text; at the end, or at
        // -1 when there is no selection, the input is appended.
        if (cursor >= 0 && cursor < editorText.length()) {
            editText.getEditableText().insert(cursor, input);
        } else {
            editText.append(input);
        }
    }

    /**
     * Empty input counts as valid. Each X must be at an end or next to one of + - × ÷, so "2X"
     * and "X+2X" fail. Every X is then replaced by 100 for a trial calculation; for
     * example, "X×3" becomes "100×3".
     */
    public static boolean canEvaluate(Activity activity) {
        String expression = editText.getText().toString();

        if (TextUtils.isEmpty(expression)) {
            return true;
        }

        if (expression.indexOf("X") != -1) {
            // Walks every X in turn, starting each search one character past the last match.
            for (int index = expression.indexOf("X"); index != -1; index = expression.indexOf("X", index + 1)) {
                // An X at the very end has no right neighbour to check.
                if (index + 1 != expression.length()) {
                    char next = expression.charAt(index + 1);
                    if (next != '+' && next != '-' && next != '\u00D7' && next != '\u00F7') {
                        return false;
                    }
                }
                if (index != 0) {
                    char pre = expression.charAt(index - 1);
                    if (pre != '+' && pre != '-' && pre != '\u00D7' && pre != '\u00F7') {
                        return false;
                    }
                }
            }
            // After the position check, each X becomes 100 only for this trial; the EditText keeps
            // its X.
            expression = expression.replaceAll("X", "100");
        }
        String result = CalcInputHelper.calculate(activity, expression, false);
        // The result counts as numeric when it has no character outside digits, '.', 'E', 'e' and
        // '-'; an empty result also passes, since find() then has nothing to match.
        Pattern pattern = Pattern.compile("[^\\d.Ee\\-]+");
        Matcher matcher = pattern.matcher(result);

        return !matcher.find();
    }

    /**
     * 计算用户输入的表达式，并将结果显示在屏幕底部文本框中。
     *
     * @param activity
     */
    public static void evaluate(Activity activity) {
        String expression = editText.getText().toString();
        // 表达式为空时，设置文本框内容为0
        if (TextUtils.isEmpty(expression)) {
            // Empty input becomes "0", and the cursor is placed after it.
            editText.setText("0");
            setCursor(1);
        } else {
            // 计算表达式的结果
            String result = CalcInputHelper.calculate(activity, expression, false);
            Pattern pattern = Pattern.compile("[^\\d.Ee\\-]+");
            Matcher matcher = pattern.matcher(result);
            // 如果result包含数字、-、E、e、.以外的字符，提示错误
            if (matcher.find()) {
                ToastUtil.show(R.string.cal_5);
            } else {
                // 更新文本框显示结果
                editText.setText(result);
                // On success the expression is replaced by its result, with the cursor at the end.
                setCursor(result.length());
            }
        }
    }

    /**
     * 计算表达式并追加到原表达式尾部。如果表达式为空字符串，则显示"0"。
     *
     * @param activity
     */
    public static boolean evaluateAndAppend(Activity activity) {
        // 获取文本框中的表达式
        String expression = editText.getText().toString();
        // 首先检查表达式是否为空，如果为空则直接显示"0"
        if (TextUtils.isEmpty(expression)) {
            // Empty input shows "0" and still counts as success, so completion then stores "0".
            editText.setText("0");
            setCursor(1);
        } else {
            int indexEqual = expression.indexOf("=");
            // 如果"="号存在并且没有表达式（裸"="号），直接显示"0"
            if (indexEqual == 0) {
                editText.setText("0");
                setCursor(1);
            } else {
                // 去除"="号及其后的部分，以获取纯表达式
                if (indexEqual != -1) {
                    // Only the part before the first "=" is recomputed, so pressing equals on
                    // "3+4=7" gives "3+4=7" again.
                    expression = expression.substring(0, indexEqual);
                }
                // 计算表达式的结果
                String result = CalcInputHelper.calculate(activity, expression, false);
                Pattern pattern = Pattern.compile("[^\\d.Ee\\-]+");
                Matcher matcher = pattern.matcher(result);
                // 如果result包含数字、-、E、e、.以外的字符，提示错误
                if (matcher.find()) {
                    ToastUtil.show(R.string.cal_5);
                    // False tells the complete key not to store anything and not to dismiss.
                    return false;
                } else {
                    // 修改文本框的表达式添加"="和结果
                    editText.setText(expression + "=" + result);
                    // The cursor goes after the whole text: the expression, one character for "=",
                    // and the result; "3+4=7" gives 3+1+1 = 5.
                    setCursor(expression.length() + result.length() + 1);
                    return true;
                }
            }
        }
        // Reached by the empty and bare "=" cases, both of which have just shown "0".
        return true;
    }

    /**
     * 重置计算器弹窗的表达式到初始状态。
     * 如果初始化表达式为空字符串，则将文本框清空；否则，将文本框内容设置为初始化表达式。
     */
    public static void resetToInitial() {
        if (TextUtils.isEmpty(initialEquation)) {
            editText.setText("");
            setCursor(0);
        } else {
            editText.setText(initialEquation);
            // The cursor goes after the restored equation, so typing continues at its end.
            setCursor(editText.getText().length());
        }
    }

    public static int getCursorPosition() {
        // Gives the selection start, which is -1 when the field has no cursor; insertText then
        // appends and deleteBeforeCursor does nothing.
        return editText.getSelectionStart();
    }

    /**
     * 获取EditText的所有内容并转换为字符串。
     *
     * @return EditText中当前的文本内容。
     */
    private static String getEditorText() {
        return editText.getText().toString();
    }

    /**
     * 定义用户输入的接口。
     */
    public interface InputListener {
        /**
         * 当用户有新的输入时调用。
         *
         * @param input 用户输入的文本。
         */
        void onInput(String input);
    }

}

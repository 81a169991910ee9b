/*
 * Turns calculator key taps into edits of an expression display, evaluates the expression on
 * equals, and saves the display text and pending expression through MmkvUtil so that
 * onActivityCreated can restore them. Key taps go through onKeyClick, which lets
 * CalcInputHelper.tryHandleKey act first and then calls processInput. processInput records keys in
 * the shared CalcInputHelper.tokens array at cursorIndex and branches on symbol, DEL, C or equals.
 * The freshInput, inputReady and cursorAtEnd flags carry input state between taps. A SoundPlayer
 * is rebuilt in the background in onStart and released in onStop, and EventBus events switch sound
 * and vibration.
 */
package app.calculator.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.event.SoundChangeEvent;
import com.melvetro.scalculator.event.VibrateChangeEvent;
import com.melvetro.scalculator.main.entity.DateItemHolder;
import com.melvetro.scalculator.widget.SpaceEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.ui.adapter.CalculatorListener;
import app.calc.keypad.CalcInputHelper;
import app.calc.keypad.HistoryPopup;
import app.calc.keypad.HistoryTypes;
import app.helper.SoundPlayer;
import app.util.ButtonUtil;
import app.util.ColorUtils;
import app.util.DensityUtil;
import app.util.MmkvUtil;
import app.util.ScreenUtil;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.WindowUtil;

import app.executor.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class BriefCalculatorFragment
        extends BaseFragment
        implements CalculatorListener {

    /**
     * Its current text goes to CalcInputHelper on each key, and it is compared with "copy" to
     * decide whether the sound engine is rebuilt.
     */
    public Button copyButton;
    public Button vibrateButton;

    public TextView convertText;
    public SpaceEditText display;
    /**
     * Shows the expression behind a restored result; tapping it moves that text back into display
     * for editing.
     */
    public TextView historyText;
    public TextView tipText;
    /**
     * Set to the expression being evaluated just before equals is computed, then handed to
     * CalcInputHelper.evaluate together with the formatted result.
     */
    public String pendingExpression;
    public int precision = 2;
    public boolean vibrateEnabled = true;
    private View rootView;
    private Vibrator vibrator;
    private String startCopyButtonText;
    /**
     * Reset to 0 and passed to HistoryPopup.loadPage each time the history button is tapped.
     */
    public int recordState = 0;
    public String convertedValue;
    /**
     * This fragment, passed to CalcInputHelper and HistoryPopup so they can call back into
     * restoreState and the history callbacks.
     */
    public CalculatorListener listener = this;
    /**
     * Time of the last history popup opening; the popup opens again only once at least 1000 ms
     * have passed.
     */
    public long lastRecordTime = 0;
    /**
     * Next write slot in CalcInputHelper.tokens. Writes stop at index 999 while the counter keeps
     * growing, and the previous token is read back only while it is 1000 or less.
     */
    public int cursorIndex = 0;
    private SoundPlayer engine;
    /**
     * Key presses since the sound engine was last rebuilt; it wraps back to 1 once it passes 300.
     */
    public int inputCount = 0;
    public int keyPressCount = 0;
    public boolean cursorAtEnd = true;
    public boolean allowEvaluate = true;

    /**
     * Static, so every instance of this fragment shares it. It is false after a successful equals,
     * and processInput then treats the next symbol key as the first one after a result.
     */
    public static boolean freshInput = true;

    /**
     * Gates whether a symbol key is stored and appended; processInput sets it back to true at its
     * end.
     */
    public boolean inputReady = true;

    public RelativeLayout yesNoLayout;

    @Override
    public int provideLayoutId() {
        // Layout resource the base class inflates for this fragment.
        return R.layout.fragment_simple_brief_3;
    }

    @Override
    public void applyStatusBarStyle() {
        // Dark status bar style; onHistoryClosed reapplies it after the history button switched to
        // a light bar.
        WindowUtil.setStatusBarLightMode(mActivity, false);
        setStatusBarColor(ColorUtils.getColor(R.color.color_202020));
    }

    /**
     * 恢复计算器各状态
     */
    @Override
    public void restoreState(EditText display, TextView historyText, boolean freshInput, boolean inputReady, boolean cursorAtEnd, int cursorIndex, SoundPlayer engine) {
        // Copies the caller's flags, token index and sound engine into this fragment; freshInput
        // is static, so the change reaches every instance.
        this.freshInput = freshInput;
        this.inputReady = inputReady;
        this.cursorAtEnd = cursorAtEnd;
        this.cursorIndex = cursorIndex;
        this.engine = engine;
    }

    //点击历史记录，将历史记录添加到主屏幕中并处理
    @Override
    public void onHistoryItemSelected(List<DateItemHolder> listValues, int position) {
        // Rows marked as HistoryTypes.typeDateHeader are ignored; only other rows are loaded into
        // the display.
        if (listValues.get(position).position == HistoryTypes.typeDateHeader) {
            return;
        }
        // The stored label with every EQUALS operator removed is the expression to reload.
        String expression = listValues.get(position).info.getLabel().replace(AppConfig.Operators.EQUALS, "");
        // Labels that contain the invalid-result or invalid-symbol markers are refused with a
        // toast.
        if (expression.contains(AppConfig.Operators.INVALID_RESULT) || expression.contains(AppConfig.Operators.INVALID_SYMBOL)) {
            ToastUtil.show(R.string.not_format);
            return;
        }
        //检查是否包含无格式
        if(java.util.regex.Pattern.matches(".*[^0123456789.()+\\-×÷^πeE]+.*", expression)) {
            // Reached when the label holds any character other than digits, '.', parentheses, + -
            // × ÷ ^, π, e or E. For example, "sin(2)" is refused because of s, i and n.
            ToastUtil.show(R.string.not_format);
            return;
        }
        // Resets the view and flags as a clear would, so each character replayed below is handled
        // like typing into an empty calculator.
        display.setText("0");
        historyText.setText("");
        cursorAtEnd = false;
        inputReady = true;
        freshInput = true;
        // Each character is fed to processInput as a key, so tokens and cursorIndex follow the
        // expression; the whole string is passed as the expression argument each time.
        for (int i = 0; i < expression.length(); i++) {
            //将符号逐个传入调用键盘键函数，从而模拟实现用户输入
            processInput(expression, String.valueOf(expression.charAt(i)));
        }

        // After the replay, the display is overwritten with the exact expression and the cursor is
        // placed at the end.
        display.setText(expression);
        display.setSelection(expression.length());
    }

    /**
     * 获取当前游标位置
     */
    public int getCursorPosition() {
        // Selection start, used by the DEL branch as the cursor offset.
        return display.getSelectionStart();
    }

    @Override
    public void onHistoryClosed() {
        applyStatusBarStyle();
    }

    @Override
    public void onPopupDismissed() {
        // After a popup closes, the cursor moves to the end of any non-empty text.
        if (display != null){
            if (!TextUtil.isEmpty(display.getText().toString())){
                display.setSelection(display.getText().toString().length());
            }
        }
    }

    /**
     * 删除指定位置的字符
     */
    public void deleteCharBefore(int pos) {
        // Removes the one character left of pos, so pos must be at least 1. For example, "123"
        // with pos 2 becomes "13".
        display.getText().delete(pos - 1, pos);
    }

    /**
     * 设置游标在指定位置
     */
    public void setCursorPosition(int pos) {
        display.setSelection(pos);
    }

    /**
     * 获取计算器文本框上的文本
     */
    public String getDisplayText() {
        return display.getText().toString();
    }

    /**
     * 点击相应的键
     */
    private void onKeyClick(View v) {
        //如果允许震动，就执行短暂震动
        if (vibrateEnabled) {
            // A 50 ms buzz before each key is handled, only while vibration is on.
            vibrator.vibrate(50);
        }
        SoundPlayer.playing = false;
        String key = "";

        //判断点击的键是哪个
        if (v.getId() == R.id.btn_del) {
            // DEL and equals are matched by view id; every other button, including C and percent,
            // takes its symbol from ButtonUtil.getButtonSymbol.
            key = "DEL";
        } else if (v.getId() == R.id.btn_equal) {
            key = AppConfig.Operators.EQUALS;
        } else {
            key = ButtonUtil.getButtonSymbol(v);
        }

        // 获取按钮文本和EditText文本为字符串
        String copyButtonText = copyButton.getText().toString();
        String displayText = display.getText().toString();

        // An empty display is reset to "0" with a hidden cursor, and the tap ends there, so the
        // pressed key itself is not applied.
        if (TextUtils.isEmpty(displayText)) {
            display.setText("0");
            display.setSelection(1);
            display.setCursorVisible(false);
            freshInput = true;
            inputReady = true;
            cursorAtEnd = false;
            return;
        }
        //移除分隔符
        if (displayText.contains(AppConfig.Operators.SEPARATOR)) {
            // Separators are stripped from the working copy only, so the helpers see plain
            // operands and operators while the display keeps its text.
            displayText = displayText.replaceAll(AppConfig.Operators.SEPARATOR, "");
        }
        // A true result means the helper handled the key completely, so processInput and the press
        // counters are skipped.
        if (CalcInputHelper.tryHandleKey(copyButtonText, key, displayText, display, display, freshInput, inputReady, cursorAtEnd, cursorIndex, engine, listener)) {
            return;
        }

        processInput(displayText, key);
        // 按键次数超过300次时释放声音引擎，计数重置为1后重新初始化
        inputCount++;
        keyPressCount++;
        // Going from 300 to 301 presses releases the engine and sets the counter to 1, which lets
        // the next check queue a rebuild.
        if (inputCount > 300) {
            engine.release();
            inputCount = 1;
        }

        // The rebuild runs on BackgroundExecutor and releases any old player before creating and
        // initialising a new one. Exceptions are only printed.
        if (inputCount == 1 && !copyButtonText.equals("copy")) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (engine != null) {
                            engine.release();
                        }
                        engine = new SoundPlayer(getActivity());
                        engine.init(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void updateVibrateState() {
        // Reads the saved vibration flag, which defaults to true, and sets the button label to
        // match.
        vibrateEnabled = MmkvUtil.getBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, true);
        if (!vibrateEnabled) {
            vibrateButton.setText(R.string.vibration_off);
        } else {
            vibrateButton.setText(R.string.vibration_on);
        }
    }

    /**
     * The expression is the display text without separators; the key is a symbol, "DEL", "C" or
     * EQUALS.
     */
    private void processInput(String expression, String key) {
        if (!freshInput) {
            // Matching uses contains, so any substring of this string passes, including
            // multi-letter keys such as "sin" or "log".
            if ("0123456789.()sincostanlnlogn!+-×÷√^".contains(key)) {

                if (CalcInputHelper.isValidExpression(expression)) {
                    // Continuing from a valid result with an operator or ')' copies the result
                    // into tokens first. For example, result "12" then "+" stores "1" and "2" at
                    // slots 0 and 1, and "+" lands at slot 2 below.
                    if ("+-×÷√^)".contains(key)) {
                        for (int i = 0; i < expression.length(); i++) {
                            if (cursorIndex < 1000) {
                                CalcInputHelper.tokens[cursorIndex] = String.valueOf(expression.charAt(i));
                            }
                            cursorIndex++;
                        }
                        cursorAtEnd = false;
                    }
                } else {
                    // A result that is not a valid expression is discarded, and input restarts
                    // from "0" with an empty token list.
                    display.setText("0");
                    display.setSelection(1);
                    cursorAtEnd = true;
                    cursorIndex = 0;
                    inputReady = true;
                }
                // Either way the after-result state ends here, so later symbol keys edit normally.
                freshInput = true;
            }
        }

        if (cursorIndex > 0 && cursorIndex < 1001) {
            // Records the pair of previous token and key; "#" marks the start of input when no
            // token exists yet. Nothing is recorded once cursorIndex passes 1000.
            CalcInputHelper.recordToken(CalcInputHelper.tokens[cursorIndex - 1], key);
        } else if (cursorIndex == 0) {
            CalcInputHelper.recordToken("#", key);
        }

        // Symbol keys are stored as tokens only while inputReady is true.
        if ("0123456789.()sincostanlnlogn!+-×÷√^πeE".contains(key) && inputReady) {
            if (cursorIndex < 1000) {
                CalcInputHelper.tokens[cursorIndex] = key;
            }
            cursorIndex++;
        }

        if ("0123456789.()sincostanlnlogn!+-×÷√^πeE".contains(key) && inputReady) {
            // appendSymbol edits the display and sets CalcInputHelper's flag fields, which are
            // copied back at once. Clearing LAST_EXPRESSION and saving the display makes
            // onActivityCreated restore this text as editable input.
            CalcInputHelper.appendSymbol(key, cursorAtEnd, display, display, 0);
            cursorAtEnd = CalcInputHelper.cursorAtEndFlag;
            inputReady = CalcInputHelper.inputReadyFlag;
            freshInput = CalcInputHelper.freshInputFlag;
            MmkvUtil.putString(AppConfig.ConfigKeys.LAST_EXPRESSION, "");
            MmkvUtil.putString(AppConfig.ConfigKeys.DISPLAY_TEXT, display.getText().toString());
        } else if (key.compareTo("DEL") == 0 && freshInput) {
            // DEL while editing: deleteSymbol changes the text and supplies the new flags and
            // token index.
            CalcInputHelper.deleteSymbol(display, display, expression, freshInput);
            inputReady = CalcInputHelper.inputReadyFlag;
            cursorAtEnd = CalcInputHelper.cursorAtEndFlag;
            cursorIndex = CalcInputHelper.cursorIndexFlag;
            //保存没有按下等号前的输入表达式
            MmkvUtil.putString(AppConfig.ConfigKeys.LAST_EXPRESSION, "");
            //保存当前的结果
            MmkvUtil.putString(AppConfig.ConfigKeys.DISPLAY_TEXT, display.getText().toString());
        } else if (key.compareTo("DEL") == 0 && !freshInput) {
            // DEL while a result is showing: with the cursor at the end the display clears to "0";
            // elsewhere the character before the cursor is removed; at position 0 nothing changes.
            // Both saved values are cleared.
            if (getCursorPosition() == display.getText().toString().length()) {
                display.setText("0");
                display.setSelection(1);
            } else if (getCursorPosition() != 0) {
                deleteCharBefore(getCursorPosition());
            }
            cursorAtEnd = true;
            cursorIndex = 0;
            inputReady = true;

            //保存没有按下等号前的输入表达式
            MmkvUtil.putString(AppConfig.ConfigKeys.LAST_EXPRESSION, "");
            //保存当前的结果
            MmkvUtil.putString(AppConfig.ConfigKeys.DISPLAY_TEXT, "");

        } else if (key.compareTo("C") == 0) {
            display.setText("0");
            display.setSelection(1);
            // The history text is cleared through post, so it runs after this handler returns on
            // the UI thread.
            historyText.post(new Runnable() {
                @Override
                public void run() {
                    historyText.setText("");
                }
            });
            cursorAtEnd = true;
            cursorIndex = 0;
            inputReady = true;
            freshInput = true;
            //保存没有按下等号前的输入表达式
            MmkvUtil.putString(AppConfig.ConfigKeys.LAST_EXPRESSION, "");

            //保存当前的结果
            MmkvUtil.putString(AppConfig.ConfigKeys.DISPLAY_TEXT, "");
        } else if (key.compareTo(AppConfig.Operators.EQUALS) == 0) {
            // Equals needs inputReady, freshInput and a valid expression, so pressing it again
            // while a result is showing does nothing.
            if (inputReady && CalcInputHelper.isValidExpression(expression) && freshInput) {
                cursorIndex = 0;
                inputReady = false;
                freshInput = false;
                pendingExpression = expression;
                String evaluated = CalcInputHelper.evaluateExpression(expression);

                // An empty evaluation resets the display to "0" and returns early.
                if (TextUtils.isEmpty(evaluated)) {
                    display.setText("0");
                    display.setSelection(1);
                    display.setCursorVisible(false);
                    freshInput = true;
                    inputReady = true;
                    cursorAtEnd = false;
                    return;
                }
                // The formatted result is kept in convertedValue and passed to evaluate together
                // with the original expression.
                String formattedResult = CalcInputHelper.formatResult(evaluated);
                convertedValue = formattedResult;

                cursorAtEnd = CalcInputHelper.cursorAtEndFlag;
                CalcInputHelper.evaluate(formattedResult, display, display, allowEvaluate, pendingExpression, copyButton, engine, historyText, 0);
            }
        }
        // Every path that reaches this line leaves inputReady true, so the false set for equals
        // lasts only until here.
        inputReady = true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the vibrator that the key, copy and history handlers use.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        updateVibrateState();

        //刷新后仍然展示上个状态的数据
        String lastExpression = MmkvUtil.getString(AppConfig.ConfigKeys.LAST_EXPRESSION, "");
        // A saved LAST_EXPRESSION means a result was showing: the result returns to the display,
        // the expression returns to the history text, and freshInput is false. Otherwise, any
        // saved DISPLAY_TEXT comes back as editable input. If both are empty, the display is left
        // as the layout gives it.
        if (!TextUtils.isEmpty(lastExpression)) {
            display.setText(MmkvUtil.getString(AppConfig.ConfigKeys.DISPLAY_TEXT, ""));
            historyText.setText(lastExpression);
            cursorAtEnd = true;
            inputReady = true;
            freshInput = false;

            display.setSelection(display.getText().length());
        } else {
            String lastResult = MmkvUtil.getString(AppConfig.ConfigKeys.DISPLAY_TEXT, "");
            if (!TextUtils.isEmpty(lastResult)) {
                display.setText(lastResult);
                historyText.setText("");
                cursorAtEnd = false;
                inputReady = true;
                freshInput = true;

                display.setSelection(display.getText().length());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy limit the @Subscribe handlers to this
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 声音是否选择开启事件
     */
    @Subscribe
    public void onSoundChangeEvent(SoundChangeEvent event) {
        // Turning sound on initialises the engine on the background executor; turning it off
        // releases it at once.
        if (event.isOpen) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    engine.init(getActivity());
                }
            });
        } else {
            engine.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //记录复制按钮的文本
        startCopyButtonText = copyButton.getText().toString();
        // Rebuilds the sound engine off the UI thread and sets inputCount to 1, so the next key
        // press counts to 2 and does not start another rebuild in onKeyClick.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (engine != null) {
                    engine.release();
                }
                engine = new SoundPlayer(getActivity());
                engine.init(getActivity());
                inputCount = 1;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // Releases the player when the fragment stops; onStart builds a new one.
        if (engine != null) {
            engine.release();
        }
    }

    /**
     * 震动状态
     */
    @Subscribe
    public void onVibrateChangeEvent(VibrateChangeEvent event) {
        // Updates the flag and label only; the button handler is what saves the setting.
        vibrateEnabled = event.isOpen;
        if (!vibrateEnabled) {
            vibrateButton.setText(R.string.vibration_off);
        } else {
            vibrateButton.setText(R.string.vibration_on);
        }
    }

    //初始化变量
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All view fields are assigned here and are null before this, so every handler and helper
        // call that touches them depends on this having run.
        rootView = view;
        copyButton = view.findViewById(R.id.btn_copy);
        vibrateButton = rootView.findViewById(R.id.change_theme);
        convertText = rootView.findViewById(R.id.convert_TextVeiw);
        display = rootView.findViewById(R.id.equation_TextVeiw2);
        historyText = rootView.findViewById(R.id.equation_TextVeiw1);
        tipText = rootView.findViewById(R.id.tip_text);
        yesNoLayout = rootView.findViewById(R.id.yesorno_frameLayout);

        //复制按钮
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 执行复制操作
                CalcInputHelper.copyResult(vibrateEnabled, vibrator, display.getText().toString(), getActivity());
            }
        });
        //震动开关按钮
        vibrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggled value is saved under VIBRATE_ENABLED, where updateVibrateState reads
                // it next time.
                vibrateEnabled = !vibrateEnabled;
                //保存震动开关状态
                MmkvUtil.putBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, vibrateEnabled);
                if (!vibrateEnabled) {
                    vibrateButton.setText(R.string.vibration_off);
                    ToastUtil.show(R.string.vibration_off);
                } else {
                    vibrateButton.setText(R.string.vibration_on);
                    ToastUtil.show(R.string.vibration_on);
                }
            }
        });
        //设置得出结果后，点击历史记录将其上传到文本框的点击事件
        historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the history text, with every "=" removed, into the display and switches to
                // editing with a visible cursor.
                String content = historyText.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    content = content.replaceAll("=", "");
                    historyText.setText("");
                    display.setText(content);
                    display.setSelection(content.length());
                    display.setCursorVisible(true);
                    freshInput = true;
                    inputReady = true;
                    cursorAtEnd = false;
                }
            }
        });

        yesNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesNoLayout.setVisibility(View.GONE);
            }
        });

        // 转换按钮的点击事件
        rootView.findViewById(R.id.bt_shift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前公式
                String origin = display.getText().toString();
                // The conversion is left to CalcInputHelper, which receives the current text, the
                // output views, the vibration settings and precision.
                CalcInputHelper.convertExpression(origin, getActivity(), convertText, tipText,copyButton.getText().toString(),null,yesNoLayout,vibrateEnabled,vibrator,precision);

            }
        });
        //历史记录按钮的点击事件
        rootView.findViewById(R.id.bt_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vibrateEnabled) {
                    vibrator.vibrate(50);
                }
                //打开 history，每1s最多开启一次
                if (System.currentTimeMillis() - lastRecordTime >= 1000) {
                    HistoryPopup.show(getContext(), getActivity(), rootView, historyText.getText().toString(), display.getText().toString(),precision, listener);
                    lastRecordTime = System.currentTimeMillis();
                }
                recordState = 0;
                HistoryPopup.clearAll();
                HistoryPopup.loadPage(recordState);
                //设置状态栏为浅色
                WindowUtil.setStatusBarLightMode(mActivity, true);
                setStatusBarColor(ColorUtils.getColor(R.color.white));
            }
        });

        //长按复制转换结果
        convertText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                yesNoLayout.setVisibility(View.GONE);
                // Strips both full-width "，" and ASCII ",", so "1,234" copies as "1234". Empty
                // text and the no_number message are not copied. Returning false leaves the long
                // click unconsumed.
                String copyText = convertText.getText().toString().replaceAll("，", "").replaceAll(",", "");
                if (!copyText.equals("") && !copyText.equals(getContext().getResources().getString(R.string.no_number))) {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(copyText);
                    ToastUtil.show(R.string.Copied);
                }
                return false;
            }
        });

        // 注册数字按钮和运算符按钮的单击事件处理程序
        List<Integer> allButtonIds = new ArrayList<>();
        // Buttons routed through onKeyClick; copy, shift, record and the vibration toggle have
        // handlers of their own.
        allButtonIds.add(R.id.btn_add); // 加法按钮ID
        allButtonIds.add(R.id.btn_c); // 清除按钮ID
        allButtonIds.add(R.id.btn_del); // 删除按钮ID
        allButtonIds.add(R.id.btn_div); // 除法按钮ID
        allButtonIds.add(R.id.btn_dot); // 点按钮ID
        allButtonIds.add(R.id.btn_eight); // 8按钮ID
        allButtonIds.add(R.id.btn_equal); // 等号按钮ID
        allButtonIds.add(R.id.btn_five); // 5按钮ID
        allButtonIds.add(R.id.btn_four); // 4按钮ID
        allButtonIds.add(R.id.btn_mul); // 乘法按钮ID
        allButtonIds.add(R.id.btn_nine); // 9按钮ID
        allButtonIds.add(R.id.btn_one); // 1按钮ID
        allButtonIds.add(R.id.btn_percent); // 百分号按钮ID
        allButtonIds.add(R.id.btn_seven); // 7按钮ID
        allButtonIds.add(R.id.btn_six); // 6按钮ID
        allButtonIds.add(R.id.btn_sub); // 减法按钮ID
        allButtonIds.add(R.id.btn_three); // 3按钮ID
        allButtonIds.add(R.id.btn_two); // 2按钮ID
        allButtonIds.add(R.id.btn_zero); // 0按钮ID

        // 为每个按钮注册点击事件处理程序
        for (Integer buttonId : allButtonIds) {
            rootView.findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onKeyClick(view);
                }
            });
        }

        // The cursor starts after the first character and hidden; tapping the display shows it.
        display.setSelection(1);
        display.requestFocus();
        display.setFocusable(true);
        display.setFocusableInTouchMode(true);
        display.setClickable(true);
        display.setCursorVisible(false);

        display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the display switches to editing: the next symbol is inserted rather than
                // treated as following a result.
                freshInput = true;
                inputReady = true;
                cursorAtEnd = false;
                display.setCursorVisible(true);
            }
        });
        // 添加监听器
        if (display != null) {
            display.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after){}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count){}
                @Override
                public void afterTextChanged(Editable s) {
                    if (s != null) {
                        // 自动调整字号大小
                        TextUtil.fitTextSize(s.toString(), ScreenUtil.getScreenWidth() - DensityUtil.dpToPx(30.0F), 0, 45, display);
                    }
                }
            });
        }
    }
}

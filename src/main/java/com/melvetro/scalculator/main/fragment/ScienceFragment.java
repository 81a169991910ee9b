/*
 * Runs a scientific calculator screen. Keypad taps, whether from bound buttons or from the
 * horizontally paged RecyclerView of function buttons, pass through onButtonClick into
 * handleKeyInput. handleKeyInput edits the expression field and keeps three shared flags
 * (freshInput, canInput, operatorAllowed) in step with the static flags CalcInputHelper reports
 * after each append or delete. Pressing "=" first checks where %, ! and ^ are placed, then
 * evaluates through CalcInputHelper. The typed input and the memory line are saved to MMKV and
 * restored in onActivityCreated. A SoundPlayer is built off the main thread in onStart, released
 * in onStop and rebuilt after every 300 key presses, and a first-run tip mask runs a countdown
 * driven by Handler message 224.
 */
package com.melvetro.scalculator.main.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.event.SoundChangeEvent;
import com.melvetro.scalculator.event.VibrateChangeEvent;
import com.melvetro.scalculator.main.entity.DateItemHolder;
import com.melvetro.scalculator.other.AlgorithmData;
import com.melvetro.scalculator.widget.SpaceEditText;

import app.base.BaseFragment;
import app.config.AppConfig;
import app.executor.BackgroundExecutor;
import app.calc.keypad.CalcInputHelper;
import app.calc.keypad.HistoryPopup;
import app.calc.keypad.HistoryTypes;
import app.calc.keypad.HorizontalButtonAdapter;
import app.calc.keypad.KeypadAdapter;
import app.ui.adapter.CalculatorListener;
import app.helper.SoundPlayer;
import app.util.ButtonConfig;
import app.util.ColorUtils;
import app.util.DensityUtil;
import app.util.MmkvUtil;
import app.util.ScreenUtil;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.util.WindowUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Receives taps from the function-button adapter (onItemClick, onItemLongClick) and callbacks from
 * the history popup (onHistoryItemSelected, onHistoryClosed, onPopupDismissed).
 */
public class ScienceFragment extends BaseFragment implements HorizontalButtonAdapter.ItemActionListener, CalculatorListener {
    public KeypadAdapter buttonAdapter;
    public SharedPreferences formulaPrefs;
    public EditText inputEdit;
    private View rootView;
    /**
     * Static, so the degree/radian choice outlives a recreated fragment; it is passed to every
     * evaluate call and decides the initial DRG label.
     */
    public static boolean degreeMode = true;
    public String lastResult;
    /**
     * In the shown code this is only ever set to false.
     */
    private boolean resultPending = false;

    /**
     * Each message 224 is one countdown tick. Starting from 3, the ticks one second apart show 2,
     * then 1, and the third shows the "immediately" text at 16dip. Once the value is 1 or less, a
     * tap on tip_mask can dismiss it.
     */
    private Handler countDownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 224) {
                if (countDownSeconds > 1) {
                    countDown.setText(String.valueOf(--countDownSeconds));
                    countDownHandler.sendEmptyMessageDelayed(224, 1000);
                } else {
                    countDown.setText(getString(R.string.immediately));
                    countDown.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
            }
            return true;
        }
    });

    /**
     * setUserVisibleHint sets this to 0 when the tip was already seen, so the dismiss check in
     * onViewClicked passes at once.
     */
    private int countDownSeconds = 3;
    //提示
    @BindView(R.id.tip_text)
    public TextView tipText;
    @BindView(R.id.count_down)
    public TextView countDown;
    //算式显示
    @BindView(R.id.equation_TextVeiw2)
    public SpaceEditText equationTextVeiw2;

    /**
     * Static and false right after "=", which marks the display as holding a result rather than an
     * expression being edited.
     */
    public static boolean operatorAllowed = true;
    private TextView equationView;
    @BindView(R.id.convert_TextVeiw)
    public TextView convertTextVeiw;
    @BindView(R.id.btn_copy)
    public Button btn_copy;
    @BindView(R.id.tip_mask)
    public LinearLayout tipMask;
    @BindView(R.id.yesorno_frameLayout)
    public FrameLayout yesornoFrameLayout;
    @BindView(R.id._drg)
    public TextView drg;
    @BindView(R.id.equation_TextVeiw1)
    public TextView mem;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public boolean vibrateEnabled = true;
    public int recordCount = 0;
    /**
     * Timestamp used to ignore a second history-popup open within 1000 ms.
     */
    public long lastRecordTime = 0;
    /**
     * Reset to 0 on clear, on "=" and on DEL after a result.
     */
    public int operatorState = 0;
    public List<AlgorithmData> buttonList;
    public Unbinder unbinder;
    private String copyLabel;
    /**
     * Counts key presses so onButtonClick can rebuild the SoundPlayer after 300 presses.
     */
    public int keyPressCount = 0;
    private TextView drgHintView;
    private boolean userVisible;
    /**
     * When true and the cursor is at the end, the next custom-function template replaces the whole
     * display instead of being inserted (see onItemClick).
     */
    public boolean freshInput = true;
    public double piValue = 3.141592653589;
    public boolean canInput = true;
    private Vibrator vibrator;
    private SoundPlayer soundPlayer;
    public String lastExpression;
    /**
     * Passed to the history popup and to convertExpression.
     */
    public int decimalPlaces = 2;

    /**
     * Needs the ButterKnife-bound views, so it runs from onActivityCreated, after onViewCreated
     * has bound them. It restores the last function-button page from the "position" prefs, loads
     * and filters the button list, and wires the expression field.
     */
    private void initViews() {
        final SharedPreferences sharedPreferences = getContext().getSharedPreferences("position", Context.MODE_PRIVATE);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager keeps this as a pending position and applies it on the first layout
        // after the adapter below is set.
        layoutManager.scrollToPosition(sharedPreferences.getInt("position", 0));
        ButtonConfig.initButtons(getContext());
        buttonList = ButtonConfig.loadButtons(getContext());

        ButtonConfig.filterByFlag(buttonList, true);
        buttonAdapter = new KeypadAdapter(getContext(), buttonList, this);
        recyclerView.setAdapter(buttonAdapter);

        // Makes the horizontal list snap one page at a time, so the saved first-visible position
        // marks a page boundary.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Saves only when scrolling goes idle, so the stored position is where the
                    // snap settled and not a position mid-fling.
                    sharedPreferences.edit().putInt("position", layoutManager.findFirstVisibleItemPosition()).apply();
                }
            }
        });

        // The angle label switches degrees and radians (key "DRG").
        drg.setOnClickListener(this::onButtonClick);
        // Reads the static degreeMode, so the label matches the mode kept from an earlier
        // instance.
        drg.setText(degreeMode ? R.string.degree_measure : R.string.radian_system);
        equationView = equationTextVeiw2;
        // equationView and inputEdit refer to the same SpaceEditText. Text is set through one and
        // the selection through the other.
        inputEdit = (EditText) equationView;
        // Assumes the field already holds at least one character; setSelection past the text
        // length throws.
        inputEdit.setSelection(1);
        inputEdit.requestFocus();//请求获取焦点
        inputEdit.setFocusable(true);            //设置输入框可聚集
        inputEdit.setFocusableInTouchMode(true);     //设置触摸聚焦
        inputEdit.setClickable(true);
        // The cursor stays hidden until the user taps the field.
        inputEdit.setCursorVisible(false);
        inputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap puts the field into editing mode. freshInput false makes the next key
                // insert at the cursor instead of starting over.
                operatorAllowed = true;
                canInput = true;
                freshInput = false;
                inputEdit.setCursorVisible(true);
            }
        });
        CalcInputHelper.initEquation(equationView);
    }

    // 按键处理：清空区 / 重新输入逻辑，委托 CalcInputHelper
    private void handleKeyInput(String expression, String key) {
        // indexOf tests whether the key is a substring of this symbol string, so multi-character
        // keys also match: "sin" is found inside "asin" and "mod" matches, while "DEL" does not.
        // This block runs only right after a result, and it resets the display to "0" when the
        // shown text is not a valid expression.
        if (!operatorAllowed && "0123456789.()asinacosatanlnlgn!+-×÷√^πeE^(2)^(-1)×(-1)mod3√^(3)%".indexOf(key) != -1) {
            if (!CalcInputHelper.isValidExpression(expression)) {
                equationView.setText("0");
                inputEdit.setSelection(1);
                freshInput = true;
                operatorState = 0;
                canInput = true;
            } else {
                // 1, 2, 3 and the parentheses are excluded by name because they occur inside
                // "^(2)", "^(3)" and "^(-1)", so the operator-string test below would match them.
                // Example: "2" would match "^(2)" and wrongly mark the input as continuing from
                // the result.
                if (!key.equals("1") && !key.equals("2") && !key.equals("3") && !key.equals("(") && !key.equals(")")) {
                    // Operator keys such as "+" or "mod" set freshInput false, so the operator
                    // continues from the displayed result.
                    if ("+÷^(2)^(3)^(-1)×(-1)mod%".indexOf(key) != -1) {
                        freshInput = false;
                    }
                }
            }
            operatorAllowed = true;
        }

        canInput = true;
        if ("0123456789.()asinacosatanlnlgn!+-×÷√^πeE^(2)^(-1)×(-1)mod3√^(3)%".indexOf(key) != -1 && canInput) {
            // The helper returns its new state in static fields. The three lines below copy them
            // into this fragment's flags and must come right after the call, before anything else
            // uses the flags.
            CalcInputHelper.appendSymbol(key, freshInput, inputEdit, equationView, 1);
            freshInput = CalcInputHelper.cursorAtEndFlag;
            canInput = CalcInputHelper.inputReadyFlag;
            operatorAllowed = CalcInputHelper.freshInputFlag;
            // Clearing the memory key while saving the input makes a restart restore the text in
            // editing mode (the else branch in onActivityCreated), not as a result.
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_MEMORY, "");
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_INPUT, equationView.getText().toString());
        } else if (key.compareTo("DRG") == 0 && canInput) {
            if (degreeMode) {
                degreeMode = false;
                drg.setText(R.string.radian_system);
                if (drgHintView != null) {
                    drgHintView.setText(getString(R.string.degree_measure));
                }
                ToastUtil.show(R.string.already_radian);
            } else {
                degreeMode = true;
                drg.setText(R.string.degree_measure);
                if (drgHintView != null) {
                    drgHintView.setText(R.string.radian_system);
                }
                ToastUtil.show(R.string.already_angle);
            }
        } else if (key.compareTo("DEL") == 0 && operatorAllowed) {
            // DEL while editing is delegated to the helper, which reports back inputReadyFlag and
            // cursorAtEndFlag.
            CalcInputHelper.deleteSymbol(inputEdit, equationView, expression, operatorAllowed);
            canInput = CalcInputHelper.inputReadyFlag;
            freshInput = CalcInputHelper.cursorAtEndFlag;
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_MEMORY, "");
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_INPUT, equationView.getText().toString());
        } else if (key.compareTo("DEL") == 0 && !operatorAllowed) {
            if (getCursorPosition() == equationView.getText().toString().length()) {
                equationView.setText("0");
                inputEdit.setSelection(1);
            } else {
                if (getCursorPosition() != 0) {
                    deleteCharAt(getCursorPosition());
                }
            }
            freshInput = true;
            operatorState = 0;
            canInput = true;
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_MEMORY, "");
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_INPUT, equationView.getText().toString());
        } else if (key.compareTo("C") == 0) {
            equationView.setText("0");
            inputEdit.setSelection(1);
            // The memory line is cleared through post, so the clear runs on a later pass of the UI
            // thread's message loop.
            mem.post(new Runnable() {
                @Override
                public void run() {
                    mem.setText("");
                }
            });
            freshInput = true;
            operatorState = 0;
            canInput = true;
            operatorAllowed = true;
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_MEMORY, "");
            // Both saved keys are emptied, so a restart shows a blank calculator.
            MmkvUtil.putString(AppConfig.ConfigKeys.KEY_INPUT, "");
        } else if (key.compareTo("MC") == 0) {
            mem.setText("0");
        } else if (key.compareTo("exit") == 0) {
            // Ends the whole process, not just this screen.
            System.exit(0);
        } else if (key.compareTo("=") == 0 && canInput && operatorAllowed) {
            operatorState = 0;
            canInput = false;
            operatorAllowed = false;
            lastExpression = expression;
            // Each % must follow a digit, e, π, '.' or ')'. Example: "5%" passes, while "%5" or
            // "+%" returns error 2.
            Matcher matcher = Pattern.compile("%").matcher(expression);
            while (matcher.find()) {
                int start = matcher.start();
                if (start != -1) {
                    if (start == 0) {
                        showError(2);
                        return;
                    } else {
                        if (!"0123456789e\u03c0.)".contains(String.valueOf(expression.charAt(start-1)))) {
                            showError(2);
                            return;
                        }
                    }
                }
            }

            // The same placement rule applied to factorial "!".
            Matcher matcher1 = Pattern.compile("!").matcher(expression);
            while (matcher1.find()) {
                int start = matcher1.start();
                if (start != -1) {
                    if (start == 0) {
                        showError(2);
                        return;
                    } else {
                        if (!"0123456789e\u03c0.)".contains(String.valueOf(expression.charAt(start-1)))) {
                            showError(2);
                            return;
                        }
                    }
                }
            }

            // ^ is rejected at the start, or after "(", any letter that occurs in the function
            // names, or an operator. Example: "2^3" passes and "(^2" fails.
            Matcher matcher2 = Pattern.compile("\\^").matcher(expression);
            while (matcher2.find()) {
                int start = matcher2.start();
                if (start != -1) {
                    if (start == 0) {
                        showError(2);
                        return;
                    } else {
                        if ("(asincotlgmd+-×÷√".contains(String.valueOf(expression.charAt(start-1)))) {
                            showError(2);
                            return;
                        }
                    }
                }
            }
            try {
                // Grouping commas are stripped from the evaluated string before it is checked.
                String displayResult = CalcInputHelper.evaluate(expression, buttonList, degreeMode);
                if (displayResult.contains(",")) {
                    displayResult = displayResult.replaceAll(",", "");
                }
                // Removes function names and then rejects any character outside the allowed set.
                // "asin", "acos" and "atan" are removed before "sin", "cos" and "tan"; otherwise
                // removing "sin" from "asin" would leave a stray "a", and the check would flag it.
                if (Pattern.matches(".*[^0123456789.()!+\\-×÷√^πeE%]+.*", displayResult.replaceAll("asin", "").replaceAll("acos", "").replaceAll("atan", "").replaceAll("sin", "").replaceAll("cos", "").replaceAll("tan", "").replaceAll("lg", "").replaceAll("ln", "").replaceAll("mod", ""))) {
                    showError(0);
                    return;
                }

                displayResult = CalcInputHelper.formatResult(displayResult);

                // An empty formatted result resets the field to "0" in editing mode instead of
                // showing a result.
                if (TextUtils.isEmpty(displayResult)) {
                    inputEdit.setText("0");
                    inputEdit.setSelection(1); // 设置光标到最后
                    inputEdit.setCursorVisible(false);
                    operatorAllowed = true;
                    canInput = true;
                    freshInput = false;
                } else {
                    // 将计算结果转为显示文本
                    displayResult = CalcInputHelper.toDisplayText(displayResult);
                    lastResult = displayResult;
                    freshInput = CalcInputHelper.cursorAtEndFlag;

                    // This evaluate overload renders the result into the display, memory line and
                    // copy button, using lastExpression.
                    CalcInputHelper.evaluate(displayResult, equationView, inputEdit, degreeMode, lastExpression, btn_copy, soundPlayer, mem, 1);
                }
            } catch (Exception e) {
                showError(0);
                return;
            }
        }
        canInput = true;
    }

    // 按钮点击统一处理：振动 / 声音 / 转发到处理逻辑
    private void onButtonClick(View view) {
        if (vibrateEnabled) {
            vibrator.vibrate(50);
        }
        SoundPlayer.playing = false;
        int viewId = view.getId();
        String buttonText = CalcInputHelper.getButtonText(view);
        String copyText = btn_copy.getText().toString();
        if (!copyText.equals("copy")) {
            if (soundPlayer != null) {
                // The square-root button plays the "2√" sound key instead of its label text.
                if (viewId == R.id.btn_sqrt) {
                    try {
                        soundPlayer.playKey("2√");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    soundPlayer.playKey(buttonText);
                }
            }
        }
        String currentExpression = equationView.getText().toString();
        // Commas are removed for every key except "=" and DEL, which receive the text exactly as
        // shown.
        if (currentExpression.contains(",") && !buttonText.equals("=") && !buttonText.equals("DEL")) {
            currentExpression = currentExpression.replaceAll(",", "");
        }
        handleKeyInput(currentExpression, buttonText);
        keyPressCount++;
        // On press 301 the player is released and the count goes back to 1, which starts the
        // rebuild just below.
        if (keyPressCount > 300) {
            soundPlayer.release();
            keyPressCount = 1;
        }
        if (keyPressCount == 1 && !copyText.equals("copy")) {
            // Building the player off the main thread keeps key handling from waiting on sound
            // loading.
            Thread rebuildPlayerThread = new Thread() {
                @Override
                public void run() {
                    try {
                        if (soundPlayer != null){
                            soundPlayer.release();
                        }
                        soundPlayer = new SoundPlayer(getActivity());
                        soundPlayer.init(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            rebuildPlayerThread.start();
        }
    }

    public int getCursorPosition() {
        return inputEdit.getSelectionStart();
    }

    /**
     * Removes the character just before index, so index must be at least 1. handleKeyInput checks
     * for a cursor at 0 before calling it.
     */
    public void deleteCharAt(int index) {
        inputEdit.getText().delete(index - 1, index);
    }

    @Override
    public void applyStatusBarStyle() {
        // Dark status bar for this screen; history opening switches to white, and onHistoryClosed
        // calls this again.
        WindowUtil.setStatusBarLightMode(mActivity, false);
        setStatusBarColor(ColorUtils.getColor(R.color.color_202020));
    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_science_brief_3;
    }

    /**
     * Views are bound by now. The visibility hint is replayed here because an earlier call may
     * have come before a context existed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // 初始化键盘与输入框
        initViews();
        setUserVisibleHint(userVisible);
        String mkvMem = MmkvUtil.getString(AppConfig.ConfigKeys.KEY_MEMORY, "");
        // A saved memory line means a result was showing. The input comes back with
        // operatorAllowed false, so the next key starts a new entry.
        if (!TextUtils.isEmpty(mkvMem)) {
            mem.setText(mkvMem);
            equationView.setText(MmkvUtil.getString(AppConfig.ConfigKeys.KEY_INPUT, ""));
            freshInput = true;
            canInput = true;
            operatorAllowed = false;
            inputEdit.setSelection(equationView.getText().length());
        } else {
            String mkvInput = MmkvUtil.getString(AppConfig.ConfigKeys.KEY_INPUT, "");
            // Without memory, a saved input comes back as an expression still being edited, with
            // the cursor at the end.
            if (!TextUtils.isEmpty(mkvInput)) {
                equationView.setText(mkvInput);
                mem.setText("");
                freshInput = false;
                canInput = true;
                operatorAllowed = true;
                inputEdit.setSelection(equationView.getText().length());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for SoundChangeEvent and VibrateChangeEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        formulaPrefs = getContext().getSharedPreferences("formulaRecord", Context.MODE_PRIVATE);

        // 初始化配置值
        vibrateEnabled = MmkvUtil.getBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removes pending ticks so the handler does not write to countDown after the views are
        // unbound.
        countDownHandler.removeMessages(224);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 重新可见时重新加载震动配置
            vibrateEnabled = MmkvUtil.getBoolean(AppConfig.ConfigKeys.VIBRATE_ENABLED, true);
        }
    }

    /**
     * Returns true for the keypad cases. The convert case returns false, so that long click is not
     * reported as consumed.
     */
    @OnLongClick({R.id.btn_c, R.id.btn_del, R.id.btn_pai, R.id.btn_e, R.id.btn_percent, R.id.btn_score, R.id.convert_TextVeiw,})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.btn_c:
            case R.id.btn_del:
            case R.id.btn_pai:
            case R.id.btn_e:
            case R.id.btn_percent:
            case R.id.btn_score:
                onItemLongClick(view, null);
                return true;
            case R.id.convert_TextVeiw:
                yesornoFrameLayout.setVisibility(View.GONE);
                String convertText = convertTextVeiw.getText().toString();
                // Copies only real converted text, not an empty field or the "no number" message.
                if (convertText != null && !convertText.equals("") && !convertText.equals(getContext().getResources().getString(R.string.no_number))) {
                    //获取Clipboard
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    //将内容存到Clipboard中
                    clipboardManager.setText(convertText);
                    //Toast
                    ToastUtil.show(R.string.Copied);
                }
                break;
        }
        return false;
    }

    @Subscribe
    public void onSoundChangeEvent(SoundChangeEvent event) {
        // Loading sounds runs on the background executor; turning sound off releases the player at
        // once.
        if (event.isOpen) {
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    soundPlayer.init(getActivity());
                }
            });
        } else {
            soundPlayer.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        copyLabel = btn_copy.getText().toString();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The player is created off the main thread. Until this runs, soundPlayer can be
                // null, which onButtonClick checks before playing.
                soundPlayer = new SoundPlayer(getActivity());
                soundPlayer.init(getActivity());
                keyPressCount = 1;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (soundPlayer != null) {
            soundPlayer.release();
        }
    }

    @Subscribe
    public void onVibrateChangeEvent(VibrateChangeEvent event) {
        vibrateEnabled = event.isOpen;
    }

    /**
     * The listed keypad ids go through onButtonClick. The other ids cover copy, tip dismissal,
     * memory recall, history and closing the convert overlay.
     */
    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_div, R.id.btn_mul, R.id.btn_sub, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_zero, R.id.btn_dot, R.id.btn_add, R.id.btn_equal, R.id.btn_del, R.id.btn_c, R.id.btn_pai,R.id.tip_mask, R.id.equation_TextVeiw1, R.id.btn_e, R.id.btn_percent, R.id.btn_score, R.id.btn_copy, R.id.bt_record, R.id.yesorno_frameLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_one:
            case R.id.btn_two:
            case R.id.btn_three:
            case R.id.btn_four:
            case R.id.btn_five:
            case R.id.btn_six:
            case R.id.btn_div:
            case R.id.btn_sub:
            case R.id.btn_mul:
            case R.id.btn_seven:
            case R.id.btn_eight:
            case R.id.btn_nine:
            case R.id.btn_zero:
            case R.id.btn_dot:
            case R.id.btn_add:
            case R.id.btn_equal:
            case R.id.btn_del:
            case R.id.btn_c:
            case R.id.btn_pai:
            case R.id.btn_e:
            case R.id.btn_percent:
            case R.id.btn_score:
                onButtonClick(view);
                break;
            case R.id.btn_copy:
                CalcInputHelper.copyResult(vibrateEnabled, vibrator, equationView.getText().toString(), getActivity());
                break;
            case R.id.tip_mask:
                // The tip closes only once the countdown reaches 1 or less; the first-boot flag is
                // then cleared so it does not show again.
                if (countDownSeconds <= 1) {
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("position", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("bootFirst", false).apply();
                    tipMask.setVisibility(View.GONE);
                    RecyclerView.SmoothScroller recyclerViewSmoothScroller = new LinearSmoothScroller(getContext()) {
                        @Override
                        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                            // calculateSpeedPerPixel returns milliseconds per pixel, so this
                            // scrolls at 150 ms per inch. Example: at 480 dpi it takes 0.3125 ms
                            // per pixel.
                            return 150f / displayMetrics.densityDpi;
                        }
                    };
                    recyclerViewSmoothScroller.setTargetPosition(0);
                    layoutManager.startSmoothScroll(recyclerViewSmoothScroller);
                }
                break;
            case R.id.equation_TextVeiw1:
                // Tapping the memory line loads it back into the editor without its "=" and
                // switches to editing mode.
                String memText = mem.getText().toString();
                if (!TextUtils.isEmpty(memText)) {
                    memText = memText.replaceAll("=", "");
                    mem.setText("");
                    inputEdit.setText(memText);
                    inputEdit.setSelection(memText.length());
                    inputEdit.setCursorVisible(true);
                    operatorAllowed = true;
                    canInput = true;
                    freshInput = false;
                }
                break;
            case R.id.bt_record:
                if (vibrateEnabled) {
                    vibrator.vibrate(50);
                }
                // Opening the popup is limited to once per second, but the list reset and page
                // load below run on every tap.
                if (System.currentTimeMillis() - lastRecordTime >= 1000) {
                    HistoryPopup.show(getContext(), getActivity(), rootView, mem.getText().toString(), equationView.getText().toString(), decimalPlaces, this);
                    lastRecordTime = System.currentTimeMillis();
                }
                recordCount = 0;
                HistoryPopup.clearAll();
                // Loads history page 0, since recordCount was just reset.
                HistoryPopup.loadPage(recordCount);
                WindowUtil.setStatusBarLightMode(mActivity, true);
                setStatusBarColor(ColorUtils.getColor(R.color.white));
                break;
            case R.id.yesorno_frameLayout:
                yesornoFrameLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is kept as the anchor for the history popup.
        rootView = view;
        unbinder = ButterKnife.bind(this, view);
        if (equationTextVeiw2 != null) {
            equationTextVeiw2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (s == null) {
                        return;
                    }

                    String cleanText = s.toString();
                    // 计算实际可用宽度
                    int screenWidth = ScreenUtil.getScreenWidth();
                    int minWidth = DensityUtil.dpToPx(30.0F);
                    int availableWidth = screenWidth - minWidth;

                    TextUtil.fitTextSize(cleanText, availableWidth, 0, 45, equationTextVeiw2);
                }
            });
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            Context context = getContext();
            if (context == null) {
                return;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("position", Context.MODE_PRIVATE);
            boolean bootFirst = sharedPreferences.getBoolean("bootFirst", true);
            if (bootFirst) {
                if (tipMask != null) {
                    tipMask.setVisibility(View.VISIBLE);
                }
                if (countDownSeconds > 1) {
                    if (countDown != null) {
                        countDown.setText(String.valueOf(countDownSeconds));
                    }
                }
                // Starts or resumes the countdown. Hiding the fragment removes the pending tick,
                // and showing it again continues from the current value.
                countDownHandler.sendEmptyMessageDelayed(224, 1000);
            } else {
                countDownSeconds = 0;
            }
        } else {
            userVisible = false;
            countDownHandler.removeMessages(224);
        }
    }

    @Override
    public void onItemClick(View view, AlgorithmData data) {
        if (view.getId() == R.id.btn_shift) {
            // Converts the current expression and shows the output in convertTextVeiw.
            CalcInputHelper.convertExpression(equationView.getText().toString(), getActivity(), convertTextVeiw, tipText, btn_copy.getText().toString(), yesornoFrameLayout, null, vibrateEnabled, vibrator, decimalPlaces);
        } else if (view.getId() == R.id.btn_copy) {
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            }
            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Strips both ASCII and full-width commas before copying.
            clipboardManager.setText(equationView.getText().toString().replaceAll("，", "").replaceAll(",", "").trim());
            ToastUtil.show(R.string.Copied);
        } else if (view.getId() == R.id.custom_algorithm) {
            if (vibrateEnabled) {
                vibrator.vibrate(50);
            }
            // Builds an empty call template from the custom function text. "f(x)" becomes "f()",
            // and "g(a,b,c)" splits into "g(a", "b", "c)", giving "g(" + "," + ",)" = "g(,,)".
            String text = data.getText();
            String template = "";
            String[] split = text.split(",");
            int length = split.length;
            if (length == 1) {
                String beforeBrackets = split[0].substring(0, split[0].indexOf("(") + 1);
                if (text.endsWith("()")) {
                    template = text;
                } else {
                    template = beforeBrackets + ")";
                }
            } else {
                for (int i = 0; i < length; i++) {
                    if (i == 0) {
                        template = template + split[i].substring(0, split[i].indexOf("(") + 1);
                    } else if (i == length - 1) {
                        template = template + ",)";
                    } else {
                        template = template + ",";
                    }
                }
            }

            // After a result, inserting a template starts a new expression.
            if (!operatorAllowed) {
                freshInput = true;
                canInput = true;
                operatorAllowed = true;
            }

            if (freshInput) {
                // A fresh display with the cursor at the end is replaced by the template;
                // otherwise the template goes in at the cursor.
                if (getCursorPosition() == equationView.getText().toString().length()) {
                    equationView.setText(template);
                    freshInput = false;
                    canInput = true;
                    operatorAllowed = true;
                    inputEdit.setSelection(equationView.getText().toString().length());
                } else {
                    CalcInputHelper.insertText(template, inputEdit);

                    freshInput = false;
                    canInput = true;
                    operatorAllowed = true;
                }
            } else if (equationView.getText().toString().equals("0") || equationView.getText().toString().equals("+") || equationView.getText().toString().equals("×") || equationView.getText().toString().equals("÷")) {
                if (getCursorPosition() == 1) {
                    freshInput = true;
                    equationView.setText(template);
                    inputEdit.setSelection(equationView.getText().toString().length());
                } else {
                    CalcInputHelper.insertText(template, inputEdit);
                }
            } else {
                if (getCursorPosition() == equationView.getText().toString().length()) {
                    equationView.append(template);
                    inputEdit.setSelection(equationView.getText().toString().length());
                } else {
                    CalcInputHelper.insertText(template, inputEdit);
                }
            }
        } else {
            // Other function buttons go through the same path as the keypad.
            onButtonClick(view);
        }
    }

    @Override
    public void onItemLongClick(View view, AlgorithmData data) {
        // 委托给 CalcInputHelper 处理长按
        CalcInputHelper.onLongPress(view, getContext(), data);
    }

    @Override
    public void onHistoryItemSelected(List<DateItemHolder> list, int index) {
        // 历史项点击回调，回填到算式编辑框并逐字处理输入
        int position = list.get(index).position;
        // Date header rows are ignored.
        if (position != HistoryTypes.typeDateHeader) {
            String equation = list.get(index).info.getLabel();
            equationView.setText("0");
            mem.setText("");
            String equationNoEquals = equation.replace("=", "");

            freshInput = false;
            canInput = true;
            operatorAllowed = true;
            // Each character of the equation is replayed through handleKeyInput to bring the flags
            // and saved input into step; the display is then set to the exact equation text.
            for (int i = 0; i < equationNoEquals.length(); i++) {
                handleKeyInput(equationNoEquals, String.valueOf(equationNoEquals.charAt(i)));
            }
            equationView.setText(equationNoEquals);
            inputEdit.setSelection(equationNoEquals.length());
            resultPending = false;
        }
    }

    @Override
    public void onHistoryClosed() {
        // Brings back the dark status bar that history opening replaced with white.
        applyStatusBarStyle();
    }

    @Override
    public void onPopupDismissed() {
        // 输入更新后将光标移到末尾
        if (equationView != null && !TextUtil.isBlank(equationView.getText().toString())) {
            inputEdit.setSelection(equationView.getText().toString().length());
        }
        // 输入更新后清除结果待定标记
        resultPending = false;
    }

    @Override
    public void restoreState(EditText display, TextView historyText, boolean freshInput, boolean inputReady, boolean cursorAtEnd, int cursorIndex, SoundPlayer engine) {
        
    }

    // 错误提示并恢复输入状态
    public void showError(int error) {
        // Shows the message for the error code (0 after evaluation, 2 for a misplaced %, ! or ^)
        // and returns to editing mode so the user can correct the expression.
        ToastUtil.show(CalcInputHelper.errorText(error, getContext()));
        operatorAllowed = true;
        canInput = true;
        freshInput = false;
    }
}

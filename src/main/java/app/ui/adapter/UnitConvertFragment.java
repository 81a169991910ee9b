/*
 * Converts a value typed on an on-screen keypad from one unit to another within one unit category,
 * and shows the result plus a list of conversions. withUnits supplies the category key, the unit
 * names and a length limit for each unit; onCreateView then binds the views and restores the last
 * input and output unit indices saved for that category. Each key press goes from onClick to
 * handleKeyInput, which edits the input text, passes it with the shared items list to save, fills
 * the result through convert and refreshes the adapter. Unit picks arrive through onItemClick,
 * which may swap the two units, updates which keys are usable and stores both indices under the
 * category key.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.other.FourTextHolder;

import app.calculator.ui.BaseFragment;
import app.util.ColorUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is its own click listener for the keypad, unit labels, swap and fold controls, and
 * its own item listener for unit choices, so both kinds of event end up changing the same
 * inputIndex, targetIndex and items state.
 */
public class UnitConvertFragment extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * 传入类型key
     */
    private String categoryKey;
    /**
     * 输入框
     */
    public TextView inputText;
    /**
     * 输入框单位
     */
    public TextView inputUnitText;
    /**
     * 交换输入与输出单位按钮
     */
    public ImageView switchButton;
    /**
     * 输出框单位1
     */
    public TextView outputUnitUpText;
    /**
     * 输出的结果
     */
    public TextView outputResultText;
    /**
     * 输出框单位2
     */
    public TextView outputUnitDownText;
    /**
     * 切换键盘按钮
     */
    public ImageView unfoldButton;
    /**
     * 外面键盘返回列表按钮
     */
    public ImageView foldButton;
    /**
     * 外面键盘输入小窗口
     */
    public LinearLayout middleLayout;
    /**
     * 限制
     */
    private int[] unitLimits;
    /**
     * 显示内容
     */
    public TextView inputValueText;
    /**
     * 显示单位
     */
    public TextView inputUnitValueText;
    /**
     * 软键盘
     */
    public ConstraintLayout keyboardLayout;
    /**
     * 换单位列表
     */
    public RecyclerView recyclerView;
    /**
     * 单位名称
     */
    private String[] unitNames;
    /**
     * 条目
     */
    private List<FourTextHolder> items;
    /**
     * 记录参数
     */
    public SharedPreferences preferences;
    /**
     * 输入单位
     */
    private int inputIndex;
    /**
     * 输出单位
     */
    private int targetIndex;
    /**
     * 换算结果列表适配器
     */
    public UnitConversionAdapter unitAdapter;

    /**
     * 2-9 A-F 按键
     */
    public TextView key2, key3, key4, key5, key6, key7, key8, key9;
    /**
     * The A–F keys are clickable only while the input unit index is 3, as set by updateKeyStates;
     * the other indices leave them disabled.
     */
    public TextView keyA, keyB, keyC, keyD, keyE, keyF;
    /**
     * 键盘模式
     */
    public int keyboardMode;

    /**
     * Returns whatever withUnits stored, so it is null before that call; the same value is also
     * the suffix of the preference keys written in onItemClick.
     */
    @Override
    public String getCategoryKey() {
        return categoryKey;
    }

    @Override
    public int getPageType() {
        return 0;
    }

    /**
     * This must be called before the view is created, because initViews and every handler read
     * categoryKey, unitNames and unitLimits. unitLimits holds the maximum input length for each unit,
     * in the same order as unitNames. Returns this for chaining.
     */
    public UnitConvertFragment withUnits(String categoryKey, String[] unitNames, int[] unitLimits) {
        // The arrays are stored by reference, so unitLimits[i] has to stay aligned with
        // unitNames[i] for as long as the fragment uses them.
        this.categoryKey = categoryKey;
        this.unitNames = unitNames;
        this.unitLimits = unitLimits;
        return this;
    }

    /**
     * Applies one keypad token to the input text: "0"–"9" and "A"–"F" append, lowercase "c"
     * clears, and "del" drops the last character. Non-empty text is passed to save and convert
     * with the current indices, while empty text falls back to the "1" hints.
     */
    public void handleKeyInput(String input) {
        String currentText = inputText.getText().toString();
        // 超过当前单位允许的最大长度时提示
        if (!input.equals("c") && !input.equals("del") && currentText.length() >= unitLimits[this.inputIndex]) {
            ToastUtil.show(getString(R.string.unit_tip_1)+unitLimits[this.inputIndex]+getString(R.string.unit_tip_2));
            return;
        }
        // Lowercase "c" means clear, while uppercase "C" is a hex digit handled in the switch
        // below, so the case of the token decides the action.
        if (input.equals("c")) {
            inputText.setText("");
            outputResultText.setHint("1");
            // save is given "1", the same value as the hint shown in the now-empty fields, rather
            // than an empty string.
            save("1", items, inputIndex, unitNames);
            inputValueText.setText("");
            unitAdapter.notifyDataSetChanged();
            outputResultText.setText("");
            outputResultText.setHint("1");
            return;
        }
        if (input.equals("del")) {
            // "del" on an empty field changes nothing and returns without saving or refreshing.
            if (currentText.length() >= 1) {
                String trimmedText = currentText.substring(0, currentText.length() - 1);
                inputText.setText(trimmedText);
                unitAdapter.notifyDataSetChanged();
                // Deleting the only character, for example "7" to "", takes the same "1" fallback
                // as clear, and both input displays return to showing the hint.
                if (TextUtils.isEmpty(trimmedText)) {
                    save("1", items, inputIndex, unitNames);
                    outputResultText.setText("");
                    outputResultText.setHint("1");
                    inputValueText.setText("");
                    inputValueText.setHint("1");
                } else {
                    save(trimmedText, items, inputIndex, unitNames);
                    // convert gets the shortened text and both unit indices; its result replaces
                    // the main output.
                    outputResultText.setText(convert(trimmedText, inputIndex, targetIndex));
                    inputValueText.setText(trimmedText);
                }
            }
            return;
        }
        String newText;
        switch (input) {
            // A "0" on an empty field is ignored, so the input never starts with a zero; after
            // other digits it appends normally, so "1" becomes "10".
            case "0":
                if (TextUtils.isEmpty(currentText)) {
                    return;
                }
                newText = currentText + "0";
                break;
            case "1":
                newText = currentText + "1";
                break;
            case "2":
                newText = currentText + "2";
                break;
            case "3":
                newText = currentText + "3";
                break;
            case "4":
                newText = currentText + "4";
                break;
            case "5":
                newText = currentText + "5";
                break;
            case "6":
                newText = currentText + "6";
                break;
            case "7":
                newText = currentText + "7";
                break;
            case "8":
                newText = currentText + "8";
                break;
            case "9":
                newText = currentText + "9";
                break;
            case "A":
                newText = currentText + "A";
                break;
            case "B":
                newText = currentText + "B";
                break;
            case "C":
                newText = currentText + "C";
                break;
            case "D":
                newText = currentText + "D";
                break;
            case "E":
                newText = currentText + "E";
                break;
            case "F":
                newText = currentText + "F";
                break;
            // Any other token leaves the text unchanged, yet the code below still sets it, saves
            // it and refreshes the list.
            default:
                newText = currentText;
                break;
        }

        // newText can only be empty here when the field was already empty and the token was not
        // recognised; every digit branch adds a character.
        inputText.setText(newText);
        if (TextUtils.isEmpty(newText)) {
            save("1", items, inputIndex, unitNames);
            outputResultText.setText("");
            outputResultText.setHint("1");
            inputValueText.setText("");
            inputValueText.setHint("1");
        } else {
            save(newText, items, inputIndex, unitNames);
            outputResultText.setText(convert(newText, inputIndex, targetIndex));
            inputValueText.setText(newText);
        }
        // The refresh runs after both branches, so the list always shows the outcome of the save
        // call just made.
        unitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Every branch returns, so one click triggers exactly one action. R.id.num_c sends
        // lowercase "c" (clear), while R.id.num_num_c sends the hex digit "C".
        int viewId = v.getId();
        if (viewId == R.id.num_0) {
            handleKeyInput("0");
            return;
        } else if (viewId == R.id.num_1) {
            handleKeyInput("1");
            return;
        } else if (viewId == R.id.num_2) {
            handleKeyInput("2");
            return;
        } else if (viewId == R.id.num_3) {
            handleKeyInput("3");
            return;
        } else if (viewId == R.id.num_4) {
            handleKeyInput("4");
            return;
        } else if (viewId == R.id.num_5) {
            handleKeyInput("5");
            return;
        } else if (viewId == R.id.num_6) {
            handleKeyInput("6");
            return;
        } else if (viewId == R.id.num_7) {
            handleKeyInput("7");
            return;
        } else if (viewId == R.id.num_8) {
            handleKeyInput("8");
            return;
        } else if (viewId == R.id.num_9) {
            handleKeyInput("9");
            return;
        } else if (viewId == R.id.num_del) {
            handleKeyInput("del");
            return;
        } else if (viewId == R.id.num_c) {
            handleKeyInput("c");
            return;
        }
        else if (viewId == R.id.num_a) {
            handleKeyInput("A");
            return;
        } else if (viewId == R.id.num_b) {
            handleKeyInput("B");
            return;
        } else if (viewId == R.id.num_num_c) {
            handleKeyInput("C");
            return;
        } else if (viewId == R.id.num_d) {
            handleKeyInput("D");
            return;
        } else if (viewId == R.id.num_e) {
            handleKeyInput("E");
            return;
        } else if (viewId == R.id.num_f) {
            handleKeyInput("F");
            return;
        } else if (viewId == R.id.output_unit_up) {
            showUnitDialog(1,unitNames,this);
            return;
        } else if (viewId == R.id.unit_select_1 || viewId == R.id.unit_select_2 || viewId == R.id.input_unit) {
            if(viewId == R.id.input_unit){
                showUnitDialog(0,unitNames,this);
            }else{
                showUnitDialog(1,unitNames,this);
            }
            return;
        } else if (viewId == R.id.switch_btn) {
            // Only the output labels are updated here; the onItemClick call with id 0 and the new
            // inputIndex refreshes the input labels and key states, clears the fields, saves "1"
            // and stores both indices. Example: input 0 and target 1 become input 1 and target 0,
            // and onItemClick(…, 1, 0) sees target 0 ≠ 1, so it keeps input 1.
            int temp = this.targetIndex;
            this.targetIndex = inputIndex;
            inputIndex = temp;
            outputUnitUpText.setText(BaseFragment.formatUnit(unitNames[targetIndex]));
            outputUnitDownText.setText(BaseFragment.formatUnit(unitNames[targetIndex]));
            onItemClick(null, null, inputIndex, 0);
            return;
        } else if (viewId == R.id.input) {
            // Tapping the input shows the keypad and the middle input strip only while the keypad
            // is hidden, and hides the list together with the soft_fold button.
            if (keyboardLayout.getVisibility() == View.INVISIBLE) {
                Animation unfoldAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.soft_key_unfold);
                keyboardLayout.setVisibility(View.VISIBLE);
                middleLayout.setVisibility(View.VISIBLE);
                keyboardLayout.startAnimation(unfoldAnimation);
                middleLayout.startAnimation(unfoldAnimation);
                recyclerView.setVisibility(View.INVISIBLE);
                foldButton.setVisibility(View.INVISIBLE);
            }
            return;
        } else if (viewId == R.id.soft_fold) {
            // soft_fold does the same as tapping the input, but without checking the current
            // visibility first.
            Animation unfoldAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.soft_key_unfold);
            keyboardLayout.setVisibility(View.VISIBLE);
            middleLayout.setVisibility(View.VISIBLE);
            keyboardLayout.startAnimation(unfoldAnimation);
            middleLayout.startAnimation(unfoldAnimation);
            recyclerView.setVisibility(View.INVISIBLE);
            foldButton.setVisibility(View.INVISIBLE);
            return;
        } else if (viewId == R.id.soft_unfold) {
            // soft_unfold hides the keypad and the middle strip and shows the list with the
            // soft_fold button, which makes soft_fold the way back to the keypad. Visibility is
            // set before each animation starts.
            Animation outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.out_anim);
            Animation foldAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.soft_key_fold);
            keyboardLayout.setVisibility(View.INVISIBLE);
            middleLayout.setVisibility(View.INVISIBLE);
            keyboardLayout.startAnimation(foldAnimation);
            middleLayout.startAnimation(foldAnimation);
            recyclerView.setVisibility(View.VISIBLE);
            foldButton.setVisibility(View.VISIBLE);
            recyclerView.startAnimation(outAnimation);
            foldButton.startAnimation(outAnimation);
        }
    }

    /**
     * This has to run before initViews and before any handler, because those read the fields
     * assigned here. The 0, 1, c, del and unit_select views are looked up only to attach this
     * fragment as their listener.
     */
    private void bindViews(View view) {
        inputText = view.findViewById(R.id.input);
        inputUnitText = view.findViewById(R.id.input_unit);
        switchButton = view.findViewById(R.id.switch_btn);
        outputUnitUpText = view.findViewById(R.id.output_unit_up);
        outputResultText = view.findViewById(R.id.output_result);
        outputUnitDownText = view.findViewById(R.id.output_unit_down);
        recyclerView = view.findViewById(R.id.recycler_view);
        inputValueText = view.findViewById(R.id.input_value);
        inputUnitValueText = view.findViewById(R.id.input_unit_value);
        keyboardLayout = view.findViewById(R.id.soft_keyboard);
        unfoldButton = view.findViewById(R.id.soft_unfold);
        foldButton = view.findViewById(R.id.soft_fold);
        middleLayout = view.findViewById(R.id.middle_view);
        key2 = view.findViewById(R.id.num_2);
        key3 = view.findViewById(R.id.num_3);
        key4 = view.findViewById(R.id.num_4);
        key5 = view.findViewById(R.id.num_5);
        key6 = view.findViewById(R.id.num_6);
        key7 = view.findViewById(R.id.num_7);
        key8 = view.findViewById(R.id.num_8);
        key9 = view.findViewById(R.id.num_9);
        keyA = view.findViewById(R.id.num_a);
        keyB = view.findViewById(R.id.num_b);
        keyC = view.findViewById(R.id.num_num_c);
        keyD = view.findViewById(R.id.num_d);
        keyE = view.findViewById(R.id.num_e);
        keyF = view.findViewById(R.id.num_f);

        view.findViewById(R.id.num_1).setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        keyA.setOnClickListener(this);
        keyB.setOnClickListener(this);
        keyC.setOnClickListener(this);
        keyD.setOnClickListener(this);
        keyE.setOnClickListener(this);
        keyF.setOnClickListener(this);
        view.findViewById(R.id.num_c).setOnClickListener(this);
        view.findViewById(R.id.num_0).setOnClickListener(this);
        view.findViewById(R.id.num_del).setOnClickListener(this);
        inputUnitText.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        outputUnitUpText.setOnClickListener(this);
        foldButton.setOnClickListener(this);
        unfoldButton.setOnClickListener(this);
        inputText.setOnClickListener(this);

        // The drawable of the view with id image must be an AnimationDrawable; any other type
        // makes the cast throw ClassCastException, and a null drawable makes start throw
        // NullPointerException.
        ImageView animatedArrow = view.findViewById(R.id.image);
        AnimationDrawable animationDrawable = (AnimationDrawable) animatedArrow.getDrawable();
        animationDrawable.start();

        view.findViewById(R.id.unit_select_1).setOnClickListener(this);
        view.findViewById(R.id.unit_select_2).setOnClickListener(this);
    }

    /**
     * Starts from input 0 and target 1, then replaces them with the indices saved for this
     * category. If getContext returns null, preferences stays null and onItemClick skips saving.
     * unitNames is indexed directly, so withUnits must already have been called and the saved
     * indices must lie inside unitNames.
     */
    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.inputIndex = 0;
        this.targetIndex = 1;
        Context context = getContext();
        if (context != null) {
            preferences = context.getSharedPreferences("unit", Context.MODE_PRIVATE);
            inputIndex = preferences.getInt("inputPosition"+categoryKey, 0);
            targetIndex = preferences.getInt("targetPosition"+categoryKey, 1);
        }
        // Key states are set from the restored input unit before the user can press anything.
        updateKeyStates(inputIndex);
        inputUnitText.setText(BaseFragment.formatUnit(unitNames[inputIndex]));
        inputUnitValueText.setText(BaseFragment.formatUnit(unitNames[inputIndex]));
        outputUnitUpText.setText(BaseFragment.formatUnit(unitNames[targetIndex]));
        outputUnitDownText.setText(BaseFragment.formatUnit(unitNames[targetIndex]));
        inputText.setHint("1");
        inputValueText.setText("");
        inputValueText.setHint("1");
        outputResultText.setText("");
        outputResultText.setHint("1");
        // A fresh list is created for each view. The same instance goes to the adapter and to
        // every save call, so notifyDataSetChanged shows whatever that list holds, beginning with
        // the save of "1" here.
        items = new ArrayList<>();
        unitAdapter = new UnitConversionAdapter(getContext(), items);
        save("1", items, inputIndex, unitNames);
        recyclerView.setAdapter(unitAdapter);
        // The list and the soft_fold button start hidden, so the keypad is the first thing shown;
        // soft_unfold reveals the list.
        recyclerView.setVisibility(View.INVISIBLE);
        foldButton.setVisibility(View.INVISIBLE);
        // A scrolling movement method lets long values scroll inside these single TextViews
        // instead of being cut off.
        outputResultText.setMovementMethod(ScrollingMovementMethod.getInstance());
        inputValueText.setMovementMethod(ScrollingMovementMethod.getInstance());
        inputText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the fragment framework attaches the
        // returned view. bindViews must come before initViews because initViews uses the bound
        // fields.
        View rootView = inflater.inflate(R.layout.fragment_fragment_2_system_3, container, false);
        bindViews(rootView);
        initViews();
        return rootView;
    }

    /**
     * id picks the side: 0 changes the input unit and 1 changes the output unit, and the swap path
     * in onClick passes 0. Any other id only clears, re-saves and persists. Choosing the unit
     * already used on the other side triggers onClick(switchButton) and returns early, so the swap
     * path finishes the update. Example: input 2 and target 3, then choosing output 2, gives input
     * 3 and target 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The input is cleared on every selection, so an earlier value is never read again in a
        // new unit.
        inputText.setText("");
        if(id == 0){
            // Key states change before the swap check; if a swap follows, the nested onItemClick
            // call sets them again for the new inputIndex.
            updateKeyStates(position);
            inputValueText.setText("");
            if (targetIndex == position) {
                onClick(switchButton);
                return;
            }
            this.inputIndex = position;
            inputUnitText.setText(BaseFragment.formatUnit(unitNames[position]));
            inputUnitValueText.setText(BaseFragment.formatUnit(unitNames[inputIndex]));
        }else if(id == 1){
            inputValueText.setText("");
            if (this.inputIndex == position) {
                onClick(switchButton);
                return;
            }
            this.targetIndex = position;
            outputUnitUpText.setText(BaseFragment.formatUnit(unitNames[position]));
            outputUnitDownText.setText(BaseFragment.formatUnit(unitNames[targetIndex]));
        }
        // The list is rebuilt from "1" with the current input unit, matching the hint shown in the
        // emptied output.
        save("1", this.items, inputIndex, unitNames);
        outputResultText.setText("");
        outputResultText.setHint("1");
        unitAdapter.notifyDataSetChanged();

        // Both indices are stored under keys that end with categoryKey, so each category keeps its
        // own pair, and initViews reads the same keys back. apply writes in the background without
        // blocking the click.
        if(preferences != null){
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("inputPosition"+categoryKey, this.inputIndex);
            edit.putInt("targetPosition"+categoryKey, this.targetIndex);
            edit.apply();
        }
    }

    /**
     * Sets which keys are clickable for the input unit index: 0 enables 2–9, 1 disables all of
     * 2–F, 2 enables 2–7, and 3 enables everything. The 0, 1, c and del keys are never changed
     * here, so they always work, and any other index leaves the previous state. Enabled keys use
     * color_222222. Disabled keys get one fixed constant when keyboardMode, an int field that
     * starts at 0, is 0, 1 or 2, and another constant for any other mode.
     */
    private void updateKeyStates(int index) {
        switch (index) {
            // Index 0: digits 2–9 are on and A–F are off.
            case 0:
                key2.setClickable(true);
                key3.setClickable(true);
                key4.setClickable(true);
                key5.setClickable(true);
                key6.setClickable(true);
                key7.setClickable(true);
                key8.setClickable(true);
                key9.setClickable(true);
                keyA.setClickable(false);
                keyB.setClickable(false);
                keyC.setClickable(false);
                keyD.setClickable(false);
                keyE.setClickable(false);
                keyF.setClickable(false);
                if (keyboardMode == 0 || keyboardMode == 1 || keyboardMode == 2) {
                    key2.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key3.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key4.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key5.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key6.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key7.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key8.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key9.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyA.setTextColor(0x44FFFFFF);
                    keyB.setTextColor(0x44FFFFFF);
                    keyC.setTextColor(0x44FFFFFF);
                    keyD.setTextColor(0x44FFFFFF);
                    keyE.setTextColor(0x44FFFFFF);
                    keyF.setTextColor(0x44FFFFFF);
                } else {
                    key2.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key3.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key4.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key5.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key6.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key7.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key8.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key9.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyA.setTextColor(0x44000000);
                    keyB.setTextColor(0x44000000);
                    keyC.setTextColor(0x44000000);
                    keyD.setTextColor(0x44000000);
                    keyE.setTextColor(0x44000000);
                    keyF.setTextColor(0x44000000);
                }
                break;
            // Index 1: every key from 2 to F is off, which leaves only 0, 1, c and del usable.
            case 1:
                key2.setClickable(false);
                key3.setClickable(false);
                key4.setClickable(false);
                key5.setClickable(false);
                key6.setClickable(false);
                key7.setClickable(false);
                key8.setClickable(false);
                key9.setClickable(false);
                keyA.setClickable(false);
                keyB.setClickable(false);
                keyC.setClickable(false);
                keyD.setClickable(false);
                keyE.setClickable(false);
                keyF.setClickable(false);
                if (keyboardMode == 0 || keyboardMode == 1 || keyboardMode == 2) {
                    key2.setTextColor(0x44FFFFFF);
                    key3.setTextColor(0x44FFFFFF);
                    key4.setTextColor(0x44FFFFFF);
                    key5.setTextColor(0x44FFFFFF);
                    key6.setTextColor(0x44FFFFFF);
                    key7.setTextColor(0x44FFFFFF);
                    key8.setTextColor(0x44FFFFFF);
                    key9.setTextColor(0x44FFFFFF);
                    keyA.setTextColor(0x44FFFFFF);
                    keyB.setTextColor(0x44FFFFFF);
                    keyC.setTextColor(0x44FFFFFF);
                    keyD.setTextColor(0x44FFFFFF);
                    keyE.setTextColor(0x44FFFFFF);
                    keyF.setTextColor(0x44FFFFFF);
                } else {
                    key2.setTextColor(0x44000000);
                    key3.setTextColor(0x44000000);
                    key4.setTextColor(0x44000000);
                    key5.setTextColor(0x44000000);
                    key6.setTextColor(0x44000000);
                    key7.setTextColor(0x44000000);
                    key8.setTextColor(0x44000000);
                    key9.setTextColor(0x44000000);
                    keyA.setTextColor(0x44000000);
                    keyB.setTextColor(0x44000000);
                    keyC.setTextColor(0x44000000);
                    keyD.setTextColor(0x44000000);
                    keyE.setTextColor(0x44000000);
                    keyF.setTextColor(0x44000000);
                }
                break;
            // Index 2: digits 2–7 are on, while 8, 9 and A–F are off.
            case 2:
                key2.setClickable(true);
                key3.setClickable(true);
                key4.setClickable(true);
                key5.setClickable(true);
                key6.setClickable(true);
                key7.setClickable(true);
                key8.setClickable(false);
                key9.setClickable(false);
                keyA.setClickable(false);
                keyB.setClickable(false);
                keyC.setClickable(false);
                keyD.setClickable(false);
                keyE.setClickable(false);
                keyF.setClickable(false);
                if (keyboardMode == 0 || keyboardMode == 1 || keyboardMode == 2) {
                    key2.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key3.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key4.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key5.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key6.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key7.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key8.setTextColor(0x44FFFFFF);
                    key9.setTextColor(0x44FFFFFF);
                    keyA.setTextColor(0x44FFFFFF);
                    keyB.setTextColor(0x44FFFFFF);
                    keyC.setTextColor(0x44FFFFFF);
                    keyD.setTextColor(0x44FFFFFF);
                    keyE.setTextColor(0x44FFFFFF);
                    keyF.setTextColor(0x44FFFFFF);
                } else {
                    key2.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key3.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key4.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key5.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key6.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key7.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key8.setTextColor(0x44000000);
                    key9.setTextColor(0x44000000);
                    keyA.setTextColor(0x44000000);
                    keyB.setTextColor(0x44000000);
                    keyC.setTextColor(0x44000000);
                    keyD.setTextColor(0x44000000);
                    keyE.setTextColor(0x44000000);
                    keyF.setTextColor(0x44000000);
                }
                break;
            // Index 3: every key is on, and both keyboardMode branches give the same color_222222,
            // so the mode makes no difference here.
            case 3:
                key2.setClickable(true);
                key3.setClickable(true);
                key4.setClickable(true);
                key5.setClickable(true);
                key6.setClickable(true);
                key7.setClickable(true);
                key8.setClickable(true);
                key9.setClickable(true);
                keyA.setClickable(true);
                keyB.setClickable(true);
                keyC.setClickable(true);
                keyD.setClickable(true);
                keyE.setClickable(true);
                keyF.setClickable(true);
                if (keyboardMode == 0 || keyboardMode == 1 || keyboardMode == 2) {
                    key2.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key3.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key4.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key5.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key6.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key7.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key8.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key9.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyA.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyB.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyC.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyD.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyE.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyF.setTextColor(ColorUtils.getColor(R.color.color_222222));
                } else {
                    key2.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key3.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key4.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key5.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key6.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key7.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key8.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    key9.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyA.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyB.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyC.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyD.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyE.setTextColor(ColorUtils.getColor(R.color.color_222222));
                    keyF.setTextColor(ColorUtils.getColor(R.color.color_222222));
                }
                break;
        }
    }
}

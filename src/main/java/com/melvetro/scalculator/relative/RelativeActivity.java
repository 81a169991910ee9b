/*
 * Implements a kinship calculator screen: each relation key appends a term to a chain, and the
 * chain is sent to the bundled relationship.js script, run with Rhino, to name the resulting
 * relative. onViewInitialized binds the views and creates the input buffer, flag list and
 * separator that onClick needs. onClick edits the buffer, then refreshRelation builds the query
 * text, and updateRelation calls callScriptFunction once or twice with different sex values and
 * shows the merged answer. Clear, delete and reversal share the isCleared, isReversed and
 * lastResult flags to decide whether the tail of onClick recomputes and what text it restores.
 */
package com.melvetro.scalculator.relative;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvetro.scalculator.R;
import com.melvetro.scalculator.base.BaseActivity;

import app.util.ColorUtils;
import app.util.TextUtil;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class RelativeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View references bound by onViewInitialized; they stay null until it runs, so applyTheme,
     * setButtonsEnabled and onClick all depend on it having run first.
     */
    public Button broElderButton;
    public Button broLittleButton;
    public ImageView backIcon;
    public ConstraintLayout titleLayout;
    public Button clearButton;
    public Button childGirlButton;
    public Button childSonButton;
    public LinearLayout relativeBackground;
    public TextView deleteText;
    public RelativeLayout deleteLayout;
    public View topView;
    public TextView equalButton;
    public Button fatherButton;
    public FrameLayout femaleLayout1;
    public FrameLayout femaleLayout10;
    public FrameLayout femaleLayout11;
    public FrameLayout femaleLayout12;
    public FrameLayout femaleLayout13;
    public FrameLayout femaleLayout14;
    public FrameLayout femaleLayout2;
    public FrameLayout femaleLayout3;
    public FrameLayout femaleLayout4;
    public FrameLayout femaleLayout5;
    public FrameLayout femaleLayout6;
    public FrameLayout femaleLayout7;
    public FrameLayout femaleLayout8;
    public FrameLayout femaleLayout9;
    public LinearLayout keyBackground;
    public Button husbandButton;
    public RelativeLayout inputBackground;
    public TextView relationText;
    public RelativeLayout allBackground;
    public TextView resultText;
    public Button motherButton;
    public Button reversalButton;
    public TextView titleText;
    public Button sisterElderButton;
    public Button sisterLittleButton;
    public Button wifeButton;
    /**
     * Set by the clear key; while it is true and the buffer is empty, the tail of onClick neither
     * redraws nor queries the script.
     */
    private boolean isCleared;
    /**
     * Buffer text without its last character, i.e. the chain minus its trailing separator, used to
     * build inputText.
     */
    private String relationInput;
    /**
     * Merged, de-duplicated answers from both sex queries, separated by slashes.
     */
    private String relationPath;
    /**
     * Rhino context entered for the current script call and exited in its finally block.
     */
    private Context rhinoContext;
    /**
     * Global scope holding the evaluated relationship.js; created once and reused by later calls.
     */
    private Scriptable scope;
    /**
     * Non-null once relationship.js has been evaluated; it serves only as that marker, since the
     * reader itself is already closed.
     */
    private InputStreamReader scriptReader;
    /**
     * One entry per relation key pressed, popped by delete; only its size is read, to refuse
     * chains of eleven or more terms.
     */
    private List<Boolean> genderFlags;
    /**
     * Chain as typed, with separator appended after every term.
     */
    private StringBuffer inputBuffer;
    /**
     * Query text: the unit_relative_26 prefix string followed by relationInput.
     */
    private String inputText;
    /**
     * True from a reversal until the next delete or clear; it stops onClick from rerunning the
     * forward query and from overwriting lastResult.
     */
    private boolean isReversed;
    /**
     * Forward result last shown, which delete puts back on screen.
     */
    private String lastResult;
    private String separator;
    /**
     * Only the flags and relationInput start set here; the buffer, flag list and separator stay
     * null until onViewInitialized.
     */
    public RelativeActivity() {
        relationInput = "";
        isCleared = false;
        isReversed = false;
    }
    /**
     * Splits on '/', keeps the first occurrence of each part in order and rejoins them with '/',
     * e.g. "a/b/a/c" gives "a/b/c". An input made only of slashes splits to an empty array and
     * returns null; an empty string comes back empty.
     */
    private String removeDuplicateParts(String relation) {
        String[] parts = relation.split("/");
        if (parts.length == 0) {
            return null;
        }
        List<String> uniqueParts = new ArrayList<>();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (!uniqueParts.contains(parts[i])) {
                uniqueParts.add(parts[i]);
                result.append(parts[i]);
                result.append("/");
            }
        }
        // Drops the trailing '/' the loop leaves after the last part.
        return result.toString().substring(0, result.toString().length() - 1);
    }
    // Calls a function of the bundled relationship.js script through Rhino
    private String callScriptFunction(String functionName, Object[] args) {
        // Each call enters its own Rhino context on this thread and leaves it again in finally.
        rhinoContext = Context.enter();
        // Level -1 selects Rhino's interpreted mode, which runs scripts without generating JVM
        // bytecode, something Android cannot load.
        rhinoContext.setOptimizationLevel(-1);
        try {
            // The scope and the evaluated script are kept across calls, so relationship.js is read
            // and run only until it has run once. The Java bindings below are set again on every
            // call.
            if (scope == null) {
                scope = rhinoContext.initStandardObjects();
            }
            // javaContext exposes this activity, and javaLoader its class loader, to the script.
            ScriptableObject.putProperty(scope, "javaContext", Context.javaToJS(this, scope));
            ScriptableObject.putProperty(scope, "javaLoader", Context.javaToJS(getClass().getClassLoader(), scope));
            if (scriptReader == null) {
                InputStreamReader reader = new InputStreamReader(getResources().getAssets().open("relationship.js"));
                rhinoContext.evaluateReader(scope, reader, "MainActivity", 1, null);
                reader.close();
                scriptReader = reader;
            }
            Function relationshipFunction = (Function) scope.get(functionName, scope);
            if (!(relationshipFunction instanceof Function)) {
                Log.d("RelativeActivity", "\u627e\u4e0d\u5230\u65b9\u6cd5" + functionName);
            }
            // Only args[0] is used: it is evaluated as a parenthesized expression, so a string
            // such as {text:'...',sex:0,reverse:false} becomes a script object passed as the
            // single argument.
            Object result = relationshipFunction.call(rhinoContext, scope, scope, new Object[]{rhinoContext.evaluateString(scope, "(" + args[0] + ")", functionName, 1, null)});
            // Converts the script's return value to a Java string according to its runtime type;
            // any other type falls back to toString.
            if (result instanceof String) {
                return (String) result;
            } else if (result instanceof NativeJavaObject) {
                return (String) ((NativeJavaObject) result).getDefaultValue(String.class);
            } else if (result instanceof NativeObject) {
                return (String) ((NativeObject) result).getDefaultValue(String.class);
            } else if (result instanceof NativeArray) {
                return (String) ((NativeArray) result).getDefaultValue(String.class);
            } else {
                return result.toString();
            }
        } catch (Throwable t) {
            return "";
        } finally {
            if (rhinoContext != null) {
                Context.exit();
            }
        }
    }
    /**
     * Hides the top view, clears the outer background and applies the fixed default colors; the
     * text color is passed already resolved, while the other arguments are resource ids.
     */
    private void applyDefaultTheme() {
        topView.setVisibility(View.GONE);
        relativeBackground.setBackground(null);
        applyTheme(
                R.color.theme_5_background,
                ColorUtils.getColor(R.color.color_222222),
                R.drawable.individual_tax_button_3,
                R.drawable.press_color_3,
                R.color.color_666666
        );
    }
    /**
     * bgColor, btnBg and handleColor are resource ids resolved here, while textColor must already
     * be a color value. A zero skips that part of the theme, except for btnBg, where zero clears
     * the key backgrounds instead.
     */
    private void applyTheme(int bgColor, int textColor, int strokeColor, int btnBg, int handleColor) {
        if (bgColor != 0) {
            allBackground.setBackgroundColor(ColorUtils.getColor(bgColor));
        }
        if (textColor != 0) {
            husbandButton.setTextColor(textColor);
            wifeButton.setTextColor(textColor);
            motherButton.setTextColor(textColor);
            fatherButton.setTextColor(textColor);
            childGirlButton.setTextColor(textColor);
            childSonButton.setTextColor(textColor);
            broLittleButton.setTextColor(textColor);
            broElderButton.setTextColor(textColor);
            sisterLittleButton.setTextColor(textColor);
            sisterElderButton.setTextColor(textColor);
            reversalButton.setTextColor(textColor);
        }
        if (btnBg != 0) {
            deleteLayout.setBackground(ColorUtils.getDrawable(btnBg));
            clearButton.setBackground(ColorUtils.getDrawable(btnBg));
            husbandButton.setBackground(ColorUtils.getDrawable(btnBg));
            wifeButton.setBackground(ColorUtils.getDrawable(btnBg));
            reversalButton.setBackground(ColorUtils.getDrawable(btnBg));
            motherButton.setBackground(ColorUtils.getDrawable(btnBg));
            fatherButton.setBackground(ColorUtils.getDrawable(btnBg));
            broElderButton.setBackground(ColorUtils.getDrawable(btnBg));
            broLittleButton.setBackground(ColorUtils.getDrawable(btnBg));
            sisterElderButton.setBackground(ColorUtils.getDrawable(btnBg));
            sisterLittleButton.setBackground(ColorUtils.getDrawable(btnBg));
            childSonButton.setBackground(ColorUtils.getDrawable(btnBg));
            childGirlButton.setBackground(ColorUtils.getDrawable(btnBg));
        } else {
            deleteLayout.setBackground(null);
            husbandButton.setBackground(null);
            wifeButton.setBackground(null);
            reversalButton.setBackground(null);
            motherButton.setBackground(null);
            fatherButton.setBackground(null);
            broElderButton.setBackground(null);
            broLittleButton.setBackground(null);
            sisterElderButton.setBackground(null);
            sisterLittleButton.setBackground(null);
            childSonButton.setBackground(null);
            childGirlButton.setBackground(null);
        }
        // The fourteen female_layout frames all get the same color.
        if (handleColor != 0) {
            femaleLayout1.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout2.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout3.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout4.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout5.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout6.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout7.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout8.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout9.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout10.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout11.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout12.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout13.setBackgroundColor(ColorUtils.getColor(handleColor));
            femaleLayout14.setBackgroundColor(ColorUtils.getColor(handleColor));
        }
    }
    /**
     * Enables or disables every relation key and the reversal key together; the text turns black
     * when enabled and gray otherwise, chosen from enable alone.
     */
    private void setButtonsEnabled(int textColor, boolean enable) {
        int color = enable ? ColorUtils.getColor(R.color.black)
                : ColorUtils.getColor(R.color.gray);
        husbandButton.setEnabled(enable);
        husbandButton.setTextColor(color);
        wifeButton.setEnabled(enable);
        wifeButton.setTextColor(color);
        fatherButton.setEnabled(enable);
        fatherButton.setTextColor(color);
        motherButton.setEnabled(enable);
        motherButton.setTextColor(color);
        broElderButton.setEnabled(enable);
        broElderButton.setTextColor(color);
        broLittleButton.setEnabled(enable);
        broLittleButton.setTextColor(color);
        sisterElderButton.setEnabled(enable);
        sisterElderButton.setTextColor(color);
        sisterLittleButton.setEnabled(enable);
        sisterLittleButton.setTextColor(color);
        childSonButton.setEnabled(enable);
        childSonButton.setTextColor(color);
        childGirlButton.setEnabled(enable);
        childGirlButton.setTextColor(color);
        reversalButton.setEnabled(enable);
        reversalButton.setTextColor(color);
    }
    /**
     * reverse is sent to the script as its reverse flag. The sex is fixed to 0 (female) or 1 (male)
     * in the two parameter sets below.
     */
    private void updateRelation(boolean reverse) {
        // Eleven or more terms are refused before any script call: the keys are disabled and
        // unit_relative_30 is shown.
        if (genderFlags.size() >= 11) {
            setButtonsEnabled(Color.GRAY, false);
            resultText.setText(R.string.unit_relative_30);
            return;
        }
        // Chains ending in these relations are rejected without asking the script
        if (!inputText.endsWith("\u59bb\u5b50\u7684\u59bb\u5b50") && !inputText.endsWith("\u4e08\u592b\u7684\u4e08\u592b")
                && !inputText.endsWith("\u59d0\u59d0\u7684\u59bb\u5b50") && !inputText.endsWith("\u59b9\u59b9\u7684\u59bb\u5b50")
                && !inputText.endsWith("\u54e5\u54e5\u7684\u4e08\u592b") && !inputText.endsWith("\u5f1f\u5f1f\u7684\u4e08\u592b")
                && !inputText.endsWith("\u7236\u4eb2\u7684\u4e08\u592b") && !inputText.endsWith("\u6bcd\u4eb2\u7684\u59bb\u5b50")) {
            // The term chain sits between single quotes inside an object literal that
            // callScriptFunction evaluates; the two parameter sets differ only in sex.
            String[] femaleParams = {"{text:'" + inputText
                    + "',sex:0,reverse:" + reverse + "}"};
            String[] maleParams = {"{text:'" + inputText
                    + "',sex:1,reverse:" + reverse + "}"};
            // A chain starting with the first fixed prefix runs only the female (sex 0) query, and
            // one starting with the second runs only the male (sex 1) query; all other chains
            // query both.
            if (inputText.startsWith("\u6211\u7684\u4e08\u592b")) {
                String result = callScriptFunction("relationship", femaleParams);
                // The script's comma-separated answers are shown slash-separated, matching the
                // merged branch below.
                result = result.replace(",", "/");
                if (!TextUtils.isEmpty(result)) {
                    resultText.setText(result);
                } else {
                    setButtonsEnabled(Color.GRAY, false);
                    relationText.setText("");
                    resultText.setText(getString(R.string.unit_relative_27));
                }
            } else if (inputText.startsWith("\u6211\u7684\u59bb\u5b50")) {
                String result = callScriptFunction("relationship", maleParams);
                result = result.replace(",", "/");
                if (!TextUtils.isEmpty(result)) {
                    resultText.setText(result);
                } else {
                    setButtonsEnabled(Color.GRAY, false);
                    relationText.setText("");
                    resultText.setText(getString(R.string.unit_relative_27));
                }
            } else {
                // Both queries run, and an answer counts as found if either of them is non-empty.
                String femaleResult = callScriptFunction("relationship", femaleParams);
                String maleResult = callScriptFunction("relationship", maleParams);
                if (!TextUtils.isEmpty(femaleResult)
                        || !TextUtils.isEmpty(maleResult)) {
                    femaleResult = femaleResult.replace(",", "/");
                    maleResult = maleResult.replace(",", "/");
                    // The two answers are joined with '/' only when both are non-empty, e.g.
                    // female "A,B" and male "B,C" become "A/B/B/C", then "A/B/C" after duplicates
                    // are removed.
                    relationPath = femaleResult;
                    if (!TextUtil.isEmpty(maleResult)) {
                        relationPath += (TextUtil.isEmpty(relationPath) ? "" : "/") + maleResult;
                    }
                    relationPath = removeDuplicateParts(relationPath);
                    // When both names of either fixed pair appear, the second name is removed
                    // together with its leading slash; if that name stands first in the path, it
                    // has no slash before it and stays.
                    if (relationPath.contains("\u5c0f\u59e5\u7237")
                            && relationPath.contains("\u5916\u53d4\u7956\u7236")) {
                        relationPath = relationPath.replace("/\u5916\u53d4\u7956\u7236", "");
                    }
                    if (relationPath.contains("\u5927\u59e5\u7237")
                            && relationPath.contains("\u5916\u4f2f\u7956\u7236")) {
                        relationPath = relationPath.replace("/\u5916\u4f2f\u7956\u7236", "");
                    }
                    resultText.setText(relationPath);
                } else {
                    // Neither query gave an answer: the keys are disabled, the chain text is
                    // cleared and unit_relative_27 is shown.
                    setButtonsEnabled(Color.GRAY, false);
                    relationText.setText("");
                    resultText.setText(getString(R.string.unit_relative_27));
                }
            }
        } else {
            // A chain ending in one of the eight rejected endings disables the keys and shows
            // unit_relative_28.
            setButtonsEnabled(Color.GRAY, false);
            resultText.setText(R.string.unit_relative_28);
        }
    }
    /**
     * Rebuilds inputText from the prefix and relationInput and runs the query; it does nothing for
     * an empty chain. Mode 1 disables the keys and asks for the reversed relation, and any other
     * mode re-enables them and asks for the forward one, so the keys stay locked after a reversal
     * until delete or clear.
     */
    private void refreshRelation(int mode) {
        inputText = getString(R.string.unit_relative_26) + relationInput;
        if (!TextUtils.isEmpty(relationInput)) {
            if (mode == 1) {
                setButtonsEnabled(Color.GRAY, false);
                updateRelation(true);
            } else {
                setButtonsEnabled(Color.WHITE, true);
                updateRelation(false);
            }
        }
    }
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Every press first clears the result, then its branch updates the buffer and flags, and
        // the shared tail below redraws the chain and reruns the forward query. Keys with no
        // branch, such as the equal key, go through the tail alone.
        int viewId = v.getId();
        resultText.setText("");
        if (viewId == R.id.btn_bro_elder) {
            genderFlags.add(true);
            inputBuffer.append(getString(R.string.unit_relative_16)).append(separator);
        } else if (viewId == R.id.btn_bro_little) {
            genderFlags.add(true);
            inputBuffer.append(getString(R.string.unit_relative_17)).append(separator);
        } else if (viewId == R.id.btn_c) {
            // Clear resets the chain, flags and modes; isCleared then makes the tail skip
            // redrawing and querying while the buffer stays empty.
            setButtonsEnabled(Color.WHITE, true);
            inputBuffer.setLength(0);
            genderFlags.clear();
            relationInput = "";
            lastResult = getString(R.string.unit_relative_25);
            resultText.setText("");
            relationText.setText("");
            isCleared = true;
            isReversed = false;
        } else if (viewId == R.id.btn_child_girl) {
            genderFlags.add(false);
            inputBuffer.append(getString(R.string.unit_relative_21)).append(separator);
        } else if (viewId == R.id.btn_child_son) {
            genderFlags.add(true);
            inputBuffer.append(getString(R.string.unit_relative_20)).append(separator);
        } else if (viewId == R.id.btn_del) {
            // Delete re-enables keys that a failed query or a reversal disabled, and shows the
            // last forward result until the tail recomputes it.
            if (!husbandButton.isEnabled()) {
                setButtonsEnabled(Color.WHITE, true);
            }
            resultText.setText(lastResult);
            // Outside reversal, delete removes one term: it pops a flag and trims three
            // characters, which removes exactly one entry when each term plus separator is three
            // characters long. During reversal it only leaves that mode and keeps the chain.
            if (!isReversed) {
                if (inputBuffer.length() > 0) {
                    genderFlags.remove(genderFlags.size() - 1);
                }
                if (inputBuffer.length() >= 3) {
                    inputBuffer.setLength(inputBuffer.length() - 3);
                } else {
                    inputBuffer.setLength(0);
                }
            }
            if (isReversed) {
                isReversed = false;
            }
        } else if (viewId == R.id.btn_father) {
            genderFlags.add(true);
            inputBuffer.append(getString(R.string.unit_relative_14)).append(separator);
        } else if (viewId == R.id.btn_husband) {
            genderFlags.add(true);
            inputBuffer.append(getString(R.string.unit_relative_12)).append(separator);
        } else if (viewId == R.id.btn_mother) {
            genderFlags.add(false);
            inputBuffer.append(getString(R.string.unit_relative_15)).append(separator);
        } else if (viewId == R.id.btn_reversal) {
            // Reversal needs a non-empty chain; refreshRelation(1) shows the reversed answer, and
            // because isReversed is set, the tail leaves lastResult holding the forward answer for
            // delete to restore.
            if (inputBuffer.length() > 0) {
                isReversed = true;
                refreshRelation(1);
            }
        } else if (viewId == R.id.btn_sister_elder) {
            genderFlags.add(false);
            inputBuffer.append(getString(R.string.unit_relative_18)).append(separator);
        } else if (viewId == R.id.btn_sister_little) {
            genderFlags.add(false);
            inputBuffer.append(getString(R.string.unit_relative_19)).append(separator);
        } else if (viewId == R.id.btn_wife) {
            genderFlags.add(false);
            inputBuffer.append(getString(R.string.unit_relative_13)).append(separator);
        } else if (viewId == R.id.relative_back) {
            // Back still falls through to the tail below.
            onBackPressed();
        }
        relationInput = inputBuffer.toString();
        // Any typed term ends the cleared state.
        if (relationInput.length() > 0) {
            isCleared = false;
        }
        if (!isCleared) {
            if (!TextUtils.isEmpty(relationInput)) {
                // Drops the last character, which is the trailing separator when that separator is
                // one character long.
                relationInput = relationInput.substring(0, relationInput.length() - 1);
                relationText.setText(getString(R.string.unit_relative_26) + relationInput);
                // During reversal the chain line shows unit_relative_24 instead.
                if (isReversed) {
                    relationText.setText(getString(R.string.unit_relative_24));
                }
            } else {
                // An empty chain, e.g. after deleting its only term, re-enables the keys and shows
                // the default result text unit_relative_25.
                setButtonsEnabled(Color.WHITE, true);
                relationText.setText("");
                resultText.setText(getString(R.string.unit_relative_25));
            }
        }
        // The forward query and the lastResult update run only outside clear and reversal, so a
        // reversed answer is never stored as lastResult.
        if (!isCleared && !isReversed) {
            refreshRelation(0);
            lastResult = resultText.getText().toString();
        }
    }

    /**
     * Binds every view, routes all keys and the back icon to onClick, applies the default theme,
     * then creates the buffer, flag list and separator that onClick relies on, and shows the
     * default result text.
     */
    @Override
    public void onViewInitialized() {
        broElderButton = findViewById(R.id.btn_bro_elder);
        broLittleButton = findViewById(R.id.btn_bro_little);
        clearButton = findViewById(R.id.btn_c);
        childGirlButton = findViewById(R.id.btn_child_girl);
        childSonButton = findViewById(R.id.btn_child_son);
        deleteLayout = findViewById(R.id.btn_del);
        equalButton = findViewById(R.id.btn_equal);
        fatherButton = findViewById(R.id.btn_father);
        husbandButton = findViewById(R.id.btn_husband);
        motherButton = findViewById(R.id.btn_mother);
        reversalButton = findViewById(R.id.btn_reversal);
        sisterElderButton = findViewById(R.id.btn_sister_elder);
        sisterLittleButton = findViewById(R.id.btn_sister_little);
        wifeButton = findViewById(R.id.btn_wife);
        femaleLayout1 = findViewById(R.id.female_layout_1);
        femaleLayout10 = findViewById(R.id.female_layout_10);
        femaleLayout11 = findViewById(R.id.female_layout_11);
        femaleLayout12 = findViewById(R.id.female_layout_12);
        femaleLayout13 = findViewById(R.id.female_layout_13);
        femaleLayout14 = findViewById(R.id.female_layout_14);
        femaleLayout2 = findViewById(R.id.female_layout_2);
        femaleLayout3 = findViewById(R.id.female_layout_3);
        femaleLayout4 = findViewById(R.id.female_layout_4);
        femaleLayout5 = findViewById(R.id.female_layout_5);
        femaleLayout6 = findViewById(R.id.female_layout_6);
        femaleLayout7 = findViewById(R.id.female_layout_7);
        femaleLayout8 = findViewById(R.id.female_layout_8);
        femaleLayout9 = findViewById(R.id.female_layout_9);
        keyBackground = findViewById(R.id.key_bg);
        titleLayout = findViewById(R.id.layout_title);
        allBackground = findViewById(R.id.relative_all_bg);
        backIcon = findViewById(R.id.relative_back);
        relativeBackground = findViewById(R.id.relative_bg);
        inputBackground = findViewById(R.id.relative_input_bg);
        titleText = findViewById(R.id.relative_title);
        deleteText = findViewById(R.id.tv_del);
        relationText = findViewById(R.id.tv_relation);
        resultText = findViewById(R.id.tv_result);
        topView = findViewById(R.id.view_top);
        backIcon.setOnClickListener(this);
        husbandButton.setOnClickListener(this);
        wifeButton.setOnClickListener(this);
        fatherButton.setOnClickListener(this);
        motherButton.setOnClickListener(this);
        broElderButton.setOnClickListener(this);
        sisterElderButton.setOnClickListener(this);
        sisterLittleButton.setOnClickListener(this);
        childSonButton.setOnClickListener(this);
        childGirlButton.setOnClickListener(this);
        equalButton.setOnClickListener(this);
        reversalButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        broLittleButton.setOnClickListener(this);
        // The theme must be applied after binding, because applyTheme writes to the bound views.
        applyDefaultTheme();
        inputBuffer = new StringBuffer();
        genderFlags = new ArrayList<>();
        separator = getString(R.string.unit_relative_23);
        resultText.setText(getString(R.string.unit_relative_25));
    }

    @Override
    public void performDataRequest() {
    }
    /**
     * Layout for this screen; the ids looked up in onViewInitialized must exist in it.
     */
    @Override
    public int provideContentView() {
        return R.layout.activity_relative;
    }
}

/*
 * Persists a set of editable formula strings, plus free-form numbers, strings and booleans, in one
 * private SharedPreferences file through a lazily created singleton. getInstance must run first,
 * because it opens the preferences into the static prefs field that every reading and writing
 * method uses. Each writer stores one key with apply, and each formula getter reads it back,
 * falling back either to an empty string or to a built-in constant that the getDefault methods
 * also return. Formulas are plain text using X, × and ÷; this class only stores them and never
 * evaluates them.
 */
package app.calc.keypad;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class FormulaStore {
    private static FormulaStore instance = null;

    /**
     * Double-checked lock: the outer null check skips locking once the singleton exists, and the
     * inner check stops two threads that both saw null from each creating one. The context passed
     * on the first call alone decides which preferences file is opened; contexts passed later are
     * not used.
     */
    public static FormulaStore getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    instance = new FormulaStore();
                }
            }
        }
        return instance;
    }

    /**
     * Like every writer here, apply updates the in-memory preferences at once and writes to disk
     * in the background, so a getter called right after sees the new value, but no write failure
     * is reported.
     */
    public void setResult6Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result6Key, formula);
        editor.apply();
    }

    /**
     * Unset price3 and price4 read as an empty string, since no built-in formula exists for them.
     */
    public String getPrice3Formula() {
        return prefs.getString(price3Key, "");
    }

    public void setResult7Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result7Key, formula);
        editor.apply();
    }

    public String getPrice4Formula() {
        return prefs.getString(price4Key, "");
    }

    public void setResult8Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result8Key, formula);
        editor.apply();
    }

    public String getPrice5Formula() {
        // An unset price5 falls back to the literal X×0, the same text as defaultFormula, rather
        // than to an empty string.
        return prefs.getString(price5Key, "X×0");
    }

    public void setResult9Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result9Key, formula);
        editor.apply();
    }

    public void setResult10Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result10Key, formula);
        editor.apply();
    }

    /**
     * Unset result2, result5 and result10 also read as an empty string.
     */
    public String getResult2Formula() {
        return prefs.getString(result2Key, "");
    }

    public void setCarLoanMain(String carLoanMain) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(carLoanMainKey, carLoanMain);
        editor.apply();
    }

    public String getResult3Formula() {
        return prefs.getString(result3Key, result3Default);
    }

    public void setCarLoanFormula(String carLoanFormula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(carLoanKey, carLoanFormula);
        editor.apply();
    }

    public String getResult4Formula() {
        // The result4 getter falls back to result4Default, the same constant
        // getDefaultResult4Formula returns.
        return prefs.getString(result4Key, result4Default);
    }

    public String getResult5Formula() {
        return prefs.getString(result5Key, "");
    }

    public String getResult6Formula() {
        return prefs.getString(result6Key, result6Default);
    }

    public String getResult7Formula() {
        return prefs.getString(result7Key, result7Default);
    }

    public String getResult8Formula() {
        return prefs.getString(result8Key, result8Default);
    }

    public String getResult9Formula() {
        return prefs.getString(result9Key, result9Default);
    }

    public String getResult10Formula() {
        return prefs.getString(result10Key, "");
    }

    public String getCarLoanMain() {
        return prefs.getString(carLoanMainKey, "");
    }

    public String getCarLoanFormula() {
        return prefs.getString(carLoanKey, "");
    }

    public void setPrice1Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(price1Key, formula);
        editor.apply();
    }

    /**
     * Numbers are saved as their String.valueOf text, so 2.5 is stored as "2.5"; getNumber, which
     * parses that text, is the matching reader.
     */
    public void putNumber(String key, double value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, String.valueOf(value));
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Stored as a real boolean, so it must be read with getBoolean; getString or getNumber on the
     * same key would get a ClassCastException from SharedPreferences.
     */
    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Reads text saved by putNumber or putString and parses it with Double.valueOf. A missing key
     * takes defValue, and if that or the stored text is null or empty the result is 0.0. For
     * example, an unset key with default "" returns 0.0, while a stored "2.5" returns 2.5. Text
     * that is not a number makes Double.valueOf throw NumberFormatException.
     */
    public double getNumber(String key, String defValue) {
        String str = prefs.getString(key, defValue);
        if (TextUtils.isEmpty(str)) {
            str = "0.0";
        }
        return Double.valueOf(str);
    }

    public void setPrice2Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(price2Key, formula);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * Returns the constant X×0; no getter uses this field as a fallback, though getPrice5Formula
     * falls back to the same text.
     */
    public String getDefaultFormula() {
        return defaultFormula;
    }

    public void setPrice3Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(price3Key, formula);
        editor.apply();
    }

    /**
     * Each getDefault method returns the same constant its matching getter uses as a fallback, so
     * passing this value to the setter stores the built-in formula again.
     */
    public String getDefaultPrice1Formula() {
        return price1Default;
    }

    public void setPrice4Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(price4Key, formula);
        editor.apply();
    }

    public String getDefaultPrice2Formula() {
        return price2Default;
    }

    public void setPrice5Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(price5Key, formula);
        editor.apply();
    }

    public String getDefaultResult3Formula() {
        return result3Default;
    }

    public void setResult2Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result2Key, formula);
        editor.apply();
    }

    public String getDefaultResult4Formula() {
        return result4Default;
    }

    public void setResult3Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result3Key, formula);
        editor.apply();
    }

    public String getPrice1Formula() {
        return prefs.getString(price1Key, price1Default);
    }

    public void setResult4Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result4Key, formula);
        editor.apply();
    }

    public String getPrice2Formula() {
        return prefs.getString(price2Key, price2Default);
    }

    public void setResult5Formula(String formula) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(result5Key, formula);
        editor.apply();
    }

    public String getDefaultResult6Formula() {
        return result6Default;
    }

    public String getDefaultResult7Formula() {
        return result7Default;
    }

    public String getDefaultResult8Formula() {
        return result8Default;
    }

    public String getDefaultResult9Formula() {
        return result9Default;
    }

    /**
     * Static handle assigned once inside getInstance's lock; it stays null until then.
     */
    private static SharedPreferences prefs;
    /**
     * Name of the private preferences file; changing it would leave values already saved under the
     * old name unread.
     */
    private static final String prefsName = "car_must_spend";
    private static final String price1Key = "price1Formula";
    private static final String price2Key = "price2Formula";
    private static final String price3Key = "price3Formula";
    private static final String price4Key = "price4Formula";
    private static final String price5Key = "price5Formula";

    private static final String result2Key = "result2Formula";
    private static final String result3Key = "result3Formula";
    private static final String result4Key = "result4Formula";
    private static final String result5Key = "result5Formula";
    private static final String result6Key = "result6Formula";
    private static final String result7Key = "result7Formula";
    private static final String result8Key = "result8Formula";
    private static final String result9Key = "result9Formula";
    private static final String result10Key = "result10Formula";

    /**
     * Built-in formulas returned by the getters while their keys are unset; editing one changes
     * what unset keys read but not values already saved.
     */
    private static final String price1Default = "X÷11.7";
    private static final String price2Default = "500";
    private static final String result3Default = "285+X×0.0095";
    private static final String result4Default = "120+X×0.0049";
    private static final String result6Default = "X×0.0019";
    private static final String result7Default = "X×0.0015";
    private static final String result8Default = "X×0.2";
    private static final String result9Default = "50";

    private static final String defaultFormula = "X×0";

    /**
     * Both car loan getters fall back to an empty string when their key is unset.
     */
    private static final String carLoanKey = "carLoanFormula";
    private static final String carLoanMainKey = "car_loan_main";

    /**
     * Monitor for getInstance's creation block; being static, every caller shares it.
     */
    private static final Object lock = new Object();
}

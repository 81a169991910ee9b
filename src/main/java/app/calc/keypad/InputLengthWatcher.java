/*
 * Normalizes the text of an EditText and limits its length after each edit. Every watcher
 * registered through addWatcher is kept in one static map. afterTextChanged detaches all of them,
 * rewrites the text with setText, restores the cursor and calls refresh. It then posts
 * restoreWatchers so the watchers are attached again once the current change has finished.
 */
package app.calc.keypad;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.melvetro.scalculator.R;

import app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 限制Edittext中输入的长度
 */
public class InputLengthWatcher implements android.text.TextWatcher {

    //如果有该参数表示规定在EditText中输入的长度。
    private int maxLength = -1;
    private Context context = null;
    private EditText editText = null;
    private Refreshable refreshable;
    /**
     * Shared across instances and keyed by EditText, so one edit detaches the watchers of every
     * registered field, not only its own.
     */
    private static HashMap<EditText, TextWatcher> watchers = new HashMap<>();

    /**
     * Must follow removeWatchers; calling it while the watchers are still attached registers each
     * one a second time.
     */
    public static void restoreWatchers() {
        if (watchers != null) {
            for (Map.Entry<EditText, TextWatcher> entry : watchers.entrySet()) {
                entry.getKey().addTextChangedListener(entry.getValue());
            }
        }
    }

    /**
     * Forgets every registered watcher, so a closed screen's views are not kept.
     */
    public static void clearWatchers() {
        watchers.clear();
    }

    public static void addWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        watchers.put(editText, watcher);
    }

    private void removeWatchers() {
        if (watchers != null) {
            for (Map.Entry<EditText, TextWatcher> entry : watchers.entrySet()) {
                entry.getKey().removeTextChangedListener(entry.getValue());
            }
        }
    }

    public InputLengthWatcher(Context context, EditText editText, int maxLength, Refreshable refresh) {
        this.context = context;
        this.editText = editText;
        this.maxLength = maxLength;
        refreshable = refresh;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached first because the setText calls below would otherwise fire this watcher again
        // from inside itself.
        removeWatchers();
        int length = s.length();
        int selectionEnd = Selection.getSelectionEnd(s);
        String modifiedText = s.toString();
        // A leading dot gets a 0 in front of it and the cursor moves one place right, so .5
        // becomes 0.5.
        if (!TextUtils.isEmpty(modifiedText) && modifiedText.charAt(0) == '.') {
            modifiedText = "0" + modifiedText;
            length++;
            selectionEnd++;
        }
        // Strips extra leading zeros one at a time and moves the cursor back for each: 007 becomes
        // 07, and 000 becomes 0.
        while (!TextUtils.isEmpty(modifiedText) && modifiedText.length() > 1
                && modifiedText.charAt(0) == '0' && modifiedText.charAt(1) == '0') {
            if (modifiedText.length() > 2) {
                modifiedText = modifiedText.substring(1, modifiedText.length());
            } else {
                modifiedText = "0";
            }
            length--;
            selectionEnd--;
        }

        // With more than one dot, the text is kept only up to and including the first dot, so
        // 1.5.2 becomes 1. and the cursor is clamped to the new length.
        if (!TextUtils.isEmpty(modifiedText) && modifiedText.indexOf(".") != modifiedText.lastIndexOf(".")) {
            //s已经被修改，整体去掉后面一个点
            modifiedText = modifiedText.substring(0, modifiedText.indexOf(".") + 1);
            editText.setText(modifiedText);
            //更新修改后的字符串的长度
            length = modifiedText.length();
            if (selectionEnd > length) {
                selectionEnd = length;
            }
            //提示用户当前项无法输入多个点
            ToastUtil.show(R.string.individual_check);
        } else if (length > maxLength) {
            //s已经被修改，整体去掉后面超出部分
            modifiedText = modifiedText.substring(0, maxLength);
            editText.setText(modifiedText);
            //更新修改后的字符串的长度
            length = modifiedText.length();
            if (selectionEnd > length) {
                selectionEnd = length;
            }
            //提示用户当前项输入内容过长
            ToastUtil.show(context.getString(R.string.individual_check_one) + maxLength + context.getString(R.string.individual_check_two));
        } else {
            // The text is set even when nothing was cut, so the dot and zero fixes above reach the
            // field.
            modifiedText = modifiedText.substring(0, modifiedText.length());
            editText.setText(modifiedText);
        }
        //给未曾超出的字符串内容更新光标
        Selection.setSelection(editText.getText(), selectionEnd);
        refreshable.refresh();
        editText.post(new Runnable() {
            @Override
            public void run() {
                restoreWatchers();
            }
        });
    }
}

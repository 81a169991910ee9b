/*
 * An editable text field that takes over the context-menu paste: it inserts the first clipboard
 * item's plain text at the cursor, replacing any selected range, and puts the cursor after the
 * insert. Other menu actions go to the superclass.
 */
package com.melvetro.scalculator.widget;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 粘贴时把剪贴板中的纯文本插入到光标处的输入框
 */
public class SpaceEditText extends AppCompatEditText {

    public SpaceEditText(Context context) {
        super(context);
    }

    public SpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 粘贴
     */
    private void pasteFromClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();
        // An empty clipboard changes nothing, but the paste still counts as handled.
        if (clipData == null || clipData.getItemCount() == 0) {
            return;
        }
        try {
            ClipDescription cd = clipData.getDescription();
            // Clips without a plain-text type are ignored.
            if (cd.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                String srcTxt = clipData.getItemAt(0).getText().toString();

                int start = getSelectionStart();
                int end = getSelectionEnd();

                String dstTxt = getText().toString();
                // An empty field takes the clip as its whole text, with the cursor at the end.
                if (dstTxt.length() <= 0) {
                    setText(srcTxt);
                    setSelection(srcTxt.length());
                    return;
                }

                // A cursor at the end appends the clip, with nothing after it to keep.
                if (start >= dstTxt.length()) {
                    setText(dstTxt.concat(srcTxt));
                    setSelection(getText().toString().length());
                } else if (start == 0) {
                    // With "abc", selection 0 to 1 and clip "XY", this gives "XYbc" with the
                    // cursor at 2.
                    setText(srcTxt.concat(dstTxt.substring(end)));
                    setSelection(srcTxt.length());
                } else {
                    // With "abcde", selection 2 to 4 and clip "X", this gives "abXe" with the
                    // cursor at 3.
                    String preTxt = dstTxt.substring(0, start);
                    preTxt = preTxt.concat(srcTxt);
                    setText(preTxt.concat(dstTxt.substring(end)));
                    setSelection(preTxt.length());
                }

            }
        } catch (Exception e) {
            // Failures are only printed, never rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.paste:
                pasteFromClipboard();
                // Returning true stops the superclass paste from also running.
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
    }
}

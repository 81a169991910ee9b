/*
 * Shows a cancelable dialog with a caller-supplied title and body text and a single close button.
 * The constructor only stores the context and strings. The layout is inflated, sized and filled in
 * onCreate, so the text is applied when the dialog is first created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvetro.scalculator.R;

/**
 * 解释说明弹窗。
 */

public class ExplainDialog extends Dialog implements View.OnClickListener {

    /**
     * Held until initView copies them into the two text views of the layout.
     */
    private String title, content;
    private Context context;

    public ExplainDialog(@NonNull Context context, int themeResId, String title, String content) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.content = content;
    }

    /**
     * 填充布局。
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.explain_dialog_3, null);
        setContentView(view);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The width is 86% of the screen width in pixels, so a 1080 px screen gives
            // Math.round(928.8) = 929 px. The height is left as the layout sets it.
            lp.width = Math.round(0.86f * context.getResources().getDisplayMetrics().widthPixels);
            window.setAttributes(lp);
        }
        setCancelable(true);
        ((TextView) view.findViewById(R.id.explain_title)).setText(title);
        ((TextView) view.findViewById(R.id.explain_content)).setText(content);
        // Only this view is wired to onClick, which dismisses the dialog when it sees this id.
        view.findViewById(R.id.explain_negative).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.explain_negative) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}

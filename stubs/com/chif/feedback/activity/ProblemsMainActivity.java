// Stand-in for the feedback SDK's (com.chif.feedback, not served) screen of the same name: a plain
// page with its title, since the SDK's form and its server can't be had.
package com.chif.feedback.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ProblemsMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("常见问题");
        title.setTextSize(20);
        title.setPadding(48, 48, 48, 48);
        setContentView(title);
    }
}

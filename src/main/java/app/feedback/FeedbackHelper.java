/*
 * Sets up the feedback screen at app start and opens it on demand. init registers the application
 * with FeedbackLauncher and chains the FeedbackClient settings: theme, style, prompt texts and
 * debug mode. openFeedback then starts the screen from an activity, passing two empty strings.
 */
package app.feedback;

import android.app.Activity;
import android.app.Application;

import com.melvetro.scalculator.R;

import app.feedback2.FeedbackClient;
import app.feedback2.FeedbackLauncher;

public class FeedbackHelper {

    public static void init(Application application) {

        FeedbackLauncher.init(application, true);

        FeedbackClient.getInstance().setCustomField("YOUR_APP_ID", "YOUR_APP_KEY")
                .setTheme(3)
                .setFlag(R.style.feedbackCustomTheme, false)
                .setIcon(0, "上传图片有助于更快地解决您的问题（选填)")
                .setItem(0, "为便于沟通，请您留下有效的联系方式（选填）")
                .setAppId("填写手机、QQ，方便我们与您取得联系")
                .setDebugMode(true);
    }

    public static void openFeedback(Activity activity) {
        FeedbackLauncher.startFeedback(activity, "", "");
    }
}

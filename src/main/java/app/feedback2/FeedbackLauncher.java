/*
 * Static entry points that set up the feedback module and open its screens. init runs once with
 * the Application: it configures OkGo only when its debug flag is set, then hands the context to
 * FeedbackClient. startFeedback and startProblems each verify that the manager is configured
 * before building a new-task intent with optional extras. The separate debugEnabled flag, changed
 * through setDebugEnabled, decides whether a missing prerequisite throws a RuntimeException or
 * just makes the call return.
 */
package app.feedback2;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.chif.feedback.FeedbackManager;
import com.chif.feedback.activity.FeedbackMainActivity;
import com.chif.feedback.activity.ProblemsMainActivity;

import app.feedback2.http.HttpClientFactory;
import app.feedback2.options.FeedbackOptions;

import com.lzy.okgo.OkGo;

public class FeedbackLauncher {

    public static FeedbackOptions callback;

    /**
     * Independent of init's debug argument; only setDebugEnabled changes it.
     */
    public static boolean debugEnabled = false;

    public static final int MODE_MAIN = 0;
    public static final int MODE_PROBLEMS = 1;

    /**
     * 意见反馈主页
     */
    public static void startFeedback(Context context, String source, String memo) {
        FeedbackManager feedback = FeedbackManager.getInstance();
        // With debugEnabled false, an unconfigured manager makes this a silent no-op, so nothing
        // opens.
        if (!feedback.isConfigured(context)) {
            if (debugEnabled) {
                throw new RuntimeException("have you provided appid or secretkey? It's necessary!");
            }
            return;
        }
        try {
            Intent intent = new Intent(context, FeedbackMainActivity.class);
            // Required because context may be an Application rather than an Activity, and Android
            // rejects starting an activity from a non-Activity context without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Null or empty strings add no extra at all, so the receiving screen sees the key as
            // absent rather than empty.
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("extra_from", source);
            }
            if (!TextUtils.isEmpty(memo)) {
                intent.putExtra("extra_memo", memo);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 意见反馈列表
     */
    public static void startProblems(Context context, String source, String memo) {
        FeedbackManager feedback = FeedbackManager.getInstance();
        if (!feedback.isConfigured(context)) {
            if (debugEnabled) {
                throw new RuntimeException("have you provided appid or secretkey? It's necessary!");
            }
            return;
        }

        // The problems list additionally needs a pass id, checked after configuration; an empty
        // one gets the same throw-or-return treatment.
        final String passId = feedback.getPassId(context);
        if (TextUtils.isEmpty(passId)) {
            if (debugEnabled) {
                throw new RuntimeException("have you provided your passid? It's necessary!");
            }
            return;
        }
        try {
            Intent intent = new Intent(context, ProblemsMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra("extra_from", source);
            }
            if (!TextUtils.isEmpty(memo)) {
                intent.putExtra("extra_memo", memo);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 业务初始化接口
     */
    public static void init(Application application, boolean debug) {
        // A null application returns before FeedbackClient receives any context.
        if (application == null) {
            return;
        }
        if (debug) {
            try {
                // Configures OkGo with the module's own OkHttp client and zero retries, so a
                // failed request is not repeated; any Throwable here is printed and startup
                // continues.
                OkGo.getInstance()
                        .init(application)
                        .setOkHttpClient(HttpClientFactory.create())
                        .setRetryCount(0);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }

        FeedbackClient.getInstance().setContext(application);
    }

    /**
     * 是否开启抛异常模式
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

}

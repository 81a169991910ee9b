package app.feedback2.options;

/**
 * The type of FeedbackLauncher.callback, a hook the app may set for the feedback SDK.
 */
public interface FeedbackOptions {
}

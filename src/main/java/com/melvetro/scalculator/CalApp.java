package com.melvetro.scalculator;

import android.app.Application;

import app.AppHost;
import app.feedback.FeedbackHelper;
import app.util.MmkvUtil;

/**
 * The application. The code reads it statically under three names: {@code app}, {@code context}
 * and {@code instance}.
 */
public class CalApp extends Application {

    public static CalApp app;
    public static CalApp context;
    public static CalApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = this;
        instance = this;
        MmkvUtil.init(this);
        AppHost.getInstance(this);
        FeedbackHelper.init(this);
    }
}

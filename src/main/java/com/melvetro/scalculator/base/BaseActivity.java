package com.melvetro.scalculator.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: onCreate sets the layout of provideContentView(), then calls
 * onViewInitialized() and performDataRequest(), in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentView());
        onViewInitialized();
        performDataRequest();
    }

    public abstract int provideContentView();

    public abstract void onViewInitialized();

    public abstract void performDataRequest();
}

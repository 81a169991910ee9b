/*
 * Callback for a result screen that receives data, activity results and dismissal.
 */
package app.listener;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * 监听界面结构回调
 */
public interface ResultCallback<T> {

    ResultCallback<T> withData(T data);
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    void onDismiss();
}

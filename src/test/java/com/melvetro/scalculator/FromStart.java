package com.melvetro.scalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * Opens a tool as a user does: starts the home screen, taps the tools tab and the tile at
 * tilePosition (0 房贷, 1 个税, 2 购车, 3 亲戚, 4 日期, 5 单位, 6 汇率).
 */
public final class FromStart {

    private FromStart() {
    }

    /** Taps the tile and gives back the intent the home screen started. */
    public static Intent tapTool(int tilePosition) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.home_tab_layout)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tiles = main.findViewById(R.id.rv_converts);
        tiles.findViewHolderForAdapterPosition(tilePosition).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the tile and sets up the activity it started as the given tool. */
    public static <T extends Activity> T openTool(Class<T> tool, int tilePosition) {
        T activity = Robolectric.buildActivity(tool, tapTool(tilePosition)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

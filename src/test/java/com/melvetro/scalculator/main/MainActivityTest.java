/*
 * Starts the main screen and reads the visible text of its tab bar and, after the tools tab is
 * tapped, of its tool grid. The expected order of these tiles is the index that other tests pass
 * to FromStart.
 */
package com.melvetro.scalculator.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvetro.scalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static List<String> texts(View view, List<String> out) {
        // Only views that are shown are collected, so hidden pages add nothing. Children are
        // visited depth first in layout order, so the list follows the screen order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void startShowsFourTabsAndToolsTabShowsSevenTiles() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        HomeTabLayout tabs = activity.findViewById(R.id.home_tab_layout);
        List<String> labels = texts(tabs, new ArrayList<>());
        assertEquals(List.of("计算器", "科学", "工具", "我的"), labels);

        // The third child is the tools tab.
        tabs.getChildAt(2).performClick();
        // Idling lets the tab switch show the grid before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.rv_converts);
        assertTrue(grid.isShown());
        // The adapter count is checked as well as the visible texts, so a tile that is not laid
        // out would still be caught.
        assertEquals(7, grid.getAdapter().getItemCount());
        List<String> tiles = texts(grid, new ArrayList<>());
        assertEquals(List.of("房贷计算器", "个税计算器", "购车计算器", "亲戚计算器", "日期计算器", "单位转换器", "汇率计算器"), tiles);
    }
}

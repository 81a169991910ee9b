/*
 * Taps the kinship calculator's buttons by id and reads its relation and result text views, which
 * the tests reach directly as fields of the activity. The tests cover opening it through the tools
 * tile, building a chain of relatives, reversing it, the limit on chain length and deleting terms.
 */
package com.melvetro.scalculator.relative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvetro.scalculator.FromStart;
import com.melvetro.scalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelativeActivityTest {

    /**
     * Clicks the views in the order given, without idling the looper between clicks.
     */
    private static void tap(RelativeActivity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private static String relation(RelativeActivity activity) {
        return activity.relationText.getText().toString();
    }

    private static String result(RelativeActivity activity) {
        return activity.resultText.getText().toString();
    }

    @Test
    public void toolsTileOpensItAndFatherThenMotherGivesGrandmother() {
        // The Intent returned by FromStart.tapTool(3) must name RelativeActivity, and that same
        // Intent then starts the activity.
        Intent started = FromStart.tapTool(3);
        assertEquals(RelativeActivity.class.getName(), started.getComponent().getClassName());

        RelativeActivity activity = Robolectric.buildActivity(RelativeActivity.class, started).setup().get();
        // Before any tap, the result shows the unit_relative_25 prompt.
        assertEquals(activity.getString(R.string.unit_relative_25), result(activity));
        tap(activity, R.id.btn_father, R.id.btn_mother);
        assertEquals("我的父亲的母亲", relation(activity));
        assertEquals("奶奶", result(activity));
    }

    @Test
    public void reversalShowsWhatTheRelativeCallsMeAndDeleteLeavesIt() {
        RelativeActivity activity = Robolectric.setupActivity(RelativeActivity.class);
        // Reversal turns the result into what the grandmother calls me and disables the father key
        // while it is shown.
        tap(activity, R.id.btn_father, R.id.btn_mother, R.id.btn_reversal);
        assertEquals(activity.getString(R.string.unit_relative_24), relation(activity));
        assertEquals("孙女/孙子", result(activity));
        assertFalse(activity.fatherButton.isEnabled());

        // Delete first undoes the reversal, keeping the chain, and re-enables the keys.
        tap(activity, R.id.btn_del);
        assertEquals("我的父亲的母亲", relation(activity));
        assertEquals("奶奶", result(activity));
        assertTrue(activity.fatherButton.isEnabled());
    }

    @Test
    public void eleventhTermShowsTheLimitAndLocksTheKeysUntilDelete() {
        RelativeActivity activity = Robolectric.setupActivity(RelativeActivity.class);
        StringBuilder ten = new StringBuilder("我的父亲");
        // Ten taps build a chain of ten fathers; the expected text starts with one, and the loop
        // appends nine more, because i < 9 skips the last pass.
        for (int i = 0; i < 10; i++) {
            tap(activity, R.id.btn_father);
            ten.append(i < 9 ? "的父亲" : "");
        }
        // An eleventh term is refused: the result shows the unit_relative_30 message and the keys
        // lock.
        tap(activity, R.id.btn_father);
        assertEquals(activity.getString(R.string.unit_relative_30), result(activity));
        assertFalse(activity.motherButton.isEnabled());

        // Delete drops the refused term and unlocks the keys, leaving the ten-term chain and its
        // title.
        tap(activity, R.id.btn_del);
        assertEquals(ten.toString(), relation(activity));
        assertEquals("开祖父", result(activity));
        assertTrue(activity.motherButton.isEnabled());
    }

    @Test
    public void deleteDropsTheLastTermAndAnEmptiedChainShowsThePrompt() {
        RelativeActivity activity = Robolectric.setupActivity(RelativeActivity.class);
        // Mother, elder brother, then delete goes back to the one-term chain.
        tap(activity, R.id.btn_mother, R.id.btn_bro_elder, R.id.btn_del);
        assertEquals("我的母亲", relation(activity));
        assertEquals("妈妈", result(activity));

        // Deleting the last term empties the relation text and brings back the initial prompt.
        tap(activity, R.id.btn_del);
        assertEquals("", relation(activity));
        assertEquals(activity.getString(R.string.unit_relative_25), result(activity));
    }
}

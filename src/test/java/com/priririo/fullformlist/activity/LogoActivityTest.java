/*
 * Checks the splash screen's two texts and its timing: with the main looper's clock moved by hand,
 * nothing has started at 3199 ms, and at exactly 3200 ms EntryActivity has been started and the
 * splash is finishing.
 */
package com.priririo.fullformlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.priririo.fullformlist.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {
    @Test
    public void splashShowsItsTextsAndOpensEntryActivityAfter3200Ms() {
        // the logo's animation frames would otherwise move the clock on by themselves
        ShadowChoreographer.setPaused(true);
        // Only create runs; the texts and the 3200 ms timer are expected to be in place after it.
        LogoActivity activity = Robolectric.buildActivity(LogoActivity.class).create().get();
        assertEquals("Igniting the Spark...", ((TextView) activity.findViewById(R.id.logotext)).getText().toString());
        assertEquals("V 1.0.0.1", ((TextView) activity.findViewById(R.id.subTitle)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3199));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // One more millisecond makes 3200 ms in all, the boundary this test pins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(EntryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks the privacy screen: the action bar title and up arrow, the start of two policy
 * paragraphs, that the up item finishes it, and that back plays click.mp3 through BaseActivity's
 * player before it finishes.
 */
package com.priririo.fullformlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.priririo.fullformlist.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private final PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();

    @Test
    public void showsTitleUpArrowAndParagraphs() {
        ActionBar bar = activity.getSupportActionBar();
        assertEquals("Privacy Policy", bar.getTitle().toString().trim());
        // Tests only the DISPLAY_HOME_AS_UP bit; other display flags may also be set.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(((TextView) activity.findViewById(R.id.DSection)).getText().toString().startsWith("We are the sole owners"));
        assertTrue(((TextView) activity.findViewById(R.id.Policyreserved)).getText().toString().startsWith("Our Privacy, Policy"));
    }

    @Test
    public void upCloses() {
        // android.R.id.home is the item id the action bar sends for the up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPlaysTheClickAndCloses() throws IOException {
        // assets share one file, so the offset tells which asset the player was given
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset at " + offset);
        AssetFileDescriptor click = activity.getAssets().openFd("click.mp3");
        DataSource clickSource = DataSource.toDataSource(click.getFileDescriptor(), click.getStartOffset(), click.getLength());
        // Registering media info for this source lets the shadow player accept it; without it the
        // shadow player throws during setup, which playSound catches, and the player ends up
        // released.
        ShadowMediaPlayer.addMediaInfo(clickSource, new ShadowMediaPlayer.MediaInfo());

        activity.onBackPressed();
        // The player field holds the last player playSound made, so its data source tells which
        // asset was played.
        assertEquals(clickSource, shadowOf(activity.player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertTrue(activity.isFinishing());
    }
}

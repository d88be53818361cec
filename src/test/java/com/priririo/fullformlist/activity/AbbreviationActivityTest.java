/*
 * Drives AbbreviationActivity under Robolectric and reads the shown rows back through the
 * adapter's items list. start builds the screen with or without the categoryname extra and keeps
 * the controller so that a test can destroy it later, and search types into the real search field.
 * The tests cover listing by category, how the search filter matches and how its work is split,
 * and the speech engine: its language, what it speaks, one shared engine, and shutdown with the
 * screen.
 */
package com.priririo.fullformlist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.fullformlist.R;

import app.model.AbbreviationItem;
import app.ui.SpeakableFormAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {
    /**
     * Computer's rows in the order the database returns them.
     */
    private static final List<String> COMPUTER = Arrays.asList("ALU", "CD", "CPU", "RAM", "ROM");

    private ActivityController<AbbreviationActivity> controller;
    private AbbreviationActivity activity;

    private SpeakableFormAdapter start(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbbreviationActivity.class);
        if (category != null) {
            intent.putExtra("categoryname", category);
        }
        // setup runs create through resume, so the adapter exists and the list has laid out its
        // rows.
        controller = Robolectric.buildActivity(AbbreviationActivity.class, intent).setup();
        activity = controller.get();
        return (SpeakableFormAdapter) ((RecyclerView) activity.findViewById(R.id.abbreviationList)).getAdapter();
    }

    private static List<String> names(SpeakableFormAdapter adapter) {
        List<String> names = new ArrayList<>();
        // items holds the rows shown now; the search assertions rely on the filter replacing it.
        for (AbbreviationItem item : adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    /** Types into the search field; Robolectric runs the whole filter at once, on this thread. */
    private List<String> search(SpeakableFormAdapter adapter, String text) {
        ((EditText) activity.findViewById(R.id.searchField)).setText(text);
        return names(adapter);
    }

    @Test
    public void listsOneCategoryOrEveryAbbreviation() {
        assertEquals(COMPUTER, names(start("Computer")));
        assertEquals(65, start(null).getItemCount());
    }

    @Test
    public void searchKeepsCaseInsensitivePrefixMatchesAndEmptyTextRestoresAll() {
        SpeakableFormAdapter adapter = start("Computer");
        // On a device this half runs off the UI thread, so it must leave the shown list alone.
        ReflectionHelpers.callInstanceMethod(adapter.getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, "r"));
        assertEquals(COMPUTER, names(adapter));
        // c keeps CD and CPU, and cP shows that matching ignores case; ALU, RAM and ROM do not
        // start with c.
        assertEquals(Arrays.asList("CD", "CPU"), search(adapter, "c"));
        assertEquals(Arrays.asList("CPU"), search(adapter, "cP"));
        assertEquals(COMPUTER, search(adapter, ""));
    }

    @Test
    public void rowTapSpeaksTheSentenceAndIconTapTheFullFormInUkEnglishThroughOneEngineClosedWithTheScreen() {
        SpeakableFormAdapter adapter = start("Computer");
        // The shadow engine never initialises by itself, so the test fires onInit with SUCCESS;
        // after that the engine is expected to be set to UK English.
        shadowOf(adapter.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(adapter.tts).getCurrentLanguage());
        RecyclerView list = activity.findViewById(R.id.abbreviationList);
        // Index 2 of the Computer list is CPU.
        View row = list.getChildAt(2);
        row.findViewById(R.id.fullFormLayout).performClick();
        assertEquals("The full form of ,CPU is,\n Central Processing Unit", shadowOf(adapter.tts).getLastSpokenText());
        row.findViewById(R.id.speakIcon).performClick();
        assertEquals("Central Processing Unit", shadowOf(adapter.tts).getLastSpokenText());
        TextToSpeech tts = adapter.tts;
        // Making another view holder must reuse the existing engine, not start a second one.
        adapter.onCreateViewHolder(list, 0);
        assertSame(tts, adapter.tts);
        // Destroying runs AbbreviationActivity.onDestroy, which shuts the adapter's engine down.
        controller.destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }
}

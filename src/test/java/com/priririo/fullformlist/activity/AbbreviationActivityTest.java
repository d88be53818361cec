package com.priririo.fullformlist.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {
    private static final List<String> COMPUTER = Arrays.asList("ALU", "CD", "CPU", "RAM", "ROM");

    private AbbreviationActivity activity;

    private SpeakableFormAdapter start(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbbreviationActivity.class);
        if (category != null) {
            intent.putExtra("categoryname", category);
        }
        activity = Robolectric.buildActivity(AbbreviationActivity.class, intent).setup().get();
        return (SpeakableFormAdapter) ((RecyclerView) activity.findViewById(R.id.abbreviationList)).getAdapter();
    }

    private static List<String> names(SpeakableFormAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (AbbreviationItem item : adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    /** Types into the search field and waits for the filter, which runs on its own thread. */
    private List<String> search(SpeakableFormAdapter adapter, String text, int expectedCount) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.searchField)).setText(text);
        for (int i = 0; i < 200 && adapter.getItemCount() != expectedCount; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return names(adapter);
    }

    @Test
    public void listsOneCategoryOrEveryAbbreviation() {
        assertEquals(COMPUTER, names(start("Computer")));
        assertEquals(65, start(null).getItemCount());
    }

    @Test
    public void searchKeepsCaseInsensitivePrefixMatchesAndEmptyTextRestoresAll() throws InterruptedException {
        SpeakableFormAdapter adapter = start("Computer");
        assertEquals(Arrays.asList("CD", "CPU"), search(adapter, "c", 2));
        assertEquals(Arrays.asList("CPU"), search(adapter, "cP", 1));
        assertEquals(COMPUTER, search(adapter, "", 5));
    }

    @Test
    public void rowTapSpeaksTheSentenceAndIconTapTheFullFormInUkEnglish() {
        SpeakableFormAdapter adapter = start("Computer");
        shadowOf(adapter.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(adapter.tts).getCurrentLanguage());
        View row = ((RecyclerView) activity.findViewById(R.id.abbreviationList)).getChildAt(2);
        row.findViewById(R.id.fullFormLayout).performClick();
        assertEquals("The full form of ,CPU is,\n Central Processing Unit", shadowOf(adapter.tts).getLastSpokenText());
        row.findViewById(R.id.speakIcon).performClick();
        assertEquals("Central Processing Unit", shadowOf(adapter.tts).getLastSpokenText());
    }
}

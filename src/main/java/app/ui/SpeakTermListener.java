package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.model.AbbreviationItem;

/**
 * Icon tap: speaks only the full form, with no animation. QUEUE_FLUSH interrupts earlier speech.
 */
public class SpeakTermListener implements View.OnClickListener {
  public final SpeakableFormAdapter adapter;
  public final int position;

  public SpeakTermListener(SpeakableFormAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    AbbreviationItem item = adapter.items.get(position);
    adapter.tts.speak(item.fullForm, TextToSpeech.QUEUE_FLUSH, null);
  }
}

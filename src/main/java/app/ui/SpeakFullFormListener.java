/*
 * Speaks a sentence giving a row's abbreviation and its full form when the row is tapped, and
 * moves the click animation from the previous view to this one; it plays no click sound.
 */
package app.ui;

import android.speech.tts.TextToSpeech;
import android.view.View;

import app.model.AbbreviationItem;
import app.util.StringUtils;

public class SpeakFullFormListener implements View.OnClickListener {
  public final SpeakableFormAdapter adapter;
  public final int position;

  public SpeakFullFormListener(SpeakableFormAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (adapter.lastClickedView != null) {
      adapter.lastClickedView.clearAnimation();
    }
    view.startAnimation(adapter.clickAnimation);
    AbbreviationItem item = adapter.items.get(position);
    // For name "CPU" and full form "Central Processing Unit" the text is "The full form of ,CPU
    // is,\n Central Processing Unit".
    String s = StringUtils.startBuilder("The full form of ,").append(item.name).append(" is,\n ").append(item.fullForm).toString();
    // QUEUE_FLUSH cuts off any speech already playing.
    adapter.tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
    adapter.lastClickedView = view;
  }
}

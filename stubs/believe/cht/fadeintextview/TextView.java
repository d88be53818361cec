// Stand-in for the FadeInTextView library, which no registry here serves: a TextView whose text
// fades in letter by letter, with only the members that the app calls.
package believe.cht.fadeintextview;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView implements Runnable {
    private long letterDuration = 50;
    private CharSequence fullText = "";
    private long startTime;
    // false while the TextView constructor or a fade step sets the shown text itself
    private boolean fadesText;

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadesText = true;
    }

    /** How long each letter takes to fade in, in ms; the next letter starts when it is done. */
    public void setLetterDuration(long letterDuration) {
        this.letterDuration = letterDuration;
    }

    /** Stops the fade in progress, if any. */
    public void c() {
        removeCallbacks(this);
    }

    /** The new text starts fading in from its first letter. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!fadesText) {
            super.setText(text, type);
            return;
        }
        c();
        fullText = text == null ? "" : text;
        startTime = SystemClock.uptimeMillis();
        run();
    }

    /** One fade step: letter i has been fading in since i * letterDuration. */
    @Override
    public void run() {
        long elapsed = SystemClock.uptimeMillis() - startTime;
        int color = getCurrentTextColor();
        SpannableString shown = new SpannableString(fullText);
        for (int i = 0; i < shown.length(); i++) {
            float alpha = Math.max(0f, Math.min(1f, (elapsed - i * letterDuration) / (float) Math.max(1, letterDuration)));
            shown.setSpan(new ForegroundColorSpan(((int) (alpha * (color >>> 24)) << 24) | (color & 0xffffff)), i, i + 1, 0);
        }
        fadesText = false;
        super.setText(shown, BufferType.SPANNABLE);
        fadesText = true;
        if (elapsed < shown.length() * letterDuration) {
            postDelayed(this, 16);
        }
    }
}

/*
 * Handles a tap on an AbbreviationAdapter row. It plays a click sound and moves the click
 * animation from the previously tapped view to this one. It then opens AbbreviationActivity with
 * the item's name as the "categoryname" extra and a slide transition. All the state it touches is
 * held in the adapter's public fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.fullformlist.R;
import com.priririo.fullformlist.activity.AbbreviationActivity;

import app.model.AbbreviationItem;

public class AbbreviationClickListener implements View.OnClickListener {
  public final AbbreviationAdapter adapter;
  public final int position;

  public AbbreviationClickListener(AbbreviationAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.playSound("click.mp3");
    if (adapter.lastClickedView != null) {
      adapter.lastClickedView.clearAnimation();
    }
    v.startAnimation(adapter.clickAnimation);
    AbbreviationItem item = adapter.items.get(position);
    adapter.intent = new Intent(adapter.context, AbbreviationActivity.class);
    adapter.intent.putExtra("categoryname", item.name);
    // The transition override that follows must come straight after startActivity to apply to this
    // launch.
    adapter.context.startActivity(adapter.intent);
    ((Activity) adapter.context).overridePendingTransition(
        R.anim.right_segment,
        R.anim.left_segment
    );
    // Recorded last, so the next tap clears this view's animation.
    adapter.lastClickedView = v;
  }
}

/*
 * Handles a tap on the first slot of a CategoryPagerAdapter page. It plays the click sound, stops
 * the animation on the last tapped view and animates this one. It then opens AbbreviationActivity
 * with the slot's item name as the "categoryname" extra and a slide transition, and records the
 * tapped view in the adapter.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priririo.fullformlist.R;
import com.priririo.fullformlist.activity.AbbreviationActivity;

import app.model.AbbreviationItem;

public class PagerFirstItemListener implements View.OnClickListener {
  public final CategoryPagerAdapter pager;
  public final int position;

  public PagerFirstItemListener(CategoryPagerAdapter pager, int position) {
    this.pager = pager;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    pager.playSound("click.mp3");
    if (pager.lastClickedView != null) {
      pager.lastClickedView.clearAnimation();
    }
    v.startAnimation(pager.clickAnimation);
    // each page shows four categories
    AbbreviationItem item = pager.items.get(position * 4);
    // The item comes from index position * 4, so on page 2 it is index 8, the same name
    // instantiateItem put in this slot.
    Intent intent = new Intent(pager.context, AbbreviationActivity.class);
    intent.putExtra("categoryname", item.name);
    pager.context.startActivity(intent);
    ((Activity) pager.context).overridePendingTransition(R.anim.right_segment, R.anim.left_segment);
    pager.lastClickedView = v;
  }
}

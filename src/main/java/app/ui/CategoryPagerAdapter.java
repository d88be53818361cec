/*
 * Supplies a ViewPager with a fixed number of pages, each a LinearLayout whose four TextView
 * children show four consecutive item names. instantiateItem inflates a page and attaches one
 * listener per slot, each holding the page number. It returns the page view itself as the page
 * key, which isViewFromObject and destroyItem depend on. The slot listeners share this adapter's
 * clickAnimation, lastClickedView and playSound.
 */
package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.priririo.fullformlist.R;

import app.model.AbbreviationItem;

import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {
    public Context context;
    public List<AbbreviationItem> items;
    public Animation clickAnimation;

    /**
     * Written by the slot listeners after each tap so the next tap can clear the previous view's
     * animation; null until then.
     */
    public View lastClickedView;
    public int pageIndex = 0;
    public MediaPlayer player;

    public CategoryPagerAdapter(Context context, List<AbbreviationItem> items) {
        this.context = context;
        this.items = items;
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click_scale);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the LinearLayout added in instantiateItem, so removing it undoes that add.
        container.removeView((LinearLayout) object);
    }

    /**
     * A page shows the names of items position*4 .. position*4+3 in its four slots.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.category_page, container, false);
        View.OnClickListener[] listeners = {new PagerFirstItemListener(this, position), new PagerSecondItemListener(this, position),
                new PagerThirdItemListener(this, position), new PagerFourthItemListener(this, position)};
        for (int slot = 0; slot < 4; slot++) {
            // The layout's first four children must be TextViews, or this cast throws
            // ClassCastException.
            TextView slotView = (TextView) page.getChildAt(slot);
            // Page 2, slot 3 reads items.get(11). Page 3, slot 3 reads index 15, so the list needs
            // at least 16 items.
            slotView.setText(items.get(position * 4 + slot).name);
            slotView.setOnClickListener(listeners[slot]);
        }
        container.addView(page);
        return page;
    }
    /**
     * Same behaviour as AbbreviationAdapter.playSound: a new player per call, released when
     * playback completes or setup fails, and errors printed and swallowed.
     */
    public void playSound(String name) {
        try {
            player = new MediaPlayer();
            AssetFileDescriptor descriptor = context.getAssets().openFd(name);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            player.prepare();
            player.setVolume(1f, 1f);
            player.start();

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }

    @Override
    public int getCount() {
        // Four pages of four slots cover items 0 to 15; this adapter shows no item past index 15.
        return 4;
    }
}

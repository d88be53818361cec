package app.ui;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.priririo.fullformlist.R;

import app.model.AbbreviationItem;

import java.util.List;

/**
 * Holds the item list, click animation and sound that the Pager*ItemListener classes read. Those
 * listeners index items as page*4 + slot.
 */
public class CategoryPagerAdapter extends b.y.a.a_2 {
    public Context context;
    public List<AbbreviationItem> items;
    public Animation clickAnimation;

    public View lastClickedView;
    public int pageIndex = 0;
    public MediaPlayer player;

    public CategoryPagerAdapter(Context context, List<AbbreviationItem> items) {
        this.context = context;
        this.items = items;
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click_scale);
    }

    @Override
    public boolean a(View view, Object object) {
        return view == (LinearLayout) object;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
    /**
     * Same behaviour as AbbreviationAdapter.playSound: a new player per call, released when
     * playback completes, and errors printed and swallowed.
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
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public int a() {
        return 4;
    }
}

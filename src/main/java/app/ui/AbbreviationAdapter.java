/*
 * Shows AbbreviationItem rows in a RecyclerView, each with the item's name and a drawable picked
 * by row number, and sends taps to AbbreviationClickListener. That listener reads and writes this
 * adapter's public fields. It plays a sound through playSound, clears the animation on
 * lastClickedView before animating the tapped row, keeps the launch Intent in intent and records
 * the tapped view. The listener casts context to Activity, so the adapter must be built with an
 * Activity context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priririo.fullformlist.R;

import app.model.AbbreviationItem;
import app.util.StringUtils;

import java.util.List;

public class AbbreviationAdapter extends RecyclerView.Adapter<AbbreviationAdapter.AbbreviationViewHolder> {
    public Context context;
    public List<AbbreviationItem> items;
    /**
     * Loaded once in the constructor and shared by every row; the listener starts it on whichever
     * view was tapped.
     */
    public Animation clickAnimation;
    public Intent intent;
    /**
     * Set by the listener after each tap so the next tap can stop the animation still on the
     * previous row; null until the first tap.
     */
    public View lastClickedView;

    /**
     * Holds only the most recently created player; each earlier one is released by its own
     * completion listener.
     */
    public MediaPlayer player;

    public AbbreviationAdapter(Context context, List<AbbreviationItem> items) {
        this.context = context;
        this.items = items;
        this.clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click_scale);
    }
    /**
     * Creates a new MediaPlayer on every call, and each one is released when its playback
     * completes or setup fails. Any failure, such as a missing asset, is printed and swallowed so
     * that callers carry on.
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
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AbbreviationViewHolder holder, int position) {
        AbbreviationItem item = items.get(position);
        holder.nameText.setText(item.name);
        // The drawable name is "abb" plus the 1-based row number, so position 0 looks up abb1 and
        // position 9 looks up abb10. getIdentifier returns 0 when no drawable has that name, and
        // setBackgroundResource(0) clears the background.
        int resId = context.getResources().getIdentifier(StringUtils.startBuilder("abb").append(position + 1).toString(), "drawable", context.getPackageName());
        holder.iconImage.setBackgroundResource(resId);
        // A fresh listener is attached on every bind, so a recycled row view carries the position
        // it now shows.
        holder.itemView.setOnClickListener(new AbbreviationClickListener(this, position));
    }
    @Override
    public AbbreviationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.abbreviation_item_layout, parent, false);
        return new AbbreviationViewHolder(view);
    }

    public class AbbreviationViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView iconImage;

        public AbbreviationViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvFullForm);
            iconImage = itemView.findViewById(R.id.ivThumbnail);
        }
    }
}

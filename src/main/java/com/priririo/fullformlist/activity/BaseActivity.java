/*
 * Gives every screen a shared MediaPlayer field and a playSound helper that plays a file from the
 * APK assets by name; each call replaces the field with a fresh player.
 */
package com.priririo.fullformlist.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of the app's screens: plays an asset sound the way the adapters' playSound does.
 */
public class BaseActivity extends AppCompatActivity {

    public MediaPlayer player;

    /**
     * A new player per call, released when playback completes or setup fails; failures are printed
     * and swallowed.
     */
    public void playSound(String name) {
        try {
            player = new MediaPlayer();
            AssetFileDescriptor descriptor = getAssets().openFd(name);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Android lets the caller close the descriptor as soon as setDataSource returns, and
            // playback does not need it open.
            descriptor.close();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
        }
    }
}

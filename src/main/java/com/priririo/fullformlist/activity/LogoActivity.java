/*
 * Splash screen. onCreate sets the layout and calls startSplash, which starts a letter-by-letter
 * title, sets a version label and fades the logo in and out. It then posts a delayed task that
 * opens EntryActivity with a slide transition and finishes this activity. The pending task is held
 * by handler, which onDestroy clears.
 */
package com.priririo.fullformlist.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.priririo.fullformlist.R;

public class LogoActivity extends AppCompatActivity {

    public ImageView logoImage;
    public TextView versionText;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * the posted navigation runs on that thread.
     */
    public Handler handler = new Handler();

    /**
     * AnimatorSet.setDuration applies to each child animator, so fadeDuration is the length of
     * each fade. With fadeDuration = 3000 the fade-in takes 3000 ms and the full in-then-out cycle
     * takes about 6000 ms.
     */
    public void fadeInOut(int fadeDuration, ImageView logoImage) {

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(logoImage, "alpha", 0f, 1f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(logoImage, "alpha", 1f, 0f);
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(fadeDuration);
        animatorSet.play(fadeIn).before(fadeOut);
        animatorSet.start();

    }

    public void startSplash() {


        believe.cht.fadeintextview.TextView tv = findViewById(R.id.logotext);

        tv.setLetterDuration(100);
        tv.c();
        tv.setText("Igniting the Spark...");

        logoImage = findViewById(R.id.logoImage);

        versionText = findViewById(R.id.subTitle);
        versionText.setText("V 1.0.0.1");

        // Each fade lasts 3000 ms, so the logo is fully shown at 3000 ms and the navigation at
        // 3200 ms fires 200 ms into the fade-out.
        fadeInOut(3000, logoImage);
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(getBaseContext(), EntryActivity.class);
                startActivity(i);
                // finish removes the splash from the back stack, so Back from the entry screen
                // does not come back here.
                finish();
                // Called right after startActivity and finish so the slide pair replaces the
                // default transition.
                overridePendingTransition(R.anim.right_segment, R.anim.left_segment);
            }
        }, 3200);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        startSplash();
    }

    /** Drops the pending navigation, so a splash that is left or recreated starts no entry screen. */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

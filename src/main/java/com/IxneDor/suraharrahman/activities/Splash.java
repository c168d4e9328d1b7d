/*
 * Shows a launch screen that starts crash reporting, loads a banner ad and counts down on screen
 * from ten, one tick per second. When the count reaches zero it opens the main screen through an
 * action-string intent and finishes itself. The ad border is hidden when no network is available,
 * and onDestroy cancels the countdown and destroys the banner.
 */
package com.IxneDor.suraharrahman.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.IxneDor.suraharrahman.DeviceUtils;
import com.IxneDor.suraharrahman.R;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.fabric.sdk.android.Fabric;

public class Splash extends AppCompatActivity {

    /**
     * The first tick comes after one second and shows 9; the tenth tick, about ten seconds in,
     * reaches 0 and leaves the screen.
     */
    Integer count = 10;

    @BindView(R.id.tvCount) TextView tvCount;
    @BindView(R.id.ad_border) View adBoarder;
    // A field, so onDestroy can drop the countdown and destroy the banner.
    final Handler handler = new Handler();
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        adView = findViewById(R.id.adView);
        //load the ad into the Banner Ad
        adView.loadAd(new AdRequest.Builder().build());

        // Offline, the border is hidden but keeps its space, since INVISIBLE does not collapse the
        // layout.
        if(!DeviceUtils.isNetworkAvailable(this))
        {
            adBoarder.setVisibility(View.INVISIBLE);
        }

        // Count down once per second, then open the main screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                count--;
                tvCount.setText(count.toString());
                if (count == 0) {
                    // The action string is resolved through an intent filter declared in the
                    // manifest, not by naming the class.
                    Intent intent= new Intent("com.IxneDor.suraharrahman.MAINACTIVITY");
                    startActivity(intent);
                    // Finishing removes the splash screen from the back stack, so back does not
                    // return to it.
                    finish();
                } else {
                    // Posts this same runnable again for the next one-second tick.
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }


    @Override
    protected void onDestroy() {
        // Leaving before the count ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        // The banner is destroyed before the activity goes away.
        adView.destroy();
        super.onDestroy();
    }

    public void setBackGround()
    {
        findViewById(R.id.activity_splash);
    }
}

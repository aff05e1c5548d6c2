package com.obvimex.pk.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.obvimex.pk.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Entry screen that shows an ad, then opens MainActivity after an ad event and a short delay.
 */
public class SplashActivity extends AppCompatActivity {

    private boolean handedOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PublisherAdView mPublisherAdView = findViewById(R.id.publisherAdView);
        PublisherAdRequest request = new PublisherAdRequest.Builder()
                .build();

        mPublisherAdView.loadAd(request);

        // Every listed ad event starts the same delayed hand-off. The screen therefore leaves both
        // when the ad loads and when it fails. Only the first event that fires posts the start.
        mPublisherAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                openMainActivity();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                openMainActivity();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                openMainActivity();

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                openMainActivity();

            }
        });

    }


    /**
     * Waits 2100 ms, then clears this task's activities and opens MainActivity. finishAffinity
     * comes first, so back does not return to the splash. Later calls do nothing, so one ad that
     * loads and shows opens one MainActivity.
     */
    private void openMainActivity(){
        if (handedOff) {
            return;
        }
        handedOff = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                finishAffinity();
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
            }
        }, 2100);


    }



}

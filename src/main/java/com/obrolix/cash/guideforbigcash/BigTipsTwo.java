/*
 * Shows a full-screen tips screen from activity_tips2. When online, it loads a native ad into
 * native_ad_container and opens a cancelable waiting dialog. After 3000 ms a posted task either
 * requests an interstitial or, if the network has gone, closes the dialog. The interstitial's
 * onAdLoaded closes the dialog before showing the ad, and onError closes it without showing
 * anything. onDestroy removes the pending task, closes any dialog and destroys any interstitial,
 * using the fields shared with onCreate.
 */
package com.obrolix.cash.guideforbigcash;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;

public class BigTipsTwo extends AppCompatActivity {
    Big_nativeads comman_nativeads;
    InterstitialAd interstitialAd;
    ProgressDialog progressDialog;
    /**
     * Held as a field so that onDestroy can remove the delayed task it was given.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Offline, nothing is created here, so progressDialog and interstitialAd remain null;
        // onDestroy guards against that.
        if (isOnline()) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Please Wait Ad Loading...");
            this.progressDialog.setCancelable(true);
            this.progressDialog.show();
            // The delay is 3000 ms (3 seconds); the network is checked again when it fires, since
            // it can change in between.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BigTipsTwo.this.isOnline()) {
                        BigTipsTwo.this.showFbFullAd();
                        return;
                    }
                    BigTipsTwo.this.progressDialog.cancel();
                    BigTipsTwo.this.progressDialog.dismiss();
                }
            }, 3000L);
            // The native ad request starts immediately and does not wait for the delayed
            // interstitial.
            NativeAdLayout mNativeAdLayout = findViewById(R.id.native_ad_container);
            this.comman_nativeads = new Big_nativeads();
            this.comman_nativeads.loadnative(this, mNativeAdLayout);
        }
    }

    private void showFbFullAd() {
        // The ad ID is read from the facebook_interstitial string resource, and each call builds a
        // new interstitial.
        this.interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial));
        this.interstitialAd.loadAd();
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load error only the dialog is closed; no retry is made.
                BigTipsTwo.this.progressDialog.dismiss();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The dialog is closed before show() so it is not left over the interstitial.
                if (BigTipsTwo.this.interstitialAd != null && BigTipsTwo.this.interstitialAd.isAdLoaded()) {
                    BigTipsTwo.this.progressDialog.cancel();
                    BigTipsTwo.this.progressDialog.dismiss();
                    BigTipsTwo.this.interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A delayed request that has not run yet is dropped, and a dialog still open is closed.
        this.handler.removeCallbacksAndMessages(null);
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Counts a connecting network as online and a null network info as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}

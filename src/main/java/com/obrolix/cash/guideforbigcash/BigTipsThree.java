/*
 * Shows a full-screen tips screen from activity_tips3. Only when isOnline reports an active
 * network that is connected or connecting, it hands native_ad_container to Big_nativeads to load
 * and fill a native ad. When offline, no ad object is created and the container stays empty.
 */
package com.obrolix.cash.guideforbigcash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

public class BigTipsThree extends AppCompatActivity {
    Big_nativeads comman_nativeads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips3);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (isOnline()) {
            NativeAdLayout mNativeAdLayout = findViewById(R.id.native_ad_container);
            this.comman_nativeads = new Big_nativeads();
            this.comman_nativeads.loadnative(this, mNativeAdLayout);
        }
    }

    /**
     * Returns false when there is no active network info.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}

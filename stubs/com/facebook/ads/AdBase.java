// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Loading, as an ad network would answer without one of its own: the answer is posted to the main
 * looper, and the device's active network decides between an error and a filled ad.
 */
public abstract class AdBase implements Ad {
    static final String TAG = "AudienceNetworkStandIn";
    final Context context;
    final String placementId;
    AdListener listener;
    boolean filled;
    boolean destroyed;

    AdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm.getActiveNetworkInfo() == null) {
                Log.i(TAG, "error for " + placementId + ": no active network");
                if (listener != null) {
                    listener.onError(this, new AdError("No active network: no ad for " + placementId));
                }
                return;
            }
            filled = true;
            Log.i(TAG, "loaded " + placementId);
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }
}

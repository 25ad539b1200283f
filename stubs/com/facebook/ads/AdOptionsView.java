// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad's choices mark: an empty view here. */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}

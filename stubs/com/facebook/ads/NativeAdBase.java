// Stand-in for the Audience Network SDK (com.facebook.ads), which no registry serves: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What native and native banner ads share: texts made from the placement id, and clicks. */
public abstract class NativeAdBase extends AdBase {
    private final List<View> clickableViews = new ArrayList<>();

    NativeAdBase(Context context, String placementId) {
        super(context, placementId);
    }

    String text(String prefix) {
        return filled ? prefix + placementId : null;
    }

    public String getAdvertiserName() {
        return text("Advertiser of ");
    }

    public String getAdSocialContext() {
        return text("Liked by friends of ");
    }

    public String getAdCallToAction() {
        return text("Open ");
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    void register(List<View> views) {
        for (View view : views) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
            clickableViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}

/*
 * Loads a native ad with the ID from the facebook_native string resource. When the ad arrives, it
 * inflates rc_native_ads_unit into a caller-given NativeAdLayout and binds the icon, media, title,
 * body, social context, sponsored label and call-to-action button. loadnative stores the activity
 * as the context first, because isOnline and inflateAd both read con. Nothing is requested when
 * offline, and load errors are ignored, so the container is left empty.
 */
package com.obrolix.cash.guideforbigcash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Big_nativeads {
    /**
     * The inflated ad unit, replaced on each inflateAd call.
     */
    LinearLayout adView;
    /**
     * The same object as con, kept with its activity type.
     */
    AppCompatActivity appCompatActivity;
    Context con;
    NativeAd nativeAd;

    public boolean isOnline() {
        // A null active network means offline, and a connecting network counts as online.
        ConnectivityManager cm = (ConnectivityManager) this.con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public void loadnative(AppCompatActivity con, final NativeAdLayout nativeAdLayout) {
        this.con = con;
        this.appCompatActivity = con;
        // When offline, nativeAd stays null and no listener is attached.
        if (isOnline()) {
            this.nativeAd = new NativeAd(this.con, this.con.getResources().getString(R.string.facebook_native));
            // The listener is attached before loadAd is called, so onAdLoaded and onError reach
            // it.
            this.nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The identity check skips callbacks for any ad other than the one this object
                    // holds.
                    if (Big_nativeads.this.nativeAd != null && Big_nativeads.this.nativeAd == ad) {
                        Log.e("load", "::");
                        Big_nativeads.this.inflateAd(Big_nativeads.this.nativeAd, nativeAdLayout);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            });
            this.nativeAd.loadAd();
        }
    }

    public void inflateAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Drops any earlier view bindings of this ad before the new views are bound.
        nativeAd.unregisterView();
        // Inflated without attaching, so the cast applies to the layout root, which is then added
        // to the container explicitly.
        this.adView = (LinearLayout) LayoutInflater.from(this.con).inflate(R.layout.rc_native_ads_unit, nativeAdLayout, false);
        nativeAdLayout.addView(this.adView);
        LinearLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.con, nativeAd, nativeAdLayout);
        // Cleared first so that repeated inflation leaves a single options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = this.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // The title and the call-to-action button are the only clickable views; the media and icon
        // views are passed as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(this.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}

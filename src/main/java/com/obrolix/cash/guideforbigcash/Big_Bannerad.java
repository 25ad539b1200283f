/*
 * Requests a native banner ad, using the facebook_banner string resource as its ID. When that same
 * ad finishes loading, it inflates native_bannerads_layout into the given NativeAdLayout and fills
 * in the advertiser name, social context, sponsored label and call to action. loadbannerad must
 * run first because it stores the context that bannerShowAd later uses for inflating and for the
 * ad options view. Load errors are only logged.
 */
package com.obrolix.cash.guideforbigcash;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class Big_Bannerad {
    /**
     * The inflated banner row, replaced on each bannerShowAd call.
     */
    private LinearLayout adViewBanner;
    Context con;
    private NativeBannerAd nativeBannerAd;

    public void loadbannerad(final Context con, final NativeAdLayout nativeAdLayout) {
        this.con = con;
        // The listener is attached before loadAd, so the load callbacks reach it.
        this.nativeBannerAd = new NativeBannerAd(con, con.getResources().getString(R.string.facebook_banner));
        this.nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("error", adError.getErrorMessage() + "::");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The identity check ignores callbacks for any ad other than the one this object
                // last created.
                if (Big_Bannerad.this.nativeBannerAd != null && Big_Bannerad.this.nativeBannerAd == ad) {
                    Big_Bannerad.this.bannerShowAd(Big_Bannerad.this.nativeBannerAd, nativeAdLayout);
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
        this.nativeBannerAd.loadAd();
    }

    private void bannerShowAd(NativeBannerAd ad, NativeAdLayout nativeAdLayout) {
        // Clears views bound to this ad earlier before the new row is bound.
        ad.unregisterView();
        // Inflated with attachToRoot false, so the root comes back as a LinearLayout and is added
        // to the container on the next line.
        this.adViewBanner = (LinearLayout) LayoutInflater.from(this.con).inflate(R.layout.native_bannerads_layout, nativeAdLayout, false);
        nativeAdLayout.addView(this.adViewBanner);
        RelativeLayout adChoicesContainer = this.adViewBanner.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.con, ad, nativeAdLayout);
        // Cleared first so only one ad options view sits in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adViewBanner.findViewById(R.id.native_ad_title);
        TextView adSocialContext = this.adViewBanner.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adViewBanner.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = this.adViewBanner.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adViewBanner.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE keeps the button's space when there is no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        adSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());
        // Only the title and the call-to-action button take clicks; the icon is passed separately
        // as the ad's icon view.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        ad.registerViewForInteraction(this.adViewBanner, nativeAdIcon, clickableViews);
    }
}

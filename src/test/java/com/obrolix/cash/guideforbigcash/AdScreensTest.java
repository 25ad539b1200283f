/*
 * Drives the app's four tips screens and its banner helper under Robolectric. Each test switches
 * the device online or offline by swapping the active network on the shadow ConnectivityManager.
 * The ad classes post each load's answer to the main looper and read the network only when that
 * answer runs. So every test advances the paused main looper with idle or runOneTask before it
 * checks views, the latest dialog or the log. Native ad texts are the placement id behind a fixed
 * prefix, which lets the helpers assert which placement filled which layout.
 */
package com.obrolix.cash.guideforbigcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The four tips screens and the banner helper, started as the host starts them, with ads from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    private static final String NATIVE = "NATIVE_PLACEMENT_ID";

    private final ConnectivityManager connectivity =
            (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * Captured while the test starts online, so setOnline(true) can put back this same object
     * after a test has set it to null.
     */
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    private void setOnline(boolean online) {
        // A null active network is what makes a posted load answer with onError instead of filling
        // the ad.
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    private static void idle(long seconds) {
        // Runs the main-looper tasks that fall due within the given time, moving the clock
        // forward; posted ad answers and delayed screen steps run only here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertText(View root, int id, String text) {
        assertEquals(text, ((TextView) root.findViewById(id)).getText().toString());
    }

    private static NativeAdLayout container(Activity activity) {
        return activity.findViewById(R.id.native_ad_container);
    }

    private static void assertNativeAd(Activity activity) {
        NativeAdLayout container = container(activity);
        // Exactly one child: the screen inflates a single ad view into the container.
        assertEquals(1, container.getChildCount());
        // Each text is the prefix plus the placement id, and is null until the ad is filled, so a
        // match proves this placement loaded.
        assertText(container, R.id.native_ad_title, "Advertiser of " + NATIVE);
        assertText(container, R.id.native_ad_body, "Body of " + NATIVE);
        assertText(container, R.id.native_ad_social_context, "Liked by friends of " + NATIVE);
        assertText(container, R.id.native_ad_sponsored_label, "Sponsored");
        assertText(container, R.id.native_ad_call_to_action, "Open " + NATIVE);
    }

    private static InterstitialAd interstitial(Activity activity) {
        // Callers pass only BigTipsTwo or BigTipsFour; any other activity fails the cast.
        return activity instanceof BigTipsTwo ? ((BigTipsTwo) activity).interstitialAd : ((BigTipsFour) activity).interstitialAd;
    }

    private static Dialog dialog() {
        // Robolectric clears this between tests, and inside a loop it is the dialog most recently
        // shown by the current screen.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void nativeScreensShowTheNativeAdOnline() {
        for (Class<? extends Activity> screen : List.of(BigTipsOne.class, BigTipsThree.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertNativeAd(activity);
            assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        }
    }

    @Test
    public void nativeScreensStayEmptyOffline() {
        setOnline(false);
        for (Class<? extends Activity> screen : List.of(BigTipsOne.class, BigTipsThree.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            idle(1);
            assertEquals(0, container(activity).getChildCount());
        }
        // loadAd logs under this tag both on error and on fill, so an empty log means neither
        // screen requested an ad at all while offline.
        assertTrue(ShadowLog.getLogsForTag("AudienceNetworkStandIn").isEmpty());
    }

    @Test
    public void interstitialScreensShowTheInterstitialAfterThreeSeconds() {
        for (Class<? extends Activity> screen : List.of(BigTipsTwo.class, BigTipsFour.class)) {
            // Keeps the "shown" match below tied to this screen and not to the previous iteration.
            ShadowLog.clear();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            Activity activity = controller.get();
            assertTrue(dialog().isShowing());
            assertEquals("Please Wait Ad Loading...", shadowOf((ProgressDialog) dialog()).getMessage().toString());
            assertNativeAd(activity);
            // No interstitial exists yet: the screen creates it only at its 3 s step.
            assertNull(interstitial(activity));
            idle(3);
            // Read again because the field is assigned at the 3 s step.
            InterstitialAd interstitial = interstitial(activity);
            assertTrue(interstitial.isAdLoaded());
            assertFalse(dialog().isShowing());
            assertTrue(ShadowLog.getLogsForTag("AudienceNetworkStandIn").stream()
                    .anyMatch(log -> log.msg.equals("shown INTERSTITIAL_PLACEMENT_ID")));
            controller.destroy();
            // destroy() clears filled, so false here proves the screen destroyed the ad when the
            // activity was destroyed.
            assertFalse(interstitial.isAdLoaded());
        }
    }

    @Test
    public void interstitialScreensCloseTheDialogWhenOfflineAtThreeSeconds() {
        for (Class<? extends Activity> screen : List.of(BigTipsTwo.class, BigTipsFour.class)) {
            // Reset each time, because the previous iteration leaves the device offline.
            setOnline(true);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            setOnline(false);
            idle(3);
            assertFalse(dialog().isShowing());
            // Offline at 3 s, the screen closes the dialog without creating an interstitial.
            assertNull(interstitial(activity));
        }
    }

    @Test
    public void interstitialScreensLeftWithinThreeSecondsRequestNothing() {
        for (Class<? extends Activity> screen : List.of(BigTipsTwo.class, BigTipsFour.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Leaving before 3 s; the delayed step still in the queue must then create nothing.
            controller.pause().stop().destroy();
            assertFalse(dialog().isShowing());
            idle(3);
            assertNull(interstitial(controller.get()));
        }
    }

    @Test
    public void interstitialErrorClosesTheDialog() {
        for (Class<? extends Activity> screen : List.of(BigTipsTwo.class, BigTipsFour.class)) {
            setOnline(true);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).runOneTask(); // the screen's request at 3 s
            // The request is already posted, but its answer reads the network only when it runs,
            // so going offline now turns it into an error.
            setOnline(false);
            idle(1);
            assertFalse(interstitial(activity).isAdLoaded());
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void bannerAdFillsTheLayout() {
        Activity activity = Robolectric.buildActivity(BigTipsOne.class).setup().get();
        NativeAdLayout layout = new NativeAdLayout(activity);
        new Big_Bannerad().loadbannerad(activity, layout);
        idle(1);
        // The banner layout carries no body text: NativeBannerAd has no getAdBodyText.
        assertEquals(1, layout.getChildCount());
        assertText(layout, R.id.native_ad_title, "Advertiser of BANNER_PLACEMENT_ID");
        assertText(layout, R.id.native_ad_social_context, "Liked by friends of BANNER_PLACEMENT_ID");
        assertText(layout, R.id.native_ad_sponsored_label, "Sponsored");
        assertText(layout, R.id.native_ad_call_to_action, "Open BANNER_PLACEMENT_ID");
    }

    @Test
    public void bannerAdErrorIsOnlyLogged() {
        setOnline(false);
        Activity activity = Robolectric.buildActivity(BigTipsOne.class).setup().get();
        NativeAdLayout layout = new NativeAdLayout(activity);
        new Big_Bannerad().loadbannerad(activity, layout);
        idle(1);
        assertEquals(0, layout.getChildCount());
        // One entry under "error" and an empty layout: the failure is logged once and nothing is
        // inflated.
        assertEquals(1, ShadowLog.getLogsForTag("error").size());
    }
}

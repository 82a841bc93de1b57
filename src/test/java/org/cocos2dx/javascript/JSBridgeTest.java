package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.cocos2dx.javascript.AppActivityTest.launch;
import static org.cocos2dx.javascript.AppActivityTest.scripts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game script's calls, through JSBridge, with AppActivity launched and the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    /**
     * With granted false the ad SDK is never started, which the splash test relies on.
     */
    private static AppActivity started(boolean granted) {
        AppActivity activity = launch(granted, 0).get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How many loads the ad stand-in was asked for on this placement. */
    private static int loads(String placementId) {
        int loads = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("anythink")) {
            // The trailing colon stops one id from also counting another that begins with it. For
            // example, "load topon-video:" does not match "load topon-video2:".
            loads += item.msg.startsWith("load " + placementId + ":") ? 1 : 0;
        }
        return loads;
    }

    @Test
    public void showVideoTellsTheScriptTheVideoIsComplete300msLater() {
        started(true);
        JSBridge.showVideo();
        // 299 ms is just short of the 300 ms delay the activity puts before the script callback.
        idle(299);
        assertFalse(scripts().contains("evalString: cc.plat.onVideoComplete()"));
        idle(1);
        assertTrue(scripts().contains("evalString: cc.plat.onVideoComplete()"));
    }

    @Test
    public void loadVideoLoadsOnceAndItsGateSkipsTheNextCall() {
        AppActivity activity = started(true);
        JSBridge.loadVideo();
        idle(0);
        Object video = activity.mRewardVideoAd;
        JSBridge.loadVideo();
        idle(0);
        assertSame(video, activity.mRewardVideoAd);
        // There is only one video load line, so the second call never reached ATSDK.check.
        assertEquals(1, loads(Constants.TOPON_VIDEO));
    }

    @Test
    public void showInsertShowsAReadyAdSkipsTheNextSplashAndReloadsOnClose() {
        AppActivity activity = started(true);
        // Launch already made one interstitial load.
        assertEquals(1, loads(Constants.TOPON_INSERT));
        JSBridge.showInsert();
        idle(0);
        assertTrue(activity.mIsVideo);
        assertEquals(2, loads(Constants.TOPON_INSERT));
        assertTrue(activity.mInterstitialAd.isAdReady());

        // This splash call consumes mIsVideo, resetting it, and makes no splash load at all.
        JSBridge.showSplashAd();
        idle(0);
        assertFalse(activity.mIsVideo);
        assertEquals(0, loads(Constants.TOPON_SPLASH));
    }

    @Test
    public void showInsertWithNoAdReadyLoadsOne() {
        AppActivity activity = started(true);
        JSBridge.showInsert();
        JSBridge.showInsert();
        idle(0);
        // The first call shows the ready ad, whose close reloads; the second finds none ready.
        assertEquals(3, loads(Constants.TOPON_INSERT));
        // The reloads fill during the same idle, so an ad is ready again.
        assertTrue(activity.mInterstitialAd.isAdReady());
    }

    @Test
    public void bannerIsBuiltOnceHiddenAndRebuiltHiddenOnEveryTenthShow() {
        AppActivity activity = started(true);
        JSBridge.showBanner();
        idle(0);
        View banner = activity.mBannerView;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(dm.widthPixels, params.width);
        // Height is the width over 6.4. For example, 1080 px wide gives (int) 168.75 = 168 px.
        assertEquals((int) (dm.widthPixels / 6.4f), params.height);
        // 80 is Gravity.BOTTOM.
        assertEquals(80, params.gravity);
        assertSame(activity.mBannerContent.getParent(), banner.getParent());
        assertEquals(1, activity.mBannerView.getChildCount());

        JSBridge.hideBanner();
        idle(0);
        assertEquals(View.GONE, banner.getVisibility());
        assertSame(banner, activity.mBannerView);

        // Together with the first show these make ten showBanner calls. The tenth destroys and
        // detaches the old banner and builds a new one, which makes a second load, and the hide
        // leaves the new one gone.
        for (int i = 0; i < 9; i++) {
            JSBridge.showBanner();
        }
        JSBridge.hideBanner();
        idle(0);
        assertNull(banner.getParent());
        assertNotSame(banner, activity.mBannerView);
        assertSame(activity.mBannerContent.getParent(), activity.mBannerView.getParent());
        assertEquals(View.GONE, activity.mBannerView.getVisibility());
        assertEquals(2, loads(Constants.TOPON_BANNER));
        // The next show is what makes the rebuilt banner visible.
        JSBridge.showBanner();
        idle(0);
        assertEquals(View.VISIBLE, activity.mBannerView.getVisibility());
    }

    @Test
    public void nativeBannerIsShownAndHidden() {
        AppActivity activity = started(true);
        JSBridge.showNativeBanner();
        idle(0);
        assertEquals(View.VISIBLE, activity.mNativeBannerView.getVisibility());
        assertEquals(1, activity.mNativeBannerView.getChildCount());
        JSBridge.hideNativeBanner();
        idle(0);
        assertEquals(View.GONE, activity.mNativeBannerView.getVisibility());
    }

    @Test
    public void splashAdFillsTheSizedContainerAndEndsAfterFiveSeconds() {
        AppActivity activity = started(true);
        JSBridge.showSplashAd();
        idle(0);
        ViewGroup container = activity.findViewById(AppActivity.getId("splash_ad_container", "id"));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels, container.getLayoutParams().width);
        // Height is 1.15 times the screen height. For example, 1920 px gives 2208 px, so the
        // container is taller than the screen.
        assertEquals((int) (dm.heightPixels * 1.15d), container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, activity.mSplashView.getVisibility());
        // The splash stays up until exactly 5000 ms after the show.
        idle(4999);
        assertEquals(View.VISIBLE, activity.mSplashView.getVisibility());
        idle(1);
        assertEquals(View.GONE, activity.mSplashView.getVisibility());
        // Ending the splash also empties its container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashAdWithTheAdSdkNotYetStartedHidesTheSplash() {
        AppActivity activity = started(false);
        assertEquals(View.VISIBLE, activity.mSplashView.getVisibility());
        // With the ad SDK never started, the splash view shown at launch is hidden at once instead
        // of waiting for an ad.
        JSBridge.showSplashAd();
        idle(0);
        assertEquals(View.GONE, activity.mSplashView.getVisibility());
    }

    @Test
    public void isInstallAppStartsAnInstalledAppOrViewsTheUrl() {
        AppActivity activity = started(true);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.game";
        launcher.activityInfo.name = "com.example.game.Main";
        // The package is registered both as installed and with a launcher activity, so an entry
        // point can be found for it.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"), launcher);

        JSBridge.isInstallApp("com.example.game", "https://example.com/game");
        idle(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.game.Main", started.getComponent().getClassName());

        // A package that is not installed falls back to ACTION_VIEW on the given url.
        JSBridge.isInstallApp("com.example.other", "https://example.com/other");
        idle(0);
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/other"), started.getData());
    }
}

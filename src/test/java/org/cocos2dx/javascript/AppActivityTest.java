/*
 * Robolectric tests of AppActivity's launch path: what a launch builds and starts, how a duplicate
 * launch ends, the permission request and its answer, and the resume message to the script.
 * JSBridgeTest reuses the static helpers launch and scripts. scripts reads the strings handed to
 * the script from the Cocos2dxJavascriptJavaBridge log tag.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * These are the permissions in the order AppActivity requests them. The denied test compares
     * the whole array, so both the count and the order must match.
     */
    static final String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};

    /** Starts AppActivity as the launcher does, with the five permissions granted beforehand or not. */
    static ActivityController<AppActivity> launch(boolean granted, int flags) {
        // Granting before the build lets the activity find the permissions already held when it is
        // created. With false, it requests them, as the denied test checks.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // flags lets a test add FLAG_ACTIVITY_BROUGHT_TO_FRONT, the case where the new activity
        // finishes itself as a duplicate.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(flags);
        // setup() runs create, start, post-create, resume and visible in turn, so callers get a
        // resumed activity.
        return Robolectric.buildActivity(AppActivity.class, intent).setup();
    }

    /** The scripts that Java has handed to the game so far. */
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Each item's msg is the whole logged line, such as "evalString: cc.plat.onResume()", so
        // callers compare full strings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void launchBuildsTheFrameAndStartsTheSdks() {
        AppActivity activity = launch(true, 0).get();
        // Idling runs the tasks posted during launch, such as the interstitial's load callback;
        // without it isAdReady would still be false.
        shadowOf(getMainLooper()).idle();
        assertSame(activity, AppActivity.mActivity);
        ViewGroup nativeFrame = activity.findViewById(AppActivity.getId("native_banner_frame", "id"));
        assertSame(nativeFrame, activity.mNativeBannerView.getParent());
        assertEquals(View.GONE, activity.mNativeBannerView.getVisibility());
        assertTrue(activity.mInterstitialAd.isAdReady());
        // The splash view hangs directly on the content view, not inside the native banner frame.
        assertSame(activity.findViewById(android.R.id.content), activity.mSplashView.getParent());
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(Constants.BUGLY_ID, CrashReport.getAppID());
    }

    @Test
    public void relaunchBroughtToFrontFinishesTheDuplicate() {
        assertTrue(launch(true, Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT).get().isFinishing());
    }

    @Test
    public void deniedPermissionsAreRequestedAndTheAnswerStartsTheAdSdkOnce() {
        // Without the grant, the request goes out with code 1 and the ad SDK stays unstarted, so
        // mInterstitialAd is still null.
        AppActivity activity = launch(false, 0).get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertNull(activity.mInterstitialAd);

        // -1 is PackageManager.PERMISSION_DENIED. Even a full denial starts the ad SDK.
        int[] denied = {-1, -1, -1, -1, -1};
        activity.onRequestPermissionsResult(1, PERMISSIONS, denied);
        Object interstitial = activity.mInterstitialAd;
        assertNotNull(interstitial);
        // A second answer must not build a new interstitial, so the same object must still be
        // there.
        activity.onRequestPermissionsResult(1, PERMISSIONS, denied);
        assertSame(interstitial, activity.mInterstitialAd);
    }

    @Test
    public void everyResumeTellsTheScript300msLater() {
        ActivityController<AppActivity> controller = launch(true, 0);
        // One second covers the first 300 ms delay that follows the launch's resume.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("evalString: cc.plat.onResume()"), scripts());
        // pause().resume() is a second resume. Nothing new is logged 299 ms later, and the message
        // lands at exactly 300 ms.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(299));
        assertEquals(1, scripts().size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("evalString: cc.plat.onResume()", "evalString: cc.plat.onResume()"), scripts());
    }
}

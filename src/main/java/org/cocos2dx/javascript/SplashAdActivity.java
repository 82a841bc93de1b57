/*
 * Runs one splash ad at a time inside the splash_ad_container view of AppActivity.mActivity, which
 * must already be set. show() sizes the container and then either displays a ready ad or requests
 * one; onAdLoaded displays a requested ad and starts a 5-second timer. Dismissal, the timer and a
 * no-ad error all end in jumpToMainActivity, which tears the ad down and hides the activity's
 * splash view. The class is a listener object, not an Activity, and it keeps its ad, container and
 * timer between these callbacks.
 */
package org.cocos2dx.javascript;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

public class SplashAdActivity implements ATSplashAdListener {
    ATSplashAd splashAd;
    boolean hasHandleJump = false;
    LinearLayout container;
    CountDownTimer timer;

    public void show() {
        this.hasHandleJump = false;
        System.out.println("开屏广告加载11");
        this.container = AppActivity.mActivity.findViewById(AppActivity.getId("splash_ad_container", "id"));
        ViewGroup.LayoutParams layoutParams = this.container.getLayoutParams();
        layoutParams.width = AppActivity.mActivity.getResources().getDisplayMetrics().widthPixels;
        // The container is made 15% taller than the screen: a 2000 px display gives 2300 px.
        layoutParams.height = (int) (AppActivity.mActivity.getResources().getDisplayMetrics().heightPixels * 1.15d);
        this.splashAd = new ATSplashAd(AppActivity.mActivity, Constants.TOPON_SPLASH, null, this, 5000);
        // On this ready path the ad shows at once and no timer starts; only onAdLoaded starts one.
        if (this.splashAd.isAdReady()) {
            Log.i(Constants.TAG, "SplashAd is ready to show.");
            AppActivity.mActivity.mSplashView.setVisibility(View.VISIBLE);
            this.splashAd.show(AppActivity.mActivity, this.container);
            return;
        }
        Log.i(Constants.TAG, "SplashAd isn't ready to show, start to request.");
        this.splashAd.loadAd();
    }

    @Override
    public void onAdLoaded() {
        Log.i("SplashAdShowActivity", "onAdLoaded---------");
        // splashAd is null once jumpToMainActivity has run, so a load callback that arrives after
        // teardown shows nothing.
        if (this.splashAd != null) {
            AppActivity.mActivity.mSplashView.setVisibility(View.VISIBLE);
            this.splashAd.show(AppActivity.mActivity, this.container);
            skipViewSetting();
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i("SplashAdShowActivity", "onNoAdError---------:" + adError.printStackTrace());
        System.out.println("开屏广告完全错误=-=-=-=：" + adError.getFullErrorInfo());
        // A missing ad still ends the splash, so the splash view does not stay over the game.
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdShow:\n" + atAdInfo.toString());
    }

    // Closes the splash after a fixed time even if the ad never dismisses itself
    private void skipViewSetting() {
        // One 5000 ms countdown; the one-second ticks do nothing, and only onFinish acts.
        this.timer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                SplashAdActivity.this.jumpToMainActivity();
            }
        }.start();
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iATSplashEyeAd) {
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + atAdInfo.toString());
        jumpToMainActivity();
    }

    /**
     * Reached from dismiss, the timer or an error. It cancels the timer, so that it cannot end a
     * later splash, and the null checks let repeat calls only hide the splash view again.
     */
    public void jumpToMainActivity() {
        System.out.println("Splash end!!!!");
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (this.container != null) {
            this.container.removeAllViews();
        }
        if (this.splashAd != null) {
            this.splashAd.onDestory();
            this.splashAd = null;
        }
        AppActivity.mActivity.hideSplash();
        if (!this.hasHandleJump) {
            this.hasHandleJump = true;
        }
    }
}

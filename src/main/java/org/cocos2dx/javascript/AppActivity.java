/*
 * Hosts the Cocos2d-x game view and adds ads and analytics around it. For the task's root instance
 * only, onCreate publishes itself in the static mActivity, inflates the native-banner and splash
 * views, starts Umeng analytics and checks runtime permissions. recheckSdk then starts the
 * AnyThink ad SDK once and preloads the native banner and the interstitial. The other public
 * methods show or hide banners, interstitials, the splash and reward videos, or open another app.
 * Results go back to the script as JavaScript strings through delayCallJS. SplashAdActivity and
 * getId reach this instance through mActivity, so both work only after onCreate has set it.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.banner.api.ATNativeBannerListener;
import com.anythink.nativead.banner.api.ATNativeBannerSize;
import com.anythink.nativead.banner.api.ATNativeBannerView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zenbevio.kg.Kit;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set only by an instance that passes onCreate's task-root checks; a later duplicate leaves it
     * pointing at the earlier instance.
     */
    public static AppActivity mActivity;
    /**
     * Handler bound to the main looper, created once when the class loads.
     */
    public static Handler m_Handler;
    ATBannerView mBannerView;
    private boolean mSdkInited;
    ATInterstitial mInterstitialAd;
    View mSplashView;
    SplashAdActivity mSplashAD;
    View mBannerContent;
    /**
     * True while a reward video load is in flight, from loadVideo until onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailed.
     */
    private boolean mBVideoLoading;
    /**
     * False while a loaded reward video waits to be shown; becomes true again when that video
     * closes or its load fails, which lets loadVideo start the next load.
     */
    private boolean mBVideoShowed;
    ATRewardVideoAd mRewardVideoAd;
    /**
     * Records whether the current reward video granted its reward; onRewardedVideoAdClosed reads
     * it and clears it.
     */
    private boolean mBVideoReward;
    int screenHeight;
    /**
     * Counts showBanner calls; hideBanner rebuilds the banner view whenever this count is a
     * multiple of 10.
     */
    int mShowBannerTimes;
    /**
     * Set by showInsert after an interstitial shows; the next showSplashAd clears it and shows
     * nothing.
     */
    boolean mIsVideo;
    ATNativeBannerView mNativeBannerView;
    int mNativeBannerShowTimes;

    public AppActivity() {
        this.mSdkInited = false;
        this.mBVideoLoading = false;
        // Starts true so the first loadVideo call passes its guard.
        this.mBVideoShowed = true;
        this.mRewardVideoAd = null;
        this.mBVideoReward = false;
        this.mInterstitialAd = null;
        this.mIsVideo = false;
        this.mNativeBannerView = null;
        this.mNativeBannerShowTimes = 0;
        this.mSplashAD = null;
        this.mShowBannerTimes = 0;
    }

    static {
        m_Handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Kit.init(this);
        super.onCreate(savedInstanceState);
        // Relaunch from the launcher while the task already exists: close this duplicate instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else if (!isTaskRoot()) {
        } else {
            // Only the task root gets here; a non-root instance takes the empty branch above and
            // keeps only the engine setup from super.onCreate. mActivity is assigned first because
            // getId resolves resources through it.
            mActivity = this;
            this.mSplashAD = new SplashAdActivity();
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            // The native-banner layout is added to the engine's frame here, so loadNativeBanner
            // can later find native_banner_frame inside it.
            this.mBannerContent = layoutInflater.inflate(getId("activity_native_banner", "layout"), null);
            this.mFrameLayout.addView(this.mBannerContent);
            this.mSplashView = layoutInflater.inflate(getId("splash_ad_show", "layout"), null);
            // The splash view wraps its content. The view must exist before
            // showSplashAd or hideSplash is called.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY, 0, PixelFormat.TRANSLUCENT);
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            // addContentView places the splash view in this activity's own content; it stays
            // attached from here on, and showSplashAd and hideSplash only change its visibility
            // and order.
            mActivity.addContentView(this.mSplashView, lp);
            UMConfigure.setLogEnabled(Constants.DEBUG);
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            JSBridge.initSDK(mActivity, Constants.BUGLY_ID);
            // The permission step decides when recheckSdk starts the ad SDK: either at once, or
            // after the user answers the request.
            checkPermission();
            // Content extends into the short-edge display cutout, under a translucent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                WindowManager.LayoutParams lp2 = getWindow().getAttributes();
                lp2.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp2);
                // Application.getProcessName needs API 28, so it sits inside this check. A WebView
                // in a second process of the app needs its own data directory suffix, because two
                // processes cannot share one.
                String processName = Application.getProcessName();
                if (!getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        }
    }

    /**
     * Below Android M permissions are granted at install, so recheckSdk runs at once. On M or
     * newer with a target of M or newer, recheckSdk runs at once if all five permissions are
     * already granted. Otherwise they are requested with code 1, and onRequestPermissionsResult
     * carries on from there.
     */
    public void checkPermission() {
        String[] mPermissionList = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE"};
        // If the package lookup fails, this stays 0.
        int targetSdkVersion = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (targetSdkVersion >= Build.VERSION_CODES.M) {
                if (!checkPermissionAllGranted(mPermissionList)) {
                    ActivityCompat.requestPermissions(this, mPermissionList, 1);
                    return;
                } else {
                    mActivity.recheckSdk();
                    return;
                }
            }
            return;
        }
        mActivity.recheckSdk();
    }

    /**
     * Looks up a resource of this package by name and type, such as getId("splash_ad_show",
     * "layout"). getIdentifier returns 0 when no such resource exists. It needs mActivity to be
     * set.
     */
    public static int getId(String name, String type) {
        Resources resources = mActivity.getResources();
        return resources.getIdentifier(name, type, mActivity.getPackageName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean hasAllPermission = true;
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // leaves hasAllPermission true.
            for (int grantResult : grantResults) {
                // The first denied entry ends the scan.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermission = false;
                    break;
                }
            }
            if (hasAllPermission) {
                Log.e("err", "权限都授权了");
            }
        }
        // recheckSdk runs whatever the user chose and for any request code; hasAllPermission only
        // decides whether the log line is written.
        mActivity.recheckSdk();
    }

    /**
     * Returns true only if every listed permission is already granted; an empty array yields true.
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both permission paths can call this. mSdkInited lets only the first call start the SDK and
     * create the native banner and interstitial, so a second call cannot add a second banner view.
     */
    protected void recheckSdk() {
        if (this.mSdkInited) {
            return;
        }
        this.mSdkInited = true;
        System.out.println("开始初始化topon");
        ATSDK.setNetworkLogDebug(Constants.DEBUG);
        ATSDK.init(getApplicationContext(), Constants.TOPON_APPID, Constants.TOPON_APPKEY);
        loadNativeBanner();
        loadInsert();
    }

    /**
     * Waits 300 ms, then evaluates val as JavaScript through runOnGLThread. The no-argument
     * Handler binds to the calling thread's looper, so the caller must be on a looper thread such
     * as the main thread.
     */
    public void delayCallJS(final String val) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(val);
                    }
                });
            }
        }, 300L);
    }

    /**
     * Reports a completed video to the script after the same delay, without touching
     * mRewardVideoAd or its flags.
     */
    public void showVideo() {
        mActivity.delayCallJS("cc.plat.onVideoComplete()");
    }

    public void loadVideo() {
        // Example: after a successful load, loading is false and showed is false, so calls return
        // here until that ad closes. After a failed load both flags are reset, and the next call
        // loads again.
        if (this.mBVideoLoading || !this.mBVideoShowed) {
            return;
        }
        this.mBVideoLoading = true;
        this.mBVideoShowed = false;
        System.out.println("视频初始化");
        // Each load builds a new ad object with its own listener, replacing the previous one.
        this.mRewardVideoAd = new ATRewardVideoAd(this, Constants.TOPON_VIDEO);
        this.mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo atAdInfo) {
                System.out.println("vidoe 视频看完");
                AppActivity.this.mBVideoReward = true;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                System.out.println("video play");
                AppActivity.this.mBVideoReward = false;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                System.out.println("video play end");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                AppActivity.this.mBVideoReward = false;
                System.out.println("video play failed");
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                AppActivity.this.mBVideoShowed = true;
                // The next video is preloaded before the reward check. loadVideo leaves
                // mBVideoReward untouched, so the check below still sees this video's result.
                AppActivity.this.loadVideo();
                System.out.println("video 视频关闭");
                // Only a video that fired onReward reports completion; a video closed before its
                // reward reports nothing.
                if (AppActivity.this.mBVideoReward) {
                    AppActivity.mActivity.delayCallJS("cc.plat.onVideoComplete()");
                    AppActivity.this.mBVideoReward = false;
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                System.out.println("video 视频加载成功");
                AppActivity.this.mBVideoLoading = false;
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                System.out.println("video 加载失败" + adError);
                // Resetting both flags reopens loadVideo's guard, so a later call can retry.
                AppActivity.this.mBVideoLoading = false;
                AppActivity.this.mBVideoShowed = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                System.out.println("vidoe clicked");
            }
        });
        this.mRewardVideoAd.load();
        System.out.println("video 加载视频");
    }

    public void loadNativeBanner() {
        // native_banner_frame comes from the layout that onCreate adds to mFrameLayout, so this
        // must run after onCreate's root branch.
        LinearLayout nativeBannerFrameLayout = findViewById(getId("native_banner_frame", "id"));
        this.mNativeBannerView = new ATNativeBannerView(this);
        ATNativeBannerConfig config = new ATNativeBannerConfig();
        config.bannerSize = ATNativeBannerSize.BANNER_SIZE_640x150;
        // Black call-to-action background on a white banner.
        config.ctaBgColor = Color.BLACK;
        this.mNativeBannerView.setBannerConfig(config);
        this.mNativeBannerView.setUnitId(Constants.TOPON_NATIVE);
        // Created hidden until showNativeBanner makes it visible.
        this.mNativeBannerView.setVisibility(View.GONE);
        // The view is 360 x 120 dp, with its top edge placed 100 dp above the bottom of the
        // screen. Example at density 3 with a 2340 px display: the view is 1080 x 360 px and the
        // top margin is 2340 - 300 = 2040 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dip2px(this, 360.0f), dip2px(this, 120.0f));
        layoutParams.topMargin = mActivity.getResources().getDisplayMetrics().heightPixels - dip2px(this, 100.0f);
        this.mNativeBannerView.setBackgroundColor(Color.WHITE);
        nativeBannerFrameLayout.addView(this.mNativeBannerView, layoutParams);
        this.mNativeBannerView.setAdListener(new ATNativeBannerListener() {
            @Override
            public void onAdLoaded() {
                Log.i("BannerActivity", "640---onAdLoaded----");
            }

            @Override
            public void onAdError(String s) {
                Log.i("BannerActivity", "640---onAdError----:" + s);
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {
                Log.i("BannerActivity", "640---onAdClick----:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClose() {
                Log.i("BannerActivity", "640---onAdClose----");
            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
                Log.i("BannerActivity", "640---onAdShow----\n" + atAdInfo.toString());
            }

            @Override
            public void onAutoRefresh(ATAdInfo atAdInfo) {
                Log.i("BannerActivity", "640---onAutoRefresh----\n" + atAdInfo.toString());
            }

            @Override
            public void onAutoRefreshFail(String s) {
                Log.i("BannerActivity", "640---onAutoRefreshFail----:" + s);
            }
        });
        this.mNativeBannerView.loadAd(null);
    }

    /**
     * When no view exists, this call only creates one, and that view starts hidden; the banner
     * appears on a later call.
     */
    public void showNativeBanner() {
        if (this.mNativeBannerView != null) {
            this.mNativeBannerView.setVisibility(View.VISIBLE);
        } else {
            loadNativeBanner();
        }
    }

    public void hideNativeBanner() {
        if (this.mNativeBannerView != null) {
            this.mNativeBannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds 0.5 before the int cast, which rounds positive values to the nearest pixel: 33 dp at
     * density 1.5 gives 49.5 + 0.5, so 50 px.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dpValue * scale) + 0.5f);
    }

    /**
     * Called from recheckSdk; creates a new interstitial object with its listener and stores it in
     * mInterstitialAd.
     */
    public void loadInsert() {
        this.mInterstitialAd = new ATInterstitial(this, Constants.TOPON_INSERT);
        this.mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                System.out.println("插屏广告加载成功");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                System.out.println("插屏广告加载失败" + adError);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                System.out.println("插屏广告关闭");
                // Closing an interstitial starts loading the next one, so a later showInsert can
                // find one ready.
                AppActivity.this.mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }
        });
        // Shows at once if the new object already reports a ready ad; otherwise starts the first
        // load.
        if (this.mInterstitialAd.isAdReady()) {
            this.mInterstitialAd.show(mActivity);
        } else {
            this.mInterstitialAd.load();
        }
    }

    /**
     * Needs loadInsert to have run, because mInterstitialAd is only created there. When no ad is
     * ready, this call starts a load and shows nothing.
     */
    public void showInsert() {
        System.out.println("插屏广告");
        if (this.mInterstitialAd.isAdReady()) {
            System.out.println("插屏广告显示");
            this.mInterstitialAd.show(mActivity);
            // Makes the next showSplashAd call skip the splash, once.
            this.mIsVideo = true;
            return;
        }
        this.mInterstitialAd.load();
    }

    /**
     * Does nothing while a banner view exists, so a view is created only by showBanner's null case
     * and by hideBanner's rebuild.
     */
    void loadBanner() {
        if (this.mBannerView == null) {
            this.mBannerView = new ATBannerView(this);
            this.mBannerView.setPlacementId(Constants.TOPON_BANNER);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            // The height keeps a 6.4:1 ratio to the full screen width: a 1080 px width gives (int)
            // 168.75, so 168 px.
            int height = (int) (width / 6.4f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // Pins the banner to the bottom of the game frame.
            params.gravity = Gravity.BOTTOM;
            this.mBannerView.setLayoutParams(params);
            this.mFrameLayout.addView(this.mBannerView, params);
            this.mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(Constants.TAG, "onBannerLoaded");
                }

                @Override
                public void onBannerFailed(AdError errorMsg) {
                    Log.i(Constants.TAG, "onBannerFailed：" + errorMsg.printStackTrace());
                }

                @Override
                public void onBannerClicked(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerClicked:" + entity.toString());
                }

                @Override
                public void onBannerShow(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerShow:" + entity.toString());
                }

                @Override
                public void onBannerClose(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerClose:" + entity.toString());
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {
                    Log.i(Constants.TAG, "onBannerAutoRefreshed:" + entity.toString());
                }

                @Override
                public void onBannerAutoRefreshFail(AdError errorMsg) {
                    Log.i(Constants.TAG, "onBannerAutoRefreshFail");
                }
            });
            this.mBannerView.loadAd();
        }
    }

    public void showBanner() {
        // Counted on every call, including calls that only create the view.
        this.mShowBannerTimes++;
        if (this.mBannerView != null) {
            this.mBannerView.setVisibility(View.VISIBLE);
        } else {
            // A newly created view is visible by default and shows once its ad loads.
            loadBanner();
        }
    }

    public void hideBanner() {
        if (this.mBannerView != null) {
            this.mBannerView.setVisibility(View.GONE);
        }
        // Recreate the banner view every tenth show; the new one loads hidden until showBanner
        if (this.mShowBannerTimes % 10 == 0 && this.mBannerView != null) {
            this.mFrameLayout.removeView(this.mBannerView);
            this.mBannerView.destroy();
            this.mBannerView = null;
            // loadBanner builds the replacement only because mBannerView was set to null above.
            // The count is not reset, so further hideBanner calls at the same count rebuild again.
            // Example: ten showBanner calls, then hideBanner, rebuilds; an eleventh show and hide
            // does not.
            loadBanner();
            this.mBannerView.setVisibility(View.GONE);
        }
    }

    public int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) ((dpValue * scale) + 0.5f);
    }

    /**
     * Skips exactly one splash after showInsert has shown an interstitial.
     */
    public void showSplashAd() {
        if (this.mIsVideo) {
            this.mIsVideo = false;
            return;
        }
        System.out.println("开屏广告加载");
        this.mSplashAD.show();
        // Raised to the front of its parent so the splash draws over its sibling views.
        this.mSplashView.bringToFront();
    }

    public void hideSplash() {
        // Only hides the view, which stays attached; SplashAdActivity makes it visible again when
        // it shows an ad.
        this.mSplashView.setVisibility(View.GONE);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume notifies the script after the 300 ms delay. MobclickAgent.onResume pairs
        // with MobclickAgent.onPause in onPause.
        delayCallJS("cc.plat.onResume()");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Launches the package if it is installed; otherwise opens url with a VIEW intent.
     */
    public void isInstallApp(String packageName, String url) {
        System.out.println("是否安装packageName：" + packageName);
        if (isAvilible(this, packageName)) {
            System.out.println("已安装");
            startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
            return;
        }
        System.out.println("未安装");
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        startActivity(intent);
    }

    /**
     * Scans the installed package list for an exact name match; a null list counts as not
     * installed.
     */
    public boolean isAvilible(Context context, String packageName) {
        System.out.println("是否安装判断");
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public void userAgreement() {
    }
}

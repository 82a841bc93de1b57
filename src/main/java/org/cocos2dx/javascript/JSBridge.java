/*
 * Lets the game script reach the Android side. initSDK starts crash reporting at once on the
 * calling thread. Every other method only queues a task on AppActivity.m_Handler and returns, so
 * the activity method runs later, in the order the calls were made. Each task reads
 * AppActivity.mActivity when it runs, not when it is posted, so it acts on whichever activity is
 * current then. Both static fields must be set before any of these calls, or the post or the task
 * dereferences null.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The game script's way into Java: the engine's reflection bridge calls these static methods, and
 * each one hands its call to AppActivity.mActivity on the main looper through AppActivity.m_Handler.
 */
public class JSBridge {
    public static void initSDK(Activity activity, String buglyId) {
        // Bugly gets the application context rather than the activity. Constants.DEBUG, which is
        // true here, is passed as its debug flag.
        CrashReport.initCrashReport(activity.getApplicationContext(), buglyId, Constants.DEBUG);
    }

    /**
     * The script hears back through cc.plat.onVideoComplete(). JSBridgeTest sees that message 300
     * ms after this call.
     */
    public static void showVideo() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showVideo();
            }
        });
    }

    public static void loadVideo() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.loadVideo();
            }
        });
    }

    public static void showInsert() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showInsert();
            }
        });
    }

    public static void showBanner() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showBanner();
            }
        });
    }

    public static void hideBanner() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.hideBanner();
            }
        });
    }

    public static void showNativeBanner() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showNativeBanner();
            }
        });
    }

    public static void hideNativeBanner() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.hideNativeBanner();
            }
        });
    }

    public static void showSplashAd() {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.showSplashAd();
            }
        });
    }

    /**
     * Both arguments are final so the anonymous Runnable can capture them; they are passed on
     * unchecked. JSBridgeTest shows the result: an installed package is launched, and for any
     * other package the url is opened with ACTION_VIEW.
     */
    public static void isInstallApp(final String packageName, final String url) {
        AppActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                AppActivity.mActivity.isInstallApp(packageName, url);
            }
        });
    }
}

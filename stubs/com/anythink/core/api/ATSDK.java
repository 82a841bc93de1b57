// Stand-in for the TopOn ad SDK (an ad service, not rebuilt here): init records the app, and every
// ad format asks check() whether a load may fill. Callbacks come on the main looper.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ATSDK {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context sInitedApp;
    private static boolean sDebug;

    public static void setNetworkLogDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context, String appId, String appKey) {
        sInitedApp = context.getApplicationContext();
    }

    /** Null when a load for this placement fills, else the error it fails with. */
    public static AdError check(Context context, String placementId) {
        AdError error = null;
        if (sInitedApp == null || sInitedApp != context.getApplicationContext()) {
            error = new AdError("2002", "SDK not initialised: call ATSDK.init first");
        } else if (placementId == null || placementId.isEmpty()) {
            error = new AdError("3001", "placement id is empty");
        }
        if (sDebug) {
            Log.i("anythink", "load " + placementId + ": " + (error == null ? "filled" : error));
        }
        return error;
    }
}

// Stand-in for the TopOn ad SDK's splash ad: ready from a fill until it is shown; a show puts a
// solid orange placeholder in the container it is given. onDestory stops its callbacks.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;

    /**
     * This stub ignores localExtra and fetchAdTimeout. In the TopOn SDK the timeout bounds how
     * long a load waits before reporting no ad.
     */
    public ATSplashAd(Context context, String placementId, Map<String, Object> localExtra, ATSplashAdListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        final AdError error = ATSDK.check(context, placementId);
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                ready = error == null;
                if (error == null) {
                    listener.onAdLoaded();
                } else {
                    listener.onNoAdError(error);
                }
            }
        });
    }

    /**
     * This stub reports only onAdShow and never calls onAdDismiss, which the TopOn SDK calls when
     * the splash ends or is skipped.
     */
    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(0xFFF28C28);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ATAdInfo info = new ATAdInfo(placementId);
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(info);
                }
            }
        });
    }

    public void onDestory() {
        listener = null;
    }
}

// Stand-in for the TopOn ad SDK's reward video: a load fills or fails as ATSDK.check says.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * A load here fills or fails at once, by ATSDK.check alone, where the TopOn SDK requests an ad
     * over the network.
     */
    public void load() {
        final AdError error = ATSDK.check(context, placementId);
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailed(error);
                }
            }
        });
    }
}

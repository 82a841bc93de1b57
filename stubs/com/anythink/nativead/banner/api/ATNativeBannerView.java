// Stand-in for the TopOn ad SDK's native banner view: a fill shows a placeholder in it, solid in
// the call-to-action colour of its config.
package com.anythink.nativead.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNativeBannerView extends FrameLayout {
    private ATNativeBannerConfig config = new ATNativeBannerConfig();
    private String unitId;
    private ATNativeBannerListener listener;

    public ATNativeBannerView(Context context) {
        super(context);
    }

    public void setBannerConfig(ATNativeBannerConfig config) {
        this.config = config;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(ATNativeBannerListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores localExtra and config.bannerSize and fills the view with one plain colour,
     * where the TopOn SDK renders an ad creative.
     */
    public void loadAd(Map<String, String> localExtra) {
        final AdError error = ATSDK.check(getContext(), unitId);
        ATSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onAdError(error.getFullErrorInfo());
                    return;
                }
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(config.ctaBgColor);
                addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                listener.onAdLoaded();
                listener.onAdShow(new ATAdInfo(unitId));
            }
        });
    }
}

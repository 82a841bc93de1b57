// Stand-in for the TopOn ad SDK's native banner creative sizes.
package com.anythink.nativead.banner.api;

public enum ATNativeBannerSize {
    BANNER_SIZE_640x150
}

/*
 * Exposes a static init hook whose body ignores the given context.
 */
package com.zenbevio.kg;

import android.content.Context;

public class Kit {
    public static void init(Context context) {
    }
}

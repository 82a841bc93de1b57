/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.talmerio.fkbzr.ohayoo;

public final class Manifest {

    public static final class permission {
        public static final String TT_PANGOLIN = "com.talmerio.fkbzr.ohayoo.openadsdk.permission.TT_PANGOLIN";
    }
}

package com.google.android.play.core.assetpacks;

/** Stand-in for a part of the Play Store's asset-pack library that is not published: it keeps what it is built from. */
public final class p_2 {
    public final Object[] parts;

    public p_2(Object... parts) {
        this.parts = parts;
    }
}

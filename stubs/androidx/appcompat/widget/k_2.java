package androidx.appcompat.widget;

import android.graphics.Bitmap;

import inject.Provider;

/**
 * Stand-in for an unpublished helper: kind 5 provides the pack locator from the context and the
 * progress tracker; as a Cast image callback it keeps the loaded bitmap in j.
 */
public final class k_2 implements Provider<Object> {
    public final Provider first;
    public final Provider second;
    public final int kind;
    public Bitmap j;

    public k_2(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new com.google.android.play.core.assetpacks.a_2(first.get(), second.get());
    }
}

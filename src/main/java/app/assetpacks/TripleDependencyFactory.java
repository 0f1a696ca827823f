/*
 * Chooses what to build from kind. Kind 0 makes a new m_2 with the second provider deferred
 * through DoubleCheck.lazy. Any other value makes a new AssetPackClient from a context, an a_2 and
 * a SessionManager.
 */
package app.assetpacks;

import android.content.Context;

import inject.DoubleCheck;
import inject.Provider;

/** Kind 0 builds the pack update handler (client taken as Lazy), kind 1 the client. */
public final class TripleDependencyFactory implements Provider<Object> {
    public final Provider first, second, third;
    public final int kind;

    public TripleDependencyFactory(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new com.google.android.play.core.assetpacks.m_2(first.get(), DoubleCheck.lazy(second), third.get());
        }
        // The casts assume the providers give a Context, an a_2 and a SessionManager in that
        // order; a wrong type throws ClassCastException here.
        return new AssetPackClient((Context) first.get(), (com.google.android.play.core.assetpacks.a_2) second.get(),
                (SessionManager) third.get());
    }
}

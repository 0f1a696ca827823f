/*
 * Each get() hands back a fresh DoubleCheck.lazy wrapper around the same source provider; the
 * source is not asked until that wrapper is used.
 */
package app.assetpacks;

import inject.DoubleCheck;
import inject.Provider;

/** Gives its source as a Lazy, so that the client is resolved only on use. */
public final class SingleArgFactory implements Provider<Object> {
    public final Provider source;
    public final int kind;

    public SingleArgFactory(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return DoubleCheck.lazy(source);
    }
}

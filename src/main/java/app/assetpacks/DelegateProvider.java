package app.assetpacks;

import inject.Provider;

/** Variant 0 builds pack metadata from the storage manager; any other variant yields the app's package name. */
public final class DelegateProvider implements Provider {
    public final int variant;
    public final Provider source;

    public DelegateProvider(Provider source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                {
                    Object storage = source.get();
                    // Builds a new p_2 on each call; the caller's DoubleCheck keeps a single one.
                    return new com.google.android.play.core.assetpacks.p_2((com.google.android.play.core.assetpacks.c) storage);
                }
            default:
                // Requires source to be a ContextModule; any other provider throws
                // ClassCastException here.
                return AppModule.packageName(((ContextModule) source).get());
        }
    }
}

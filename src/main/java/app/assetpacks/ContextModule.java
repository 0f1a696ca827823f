/*
 * Provides the context held by an AppModule, so every get() returns the same context instance the
 * module was built with.
 */
package app.assetpacks;

import android.content.Context;

import inject.Provider;

public final class ContextModule implements Provider<Context> {
    public final AppModule module;

    public ContextModule(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return module.context;
    }
}

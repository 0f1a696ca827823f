/*
 * Builds a new SessionManager on every get(), resolving its six providers in constructor order:
 * package name, listener registry, tracker, context, storage, executor. Nothing is cached here, so
 * whether two managers share a registry or an executor depends only on what those providers
 * return.
 */
package app.assetpacks;

import android.content.Context;

import inject.Provider;

import java.util.concurrent.Executor;

public final class SessionManagerFactory implements Provider<SessionManager> {
    public final Provider<String> packageName;
    public final Provider<com.google.android.play.core.assetpacks.b_2> packListeners;
    public final Provider<PackProgressTracker> tracker;
    public final Provider<Context> context;
    public final Provider<FileStorage> storage;
    public final Provider<Executor> executor;

    public SessionManagerFactory(Provider<String> packageName, Provider<com.google.android.play.core.assetpacks.b_2> packListeners,
                                 Provider<PackProgressTracker> tracker, Provider<Context> context, Provider<FileStorage> storage,
                                 Provider<Executor> executor) {
        this.packageName = packageName;
        this.packListeners = packListeners;
        this.tracker = tracker;
        this.context = context;
        this.storage = storage;
        this.executor = executor;
    }

    @Override
    public SessionManager get() {
        // All six providers are resolved on each call and none is deferred, so a provider that
        // throws fails the whole build.
        return new SessionManager(packageName.get(), packListeners.get(), tracker.get(), context.get(), storage.get(), executor.get());
    }
}

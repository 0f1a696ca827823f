/*
 * Builds a new b_2 on each get() from nine providers. Eight of them are resolved right away, in
 * argument order. The client provider is instead wrapped by DoubleCheck.lazy, so building the
 * registry does not build the client; the client is resolved only when b_2 first asks for it.
 */
package app.assetpacks;

import inject.DoubleCheck;
import inject.Provider;

/** Builds the pack listener registry; the client is taken as Lazy. */
public final class PackListenerRegistryFactory implements Provider<Object> {
    public final Provider context, stateManager, stateFactory, client, tracker, status, config, executor, backgroundExecutor;

    public PackListenerRegistryFactory(Provider context, Provider stateManager, Provider stateFactory, Provider client,
                                       Provider tracker, Provider status, Provider config, Provider executor,
                                       Provider backgroundExecutor) {
        this.context = context;
        this.stateManager = stateManager;
        this.stateFactory = stateFactory;
        this.client = client;
        this.tracker = tracker;
        this.status = status;
        this.config = config;
        this.executor = executor;
        this.backgroundExecutor = backgroundExecutor;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so two calls give two registries, each with its own Lazy over
        // the same client provider.
        return new com.google.android.play.core.assetpacks.b_2(context.get(), stateManager.get(), stateFactory.get(),
                DoubleCheck.lazy(client), tracker.get(), status.get(), config.get(), executor.get(), backgroundExecutor.get());
    }
}

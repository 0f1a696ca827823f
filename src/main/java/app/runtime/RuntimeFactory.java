/*
 * Builds a new RuntimeWorker on every get call. Each of its seven injected providers is asked for
 * one value, and the values are passed in order: context, config, clock, callback, executor,
 * store, event store. Nothing is cached here, so repeated calls create separate workers.
 */
package app.runtime;

import android.content.Context;

import clock.Clock;
import config.RuntimeConfig;
import di.InstanceProvider;
import app.persistence.EventStore;
import store.Store;

import java.util.concurrent.Executor;

public final class RuntimeFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<EventCallback> callbackProvider;
    public final InstanceProvider<Clock> clockProvider;
    public final InstanceProvider<RuntimeConfig> configProvider;
    public final InstanceProvider<Executor> executorProvider;
    public final InstanceProvider<EventStore> eventStoreProvider;
    public final InstanceProvider<Store> storeProvider;

    /**
     * The parameter order (context, config, clock, callback, executor, store, event store) differs
     * from the field declaration order, so callers must follow this signature.
     */
    public RuntimeFactory(InstanceProvider<Context> contextProvider, InstanceProvider<RuntimeConfig> configProvider, InstanceProvider<Clock> clockProvider, InstanceProvider<EventCallback> callbackProvider, InstanceProvider<Executor> executorProvider, InstanceProvider<Store> storeProvider, InstanceProvider<EventStore> eventStoreProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clockProvider = clockProvider;
        this.callbackProvider = callbackProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.eventStoreProvider = eventStoreProvider;
    }

    @Override
    public Object get() {
        // Whether the worker's collaborators are shared between workers depends only on what each
        // inner provider returns.
        return new RuntimeWorker(this.contextProvider.get(), this.configProvider.get(), this.clockProvider.get(), this.callbackProvider.get(), this.executorProvider.get(), this.storeProvider.get(), this.eventStoreProvider.get());
    }
}

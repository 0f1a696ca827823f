/*
 * A provider that builds a ServiceConnector from the value of the context provider.
 */
package service;

import android.content.Context;

import inject.Provider;

public final class ServiceFactory implements Provider<ServiceConnector> {
    public final Provider<Context> context;
    public final int kind;

    public ServiceFactory(Provider<Context> context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public ServiceConnector get() {
        // Builds a new connector on every call and reads the context provider each time.
        return new ServiceConnector(context.get());
    }
}

/*
 * A shared provider that makes a new StatusMonitor on every get(), so callers that need a single
 * instance must cache it.
 */
package service;

import app.assetpacks.StatusMonitor;

import inject.Provider;

public final class StatusFactory implements Provider<StatusMonitor> {
    public static final StatusFactory INSTANCE = new StatusFactory();

    @Override
    public StatusMonitor get() {
        return new StatusMonitor();
    }
}

package service;

import app.oblanex.StatusMonitor;

import inject.Provider;

public final class StatusFactory implements Provider<StatusMonitor> {
    public static final StatusFactory INSTANCE = new StatusFactory();

    @Override
    public StatusMonitor get() {
        return new StatusMonitor();
    }
}

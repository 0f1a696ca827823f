/*
 * Bundles the collaborators the installed-pack scan reads. The pack manager, listener registry,
 * service connector, state manager, progress tracker and status monitor are held directly. The
 * client and the executor sit behind Lazy holders, so building this object neither creates the
 * client nor makes an executor; each is resolved when get() is first called on its holder.
 */
package app.assetpacks;

import inject.Lazy;

import java.util.concurrent.Executor;

import service.ServiceConnector;

/** What the installed-pack scan needs; the client and the executor are resolved on use. */
public final class PackScanState {
    public final com.google.android.play.core.assetpacks.c packManager;
    /**
     * Despite the name, this holds the Lazy AssetPackClient, not a list of listeners; get() on it
     * resolves the client.
     */
    public final Lazy<AssetPackClient> listeners;
    public final com.google.android.play.core.assetpacks.b_2 packListeners;
    public final ServiceConnector connector;
    public final com.google.android.play.core.assetpacks.i_2 stateManager;
    public final PackProgressTracker tracker;
    public final StatusMonitor status;
    public final Lazy<Executor> executor;

    public PackScanState(com.google.android.play.core.assetpacks.c packManager, Lazy<AssetPackClient> listeners,
                         com.google.android.play.core.assetpacks.b_2 packListeners, ServiceConnector connector,
                         com.google.android.play.core.assetpacks.i_2 stateManager, PackProgressTracker tracker,
                         StatusMonitor status, Lazy<Executor> executor) {
        this.packManager = packManager;
        this.listeners = listeners;
        this.packListeners = packListeners;
        this.connector = connector;
        this.stateManager = stateManager;
        this.tracker = tracker;
        this.status = status;
        this.executor = executor;
    }
}

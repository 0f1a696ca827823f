/*
 * Builds one of two objects from eight provider slots chosen by variant, and the same slot carries
 * a different dependency in each variant, so the field names describe only one use. Most slots are
 * resolved with get at call time. The second slot, and in variant 1 the eighth, is wrapped with
 * DoubleCheck.lazy instead and handed over unresolved. AssetPackComponent creates one instance of
 * each variant and wraps each in DoubleCheck.
 */
package app.assetpacks;

import inject.DoubleCheck;
import inject.Lazy;
import inject.Provider;

import service.ServiceConnector;

/** Builds either the pack state factory (variant 0) or the pack scan state (any other variant). */
public final class FactoryProvider implements Provider {
    public final int variant;
    /**
     * Variant 0 casts this value to i_2 and variant 1 casts it to c; the component fills it with
     * packStateManager and storageProvider respectively.
     */
    public final Provider contextProvider;
    public final Provider packStateProvider;
    public final Provider packListProvider;
    public final Provider extractionProvider;
    public final Provider metadataProvider;
    public final Provider verifierProvider;
    public final Provider configProvider;
    public final Provider executorProvider;

    public FactoryProvider(Provider contextProvider,
                           Provider packStateProvider,
                           Provider packListProvider,
                           Provider extractionProvider,
                           Provider metadataProvider,
                           Provider verifierProvider,
                           Provider configProvider,
                           Provider executorProvider,
                           int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.packStateProvider = packStateProvider;
        this.packListProvider = packListProvider;
        this.extractionProvider = extractionProvider;
        this.metadataProvider = metadataProvider;
        this.verifierProvider = verifierProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        switch (variant) {
            case 0:
                {
                    Object stateManager = contextProvider.get();
                    // The component puts assetPackClient here, which is a DelegateFactory, so the
                    // built object gets a Lazy and the client is resolved only when that Lazy is
                    // first read.
                    Lazy packState = DoubleCheck.lazy(packStateProvider);
                    Object packList = packListProvider.get();
                    Object extraction = extractionProvider.get();
                    Object metadata = metadataProvider.get();
                    Object verifier = verifierProvider.get();
                    // In variant 0 the configProvider and executorProvider slots hold
                    // packUpdateProvider and the composite provider, hence the casts to m_2 and
                    // j_2.
                    Object config = this.configProvider.get();
                    Object executor = executorProvider.get();
                    return new com.google.android.play.core.assetpacks.h_2((com.google.android.play.core.assetpacks.i_2) stateManager,
                            packState, (com.google.android.play.core.assetpacks.g_2) packList,
                            (com.google.android.play.core.assetpacks.p_2) extraction,
                            (com.google.android.play.core.assetpacks.k_2) metadata,
                            (com.google.android.play.core.assetpacks.l_2) verifier,
                            (com.google.android.play.core.assetpacks.m_2) config,
                            (com.google.android.play.core.assetpacks.j_2) executor);
                }
            default:
                {
                    Object storage = contextProvider.get();
                    Lazy listeners = DoubleCheck.lazy(packStateProvider);
                    Object packListeners = packListProvider.get();
                    // In variant 1 this slot holds the service connector provider from the
                    // component.
                    ServiceConnector connector = (ServiceConnector) extractionProvider.get();
                    Object stateManager = metadataProvider.get();
                    Object tracker = verifierProvider.get();
                    Object status = this.configProvider.get();
                    // The component passes its executor provider here; the scan state reads it
                    // through this Lazy when a scan attaches listeners.
                    Lazy executor = DoubleCheck.lazy(executorProvider);
                    return new PackScanState((com.google.android.play.core.assetpacks.c) storage, listeners,
                            (com.google.android.play.core.assetpacks.b_2) packListeners, connector,
                            (com.google.android.play.core.assetpacks.i_2) stateManager, (PackProgressTracker) tracker,
                            (StatusMonitor) status, executor);
                }
        }
    }
}

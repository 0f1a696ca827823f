/*
 * Builds the provider graph for asset-pack handling: each field holds a provider, so no service
 * object is created until some caller asks a provider for one. The constructor must run top to
 * bottom, because every factory takes providers that are already assigned. Two providers,
 * assetPackClient and packListenerRegistry, are created first as empty DelegateFactory
 * placeholders. That lets factories built before the real implementation receive them, and their
 * delegates are filled in once the parts they depend on exist. The only shared state is the set of
 * provider fields, which later code reads to get the services.
 */
package app.assetpacks;

import android.content.Context;

import config.AssetPackConfig;
import coordination.CoordinatorFactory;
import dispatch.QuadFactory;
import dispatch.QuintFactory;
import factories.StaticFactory;
import holders.FactoryHolder;
import inject.DelegateFactory;
import inject.DoubleCheck;
import inject.Provider;
import manager.ManagerFactory;
import service.ServiceConnector;
import service.ServiceFactory;
import service.StatusFactory;
import tracking.ProgressTrackerFactory;
import app.registry.AssetPackCallback;

import java.util.concurrent.Executor;

public final class AssetPackComponent {
    /**
     * Kept so that ContextModule can supply the application context from it.
     */
    public final AppModule module;
    /**
     * Holds the ContextModule itself, not a DoubleCheck wrapper; DelegateProvider's non-zero
     * variant casts its source back to ContextModule.
     */
    public Provider<Context> appContext;
    public Provider<FileStorage> storage;
    public Provider<com.google.android.play.core.assetpacks.c> storageProvider;
    public Provider<PackProgressTracker> progressTracker;
    public Provider<com.google.android.play.core.assetpacks.a_2> packLocator;
    public Provider<String> appPackageName;
    /**
     * Starts as an empty DelegateFactory and gets its real delegate only after sessionManager is
     * built, because the client implementation needs the session manager.
     */
    public Provider<AssetPackClient> assetPackClient;
    public Provider<Executor> executor;
    public Provider<com.google.android.play.core.assetpacks.i_2> packStateManager;
    public Provider<com.google.android.play.core.assetpacks.b_2> packListenerRegistry;
    public Provider<com.google.android.play.core.assetpacks.g_2> downloadCoordinator;
    public Provider<com.google.android.play.core.assetpacks.p_2> packMetadataProvider;
    public Provider<com.google.android.play.core.assetpacks.k_2> packLocationProvider;
    public Provider<com.google.android.play.core.assetpacks.l_2> packVerifier;
    public Provider<AssetPackConfig> assetPackConfig;
    public Provider<com.google.android.play.core.assetpacks.m_2> packUpdateProvider;
    public Provider<com.google.android.play.core.assetpacks.h_2> packStateFactory;
    public Provider<StatusMonitor> statusProvider;
    public Provider<SessionManager> sessionManager;
    public Provider<ServiceConnector> serviceProvider;
    public Provider<PackScanState> packScanState;

    // Wires every provider; each one is memoized in a DoubleCheck unless it already is one.
    public AssetPackComponent(AppModule appModule) {
        module = appModule;
        // The cast gives a typed handle to the ContextModule just stored in appContext.
        ContextModule contextModule = (ContextModule) (this.appContext = new ContextModule(appModule));
        Provider storageFactory = new StorageFactory(contextModule, 0);
        if (!(storageFactory instanceof DoubleCheck)) {
            storageFactory = new DoubleCheck<>(storageFactory);
        }
        storage = storageFactory;
        Provider storageManagerFactory = new AssetPackCallback(appContext, storageFactory, 4);
        this.storageProvider = !(storageManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(storageManagerFactory) : storageManagerFactory;
        Provider trackerFactory = ProgressTrackerFactory.INSTANCE;
        if (!(trackerFactory instanceof DoubleCheck)) {
            trackerFactory = new DoubleCheck<>(trackerFactory);
        }
        this.progressTracker = trackerFactory;
        Provider locatorFactory = new androidx.appcompat.widget.k_2(appContext, trackerFactory, 5);
        this.packLocator = !(locatorFactory instanceof DoubleCheck) ? new DoubleCheck<>(locatorFactory) : locatorFactory;
        // DelegateProvider with variant 1 passes appContext's value to AppModule.packageName; any
        // other source type would fail the ContextModule cast inside it.
        Provider packageNameFactory = new DelegateProvider(appContext, 1);
        this.appPackageName = !(packageNameFactory instanceof DoubleCheck) ? new DoubleCheck<>(packageNameFactory) : packageNameFactory;
        // The placeholder is passed into the state manager, coordinator, verifier and update
        // factories before the real client factory can be made.
        this.assetPackClient = new DelegateFactory<>();
        Provider executorFactory = StaticFactory.EXECUTOR;
        if (!(executorFactory instanceof DoubleCheck)) {
            executorFactory = new DoubleCheck<>(executorFactory);
        }
        executor = executorFactory;
        Provider stateManagerFactory = new QuadFactory(storageProvider, assetPackClient, progressTracker, executorFactory);
        this.packStateManager = !(stateManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateManagerFactory) : stateManagerFactory;
        // The registry placeholder lets coordinatorFactory take it now; the registry factory
        // itself needs packStateFactory, which is built on top of downloadCoordinator.
        DelegateFactory packListenersDelegate = (DelegateFactory) (this.packListenerRegistry = new DelegateFactory<>());
        Provider coordinatorFactory = new CoordinatorFactory(storageProvider, assetPackClient, packListenersDelegate, progressTracker);
        this.downloadCoordinator = !(coordinatorFactory instanceof DoubleCheck) ? new DoubleCheck<>(coordinatorFactory) : coordinatorFactory;
        // DelegateProvider with variant 0 reads storageProvider and builds a p_2 from it.
        Provider metadataFactory = new DelegateProvider(storageProvider, 0);
        this.packMetadataProvider = !(metadataFactory instanceof DoubleCheck) ? new DoubleCheck<>(metadataFactory) : metadataFactory;
        Provider locationFactory = new androidx.lifecycle.u_2(storageProvider, 5);
        packLocationProvider = !(locationFactory instanceof DoubleCheck) ? new DoubleCheck<>(locationFactory) : locationFactory;
        Provider verifierFactory = new QuintFactory(storageProvider, assetPackClient, packStateManager, executor, progressTracker);
        this.packVerifier = !(verifierFactory instanceof DoubleCheck) ? new DoubleCheck<>(verifierFactory) : verifierFactory;
        Provider configFactory = StaticFactory.CONFIG;
        if (!(configFactory instanceof DoubleCheck)) {
            configFactory = new DoubleCheck<>(configFactory);
        }
        this.assetPackConfig = configFactory;
        Provider updateFactory = new TripleDependencyFactory(storageProvider, assetPackClient, configFactory, 0);
        packUpdateProvider = !(updateFactory instanceof DoubleCheck) ? new DoubleCheck<>(updateFactory) : updateFactory;
        Provider clientFactory = new SingleArgFactory(assetPackClient, 0);
        Provider clientProvider = !(clientFactory instanceof DoubleCheck) ? new DoubleCheck<>(clientFactory) : clientFactory;
        CompositeFactory compositeFactory = new CompositeFactory(packStateManager, storageProvider, clientProvider, 0);
        Provider compositeProvider = (Object) compositeFactory instanceof DoubleCheck ? compositeFactory : new DoubleCheck<>(compositeFactory);
        // FactoryProvider variant 0; its slots take these eight providers in order, so the order
        // here must match the casts in its variant 0 branch.
        Provider stateFactory = new FactoryProvider(packStateManager, assetPackClient, downloadCoordinator, packMetadataProvider, packLocationProvider, packVerifier, packUpdateProvider, compositeProvider, 0);
        this.packStateFactory = !(stateFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateFactory) : stateFactory;
        Provider statusFactory = StatusFactory.INSTANCE;
        this.statusProvider = !(statusFactory instanceof DoubleCheck) ? new DoubleCheck<>(statusFactory) : statusFactory;
        StaticFactory holderFactory = FactoryHolder.INSTANCE;
        Provider holderProvider = (Object) holderFactory instanceof DoubleCheck ? holderFactory : new DoubleCheck<>(holderFactory);
        // This closes a cycle: the registry needs packStateFactory, which reaches the registry
        // placeholder through downloadCoordinator.
        Provider registryFactory = new PackListenerRegistryFactory(appContext, packStateManager, packStateFactory, assetPackClient, progressTracker, statusProvider, assetPackConfig, executor, holderProvider);
        if (!(registryFactory instanceof DoubleCheck)) {
            registryFactory = new DoubleCheck<>(registryFactory);
        }
        DelegateFactory packListenersTarget = (DelegateFactory) packListenerRegistry;
        // A placeholder may get a delegate only once; if one is already set, an
        // IllegalStateException is thrown instead of silently rewiring the graph.
        if (packListenersTarget.delegate != null) {
            throw new IllegalStateException();
        }
        packListenersTarget.delegate = registryFactory;
        // The session manager takes packListenerRegistry only after the placeholder has its
        // delegate, so its gets go to registryFactory.
        Provider sessionFactory = new SessionManagerFactory(appPackageName, packListenerRegistry, progressTracker, appContext, storage, executor);
        if (!(sessionFactory instanceof DoubleCheck)) {
            sessionFactory = new DoubleCheck<>(sessionFactory);
        }
        this.sessionManager = sessionFactory;
        // The client implementation needs sessionFactory, which already depends on assetPackClient
        // through the registry; filling the client placeholder next closes that cycle.
        Provider clientImplFactory = new TripleDependencyFactory(appContext, packLocator, sessionFactory, 1);
        if (!(clientImplFactory instanceof DoubleCheck)) {
            clientImplFactory = new DoubleCheck<>(clientImplFactory);
        }
        DelegateFactory clientTarget = (DelegateFactory) assetPackClient;
        if (clientTarget.delegate != null) {
            throw new IllegalStateException();
        }
        clientTarget.delegate = clientImplFactory;
        ServiceFactory serviceFactory = new ServiceFactory(appContext, 1);
        Provider connectorProvider;
        if ((Object) serviceFactory instanceof DoubleCheck) {
            connectorProvider = serviceFactory;
        } else {
            connectorProvider = new DoubleCheck<>(serviceFactory);
        }
        serviceProvider = connectorProvider;
        // FactoryProvider variant 1 builds the PackScanState; the second and eighth providers
        // reach it as Lazy handles, not resolved values.
        Provider scanStateFactory = new FactoryProvider(storageProvider, assetPackClient, packListenerRegistry, connectorProvider, packStateManager, progressTracker, statusProvider, executor, 1);
        if (!(scanStateFactory instanceof DoubleCheck)) {
            scanStateFactory = new DoubleCheck<>(scanStateFactory);
        }
        packScanState = scanStateFactory;
        if ((Object) new ManagerFactory(scanStateFactory, appContext) instanceof DoubleCheck) {}
    }
}

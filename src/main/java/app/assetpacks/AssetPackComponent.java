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

/**
 * Holds the asset pack object graph as providers. Every provider is wired in the constructor, and
 * nothing is resolved until get() is called.
 */
public final class AssetPackComponent {
    public final AppModule module;
    public Provider<Context> appContext;
    public Provider<FileStorage> storage;
    public Provider<com.google.android.play.core.assetpacks.c> storageProvider;
    public Provider<PackProgressTracker> progressTracker;
    public Provider<com.google.android.play.core.assetpacks.a_2> packLocator;
    public Provider<String> appPackageName;
    public Provider<AssetPackClient> listenerRegistry;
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
    public Provider<PackScanState> assetPackServiceProvider;

    // Wires every provider; each one is memoized in a DoubleCheck unless it already is one.
    public AssetPackComponent(AppModule appModule) {
        module = appModule;
        // The context provider wraps the module directly and is the one provider left without a
        // DoubleCheck.
        ContextModule contextModule = (ContextModule) (this.appContext = new ContextModule(appModule));
        Provider storageFactory = new StorageFactory(contextModule, 0);
        if (!(storageFactory instanceof DoubleCheck)) {
            storageFactory = new DoubleCheck<>(storageFactory);
        }
        storage = storageFactory;
        Provider<Context> context = this.appContext;
        Provider storageManagerFactory = new AssetPackCallback(context, storageFactory, 4);
        // Built from the context and the memoized storage provider, so both share one FileStorage.
        this.storageProvider = !(storageManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(storageManagerFactory) : storageManagerFactory;
        Provider trackerFactory = ProgressTrackerFactory.INSTANCE;
        if (!(trackerFactory instanceof DoubleCheck)) {
            trackerFactory = new DoubleCheck<>(trackerFactory);
        }
        this.progressTracker = trackerFactory;
        Provider<Context> context1 = this.appContext;
        Provider locatorFactory = new androidx.appcompat.widget.k_2(context1, trackerFactory, 5);
        this.packLocator = !(locatorFactory instanceof DoubleCheck) ? new DoubleCheck<>(locatorFactory) : locatorFactory;
        Provider<Context> context2 = this.appContext;
        Provider packageNameFactory = new DelegateProvider(context2, 1);
        this.appPackageName = !(packageNameFactory instanceof DoubleCheck) ? new DoubleCheck<>(packageNameFactory) : packageNameFactory;
        // Placeholder for the client. Providers below may depend on it before its real factory
        // exists, and its delegate is bound once further down, after the session manager is built.
        this.listenerRegistry = new DelegateFactory<>();
        Provider executorFactory = StaticFactory.EXECUTOR;
        if (!(executorFactory instanceof DoubleCheck)) {
            executorFactory = new DoubleCheck<>(executorFactory);
        }
        executor = executorFactory;
        Provider<com.google.android.play.core.assetpacks.c> storageManager = this.storageProvider;
        Provider<AssetPackClient> listeners = this.listenerRegistry;
        Provider<PackProgressTracker> tracker = this.progressTracker;
        // The state manager gets the client placeholder. This works because nothing calls get()
        // before the delegate is bound.
        Provider stateManagerFactory = new QuadFactory(storageManager, listeners, tracker, executorFactory);
        this.packStateManager = !(stateManagerFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateManagerFactory) : stateManagerFactory;
        // Second placeholder, for the pack listener registry. The coordinator gets it now, and the
        // registry factory is bound into it once packStateFactory exists.
        DelegateFactory packListenersDelegate = (DelegateFactory) (this.packListenerRegistry = new DelegateFactory<>());
        Provider<com.google.android.play.core.assetpacks.c> storageManager2 = this.storageProvider;
        Provider<AssetPackClient> listeners1 = this.listenerRegistry;
        Provider<PackProgressTracker> tracker1 = this.progressTracker;
        Provider coordinatorFactory = new CoordinatorFactory(storageManager2, listeners1, packListenersDelegate, tracker1);
        this.downloadCoordinator = !(coordinatorFactory instanceof DoubleCheck) ? new DoubleCheck<>(coordinatorFactory) : coordinatorFactory;
        Provider<com.google.android.play.core.assetpacks.c> storageManager3 = this.storageProvider;
        Provider metadataFactory = new DelegateProvider(storageManager3, 0);
        this.packMetadataProvider = !(metadataFactory instanceof DoubleCheck) ? new DoubleCheck<>(metadataFactory) : metadataFactory;
        Provider<com.google.android.play.core.assetpacks.c> storageManager4 = this.storageProvider;
        Provider locationFactory = new androidx.lifecycle.u_2(storageManager4, 5);
        packLocationProvider = !(locationFactory instanceof DoubleCheck) ? new DoubleCheck<>(locationFactory) : locationFactory;
        Provider<com.google.android.play.core.assetpacks.c> storageManager5 = this.storageProvider;
        Provider<AssetPackClient> listeners2 = this.listenerRegistry;
        Provider<com.google.android.play.core.assetpacks.i_2> stateManager = this.packStateManager;
        Provider<Executor> executor1 = executor;
        Provider<PackProgressTracker> tracker2 = this.progressTracker;
        Provider verifierFactory = new QuintFactory(storageManager5, listeners2, stateManager, executor1, tracker2);
        this.packVerifier = !(verifierFactory instanceof DoubleCheck) ? new DoubleCheck<>(verifierFactory) : verifierFactory;
        Provider configFactory = StaticFactory.CONFIG;
        if (!(configFactory instanceof DoubleCheck)) {
            configFactory = new DoubleCheck<>(configFactory);
        }
        this.assetPackConfig = configFactory;
        Provider<com.google.android.play.core.assetpacks.c> storageManager6 = this.storageProvider;
        Provider<AssetPackClient> listeners3 = this.listenerRegistry;
        Provider updateFactory = new TripleDependencyFactory(storageManager6, listeners3, configFactory, 0);
        packUpdateProvider = !(updateFactory instanceof DoubleCheck) ? new DoubleCheck<>(updateFactory) : updateFactory;
        Provider<AssetPackClient> listeners4 = this.listenerRegistry;
        Provider clientFactory = new SingleArgFactory(listeners4, 0);
        // Kept local because only the composite provider below uses it.
        Provider clientProvider = !(clientFactory instanceof DoubleCheck) ? new DoubleCheck<>(clientFactory) : clientFactory;
        Provider<com.google.android.play.core.assetpacks.i_2> stateManager1 = this.packStateManager;
        Provider<com.google.android.play.core.assetpacks.c> storageManager7 = this.storageProvider;
        CompositeFactory compositeFactory = new CompositeFactory(stateManager1, storageManager7, clientProvider, 0);
        // Casting to Object lets the DoubleCheck test compile against a concrete factory type. The
        // rule stays the same: wrap unless already wrapped.
        Provider compositeProvider = (Object) compositeFactory instanceof DoubleCheck ? compositeFactory : new DoubleCheck<>(compositeFactory);
        Provider<com.google.android.play.core.assetpacks.i_2> stateManager2 = this.packStateManager;
        Provider<AssetPackClient> listeners5 = this.listenerRegistry;
        Provider<com.google.android.play.core.assetpacks.g_2> coordinator = this.downloadCoordinator;
        Provider<com.google.android.play.core.assetpacks.p_2> metadata = this.packMetadataProvider;
        Provider<com.google.android.play.core.assetpacks.k_2> location = packLocationProvider;
        Provider<com.google.android.play.core.assetpacks.l_2> verifier = this.packVerifier;
        Provider<com.google.android.play.core.assetpacks.m_2> update = packUpdateProvider;
        // Variant 0 builds the state factory. The client goes into the slot that FactoryProvider
        // turns into a Lazy, so the client is not resolved here. The client's own chain reaches
        // back to this provider through the session manager and the listener registry.
        Provider stateFactory = new FactoryProvider(stateManager2, listeners5, coordinator, metadata, location, verifier, update, compositeProvider, 0);
        this.packStateFactory = !(stateFactory instanceof DoubleCheck) ? new DoubleCheck<>(stateFactory) : stateFactory;
        Provider statusFactory = StatusFactory.INSTANCE;
        this.statusProvider = !(statusFactory instanceof DoubleCheck) ? new DoubleCheck<>(statusFactory) : statusFactory;
        StaticFactory holderFactory = FactoryHolder.INSTANCE;
        // This provider goes only to the listener registry factory.
        Provider holderProvider = (Object) holderFactory instanceof DoubleCheck ? holderFactory : new DoubleCheck<>(holderFactory);
        Provider<com.google.android.play.core.assetpacks.b_2> packListeners = this.packListenerRegistry;
        Provider<Context> context3 = this.appContext;
        Provider<com.google.android.play.core.assetpacks.i_2> stateManager3 = this.packStateManager;
        Provider<com.google.android.play.core.assetpacks.h_2> stateFactoryProvider = this.packStateFactory;
        Provider<AssetPackClient> listeners6 = this.listenerRegistry;
        Provider<PackProgressTracker> tracker3 = this.progressTracker;
        Provider<StatusMonitor> status = this.statusProvider;
        Provider<AssetPackConfig> config = this.assetPackConfig;
        Provider<Executor> executor2 = executor;
        // The registry depends on the state factory, so the listener placeholder can only be bound
        // after packStateFactory is set.
        Provider registryFactory = new PackListenerRegistryFactory(context3, stateManager3, stateFactoryProvider, listeners6, tracker3, status, config, executor2, holderProvider);
        if (!(registryFactory instanceof DoubleCheck)) {
            registryFactory = new DoubleCheck<>(registryFactory);
        }
        DelegateFactory packListenersTarget = (DelegateFactory) packListeners;
        // Each placeholder may be bound exactly once; a second binding throws
        // IllegalStateException.
        if (packListenersTarget.delegate != null) {
            throw new IllegalStateException();
        }
        packListenersTarget.delegate = registryFactory;
        Provider<String> packageName = this.appPackageName;
        Provider<com.google.android.play.core.assetpacks.b_2> packListeners1 = this.packListenerRegistry;
        Provider<PackProgressTracker> tracker4 = this.progressTracker;
        Provider<Context> context4 = this.appContext;
        Provider<FileStorage> fileStorage = storage;
        Provider<Executor> executor3 = executor;
        Provider sessionFactory = new SessionManagerFactory(packageName, packListeners1, tracker4, context4, fileStorage, executor3);
        if (!(sessionFactory instanceof DoubleCheck)) {
            sessionFactory = new DoubleCheck<>(sessionFactory);
        }
        this.sessionManager = sessionFactory;
        Provider<AssetPackClient> listeners7 = this.listenerRegistry;
        Provider<Context> context5 = this.appContext;
        Provider<com.google.android.play.core.assetpacks.a_2> locator = this.packLocator;
        // Takes the memoized session provider directly; sessionManager holds the same instance.
        Provider clientImplFactory = new TripleDependencyFactory(context5, locator, sessionFactory, 1);
        if (!(clientImplFactory instanceof DoubleCheck)) {
            clientImplFactory = new DoubleCheck<>(clientImplFactory);
        }
        // Binding the client closes the cycle. From here on, the client placeholder resolves
        // through clientImplFactory.
        DelegateFactory listenersTarget = (DelegateFactory) listeners7;
        if (listenersTarget.delegate != null) {
            throw new IllegalStateException();
        }
        listenersTarget.delegate = clientImplFactory;
        Provider<Context> context6 = this.appContext;
        ServiceFactory serviceFactory = new ServiceFactory(context6, 1);
        Provider connectorProvider;
        if ((Object) serviceFactory instanceof DoubleCheck) {
            connectorProvider = serviceFactory;
        } else {
            connectorProvider = new DoubleCheck<>(serviceFactory);
        }
        serviceProvider = connectorProvider;
        Provider<com.google.android.play.core.assetpacks.c> storageManager8 = this.storageProvider;
        Provider<AssetPackClient> listeners8 = this.listenerRegistry;
        Provider<com.google.android.play.core.assetpacks.b_2> packListeners2 = this.packListenerRegistry;
        Provider<com.google.android.play.core.assetpacks.i_2> stateManager4 = this.packStateManager;
        Provider<PackProgressTracker> tracker5 = this.progressTracker;
        Provider<StatusMonitor> status1 = this.statusProvider;
        Provider<Executor> executor4 = executor;
        // Variant 1 builds PackScanState. The arguments fill FactoryProvider's slots by position,
        // not by their field names, and the client and the executor end up as Lazy.
        Provider scanStateFactory = new FactoryProvider(storageManager8, listeners8, packListeners2, connectorProvider, stateManager4, tracker5, status1, executor4, 1);
        if (!(scanStateFactory instanceof DoubleCheck)) {
            scanStateFactory = new DoubleCheck<>(scanStateFactory);
        }
        assetPackServiceProvider = scanStateFactory;
        Provider<Context> context7 = this.appContext;
        if ((Object) new ManagerFactory(scanStateFactory, context7) instanceof DoubleCheck) {}
    }
}

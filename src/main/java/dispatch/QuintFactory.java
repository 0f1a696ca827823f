/*
 * Builds a new l_2 on each get(), resolving storage, state manager, executor and tracker at once.
 * The client is wrapped in DoubleCheck.lazy, so building the verifier does not build the client.
 */
package dispatch;

import com.google.android.play.core.assetpacks.l_2;

import inject.DoubleCheck;
import inject.Provider;

/** Builds the pack verifier; the client is taken as Lazy. */
public final class QuintFactory implements Provider<l_2> {
    public final Provider storage, client, stateManager, executor, tracker;

    public QuintFactory(Provider storage, Provider client, Provider stateManager, Provider executor, Provider tracker) {
        this.storage = storage;
        this.client = client;
        this.stateManager = stateManager;
        this.executor = executor;
        this.tracker = tracker;
    }

    @Override
    public l_2 get() {
        return new l_2(storage.get(), DoubleCheck.lazy(client), stateManager.get(), executor.get(), tracker.get());
    }
}

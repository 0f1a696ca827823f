/*
 * Builds a new g_2 on each get(). Storage and tracker are resolved at once, while client and
 * packListeners are wrapped in DoubleCheck.lazy and resolved only when g_2 first uses them.
 */
package coordination;

import com.google.android.play.core.assetpacks.g_2;

import inject.DoubleCheck;
import inject.Provider;

/** Builds the download coordinator; the client and the listener registry are taken as Lazy. */
public final class CoordinatorFactory implements Provider<g_2> {
    public final Provider storage, client, packListeners, tracker;

    public CoordinatorFactory(Provider storage, Provider client, Provider packListeners, Provider tracker) {
        this.storage = storage;
        this.client = client;
        this.packListeners = packListeners;
        this.tracker = tracker;
    }

    @Override
    public g_2 get() {
        return new g_2(storage.get(), DoubleCheck.lazy(client), DoubleCheck.lazy(packListeners), tracker.get());
    }
}

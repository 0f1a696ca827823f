/*
 * Builds a new i_2 on each get(). Storage and tracker are resolved at each call, while the client
 * provider is wrapped in DoubleCheck.lazy so i_2 resolves it only on first use.
 */
package dispatch;

import app.assetpacks.PackProgressTracker;

import com.google.android.play.core.assetpacks.c;
import com.google.android.play.core.assetpacks.i_2;

import inject.DoubleCheck;
import inject.Provider;

/** Builds the pack state manager; the client is taken as Lazy. */
public final class QuadFactory implements Provider<i_2> {
    public final Provider<c> storage;
    public final Provider client;
    public final Provider<PackProgressTracker> tracker;
    public final Provider executor;

    public QuadFactory(Provider<c> storage, Provider client, Provider<PackProgressTracker> tracker, Provider executor) {
        this.storage = storage;
        this.client = client;
        this.tracker = tracker;
        this.executor = executor;
    }

    @Override
    public i_2 get() {
        return new i_2(storage.get(), DoubleCheck.lazy(client), tracker.get());
    }
}

/*
 * A shared provider that makes a new PackProgressTracker on every get(), so sharing one tracker
 * needs caching around this provider.
 */
package tracking;

import app.assetpacks.PackProgressTracker;

import inject.Provider;

public final class ProgressTrackerFactory implements Provider<PackProgressTracker> {
    public static final ProgressTrackerFactory INSTANCE = new ProgressTrackerFactory();

    @Override
    public PackProgressTracker get() {
        return new PackProgressTracker();
    }
}

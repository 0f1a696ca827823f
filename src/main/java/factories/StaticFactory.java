/*
 * A provider whose output is chosen by kind; EXECUTOR and CONFIG are the shared instances for
 * kinds 0 and 1.
 */
package factories;

import config.AssetPackConfig;
import inject.Provider;

import java.util.concurrent.Executors;

/** Kind 0 gives a new single-thread executor, any other kind the asset-pack config. */
public final class StaticFactory implements Provider<Object> {
    public static final StaticFactory EXECUTOR = new StaticFactory(0);
    public static final StaticFactory CONFIG = new StaticFactory(1);

    public final int kind;

    public StaticFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Neither branch caches: each EXECUTOR.get() makes a new single-thread executor, which the
        // caller must shut down.
        return kind == 0 ? Executors.newSingleThreadExecutor() : new AssetPackConfig();
    }
}

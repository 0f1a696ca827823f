/*
 * Holds what session handling needs: the package name, the pack listener registry, the progress
 * tracker, the context, the pack storage and an executor. All are final and given at construction,
 * so SessionManagerFactory must resolve every dependency up front when it builds an instance.
 */
package app.assetpacks;

import android.content.Context;

import java.util.concurrent.Executor;

public final class SessionManager {
    public final String packageName;
    public final com.google.android.play.core.assetpacks.b_2 packListeners;
    public final PackProgressTracker tracker;
    public final Context context;
    public final FileStorage storage;
    public final Executor executor;

    public SessionManager(String packageName, com.google.android.play.core.assetpacks.b_2 packListeners, PackProgressTracker tracker,
                          Context context, FileStorage storage, Executor executor) {
        this.packageName = packageName;
        this.packListeners = packListeners;
        this.tracker = tracker;
        this.context = context;
        this.storage = storage;
        this.executor = executor;
    }
}

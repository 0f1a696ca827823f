/*
 * Runs as one scan on whatever thread executes it. It reads the client from the state's Lazy, maps
 * each pack directory with readable info to the version from packStorage.m, and sends that map
 * through reportInstalledPacks. On the returned task it queues a follow-up callback and a failure
 * logger, both to run on the state's executor.
 */
package app.assetpacks;

import android.util.Log;

import app.ui.UiUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.ExecutorCallback;
import tasks.ExecutorListener;
import tasks.TaskImpl;
import tasks.FailureListener;

/** Collects the installed packs with their versions and reports them to the client. */
public final class PackScanTask implements Runnable {
    public final PackScanState state;

    public PackScanTask(PackScanState packScanState) {
        this.state = packScanState;
    }

    @Override
    public final void run() {
        PackScanState packScanState = this.state;
        AssetPackClient client = packScanState.listeners.get();
        com.google.android.play.core.assetpacks.c packStorage = packScanState.packManager;
        Objects.requireNonNull(packStorage);
        HashMap<String, Long> installedVersions = new HashMap<>();
        HashMap<String, PackInfo> packInfos = new HashMap<>();
        // If listing or reading throws IOException, the error is logged and the scan goes on, so
        // packs collected before the failure are still reported.
        try {
            for (File file : packStorage.p()) {
                PackInfo packInfo = packStorage.f(file.getName());
                if (packInfo != null) {
                    packInfos.put(file.getName(), packInfo);
                }
            }
        } catch (IOException e) {
            com.google.android.play.core.assetpacks.c.c.log(Log.ERROR,
                    "Could not process directory while scanning installed packs: %s", new Object[]{e});
        }
        // Versions are looked up only for names whose info was non-null, so a directory without
        // info is never reported.
        for (String module : packInfos.keySet()) {
            installedVersions.put(module, Long.valueOf(packStorage.m(module)));
        }
        TaskImpl task = client.reportInstalledPacks(installedVersions);
        Executor executor = packScanState.executor.get();
        androidx.lifecycle.u_2 callback = new androidx.lifecycle.u_2(packStorage, 6);
        // Each listener is queued with the executor it should run on, and flush is called after
        // each add.
        task.listenerQueue.add(new ExecutorCallback<>(executor, callback));
        task.flush();
        Executor executor1 = packScanState.executor.get();
        FailureListener listener = UiUtils.syncFailureLogger;
        task.listenerQueue.add(new ExecutorListener<>(executor1, listener));
        task.flush();
    }
}

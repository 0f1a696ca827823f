/*
 * Robolectric tests of the asset-pack dependency graph and its pack-state handling.
 * AssetPackComponent is built over an AppModule of the test application. Each test takes providers
 * from it and checks four things: scoped providers return one shared object, a scan of the storage
 * root reports the installed packs, completing a pack cleans up after it, and session update
 * bundles create, change and end sessions.
 */
package app.assetpacks;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.registry.AssetPackCallback;

import com.google.android.play.core.assetpacks.c;
import com.google.android.play.core.assetpacks.i_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AssetPackComponentTest {
    private final AssetPackComponent component = new AssetPackComponent(new AppModule(RuntimeEnvironment.getApplication()));

    @Test
    public void graphResolvesEachProviderOnce() {
        PackScanState scan = component.packScanState.get();
        // A scoped provider must return the same object on every get(), and the objects that
        // depend on it must hold that same instance.
        assertSame(scan, component.packScanState.get());
        assertNotNull(component.packStateFactory.get());
        AssetPackClient client = component.assetPackClient.get();
        // The client must be the one reachable both from the component and through the scan
        // state's listener provider.
        assertSame(client, scan.listeners.get());
        assertSame(component.sessionManager.get(), client.sessions);
        assertSame(component.packListenerRegistry.get(), scan.packListeners);
        assertSame(component.packStateManager.get(), scan.stateManager);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), component.appPackageName.get());
        // The storage manager is AssetPackCallback kind 4 over the shared file storage.
        c storage = component.storageProvider.get();
        // The storage manager must hold the component's own storage object.
        assertSame(component.storage.get(), storage.storage);
        assertTrue(new AssetPackCallback(component.appContext, component.storage, 4).get() instanceof c);
    }

    @Test
    public void scanReportsInstalledPacksThenRunsTheCallbacks() throws Exception {
        File root = component.storage.get().root;
        // alpha has one version folder, beta has two, not-a-pack has a hyphen in its name and
        // empty has no version folder, so the scan must report only alpha=3 and beta=7, with beta
        // at 7 rather than 1.
        for (String folder : new String[]{"alpha/3", "beta/1", "beta/7", "not-a-pack/2", "empty"}) {
            new File(root, folder).mkdirs();
        }
        PackScanState scan = component.packScanState.get();
        new PackScanTask(scan).run();
        ((ExecutorService) scan.executor.get()).submit(() -> { }).get();
        assertEquals(List.of("installed {alpha=3, beta=7}"), scan.listeners.get().sent);
        // The log must record the successful sync and no sync failure.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Installed packs synced: {alpha=3, beta=7}")));
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Could not sync")));
    }

    @Test
    public void completionMarksThePackAndDeletesItsDownload() {
        i_2 manager = component.packStateManager.get();
        // A session under key 9 holding pack alpha is stored first, so the completion has a record
        // to update.
        manager.e.put(9, new ExtractionSession(9, 1, new PackState("alpha", 2, 3, 10, new ArrayList<>())));
        // The download folder for alpha with the numbers 2 and 10 must exist before completion, so
        // that its removal can be observed.
        File download = manager.a.q("alpha", 2, 10);
        download.mkdirs();
        manager.a(new PackCompletionTask(manager, "alpha", 2, 10));
        // Completion must set the stored pack's status to 4 and delete the download folder.
        assertEquals(4, manager.c(9).pack.status);
        assertFalse(download.exists());
        // A pack with no record is reported in the log, and completing it does not throw.
        manager.a(new PackCompletionTask(manager, "gamma", 1, 1));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Could not find pack gamma while trying to complete it")));
    }

    /**
     * Builds a session update for pack alpha, version 2, with one slice s1 whose chunk intents are
     * the given ones, null entries included. Per-pack keys end in ":alpha" and per-slice keys in
     * ":alpha:s1", so a reader looks values up by pack name and then by slice id.
     */
    private static Bundle update(int session, int status, Intent... intents) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", session);
        bundle.putStringArrayList("pack_names", new ArrayList<>(List.of("alpha")));
        bundle.putLong("pack_version:alpha", 2);
        bundle.putInt("status:alpha", status);
        bundle.putStringArrayList("slice_ids:alpha", new ArrayList<>(List.of("s1")));
        bundle.putParcelableArrayList("chunk_intents:alpha:s1", new ArrayList<>(Arrays.asList(intents)));
        bundle.putInt("compression_format:alpha:s1", 1);
        return bundle;
    }

    private static Object apply(i_2 manager, Bundle bundle) {
        // Applies an update through AssetPackCallback kind 1 and returns what its get() gives,
        // which is TRUE or FALSE in these tests.
        return new AssetPackCallback(manager, bundle, 1).get();
    }

    @Test
    public void sessionUpdatesBuildMarkAndEndSessions() {
        i_2 manager = component.packStateManager.get();
        // The first update creates session 5 with status 2 and returns TRUE; its two chunks come
        // from a plain intent and a null.
        assertEquals(Boolean.TRUE, apply(manager, update(5, 2, new Intent(), null)));
        PackState pack = manager.c(5).pack;
        assertEquals(1, pack.slices.get(0).compressionFormat);
        List<ChunkState> chunks = pack.slices.get(0).chunks;
        // After the first update, only the chunk that had an intent counts as received.
        assertTrue(chunks.get(0).received);
        assertFalse(chunks.get(1).received);

        // A later update with a data intent at index 1 must mark the second chunk as received and
        // move the status to 3.
        apply(manager, update(5, 3, null, new Intent().setData(Uri.parse("file:///c1"))));
        assertTrue(chunks.get(1).received);
        assertEquals(3, pack.status);
        // Stepping back from transferring is stale: nothing changes, nothing is sent.
        apply(manager, update(5, 2));
        assertEquals(3, pack.status);

        // alpha's progress is set to 0.5 first, so the reset caused by the status 5 update can be
        // seen.
        component.progressTracker.get().progressByPack.put("alpha", 0.5);
        apply(manager, update(5, 5));
        // The status 5 update must remove session 5 and set alpha's progress to 0.0.
        assertNull(manager.c(5));
        assertEquals(0.0, component.progressTracker.get().progressByPack.get("alpha"), 0);

        // Session id 0 is refused with FALSE and nothing is stored, so no sessions remain.
        assertEquals(Boolean.FALSE, apply(manager, update(0, 2)));
        assertTrue(manager.e.isEmpty());
    }

    @Test
    public void staleUpdatesOfFinalSessionsRepeatTheClientCall() {
        i_2 manager = component.packStateManager.get();
        // Each of the statuses 4, 5 and 6 gets a session whose id equals the status, and the stale
        // update to 2 that follows must leave that status unchanged.
        for (int status = 4; status <= 6; status++) {
            apply(manager, update(status, status));
            apply(manager, update(status, 2));
            assertEquals(status, manager.c(status).pack.status);
        }
        // Across the three rounds, the client must receive exactly one call per status, in order:
        // completed for 4, failed for 5 and cancel for 6.
        assertEquals(List.of("completed 4 alpha", "failed 5", "cancel [alpha]"), component.assetPackClient.get().sent);
    }
}

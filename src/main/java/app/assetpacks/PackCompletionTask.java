/*
 * Completes one pack by name. It looks the pack up through the manager, and if a record exists
 * that is not in a terminal state, it passes the file storage.q gives for name, version and size
 * to c.j when that file exists. It then sets the record's status to 4.
 */
package app.assetpacks;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import operations.PackLookup;

public final class PackCompletionTask implements PackOperation {
    public final com.google.android.play.core.assetpacks.i_2 packManager;
    public final String packName;
    public final int packVersion;
    public final long packSize;

    public PackCompletionTask(com.google.android.play.core.assetpacks.i_2 packManager, String packName, int packVersion, long packSize) {
        this.packManager = packManager;
        this.packName = packName;
        this.packVersion = packVersion;
        this.packSize = packSize;
    }

    @Override
    public final Object execute() {
        com.google.android.play.core.assetpacks.i_2 manager = this.packManager;
        String name = this.packName;
        int version = this.packVersion;
        long size = this.packSize;
        Objects.requireNonNull(manager);
        List list = Arrays.asList(new String[]{name});
        // The lookup gets a one-element list and the result map is read by the same name, so a
        // name missing from the map gives null and takes the logging branch.
        ExtractionSession record = (ExtractionSession) ((Map) manager.a(new PackLookup(manager, list))).get(name);
        // A missing or already final record is logged, and nothing else changes.
        if (record == null || PackStatus.isTerminal(record.pack.status)) {
            com.google.android.play.core.assetpacks.i_2.g.log(Log.ERROR,
                    String.format("Could not find pack %s while trying to complete it", name), new Object[0]);
            return null;
        }
        com.google.android.play.core.assetpacks.c storage = manager.a;
        // The file is passed to c.j only when it exists, so a pack without that file still gets
        // its status changed.
        if (storage.q(name, version, size).exists()) {
            com.google.android.play.core.assetpacks.c.j(storage.q(name, version, size));
        }
        // The status is changed in place on the looked-up record, after the file step.
        record.pack.status = 4;
        return null;
    }
}

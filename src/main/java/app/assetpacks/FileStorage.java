/*
 * Wraps the root folder that StorageFactory places under the app's files folder.
 */
package app.assetpacks;

import java.io.File;

/** The folder that holds the installed asset packs. */
public final class FileStorage {
    public final File root;

    public FileStorage(File root) {
        this.root = root;
    }
}

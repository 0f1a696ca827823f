/*
 * Each get() makes a new FileStorage over the same path; the kind value does not change the
 * result.
 */
package app.assetpacks;

import java.io.File;

import inject.Provider;

/** Gives the file storage under the app's files folder. */
public final class StorageFactory implements Provider<FileStorage> {
    public final ContextModule context;
    public final int kind;

    public StorageFactory(ContextModule context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public FileStorage get() {
        // Only the File object is built here, and no folder is created on disk; the path is the
        // same on every call.
        return new FileStorage(new File(context.get().getFilesDir(), "assetpacks"));
    }
}

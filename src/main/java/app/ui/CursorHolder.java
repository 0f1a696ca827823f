/*
 * Mutable holder for a Cursor that starts as null; the StorageHandle constructor is given a handle
 * that it never reads.
 */
package app.ui;

import android.database.Cursor;

import storage.StorageHandle;

public final class CursorHolder {
    public Cursor cursor = null;

    public CursorHolder() {
    }

    public CursorHolder(StorageHandle handle) {
    }
}

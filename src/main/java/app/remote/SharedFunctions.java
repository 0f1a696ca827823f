/*
 * Holds cursor functions shared with EventStore.withCursor, which closes the cursor after the
 * function runs.
 */
package app.remote;

import android.database.Cursor;

import app.persistence.EventStore;

public final class SharedFunctions {
    /** True when the cursor has at least one row. */
    public static final EventStore.Function HAS_ROWS = cursor -> ((Cursor) cursor).moveToFirst();
}

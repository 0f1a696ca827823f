/*
 * Defines the SQLite schema and lookups for stored events. onCreate makes a transport_contexts
 * table with one row per unique backend name, and an events table whose rows point at a context
 * id. getContextId finds a context's row by its backend name. withCursor runs a function on a
 * query result and closes the cursor afterwards.
 */
package app.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.transport.EventContext;

/** The SQLite store of events, each kept under the id of its transport context. */
public class EventStore extends SQLiteOpenHelper {

    public EventStore(Context context, String name) {
        // Uses schema version 1 and the default cursor factory; the database file is opened on the
        // first getWritableDatabase call.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL UNIQUE)");
        // context_id must match a transport_contexts _id, but SQLite enforces the REFERENCES
        // clause only when foreign keys are turned on.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL"
                + " REFERENCES transport_contexts(_id), payload_encoding TEXT, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** The context's row id, or null when the context is not stored. */
    public Long getContextId(SQLiteDatabase db, EventContext context) {
        return (Long) withCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?",
                new String[]{context.backendName}), c -> ((Cursor) c).moveToFirst() ? ((Cursor) c).getLong(0) : null);
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            // The cursor is closed even when the function throws, so a failing function cannot
            // leak it.
            cursor.close();
        }
    }

    public interface Function {
        Object apply(Object input);
    }
}

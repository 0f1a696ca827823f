/*
 * Collects from manager.e the sessions whose pack name is in names, keyed by that name.
 */
package operations;

import app.assetpacks.ExtractionSession;
import app.assetpacks.PackOperation;

import com.google.android.play.core.assetpacks.i_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Gives the stored sessions of the named packs, by pack name. */
public final class PackLookup implements PackOperation {
    public final i_2 manager;
    public final List<String> names;

    public PackLookup(i_2 manager, List<String> names) {
        this.manager = manager;
        this.names = names;
    }

    @Override
    public Object execute() {
        Map<String, ExtractionSession> found = new HashMap<>();
        for (ExtractionSession session : manager.e.values()) {
            // A name that no session carries is absent from the map; when two sessions share a
            // name, the one visited later replaces the earlier one, and the visiting order is that
            // of the map's values.
            if (names.contains(session.pack.name)) {
                found.put(session.pack.name, session);
            }
        }
        return found;
    }
}

/*
 * Keeps one progress value per pack name in a map; resetProgress writes zero for a pack while
 * holding the tracker's lock.
 */
package app.assetpacks;

import java.util.HashMap;
import java.util.Map;

public final class PackProgressTracker {
    public final Map<String, Double> progressByPack = new HashMap<>();

    public final void resetProgress(String str) {
        synchronized (this) {
            progressByPack.put(str, Double.valueOf(0.0d));
        }
    }
}

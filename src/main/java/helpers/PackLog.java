/*
 * Writes messages to the Android log under a fixed tag; the shared logger uses one tag for all
 * asset-pack messages.
 */
package helpers;

import android.util.Log;

/** Logger of the asset-pack code, writing to android.util.Log under one tag. */
public final class PackLog {
    public static final PackLog logger = new PackLog("AssetPacks");

    public final String tag;

    public PackLog(String tag) {
        this.tag = tag;
    }

    /** Level is an android.util.Log priority; the message is format applied to args, or format as given without args. */
    public void log(int level, String format, Object[] args) {
        // With no args the format is printed unchanged, so a lone percent sign cannot make
        // String.format throw; args itself must not be null.
        Log.println(level, tag, args.length == 0 ? format : String.format(format, args));
    }
}

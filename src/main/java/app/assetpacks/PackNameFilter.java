/*
 * Accepts a file name only if the whole name matches the pattern in o_2.a; the directory argument
 * is ignored.
 */
package app.assetpacks;

import java.io.File;
import java.io.FilenameFilter;

public final class PackNameFilter implements FilenameFilter {
    public static final FilenameFilter INSTANCE = new PackNameFilter();

    @Override
    public final boolean accept(File file, String str) {
        return com.google.android.play.core.assetpacks.o_2.a.matcher(str).matches();
    }
}

/*
 * Holds the application context that the asset-pack providers read, and gives any context's
 * package name.
 */
package app.assetpacks;

import android.content.Context;

/** The application context that the asset-pack graph is built from. */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }
}

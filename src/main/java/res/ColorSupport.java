/*
 * Resolves a colour resource against the context's own theme.
 */
package res;

import android.content.Context;

public final class ColorSupport {
    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId, context.getTheme());
    }
}

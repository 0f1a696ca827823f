/*
 * Installs an InsetsHandler on a view, replacing any insets listener the view already had.
 */
package viewcompat;

import android.view.View;

import insets.InsetsHandler;

public final class ViewSupport {
    public static final class Impl {
        public static void setInsetsListener(View view, InsetsHandler handler) {
            view.setOnApplyWindowInsetsListener(handler);
        }
    }
}

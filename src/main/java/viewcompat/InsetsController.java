/*
 * Wraps the WindowInsetsController that the window supplies.
 */
package viewcompat;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** The window's system-bar controller; the view is the one the window shows. */
public final class InsetsController {
    public final WindowInsetsController impl;

    public InsetsController(Window window, View view) {
        // Window.getInsetsController exists only from API level 30, so building this on older
        // versions fails.
        impl = window.getInsetsController();
    }
}

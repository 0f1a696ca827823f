/*
 * A shared listener that hands window insets back to the view's own inset handling.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

/** Lets the view apply the window insets it is given, as a full-screen decor view needs. */
public final class InsetsHandler implements View.OnApplyWindowInsetsListener {
    public static final InsetsHandler instance = new InsetsHandler();

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Calling the view's own onApplyWindowInsets keeps its default handling while a listener
        // is installed, and the insets it returns are what the framework continues with.
        return view.onApplyWindowInsets(insets);
    }
}

package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

import insets.InsetsHandler;

public final class ViewSupport {
    public static final WeakHashMap<View, PropertyAnimator> animators = new WeakHashMap<>();

    public static final class Impl {
        public static void setInsetsListener(View view, InsetsHandler handler) {
            view.setOnApplyWindowInsetsListener(handler);
        }
    }
}

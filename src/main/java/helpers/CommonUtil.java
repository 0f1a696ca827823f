/*
 * Two static helpers: one reads a colour from the context's theme, and the other wraps a throwable
 * into a Kotlin failure result.
 */
package helpers;

import android.content.Context;
import android.content.res.TypedArray;

import kotlin.ResultKt;

public final class CommonUtil {
    /** The theme's colorPrimary, or its colorAccent when no primary colour is set. */
    public static int getThemeColor(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary, android.R.attr.colorAccent});
        try {
            // Index 0 is colorPrimary and index 1 is colorAccent, in the order of the array above;
            // when neither is set, the result is 0.
            return a.hasValue(0) ? a.getColor(0, 0) : a.getColor(1, 0);
        } finally {
            // Recycled in finally, so the TypedArray is released even when reading a colour
            // throws.
            a.recycle();
        }
    }

    /** A failure result for a continuation's resume. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

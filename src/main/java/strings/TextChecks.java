/*
 * Checks whether a text holds only white-space characters.
 */
package strings;

public final class TextChecks {
    /** True when every character is white space, and for an empty text. */
    public static boolean isBlank(CharSequence text) {
        // A null text throws NullPointerException at length().
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

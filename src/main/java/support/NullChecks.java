/*
 * Four public checks share one private throw and differ only in the message they build.
 */
package support;

/** Each check throws NullPointerException naming the value when it is null. */
public final class NullChecks {
    public static void checkArgument(Object value, String name) {
        // checkArgument and checkParameter build the same message: a null named "ctx" gives
        // "Parameter specified as non-null is null: ctx".
        check(value, "Parameter specified as non-null is null: " + name);
    }

    public static void checkParameter(Object value, String name) {
        check(value, "Parameter specified as non-null is null: " + name);
    }

    public static void checkValue(Object value, String name) {
        // A null named "view" gives "view must not be null"; the message string is built even when
        // the value is not null.
        check(value, name + " must not be null");
    }

    public static void checkExpression(Object value, String name) {
        check(value, name + " must not be null");
    }

    private static void check(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}

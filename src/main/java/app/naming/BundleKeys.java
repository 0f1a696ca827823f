/*
 * Example: packKey("k", "p") gives "k:p", and sliceKey("k", "p", "s") gives "k:p:s"; colons inside
 * the parts are not escaped.
 */
package app.naming;

/** Keys of the session bundle: "key:pack" and "key:pack:slice". */
public final class BundleKeys {
    public static String packKey(String key, String pack) {
        return key + ":" + pack;
    }

    public static String sliceKey(String key, String pack, String slice) {
        return packKey(key, pack) + ":" + slice;
    }
}

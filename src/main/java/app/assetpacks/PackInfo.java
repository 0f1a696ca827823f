/*
 * An immutable pair of a pack name and a version number, both set once at construction.
 */
package app.assetpacks;

/** An installed pack and its newest version. */
public final class PackInfo {
    public final String name;
    public final long version;

    public PackInfo(String name, long version) {
        this.name = name;
        this.version = version;
    }
}

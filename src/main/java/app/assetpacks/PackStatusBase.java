/*
 * An abstract base holding a numeric id and a name that subclasses fix at construction.
 */
package app.assetpacks;

public abstract class PackStatusBase {
    public final int id;
    public final String name;

    public PackStatusBase(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

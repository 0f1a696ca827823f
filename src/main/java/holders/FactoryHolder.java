/*
 * Holds one shared StaticFactory built with 0, created when the class loads.
 */
package holders;

import factories.StaticFactory;

/** The background executor of the pack listener registry. */
public final class FactoryHolder {
    public static final StaticFactory INSTANCE = new StaticFactory(0);
}

/*
 * Holds two untyped providers, named scanState and context, without calling either.
 */
package manager;

import inject.Provider;

public final class ManagerFactory {
    public final Provider scanState;
    public final Provider context;

    public ManagerFactory(Provider scanState, Provider context) {
        this.scanState = scanState;
        this.context = context;
    }
}

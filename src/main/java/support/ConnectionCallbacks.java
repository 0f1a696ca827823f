/*
 * Declares an empty marker interface that ConnectionClient implements and ConnectionHolder stores.
 */
package support;

public interface ConnectionCallbacks {
}

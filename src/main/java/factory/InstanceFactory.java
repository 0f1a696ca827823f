/*
 * Declares a single-method factory whose create() returns a plain Object, leaving callers to cast
 * it.
 */
package factory;

public interface InstanceFactory {
    Object create();
}

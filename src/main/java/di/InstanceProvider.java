/*
 * A generic supplier interface whose get gives an instance of T.
 */
package di;

public interface InstanceProvider<T> {
    T get();
}

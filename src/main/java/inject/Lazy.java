/*
 * Declares the interface that DoubleCheck implements and that lazy() returns.
 */
package inject;

/** A value computed on the first get() and kept after. */
public interface Lazy<T> {
    T get();
}

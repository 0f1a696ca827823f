/*
 * A generic interface over type T that declares no methods.
 */
package app.load;

public interface ResultEncoder<T> {
}

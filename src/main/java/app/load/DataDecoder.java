/*
 * A generic interface over types T and R that declares no methods.
 */
package app.load;

public interface DataDecoder<T, R> {
}

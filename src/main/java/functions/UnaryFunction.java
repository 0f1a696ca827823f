/*
 * Declares a one-argument function over Object, so callers cast both the argument and the result.
 */
package functions;

public interface UnaryFunction {
    Object call(Object arg);
}

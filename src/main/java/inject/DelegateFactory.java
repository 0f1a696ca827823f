/*
 * Forwards get() to a provider that is assigned after construction.
 */
package inject;

/** A placeholder provider, bound to its delegate once the delegate can be built. */
public final class DelegateFactory<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        // delegate must be assigned before the first get(), or this throws NullPointerException.
        return delegate.get();
    }
}

/*
 * Wraps a Provider so its value is built once and then reused; lazy() wraps a provider only when
 * it is not already Lazy.
 */
package inject;

/** Memoizes a provider: its get() runs once, under this object's lock, on first use. */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    public static final Object UNINITIALIZED = new Object();

    private Provider<T> provider;
    /**
     * UNINITIALIZED marks that no value exists yet, so a provider that returns null still counts
     * as built; volatile lets the unlocked first read see a value published under the lock.
     */
    private volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have built the value while
                // this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // Dropping the provider after its single use lets it be collected; if
                    // provider.get() throws, instance stays UNINITIALIZED and the next call tries
                    // again.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(Provider<T> provider) {
        // A provider that is already Lazy is returned as it is, so it is never wrapped twice.
        return provider instanceof Lazy ? (Lazy<T>) provider : new DoubleCheck<>(provider);
    }
}

/*
 * A cache key whose identity is the wrapped value, so two signatures over equal values match the
 * same cache entry.
 */
package app.signature;

/** A cache signature that is equal to another, and hashed, by the value it holds. */
public final class ValueSignature {
	public final Object value;

	public ValueSignature(Object value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object other) {
		// value must be non-null, because equals and hashCode both call methods on it.
		return other instanceof ValueSignature && value.equals(((ValueSignature) other).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
}

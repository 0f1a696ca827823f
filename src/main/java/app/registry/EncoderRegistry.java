/*
 * Looks up the first registered encoder whose data class is the requested class or a supertype of
 * it, so registration order decides ties, and returns null when nothing matches.
 */
package app.registry;

import app.load.ResultEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <Z> ResultEncoder<Z> getEncoder(Class<Z> dataClass) {
    	synchronized (this) {
			// Scanned under the registry's lock. For example, entries for Object and then Bitmap
			// return the Object encoder when Bitmap is requested.
			for (int i = 0, size = encoders.size(); i < size; i++) {
				EncoderEntry<?> entry = encoders.get(i);
				if (entry.dataClass.isAssignableFrom(dataClass))
					return (ResultEncoder<Z>) entry.encoder;
			}
    	}

        return null;
    }

    public static final class EncoderEntry<T> {
    	public final Class<T> dataClass;
    	public final ResultEncoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, ResultEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}

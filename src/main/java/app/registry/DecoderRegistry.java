/*
 * Groups decoder entries into named buckets and records the order in which buckets are first seen
 * in keyOrder. getOrCreateEntries registers a bucket on first use and returns its live list for
 * the caller to fill. getResourceClasses walks the buckets in that order and collects each
 * distinct resource class an entry can produce from the given data class. Both methods hold the
 * registry's lock while they touch keyOrder and the map.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {
	public final List<String> keyOrder = new ArrayList<>();
	public final Map<String, List<DecoderEntry<?, ?>>> entries = new HashMap<>();

	public <T, R> List<Class<R>> getResourceClasses(Class<T> dataClass,
											 Class<R> resourceClass) {
		List<Class<R>> result = new ArrayList<>();
		synchronized (this) {
			for (String bucket : keyOrder) {
				List<DecoderEntry<?, ?>> decoderEntries = entries.get(bucket);
				if (decoderEntries == null)
					continue;
				// Results follow bucket order and then entry order, and duplicates are skipped;
				// for example, two matching entries that both yield Bitmap contribute one Bitmap.
				for (DecoderEntry<?, ?> entry : decoderEntries)
					if (entry.handles(dataClass, resourceClass)
							&& !result.contains(entry.resourceClass))
						result.add((Class<R>) entry.resourceClass);
			}
		}
		return result;
	}

	public final List<DecoderEntry<?, ?>> getOrCreateEntries(String bucket) {
		List<DecoderEntry<?, ?>> result;
		synchronized (this) {
			if (!keyOrder.contains(bucket))
				keyOrder.add(bucket);
			result = entries.get(bucket);
			if (result == null) {
				result = new ArrayList<>();
				entries.put(bucket, result);
			}
		}
		return result;
	}

	public static class DecoderEntry<T, R> {
		public final app.load.DataDecoder<T, R> decoder;
		public final Class<T> dataClass;
		public final Class<R> resourceClass;

		public DecoderEntry(Class<T> dataClass, Class<R> resourceClass,
					 app.load.DataDecoder<T, R> decoder) {
			this.dataClass = dataClass;
			this.resourceClass = resourceClass;
			this.decoder = decoder;
		}

		/**
		 * Matches when the entry accepts the requested data class or a supertype of it, and
		 * produces the requested resource class or a subtype of it.
		 */
		public boolean handles(Class<?> otherDataClass, Class<?> otherResourceClass) {
			return dataClass.isAssignableFrom(otherDataClass)
					&& otherResourceClass.isAssignableFrom(resourceClass);
		}
	}
}

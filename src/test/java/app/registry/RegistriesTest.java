/*
 * Fills three registries through their public collections and then queries them: decoder entries
 * grouped in named buckets, encoder entries searched in list order by supertype, and a job cache
 * keyed by ClassKey.
 */
package app.registry;

import static org.junit.Assert.*;

import com.bumptech.glide.load.engine.LoadPath;

import app.keys.ClassKey;
import app.load.ResultEncoder;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;

public class RegistriesTest {
	@Test
	public void decoderRegistryListsResourceClassesInBucketOrder() {
		DecoderRegistry registry = new DecoderRegistry();
		registry.getOrCreateEntries("b").add(new DecoderRegistry.DecoderEntry<>(Object.class, Integer.class, null));
		registry.getOrCreateEntries("a").add(new DecoderRegistry.DecoderEntry<>(InputStream.class, String.class, null));
		registry.getOrCreateEntries("a").add(new DecoderRegistry.DecoderEntry<>(Object.class, Integer.class, null));
		registry.getOrCreateEntries("a").add(new DecoderRegistry.DecoderEntry<>(String.class, Long.class, null));
		// Buckets are read in the order they were created, so b comes before a. Bucket b gives
		// Integer; bucket a gives String, skips its repeated Integer, and skips Long because a
		// String data class cannot take an InputStream.
		assertEquals(List.of(Integer.class, String.class), registry.getResourceClasses(InputStream.class, Object.class));
		// Long is a Number but stays out because its entry's data class is String, and String does
		// not accept InputStream.
		assertEquals(List.of(Integer.class), registry.getResourceClasses(InputStream.class, Number.class));
	}

	@Test
	public void encoderRegistryGivesTheFirstSupertypeEntry() {
		EncoderRegistry registry = new EncoderRegistry();
		ResultEncoder<Number> numbers = new ResultEncoder<Number>() {};
		ResultEncoder<Object> objects = new ResultEncoder<Object>() {};
		registry.encoders.add(new EncoderRegistry.EncoderEntry<>(Number.class, numbers));
		registry.encoders.add(new EncoderRegistry.EncoderEntry<>(Object.class, objects));
		// Integer matches the Number entry first, so the later Object entry is never reached.
		assertSame(numbers, registry.getEncoder(Integer.class));
		assertSame(objects, registry.getEncoder(String.class));
		registry.encoders.remove(1);
		// Once the Object entry is removed nothing matches String, and the lookup gives null
		// rather than throwing.
		assertNull(registry.getEncoder(String.class));
	}

	@Test
	public void engineJobCacheHoldsPathsByClassKey() {
		LoadPath<?, ?, ?> empty = EngineJobCache.EMPTY_JOB;
		assertSame(Object.class, empty.getDataClass());
		assertTrue(empty.toString().contains("Object"));
		EngineJobCache cache = new EngineJobCache();
		ClassKey key = new ClassKey();
		cache.jobs.put(key, empty);
		assertSame(empty, cache.jobs.get(key));
	}
}

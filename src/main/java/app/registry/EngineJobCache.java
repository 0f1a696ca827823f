/*
 * Holds load paths keyed by ClassKey in a CompactMap, an atomic slot holding a ClassKey, and
 * EMPTY_JOB, a fixed load path shared by all instances.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import app.keys.ClassKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.collection.CompactMap;
import app.common.PassThroughTranscoder;

@SuppressWarnings("rawtypes")
public class EngineJobCache {
	public final CompactMap<ClassKey, LoadPath<?, ?, ?>> jobs = new CompactMap<>();
	public final AtomicReference<ClassKey> currentKey = new AtomicReference<>();

	// Placeholder path built only from Object classes, with no decoders
	public static final LoadPath<?, ?, ?> EMPTY_JOB;

	static {
		// Every class slot is Object, the decoder list is empty and the final argument is null,
		// and EMPTY_JOB wraps this single decode path with Object classes and a null final
		// argument.
		DecodePath decodePath = new DecodePath<>(Object.class, Object.class,
				Object.class,
				Collections.emptyList(),
				new PassThroughTranscoder(), null);
		List decodePaths = Collections.singletonList(decodePath);
		EMPTY_JOB = new LoadPath<>(Object.class, Object.class, Object.class, decodePaths, null);
	}

}

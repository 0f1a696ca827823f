/*
 * A Glide transcoder from a type to itself that returns the same resource object, plus a helper
 * that opens a file path as a stream.
 */
package app.common;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** Gives the resource back unchanged. */
public class PassThroughTranscoder<Z> implements ResourceTranscoder<Z, Z> {
	@Override
	public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
		return toTranscode;
	}

	public static InputStream openStream(String path) throws FileNotFoundException {
		// Throws FileNotFoundException when the path can't be opened; the caller owns the stream
		// and must close it.
		return new FileInputStream(path);
	}
}

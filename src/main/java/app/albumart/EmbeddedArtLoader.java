/*
 * Lets the loading pipeline fetch embedded art for a FilePathKey. handles accepts any key with a
 * non-null path. buildLoadData pairs a ValueSignature built from that path with an
 * EmbeddedArtFetcher. The nested Factory holds no state, so teardown has nothing to release.
 */
package app.albumart;

import app.signature.ValueSignature;

import app.load.LoadOptions;

import java.io.InputStream;

import app.loaders.CompositeLoaderFactory;
import app.loaders.DataLoader;
import app.loaders.LoaderFactory;

public class EmbeddedArtLoader implements DataLoader {

	@Override
	public LoadResult<InputStream> buildLoadData(Object model, int width, int height, LoadOptions options) {
		return new LoadResult<>(new ValueSignature(((FilePathKey) model).path), new EmbeddedArtFetcher((FilePathKey) model));
	}

	@Override
	public boolean handles(Object model) {
		return ((FilePathKey) model).path != null;
	}

	public static class Factory implements LoaderFactory<FilePathKey, InputStream> {

		@Override
		public DataLoader<FilePathKey, InputStream> build(CompositeLoaderFactory multiFactory) {
			return new EmbeddedArtLoader();
		}

		@Override
		public void teardown() {

		}
	}
}

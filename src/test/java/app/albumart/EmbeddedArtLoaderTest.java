/*
 * Robolectric tests of EmbeddedArtLoader and EmbeddedArtFetcher. A file-path key loads as an
 * InputStream, which falls back to the file's own bytes when there is no embedded picture, and a
 * missing file fails the load. Callback records whichever of the two outcomes the fetcher reports.
 */
package app.albumart;

import static org.junit.Assert.*;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import app.loaders.DataLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmbeddedArtLoaderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static class Callback implements DataFetcher.DataCallback<InputStream> {
		InputStream data;
		Exception failure;

		public void onDataReady(InputStream data) {
			this.data = data;
		}

		public void onLoadFailed(Exception e) {
			failure = e;
		}
	}

	@Test
	public void loadsTheFileWhenItHasNoEmbeddedPicture() throws Exception {
		File song = tmp.newFile("song.mp3");
		// Four bytes that form no valid audio file, so there is no embedded picture and the
		// fetcher must stream the file itself.
		Files.write(song.toPath(), new byte[]{1, 2, 3, 4});
		DataLoader<FilePathKey, InputStream> loader = new EmbeddedArtLoader.Factory().build(null);
		FilePathKey key = new FilePathKey(song.getPath());
		assertTrue(loader.handles(key));
		// A key whose path is null must not be handled.
		assertFalse(loader.handles(new FilePathKey(null)));
		DataLoader.LoadResult<InputStream> result = loader.buildLoadData(key, 10, 10, null);
		// Equal signatures for a 10x10 and a 1x1 request mean the cache key depends on the path
		// and not on the requested size.
		assertEquals(result.signature, loader.buildLoadData(new FilePathKey(song.getPath()), 1, 1, null).signature);
		EmbeddedArtFetcher fetcher = (EmbeddedArtFetcher) result.fetcher;

		Callback callback = new Callback();
		fetcher.loadData(Priority.NORMAL, callback);
		assertArrayEquals(new byte[]{1, 2, 3, 4}, callback.data.readAllBytes());
		fetcher.cleanup();
		// cleanup() must close the stream it handed out, so reading after it throws IOException.
		assertThrows(IOException.class, () -> callback.data.read());
	}

	@Test
	public void missingFileFailsTheLoad() {
		Callback callback = new Callback();
		// Loading a path that does not exist must report FileNotFoundException through
		// onLoadFailed and never call onDataReady.
		new EmbeddedArtFetcher(new FilePathKey(new File(tmp.getRoot(), "gone.mp3").getPath())).loadData(Priority.HIGH, callback);
		assertNull(callback.data);
		assertTrue(callback.failure instanceof FileNotFoundException);
	}
}

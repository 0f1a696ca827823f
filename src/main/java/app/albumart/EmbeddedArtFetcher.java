/*
 * Supplies an image stream for an audio file path. loadData asks MediaMetadataRetriever for the
 * embedded picture and wraps its bytes, or else opens a stream from the path itself, then hands
 * that stream to the callback. The stream is kept in a shared field so that cleanup, which must
 * run after loadData, can close it.
 */
package app.albumart;

import android.media.MediaMetadataRetriever;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import app.common.PassThroughTranscoder;

public class EmbeddedArtFetcher implements DataFetcher<InputStream> {

	public final FilePathKey model;
	/**
	 * Null until loadData assigns it, and cleanup skips closing while it is still null.
	 */
	public InputStream stream;

	public EmbeddedArtFetcher(FilePathKey model) {
		this.model = model;
	}

	@Override
	public void cleanup() {
		if (stream != null)
			try {
				stream.close();
			} catch (IOException ignored) {
			}
	}

	@Override
	public void cancel() {}

	@Override
	public Class<InputStream> getDataClass() {
		return InputStream.class;
	}

	@Override
	public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(model.path);
			byte[] art = retriever.getEmbeddedPicture();
			// Without an embedded picture the stream is opened from the path instead
			if (art != null)
				stream = new ByteArrayInputStream(art);
			else
				stream = PassThroughTranscoder.openStream(model.path);
			callback.onDataReady(stream);
		} catch (FileNotFoundException e) {
			callback.onLoadFailed(e);
		} finally {
			// The retriever is released whether a stream was produced or a FileNotFoundException
			// was reported, and any IOException from release is ignored.
			try {
				retriever.release();
			} catch (IOException ignored) {
			}
		}
	}

	@Override
	public DataSource getDataSource() {
		return DataSource.LOCAL;
	}
}

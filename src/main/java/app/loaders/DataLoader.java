/*
 * A contract for turning a model into a LoadResult that pairs a cache signature with a fetcher;
 * handles() tells whether a given model is supported.
 */
package app.loaders;

import com.bumptech.glide.load.data.DataFetcher;

import app.load.LoadOptions;

/** Turns a model into the data a fetcher loads, keyed by a cache signature. */
public interface DataLoader<Model, Data> {
	LoadResult<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

	boolean handles(Model model);

	class LoadResult<Data> {
		public final Object signature;
		public final DataFetcher<Data> fetcher;

		public LoadResult(Object signature, DataFetcher<Data> fetcher) {
			this.signature = signature;
			this.fetcher = fetcher;
		}
	}
}

/*
 * Makes a DataLoader from a CompositeLoaderFactory, with teardown as the hook for releasing what
 * the factory holds.
 */
package app.loaders;

public interface LoaderFactory<Model, Data> {
	DataLoader<Model, Data> build(CompositeLoaderFactory multiFactory);

	void teardown();
}

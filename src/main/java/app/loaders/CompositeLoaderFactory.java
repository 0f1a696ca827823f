/*
 * A class with no members, handed to LoaderFactory.build.
 */
package app.loaders;

public class CompositeLoaderFactory {
}

/*
 * Declares a single hook, onFinished, which takes no arguments and returns nothing.
 */
package app.callback;

public interface ArtCallback<T, R> {

	public void onFinished();

}

/*
 * Wraps a file path as a key whose equality and hash both come only from the path string.
 */
package app.albumart;

public class FilePathKey {
	public final String path;

	public FilePathKey(String path) {
		this.path = path;
	}

	@Override
	public boolean equals(Object other) {
		if (other instanceof FilePathKey)
			return ((FilePathKey) other).path.equals(path);
		return false;
	}

	@Override
	public int hashCode() {
		return path.hashCode();
	}
}

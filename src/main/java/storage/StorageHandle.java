/*
 * Declares an empty, non-final class with no fields or methods.
 */
package storage;

public class StorageHandle {
}

/*
 * Declares an empty marker type for byte sources such as DataBuffer.
 */
package io;

public interface DataSource {
}

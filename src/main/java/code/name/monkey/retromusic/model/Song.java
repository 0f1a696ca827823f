/*
 * A minimal song model that holds only the audio file path, returned by getData.
 */
package code.name.monkey.retromusic.model;

public class Song {
    /** Path of the audio file. */
    public final String data;

    public Song(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

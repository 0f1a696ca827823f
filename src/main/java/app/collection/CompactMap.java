package app.collection;

import androidx.collection.ArrayMap;

/** A map kept in compact arrays. */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}

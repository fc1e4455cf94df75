package androidx.collection;

/** androidx.collection.ArrayMap under the name the code uses. */
public class g_2<K, V> extends ArrayMap<K, V> {
}

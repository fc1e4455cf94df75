/*
 * Immutable value pairing a cache folder name with its size in bytes; both are fixed at
 * construction and only read through the getters.
 */
package cache;

/**
 * The HTTP response cache: its folder under the app's cache dir and its size in bytes.
 */
public class Cache {

    private final String directory;
    private final long size;

    public Cache(String directory, long size) {
        this.directory = directory;
        this.size = size;
    }

    public String getDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }
}

package g;

import okhttp3.MediaType;

/** okhttp3.MediaType under the name the code uses. */
public final class c0 {
    final MediaType real;

    private c0(MediaType real) {
        this.real = real;
    }

    /** MediaType.get. */
    public static c0 d(String mediaType) {
        return new c0(MediaType.get(mediaType));
    }

    @Override
    public String toString() {
        return real.toString();
    }
}

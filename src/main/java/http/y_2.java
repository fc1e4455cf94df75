package http;

import okhttp3.MediaType;

/** okhttp3.MediaType under the name the code uses. */
public final class y_2 {
    final MediaType real;

    private y_2(MediaType real) {
        this.real = real;
    }

    /** MediaType.get. */
    public static y_2 d(String mediaType) {
        return new y_2(MediaType.get(mediaType));
    }

    @Override
    public String toString() {
        return real.toString();
    }
}

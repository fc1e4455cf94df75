package g;

import okhttp3.RequestBody;

/** okhttp3.RequestBody under the name the code uses. */
public class i0 {
    final RequestBody real;

    i0(RequestBody real) {
        this.real = real;
    }

    /** RequestBody.create(MediaType, String). */
    public static i0 d(c0 contentType, String content) {
        return new i0(RequestBody.create(contentType == null ? null : contentType.real, content));
    }
}

package g;

import okhttp3.Response;

/** okhttp3.Response under the name the code uses. */
public final class j0 {
    private final Response real;

    j0(Response real) {
        this.real = real;
    }

    /** Response.body. */
    public k0 a() {
        return real.body() == null ? null : new k0(real.body());
    }

    /** Response.isSuccessful. */
    public boolean z() {
        return real.isSuccessful();
    }

    /** Response.code. */
    public int d() {
        return real.code();
    }
}

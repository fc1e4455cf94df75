package x2;

import java.io.IOException;

import http.E_2;

/** okhttp3.Interceptor under the name the code uses (its chain is {@link http.x_2.a_2}). */
public interface x_2 {
    E_2 intercept(a_2 chain) throws IOException;

    /** Interceptor.Chain. */
    interface a_2 extends http.x_2.a_2 {
    }
}

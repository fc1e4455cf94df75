package http;

import java.io.IOException;

/** okhttp3.Interceptor under the name the code uses. */
public interface x_2 {
    E_2 intercept(a_2 chain) throws IOException;

    /** Interceptor.Chain. */
    interface a_2 {
        /** Chain.request. */
        C_2 a();

        /** Chain.proceed. */
        E_2 c(C_2 request) throws IOException;
    }
}

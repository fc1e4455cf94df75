package g;

import java.io.IOException;

/** okhttp3.Callback under the name the code uses. */
public interface k_2 {
    void onFailure(j_2 call, IOException e);

    void onResponse(j_2 call, j0 response) throws IOException;
}

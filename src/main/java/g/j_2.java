package g;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** okhttp3.Call under the name the code uses. */
public final class j_2 {
    private final Call real;

    j_2(Call real) {
        this.real = real;
    }

    /** Call.request. */
    public h0 a() {
        return new h0(real.request());
    }

    /** Call.execute. */
    public j0 execute() throws IOException {
        return new j0(real.execute());
    }

    /** Call.enqueue. */
    public void d(final k_2 callback) {
        real.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(j_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(j_2.this, new j0(response));
            }
        });
    }
}

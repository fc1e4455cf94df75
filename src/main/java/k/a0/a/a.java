package k.a0.a;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

/** retrofit2.converter.gson.GsonConverterFactory under the name the code uses. */
public final class a {
    private a() {
    }

    /** GsonConverterFactory.create. */
    public static GsonConverterFactory f(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}

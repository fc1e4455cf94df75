package Q2;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.i_2;

/** retrofit2.converter.gson.GsonConverterFactory under the name the code uses. */
public final class a_2 extends i_2.a_2 {
    private a_2(Gson gson) {
        super(GsonConverterFactory.create(gson));
    }

    /** GsonConverterFactory.create. */
    public static a_2 f(Gson gson) {
        return new a_2(gson);
    }
}

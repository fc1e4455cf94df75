/*
 * Parses an OkHttp response body into an object with the given adapter, and requires the whole
 * body to be one JSON value.
 */
package app.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.ResponseBody;

final class GsonResponseBodyConverter implements Converter {
    private final Gson gson;
    private final TypeAdapter adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Raw-typed bridge: any argument that is not a ResponseBody fails with ClassCastException.
     */
    @Override
    public Object convert(Object o) throws IOException {
        return convert((ResponseBody) o);
    }

    public Object convert(ResponseBody response) throws IOException {
        // charStream decodes using the body's declared charset, or UTF-8 when none is given.
        JsonReader jsonReader = gson.newJsonReader(response.charStream());
        try {
            Object result = adapter.read(jsonReader);
            // Trailing content is rejected. For {"a":1}{"b":2}, the first object is read, peek
            // then sees a second object, and the call throws.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on both success and failure, so the body is always released.
            response.close();
        }
    }

}

/*
 * Stand-in for the HTTP library's Gson converter (not served) under its cut name converter.GsonResponseConverter:
 * hands the response body on as JSON text; a body that is not one strict JSON value fails the conversion.
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public class GsonResponseConverter implements Converter<ResponseBody, String> {
    private static final TypeAdapter<JsonElement> JSON_ADAPTER = new Gson().getAdapter(JsonElement.class);

    @Override
    public String convert(ResponseBody value) throws IOException {
        String json = value.string();
        JsonReader reader = new JsonReader(new StringReader(json));
        JSON_ADAPTER.read(reader);
        if (reader.peek() != JsonToken.END_DOCUMENT) {
            throw new JsonSyntaxException("more than one JSON value in the response body");
        }
        return json;
    }
}

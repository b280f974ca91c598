package app.json;

/**
 * A {@link JsonArray} under the short name and short member names some parsers use: k is
 * length, f getJsonObject, t optJsonObject, w getString and h optString. Nested objects come back
 * as {@link d_2}.
 */
public class b {
    private final JsonArray array;

    public b(String json) throws c {
        try {
            array = new JsonArray(json);
        } catch (JsonException e) {
            throw new c(e.getMessage());
        }
    }

    b(JsonArray array) {
        this.array = array;
    }

    public int k() {
        return array.length();
    }

    public d_2 f(int index) throws c {
        try {
            return new d_2(array.getJsonObject(index));
        } catch (JsonException e) {
            throw new c(e.getMessage());
        }
    }

    public d_2 t(int index) {
        JsonObject object = array.optJsonObject(index);
        return object == null ? null : new d_2(object);
    }

    public String w(int index) throws c {
        try {
            return array.getString(index);
        } catch (JsonException e) {
            throw new c(e.getMessage());
        }
    }

    public String h(int index) {
        return array.optString(index);
    }

    @Override
    public String toString() {
        return array.toString();
    }
}

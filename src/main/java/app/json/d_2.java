package app.json;

import java.util.Iterator;

/**
 * A {@link JsonObject} under the short name and short member names some parsers use: B is
 * optString, v optInt, f getInt, g getJsonArray, x optJsonArray, k has, l isNull, q opt and m
 * keys. Nested arrays and objects come back as {@link b} and d_2.
 */
public class d_2 {
    private final JsonObject object;

    public d_2(String json) throws c {
        try {
            object = new JsonObject(json);
        } catch (JsonException e) {
            throw new c(e.getMessage());
        }
    }

    d_2(JsonObject object) {
        this.object = object;
    }

    public String B(String name) {
        return object.optString(name);
    }

    public int v(String name) {
        return object.optInt(name);
    }

    public int f(String name) throws c {
        try {
            return object.getInt(name);
        } catch (JsonException e) {
            throw new c(e.getMessage());
        }
    }

    public b g(String name) throws c {
        try {
            return new b(object.getJsonArray(name));
        } catch (JsonException e) {
            throw new c(e.getMessage());
        }
    }

    public b x(String name) {
        JsonArray array = object.optJsonArray(name);
        return array == null ? null : new b(array);
    }

    public boolean k(String name) {
        return object.has(name);
    }

    public boolean l(String name) {
        return object.isNull(name);
    }

    public Object q(String name) {
        return wrap(object.opt(name));
    }

    public Iterator<String> m() {
        return object.keys();
    }

    @Override
    public String toString() {
        return object.toString();
    }

    static Object wrap(Object value) {
        if (value instanceof JsonObject) {
            return new d_2((JsonObject) value);
        }
        if (value instanceof JsonArray) {
            return new b((JsonArray) value);
        }
        return value;
    }
}

/*
 * Holds one JSON object's members in insertion order and gives typed access to them. The get
 * methods throw JsonException when a name is missing or its value can't be converted. The opt
 * methods return a fallback instead, and JsonUtils does the conversions. Text is parsed through
 * JsonTokener, and the object is written back through JsonStringer by writeTo. JSON null is stored
 * as the NULL marker, so has() sees such a member, while putting a Java null removes the name.
 */
package app.json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: names mapped to values (String, Boolean, Number, JsonObject, JsonArray or NULL),
 * kept in the order they were put.
 */
public class JsonObject {

    /** The JSON null value, which a missing value is not. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object o) {
            // Also reports equality with a Java null, so code comparing with equals treats a
            // missing value and JSON null alike.
            return o == this || o == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            // JsonStringer writes this text for the marker, giving the JSON literal null.
            return "null";
        }
    };

    private final LinkedHashMap<String, Object> values;

    public JsonObject() {
        values = new LinkedHashMap<>();
    }

    public JsonObject(JsonTokener readFrom) throws JsonException {
        Object object = readFrom.nextValue();
        // Only the first value of the text is read; anything after it is not checked.
        if (!(object instanceof JsonObject)) {
            throw JsonUtils.typeError(object, "JSONObject");
        }
        // Takes over the parsed object's map instead of copying its entries.
        values = ((JsonObject) object).values;
    }

    public JsonObject(String json) throws JsonException {
        this(new JsonTokener(json));
    }

    public int length() {
        return values.size();
    }

    /** Puts the value under the name; a null value removes the name. */
    public JsonObject put(String name, Object value) throws JsonException {
        if (name == null) {
            throw new JsonException("Names must be non-null");
        }
        if (value == null) {
            values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // A number that JsonUtils.checkDouble rejects throws before anything is stored,
            // leaving the map unchanged.
            JsonUtils.checkDouble(((Number) value).doubleValue());
        }
        // Putting an existing name replaces its value but keeps its first position, because
        // LinkedHashMap keeps insertion order on re-put.
        values.put(name, value);
        return this;
    }

    public Object remove(String name) {
        return values.remove(name);
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public boolean isNull(String name) {
        Object value = values.get(name);
        // True both for a missing name and for a stored NULL.
        return value == null || value == NULL;
    }

    public Object opt(String name) {
        return name == null ? null : values.get(name);
    }

    public Object get(String name) throws JsonException {
        Object value = opt(name);
        // A stored NULL is returned rather than thrown, since the marker is a real object.
        if (value == null) {
            throw new JsonException("No value for " + name);
        }
        return value;
    }

    public boolean getBoolean(String name) throws JsonException {
        Object object = get(name);
        Boolean result = JsonUtils.toBoolean(object);
        if (result == null) {
            throw JsonUtils.typeError(name, object, "boolean");
        }
        return result;
    }

    public boolean optBoolean(String name) {
        Boolean result = JsonUtils.toBoolean(opt(name));
        // False for a missing name or a value that can't be converted.
        return result != null && result;
    }

    public int getInt(String name) throws JsonException {
        Object object = get(name);
        Integer result = JsonUtils.toInteger(object);
        if (result == null) {
            throw JsonUtils.typeError(name, object, "int");
        }
        return result;
    }

    public int optInt(String name) {
        return optInt(name, 0);
    }

    public int optInt(String name, int fallback) {
        Integer result = JsonUtils.toInteger(opt(name));
        return result != null ? result : fallback;
    }

    public long getLong(String name) throws JsonException {
        Object object = get(name);
        Long result = JsonUtils.toLong(object);
        if (result == null) {
            throw JsonUtils.typeError(name, object, "long");
        }
        return result;
    }

    public long optLong(String name) {
        Long result = JsonUtils.toLong(opt(name));
        // Gives 0 when the name is missing or its value can't be converted to a long.
        return result != null ? result : 0L;
    }

    public double getDouble(String name) throws JsonException {
        Object object = get(name);
        Double result = JsonUtils.toDouble(object);
        if (result == null) {
            throw JsonUtils.typeError(name, object, "double");
        }
        return result;
    }

    public String getString(String name) throws JsonException {
        Object object = get(name);
        String result = JsonUtils.toStringValue(object);
        if (result == null) {
            throw JsonUtils.typeError(name, object, "String");
        }
        return result;
    }

    public String optString(String name) {
        return optString(name, "");
    }

    public String optString(String name, String fallback) {
        String result = JsonUtils.toStringValue(opt(name));
        return result != null ? result : fallback;
    }

    public JsonArray getJsonArray(String name) throws JsonException {
        Object object = get(name);
        if (object instanceof JsonArray) {
            return (JsonArray) object;
        }
        throw JsonUtils.typeError(name, object, "JSONArray");
    }

    public JsonArray optJsonArray(String name) {
        Object object = opt(name);
        // Gives null both when the name is missing and when the value is another type.
        return object instanceof JsonArray ? (JsonArray) object : null;
    }

    public JsonObject getJsonObject(String name) throws JsonException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        }
        throw JsonUtils.typeError(name, object, "JSONObject");
    }

    public JsonObject optJsonObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    public Iterator<String> keys() {
        // Iterates the live key set, so removing through the iterator deletes the member, and
        // putting a new name while iterating breaks the iteration.
        return values.keySet().iterator();
    }

    void writeTo(JsonStringer stringer) throws JsonException {
        stringer.beginObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Members are written in insertion order; nested objects and arrays go through value,
            // which calls their own writeTo.
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    /** The compact JSON text; null if a value can't be written. */
    @Override
    public String toString() {
        try {
            JsonStringer stringer = new JsonStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JsonException e) {
            // A failure anywhere in the tree gives null rather than partial text.
            return null;
        }
    }
}

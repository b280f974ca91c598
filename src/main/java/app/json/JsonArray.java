/*
 * Keeps an ordered list of JSON values with three kinds of access. The get readers throw
 * JsonException on a missing, null or wrongly typed slot. The opt readers return a fallback
 * instead. The put and add writers grow the list. Type conversion and error building go to
 * JsonUtils, text output goes through JsonStringer via writeTo, and arrays start empty, copied
 * from a collection, or parsed by JsonTokener.
 */
package app.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JsonArray {

	/**
	 * Backing list; it may hold Java null in gaps left when put writes past the current end.
	 */
	private final List<Object> values;

	public JsonArray() {
		this.values = new ArrayList<>();
	}

	public JsonArray putDouble(int index, double value)
			throws JsonException {
		return put(index, Double.valueOf(value));
	}

	public JsonArray putInt(int index, int value)
			throws JsonException {
		return put(index, Integer.valueOf(value));
	}

	public JsonArray putLong(int index, long value)
			throws JsonException {
		return put(index, Long.valueOf(value));
	}

	/**
	 * Any Number first passes through JsonUtils.checkDouble, so a rejected number throws before
	 * the list changes. Writing past the end pads with null: put(3, x) on an empty array gives
	 * [null, null, null, x]. A negative index skips the padding loop, and set then throws
	 * IndexOutOfBoundsException rather than JsonException.
	 */
	public JsonArray put(int index, Object value)
			throws JsonException {
		if (value instanceof Number) {

			JsonUtils.checkDouble(((Number) value).doubleValue());
		}
		while (this.values.size() <= index) {
			this.values.add(null);
		}
		this.values.set(index, value);
		return this;
	}

	public JsonArray putBoolean(int index, boolean value)
			throws JsonException {
		return put(index, Boolean.valueOf(value));
	}

	public JsonArray addLong(long value) {
		this.values.add(Long.valueOf(value));
		return this;
	}

	/**
	 * Appends as is; unlike put and addDouble, numbers get no JsonUtils.checkDouble call.
	 */
	public JsonArray add(Object value) {
		this.values.add(value);
		return this;
	}

	public JsonArray addBoolean(boolean value) {
		this.values.add(Boolean.valueOf(value));
		return this;
	}

	/**
	 * Pairs name i with value i up to the shorter array, so 3 names and 2 values give 2 entries,
	 * with keys made by JsonUtils.toStringValue. Returns null, not an empty object, when either
	 * array is empty.
	 */
	public JsonObject toJsonObject(JsonArray names) throws JsonException {
		JsonObject result = new JsonObject();
		int min = Math.min(names.length(), this.values.size());
		if (min == 0) {
			return null;
		}
		for (int i = 0; i < min; i++) {
			result.put(JsonUtils.toStringValue(names.opt(i)), opt(i));
		}
		return result;
	}

	public String toStringIndented(int indentSpaces)
			throws JsonException {
		JsonStringer stringer = new JsonStringer(indentSpaces);
		writeTo(stringer);
		return stringer.toString();
	}

	/**
	 * Shared by toString and toStringIndented; the stringer's array scope wraps every element in
	 * list order.
	 */
	void writeTo(JsonStringer stringer) throws JsonException {
		stringer.beginArray();
		for (Object value : this.values) {
			stringer.value(value);
		}
		stringer.endArray();
	}

	/**
	 * Both an out-of-range index and a null gap from put padding throw here, so the typed getters
	 * below never receive Java null.
	 */
	public Object get(int index) throws JsonException {
		try {
			Object value = this.values.get(index);
			if (value == null) {
				throw new JsonException("Value at " + index + " is null.");
			}
			return value;
		} catch (IndexOutOfBoundsException e) {
			throw new JsonException("Index " + index + " out of range [0.."
					+ this.values.size() + ")");
		}
	}

	/**
	 * Each typed getter has this shape: get enforces presence, the JsonUtils converter yields null
	 * for an unsuitable value, and that null becomes a type error naming the index and expected
	 * type.
	 */
	public boolean getBoolean(int index) throws JsonException {
		Object object = get(index);
		Boolean result = JsonUtils.toBoolean(object);
		if (result == null) {
			throw JsonUtils.typeError(index, object, "boolean");
		}
		return result.booleanValue();
	}

	public double getDouble(int index) throws JsonException {
		Object object = get(index);
		Double result = JsonUtils.toDouble(object);
		if (result == null) {
			throw JsonUtils.typeError(index, object, "double");
		}
		return result.doubleValue();
	}

	public int getInt(int index) throws JsonException {
		Object object = get(index);
		Integer result = JsonUtils.toInteger(object);
		if (result == null) {
			throw JsonUtils.typeError(index, object, "int");
		}
		return result.intValue();
	}

	public JsonArray getJsonArray(int index) throws JsonException {
		Object object = get(index);
		if ((object instanceof JsonArray)) {
			return (JsonArray) object;
		}
		throw JsonUtils.typeError(index, object, "JSONArray");
	}

	@Override
	public boolean equals(Object o) {
		return ((o instanceof JsonArray))
				&& (((JsonArray) o).values.equals(this.values));
	}

	public JsonObject getJsonObject(int index) throws JsonException {
		Object object = get(index);
		if ((object instanceof JsonObject)) {
			return (JsonObject) object;
		}
		throw JsonUtils.typeError(index, object, "JSONObject");
	}

	public long getLong(int index) throws JsonException {
		Object object = get(index);
		Long result = JsonUtils.toLong(object);
		if (result == null) {
			throw JsonUtils.typeError(index, object, "long");
		}
		return result.longValue();
	}

	public String getString(int index) throws JsonException {
		Object object = get(index);
		String result = JsonUtils.toStringValue(object);
		if (result == null) {
			throw JsonUtils.typeError(index, object, "String");
		}
		return result;
	}

	@Override
	public int hashCode() {
		return this.values.hashCode();
	}

	/**
	 * True for an index out of range, a padded null slot, or the JsonObject.NULL marker.
	 */
	public boolean isNull(int index) {
		Object value = opt(index);
		return (value == null) || (value == JsonObject.NULL);
	}

	/**
	 * Opens a NULL scope with empty text so no brackets are written, then appends the separator
	 * straight into the output buffer between elements, giving the elements' JSON forms joined
	 * without surrounding brackets.
	 */
	public String join(String separator) throws JsonException {
		JsonStringer stringer = new JsonStringer();
		stringer.open(JsonStringer.Scope.NULL, "");
		int i = 0;
		for (int size = this.values.size(); i < size; i++) {
			if (i > 0) {
				stringer.out.append(separator);
			}
			stringer.value(this.values.get(i));
		}
		stringer.close(JsonStringer.Scope.NULL, JsonStringer.Scope.NULL, "");
		return stringer.out.toString();
	}

	public int length() {
		return this.values.size();
	}

	/**
	 * The bounds check returns null instead of throwing; every opt reader relies on this.
	 */
	public Object opt(int index) {
		return (index < 0) || (index >= this.values.size()) ? null
				: this.values.get(index);
	}

	public boolean optBoolean(int index) {
		return optBoolean(index, false);
	}

	public boolean optBoolean(int index, boolean fallback) {
		Boolean result = JsonUtils.toBoolean(opt(index));
		return result != null ? result.booleanValue() : fallback;
	}

	public double optDouble(int index) {
		// 0.0/0.0 is NaN, so a missing or non-numeric slot reads as NaN.
		return optDouble(index, (0.0D / 0.0D));
	}

	public double optDouble(int index, double fallback) {
		Double result = JsonUtils.toDouble(opt(index));
		return result != null ? result.doubleValue() : fallback;
	}

	public int optInt(int index) {
		return optInt(index, 0);
	}

	public int optInt(int index, int fallback) {
		Integer result = JsonUtils.toInteger(opt(index));
		return result != null ? result.intValue() : fallback;
	}

	public JsonArray optJsonArray(int index) {
		Object o = opt(index);
		return (o instanceof JsonArray) ? (JsonArray) o : null;
	}

	public JsonObject optJsonObject(int index) {
		Object o = opt(index);
		return (o instanceof JsonObject) ? (JsonObject) o : null;
	}

	@Override
	public String toString() {
		// A failure while writing makes toString return null instead of throwing.
		try {
			JsonStringer stringer = new JsonStringer();
			writeTo(stringer);
			return stringer.toString();
		} catch (JsonException ignored) {
		}
		return null;
	}

	public long optLong(int index) {
		return optLong(index, 0L);
	}

	public long optLong(int index, long fallback) {
		Long result = JsonUtils.toLong(opt(index));
		return result != null ? result.longValue() : fallback;
	}

	public String optString(int index) {
		return optString(index, "");
	}

	public String optString(int index, String fallback) {
		Object object = opt(index);
		String result = JsonUtils.toStringValue(object);
		return result != null ? result : fallback;
	}

	/**
	 * Validates through checkDouble before adding, so a rejected value leaves the array unchanged.
	 */
	public JsonArray addDouble(double value) throws JsonException {
		this.values.add(Double.valueOf(JsonUtils.checkDouble(value)));
		return this;
	}

	public JsonArray addInt(int value) {
		this.values.add(Integer.valueOf(value));
		return this;
	}

	/**
	 * Copies the collection's elements at construction; later changes to copyFrom are not seen.
	 */
	public JsonArray(Collection<?> copyFrom) {
		this();
		this.values.addAll(copyFrom);
	}

	/**
	 * Reads one value and adopts the parsed array's list directly; any other top-level value
	 * throws a type error.
	 */
	public JsonArray(JsonTokener readFrom) throws JsonException {
		Object object = readFrom.nextValue();
		if ((object instanceof JsonArray)) {
			this.values = ((JsonArray) object).values;
		} else {
			throw JsonUtils.typeError(object, "JSONArray");
		}
	}

	public JsonArray(String json) throws JsonException {
		this(new JsonTokener(json));
	}
}

/*
 * Wraps org.json.JSONObject for the parsers, turning each org.json JSONException into this
 * package's JSONException with the same message. Nested objects and arrays come back wrapped
 * through package-private constructors around the same org.json instances.
 */
package com.obtavel.json;

import java.util.Iterator;

/**
 * A JSON object: the calls that the parsers make, handed on to org.json. A missing key or a value
 * of another type throws this package's JSONException.
 */
public class JSONObject {
	private final org.json.JSONObject json;

	public JSONObject(String source) throws JSONException {
		try {
			json = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	/**
	 * Stores the given org.json object without copying it, so the wrapper and the nested value
	 * share state.
	 */
	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	public Iterator<String> keys() {
		return json.keys();
	}

	public boolean has(String name) {
		return json.has(name);
	}

	public JSONObject getJSONObject(String name) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	/**
	 * Returns null when the key is missing or its value is not an object, instead of throwing.
	 */
	public JSONObject optJSONObject(String name) {
		org.json.JSONObject value = json.optJSONObject(name);
		return value == null ? null : new JSONObject(value);
	}

	public JSONArray getJSONArray(String name) throws JSONException {
		try {
			return new JSONArray(json.getJSONArray(name));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public String getString(String name) throws JSONException {
		try {
			return json.getString(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public int getInt(String name) throws JSONException {
		try {
			return json.getInt(name);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	/**
	 * Returns an empty string when the key is missing, as org.json does.
	 */
	public String optString(String name) {
		return json.optString(name);
	}
}

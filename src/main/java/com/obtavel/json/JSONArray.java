package com.obtavel.json;

/**
 * A JSON array: the calls that the parsers make, handed on to org.json. An index out of range or
 * a value of another type throws this package's JSONException.
 */
public class JSONArray {
	private final org.json.JSONArray json;

	public JSONArray(String source) throws JSONException {
		try {
			json = new org.json.JSONArray(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JSONArray(org.json.JSONArray json) {
		this.json = json;
	}

	public int length() {
		return json.length();
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public String getString(int index) throws JSONException {
		try {
			return json.getString(index);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}
}

package com.obtavel.json;

/**
 * Thrown to indicate that a problem occurred while parsing a JSON string
 */
public class JSONException extends Exception {
	/**
	 * Fixed serial version so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 1L;

	public JSONException(String msg) {
		super(msg);
	}
}

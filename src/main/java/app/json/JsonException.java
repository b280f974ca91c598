/*
 * Checked exception used by the JSON classes, carrying only a message.
 */
package app.json;

public class JsonException extends Exception {
	private static final long serialVersionUID = 1L;

	public JsonException(String message) {
		super(message);
	}
}

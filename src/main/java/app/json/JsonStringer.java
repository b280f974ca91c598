/*
 * Builds JSON text in a StringBuilder while a stack of Scope values records, for each open array
 * or object, whether it is empty, holds entries or awaits a value after a key. Each begin call
 * pushes a scope and each end call pops it, so the calls must pair. key is legal only directly
 * inside an object, and value writes whatever comma, colon or newline the top scope needs.
 * JsonObject and JsonArray write themselves in through writeTo.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes JSON text: objects and arrays are opened and closed around their keys and values, each
 * nesting level tracked by its scope. With an indent, every value and key starts on a new line.
 */
public class JsonStringer {

    /** Where the writer is: inside an array or object, before or after its first entry. */
    enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        EMPTY_OBJECT,
        /**
         * A key is written but its value is not; the next value writes the colon and turns this
         * into NONEMPTY_OBJECT.
         */
        DANGLING_KEY,
        NONEMPTY_OBJECT,
        /** Values written one after another with nothing between them. */
        NULL
    }

    final StringBuilder out = new StringBuilder();

    private final List<Scope> stack = new ArrayList<>();
    /**
     * Null means compact output with no newlines; an indent of zero spaces gives "" and still
     * writes newlines.
     */
    private final String indent;

    public JsonStringer() {
        indent = null;
    }

    JsonStringer(int indentSpaces) {
        // For example, 2 gives "  ", repeated once per open level.
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JsonStringer beginArray() throws JsonException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JsonStringer endArray() throws JsonException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    public JsonStringer beginObject() throws JsonException {
        return open(Scope.EMPTY_OBJECT, "{");
    }

    public JsonStringer endObject() throws JsonException {
        return close(Scope.EMPTY_OBJECT, Scope.NONEMPTY_OBJECT, "}");
    }

    JsonStringer open(Scope empty, String openBracket) throws JsonException {
        // Refuses a second root: once the first root is closed, the stack is empty but out holds
        // text, so beginArray after a finished "{}" throws.
        if (stack.isEmpty() && out.length() > 0) {
            throw new JsonException("Nesting problem: multiple top-level roots");
        }
        // Runs before the push, so the comma or colon goes into the parent's scope.
        beforeValue();
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    JsonStringer close(Scope empty, Scope nonempty, String closeBracket) throws JsonException {
        Scope context = peek();
        // Accepts both the empty and the nonempty state, so endArray closes "[]" and "[1]", but
        // endArray inside an object throws.
        if (context != nonempty && context != empty) {
            throw new JsonException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        // An empty container stays "[]" even with an indent. Because the newline comes after the
        // pop, the closing bracket is indented one level less, lining up with its opener.
        if (context == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    private Scope peek() throws JsonException {
        if (stack.isEmpty()) {
            throw new JsonException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void replaceTop(Scope topOfStack) {
        stack.set(stack.size() - 1, topOfStack);
    }

    public JsonStringer key(String name) throws JsonException {
        if (name == null) {
            throw new JsonException("Names must be non-null");
        }
        Scope context = peek();
        // Writes a comma before every key but the first.
        if (context == Scope.NONEMPTY_OBJECT) {
            out.append(',');
        } else if (context != Scope.EMPTY_OBJECT) {
            throw new JsonException("Nesting problem");
        }
        newline();
        replaceTop(Scope.DANGLING_KEY);
        string(name);
        return this;
    }

    public JsonStringer value(Object value) throws JsonException {
        // A bare scalar can't be the root: value needs an open array or object.
        if (stack.isEmpty()) {
            throw new JsonException("Nesting problem");
        }
        if (value instanceof JsonArray) {
            ((JsonArray) value).writeTo(this);
            return this;
        }
        if (value instanceof JsonObject) {
            ((JsonObject) value).writeTo(this);
            return this;
        }
        beforeValue();
        // Both a Java null and NULL are written as the literal null.
        if (value == null || value == JsonObject.NULL || value instanceof Boolean) {
            out.append(value == null ? "null" : value.toString());
        } else if (value instanceof Number) {
            out.append(numberToString((Number) value));
        } else {
            // Any other object is written as its toString in quotes.
            string(value.toString());
        }
        return this;
    }

    private static String numberToString(Number number) throws JsonException {
        double d = JsonUtils.checkDouble(number.doubleValue());
        // Whole doubles and floats below 1e15 lose their fraction: 3.0 gives "3" and -0.0 gives
        // "0", while 2.5 stays "2.5" and 1e20 stays "1.0E20".
        if ((number instanceof Double || number instanceof Float) && d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return number.toString();
    }

    private void beforeValue() throws JsonException {
        if (stack.isEmpty()) {
            return;
        }
        Scope context = peek();
        if (context == Scope.EMPTY_ARRAY) {
            // The first array value marks the array nonempty and needs no comma.
            replaceTop(Scope.NONEMPTY_ARRAY);
            newline();
        } else if (context == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (context == Scope.DANGLING_KEY) {
            out.append(indent == null ? ":" : ": ");
            replaceTop(Scope.NONEMPTY_OBJECT);
        } else if (context != Scope.NULL) {
            // A value straight inside an object, without a key, ends here.
            throw new JsonException("Nesting problem");
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        // Indents once per open scope, so the depth sets the leading spaces.
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    private void string(String value) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                case '\\':
                    out.append('\\').append(c);
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }

    /** The text written so far, or null when nothing was written. */
    @Override
    public String toString() {
        // A new stringer therefore gives null, not an empty string.
        return out.length() == 0 ? null : out.toString();
    }
}

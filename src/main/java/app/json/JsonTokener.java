/*
 * Parses text by recursive descent over one string with a single read position. nextValue skips
 * whitespace and picks an object, array, quoted string or bare literal by the first character.
 * readObject and readArray call nextValue again for each member. Every step advances pos past what
 * it consumed, so reads happen strictly in order. Errors report the position reached together with
 * the whole input.
 */
package app.json;

/**
 * Reads JSON text into JsonObject, JsonArray, String, Boolean, Integer, Long, Double and
 * JsonObject.NULL values. Like the object it feeds, it is lenient: unquoted words are read as
 * strings, and '=' may stand for ':' and ';' for ','.
 */
public class JsonTokener {

    private final String in;
    private int pos;

    public JsonTokener(String in) {
        // Drops a leading byte-order mark. A null input is read as empty, so nextValue then throws
        // "End of input".
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        this.in = in == null ? "" : in;
    }

    public Object nextValue() throws JsonException {
        int c = nextClean();
        switch (c) {
            case -1:
                throw syntaxError("End of input");
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
            case '\'':
                return nextString((char) c);
            default:
                // Steps back so that readLiteral sees the first character too.
                pos--;
                return readLiteral();
        }
    }

    private int nextClean() {
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            // Only space, tab, newline and carriage return are skipped; a form feed here starts a
            // literal.
            if (c != ' ' && c != '\t' && c != '\n' && c != '\r') {
                return c;
            }
        }
        return -1;
    }

    private String nextString(char quote) throws JsonException {
        StringBuilder builder = new StringBuilder();
        while (pos < in.length()) {
            char c = in.charAt(pos++);
            // A string closes only on its own quote, so 'it"s' reads as it"s.
            if (c == quote) {
                return builder.toString();
            }
            if (c == '\\') {
                if (pos >= in.length()) {
                    throw syntaxError("Unterminated escape sequence");
                }
                char escaped = in.charAt(pos++);
                switch (escaped) {
                    case 'u':
                        if (pos + 4 > in.length()) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        try {
                            builder.append((char) Integer.parseInt(in.substring(pos, pos + 4), 16));
                        } catch (NumberFormatException e) {
                            throw syntaxError("Invalid escape sequence");
                        }
                        pos += 4;
                        break;
                    case 't':
                        builder.append('\t');
                        break;
                    case 'b':
                        builder.append('\b');
                        break;
                    case 'n':
                        builder.append('\n');
                        break;
                    case 'r':
                        builder.append('\r');
                        break;
                    case 'f':
                        builder.append('\f');
                        break;
                    default:
                        // Other escapes keep the escaped character: \/ gives '/' and \q gives 'q'.
                        builder.append(escaped);
                }
            } else {
                builder.append(c);
            }
        }
        throw syntaxError("Unterminated string");
    }

    private Object readLiteral() throws JsonException {
        int start = pos;
        // A literal stops at structural characters, quotes or whitespace, so "abc def" reads as
        // abc.
        while (pos < in.length() && "{}[]/\\:,=;#\"' \t\f\r\n".indexOf(in.charAt(pos)) < 0) {
            pos++;
        }
        String literal = in.substring(start, pos);
        if (literal.isEmpty()) {
            throw syntaxError("Expected literal value");
        }
        // The match ignores case, so NULL and True are accepted.
        if ("null".equalsIgnoreCase(literal)) {
            return JsonObject.NULL;
        }
        if ("true".equalsIgnoreCase(literal)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(literal)) {
            return Boolean.FALSE;
        }
        char first = literal.charAt(0);
        if ((first >= '0' && first <= '9') || first == '-' || first == '.') {
            try {
                // Without '.', 'e' or 'E' the literal is read as a whole number: "42" gives an
                // Integer and "3000000000" a Long. "1.5" gives a Double. Text that fails to parse,
                // such as "0x10", "-" or a number beyond the long range, falls through and is
                // returned as a string.
                if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0) {
                    long value = Long.parseLong(literal);
                    return value == (int) value ? Integer.valueOf((int) value) : Long.valueOf(value);
                }
                return Double.valueOf(literal);
            } catch (NumberFormatException ignored) {
            }
        }
        return literal;
    }

    private JsonObject readObject() throws JsonException {
        JsonObject result = new JsonObject();
        int first = nextClean();
        // Handles "{}" before any name is read.
        if (first == '}') {
            return result;
        }
        // At end of input there is nothing to step back over; the next nextValue then throws "End
        // of input".
        if (first != -1) {
            pos--;
        }
        while (true) {
            Object name = nextValue();
            // Names may be quoted or bare words, but {1:2} throws because 1 is read as an Integer.
            if (!(name instanceof String)) {
                throw syntaxError("Names must be strings, but " + name + " is of type " + name.getClass().getName());
            }
            int separator = nextClean();
            if (separator != ':' && separator != '=') {
                throw syntaxError("Expected ':' after " + name);
            }
            // A repeated name keeps the last value at its first position, through put.
            result.put((String) name, nextValue());
            int c = nextClean();
            if (c == '}') {
                return result;
            }
            // A trailing comma such as {"a":1,} fails on the next name, since "}" gives an empty
            // literal.
            if (c != ',' && c != ';') {
                throw syntaxError("Unterminated object");
            }
        }
    }

    private JsonArray readArray() throws JsonException {
        JsonArray result = new JsonArray();
        int first = nextClean();
        if (first == ']') {
            return result;
        }
        if (first != -1) {
            pos--;
        }
        while (true) {
            result.add(nextValue());
            int c = nextClean();
            if (c == ']') {
                return result;
            }
            // "[1 2]" ends here, as whitespace alone can't separate elements.
            if (c != ',' && c != ';') {
                throw syntaxError("Unterminated array");
            }
        }
    }

    private JsonException syntaxError(String message) {
        return new JsonException(message + " at character " + pos + " of " + in);
    }
}

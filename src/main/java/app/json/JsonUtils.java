package app.json;

/**
 * The value coercions that JsonArray and JsonObject share, and their error messages.
 */
final class JsonUtils {

    private JsonUtils() {
    }

    /** JSON has no NaN or infinities. */
    static double checkDouble(double d) throws JsonException {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new JsonException("Forbidden numeric value: " + d);
        }
        return d;
    }

    /** A Boolean, or the text "true" or "false" in any case; else null. */
    static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String text = (String) value;
            // Compared ignoring case, so "TRUE" and "False" count, but " true" with a space does
            // not; numbers such as 1 fall through to null.
            if ("true".equalsIgnoreCase(text)) {
                return Boolean.TRUE;
            }
            if ("false".equalsIgnoreCase(text)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    /** A number, or a text that reads as one; else null. */
    static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Double.valueOf also accepts exponent text, so "1e3" reads as 1000.0; unparsable
                // text is swallowed and falls to null.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        Double d = toDouble(value);
        return d == null ? null : (int) d.doubleValue();
    }

    static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number && !(value instanceof Double) && !(value instanceof Float)) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        Double d = toDouble(value);
        return d == null ? null : (long) d.doubleValue();
    }

    /** Any non-null value as text; null stays null. */
    static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Returns the exception rather than throwing it, so callers write throw typeError(...); a null
     * at index 3 gives "Value at 3 is null."
     */
    static JsonException typeError(Object indexOrName, Object actual, String requiredType) {
        if (actual == null) {
            return new JsonException("Value at " + indexOrName + " is null.");
        }
        return new JsonException("Value " + actual + " at " + indexOrName + " of type "
                + actual.getClass().getName() + " cannot be converted to " + requiredType);
    }

    static JsonException typeError(Object actual, String requiredType) {
        if (actual == null) {
            return new JsonException("Value is null.");
        }
        return new JsonException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}

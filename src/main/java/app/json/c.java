package app.json;

/**
 * The parse failure of the short-named {@link d_2} and {@link b}: a {@link JsonException}.
 */
public class c extends JsonException {
    private static final long serialVersionUID = 1L;

    public c(String message) {
        super(message);
    }
}

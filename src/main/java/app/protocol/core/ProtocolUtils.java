/*
 * Static holder; the private constructor prevents instantiation.
 */
package app.protocol.core;

public final class ProtocolUtils {

    private ProtocolUtils() {
    }
}

/*
 * Callback that writes key-to-class entries into the shared, live route map.
 */
package app.protocol.route;

import java.util.Map;

public interface RouteLoader {
    void load(Map<String,Class> routes);
}

/*
 * Singleton facade over ProtocolControlCenter. Loaders write key-to-class entries into the shared
 * table through loadRoutes, and getRouteClass reads them back. Neither call checks whether init
 * has run.
 */
package app.protocol.core;

import android.content.Context;

import app.protocol.route.RouteLoader;

import java.util.Map;

public class ProtocolRouter {
    public static final String PREFIX = "xq:";
    private static volatile ProtocolRouter instance;
    private boolean initialized = false;
    private Context appContext;

    private ProtocolRouter() {
    }

    public static ProtocolRouter getInstance() {
        if (instance == null) {
            synchronized (ProtocolRouter.class) {
                if (instance == null) {
                    instance = new ProtocolRouter();
                }
            }
        }
        return instance;
    }

    public Class getRouteClass(String key) {
        return ProtocolControlCenter.getInstance().findRoute(key);
    }

    public Map<String, Class> getRoutes() {
        return ProtocolControlCenter.getInstance().getRoutes();
    }

    /**
     * Only the first non-null context is kept, as its application context. Later calls, even with
     * another context, change nothing, and a null context leaves the router uninitialized.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        if (!initialized) {
            appContext = context.getApplicationContext();
            initialized = true;
        }
    }

    /**
     * The loader gets the live shared map, so it overwrites any key an earlier loader already put.
     */
    public void loadRoutes(RouteLoader loader) {
        if (loader != null) {
            loader.load(getRoutes());
        }
    }
}

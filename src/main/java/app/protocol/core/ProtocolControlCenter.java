/*
 * Holds the single process-wide table mapping string keys to classes. It is created lazily, filled
 * by loaders through getRoutes(), and read by exact-key lookup in findRoute.
 */
package app.protocol.core;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProtocolControlCenter {
    private static final String TAG="ProtocolControlCenter";
    private static volatile ProtocolControlCenter instance;
    private Map<String,Class> routes;
    private ProtocolControlCenter(){
        routes= new ConcurrentHashMap<>();
    }

    public static ProtocolControlCenter getInstance(){
        if(instance==null){
            synchronized (ProtocolControlCenter.class) {
                if (instance == null) {
                    instance = new ProtocolControlCenter();
                }
            }
        }
        return instance;
    }

    /**
     * The match is exact and case-sensitive. A miss logs at debug level and returns null.
     * ConcurrentHashMap rejects null keys, so key must be non-null.
     */
    public Class findRoute(String key){
        if(routes!=null&&routes.containsKey(key)){
            return routes.get(key);
        }
        Log.d(TAG,"findMatchedRoute failed !");
        return null;
    }

    /**
     * Returns the live map rather than a copy, which is how loaders populate it.
     */
    public Map<String, Class> getRoutes() {
        return routes;
    }
}

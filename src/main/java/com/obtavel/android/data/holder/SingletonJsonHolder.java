/*
 * Process-wide holder for one JSONObject. getInstance returns a single instance that the nested
 * holder class creates lazily, and the JVM initializes that class once, on first access. The json
 * field is null until setJson is called.
 */
package com.obtavel.android.data.holder;

import org.json.JSONObject;

public class SingletonJsonHolder {
    private JSONObject json;
    private static class SingletonHolder {
        private static final SingletonJsonHolder INSTANCE = new SingletonJsonHolder();
    }
    public static SingletonJsonHolder getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private SingletonJsonHolder() {
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}

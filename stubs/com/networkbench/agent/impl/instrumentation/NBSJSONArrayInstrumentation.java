// Stand-in for the Tingyun (com.networkbench) APM SDK, which the registry does not serve: hands on
// to org.json, as the instrumented code expects.
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {
    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}

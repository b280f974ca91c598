/*
 * Base for update checks: it issues a GET with the default 10-second, no-retry policy, sends an
 * empty parameter map and prints errors, leaving only response handling to subclasses.
 */
package com.obtavel.android.ui.update;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateCheckTask extends RequestTask {

    public UpdateCheckTask(String url) {
        super(url);

    }

    @Override
    public void onError(VolleyError error) {
        error.printStackTrace();
    }

    @Override
    public abstract void onResponse(String json);

    @Override
    public Map<String, String> getParams() {
        return new HashMap<String, String>();
    }

    @Override
    public void request() {
        super.request();
    }

}

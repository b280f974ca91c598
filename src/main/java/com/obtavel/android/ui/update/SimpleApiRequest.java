/*
 * A BaseApiRequest for GET calls with no form parameters, where errors are only printed and
 * subclasses implement just onSuccess.
 */
package com.obtavel.android.ui.update;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public abstract class SimpleApiRequest extends BaseApiRequest {

	public SimpleApiRequest(String url) {
		super(url);
	}

	public abstract void onSuccess(String content);

	public Map<String, String> getParams2() {
		return new HashMap<String, String>();
	}

	public void onError(VolleyError error) {
		error.printStackTrace();
	}

	public void execute() {
		super.execute();
	}

}

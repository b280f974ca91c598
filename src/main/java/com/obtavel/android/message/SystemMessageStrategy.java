/*
 * A web protocol strategy for the page path "message.system". It reads sourcePage from the JSON
 * extra, wraps it in a bundle and opens the system message screen through ARouter. Nothing happens
 * without an extra.
 */
package com.obtavel.android.message;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

@app.webview.annotation.PagePath(pagePath = "message.system")
public class SystemMessageStrategy implements WebProtocolStrategy {
	@Override
	public void execute(Context context, JSONObject extra) {
		if (extra != null) {
			// A missing sourcePage key yields an empty string rather than null.
			String sourcePage = extra.optString("sourcePage");
			Bundle bundle = new Bundle();
			bundle.putString("sourcePage", sourcePage);
			// The bundle is nested under the key "bundle" in the route.
			Postcard postcard = ARouter.getInstance().build("/message/system").withBundle("bundle", bundle);
			postcard.navigation();
		}
	}

	@Override
	public String getPageName() {
		return null;
	}
}

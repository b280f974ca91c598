/*
 * Web protocol handler for the page path personal.edit.info: it copies the sourcePage field of the
 * incoming JSON into a Bundle and navigates through ARouter to the /personal/edit/info route.
 */
package com.obtavel.android.personal.personalmain;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

@PagePath(pagePath = "personal.edit.info")
public class PersonalEditInfoStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        // A null JSON object is ignored; a missing sourcePage field becomes the empty string
        // through optString.
        if (null != jsonObject) {
            final String source = jsonObject.optString("sourcePage");
            Bundle bundle = new Bundle();
            bundle.putString("sourcePage", source);
            ARouter.getInstance().build("/personal/edit/info")
                    .withBundle("bundle", bundle)
                    .navigation();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}

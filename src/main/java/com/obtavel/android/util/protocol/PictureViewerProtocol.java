/*
 * Opens the picture tour viewer for the "pictureviewer" page path in one of two modes chosen by
 * the params. When dataUrl is absent or empty, the inline "list" array is parsed by NewsAccessor
 * into picture items and opened with PicTourLauncher.openWithList. Otherwise the viewer gets the
 * url and start position as string extras through openWithParams. The index key sets the starting
 * position in both modes.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@PagePath(pagePath = "pictureviewer")
public class PictureViewerProtocol implements WebProtocolStrategy{

    private void pictureViewer(Context context, JSONObject params) {
        // Any exception thrown while reading the params or launching the viewer is caught and
        // printed, so nothing reaches the caller.
        try {
            // index defaults to 0 and is passed on as a string, e.g. index 3 becomes "3".
            int index = 0;
            if (params.has("index")) {
                index = params.optInt("index");
            }
            String dataUrl = null;
            if (params.has("dataUrl")) {
                dataUrl = params.optString("dataUrl");
            }

            if (TextUtils.isEmpty(dataUrl)) {
                ArrayList list = null;
                if (params.has("list")) {
                    JSONArray paramsArray = params.optJSONArray("list");
                    list = NewsAccessor.parsePicturView(paramsArray);
                }
                // An absent list key or a list that parses to no items opens nothing.
                if (list != null && list.size() > 0) {
                    PicTourLauncher.openWithList(list, 1, "" + index, context);
                }
            } else {
                Map<String, String> extras = new HashMap<>();
                extras.put("url",dataUrl);
                extras.put("position",""+index);
                PicTourLauncher.openWithParams(extras,11,context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.pictureViewer(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "pictureviewer";
    }
}

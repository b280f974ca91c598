/*
 * Opens the native picture viewer for a gallery from a web request. It copies the id, index and
 * current picture URL into a parameter map and picks an integer mode for PicTourLauncher from the
 * type field.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 点击打开图集
 */
@PagePath(pagePath = "gallery")
public class GalleryProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        gallery(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "gallery";
    }

    private void gallery(Context context, JSONObject obj) {
        try {
            // Keys are renamed for the viewer: id becomes docId and index becomes position. A null
            // JSON object throws inside the try and is swallowed.
            Map<String, String> params = new HashMap<String, String>();
            if (obj.has("id")) {
                params.put("docId", obj.optString("id"));
            }
            if (obj.has("index")) {
                // optInt yields 0 for a non-numeric index, so position is then "0", while an index
                // of 3 becomes "3".
                params.put("position", obj.optInt("index") + "");
            }
            if (obj.has("currentPicUrl")) {
                params.put("currentPicUrl", obj.optString("currentPicUrl"));
            }
            // Without a non-empty type nothing opens, even if the other fields are set.
            if (obj.has("type")) {
                String type = obj.optString("type");
                if (StringUtils.isNotEmpty(type)) {
                    // Types 32 and 33 both map to 9, type 34 maps to 10, and any other non-empty
                    // type maps to 3.
                    if (type.equals("32")) {
                        PicTourLauncher.openPicTour(params, 9, context);
                    } else if (type.equals("33")) {
                        PicTourLauncher.openPicTour(params, 9, context);
                    } else if (type.equals("34")) {
                        PicTourLauncher.openPicTour(params, 10, context);
                    } else {
                        PicTourLauncher.openPicTour(params, 3, context);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}

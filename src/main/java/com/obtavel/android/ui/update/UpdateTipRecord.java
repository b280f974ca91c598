/*
 * Holds the state of the app-update prompt: how many times it was shown, when it was last shown,
 * and the offered version, message and download URL. The state is stored as JSON under the
 * "update" key through ConfigPrefs. create() loads the saved record, and the String constructor
 * builds an unsaved one from an update response. recordTip and reset change fields and then save,
 * and shouldShowTip decides from the count and timestamp whether to prompt again.
 */
package com.obtavel.android.ui.update;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTipRecord implements Serializable {
    public int tips;
    public long lastTipDate;
    public int version;
    public String message;
    public String downUrl;

    /**
     * Fields keep their defaults if nothing is stored or the JSON is malformed; opt* yields 0 or
     * "" for missing keys.
     */
    private UpdateTipRecord() {
        try {
            String tmp = ConfigPrefs.getString2("update");
            if (tmp != null) {
                JSONObject obj = new JSONObject(tmp);
                tips = obj.optInt("tips");
                lastTipDate = obj.optLong("lastTipDate");
                version = obj.optInt("version");
                message = obj.optString("message");
                downUrl = obj.optString("downUrl");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input leaves the defaults. Dots are stripped from the version before parsing,
     * so "2.1.3" becomes 213. A non-numeric version stops at the parse, leaving version 0 and
     * message and downUrl unset. Nothing is saved here.
     */
    public UpdateTipRecord(String param) {
        try {
            if (param == null || param.length() == 0) {
                return;
            }
            JSONObject object = new JSONObject(param);
            tips = 0;
            lastTipDate = 0;
            version = Integer.parseInt(object.optString("version").replace(".", ""));
            message = object.optString("brief");
            downUrl = object.optString("downUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static UpdateTipRecord create() {
        return new UpdateTipRecord();
    }

    public void recordTip() {
        tips += 1;
        lastTipDate = System.currentTimeMillis();
        save();
    }

    public void reset() {
        tips = 0;
        lastTipDate = 0;
        version = 0;
        message = "";
        downUrl = "";
        save();
    }

    /**
     * The first prompt shows at once, the second only more than 3 days after the first, and the
     * third more than 5 days after the second. Three or more recorded tips suppress it.
     * 5*24*60*60*1000 = 432,000,000, which stays inside int range.
     */
    public boolean shouldShowTip() {
        if (tips == 0) {
            return true;
        }
        if (tips == 1) {
            if (System.currentTimeMillis() <= lastTipDate + 3 * 24 * 60 * 60 * 1000) {
                return false;
            }
            return true;
        }
        if (tips == 2) {
            if (System.currentTimeMillis() <= lastTipDate + 5 * 24 * 60 * 60 * 1000) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Overwrites the whole stored record with the current five fields.
     */
    public void save() {
        JSONObject object = new JSONObject();
        try {
            object.put("tips", tips);
            object.put("lastTipDate", lastTipDate);
            object.put("version", version);
            object.put("message", message);
            object.put("downUrl", downUrl);
            ConfigPrefs.putString2("update", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Routes the web path "equip.createOrEdit" to one of three screens. When "isSelectTheme" is 1, it
 * opens EquipThemeChoiceActivity with the subject. Otherwise a themeId of 1 opens the
 * "/product/diyCreate" route, and any other themeId opens "/product/equipOrderCreate". Both routes
 * go through ARouter with the same positional paramId_1 to paramId_8 extras plus themeId.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.equip.EquipThemeChoiceActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "equip.createOrEdit")
public class ProductEquipOrderCreateProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        if (params != null) {
            // The key must be present and read as 1. The string "1" also counts, since optInt
            // coerces it. Values 0, 2, non-numeric or absent fall through to the route branches.
            if (params.has("isSelectTheme") && params.optInt("isSelectTheme") == 1) {
                Intent mIntent = new Intent(mContext, EquipThemeChoiceActivity.class);
                mIntent.putExtra("sourcePage", params.optString("sourcePage"));
                mIntent.putExtra("subjectId", params.optString("subjectId", ""));
                mIntent.putExtra("subjectName", params.optString("subjectName", ""));
                // Plain startActivity. The theme choice screen gets only sourcePage, subjectId and
                // subjectName, with empty-string defaults for the subject.
                mContext.startActivity(mIntent);
            } else {
                // A missing themeId reads as 0 and takes the equipOrderCreate branch. For example,
                // themeId 1 goes to diyCreate, while 0 or 2 goes to equipOrderCreate.
                if (params.optInt("themeId") == 1) {
                    // The extras are positional: paramId_1 contentId, 2 equipId, 3 useContentId, 4
                    // skuIds, 5 subjectId, 6 subjectName, 7 the isForbid boolean (default false)
                    // and 8 phoneModelSkuId. Every string defaults to empty.
                    ARouter.
                            getInstance().
                            build("/product/diyCreate").
                            withString("sourcePage", params.optString("sourcePage")).
                            withString("paramId_1", params.optString("contentId", "")).
                            withString("paramId_2", params.optString("equipId", "")).
                            withString("paramId_3", params.optString("useContentId", "")).
                            withString("paramId_4", params.optString("skuIds", "")).
                            withString("paramId_5",params.optString("subjectId", "")).
                            withString("paramId_6",params.optString("subjectName", "")).
                            withBoolean("paramId_7", params.optBoolean("isForbid", false)).
                            withString("paramId_8", params.optString("phoneModelSkuId", "")).
                            withInt("themeId", params.optInt("themeId")).
                            navigation();

                } else {
                    // Same extras in the same order as the diyCreate branch, and only the route
                    // differs. Any change to one list has to be made in both so the two screens
                    // keep receiving matching data.
                    ARouter.
                            getInstance().
                            build("/product/equipOrderCreate").
                            withString("sourcePage", params.optString("sourcePage")).
                            withString("paramId_1", params.optString("contentId", "")).
                            withString("paramId_2", params.optString("equipId", "")).
                            withString("paramId_3", params.optString("useContentId", "")).
                            withString("paramId_4", params.optString("skuIds", "")).
                            withString("paramId_5",params.optString("subjectId", "")).
                            withString("paramId_6",params.optString("subjectName", "")).
                            withBoolean("paramId_7", params.optBoolean("isForbid", false)).
                            withString("paramId_8", params.optString("phoneModelSkuId", "")).
                            withInt("themeId", params.optInt("themeId")).
                            navigation();
                }
            }

        }
    }

    @Override
    public String getPageName() {
        return "equip.createOrEdit";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }



}

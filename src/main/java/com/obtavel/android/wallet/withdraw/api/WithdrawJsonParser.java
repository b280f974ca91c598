/*
 * Turns JSON bodies from the withdrawal endpoints into maps keyed by the same names as the JSON
 * fields. Each parser returns an empty map for empty input and a filled map on success. It returns
 * null when the text is not a JSON object or a list field has the wrong shape, so callers must
 * tell an empty map from null. Keys missing from the response are left out of the map, and list
 * items set only the fields that are present.
 */
package com.obtavel.android.wallet.withdraw.api;

import android.text.TextUtils;

import com.obtavel.android.model.text.AccountItem;
import com.obtavel.android.model.text.Link;
import com.obtavel.android.model.text.TextHolder;
import com.obtavel.android.model.text.WithdrawRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WithdrawJsonParser {

    public static Map<String, Object> parseWithdrawInfo(String jsonStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        // An empty string or the literal "[]" counts as no data and yields an empty map rather
        // than null.
        if (TextUtils.isEmpty(jsonStr) || jsonStr.equals("[]")) {
            return map;
        }
        try {
            // Throws for input that is not an object, and the catch below turns that into a null
            // result.
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("cashBalance")) {
                // Kept as strings with no number parsing, so "12.50" stays "12.50".
                map.put("cashBalance", object.optString("cashBalance"));
            }
            if (object.has("lowestWithdrawalMoney")) {
                map.put("lowestWithdrawalMoney", object.optString("lowestWithdrawalMoney"));
            }
            if (object.has("priceNumList")) {
                ArrayList<TextHolder> priceList = new ArrayList<>();
                // getJSONArray throws if the value is not an array, which ends the whole parse
                // with null instead of skipping this field.
                JSONArray jsonArray = object.getJSONArray("priceNumList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    TextHolder item = new TextHolder();
                    // An entry without priceNum is still added to the list.
                    if (jsonItem.has("priceNum")) {
                        item.setText(jsonItem.optString("priceNum"));
                    }
                    priceList.add(item);
                }
                map.put("priceNumList", priceList);
            }
            if (object.has("accountList")) {
                ArrayList<AccountItem> accountList = new ArrayList<AccountItem>();
                JSONArray jsonArray = object.getJSONArray("accountList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    AccountItem item = new AccountItem();
                    if (jsonItem.has("accountCompany")) {
                        item.setAccountCompany(jsonItem.optString("accountCompany"));
                    }
                    if (jsonItem.has("accountId")) {
                        item.setAccountId(jsonItem.optString("accountId"));
                    }
                    if (jsonItem.has("payType")) {
                        item.setPayType(jsonItem.optString("payType"));
                    }
                    // Entries whose id ends up empty are dropped, so the list can be shorter than
                    // the JSON array; e.g. three entries with one blank accountId give two
                    // accounts.
                    if (!TextUtils.isEmpty(item.getAccountId())) {
                        accountList.add(item);
                    }
                }
                map.put("accountList", accountList);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get null here, unlike the empty map returned
        // for empty input.
        return null;
    }

    public static Map<String, Object> parseQuestionList(String jsonStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Unlike parseWithdrawInfo, "[]" is not special-cased here; it fails the object parse and
        // the method returns null.
        if (TextUtils.isEmpty(jsonStr)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("customerServiceQQ")) {
                // Stored with opt, so the raw JSON value is kept in its own type, string or
                // number, rather than converted to a string.
                map.put("customerServiceQQ", object.opt("customerServiceQQ"));
            }
            if (object.has("list")) {
                ArrayList<Link> list = new ArrayList<Link>();
                JSONArray jsonArray = object.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    Link item = new Link();
                    if (jsonItem.has("question")) {
                        // The question goes into the Link name and the answer into its url;
                        // QuestionListAdapter displays the name as the title.
                        item.setName(jsonItem.optString("question"));
                    }
                    if (jsonItem.has("answer")) {
                        item.setUrl(jsonItem.optString("answer"));
                    }
                    list.add(item);
                }
                map.put("list", list);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, Object> parseRecordList(String jsonStr) {
        Map<String, Object> map = new HashMap<String, Object>();
        if (TextUtils.isEmpty(jsonStr)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("totalPage")) {
                // optInt also converts a numeric string and gives 0 when the value cannot be read
                // as a number, e.g. "3" becomes 3.
                map.put("totalPage", object.optInt("totalPage"));
            }
            if (object.has("list")) {
                ArrayList<WithdrawRecord> list = new ArrayList<WithdrawRecord>();
                JSONArray jsonArray = object.getJSONArray("list");
                // Records are not filtered, so each array entry becomes one row in
                // RecordListAdapter, in response order.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                    WithdrawRecord item = new WithdrawRecord();
                    if (jsonItem.has("cashId")) {
                        item.setCashId(jsonItem.optString("cashId"));
                    }
                    if (jsonItem.has("companyName")) {
                        item.setCompanyName(jsonItem.optString("companyName"));
                    }
                    if (jsonItem.has("companyIcon")) {
                        item.setCompanyIcon(jsonItem.optString("companyIcon"));
                    }
                    if (jsonItem.has("presentStatusMsg")) {
                        item.setPresentStatusMsg(jsonItem.optString("presentStatusMsg"));
                    }
                    if (jsonItem.has("date")) {
                        item.setDate(jsonItem.optString("date"));
                    }
                    if (jsonItem.has("price")) {
                        item.setPrice(jsonItem.optString("price"));
                    }
                    list.add(item);
                }
                map.put("list", list);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

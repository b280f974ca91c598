/*
 * Parses a JSON array of fitting entries into Product objects, taking the id from proId and the
 * price from the nested priceShow object. Any missing required key makes the whole parse throw
 * JSONException, so no partial list is returned. The optional userComm object fills a UserComm
 * from keys 2 to 5, allNum, start and text.
 */
package com.obtavel.android.price.model;

import com.obtavel.android.price.Product;
import com.obtavel.android.price.UserComm;
import com.obtavel.json.JSONArray;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.util.ArrayList;

public class FittingItem {
	public static ArrayList<Product> parser(String json)
			throws JSONException {
		ArrayList<Product> mls = new ArrayList<Product>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Product m = new Product();
			m.setId(item.getString("proId"));
			m.setName(item.getString("name"));
			m.setPrice(item.getJSONObject("priceShow").getString("price"));
			m.setPigPic(item.getString("pic"));
			m.setSubcateId(item.getString("subcateId"));
//			userComment parser
			JSONObject userCommObj = item.optJSONObject("userComm");
			// When userComm is absent, the product gets no UserComm at all rather than an empty
			// one.
			if (userCommObj != null) {
				UserComm comms = new UserComm();
				comms.setTag2(userCommObj.optString("2"));
				comms.setTag3(userCommObj.optString("3"));
				comms.setTag4(userCommObj.optString("4"));
				comms.setTag5(userCommObj.optString("5"));
				comms.setAllNum(userCommObj.optString("allNum"));
				String star = userCommObj.optString("start");
				// The star is set only when start is non-empty; a non-empty value that is not
				// numeric makes Float.valueOf throw NumberFormatException out of parser.
				if (star.length() > 0) {
					comms.setStar(Float.valueOf(star));
				}
				comms.setText(userCommObj.optString("text"));
				m.setUserComms(comms);
			}
			mls.add(m);
		}
		return mls;
	}

}

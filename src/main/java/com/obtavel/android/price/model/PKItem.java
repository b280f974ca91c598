/*
 * Parses a JSON array of comparison products into Product objects. It reads the same fields as the
 * fitting parser, but takes the id from pkProId. A missing required key, or a priceShow value that
 * is not an object, throws JSONException and aborts the whole list.
 */
package com.obtavel.android.price.model;

import com.obtavel.android.price.Product;
import com.obtavel.android.price.UserComm;
import com.obtavel.json.JSONArray;
import com.obtavel.json.JSONException;
import com.obtavel.json.JSONObject;

import java.util.ArrayList;

public class PKItem {
	public static ArrayList<Product> parser(String json) throws JSONException {
		ArrayList<Product> mls = new ArrayList<Product>();
		JSONArray array = new JSONArray(json);
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Product m = new Product();
			m.setId(item.getString("pkProId"));
			m.setName(item.getString("name"));
			m.setPrice(item.getJSONObject("priceShow").getString("price"));
			m.setPigPic(item.getString("pic"));
			m.setSubcateId(item.getString("subcateId"));
			// userComment parser
			JSONObject eachUserCom = item.optJSONObject("userComm");
			if (eachUserCom != null) {
				UserComm comms = new UserComm();
				comms.setTag2(eachUserCom.optString("2"));
				comms.setTag3(eachUserCom.optString("3"));
				comms.setTag4(eachUserCom.optString("4"));
				comms.setTag5(eachUserCom.optString("5"));
				comms.setAllNum(eachUserCom.optString("allNum"));
				// Catching NumberFormatException covers both an empty and a non-numeric start
				// value, leaving star unset in either case without failing the product.
				try {
					comms.setStar(Float.valueOf(eachUserCom.optString("start")));
				} catch (NumberFormatException e) {
					// star missing or not numeric: leave it unset
				}
				comms.setText(eachUserCom.optString("text"));
				m.setUserComms(comms);
			}
			mls.add(m);
		}
		return mls;
	}
}

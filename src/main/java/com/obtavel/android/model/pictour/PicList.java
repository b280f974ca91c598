/*
 * Turns picture-list JSON text into a PicList and builds related-product data. parse walks the
 * top-level keys once, filling the count, title, good/bad/content text, one PicListItem per "list"
 * element and one PicRelative per "relative" element; key order in the JSON does not matter. The
 * relative-product methods build RelativeProduct objects, each with its MerchantItem entries,
 * either as a list inside a map or as a single item. parseHaoWuRelativeProduct unwraps "goodsList"
 * before handing it to parseRelativeProduct. getContetn reads the parsed text afterwards,
 * preferring content over a summary built from good and bad.
 */
package com.obtavel.android.model.pictour;

import android.text.TextUtils;

import com.obtavel.android.renew.news.model.MerchantItem;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.util.StringUtils;

import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 图片列表Model
 */
public class PicList {
	/**
	 * 缺点
	 */
	private static final String BAD = "缺点:";
	/**
	 * 优点
	 */
	private static final String GOOD = "优点:";

	/**
	 * Null until a "list" key is parsed, then holds one item per array element, in array order.
	 */
	private ArrayList<PicListItem> list;

	private int num;

	/**
	 * Null unless a "relative" key was parsed; getRelativeList returns it as a raw type.
	 */
	private ArrayList<PicRelative> relativeArrayList;

	private String good;
	private String bad;
	private String content;
	private String title;

	/**
	 * Both start as empty strings and change only on the "-1" error path or through the setters,
	 * so a successful parse leaves them empty.
	 */
	private String errorCode = "";
	private String errorMsg = "";

	public PicList(int num, String good, String bad, String content,
			ArrayList<PicListItem> list,
			ArrayList<PicRelative> relativeArrayList) {
		this.num = num;
		this.good = good;
		this.bad = bad;
		this.content = content;
		this.list = list;
		this.relativeArrayList = relativeArrayList;
	}

	/**
	 * 解析图片列表json数据
	 */
	public static PicList parse(String src) {
		// Returns null for blank input or when JsonException is thrown. An errorCode of "-1" stops parsing:
		// only errorCode and errorMsg are set and every other key is ignored, so list and relative
		// stay null.
		ArrayList<PicListItem> list;
		// Every field starts null or 0, so any key missing from the JSON keeps that default in the
		// result.
		PicList tempList = new PicList(0, null, null, null, null, null);

		try {
			if (!StringUtils.isNotBlank(src))
				return null;
			list = new ArrayList<PicListItem>();
			JsonObject mJsonObject = new JsonObject(src);
			// Read before the key loop so an error reply is recognised without walking its other
			// keys.
			String errorCode = mJsonObject.optString("errorCode");
			String errorMsg = mJsonObject.optString("msg");
			// Only the exact text "-1" counts as an error; any other errorCode value, such as "0",
			// falls through to the normal key loop.
			if (errorCode.equals("-1")) {
				tempList.setErrorCode(errorCode);
				tempList.setErrorMsg(errorMsg);
			} else {
				Iterator<?> it = mJsonObject.keys();
				while (it.hasNext()) {
					String key = (String) it.next();
					if (key.equals("num")) {
						tempList.setNum(mJsonObject.optInt(key));
					} else if (key.equals("good")) {
						// good, bad and content are assigned directly rather than through setters;
						// getContetn later decides which of them to show.
						tempList.good = mJsonObject.optString(key);
					} else if (key.equals("bad")) {
						tempList.bad = mJsonObject.optString(key);
					} else if (key.equals("content")) {
						tempList.content = mJsonObject.optString(key);
					} else if (key.equals("title")) {
						tempList.setTitle(mJsonObject.optString(key));
					} else if (key.equals("list")) {
						JsonArray jArray = mJsonObject.getJsonArray(key);
						for (int k = 0; k < jArray.length(); k++) {
							JsonObject tempJo = jArray.getJsonObject(k);
							PicListItem pic = new PicListItem();
							// Each field is set only when has(...) returns true; otherwise it stays
							// null.
							if (tempJo.has("name"))
								pic.setName(tempJo.optString("name"));
							if (tempJo.has("images_src"))
								pic.setImages_src(tempJo
										.optString("images_src"));
							if (tempJo.has("description"))
								pic.setDescription(tempJo
										.optString("description"));
							if (tempJo.has("url"))
								pic.setUrl(tempJo.optString("url"));
							if (tempJo.has("impression")) {
								try {
									// If length() or optString throws here, the catch below keeps
									// the item, and only its impression list is lost.
									JsonArray impression = tempJo.optJsonArray("impression");
									List<String> impressions = new ArrayList<String>();
									if (impression.length()>0){
										for (int i = 0; i < impression.length(); i++) {
											// Empty entries are skipped: ["a", "", "b"] gives [a,
											// b].
											if (impression.optString(i) != null && impression.optString(i).length() !=0) {
												impressions.add(impression.optString(i));
											}
										}
										// An array holding only empty strings leaves
										// impressionList null rather than empty.
										if (impressions.size() != 0){
											pic.setImpressionList(impressions);
										}
									}
								}catch (Exception e){
									e.printStackTrace();
								}
							}

							if (tempJo.has("clickTrack")) {
								try {
									JsonArray clickTrackList = tempJo.optJsonArray("clickTrack");
									if (clickTrackList.length()>0){
										StringBuilder ct = new StringBuilder();
										for (int i = 0; i < clickTrackList.length(); i++) {
											if (clickTrackList.optString(i) != null && clickTrackList.optString(i).length() !=0) {
												// Each kept entry gets an "@" prefix, so ["x", "",
												// "y"] becomes "@x@y" and a single "x" becomes "@x".
												ct.append("@" + clickTrackList.optString(i));
											}
										}
										// clickTrack is set only when at least one entry was
										// non-empty; otherwise it stays null.
										if (ct.toString() != null && ct.toString().length() !=0)
											pic.setClickTrack(ct.toString());
									}
								}catch (Exception e){
									e.printStackTrace();
								}

							}

							// Added even when every optional key was missing, so the list keeps
							// one item per array element, including empty ones.
							list.add(pic);
						}
						tempList.setList(list);
					} else if (key.equals("relative")) {
						// The empty list is stored even when isNull("relative") is true, so a present
						// "relative" key never leaves the field null.
						ArrayList<PicRelative> relativeArrayList = new ArrayList<PicRelative>();
						if (!mJsonObject.isNull("relative")) {
							JsonArray infos = mJsonObject.getJsonArray("relative");
							for (int j = 0; j < infos.length(); j++) {
								// Each PicRelative keeps null for any of the five keys it lacks.
								JsonObject mInfo = infos.getJsonObject(j);
								PicRelative mPicRelative = new PicRelative();
								if (mInfo.has("doc_id")) {
									mPicRelative.setDocId(mInfo.optString("doc_id"));
								}
								if (mInfo.has("pic")) {
									mPicRelative.setPic(mInfo.optString("pic"));
								}
								if (mInfo.has("title")) {
									mPicRelative.setTitle(mInfo.optString("title"));
								}
								if (mInfo.has("id")) {
									mPicRelative.setId(mInfo.optString("id"));
								}
								if (mInfo.has("stitle")) {
									mPicRelative.setsTitle(mInfo.optString("stitle"));
								}
								relativeArrayList.add(mPicRelative);
							}
						}
						tempList.setRelative(relativeArrayList);
					}
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
			return null;
		}
		return tempList;
	}

	/**
	 * 好物 相关商品
	 */
	public static Map<String, Object> parseHaoWuRelativeProduct(String json) {
		// Returns an empty map for empty input, "{}", a missing "goodsList" key or a thrown JsonException.
		// Otherwise it returns the map from parseRelativeProduct.
		Map<String, Object> data = new HashMap<String, Object>();
		// Only the exact text "{}" is skipped early; "{ }" with a space is parsed and then drops
		// out at the goodsList check.
		if (!TextUtils.isEmpty(json) && !json.equals("{}")) {
			try {
				JsonObject jsonObject = new JsonObject(json);
				if (jsonObject.has("goodsList")) {
					JsonArray jsonArray = jsonObject.optJsonArray("goodsList");
					// The array is turned back into text and parsed again, so the returned map is
					// exactly what parseRelativeProduct builds.
					data = parseRelativeProduct(jsonArray.toString());
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
		}
		return data;
	}



	/**
	 * 解析json数据
	 */
	public static Map<String, Object> parseRelativeProduct(String src) {
		// Returns an empty map for empty input, for the exact text "[]" or on any exception;
		// otherwise the map holds a single "relativeProductList" entry with one RelativeProduct
		// per array element, in order.
		Map<String, Object> data = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(src) && !src.equals("[]")) {
			try {
				ArrayList<RelativeProduct> relativeProducts = new ArrayList<RelativeProduct>();
				JsonArray mJsonArray = new JsonArray(src);
				// Any exception in this loop, such as from an element that is not an object, is
				// swallowed silently, and the map stays empty.
				for (int i = 0; i < mJsonArray.length(); i++) {
					RelativeProduct item = new RelativeProduct();
					JsonObject json = mJsonArray.optJsonObject(i);
					if (json.has("name")) {
						item.setName(json.optString("name"));
					}
					if (json.has("proId")) {
						item.setProId(json.optString("proId"));
					}
					if (json.has("pic")) {
						item.setPic(json.optString("pic"));
					}
					if (json.has("price")) {
						item.setPrice(json.optString("price"));
					}
					if (json.has("score")) {
						item.setScore(json.optString("score"));
					}
					if (json.has("good")) {
						item.setGood(json.optString("good"));
					}

					if (json.has("webUrl")) {
						item.setWebUrl(json.optString("webUrl"));
					}
					// Unlike parseRelativeProductItem, an empty "b2b" array still sets an empty
					// merchant list on the product.
					if (json.has("b2b")) {
						JsonArray jsonArray = json.getJsonArray("b2b");
						ArrayList<MerchantItem> b2bItem = new ArrayList<MerchantItem>();
						for (int j = 0; j < jsonArray.length(); j++) {
							MerchantItem merchantItem = new MerchantItem();
							JsonObject object = jsonArray.optJsonObject(j);
							if (object.has("name")) {
								merchantItem.setName(object.optString("name"));
							}
							if (object.has("img")) {
								merchantItem.setImg(object.optString("img"));
							}
							if (object.has("url")) {
								merchantItem.setUrl(object.optString("url"));
							}
							if (object.has("price")) {
								merchantItem.setPrice(object.optString("price"));
							}
							if (object.has("statisKey")) {
								merchantItem.setStatisKey(object.optString("statisKey"));
							}
							b2bItem.add(merchantItem);
						}
						item.setB2b(b2bItem);
					}
					relativeProducts.add(item);
				}
				// Put only after the loop finishes, so the map holds either every product or none.
				data.put("relativeProductList", relativeProducts);
			} catch (Exception e) {
			}
		}
		return data;
	}

	/**
	 * 解析json数据 单条数据
	 */
	public static RelativeProduct parseRelativeProductItem(String src) {
		// Returns null for empty input or when the constructor throws JsonException. Unlike
		// parseRelativeProduct, "webUrl" is not read here.
		if (!TextUtils.isEmpty(src)) {
			// Stays null when parsing fails, which the check below turns into a null return.
			JsonObject jsonObject = null;
			try {
				jsonObject = new JsonObject(src);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			if (jsonObject == null) {
				return null;
			}
			RelativeProduct item = new RelativeProduct();
			if (jsonObject.has("name")) {
				item.setName(jsonObject.optString("name"));
			}
			if (jsonObject.has("proId")) {
				item.setProId(jsonObject.optString("proId"));
			}
			if (jsonObject.has("pic")) {
				item.setPic(jsonObject.optString("pic"));
			}
			if (jsonObject.has("price")) {
				item.setPrice(jsonObject.optString("price"));
			}
			if (jsonObject.has("score")) {
				item.setScore(jsonObject.optString("score"));
			}
			if (jsonObject.has("good")) {
				item.setGood(jsonObject.optString("good"));
			}
			if (jsonObject.has("b2b")) {
				JsonArray jsonArray = jsonObject.optJsonArray("b2b");
				// b2b is left untouched when length() is 0, keeping whatever RelativeProduct starts
				// with.
				if (jsonArray != null) {
					if (jsonArray.length() > 0) {
						ArrayList<MerchantItem> b2bItem = new ArrayList<MerchantItem>();
						for (int j = 0; j < jsonArray.length(); j++) {
							MerchantItem merchantItem = new MerchantItem();
							// Each merchant takes only the keys present, the same five that
							// parseRelativeProduct reads.
							JsonObject object = jsonArray.optJsonObject(j);
							if (object.has("name")) {
								merchantItem.setName(object.optString("name"));
							}
							if (object.has("img")) {
								merchantItem.setImg(object.optString("img"));
							}
							if (object.has("url")) {
								merchantItem.setUrl(object.optString("url"));
							}
							if (object.has("price")) {
								merchantItem.setPrice(object.optString("price"));
							}
							if (object.has("statisKey")) {
								merchantItem.setStatisKey(object.optString("statisKey"));
							}
							b2bItem.add(merchantItem);
						}
						item.setB2b(b2bItem);
					}
				}
			}
			return item;
		}
		return null;
	}

	/**
	 * 得到内容
	 */
	public String getContetn() {
		// A non-null content wins even when it is empty.
		if (content != null)
			return content;
		StringBuilder sb = new StringBuilder();
		// Without a usable good the method returns null, even if bad has text; a value of exactly
		// one space counts as unusable.
		if (good != null && !good.equals("") && !good.equals(" ")) {
			sb.append(GOOD);
			sb.append(good);
			sb.append("<br/>");
		} else
			return null;
		// Example: good "A" and bad "B" give GOOD + "A<br/>" + BAD + "B"; with bad " " the result
		// ends at "A<br/>".
		if (bad != null && !bad.equals("") && !bad.equals(" ")) {
			sb.append(BAD);
			sb.append(bad);
		}
		return sb.toString();
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public ArrayList<PicListItem> getList() {
		return list;
	}

	public int getNum() {
		return num;
	}

	/**
	 * Raw type; parse stores only PicRelative elements here.
	 */
	public ArrayList getRelativeList() {
		return relativeArrayList;
	}

	public String getTitle() {
		return title;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setList(ArrayList<PicListItem> list) {
		this.list = list;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRelative(ArrayList<PicRelative> relativeArrayList) {
		this.relativeArrayList = relativeArrayList;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

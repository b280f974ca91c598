package com.obtavel.android.model.pictour;

import android.text.TextUtils;

import com.obtavel.android.renew.news.model.MerchantItem;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.util.StringUtils;

import app.json.b;
import app.json.c;
import app.json.d_2;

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

	private ArrayList<PicListItem> list;

	private int num;

	private ArrayList<PicRelative> relativeArrayList;

	private String good;
	private String bad;
	private String content;
	private String title;

	/**
	 * Default to empty strings rather than null when no error was parsed.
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
		// Returns null for blank input or when c is thrown. An errorCode of "-1" stops parsing:
		// only errorCode and errorMsg are set and every other key is ignored, so list and relative
		// stay null.
		ArrayList<PicListItem> list;
		PicList tempList = new PicList(0, null, null, null, null, null);

		try {
			if (!StringUtils.isNotBlank(src))
				return null;
			list = new ArrayList<PicListItem>();
			d_2 mJsonObject = new d_2(src);
			String errorCode = mJsonObject.B("errorCode");
			String errorMsg = mJsonObject.B("msg");
			if (errorCode.equals("-1")) {
				tempList.setErrorCode(errorCode);
				tempList.setErrorMsg(errorMsg);
			} else {
				Iterator<?> it = mJsonObject.m();
				while (it.hasNext()) {
					String key = (String) it.next();
					if (key.equals("num")) {
						tempList.setNum(mJsonObject.v(key));
					} else if (key.equals("good")) {
						tempList.good = mJsonObject.B(key);
					} else if (key.equals("bad")) {
						tempList.bad = mJsonObject.B(key);
					} else if (key.equals("content")) {
						tempList.content = mJsonObject.B(key);
					} else if (key.equals("title")) {
						tempList.setTitle(mJsonObject.B(key));
					} else if (key.equals("list")) {
						b jArray = mJsonObject.g(key);
						for (int k = 0; k < jArray.k(); k++) {
							d_2 tempJo = jArray.f(k);
							PicListItem pic = new PicListItem();
							// Each field is set only when k(...) returns true; otherwise it stays
							// null.
							if (tempJo.k("name"))
								pic.setName(tempJo.B("name"));
							if (tempJo.k("images_src"))
								pic.setImages_src(tempJo
										.B("images_src"));
							if (tempJo.k("description"))
								pic.setDescription(tempJo
										.B("description"));
							if (tempJo.k("url"))
								pic.setUrl(tempJo.B("url"));
							// Null or empty entries are dropped. impressionList is set only if at
							// least one entry remains; otherwise it stays null. A failure here is
							// logged and skips only this field.
							if (tempJo.k("impression")) {
								try {
									b impression = tempJo.x("impression");
									List<String> impressions = new ArrayList<String>();
									if (impression.k()>0){
										for (int i = 0; i < impression.k(); i++) {
											if (impression.h(i) != null && impression.h(i).length() !=0) {
												impressions.add(impression.h(i));
											}
										}
										if (impressions.size() != 0){
											pic.setImpressionList(impressions);
										}
									}
								}catch (Exception e){
									e.printStackTrace();
								}
							}

							// Non-empty entries are joined with an "@" before each, e.g. "a" and
							// "b" give "@a@b". If none remain, clickTrack stays null.
							if (tempJo.k("clickTrack")) {
								try {
									b clickTrackList = tempJo.x("clickTrack");
									if (clickTrackList.k()>0){
										StringBuilder ct = new StringBuilder();
										for (int i = 0; i < clickTrackList.k(); i++) {
											if (clickTrackList.h(i) != null && clickTrackList.h(i).length() !=0) {
												ct.append("@" + clickTrackList.h(i));
											}
										}
										if (ct.toString() != null && ct.toString().length() !=0)
											pic.setClickTrack(ct.toString());
									}
								}catch (Exception e){
									e.printStackTrace();
								}

							}

							list.add(pic);
						}
						tempList.setList(list);
					} else if (key.equals("relative")) {
						// The empty list is stored even when l("relative") is true, so a present
						// "relative" key never leaves the field null.
						ArrayList<PicRelative> relativeArrayList = new ArrayList<PicRelative>();
						if (!mJsonObject.l("relative")) {
							b infos = mJsonObject.g("relative");
							for (int j = 0; j < infos.k(); j++) {
								d_2 mInfo = infos.f(j);
								PicRelative mPicRelative = new PicRelative();
								if (mInfo.k("doc_id")) {
									mPicRelative.setDocId(mInfo.B("doc_id"));
								}
								if (mInfo.k("pic")) {
									mPicRelative.setPic(mInfo.B("pic"));
								}
								if (mInfo.k("title")) {
									mPicRelative.setTitle(mInfo.B("title"));
								}
								if (mInfo.k("id")) {
									mPicRelative.setId(mInfo.B("id"));
								}
								if (mInfo.k("stitle")) {
									mPicRelative.setsTitle(mInfo.B("stitle"));
								}
								relativeArrayList.add(mPicRelative);
							}
						}
						tempList.setRelative(relativeArrayList);
					}
				}
			}
		} catch (c e) {
			e.printStackTrace();
			return null;
		}
		return tempList;
	}

	/**
	 * 好物 相关商品
	 */
	public static Map<String, Object> parseHaoWuRelativeProduct(String json) {
		// Returns an empty map for empty input, "{}", a missing "goodsList" key or a thrown c.
		// Otherwise it returns the map from parseRelativeProduct.
		Map<String, Object> data = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(json) && !json.equals("{}")) {
			try {
				d_2 jsonObject = new d_2(json);
				if (jsonObject.k("goodsList")) {
					b jsonArray = jsonObject.x("goodsList");
					data = parseRelativeProduct(jsonArray.toString());
				}
			} catch (c e) {
				e.printStackTrace();
			}
		}
		return data;
	}



	/**
	 * 解析json数据
	 */
	public static Map<String, Object> parseRelativeProduct(String src) {
		// The result holds one key, "relativeProductList", mapped to an ArrayList of
		// RelativeProduct. Empty input, "[]" or any exception yields an empty map. Because the put
		// follows the loop, one failing item discards all items.
		Map<String, Object> data = new HashMap<String, Object>();
		if (!TextUtils.isEmpty(src) && !src.equals("[]")) {
			try {
				ArrayList<RelativeProduct> relativeProducts = new ArrayList<RelativeProduct>();
				b mJsonArray = new b(src);
				for (int i = 0; i < mJsonArray.k(); i++) {
					RelativeProduct item = new RelativeProduct();
					d_2 json = mJsonArray.t(i);
					if (json.k("name")) {
						item.setName(json.B("name"));
					}
					if (json.k("proId")) {
						item.setProId(json.B("proId"));
					}
					if (json.k("pic")) {
						item.setPic(json.B("pic"));
					}
					if (json.k("price")) {
						item.setPrice(json.B("price"));
					}
					if (json.k("score")) {
						item.setScore(json.B("score"));
					}
					if (json.k("good")) {
						item.setGood(json.B("good"));
					}

					if (json.k("webUrl")) {
						item.setWebUrl(json.B("webUrl"));
					}
					if (json.k("b2b")) {
						b jsonArray = json.g("b2b");
						ArrayList<MerchantItem> b2bItem = new ArrayList<MerchantItem>();
						for (int j = 0; j < jsonArray.k(); j++) {
							MerchantItem merchantItem = new MerchantItem();
							d_2 object = jsonArray.t(j);
							if (object.k("name")) {
								merchantItem.setName(object.B("name"));
							}
							if (object.k("img")) {
								merchantItem.setImg(object.B("img"));
							}
							if (object.k("url")) {
								merchantItem.setUrl(object.B("url"));
							}
							if (object.k("price")) {
								merchantItem.setPrice(object.B("price"));
							}
							if (object.k("statisKey")) {
								merchantItem.setStatisKey(object.B("statisKey"));
							}
							b2bItem.add(merchantItem);
						}
						item.setB2b(b2bItem);
					}
					relativeProducts.add(item);
				}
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
		// Returns null for empty input or when the constructor throws c. Unlike
		// parseRelativeProduct, "webUrl" is not read here.
		if (!TextUtils.isEmpty(src)) {
			d_2 jsonObject = null;
			try {
				jsonObject = new d_2(src);
			} catch (c e) {
				e.printStackTrace();
			}
			if (jsonObject == null) {
				return null;
			}
			RelativeProduct item = new RelativeProduct();
			if (jsonObject.k("name")) {
				item.setName(jsonObject.B("name"));
			}
			if (jsonObject.k("proId")) {
				item.setProId(jsonObject.B("proId"));
			}
			if (jsonObject.k("pic")) {
				item.setPic(jsonObject.B("pic"));
			}
			if (jsonObject.k("price")) {
				item.setPrice(jsonObject.B("price"));
			}
			if (jsonObject.k("score")) {
				item.setScore(jsonObject.B("score"));
			}
			if (jsonObject.k("good")) {
				item.setGood(jsonObject.B("good"));
			}
			if (jsonObject.k("b2b")) {
				b jsonArray = jsonObject.x("b2b");
				// b2b is left untouched when k() is 0, keeping whatever RelativeProduct starts
				// with.
				if (jsonArray != null) {
					if (jsonArray.k() > 0) {
						ArrayList<MerchantItem> b2bItem = new ArrayList<MerchantItem>();
						for (int j = 0; j < jsonArray.k(); j++) {
							MerchantItem merchantItem = new MerchantItem();
							d_2 object = jsonArray.t(j);
							if (object.k("name")) {
								merchantItem.setName(object.B("name"));
							}
							if (object.k("img")) {
								merchantItem.setImg(object.B("img"));
							}
							if (object.k("url")) {
								merchantItem.setUrl(object.B("url"));
							}
							if (object.k("price")) {
								merchantItem.setPrice(object.B("price"));
							}
							if (object.k("statisKey")) {
								merchantItem.setStatisKey(object.B("statisKey"));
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
		// A non-null content always wins. Otherwise good must be non-empty or the result is null,
		// even when bad is present. Only "" and a single space count as empty. For example, good
		// "light" and bad "heavy" give "优点:light<br/>缺点:heavy".
		if (content != null)
			return content;
		StringBuilder sb = new StringBuilder();
		if (good != null && !good.equals("") && !good.equals(" ")) {
			sb.append(GOOD);
			sb.append(good);
			sb.append("<br/>");
		} else
			return null;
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

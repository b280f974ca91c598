package com.obtavel.android.model.pictour;

import com.obtavel.android.util.StringUtils;

import app.json.JsonArray;
import app.json.JsonException;
import app.json.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 图集列表
 */
public class PicAtlasList {

	private ArrayList<PicAtlas> list;
	private int num;

	public PicAtlasList(int num, ArrayList<PicAtlas> list) {
		this.num = num;
		this.list = list;
	}

	/**
	 * 解析json数据
	 */
	public static PicAtlasList parse(String src) {
		// Returns null for blank input or when JsonException is thrown. If no "list" key appears, the result's
		// list stays null.
		ArrayList<PicAtlas> list;
		PicAtlasList tempList = new PicAtlasList(0, null);
		if (StringUtils.isBlank(src))
			return null;
		try {
			list = new ArrayList<PicAtlas>();
			JsonObject mJsonObject = new JsonObject(src);
			Iterator<?> it = mJsonObject.keys();
			tempList.setNum(0);
			while (it.hasNext()) {
				String key = (String) it.next();
				if (key.equals("num")) {
					try {
						// Any failure reading "num" is swallowed and leaves the count at 0.
						tempList.setNum(mJsonObject.getInt(key));
					} catch (Exception e) {
					}
				} else if (key.equals("list")) {
					JsonArray jArray = mJsonObject.getJsonArray(key);
					for (int k = 0; k < jArray.length(); k++) {
						JsonObject tempJo = jArray.getJsonObject(k);
						PicAtlas pic = new PicAtlas();
						pic.setId(tempJo.optString("id"));
						pic.setName(tempJo.optString("title"));
						pic.setUrl(tempJo.optString("url"));
						pic.setIsPro(tempJo.optString("isProPic"));
						pic.setPicData(tempJo.optString("date"));
						pic.setPcClassId(tempJo.optString("pcClassId"));
						pic.setNum(tempJo.optInt("num"));
						pic.setComNum(tempJo.optInt("comNum"));

						int type = tempJo.optInt("listStyle");
						pic.setType(type);

						// s_img1 to s_img3 are set only when length() returns exactly 3; any other
						// value leaves all three null.
						if (type == PicAtlas.TYPE_LEFT
								|| type == PicAtlas.TYPE_RIGHT) {
							JsonArray mArray = tempJo
									.optJsonArray("imgSrc");
							if (mArray != null) {
								if (mArray.length() == 3) {
									pic.setS_img1(mArray.getString(0));
									pic.setS_img2(mArray.getString(1));
									pic.setS_img3(mArray.getString(2));
								}
							}
						} else if (type == PicAtlas.TYPE_BIGE_IMG) {
							// "imgSrc" may arrive either as a JsonArray whose length() is 1 or as a plain
							// String. Any other shape leaves b_img null.
							Object obj = tempJo
									.opt("imgSrc");
							if (obj != null && obj instanceof JsonArray) {
								JsonArray jsonArray = (JsonArray) obj;
								if (jsonArray.length() == 1) {
									pic.setB_img(jsonArray.getString(0));
								}
							} else if (obj != null && obj instanceof String) {
								pic.setB_img((String) obj);
							}
						}
						list.add(pic);
					}
					tempList.setList(list);
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
			return null;
		}
		return tempList;
	}

	/**
	 * 得到图片列表
	 */
	public ArrayList<PicAtlas> getList() {
		return list;
	}

	/**
	 * 得到总数
	 */
	public int getNum() {
		return num;
	}

	/**
	 * 得到总页数
	 */
	public int getPage() {
		// Ceiling of num / 16. For example, 32 gives 2, 33 gives 3 and 0 gives 0.
		return num / 16 + (num % 16 != 0 ? 1 : 0);
	}

	public void setList(ArrayList<PicAtlas> list) {
		this.list = list;
	}

	public void setNum(int num) {
		this.num = num;
	}

}

package com.obtavel.android.model.pictour;

import com.obtavel.android.util.StringUtils;

import app.json.b;
import app.json.c;
import app.json.d_2;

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
		// Returns null for blank input or when c is thrown. If no "list" key appears, the result's
		// list stays null.
		ArrayList<PicAtlas> list;
		PicAtlasList tempList = new PicAtlasList(0, null);
		if (StringUtils.isBlank(src))
			return null;
		try {
			list = new ArrayList<PicAtlas>();
			d_2 mJsonObject = new d_2(src);
			Iterator<?> it = mJsonObject.m();
			while (it.hasNext()) {
				String key = (String) it.next();
				tempList.setNum(0);
				if (key.equals("num")) {
					try {
						// Any failure reading "num" is swallowed and leaves the count at 0.
						tempList.setNum(mJsonObject.f(key));
					} catch (Exception e) {
					}
				} else if (key.equals("list")) {
					b jArray = mJsonObject.g(key);
					for (int k = 0; k < jArray.k(); k++) {
						d_2 tempJo = jArray.f(k);
						PicAtlas pic = new PicAtlas();
						pic.setId(tempJo.B("id"));
						pic.setName(tempJo.B("title"));
						pic.setUrl(tempJo.B("url"));
						pic.setIsPro(tempJo.B("isProPic"));
						pic.setPicData(tempJo.B("date"));
						pic.setPcClassId(tempJo.B("pcClassId"));
						pic.setNum(tempJo.v("num"));
						pic.setComNum(tempJo.v("comNum"));

						int type = tempJo.v("listStyle");
						pic.setType(type);

						// s_img1 to s_img3 are set only when k() returns exactly 3; any other
						// value leaves all three null.
						if (type == PicAtlas.TYPE_LEFT
								|| type == PicAtlas.TYPE_RIGHT) {
							b mArray = tempJo
									.x("imgSrc");
							if (mArray != null) {
								if (mArray.k() == 3) {
									pic.setS_img1(mArray.w(0));
									pic.setS_img2(mArray.w(1));
									pic.setS_img3(mArray.w(2));
								}
							}
						} else if (type == PicAtlas.TYPE_BIGE_IMG) {
							// "imgSrc" may arrive either as a b whose k() is 1 or as a plain
							// String. Any other shape leaves b_img null.
							Object obj = tempJo
									.q("imgSrc");
							if (obj != null && obj instanceof b) {
								b jsonArray = (b) obj;
								if (jsonArray.k() == 1) {
									pic.setB_img(jsonArray.w(0));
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
		} catch (c e) {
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

/*
 * Holds the parsed fields of one atlas entry as plain getters and setters, with no logic of its
 * own. PicAtlasList.parse fills it from one "list" element. The type value decides which image
 * fields get filled: TYPE_BIGE_IMG fills b_img, while TYPE_LEFT and TYPE_RIGHT fill s_img1 to
 * s_img3.
 */
package com.obtavel.android.model.pictour;

/**
 * 图集
 */
public class PicAtlas {

	/**
	 * PicAtlasList.parse compares these values against the parsed "listStyle" number; any other
	 * number leaves every image field null.
	 */
	public final static int TYPE_BIGE_IMG = 7;

	public final static int TYPE_LEFT = 8;

	public final static int TYPE_RIGHT = 9;

	private String id;
	private String name;
	private String url;
	/**
	 * Kept as the raw "isProPic" string; no boolean conversion happens here.
	 */
	private String isPro;

	private String b_img;

	private String s_img1;
	private String s_img2;
	private String s_img3;

	/**
	 * PicAtlasList.parse fills this from the "date" key.
	 */
	private String picData;
	private String pcClassId;

	private int num;

	private int comNum;

	private int type;

	/**
	 * Neither constructor nor PicAtlasList.parse sets this, so it starts false.
	 */
	private boolean isChecked;

	public PicAtlas() {
		super();
	}

	public String getB_img() {
		return b_img;
	}

	public int getComNum() {
		return comNum;
	}

	public String getId() {
		return id;
	}

	public String getIsPro() {
		return isPro;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getPcClassId() {
		return pcClassId;
	}

	public String getPicData() {
		return picData;
	}

	public String getS_img1() {
		return s_img1;
	}

	public String getS_img2() {
		return s_img2;
	}

	public String getS_img3() {
		return s_img3;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setB_img(String bImg) {
		b_img = bImg;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setComNum(int comNum) {
		this.comNum = comNum;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsPro(String isPro) {
		this.isPro = isPro;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPcClassId(String pcClassId) {
		this.pcClassId = pcClassId;
	}

	public void setPicData(String picData) {
		this.picData = picData;
	}

	public void setS_img1(String sImg1) {
		s_img1 = sImg1;
	}

	public void setS_img2(String sImg2) {
		s_img2 = sImg2;
	}

	public void setS_img3(String sImg3) {
		s_img3 = sImg3;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Leaves s_img3, picData, pcClassId, num, comNum and type at their defaults, so type is 0 and
	 * matches none of the constants.
	 */
	public PicAtlas(String id, String name, String b_img,
			String s_img1, String s_img2, String url, String isPro) {

		this.id = id;
		this.name = name;
		this.b_img = b_img;
		this.s_img1 = s_img1;
		this.s_img2 = s_img2;
		this.url = url;
		this.isPro = isPro;
	}
}

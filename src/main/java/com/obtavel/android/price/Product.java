/*
 * Carries one product's listing data (ids, price, pictures, review and sales figures) and can move
 * through a Parcel or Java serialization. writeToParcel and Product(Parcel) walk fifteen values in
 * one fixed order: twelve strings, two ints and the nested PriceShowClass as a Parcelable. CREATOR
 * routes incoming Parcels to that constructor. Fields outside that set, such as reviewNum,
 * userComms, type, url, storeflag and yearType, come back at their defaults in a parcelled copy.
 * Product does not extend BaseInfo and keeps its own id, name and price fields.
 */
package com.obtavel.android.price;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Product implements Parcelable,Serializable {

	/**
	 * 这是产品  特有的类
	 */
	private static final long serialVersionUID = -1725855923779019229L;
	/**
	 * Used by Android to rebuild a Product; newArray leaves every slot null.
	 */
	public static Parcelable.Creator<Product> CREATOR = new Creator<Product>() {
		public Product[] newArray(int size) {
			return new Product[size];
		}

		public Product createFromParcel(Parcel source) {
			return new Product(source);
		}
	};
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getPic_url() {
		return pic_url;
	}
	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getTjUrl() {
		return tjUrl;
	}

	public void setTjUrl(String tjUrl) {
		this.tjUrl = tjUrl;
	}

	private String des;
	private int order;
	private String vodeoUrl;
	protected String id;
	protected String name;
	protected String subcateId;
	protected String manuId;
	protected String seriesId;
	protected String price;
	private String priceNote;
	private String pigPic;
	private int reviewNum;//评论数
	private UserComm userComms;// 用户评论信息

	private int allNum; // 一级页的标题，品牌下有多少个分销商
	private String picLocalUrl;// 标示下，产品是否有本地图片
	private String seriesNum;
	private String award;
	private String locPriceShow;
	private int locID;
	private String sellNum;//销量
	private String thisWeekHit;//本周热度
	private String type;
	private String phone;
	private String url;//落地页地址
	private String pic_url;//图片地址
	private String tjUrl;
	/**
	 * Starts at 0; the initializer also runs for Product(Parcel), so a parcelled copy reads 0 as
	 * well.
	 */
	private int storeflag = 0;

	public int getStoreflag() {
		return storeflag;
	}

	public void setStoreflag(int storeflag) {
		this.storeflag = storeflag;
	}
	/**
	 * 多个说说标签
	 */
	private PriceShowClass priceShow;
	/**
	 * Has no initializer, so a new or parcelled Product holds 0 rather than -1 until setYearType
	 * is called.
	 */
	private int yearType;// -1表示没有相关信息，0表示当前在售，1表示正在热售，2表示此前在售
	private String hotYear;// 产品上市时间

	
	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}
	/**
	 * Leaves strings and priceShow null and ints at 0.
	 */
	public Product() {
	}

	/**
	 * Reads values back in the order writeToParcel wrote them. readParcelable needs
	 * PriceShowClass's class loader to find that type's CREATOR, and yields null when null was
	 * written. If allNum were read before hotYear, the int read would land on the string's data
	 * and every later value would shift.
	 */
	public Product(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.subcateId = source.readString();
		this.manuId = source.readString();
		this.seriesId = source.readString();
		this.price = source.readString();
		this.priceNote = source.readString();
		
		this.pigPic = source.readString();
		this.priceShow = source.readParcelable(PriceShowClass.class.getClassLoader());
		this.hotYear = source.readString();
		this.allNum = source.readInt();
		this.picLocalUrl = source.readString();
		this.des = source.readString();
		this.order = source.readInt();
		this.vodeoUrl = source.readString();
	}
	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	public String getVodeoUrl() {
		return vodeoUrl;
	}

	public void setVodeoUrl(String vodeoUrl) {
		this.vodeoUrl = vodeoUrl;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubcateId() {
		return subcateId;
	}

	public void setSubcateId(String subcateId) {
		this.subcateId = subcateId;
	}

	public String getManuId() {
		return manuId;
	}

	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public int getReviewNum() {
		return reviewNum;
	}

	public void setReviewNum(int reviewNum) {
		this.reviewNum = reviewNum;
	}

	public String getSeriesId() {
		return seriesId;
	}

	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}


	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}


	public String getPriceNote() {
		return priceNote;
	}

	public void setPriceNote(String priceNote) {
		this.priceNote = priceNote;
	}

	public UserComm getUserComms() {
		return userComms;
	}

	public void setUserComms(UserComm userComms) {
		this.userComms = userComms;
	}

	public String getPigPic() {
		return pigPic;
	}

	public void setPigPic(String pigPic) {
		this.pigPic = pigPic;
	}

	public int getAllNum() {
		return allNum;
	}

	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}
	public String getPicLocalUrl() {
		return picLocalUrl;
	}

	public void setPicLocalUrl(String picLocalUrl) {
		this.picLocalUrl = picLocalUrl;
	}

	public PriceShowClass getPriceShow() {
		return priceShow;
	}

	public void setPriceShow(PriceShowClass priceShow) {
		this.priceShow = priceShow;
	}

	public String getHotYear() {
		return hotYear;
	}

	public void setHotYear(String hotYear) {
		this.hotYear = hotYear;
	}

	public int getYearType() {
		return yearType;
	}

	public void setYearType(int yearType) {
		this.yearType = yearType;
	}

	

	/**
	 * Returns 0 because no parcelled value is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fifteen values in a fixed order. flags is passed on to writeParcelable for
	 * priceShow, which is written with its class name, so a null priceShow is allowed. Any field
	 * added here needs a matching read at the same position in Product(Parcel).
	 */
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.subcateId);
		dest.writeString(this.manuId);
		dest.writeString(this.seriesId);
		dest.writeString(this.price);
		dest.writeString(this.priceNote);
		dest.writeString(this.pigPic);
		dest.writeParcelable(this.priceShow, flags);
		dest.writeString(this.hotYear);
		dest.writeInt(this.allNum);
		dest.writeString(this.picLocalUrl);
		dest.writeString(this.des);
		dest.writeInt(this.order);
		dest.writeString(this.vodeoUrl);

	}
	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public String getSeriesNum() {
		return seriesNum;
	}

	public void setSeriesNum(String seriesNum) {
		this.seriesNum = seriesNum;
	}

	public String getLocPriceShow() {
		return locPriceShow;
	}

	public void setLocPriceShow(String locPriceShow) {
		this.locPriceShow = locPriceShow;
	}

	public int getLocID() {
		return locID;
	}

	public void setLocID(int locID) {
		this.locID = locID;
	}

	public String getSellNum() {
		return sellNum;
	}

	public void setSellNum(String sellNum) {
		this.sellNum = sellNum;
	}

	public String getThisWeekHit() {
		return thisWeekHit;
	}

	public void setThisWeekHit(String thisWeekHit) {
		this.thisWeekHit = thisWeekHit;
	}
}

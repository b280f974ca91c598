/*
 * Holds attributes shared by products, models and vendors as getter/setter properties, and moves
 * them between Android components through a Parcel or Java serialization. writeToParcel and the
 * Parcel constructor must walk the same eleven string fields in the same order, because a Parcel
 * carries no field names; CREATOR hands each incoming Parcel to that constructor. priceShow,
 * rankNum, isAttented, kindName, isMakePrice, isMoreproduct, manuId, avId, boardItem and userComm
 * are not written, so a copy rebuilt from a Parcel holds null or false there.
 */
package com.obtavel.android.price;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.bbs.model.BBSBoardItem;

import java.io.Serializable;

public class BaseInfo implements Parcelable,Serializable {

	/**
	 * 这是所有分销商和型号等产品共有的属性
	 */
	private static final long serialVersionUID = -7388127107619214362L;

	/**
	 * Android looks up this static CREATOR by name when unparcelling a BaseInfo; newArray only
	 * allocates, so each slot stays null until filled.
	 */
	public static Parcelable.Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
		public BaseInfo[] newArray(int size) {
			return new BaseInfo[size];
		}

		public BaseInfo createFromParcel(Parcel source) {
			return new BaseInfo(source);
		}
	};
	protected String id;
	protected String name;
	protected String subcateId;
	protected String cateId;
	private String manuName;
	private String manuCnName;
	private String highPrice;
	protected String lowPrice;
	protected String pic;
	protected String brief;
	protected String level;
	/**
	 * 多个说说标签
	 */
	protected PriceShowClass priceShow;
	/**
	 * 用户评论相关
	 */
	private String rankNum;// 用户的排名
	private boolean isAttented;// 是否被关注
	protected String kindName;
	protected boolean isMakePrice;
	protected boolean isMoreproduct;
	protected String manuId;
	protected String avId;
	private BBSBoardItem boardItem;
	public UserComm getUserComm() {
		return userComm;
	}

	public void setUserComm(UserComm userComm) {
		this.userComm = userComm;
	}

	protected UserComm userComm;
	public String getAvId() {
		return avId;
	}

	public void setAvId(String avId) {
		this.avId = avId;
	}

	public boolean isMakePrice() {
		return isMakePrice;
	}

	public void setMakePrice(boolean isMakePrice) {
		this.isMakePrice = isMakePrice;
	}

	public String getKindName() {
		return kindName;
	}

	public void setKindName(String kindName) {
		this.kindName = kindName;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public boolean isMoreproduct() {
		return isMoreproduct;
	}

	public void setMoreproduct(boolean isMoreproduct) {
		this.isMoreproduct = isMoreproduct;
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

	public String getCateId() {
		return cateId;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public String getManuName() {
		return manuName;
	}

	public void setManuName(String manuName) {
		this.manuName = manuName;
	}

	public String getManuCnName() {
		return manuCnName;
	}

	public void setManuCnName(String manuCnName) {
		this.manuCnName = manuCnName;
	}

	public String getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	public String getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public PriceShowClass getPriceShow() {
		return priceShow;
	}

	public void setPriceShow(PriceShowClass priceShow) {
		this.priceShow = priceShow;
	}

	/**
	 * Returns 0 because no value written to the Parcel is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes eleven strings in a fixed order: id, name, subcateId, cateId, manuName, manuCnName,
	 * highPrice, lowPrice, pic, brief, level; flags is not used. Any field added here must be read
	 * at the same position in BaseInfo(Parcel), or every later field shifts by one.
	 */
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.subcateId);
		dest.writeString(this.cateId);
		dest.writeString(this.manuName);
		dest.writeString(this.manuCnName);

		dest.writeString(this.highPrice);
		dest.writeString(this.lowPrice);
		dest.writeString(this.pic);
		dest.writeString(this.brief);
		dest.writeString(this.level);

	}

	/**
	 * Reads the strings back in exactly the order writeToParcel wrote them; if name were read
	 * before id, the two values would trade places. Fields outside that list keep their Java
	 * defaults.
	 */
	public BaseInfo(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.subcateId = source.readString();
		this.cateId = source.readString();
		this.manuName = source.readString();
		this.manuCnName = source.readString();
		this.highPrice = source.readString();
		this.lowPrice = source.readString();
		this.pic = source.readString();
		this.brief = source.readString();
		this.level = source.readString();
	}

	/**
	 * Leaves every field null or false, for code that fills the object through its setters.
	 */
	public BaseInfo() {
	}

	public String getRankNum() {
		return rankNum;
	}

	public void setRankNum(String rankNum) {
		this.rankNum = rankNum;
	}

	public boolean isAttented() {
		return isAttented;
	}

	public void setAttented(boolean isAttented) {
		this.isAttented = isAttented;
	}

	public String getManuId() {
		return manuId;
	}

	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public BBSBoardItem getBoardItem() {
		return boardItem;
	}

	public void setBoardItem(BBSBoardItem boardItem) {
		this.boardItem = boardItem;
	}
	
	

}

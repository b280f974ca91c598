/*
 * Holds one product's listing data in mutable fields, mostly strings, and reuses fields inherited
 * from BaseInfo such as id, name, subcateId, brief, pic, level, lowPrice, avId, userComm and
 * priceShow. The getters and setters only read and assign fields, with no validation, parsing or
 * defaults. Instances can travel by two routes that carry different amounts of data. writeToParcel
 * and the Parcel constructor move just twelve strings in one fixed order. Java serialization
 * covers every non-transient field of this class, and BaseInfo's fields only if BaseInfo is itself
 * serializable.
 */
package com.obtavel.android.price;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 产品信息
 *
 */
public class ProductInfo extends BaseInfo implements Parcelable,Serializable{
	
	/**
	 * Java serialization checks this version number, so changing it makes previously serialized
	 * objects fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5564657519397868630L;
	/**
	 * 关联id
	 */
	private String extraId;
	/**
	 * 价格名字
	 */
	private String priceName;
	/**
	 * 是否是厂商标题
	 */
	private boolean isKindTitle;

	/**
	 * Declared in this class and returned by the overridden getManuId and setManuId. It is the
	 * fourth string written to a Parcel.
	 */
	private String manuId;
	/**
	 * 备注
	 */
	private String note;
	/**
	 * Only stored and returned; no code here interprets its values. It is not parceled, so after a
	 * Parcel round trip it reads 0.
	 */
	private int stop; //是否已停产
	/**
	 * Like stop, it is held as a raw int and comes back as 0 after a Parcel round trip.
	 */
	private int status;//状态码
	/**
	 * 最低价格备注
	 */
	private String priceNote;
	
	/**
	 * Kept as a string like the other counts; nothing here parses it.
	 */
	private String shopNum;
	
	/**
	 * The getter returns the same list reference the setter stored, so changes made through either
	 * are shared. It may be null, and it is lost when the object goes through a Parcel.
	 */
	private List<MakePrice> shopMakePriceList;
	
	
	public String getShopNum() {
		return shopNum;
	}

	public void setShopNum(String shopNum) {
		this.shopNum = shopNum;
	}

	public List<MakePrice> getShopMakePriceList() {
		return shopMakePriceList;
	}

	public void setShopMakePriceList(List<MakePrice> shopMakePriceList) {
		this.shopMakePriceList = shopMakePriceList;
	}

	/**
	 * 视频地址
	 */
	private List<String> videoUrls;
	/**
	 * articleNum : 资讯数
	 */
	private String articleNum;
	/**
	 * 所属品牌名
	 */
	private String manuName;
	/**
	 * 所属品牌英文名
	 */
	private String manuEnName;
	/**
	 * Not among the parceled fields, so it is null on an object rebuilt from a Parcel.
	 */
	private String confirm;
	public String getConfirm() {
		return confirm;
	}

	public void setConfirm(String confirm) {
		this.confirm = confirm;
	}
	/**
	 * fullName : 全称
	 */
	private String fullName;
	/**
	 * 所属品牌中文名
	 */
	private String manuCnName;
	/**
	 * Declared here and returned by the overridden getHighPrice; it is the eighth parceled string.
	 */
	private String highPrice;
	/**
	 * Declared here and served by the overridden getCateId; it is the fifth parceled string.
	 */
	private String cateId;
	//lastWeekHit:上周点击，thisWeekHit:本周点击
	private String lastWeekHit;
	private String thisWeekHit;
	private String photoId;
	/**
	 * Dates are kept as unparsed strings, so callers must handle the format and null themselves.
	 */
	private String regDate;
	private String editDate;
	/**
	 * This count and those near it are strings; a caller converting them to numbers must handle
	 * null or non-numeric text.
	 */
	private String merchantNum;
	private String ipCount;
	private String firstPrice;
	private String avNum;
	/**
	 * priceNum : 价格数
	 */

	private String priceNum;
	/**
	 * 简化名称
	 */
	private String simpleProName;
	/**
	 * 子栏目名字
	 */
	private String subcateName;
	/**
	 * 子栏目名字英文
	 */
	private String subcateEnName;
	/**
	 * 价格
	 */
	private String price;
	/**
	 * 价格更新时间
	 */
	private String priceTime;
	private String avSubTagId;
	/**
	 * An object reference that is not written to a Parcel; it is null after createFromParcel.
	 */
	private ZolComm zolComm;

	/**
	 * picTotal : 总图数
	 */
	private String picTotal;
	/**
	 * smallPic : 小图
	 */
	private String smallPic;
	
	/**
	 * urls : 相关协议
	 */

	private Urls urls;
	public String getExtraId() {
		return extraId;
	}
	public void setExtraId(String extraId) {
		this.extraId = extraId;
	}
	
	public String getPriceName() {
		return priceName;
	}
	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}
	public boolean isKindTitle() {
		return isKindTitle;
	}
	public void setKindTitle(boolean isKindTitle) {
		this.isKindTitle = isKindTitle;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public int getStop() {
		return stop;
	}

	public void setStop(int stop) {
		this.stop = stop;
	}

	public int getStatus() {
		return status;
	}


	public void setStatus(int status) {
		this.status = status;
	}
	
	
	public String getPriceNote() {
		return priceNote;
	}

	public void setPriceNote(String priceNote) {
		this.priceNote = priceNote;
	}
	public List<String> getVideoUrls() {
		return videoUrls;
	}

	public void setVideoUrls(List<String> videoUrls) {
		this.videoUrls = videoUrls;
	}

	public String getAvNum() {
		return avNum;
	}

	public void setAvNum(String avNum) {
		this.avNum = avNum;
	}

	/**
	 * avId : 视频图片id
	 */
	@Override
	public String getAvId() {
		return avId;
	}

	/**
	 * avId is not declared in this class but inherited. It is also not parceled.
	 */
	@Override
	public void setAvId(String avId) {
		this.avId = avId;
	}

	public ZolComm getZolComm() {
		return zolComm;
	}

	public void setZolComm(ZolComm zolComm) {
		this.zolComm = zolComm;
	}

	/**
	 * userComm is inherited and not parceled, so it is null on an object read back from a Parcel.
	 */
	@Override
	public UserComm getUserComm() {
		return userComm;
	}

	@Override
	public void setUserComm(UserComm userComm) {
		this.userComm = userComm;
	}

	/**
	 * id is inherited and is the first string written to and read from a Parcel.
	 */
	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getBrief() {
		return brief;
	}

	@Override
	public void setBrief(String brief) {
		this.brief = brief;
	}

	@Override
	public String getSubcateId() {
		return subcateId;
	}

	@Override
	public void setSubcateId(String subcateId) {
		this.subcateId = subcateId;
	}

	/**
	 * Returns the manuId declared in this class, not any field of the same name in the parent.
	 */
	@Override
	public String getManuId() {
		return manuId;
	}

	@Override
	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

	public String getRegDate() {
		return regDate;
	}

	public void setRegDate(String regDate) {
		this.regDate = regDate;
	}

	public String getEditDate() {
		return editDate;
	}

	public void setEditDate(String editDate) {
		this.editDate = editDate;
	}

	@Override
	public String getLevel() {
		return level;
	}

	@Override
	public void setLevel(String level) {
		this.level = level;
	}

	public String getMerchantNum() {
		return merchantNum;
	}

	public void setMerchantNum(String merchantNum) {
		this.merchantNum = merchantNum;
	}

	public String getIpCount() {
		return ipCount;
	}

	public void setIpCount(String ipCount) {
		this.ipCount = ipCount;
	}

	public String getFirstPrice() {
		return firstPrice;
	}

	public void setFirstPrice(String firstPrice) {
		this.firstPrice = firstPrice;
	}

	public String getArticleNum() {
		return articleNum;
	}

	public void setArticleNum(String articleNum) {
		this.articleNum = articleNum;
	}

	@Override
	public String getManuName() {
		return manuName;
	}

	@Override
	public void setManuName(String manuName) {
		this.manuName = manuName;
	}

	public String getManuEnName() {
		return manuEnName;
	}

	public void setManuEnName(String manuEnName) {
		this.manuEnName = manuEnName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	@Override
	public String getManuCnName() {
		return manuCnName;
	}

	@Override
	public void setManuCnName(String manuCnName) {
		this.manuCnName = manuCnName;
	}
	
	public String getSimpleProName() {
		return simpleProName;
	}

	public void setSimpleProName(String simpleProName) {
		this.simpleProName = simpleProName;
	}

	@Override
	public String getCateId() {
		return cateId;
	}

	@Override
	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public String getSubcateName() {
		return subcateName;
	}

	public void setSubcateName(String subcateName) {
		this.subcateName = subcateName;
	}

	public String getSubcateEnName() {
		return subcateEnName;
	}

	public void setSubcateEnName(String subcateEnName) {
		this.subcateEnName = subcateEnName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPriceTime() {
		return priceTime;
	}

	public void setPriceTime(String priceTime) {
		this.priceTime = priceTime;
	}

	@Override
	public String getHighPrice() {
		return highPrice;
	}

	@Override
	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	/**
	 * lowPrice is inherited rather than declared here; it is the ninth parceled string.
	 */
	@Override
	public String getLowPrice() {
		return lowPrice;
	}

	@Override
	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public String getPriceNum() {
		return priceNum;
	}

	public void setPriceNum(String priceNum) {
		this.priceNum = priceNum;
	}

	public String getLastWeekHit() {
		return lastWeekHit;
	}

	public void setLastWeekHit(String lastWeekHit) {
		this.lastWeekHit = lastWeekHit;
	}

	public String getThisWeekHit() {
		return thisWeekHit;
	}

	public void setThisWeekHit(String thisWeekHit) {
		this.thisWeekHit = thisWeekHit;
	}

	public String getAvSubTagId() {
		return avSubTagId;
	}

	public void setAvSubTagId(String avSubTagId) {
		this.avSubTagId = avSubTagId;
	}

	@Override
	public String getPic() {
		return pic;
	}

	@Override
	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPicTotal() {
		return picTotal;
	}

	public void setPicTotal(String picTotal) {
		this.picTotal = picTotal;
	}

	public String getSmallPic() {
		return smallPic;
	}

	public void setSmallPic(String smallPic) {
		this.smallPic = smallPic;
	}

	/**
	 * priceShow is inherited and not parceled.
	 */
	@Override
	public PriceShowClass getPriceShow() {
		return priceShow;
	}

	@Override
	public void setPriceShow(PriceShowClass priceShow) {
		this.priceShow = priceShow;
	}

	public Urls getUrls() {
		return urls;
	}

	public void setUrls(Urls urls) {
		this.urls = urls;
	}

	/**
	 * Returns 0 because writeToParcel writes only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes twelve strings in a fixed order that the Parcel constructor must read back in exactly
	 * the same order. Adding a field means changing both places, or every later value shifts into
	 * the wrong field. Null strings are allowed by Parcel.writeString and come back as null. flags
	 * is ignored.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(subcateId);
		dest.writeString(manuId);
		dest.writeString(cateId);
		dest.writeString(manuName);
		dest.writeString(manuCnName);
		dest.writeString(highPrice);
		dest.writeString(lowPrice);
		dest.writeString(pic);
		dest.writeString(brief);
		dest.writeString(level);
	}	
	
	/**
	 * Android's Parcel machinery finds this static field by its name CREATOR to rebuild
	 * ProductInfo objects, so the name must stay as it is.
	 */
	public static Parcelable.Creator<ProductInfo> CREATOR = new Parcelable.Creator<ProductInfo>() {

		@Override
		public ProductInfo createFromParcel(
				Parcel source) {
			// Delegates to the Parcel constructor, which consumes the twelve strings that
			// writeToParcel wrote.
			return new ProductInfo(source);
		}

		@Override
		public ProductInfo[] newArray(int size) {
			// Returns an array of the requested length with every slot null.
			return new ProductInfo[size];
		}
	};	
	
	/**
	 * Reads id, name, subcateId, manuId, cateId, manuName, manuCnName, highPrice, lowPrice, pic,
	 * brief and level in write order. Every other field keeps its default. For example, price,
	 * status and shopMakePriceList read as null, 0 and null after a round trip.
	 */
	public ProductInfo(Parcel source) {
		id = source.readString();
		name = source.readString();
		subcateId = source.readString();
		manuId = source.readString();
		cateId = source.readString();
		manuName = source.readString();
		manuCnName = source.readString();
		highPrice = source.readString();
		lowPrice = source.readString();
		pic = source.readString();
		brief = source.readString();
		level = source.readString();
		
	}		
	
	/**
	 * Leaves every field at its default (null, 0 or false) until the setters fill it in.
	 */
	public ProductInfo(){
		
	}
}

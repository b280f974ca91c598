/*
 * Holds one product's listing data, mostly as string fields with plain getters and setters, and
 * lets it travel between Android components as a Parcelable or be written with Java serialization.
 * writeToParcel writes a fixed sequence of fields. CREATOR passes the Parcel to the Parcel
 * constructor, which reads the same sequence back in the same order. Only part of the state is
 * parceled: parmas, clktrackers, imptrackers, productRecomments, shopItems, liveInfo, skuId,
 * storeflag, tag, createTime and handler are not written. A parceled copy therefore gets their
 * initial values: skuId "0", storeflag 0, and null for the rest. Java serialization covers every
 * field except the transient handler.
 */
package com.obtavel.android.checkprice.model;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.model.ShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductPlain implements Parcelable, Serializable {

	/**
	 * Fixed stream version for Java serialization. If this value changes, streams written with the
	 * old value no longer deserialize into this class.
	 */
	private static final long serialVersionUID = -7129388105204931843L;

	private String proID;// 产品id
	private String name; // 产品名称
	private String otherName;// 别名
	private String subcateID;// 所属分类id
	private String manuID;// 品牌ID
	private String seriesID;// 产品系列ID
	private String secondSubcateID;
	private  String manuName;// 品牌名
	private String seriesName;// 系列名
	private String commend;// 推荐
	private String subcateName;// 分类名称
	private int locationID;
	private String seriesProNum;// 系列下总产品数
	private String award;// 平台奖项
	private String pic;// 产品图片
	private float userCommStar;// 用户评星
	private String reviewNum;// 评论数量
	private String price;// 价格
	private boolean isMoreProduct;// 是否是显示更多产品
	private int number;// 第几个数据项
	private boolean isChecked;// 是否选中
	private String thisWeekHit;// 本周销量
	private String cooperationName;// 合作名称
	private String cooperationPrice;// 合作渠道最低价格
	private int isStop;
	private int type;
	private String priceMore;
	/**
	 * The field name is capitalised, so the setter assigns it without "this.". Its parameter
	 * kouBeiRank differs only in case.
	 */
	private String KouBeiRank;// 口碑排名值
	private String title;// 标题
	private String monthlyUse;
	/**
	 * Starts at 0 and is not parceled, so a copy rebuilt from a Parcel always has 0 here, whatever
	 * the source held.
	 */
	private int storeflag = 0;
	/**
	 * Not written to the Parcel, so a parceled copy has null here.
	 */
	private ArrayList<String> parmas;
	private String detailUrl;
	/**
	 * Transient, so Java serialization skips it and a deserialized copy has a null handler. It is
	 * also left out of the Parcel, so it lives only on the instance it was set on.
	 */
	private transient Handler handler;
	private String voteNum;// 投票数量
	private ProductAD productAD;
	/**
	 * Defaults to "0" rather than null. It is not parceled, and field initializers run before the
	 * Parcel constructor body, so a copy from a Parcel also reads "0".
	 */
	private String skuId = "0";
	private String reducePrice; // 已降
	private String expectPrice; // 预期
	private String rightBottomIcon; // 右下角标签
	/**
	 * The Parcel form omits these tracker lists and liveInfo, so they are null on a parceled copy.
	 */
	private List<String> clktrackers;
	private List<String> imptrackers;
	private LiveInfo liveInfo;

	public LiveInfo getLiveInfo() {
		return liveInfo;
	}

	public void setLiveInfo(LiveInfo liveInfo) {
		this.liveInfo = liveInfo;
	}



	/**
	 * Not written to the Parcel even though ProductRecomment is itself Parcelable, so a parceled
	 * copy has null here.
	 */
	private ArrayList<ProductRecomment> productRecomments;

	public ArrayList<ProductRecomment> getProductRecomments() {
		return productRecomments;
	}

	public void setProductRecomments(ArrayList<ProductRecomment> productRecomments) {
		this.productRecomments = productRecomments;
	}

	public List<String> getClktrackers() {
		return clktrackers;
	}

	public void setClktrackers(List<String> clktrackers) {
		this.clktrackers = clktrackers;
	}

	public List<String> getImptrackers() {
		return imptrackers;
	}

	public void setImptrackers(List<String> imptrackers) {
		this.imptrackers = imptrackers;
	}

	public String getVoteNum() {
		return voteNum;
	}

	public void setVoteNum(String voteNum) {
		this.voteNum = voteNum;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	/**
	 * Like tag and createTime below, this list is left out of the Parcel form and comes back null
	 * from it.
	 */
	private ArrayList<ShopItem> shopItems;
	private String tag;
	private String createTime;

	public String getProID() {
		return proID;
	}

	public void setProID(String proID) {
		this.proID = proID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOtherName() {
		return otherName;
	}

	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}

	public String getSubcateID() {
		return subcateID;
	}

	public void setSubcateID(String subcateID) {
		this.subcateID = subcateID;
	}

	public String getManuID() {
		return manuID;
	}

	public void setManuID(String manuID) {
		this.manuID = manuID;
	}

	public String getSeriesID() {
		return seriesID;
	}

	public void setSeriesID(String seriesID) {
		this.seriesID = seriesID;
	}

	public String getSecondSubcateID() {
		return secondSubcateID;
	}

	public void setSecondSubcateID(String secondSubcateID) {
		this.secondSubcateID = secondSubcateID;
	}

	public String getManuName() {
		return manuName;
	}

	public void setManuName(String manuName) {
		this.manuName = manuName;
	}

	public String getSeriesName() {
		return seriesName;
	}

	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public String getCommend() {
		return commend;
	}

	public void setCommend(String commend) {
		this.commend = commend;
	}

	public String getSubcateName() {
		return subcateName;
	}

	public void setSubcateName(String subcateName) {
		this.subcateName = subcateName;
	}

	public int getLocationID() {
		return locationID;
	}

	public void setLocationID(int locationID) {
		this.locationID = locationID;
	}

	public String getSeriesProNum() {
		return seriesProNum;
	}

	public void setSeriesProNum(String seriesProNum) {
		this.seriesProNum = seriesProNum;
	}

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public float getUserCommStar() {
		return userCommStar;
	}

	public void setUserCommStar(float userCommStar) {
		this.userCommStar = userCommStar;
	}

	public String getReviewNum() {
		return reviewNum;
	}

	public void setReviewNum(String reviewNum) {
		this.reviewNum = reviewNum;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public boolean isMoreProduct() {
		return isMoreProduct;
	}

	public void setMoreProduct(boolean isMoreProduct) {
		this.isMoreProduct = isMoreProduct;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getThisWeekHit() {
		return thisWeekHit;
	}

	public void setThisWeekHit(String thisWeekHit) {
		this.thisWeekHit = thisWeekHit;
	}

	public String getCooperationName() {
		return cooperationName;
	}

	public void setCooperationName(String cooperationName) {
		this.cooperationName = cooperationName;
	}

	public String getCooperationPrice() {
		return cooperationPrice;
	}

	public void setCooperationPrice(String cooperationPrice) {
		this.cooperationPrice = cooperationPrice;
	}

	public int getIsStop() {
		return isStop;
	}

	public void setIsStop(int isStop) {
		this.isStop = isStop;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getPriceMore() {
		return priceMore;
	}

	public void setPriceMore(String priceMore) {
		this.priceMore = priceMore;
	}

	public String getKouBeiRank() {
		return KouBeiRank;
	}

	public void setKouBeiRank(String kouBeiRank) {
		KouBeiRank = kouBeiRank;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMonthlyUse() {
		return monthlyUse;
	}

	public void setMonthlyUse(String monthlyUse) {
		this.monthlyUse = monthlyUse;
	}

	public int getStoreflag() {
		return storeflag;
	}

	public void setStoreflag(int storeflag) {
		this.storeflag = storeflag;
	}

	/**
	 * Returns only the handler set on this very instance. Serialized or parceled copies hold null.
	 */
	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public ArrayList<String> getParmas() {
		return parmas;
	}

	public void setParmas(ArrayList<String> parmas) {
		this.parmas = parmas;
	}

	public ProductAD getProductAD() {
		return productAD;
	}

	public void setProductAD(ProductAD productAD) {
		this.productAD = productAD;
	}

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	public String getReducePrice() {
		return reducePrice;
	}

	public void setReducePrice(String reducePrice) {
		this.reducePrice = reducePrice;
	}

	public String getExpectPrice() {
		return expectPrice;
	}

	public void setExpectPrice(String expectPrice) {
		this.expectPrice = expectPrice;
	}

	public String getRightBottomIcon() {
		return rightBottomIcon;
	}

	public void setRightBottomIcon(String rightBottomIcon) {
		this.rightBottomIcon = rightBottomIcon;
	}

	public ArrayList<ShopItem> getShopItems() {
		return shopItems;
	}

	public void setShopItems(ArrayList<ShopItem> shopItems) {
		this.shopItems = shopItems;
	}
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Static accessor for the serialization version constant. Java serialization reads the private
	 * field directly and does not call this method.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Leaves every field at its initializer: null strings, lists and objects, zero numbers, false
	 * flags, skuId "0" and storeflag 0.
	 */
	public ProductPlain() {
		super();
	}

	/**
	 * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. Parcel
	 * values carry no names, so inserting, removing or reordering one read without the matching
	 * write shifts every later field onto the wrong data.
	 */
	public ProductPlain(Parcel in) {
		super();
		proID = in.readString();
		name = in.readString();
		otherName = in.readString();
		subcateID = in.readString();
		manuID = in.readString();
		seriesID = in.readString();
		secondSubcateID = in.readString();
		manuName = in.readString();
		seriesName = in.readString();
		commend = in.readString();
		subcateName = in.readString();
		locationID = in.readInt();
		seriesProNum = in.readString();
		award = in.readString();
		pic = in.readString();
		userCommStar = in.readFloat();
		reviewNum = in.readString();
		price = in.readString();
		// Only 1 reads as true; 0 or any other int reads as false. This matches the 1/0 encoding
		// in writeToParcel, and the same rule applies to isChecked below.
		isMoreProduct = in.readInt() == 1 ? true : false;
		number = in.readInt();
		isChecked = in.readInt() == 1 ? true : false;
		thisWeekHit = in.readString();
		cooperationName = in.readString();
		cooperationPrice = in.readString();
		isStop = in.readInt();
		type = in.readInt();
		priceMore = in.readString();
		KouBeiRank = in.readString();
		title = in.readString();
		monthlyUse = in.readString();
		detailUrl = in.readString();
		voteNum = in.readString();
		// ProductAD's class loader is passed so readParcelable can load the class named in the
		// Parcel and find its CREATOR.
		productAD = in.readParcelable(ProductAD.class.getClassLoader());
		reducePrice = in.readString();
		expectPrice = in.readString();
		rightBottomIcon = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(proID);
		dest.writeString(name);
		dest.writeString(otherName);
		dest.writeString(subcateID);
		dest.writeString(manuID);
		dest.writeString(seriesID);
		dest.writeString(secondSubcateID);
		dest.writeString(manuName);
		dest.writeString(seriesName);
		dest.writeString(commend);
		dest.writeString(subcateName);
		dest.writeInt(locationID);
		dest.writeString(seriesProNum);
		dest.writeString(award);
		dest.writeString(pic);
		dest.writeFloat(userCommStar);
		dest.writeString(reviewNum);
		dest.writeString(price);
		dest.writeInt(isMoreProduct ? 1 : 0);
		dest.writeInt(number);
		dest.writeInt(isChecked ? 1 : 0);
		dest.writeString(thisWeekHit);
		dest.writeString(cooperationName);
		dest.writeString(cooperationPrice);
		dest.writeInt(isStop);
		dest.writeInt(type);
		dest.writeString(priceMore);
		dest.writeString(KouBeiRank);
		dest.writeString(title);
		dest.writeString(monthlyUse);
		dest.writeString(detailUrl);
		dest.writeString(voteNum);
		dest.writeParcelable(productAD, flags);
		dest.writeString(reducePrice);
		dest.writeString(expectPrice);
		dest.writeString(rightBottomIcon);
	}

	/**
	 * The Parcelable machinery looks up this static field by name to rebuild instances.
	 * createFromParcel delegates to the Parcel constructor, and newArray allocates an array of
	 * nulls of the requested size.
	 */
	public static final Creator<ProductPlain> CREATOR = new Creator<ProductPlain>() {

		@Override
		public ProductPlain createFromParcel(Parcel source) {
			return new ProductPlain(source);
		}

		@Override
		public ProductPlain[] newArray(int size) {
			return new ProductPlain[size];
		}

	};

}

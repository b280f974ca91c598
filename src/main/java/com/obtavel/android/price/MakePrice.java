/*
 * Describes one vendor's offer for a product (contact details, location, credit, price, payment
 * and certification flags, map position and display links), built on PriceData. Many PriceData
 * accessors are overridden to read and write private fields declared here, so values set through a
 * MakePrice are held in those fields. setTels keeps firstTel in step with the first phone in the
 * list. Nine strings travel through a Parcel, written and read in one fixed order; the other
 * fields, including allNum, the lists and the flags, are left at their defaults in a parcelled
 * copy.
 */
package com.obtavel.android.price;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class MakePrice extends PriceData implements Serializable,Parcelable{
	/**
	 * 这是分销商 的类，有特色分销商信息
	 */
	private static final long serialVersionUID = -7452260558012714940L;
	/**
	 * Resolved by name when a MakePrice is unparcelled; each incoming Parcel goes to
	 * MakePrice(Parcel).
	 */
	public static Parcelable.Creator<MakePrice> CREATOR = new Creator<MakePrice>() {
		public MakePrice[] newArray(int size) {
			return new MakePrice[size];
		}

		public MakePrice createFromParcel(Parcel source) {
			return new MakePrice(source);
		}
	};
	
	private int allNum;// 一级页的标题，品牌下有多少个分销商
	/**
	 * Set directly or derived by setTels from the first Tel; it is also written to the Parcel, so
	 * it survives a round trip even though tels does not.
	 */
	private String firstTel;//电话

	public String getFirstTel() {
		return firstTel;
	}
	public void setFirstTel(String firstTel) {
		this.firstTel = firstTel;
	}
	public boolean isCertifiedVendor() {
		return isCertifiedVendor;
	}
	public void setCertifiedVendor(boolean isCertifiedVendor) {
		this.isCertifiedVendor = isCertifiedVendor;
	}
	/**
	 * Starts false and is changed only through setCertifiedVendor.
	 */
	private boolean isCertifiedVendor;//是否是经销商
	private String key;// 产品突出显示
	private String id;// 分销商id
	private String name;// 分销商名称
	private String linkman;// 联系人
	private String tel;// 电话
	private String provinceId;// 所在省的id
	private String cityId;// 所在市的id
	private String credit;// 信誉值
	private String commNum;// 评论数量
	private String price;// 分销商报价
	private String time;// 更新时间
	private String isPromo;// 是促销价
	private String isRec;// 是推荐
	private String level;// 等级
	/**
	 * Assigned only by setTels, which also refreshes firstTel.
	 */
	private List<Tel> tels;
	private List<QQ> qqList;
	private QQ qqClass;// qq
	private List<Identification> IdentList;
	private String haveTicket;// 是否有发票
	private String valid;// 是否是认证
	private String zolProtect;// 是否是和ZOL有合作
	private String subcateId;
	private String manuId;
	private String pay;// 支付方式
	private String isPay;// 支持在线支付
	private String isTruePrice;// 支持假一赔十
	private String address;// 地址
	private String merchantGrade;// 分销商等级
	private String qq;
	private String mapX;
	private String mapY;
	private String refreshDate;// 更新日期
	private String appraiseUrl;// appraiseURL
	private PriceShowClass priceShow;
	private String starHtml;// wap下用star图片html显示
	private String qqHtml;
	private String url;// 跳转地址
	private String wapDetailUrl;//跳转地址
	private String type;
	public QQ getQqClass() {
		return qqClass;
	}

	public void setQqClass(QQ qqClass) {
		this.qqClass = qqClass;
	}

	public String getRefreshDate() {
		return refreshDate;
	}

	public void setRefreshDate(String refreshDate) {
		this.refreshDate = refreshDate;
	}

	public int getAllNum() {
		return allNum;
	}

	public void setAllNum(int allNum) {
		this.allNum = allNum;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * Overrides the inherited accessor to use this class's own id field; the other overridden
	 * getters and setters below follow the same pattern.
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

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getCommNum() {
		return commNum;
	}

	public void setCommNum(String commNum) {
		this.commNum = commNum;
	}

	@Override
	public String getPrice() {
		return price;
	}

	@Override
	public void setPrice(String price) {
		this.price = price;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getIsPromo() {
		return isPromo;
	}

	public void setIsPromo(String isPromo) {
		this.isPromo = isPromo;
	}

	public String getIsRec() {
		return isRec;
	}

	public void setIsRec(String isRec) {
		this.isRec = isRec;
	}

	@Override
	public String getLevel() {
		return level;
	}

	@Override
	public void setLevel(String level) {
		this.level = level;
	}

	public String getHaveTicket() {
		return haveTicket;
	}

	public void setHaveTicket(String haveTicket) {
		this.haveTicket = haveTicket;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public String getZolProtect() {
		return zolProtect;
	}

	public void setZolProtect(String zolProtect) {
		this.zolProtect = zolProtect;
	}

	@Override
	public String getSubcateId() {
		return subcateId;
	}

	@Override
	public void setSubcateId(String subcateId) {
		this.subcateId = subcateId;
	}

	@Override
	public String getManuId() {
		return manuId;
	}

	@Override
	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public String getPay() {
		return pay;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}
	
	public String getIsPay() {
		return isPay;
	}

	public void setIsPay(String isPay) {
		this.isPay = isPay;
	}
	public String getIsTruePrice() {
		return isTruePrice;
	}

	public void setIsTruePrice(String isTruePrice) {
		this.isTruePrice = isTruePrice;
	}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMerchantGrade() {
		return merchantGrade;
	}

	public void setMerchantGrade(String merchantGrade) {
		this.merchantGrade = merchantGrade;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	@Override
	public String getMapX() {
		return mapX;
	}

	@Override
	public void setMapX(String mapX) {
		this.mapX = mapX;
	}

	@Override
	public  String getMapY() {
		return mapY;
	}

	@Override
	public void setMapY(String mapY) {
		this.mapY = mapY;
	}

	public String getAppraiseUrl() {
		return appraiseUrl;
	}

	public void setAppraiseUrl(String appraiseUrl) {
		this.appraiseUrl = appraiseUrl;
	}

	@Override
	public PriceShowClass getPriceShow() {
		return priceShow;
	}

	@Override
	public void setPriceShow(PriceShowClass priceShow) {
		this.priceShow = priceShow;
	}

	
	public String getStarHtml() {
		return starHtml;
	}

	public void setStarHtml(String starHtml) {
		this.starHtml = starHtml;
	}

	public String getQqHtml() {
		return qqHtml;
	}

	public void setQqHtml(String qqHtml) {
		this.qqHtml = qqHtml;
	}

	

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public List<Tel> getTels() {
		return tels;
	}
	public String getWapDetailUrl() {
		return wapDetailUrl;
	}

	public void setWapDetailUrl(String wapDetailUrl) {
		this.wapDetailUrl = wapDetailUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Stores the list as given, then copies the first entry's phone number into firstTel. For a
	 * list [A, B], firstTel becomes A's number; for null or an empty list, firstTel keeps whatever
	 * value it had before.
	 */
	@Override
	public void setTels(List<Tel> tels) {
		this.tels = tels;
		if(tels!=null && !tels.isEmpty())
			this.firstTel = tels.get(0).getPhoneNumber();
	}

	public List<QQ> getQqList() {
		return qqList;
	}

	public void setQqList(List<QQ> qqList) {
		this.qqList = qqList;
	}

	/**
	 * Backed by the field IdentList, whose capitalised name differs from the parameter identList,
	 * so the assignment below needs no this.
	 */
	@Override
	public List<Identification> getIdentList() {
		return IdentList;
	}

	@Override
	public void setIdentList(List<Identification> identList) {
		IdentList = identList;
	}

	/**
	 * Returns 0 because none of the parcelled values is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id, name, address, subcateId, manuId, tel, cityId, price and firstTel as strings, in
	 * that order; flags is not used. No super.writeToParcel call is made, so only these nine
	 * values are written.
	 */
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(this.id);
		dest.writeString(this.name);
		dest.writeString(this.address);
		dest.writeString(this.subcateId);
		dest.writeString(this.manuId);
		dest.writeString(this.tel);
		dest.writeString(this.cityId) ;
		dest.writeString(this.price);
		dest.writeString(this.firstTel);

	}

	/**
	 * Reads the nine strings back in the order writeToParcel used them. Any change to one method's
	 * order must be mirrored in the other, or values land in the wrong fields; if one read were
	 * skipped, address would receive the stored subcateId.
	 */
	public MakePrice(Parcel source) {
		this.id = source.readString();
		this.name = source.readString();
		this.address = source.readString();
		this.subcateId = source.readString();
		this.manuId = source.readString();
		this.tel = source.readString();
		this.cityId = source.readString();
		this.price = source.readString();
		this.firstTel = source.readString();
	}

	/**
	 * Leaves all fields at their defaults: strings and lists null, allNum 0, isCertifiedVendor
	 * false.
	 */
	public MakePrice() {
		
	}

	
	
	

}

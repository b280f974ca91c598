/*
 * Holds one product series: ids, primary and second category names, manufacturer names, counts
 * kept as strings, price bounds, pictures, colors, links and the series' product list. It extends
 * BaseInfo and overrides several of its accessors. Some of these return fields declared here
 * (manuId, manuName, manuCnName, highPrice, lowPrice), and others return inherited fields (id,
 * name, subcateId, brief, cateId, pic, userComm). Its methods only read and assign fields, with no
 * checks or conversions. Unlike ProductInfo, it declares no Parcelable or Serializable support of
 * its own.
 */
package com.obtavel.android.price;

import java.util.List;

/**
 * 系列信息
 *
 */
public class SeriesInfo extends BaseInfo{
		/**
		 * letvUrl : 乐视云id
		 */
		private String letvUrl;


		/**
		 * Returns the stored string unchanged; nothing here builds or checks a video address from
		 * it.
		 */
		public String getLetvUrl() {
			return letvUrl;
		}

		public void setLetvUrl(String letvUrl) {
			this.letvUrl = letvUrl;
		}

		/**
		 * Declared in this class and served by the overridden getManuId and setManuId below.
		 */
		private String manuId;

		/**
		 * Stored alongside id; nothing here relates the two values.
		 */
		private String mainId;
		private String bbsProId;
		/**
		 * updateTime : 更新时间
		 */

		private String updateTime;
		/**
		 * subcateName : 子分类名称
		 */

		private String subcateName;
		/**
		 * subcateEnName : 子分类英文名称
		 */

		private String subcateEnName;

		/**
		 * The four second-category fields are independent strings. Nothing keeps them consistent
		 * with one another or with subcateId and cateId.
		 */
		private String secondSubcateName;

		private String secondSubcateEnName;

		private String secondCateId;

		private String secondSubcateId;
		/**
		 * manuName : 厂商名称
		 */

		private String manuName;
		/**
		 * manuCnName : 厂商中文名称
		 */

		private String manuCnName;
		/**
		 * rank : 产品类型
		 */

		private String rank;
		/**
		 * zolComm : 相关热量数据
		 */

		private ZolComm zolComm;
		/**
		 * reviewNum : 点评数
		 */

		private String reviewNum;
		/**
		 * commentNum : 评论数
		 */

		private String commentNum;
		/**
		 * aritcleNum : 文章数
		 */

		private String aritcleNum;
		/**
		 * picNum : 图片数
		 */

		private String picNum;
		/**
		 * evaOnePic : 口水图片
		 */

		private String evaOnePic;
		/**
		 * highPrice : 最高价格
		 */

		private String highPrice;
		/**
		 * lowPrice : 最低价格
		 */

		private String lowPrice;
		/**
		 * zoom : 缩放比例
		 */

		private String zoom;
		/**
		 * colorArr : 颜色集合
		 */

		private ColorArray colorArr;
		/**
		 * hotproId : 热门产品id
		 */

		private String hotproId;
		/**
		 * secHandNum : 二手数
		 */

		private String secHandNum;
		/**
		 * smPic : 小图
		 */

		private String smPic;
		/**
		 * onlineYear : 上市年份
		 */

		private String onlineYear;
		/**
		 * proType : 厂商类型
		 */

		private String proType;
		/**
		 * 密度
		 */
		private String dpi;
		
		/**
		 * urls : 相关协议
		 */

		private Urls urls;
		/**
		 * proNum : 产品个数
		 */

		private int proNum;
		/**
		 * ProArr : 产品集合
		 */

		private List<Pro> ProArr;
		
		/**
		 * Returns this class's own manuId field rather than any field of the same name in the
		 * parent.
		 */
		@Override
		public String getManuId() {
			return manuId;
		}

		@Override
		public void setManuId(String manuId) {
			this.manuId = manuId;
		}

		public String getMainId() {
			return mainId;
		}

		public void setMainId(String mainId) {
			this.mainId = mainId;
		}

		/**
		 * id is inherited from BaseInfo, not declared in this class.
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
		public String getSubcateId() {
			return subcateId;
		}

		@Override
		public void setSubcateId(String subcateId) {
			this.subcateId = subcateId;
		}

		@Override
		public String getBrief() {
			return brief;
		}

		@Override
		public void setBrief(String brief) {
			this.brief = brief;
		}

		public String getBbsProId() {
			return bbsProId;
		}

		public void setBbsProId(String bbsProId) {
			this.bbsProId = bbsProId;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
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

		/**
		 * Unlike manuId, cateId is not declared here, so this override reads the inherited field.
		 */
		@Override
		public String getCateId() {
			return cateId;
		}

		@Override
		public void setCateId(String cateId) {
			this.cateId = cateId;
		}

		public String getSecondSubcateName() {
			return secondSubcateName;
		}

		public void setSecondSubcateName(String secondSubcateName) {
			this.secondSubcateName = secondSubcateName;
		}

		public String getSecondSubcateEnName() {
			return secondSubcateEnName;
		}

		public void setSecondSubcateEnName(String secondSubcateEnName) {
			this.secondSubcateEnName = secondSubcateEnName;
		}

		public String getSecondCateId() {
			return secondCateId;
		}

		public void setSecondCateId(String secondCateId) {
			this.secondCateId = secondCateId;
		}

		public String getSecondSubcateId() {
			return secondSubcateId;
		}

		public void setSecondSubcateId(String secondSubcateId) {
			this.secondSubcateId = secondSubcateId;
		}

		/**
		 * Returns the manuName declared in this class.
		 */
		@Override
		public String getManuName() {
			return manuName;
		}

		@Override
		public void setManuName(String manuName) {
			this.manuName = manuName;
		}

		@Override
		public String getManuCnName() {
			return manuCnName;
		}

		@Override
		public void setManuCnName(String manuCnName) {
			this.manuCnName = manuCnName;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public ZolComm getZolComm() {
			return zolComm;
		}

		public void setZolComm(ZolComm zolComm) {
			this.zolComm = zolComm;
		}

		/**
		 * userComm is inherited; the getter returns the stored reference, which may be null.
		 */
		@Override
		public UserComm getUserComm() {
			return userComm;
		}

		@Override
		public void setUserComm(UserComm userComm) {
			this.userComm = userComm;
		}

		public String getReviewNum() {
			return reviewNum;
		}

		public void setReviewNum(String reviewNum) {
			this.reviewNum = reviewNum;
		}

		public String getCommentNum() {
			return commentNum;
		}

		public void setCommentNum(String commentNum) {
			this.commentNum = commentNum;
		}

		/**
		 * The accessor names follow the field name aritcleNum as it is spelled.
		 */
		public String getAritcleNum() {
			return aritcleNum;
		}

		public void setAritcleNum(String aritcleNum) {
			this.aritcleNum = aritcleNum;
		}

		public String getPicNum() {
			return picNum;
		}

		public void setPicNum(String picNum) {
			this.picNum = picNum;
		}

		public String getEvaOnePic() {
			return evaOnePic;
		}

		public void setEvaOnePic(String evaOnePic) {
			this.evaOnePic = evaOnePic;
		}

		/**
		 * highPrice and lowPrice are declared here and held as strings, so comparing them
		 * numerically needs parsing by the caller.
		 */
		@Override
		public String getHighPrice() {
			return highPrice;
		}

		@Override
		public void setHighPrice(String highPrice) {
			this.highPrice = highPrice;
		}

		@Override
		public String getLowPrice() {
			return lowPrice;
		}

		@Override
		public void setLowPrice(String lowPrice) {
			this.lowPrice = lowPrice;
		}

		/**
		 * pic is inherited, while the small picture is kept separately in smPic.
		 */
		@Override
		public String getPic() {
			return pic;
		}

		@Override
		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getZoom() {
			return zoom;
		}

		public void setZoom(String zoom) {
			this.zoom = zoom;
		}

		/**
		 * Returns the stored ColorArray reference; it is null until setColorArr is called.
		 */
		public ColorArray getColorArr() {
			return colorArr;
		}

		public void setColorArr(ColorArray colorArr) {
			this.colorArr = colorArr;
		}

		public String getHotproId() {
			return hotproId;
		}

		public void setHotproId(String hotproId) {
			this.hotproId = hotproId;
		}

		public String getSecHandNum() {
			return secHandNum;
		}

		public void setSecHandNum(String secHandNum) {
			this.secHandNum = secHandNum;
		}

		public String getSmPic() {
			return smPic;
		}

		public void setSmPic(String smPic) {
			this.smPic = smPic;
		}

		public String getOnlineYear() {
			return onlineYear;
		}

		public void setOnlineYear(String onlineYear) {
			this.onlineYear = onlineYear;
		}

		public String getProType() {
			return proType;
		}

		public void setProType(String proType) {
			this.proType = proType;
		}

		public String getDpi() {
			return dpi;
		}

		public void setDpi(String dpi) {
			this.dpi = dpi;
		}

		public Urls getUrls() {
			return urls;
		}

		public void setUrls(Urls urls) {
			this.urls = urls;
		}

		/**
		 * proNum is set separately from ProArr. Nothing keeps it equal to the list's size, so a
		 * setter call on one leaves the other unchanged.
		 */
		public int getProNum() {
			return proNum;
		}

		public void setProNum(int proNum) {
			this.proNum = proNum;
		}

		/**
		 * Returns the stored list itself, so changes made through the result affect this object.
		 * It is null until setProArr is called.
		 */
		public List<Pro> getProArr() {
			return ProArr;
		}

		/**
		 * The field is named ProArr and the parameter proArr, so the assignment needs no this
		 * qualifier.
		 */
		public void setProArr(List<Pro> proArr) {
			ProArr = proArr;
		}	
		
}

/*
 * Picture-post feed item that extends LookAroundBaseItem with goods, pictures, collect, follow and
 * comment data. setCollectNumber, setIsCollect, setIsFollow, setIsSelf and setGoodsList also copy
 * the value they store into LiveData fields for display. Because they use LiveData.setValue, those
 * setters must run on the main thread. It keeps its own contentTitle field, and its getter and
 * setter use that field instead of the base class's.
 */
package com.obtavel.android.lookAround.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;

import java.util.List;

public class LookAroundPictureItem extends LookAroundBaseItem{
    /**
     * 内容发布时间
     */
    private String contentDate;

    /**
     * 商品信息
     */
    private List<GoodsListDTO> goodsList;
    /**
     * 图片集合信息
     */
    private List<ContentPicListDTO> contentPicList;

    private String commentUrl;

    /**
     * String copy of collectNumber; it starts at "0" and is refreshed by setCollectNumber.
     */
    public MutableLiveData<String> collcetNumberLiveData = new MutableLiveData<>("0");

    public MutableLiveData<Boolean> moreIcon= new MutableLiveData<>(false);

    /**
     * Becomes VISIBLE only when setIsSelf receives 1, and stays GONE otherwise.
     */
    public MutableLiveData<Integer> moreVisible= new MutableLiveData<>(View.GONE);

    public MutableLiveData<String> followLiveData = new MutableLiveData<>("关注");

    /**
     * Starts VISIBLE and is hidden only by setIsSelf(1); no setter shows it again.
     */
    public MutableLiveData<Integer> followVisible = new MutableLiveData<>(View.VISIBLE);

    /**
     * Tracks isFollow: true only after setIsFollow(1).
     */
    public MutableLiveData<Boolean> isFollowStatus = new MutableLiveData<>(false);

    /**
     * Made VISIBLE by setGoodsList for a non-empty list and never set back to GONE in this class.
     */
    public MutableLiveData<Integer> goodListVisible = new MutableLiveData<>(View.GONE);

    //列表前面第一个图标

    public MutableLiveData<String> goodList0Icon = new MutableLiveData<>();
    //列表前面第二个图标

    public MutableLiveData<String> goodList1Icon = new MutableLiveData<>();

    /**
     * The second goods icon stays GONE unless the list has at least two entries.
     */
    public MutableLiveData<Integer> goodList1IconVisible = new MutableLiveData<>(View.GONE);

    /**
     * Count summary text, built from a string resource by setGoodsList; it can also be set
     * directly.
     */
    public String goodListInfo;


    private int contentStatus;

    /**
     * True only for isCollect 1; any other value gives false.
     */
    public MutableLiveData<Boolean> collectStatus= new MutableLiveData<>(false);


    /**
     * 操作标识是否收藏，0表示未收藏，1表示已收藏
     */
    private int isCollect;

    /**
     * Separate from the base class's field of the same name; getContentTitle and setContentTitle
     * here read and write only this one.
     */
    private String contentTitle;

    /**
     * 操作标识是否是自己，0不是，1是
     */
    private int isSelf;

    /**
     * 操作标识是否关注，0表示未关注，1表示已关注
     */
    private int isFollow;

    /**
     * 分享链接
     */
    private String shareUrl;

    private long commentNum;

    private long collectNumber;



    public long getCollectNumber() {
        return collectNumber;
    }

    @Override
    public int labelType() {
        return 2;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public String getContentDate() {
        return contentDate;
    }

    public List<ContentPicListDTO> getContentPicList() {
        return contentPicList;
    }

    public int getContentStatus() {
        return contentStatus;
    }

    @Override
    public String getContentTitle() {
        return contentTitle;
    }

    public String getGoodListInfo() {
        return goodListInfo;
    }

    public List<GoodsListDTO> getGoodsList() {
        return goodsList;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setCollectNumber(long collectNumber) {
        this.collectNumber = collectNumber;
        collcetNumberLiveData.setValue(String.valueOf(collectNumber));
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void setContentDate(String contentDate) {
        this.contentDate = contentDate;
    }

    public void setContentPicList(List<ContentPicListDTO> contentPicList) {
        this.contentPicList = contentPicList;
    }

    public void setContentStatus(int contentStatus) {
        this.contentStatus = contentStatus;
    }

    @Override
    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setGoodListInfo(String goodListInfo) {
        this.goodListInfo = goodListInfo;
    }

    public void setGoodsList(List<GoodsListDTO> goodsList) {
        // A null or empty list changes no LiveData, so earlier icons and visibility stay as they
        // were, but the list itself is still stored. One entry fills only the first icon, while
        // two or more fill the first two icons and show the second. For example, 3 goods set icons
        // from entries 0 and 1 and format the summary resource with "3".
        if(goodsList!=null&&goodsList.size()>0){
            if(goodsList.size() == 1){
                goodList0Icon.setValue(goodsList.get(0).getGoodsPic());
            }else if(goodsList.size()>=2){
                goodList0Icon.setValue(goodsList.get(0).getGoodsPic());
                goodList1Icon.setValue(goodsList.get(1).getGoodsPic());
                goodList1IconVisible.setValue(View.VISIBLE);
            }
            goodListVisible.setValue(View.VISIBLE);
            setGoodListInfo(String.format(MAppliction.getInstance().getResources().getString(R.string.look_around_list_good_list),String.valueOf(goodsList.size())));
        }
        this.goodsList = goodsList;
    }

    public void setIsCollect(int isCollect) {
        if(isCollect==1){
            collectStatus.setValue(true);
        }else{
            collectStatus.setValue(false);
        }
        this.isCollect = isCollect;
    }

    public void setIsFollow(int isFollow) {
        // 1 shows the followed label and sets isFollowStatus true; any other value restores the
        // default label and false, so this setter can also undo a follow.
        if (1 == isFollow) {
            followLiveData.setValue("已关注");
            isFollowStatus.setValue(true);
        } else {
            followLiveData.setValue("关注");
            isFollowStatus.setValue(false);
        }
        this.isFollow = isFollow;
    }

    public void setIsSelf(int isSelf) {
        // Only 1 changes visibility, hiding follow and showing more; other values leave both
        // unchanged, so an item switched from 1 to 0 keeps the self layout.
        if(isSelf==1){
            followVisible.setValue(View.GONE);
            moreVisible.setValue(View.VISIBLE);
        }
        this.isSelf = isSelf;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Goods entry shown under a picture post; it is parcelable, writing and reading its fields in
     * one fixed order.
     */
    public static class GoodsListDTO implements Parcelable {
        /**
         * 商品id
         */
        private String productId;
        /**
         * 商品id
         */
        private String goodsId;
        /**
         * 商品名称
         */
        private String goodsName;
        /**
         * 商品链接
         */
        private String goodsUrl;
        /**
         * 商品价格
         */
        private String goodsPrice;
        /**
         * 商品图片
         */
        private String goodsPic;

        private String subcateId;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public String getGoodsPrice() {
            // Returns the price wrapped by the rmb_symbol format resource, not the raw value;
            // writeToParcel and the Parcel constructor still use the raw goodsPrice field.
            return String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol),goodsPrice);
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getProductId() {
            return productId;
        }

        public String getSubcateId() {
            return subcateId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setSubcateId(String subcateId) {
            this.subcateId = subcateId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor below: productId, goodsId, goodsName,
            // goodsUrl, goodsPrice, goodsPic, subcateId.
            dest.writeString(this.productId);
            dest.writeString(this.goodsId);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsUrl);
            dest.writeString(this.goodsPrice);
            dest.writeString(this.goodsPic);
            dest.writeString(this.subcateId);
        }

        public GoodsListDTO() {
        }

        protected GoodsListDTO(Parcel in) {
            this.productId = in.readString();
            this.goodsId = in.readString();
            this.goodsName = in.readString();
            this.goodsUrl = in.readString();
            this.goodsPrice = in.readString();
            this.goodsPic = in.readString();
            this.subcateId = in.readString();
        }

        public static final Creator<GoodsListDTO> CREATOR = new Creator<GoodsListDTO>() {
            @Override
            public GoodsListDTO createFromParcel(Parcel source) {
                return new GoodsListDTO(source);
            }

            @Override
            public GoodsListDTO[] newArray(int size) {
                return new GoodsListDTO[size];
            }
        };
    }

    /**
     * Size and URL of one picture in the post. Width and height are ints here, unlike the string
     * sizes in LookAroundItem, and this type is not parcelable, unlike GoodsListDTO.
     */
    public static class ContentPicListDTO {
        /**
         * 照片序号
         */
        private String picId;
        /**
         * 照片的宽
         */
        private int picWidth;
        /**
         * 照片的高
         */

        private int picHeight;
        /**
         * 照片的URL地址
         */
        private String picUrl;

        public int getPicHeight() {
            return picHeight;
        }

        public String getPicId() {
            return picId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getPicWidth() {
            return picWidth;
        }

        public void setPicHeight(int picHeight) {
            this.picHeight = picHeight;
        }

        public void setPicId(String picId) {
            this.picId = picId;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPicWidth(int picWidth) {
            this.picWidth = picWidth;
        }
    }


}

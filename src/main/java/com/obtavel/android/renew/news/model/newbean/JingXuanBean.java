/*
 * Mixed feed record: each instance carries an int type code plus payload fields for banners,
 * messages, icon entries, a content list, a discussion block, a single banner and other sections.
 * The type constants are the codes that type can hold, and code that reads this record picks which
 * payload field to use by type, so every constant must stay unique. isList is a separate boolean
 * flag that shares the setList name with the content-list setter.
 */
package com.obtavel.android.renew.news.model.newbean;

import com.obtavel.android.renew.news.ui.v750.bean.MainBannerBean;

import java.util.List;

public class JingXuanBean {
    /**
     * All type codes are distinct, including 0 and 1, so a switch on type cannot match two
     * constants.
     */
    public static final int TEST = 200;
    public static final int TYPE_BANNER = 1000;//多个banner推荐
    public static final int TYPE_BANNER_SINGLE = 2000;//单个banner
    public static final int TYPE_MODEL = 1001;//八个模块
    public static final int TYPE_LITTLE_BAOBAN = 1002;//小爆板列表
    public static final int TYPE_MESSAGE = 1003;//消息
    public static final int TYPE_LIST_NORMAL = 1;//普通文章带图
    public static final int TYPE_LIST_QUIP_1 = 1004;//精简吐槽
    public static final int TYPE_LIST_QUIP_2 = 1005;//精简吐槽列表
    public static final int TYPE_LIST_QUIP_3 = 1006;//视频吐槽
    public static final int TYPE_LIST_QUIP_4 = 1007;//评论
    public static final int TYPE_LIST_QUIP = 1008;//吐槽
    public static final int TYPE_LIST_PRODUCT = 100;//产品
    public static final int TYPE_LIST_XINPIN = 101;//新品直推
    public static final int TYPE_LIST_BANGDAN = 102;//榜单
    /**
     * Code 0 is also the default value of the type field, so a record whose type was never set
     * reads as this code.
     */
    public static final int TYPE_LIST_AD = 0;//广告位
    public static final int TYPE_LINE_YINYING = 10010;//一图流
    public static final int TYPE_DISCUSS = 10011;
    public static final int TYPE_LIST_ZHIBO = 6;//直播
    public static final int TYPE_LIST_TUSHANG = 7;//图赏
    public static final int TYPE_LIST_HAOJIA = 8;//电商
    public static final int TYPE_LIST_SUBJECT = 77;//专题

    public static final int TYPE_LIST_SMALL_VIDEO = 3;//小视频



    /**
     * Each payload field stays null unless set, so readers should null-check the one that matches
     * type.
     */
    private List<BannerBean> banner;
    private List<MessageBean> messageList;
    private List<DiamondPosition> diamondPosition;
    /**
     * Content payload; it has no link to the isList flag, despite the shared setter name.
     */
    private JingXuanContentBean list;
    private AllDiscuss allDiscuss;
    private int type;
    private LittleBaoBan littleBaoBan;
    private MainBannerBean singleBanner;
    private XuangouZixunList xuangouZixunList;

    /**
     * Independent boolean; isList() returns it and setList(boolean) sets it.
     */
    private boolean isList;

    public AllDiscuss getAllDiscuss() {
        return allDiscuss;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<DiamondPosition> getDiamondPosition() {
        return diamondPosition;
    }

    public JingXuanContentBean getList() {
        return list;
    }

    public LittleBaoBan getLittleBaoBan() {
        return littleBaoBan;
    }

    public List<MessageBean> getMessageList() {
        return messageList;
    }

    public MainBannerBean getSingleBanner() {
        return singleBanner;
    }

    public int getType() {
        return type;
    }

    public XuangouZixunList getXuangouZixunList() {
        return xuangouZixunList;
    }

    public void setAllDiscuss(AllDiscuss allDiscuss) {
        this.allDiscuss = allDiscuss;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setDiamondPosition(List<DiamondPosition> diamondPosition) {
        this.diamondPosition = diamondPosition;
    }

    /**
     * Overloaded with setList(boolean): the argument type picks the target, so setList(true)
     * changes only isList and leaves this field as it is.
     */
    public void setList(JingXuanContentBean list) {
        this.list = list;
    }

    public void setLittleBaoBan(LittleBaoBan littleBaoBan) {
        this.littleBaoBan = littleBaoBan;
    }

    public void setMessageList(List<MessageBean> messageList) {
        this.messageList = messageList;
    }

    public void setSingleBanner(MainBannerBean singleBanner) {
        this.singleBanner = singleBanner;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setXuangouZixunList(XuangouZixunList xuangouZixunList) {
        this.xuangouZixunList = xuangouZixunList;
    }
    public boolean isList() {
        return this.isList;
    }
    /**
     * Changes only the isList flag; the content payload set through the other overload is not
     * touched.
     */
    public void setList(boolean list) {
        isList = list;
    }
}

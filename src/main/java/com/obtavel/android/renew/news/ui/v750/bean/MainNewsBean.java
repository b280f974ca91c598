/*
 * Carries one grouped data set as plain fields with getters and setters: theme and banner
 * settings, a sign flag, user profile and experience, diamond positions, and nested groups for
 * products, cash info and questions and answers. Each nested static class mirrors one sub-object.
 * Only the two experience-string getters in UserInfoDTO derive a value; everything else is stored
 * and returned unchanged, with no validation or copying. Unset object and list fields stay null
 * and unset ints stay 0, so readers must check before use.
 */
package com.obtavel.android.renew.news.ui.v750.bean;

import com.obtavel.android.renew.news.model.newbean.DiamondPosition;
import com.obtavel.android.renew.news.model.newbean.LittleBaoBan;
import com.obtavel.android.renew.news.model.newbean.MessageBean;

import java.util.List;

public class MainNewsBean {

    /**
     * Theme and banner settings block; null until set.
     */
    private ActivityInfo activityInfo;
    private String activityLogo;
    /**
     * Kept as a raw int with no mapping here, so callers compare numeric values; it is 0 when
     * never set.
     */
    private int isSign;
    private UserInfoDTO userInfo;
    private LittleBaoBan littleBaoBan;
    /**
     * The setter stores the caller's list itself and the getter returns that same object, so
     * changes made through either side are seen by both; it is null until set.
     */
    private List<DiamondPosition> diamondPosition;
    private EquiplistDTO equiplist;
    private UserCashInfoDTO userCashInfo;
    private QuestionAnswerListDTO questionAnswerList;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public String getActivityLogo() {
        return activityLogo;
    }

    /**
     * May return null; callers must check before iterating.
     */
    public List<DiamondPosition> getDiamondPosition() {
        return diamondPosition;
    }

    public int getIsSign() {
        return isSign;
    }

    public LittleBaoBan getLittleBaoBan() {
        return littleBaoBan;
    }

    public UserInfoDTO getUserInfo() {
        return userInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }

    public void setDiamondPosition(List<DiamondPosition> diamondPosition) {
        this.diamondPosition = diamondPosition;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setLittleBaoBan(LittleBaoBan littleBaoBan) {
        this.littleBaoBan = littleBaoBan;
    }


    public void setUserInfo(UserInfoDTO userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Appearance settings and banner data. Colours and picture addresses are plain strings with no
     * format check here, so code that parses a colour must handle null or malformed text.
     */
    public static class ActivityInfo {

        private String channelUnderlineColor;
        private String bubbleColor;
        private String findProductColor;
        /**
         * The same three banner values that MainBannerBean's constructor takes: picture, jump URL
         * and integer jump type.
         */
        private int bannerJumpType;
        private String backgroundColor;
        private String findProductPic;
        private String bannerJumpUrl;
        private String hadSignLogoPic;
        private String backgroundMiddleColor;
        private String scanPic;
        private String signLogoPic;
        private String bannerPic;
        /**
         * Despite the "is" prefix, this field and isNewIcon are Strings, not booleans, and are
         * returned exactly as stored.
         */
        private String isYouJiangIcon;
        private String channelColor;
        private String isNewIcon;
        private String channelSelectedColor;
        private String searchBoxPic;
        private String searchBoxButtonPic;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBackgroundMiddleColor() {
            return backgroundMiddleColor;
        }

        /**
         * Returns 0 when the jump type was never set, which callers cannot tell apart from an
         * explicit 0.
         */
        public int getBannerJumpType() {
            return bannerJumpType;
        }

        public String getBannerJumpUrl() {
            return bannerJumpUrl;
        }

        public String getBannerPic() {
            return bannerPic;
        }

        public String getBubbleColor() {
            return bubbleColor;
        }

        public String getChannelColor() {
            return channelColor;
        }

        public String getChannelSelectedColor() {
            return channelSelectedColor;
        }

        public String getChannelUnderlineColor() {
            return channelUnderlineColor;
        }

        public String getFindProductColor() {
            return findProductColor;
        }

        public String getFindProductPic() {
            return findProductPic;
        }

        public String getHadSignLogoPic() {
            return hadSignLogoPic;
        }

        public String getIsNewIcon() {
            return isNewIcon;
        }

        public String getIsYouJiangIcon() {
            return isYouJiangIcon;
        }

        public String getScanPic() {
            return scanPic;
        }

        public String getSearchBoxButtonPic() {
            return searchBoxButtonPic;
        }

        public String getSearchBoxPic() {
            return searchBoxPic;
        }

        public String getSignLogoPic() {
            return signLogoPic;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBackgroundMiddleColor(String backgroundMiddleColor) {
            this.backgroundMiddleColor = backgroundMiddleColor;
        }

        public void setBannerJumpType(int bannerJumpType) {
            this.bannerJumpType = bannerJumpType;
        }

        public void setBannerJumpUrl(String bannerJumpUrl) {
            this.bannerJumpUrl = bannerJumpUrl;
        }

        public void setBannerPic(String bannerPic) {
            this.bannerPic = bannerPic;
        }

        public void setBubbleColor(String bubbleColor) {
            this.bubbleColor = bubbleColor;
        }

        public void setChannelColor(String channelColor) {
            this.channelColor = channelColor;
        }

        public void setChannelSelectedColor(String channelSelectedColor) {
            this.channelSelectedColor = channelSelectedColor;
        }

        public void setChannelUnderlineColor(String channelUnderlineColor) {
            this.channelUnderlineColor = channelUnderlineColor;
        }

        public void setFindProductColor(String findProductColor) {
            this.findProductColor = findProductColor;
        }

        public void setFindProductPic(String findProductPic) {
            this.findProductPic = findProductPic;
        }

        public void setHadSignLogoPic(String hadSignLogoPic) {
            this.hadSignLogoPic = hadSignLogoPic;
        }

        public void setIsNewIcon(String isNewIcon) {
            this.isNewIcon = isNewIcon;
        }

        public void setIsYouJiangIcon(String isYouJiangIcon) {
            this.isYouJiangIcon = isYouJiangIcon;
        }

        public void setScanPic(String scanPic) {
            this.scanPic = scanPic;
        }

        public void setSearchBoxButtonPic(String searchBoxButtonPic) {
            this.searchBoxButtonPic = searchBoxButtonPic;
        }

        public void setSearchBoxPic(String searchBoxPic) {
            this.searchBoxPic = searchBoxPic;
        }

        public void setSignLogoPic(String signLogoPic) {
            this.signLogoPic = signLogoPic;
        }
    }

    /**
     * User profile and experience progress; the integers default to 0 and the strings to null when
     * unset.
     */
    public static class UserInfoDTO {

        private int experienceValueMax;
        private String gradeLogo;
        private String nickName;
        private String experienceNavigateUrl;
        /**
         * userId is a String while sid is an int; the two are stored independently and never
         * compared here.
         */
        private String userId;
        private String grade;
        private String photo;
        private int experienceValue;
        private int sid;
        private String gradeName;

        public String getExperienceNavigateUrl() {
            return experienceNavigateUrl;
        }

        public int getExperienceValue() {
            return experienceValue;
        }

        public int getExperienceValueMax() {
            return experienceValueMax;
        }

        /**
         * Prefixes a slash to the maximum: 500 gives "/500", and an unset maximum gives "/0".
         */
        public String getExperienceValueMaxStr() {
            return "/" + experienceValueMax;
        }

        /**
         * Gives the current value as plain decimal text: 120 gives "120", so beside the max string
         * it reads "120" then "/500". A negative value keeps its sign, so -3 gives "-3".
         */
        public String getExperienceValueStr() {
            return experienceValue + "";
        }

        public String getGrade() {
            return grade;
        }

        public String getGradeLogo() {
            return gradeLogo;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public int getSid() {
            return sid;
        }

        public String getUserId() {
            return userId;
        }

        public void setExperienceNavigateUrl(String experienceNavigateUrl) {
            this.experienceNavigateUrl = experienceNavigateUrl;
        }

        public void setExperienceValue(int experienceValue) {
            this.experienceValue = experienceValue;
        }

        public void setExperienceValueMax(int experienceValueMax) {
            this.experienceValueMax = experienceValueMax;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setGradeLogo(String gradeLogo) {
            this.gradeLogo = gradeLogo;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Product group with a title, a URL for its background area and a list of product entries; the
     * list is stored and returned as the same object.
     */
    public static class EquiplistDTO {

        private String title;
        private String backgroundNavigateUrl;
        private List<ProductListDTO> productList;

        public String getBackgroundNavigateUrl() {
            return backgroundNavigateUrl;
        }

        public List<ProductListDTO> getProductList() {
            return productList;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundNavigateUrl(String backgroundNavigateUrl) {
            this.backgroundNavigateUrl = backgroundNavigateUrl;
        }

        public void setProductList(List<ProductListDTO> productList) {
            this.productList = productList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One product entry holding a picture address and a navigate URL, both null until set.
         */
        public static class ProductListDTO {

            private String pic;
            private String navigateUrl;

            public String getNavigateUrl() {
                return navigateUrl;
            }

            public String getPic() {
                return pic;
            }

            public void setNavigateUrl(String navigateUrl) {
                this.navigateUrl = navigateUrl;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }

    /**
     * Question-and-answer block combining a default entry, a message list and question and answer
     * counts; each part is null until set.
     */
    public static class QuestionAnswerListDTO {

        private DefaultListDTO defaultList;
        /**
         * Its elements are MessageBean, not the nested MessageListDTO declared below.
         */
        private List<MessageBean> messageList;
        private QuestionsInfoDTO questionsInfo;

        public DefaultListDTO getDefaultList() {
            return defaultList;
        }

        public List<MessageBean> getMessageList() {
            return messageList;
        }

        public QuestionsInfoDTO getQuestionsInfo() {
            return questionsInfo;
        }

        public void setDefaultList(DefaultListDTO defaultList) {
            this.defaultList = defaultList;
        }

        public void setMessageList(List<MessageBean> messageList) {
            this.messageList = messageList;
        }

        public void setQuestionsInfo(QuestionsInfoDTO questionsInfo) {
            this.questionsInfo = questionsInfo;
        }

        /**
         * A single title and navigate URL pair.
         */
        public static class DefaultListDTO {

            private String title;
            private String navigateUrl;

            public String getNavigateUrl() {
                return navigateUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setNavigateUrl(String navigateUrl) {
                this.navigateUrl = navigateUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Message entry with integer ids and type plus a title and URL; the ints default to 0 when
         * unset.
         */
        public static class MessageListDTO {

            private int messageId;
            private String title;
            private int type;
            private int answerId;
            private String navigateUrl;

            public int getAnswerId() {
                return answerId;
            }

            public int getMessageId() {
                return messageId;
            }

            public String getNavigateUrl() {
                return navigateUrl;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setAnswerId(int answerId) {
                this.answerId = answerId;
            }

            public void setMessageId(int messageId) {
                this.messageId = messageId;
            }

            public void setNavigateUrl(String navigateUrl) {
                this.navigateUrl = navigateUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Counts are kept as Strings and returned as stored, so any arithmetic on them needs
         * parsing that handles null or non-numeric text.
         */
        public static class QuestionsInfoDTO {

            private String navigateUrl;
            private String questionNum;
            private String answerNum;

            public String getAnswerNum() {
                return answerNum;
            }

            public String getNavigateUrl() {
                return navigateUrl;
            }

            public String getQuestionNum() {
                return questionNum;
            }

            public void setAnswerNum(String answerNum) {
                this.answerNum = answerNum;
            }

            public void setNavigateUrl(String navigateUrl) {
                this.navigateUrl = navigateUrl;
            }

            public void setQuestionNum(String questionNum) {
                this.questionNum = questionNum;
            }
        }
    }

    /**
     * Cash summary block: a title, body text, a price in three String forms and two navigation
     * targets, one for the background and one for the button.
     */
    public static class UserCashInfoDTO {

        private String title;
        /**
         * price, priceFormat and priceMark are stored separately and none is derived from another,
         * so updating price leaves priceFormat unchanged.
         */
        private String price;
        private String priceFormat;
        private String text;
        private String priceMark;
        private String backgroundNavigateUrl;
        /**
         * The button URL and text are separate from the background URL, so the button and the
         * surrounding area can lead to different places.
         */
        private String buttonNavigateUrl;
        private String buttonText;

        public String getBackgroundNavigateUrl() {
            return backgroundNavigateUrl;
        }

        public String getButtonNavigateUrl() {
            return buttonNavigateUrl;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceFormat() {
            return priceFormat;
        }

        public String getPriceMark() {
            return priceMark;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public void setBackgroundNavigateUrl(String backgroundNavigateUrl) {
            this.backgroundNavigateUrl = backgroundNavigateUrl;
        }

        public void setButtonNavigateUrl(String buttonNavigateUrl) {
            this.buttonNavigateUrl = buttonNavigateUrl;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceFormat(String priceFormat) {
            this.priceFormat = priceFormat;
        }

        public void setPriceMark(String priceMark) {
            this.priceMark = priceMark;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}

/*
 * Holds product-detail data as plain fields with getters and setters. It covers product info,
 * related articles, liked products, related questions, reviews, detail strings, picture groups and
 * sort parameters. Each section has its own nested static class, nested further where a section
 * holds list items or tags. No method validates, copies or defaults anything, so each getter
 * returns the reference last set. An unset object or list reads as null, and an unset int reads as
 * 0.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

import java.util.List;

/**
 * Top-level container; callers must null-check each section and list, since nothing here fills
 * them in.
 */
public class ProductDetailBean {

    /**
     * Core product data; stays null until setProInfo is called.
     */
    private ProInfoDTO proInfo;
    private RelateArticleDTO relateArticle;
    private RelateLikeDTO relateLike;
    private RelateProblemDTO relateProblem;
    private ReviewDTO review;
    /**
     * Detail entries are bare strings, unlike the other lists here, which hold nested objects.
     */
    private List<String> detailsList;
    private List<PicListDTO> picList;
    /**
     * List of name/value/icon entries; null until set.
     */
    private List<SortParamDTO> sortParam;

    /**
     * Returns the stored list itself, so changes a caller makes are seen by every other holder of
     * this bean.
     */
    public List<String> getDetailsList() {
        return detailsList;
    }

    public List<PicListDTO> getPicList() {
        return picList;
    }

    public ProInfoDTO getProInfo() {
        return proInfo;
    }

    public RelateArticleDTO getRelateArticle() {
        return relateArticle;
    }

    public RelateLikeDTO getRelateLike() {
        return relateLike;
    }

    public RelateProblemDTO getRelateProblem() {
        return relateProblem;
    }

    public ReviewDTO getReview() {
        return review;
    }

    public List<SortParamDTO> getSortParam() {
        return sortParam;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes show through
     * getDetailsList.
     */
    public void setDetailsList(List<String> detailsList) {
        this.detailsList = detailsList;
    }

    public void setPicList(List<PicListDTO> picList) {
        this.picList = picList;
    }

    public void setProInfo(ProInfoDTO proInfo) {
        this.proInfo = proInfo;
    }

    public void setRelateArticle(RelateArticleDTO relateArticle) {
        this.relateArticle = relateArticle;
    }

    public void setRelateLike(RelateLikeDTO relateLike) {
        this.relateLike = relateLike;
    }

    public void setRelateProblem(RelateProblemDTO relateProblem) {
        this.relateProblem = relateProblem;
    }

    public void setReview(ReviewDTO review) {
        this.review = review;
    }

    public void setSortParam(List<SortParamDTO> sortParam) {
        this.sortParam = sortParam;
    }

    /**
     * Core product fields. Prices, the collection flag, market year and price type are ints, so an
     * absent value reads as 0 and cannot be told apart from a real zero.
     */
    public static class ProInfoDTO {

        /**
         * The field name starts with capitals; its accessors are getJDPrice and setJDPrice.
         */
        private int JDPrice;
        private String featureDesc;
        /**
         * Kept as an int rather than a boolean; the class itself gives no meaning to particular
         * values.
         */
        private int isCollection;
        private int marketYear;
        /**
         * pics and smallPics are single strings, not lists, unlike the picture lists elsewhere in
         * this bean.
         */
        private String pics;
        private int price;
        private int priceType;
        private String productId;
        private String productName;
        private String seriesId;
        private String smallPics;
        /**
         * Optional nested object; null until setVideo is called.
         */
        private VideoDTO video;

        public String getFeatureDesc() {
            return featureDesc;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getJDPrice() {
            return JDPrice;
        }

        public int getMarketYear() {
            return marketYear;
        }

        public String getPics() {
            return pics;
        }

        public int getPrice() {
            return price;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSmallPics() {
            return smallPics;
        }

        public VideoDTO getVideo() {
            return video;
        }

        public void setFeatureDesc(String featureDesc) {
            this.featureDesc = featureDesc;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public void setJDPrice(int JDPrice) {
            this.JDPrice = JDPrice;
        }

        public void setMarketYear(int marketYear) {
            this.marketYear = marketYear;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public void setSmallPics(String smallPics) {
            this.smallPics = smallPics;
        }

        public void setVideo(VideoDTO video) {
            this.video = video;
        }

        /**
         * Four string fields with no checks; url is neither parsed nor validated here.
         */
        public static class VideoDTO {

            private String more;
            private String title;
            private String url;
            private String videoId;

            public String getMore() {
                return more;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setMore(String more) {
                this.more = more;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }

    /**
     * Related-article section: a heading string, a count and the article list.
     */
    public static class RelateArticleDTO {

        /**
         * Stored apart from articleList, and nothing keeps the two in step; articleNumber can be
         * 10 while the list holds 3 items.
         */
        private int articleNumber;
        private String moduleName;
        private List<ArticleListDTO> articleList;

        public List<ArticleListDTO> getArticleList() {
            return articleList;
        }

        public int getArticleNumber() {
            return articleNumber;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setArticleList(List<ArticleListDTO> articleList) {
            this.articleList = articleList;
        }

        public void setArticleNumber(int articleNumber) {
            this.articleNumber = articleNumber;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * One article entry; praiseNum is its only numeric field, and every other value is a
         * string.
         */
        public static class ArticleListDTO {

            private String contentId;
            private String contentTitle;
            private String nickName;
            private String photo;
            private String pic;
            private int praiseNum;

            public String getContentId() {
                return contentId;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPhoto() {
                return photo;
            }

            public String getPic() {
                return pic;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }
        }
    }

    /**
     * Same shape as the other related sections: a moduleName string plus a list of items.
     */
    public static class RelateLikeDTO {

        private String moduleName;
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * One list item. price is an int while hits and priceMark stay strings, so only price
         * compares numerically without parsing.
         */
        public static class ListDTO {

            private String hits;
            private String pic;
            private int price;
            private String priceMark;
            private String productId;
            private String productName;

            public String getHits() {
                return hits;
            }

            public String getPic() {
                return pic;
            }

            public int getPrice() {
                return price;
            }

            public String getPriceMark() {
                return priceMark;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setHits(String hits) {
                this.hits = hits;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPriceMark(String priceMark) {
                this.priceMark = priceMark;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }
        }
    }

    /**
     * Related-question section; its items carry only string fields.
     */
    public static class RelateProblemDTO {

        private String moduleName;
        private List<AskListDTO> askList;

        public List<AskListDTO> getAskList() {
            return askList;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setAskList(List<AskListDTO> askList) {
            this.askList = askList;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public static class AskListDTO {

            private String askid;
            /**
             * A count held as a string; a caller wanting a number has to parse it and handle
             * non-numeric text.
             */
            private String replyCount;
            private String title;

            public String getAskid() {
                return askid;
            }

            public String getReplyCount() {
                return replyCount;
            }

            public String getTitle() {
                return title;
            }

            public void setAskid(String askid) {
                this.askid = askid;
            }

            public void setReplyCount(String replyCount) {
                this.replyCount = replyCount;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Review summary: string count and rate, tags split into two lists, and the comment entries.
     */
    public static class ReviewDTO {

        /**
         * Like articleNumber, this count is independent of commentList's size; nothing here
         * derives one from the other.
         */
        private String commentNum;
        private String goodRate;
        private TagsDTO tags;
        private List<CommentListDTO> commentList;

        public List<CommentListDTO> getCommentList() {
            return commentList;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getGoodRate() {
            return goodRate;
        }

        public TagsDTO getTags() {
            return tags;
        }

        public void setCommentList(List<CommentListDTO> commentList) {
            this.commentList = commentList;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setGoodRate(String goodRate) {
            this.goodRate = goodRate;
        }

        public void setTags(TagsDTO tags) {
            this.tags = tags;
        }

        /**
         * good and bad are separate lists of separate types; either may be null on its own.
         */
        public static class TagsDTO {
            private List<BadDTO> bad;
            private List<GoodDTO> good;

            public List<BadDTO> getBad() {
                return bad;
            }

            public List<GoodDTO> getGood() {
                return good;
            }

            public void setBad(List<BadDTO> bad) {
                this.bad = bad;
            }

            public void setGood(List<GoodDTO> good) {
                this.good = good;
            }

            /**
             * BadDTO and GoodDTO have the same two string fields but are distinct classes, so a
             * list of one cannot be assigned to the other.
             */
            public static class BadDTO {

                private String name;
                /**
                 * Held as text; comparing two values as strings would put "9" after "10", so
                 * numeric ordering needs parsing first.
                 */
                private String num;

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            public static class GoodDTO {

                private String name;
                private String num;

                public String getName() {
                    return name;
                }

                public String getNum() {
                    return num;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }
        }

        /**
         * One review comment. Every scalar field is a string, including goodNum, replyNum and
         * inputTime, and no format is enforced on any of them.
         */
        public static class CommentListDTO {

            private String comments;
            private String goodNum;
            private String id;
            private String inputTime;
            private String merit;
            private String nickName;
            private String productId;
            private String replyNum;
            private String shortcoming;
            private String title;
            private String userFace;
            /**
             * Pictures come as PicDTO wrappers, each holding one picSrc, not as bare strings.
             */
            private List<PicDTO> pic;

            public String getComments() {
                return comments;
            }

            public String getGoodNum() {
                return goodNum;
            }

            public String getId() {
                return id;
            }

            public String getInputTime() {
                return inputTime;
            }

            public String getMerit() {
                return merit;
            }

            public String getNickName() {
                return nickName;
            }

            public List<PicDTO> getPic() {
                return pic;
            }

            public String getProductId() {
                return productId;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public String getShortcoming() {
                return shortcoming;
            }

            public String getTitle() {
                return title;
            }

            public String getUserFace() {
                return userFace;
            }

            public void setComments(String comments) {
                this.comments = comments;
            }

            public void setGoodNum(String goodNum) {
                this.goodNum = goodNum;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInputTime(String inputTime) {
                this.inputTime = inputTime;
            }

            public void setMerit(String merit) {
                this.merit = merit;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPic(List<PicDTO> pic) {
                this.pic = pic;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setReplyNum(String replyNum) {
                this.replyNum = replyNum;
            }

            public void setShortcoming(String shortcoming) {
                this.shortcoming = shortcoming;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserFace(String userFace) {
                this.userFace = userFace;
            }

            /**
             * Single-field wrapper around a picture source string.
             */
            public static class PicDTO {

                private String picSrc;

                public String getPicSrc() {
                    return picSrc;
                }

                public void setPicSrc(String picSrc) {
                    this.picSrc = picSrc;
                }
            }
        }
    }

    /**
     * One picture group: a colorId and name, a main pic and smallPic, and picArr as a list of
     * further strings.
     */
    public static class PicListDTO {

        private String colorId;
        private String name;
        private String pic;
        private String smallPic;
        /**
         * May be null or empty regardless of pic and smallPic; nothing here links them.
         */
        private List<String> picArr;

        public String getColorId() {
            return colorId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getPicArr() {
            return picArr;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public void setColorId(String colorId) {
            this.colorId = colorId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicArr(List<String> picArr) {
            this.picArr = picArr;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }
    }

    /**
     * One sort parameter as three strings; value carries no type or unit, so callers read it as
     * text.
     */
    public static class SortParamDTO {

        private String icon;
        private String name;
        private String value;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

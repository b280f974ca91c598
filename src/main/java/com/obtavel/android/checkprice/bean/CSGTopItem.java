/*
 * Collects, under one alphabet key, three lists (guess-like products, guess-like words and hot sub
 * info) and one rank index link. Values are only stored and returned, with no checks.
 */
package com.obtavel.android.checkprice.bean;

import java.util.List;

/**
 * 类目分组下的title item
 */
public class CSGTopItem {
    private String alphabet;
    /**
     * The setters for all three lists store the caller's reference without copying, so a list may
     * be null and later changes to it show through the getters.
     */
    private List<CSGGuessLikeProduct> guessLikeProduct;
    private List<CSGGuessLikeWord> guessLikeWord;
    private List<CSGHotSubInfo> hotSubInfoList;
    /**
     * Kept as a plain string; nothing in this class checks or builds it.
     */
    private String rankIndexNavigateUrl;

    public String getAlphabet() {
        return alphabet;
    }

    public List<CSGGuessLikeProduct> getGuessLikeProduct() {
        return guessLikeProduct;
    }

    public List<CSGGuessLikeWord> getGuessLikeWord() {
        return guessLikeWord;
    }

    public List<CSGHotSubInfo> getHotSubInfoList() {
        return hotSubInfoList;
    }

    public String getRankIndexNavigateUrl() {
        return rankIndexNavigateUrl;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setGuessLikeProduct(List<CSGGuessLikeProduct> guessLikeProduct) {
        this.guessLikeProduct = guessLikeProduct;
    }

    public void setGuessLikeWord(List<CSGGuessLikeWord> guessLikeWord) {
        this.guessLikeWord = guessLikeWord;
    }

    public void setHotSubInfoList(List<CSGHotSubInfo> hotSubInfoList) {
        this.hotSubInfoList = hotSubInfoList;
    }

    public void setRankIndexNavigateUrl(String rankIndexNavigateUrl) {
        this.rankIndexNavigateUrl = rankIndexNavigateUrl;
    }


}

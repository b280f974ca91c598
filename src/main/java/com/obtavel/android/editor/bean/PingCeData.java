/*
 * A score block for a product: a total score and a ranking, each split into a title and a value,
 * plus a performance text and a navigate URL. CardInfo keeps one of these.
 */
package com.obtavel.android.editor.bean;

public class PingCeData {
    private String navigateUrl;
    private String performance;
    /**
     * The title and value are stored apart so the label and the figure can be set on their own.
     */
    private String rankingTitle;
    private String rankingValue;
    /**
     * Stored as a title/value pair like the ranking, and the value is text, not a number.
     */
    private String totalScoreTitle;
    private String totalScoreValue;

    public String getNavigateUrl() {
        return this.navigateUrl;
    }

    public String getPerformance() {
        return this.performance;
    }

    public String getRankingTitle() {
        return this.rankingTitle;
    }

    public String getRankingValue() {
        return this.rankingValue;
    }

    public String getTotalScoreTitle() {
        return this.totalScoreTitle;
    }

    public String getTotalScoreValue() {
        return this.totalScoreValue;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public void setRankingTitle(String rankingTitle) {
        this.rankingTitle = rankingTitle;
    }

    public void setRankingValue(String rankingValue) {
        this.rankingValue = rankingValue;
    }

    public void setTotalScoreTitle(String totalScoreTitle) {
        this.totalScoreTitle = totalScoreTitle;
    }

    public void setTotalScoreValue(String totalScoreValue) {
        this.totalScoreValue = totalScoreValue;
    }
}

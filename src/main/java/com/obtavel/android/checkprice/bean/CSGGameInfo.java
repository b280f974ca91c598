package com.obtavel.android.checkprice.bean;

/**
 * One game of the game list ("list" of a game list page): its id, name, cover picture and the
 * address its row opens.
 */
public class CSGGameInfo {

    private String productId;
    private String productName;
    private String pic;
    private String navigateUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }
}

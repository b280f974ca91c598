/*
 * Groups a list of ProductSkuRecomBeanNew items with one overall price and a platform string. The
 * nested PriceDTO holds a price split into preformatted string pieces, plus a formatStyle int and
 * a mark. Its getters return values as stored and add no dot to formatPointPart, unlike the
 * item-level FinalPriceDTO and SalePriceDTO.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

import java.util.List;

public class ProductSkuRecm {
    /**
     * Has no initializer, so getData returns null until setData is called; code that iterates it
     * needs a null check.
     */
    private List<ProductSkuRecomBeanNew> data;


    private PriceDTO price;


    private String platform;


    public List<ProductSkuRecomBeanNew> getData() {
        return data;
    }

    public String getPlatform() {
        return platform;
    }

    public PriceDTO getPrice() {
        return price;
    }

    public void setData(List<ProductSkuRecomBeanNew> data) {
        this.data = data;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrice(PriceDTO price) {
        this.price = price;
    }


    /**
     * Has the same field set as ProductSkuRecomBeanNew.BaiYiBuTieDTO, and every getter returns its
     * field untouched.
     */
    public static class PriceDTO {

        private String formatPointPart;

        private String formatPointPrice;

        private String formatPrice;

        private int formatStyle;

        private String mark;

        public String getFormatPointPart() {
            return formatPointPart;
        }

        public String getFormatPointPrice() {
            return formatPointPrice;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public int getFormatStyle() {
            return formatStyle;
        }

        public String getMark() {
            return mark;
        }

        public void setFormatPointPart(String formatPointPart) {
            this.formatPointPart = formatPointPart;
        }

        public void setFormatPointPrice(String formatPointPrice) {
            this.formatPointPrice = formatPointPrice;
        }

        public void setFormatPrice(String formatPrice) {
            this.formatPrice = formatPrice;
        }

        public void setFormatStyle(int formatStyle) {
            this.formatStyle = formatStyle;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}

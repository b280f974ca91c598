/*
 * Describes one manufacturer-style entry with an alphabet key, a first-in-group flag, a product
 * count held both as an int and as a string, and a nested list of ProductManuInfo items. Fields
 * are only stored and returned, with no checks.
 */
package com.obtavel.android.checkprice.bean;

import java.util.List;

public class ProductManuItem {
    private String alphabet;
    private String icon;
    private int id;
    /**
     * The accessors follow the JavaBeans boolean pattern, isFirstAlphabet() and
     * setFirstAlphabet(), so bean-style tools see the property as firstAlphabet although the field
     * is named isFirstAlphabet.
     */
    private boolean isFirstAlphabet;
    /**
     * Stored as the caller's reference without copying, and may be null.
     */
    private List<ProductManuInfo> manuInfo;
    private String name;
    /**
     * productNum and productNumStr are set independently; nothing here derives one from the other,
     * so changing one leaves the other as it was.
     */
    private int productNum;
    private String productNumStr;
    private String spellcn;

    public String getAlphabet() {
        return alphabet;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public List<ProductManuInfo> getManuInfo() {
        return manuInfo;
    }

    public String getName() {
        return name;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getProductNumStr() {
        return productNumStr;
    }

    public String getSpellcn() {
        return spellcn;
    }

    public boolean isFirstAlphabet() {
        return isFirstAlphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setFirstAlphabet(boolean firstAlphabet) {
        isFirstAlphabet = firstAlphabet;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManuInfo(List<ProductManuInfo> manuInfo) {
        this.manuInfo = manuInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setProductNumStr(String productNumStr) {
        this.productNumStr = productNumStr;
    }

    public void setSpellcn(String spellcn) {
        this.spellcn = spellcn;
    }

}

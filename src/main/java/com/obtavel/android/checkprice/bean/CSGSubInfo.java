/*
 * Holds one category group entry with its own ids, name, icon, pinyin-style spelling and link,
 * plus a nested list of child entries of the static SubListDTO type. Both classes only store and
 * return values through getters and setters, with no checks or derived data.
 */
package com.obtavel.android.checkprice.bean;

import java.util.List;

/**
 * 类目分组下的二级或三级列表
 */
public class CSGSubInfo {


    private String alphabet;
    /**
     * cateId and webSecondId are ints, so an entry whose setters were never called reports 0
     * rather than null for them.
     */
    private int cateId;
    private String icon;
    private String name;
    private String navigateUrl;
    private String spellCn;
    /**
     * Stored as the caller's list reference with no copy and no default, so the getter can return
     * null, and later changes to that list show through the getter.
     */
    private List<SubListDTO> subList;
    private int webSecondId;

    public String getAlphabet() {
        return alphabet;
    }

    public int getCateId() {
        return cateId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getSpellCn() {
        return spellCn;
    }

    public List<SubListDTO> getSubList() {
        return subList;
    }

    public int getWebSecondId() {
        return webSecondId;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setSpellCn(String spellCn) {
        this.spellCn = spellCn;
    }

    public void setSubList(List<SubListDTO> subList) {
        this.subList = subList;
    }

    public void setWebSecondId(int webSecondId) {
        this.webSecondId = webSecondId;
    }

    /**
     * One child entry, carrying its own subcateId and webThirdId next to the cateId and
     * webSecondId of the entry that contains it; unset ids read as 0.
     */
    public static class SubListDTO {
        private String name;
        private String navigateUrl;
        private int subcateId;
        private int webThirdId;

        public String getName() {
            return name;
        }

        public String getNavigateUrl() {
            return navigateUrl;
        }

        public int getSubcateId() {
            return subcateId;
        }

        public int getWebThirdId() {
            return webThirdId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNavigateUrl(String navigateUrl) {
            this.navigateUrl = navigateUrl;
        }

        public void setSubcateId(int subcateId) {
            this.subcateId = subcateId;
        }

        public void setWebThirdId(int webThirdId) {
            this.webThirdId = webThirdId;
        }
    }
}

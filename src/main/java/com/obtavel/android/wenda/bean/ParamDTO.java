/*
 * Describes one parameter with an id, name, search flag, value type, unit, hint and an optional
 * list of ColDTO sub-parameters. Each ColDTO repeats those scalar fields but has no list of its
 * own. The accessors are plain except getName, which adds a display colon, and the search flag,
 * which is reached through two getter names and two setter names over a single field.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class ParamDTO {

    private int paramId;
    private String name;
    private boolean isSearch;
    private String valueType;
    private String unit;
    private List<ColDTO> col;
    private String hintValue;

    public List<ColDTO> getCol() {
        return col;
    }

    public String getHintValue() {
        return hintValue;
    }

    /**
     * Appends a full-width colon, so a stored Size reads back as Size：, and a null name gives
     * null：.
     */
    public String getName() {
        return name + "：";
    }

    public int getParamId() {
        return paramId;
    }

    public String getUnit() {
        return unit;
    }

    public String getValueType() {
        return valueType;
    }

    /**
     * isIsSearch and isSearch read the same field, and setIsSearch and setSearch both write it, so
     * either pair gives the same result.
     */
    public boolean isIsSearch() {
        return isSearch;
    }
    public boolean isSearch() {
        return isSearch;
    }
    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void setCol(List<ColDTO> col) {
        this.col = col;
    }

    public void setHintValue(String hintValue) {
        this.hintValue = hintValue;
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * Sub-parameter entry with the same scalar fields as the outer class but no col list; getName
     * here returns the raw name without the colon.
     */
    public static class ColDTO {

        private int paramId;
        private String name;
        private boolean isSearch;
        private String valueType;
        private String unit;
        private String hintValue;

        public String getHintValue() {
            return hintValue;
        }

        public void setHintValue(String hintValue) {
            this.hintValue = hintValue;
        }

        public String getName() {
            return name;
        }

        public int getParamId() {
            return paramId;
        }

        public String getUnit() {
            return unit;
        }

        public String getValueType() {
            return valueType;
        }

        public boolean isIsSearch() {
            return isSearch;
        }

        public void setIsSearch(boolean isSearch) {
            this.isSearch = isSearch;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }
    }
}

/*
 * Describes one input parameter: an id, display name, unit, value type, hint, prompt, search flag
 * and an optional list of RadioDTO choices. Besides the plain accessors, getName and the two show
 * methods derive display values that a view can bind to.
 */
package com.obtavel.android.wenda.bean;

import android.text.TextUtils;

import java.util.List;

public class CarListParam {
    private String hintValue;
    private String name;
    private int paramId;
    private String prompt;
    private String unit;
    private String valueType;
    private List<RadioDTO> radio;
    private boolean isSearch;

    public String getHintValue() {
        return hintValue;
    }

    /**
     * Appends a full-width colon to the stored name, so Color becomes Color：; a null name gives
     * null：.
     */
    public String getName() {
        return name + "：";
    }

    public int getParamId() {
        return paramId;
    }

    public String getPrompt() {
        return prompt;
    }

    public List<RadioDTO> getRadio() {
        return radio;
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

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setRadio(List<RadioDTO> radio) {
        this.radio = radio;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    /**
     * True only for a non-null list with at least one entry, so both null and an empty list hide
     * the radio choices.
     */
    public boolean showRadio() {
        return radio != null && radio.size() > 0;
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so either one returns false.
     */
    public boolean showPrompt() {
        return !TextUtils.isEmpty(prompt);
    }

    /**
     * One choice: a display name paired with an int value.
     */
    public static class RadioDTO {
        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}

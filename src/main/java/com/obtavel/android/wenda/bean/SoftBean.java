/*
 * Describes one software entry: icon, name, a score kept as a String, a value type, a parameter
 * id, a list of version strings, a numeric software type and a search flag; showVersion is the
 * only derived value.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class SoftBean {

    private String icon;

    private String name;

    private String softScore;

    private String valueType;

    private int paramId;

    private List<String> softVersions;

    private int softwareType;

    /**
     * Defaults to false; its accessors are named isIsSearch and setIsSearch.
     */
    private boolean isSearch;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getParamId() {
        return paramId;
    }

    public String getSoftScore() {
        return softScore;
    }

    public List<String> getSoftVersions() {
        return softVersions;
    }

    public int getSoftwareType() {
        return softwareType;
    }

    public String getValueType() {
        return valueType;
    }

    public boolean isIsSearch() {
        return isSearch;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsSearch(boolean search) {
        isSearch = search;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public void setSoftScore(String softScore) {
        this.softScore = softScore;
    }

    public void setSoftVersions(List<String> softVersions) {
        this.softVersions = softVersions;
    }

    public void setSoftwareType(int softwareType) {
        this.softwareType = softwareType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
    /**
     * True only when softVersions is non-null and has at least one entry, so a null list and an
     * empty list both give false, and a list holding one string gives true.
     */
    public boolean showVersion(){
        return (softVersions != null && softVersions.size()>0);
    }
}

/*
 * Groups a list of ParamDTO parameters with its own param id and search flag; the accessors store
 * and return values unchanged, and the list is passed by reference.
 */
package com.obtavel.android.wenda.bean;

import java.util.List;

public class GameBean {

    private int paramId;
    private boolean isSearch;
    private List<ParamDTO> param;

    public List<ParamDTO> getParam() {
        return param;
    }

    public int getParamId() {
        return paramId;
    }

    public boolean isIsSearch() {
        return isSearch;
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void setParam(List<ParamDTO> param) {
        this.param = param;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

   }

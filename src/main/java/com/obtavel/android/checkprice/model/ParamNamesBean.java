/*
 * Describes one named, typed parameter row, holding raw parameter strings, ProductCompareScore
 * entries, ParamBean entries and an isSame flag. It only stores what callers set: each list stays
 * null until its setter runs, and the getters return the stored lists themselves.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;
import java.util.List;

public class ParamNamesBean {
    private List<String> param;

    private ArrayList<ProductCompareScore> score;

    /**
     * The accessors are isSame() and setSame(boolean), so JavaBeans introspection sees a property
     * called same; a new bean starts at false.
     */
    private boolean isSame;
    private String paramName;
    private String paramType;
    private ArrayList<ParamBean> paramBeen;

    public List<String> getParam() {
        return param;
    }

    public ArrayList<ParamBean> getParamBeen() {
        return paramBeen;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamType() {
        return paramType;
    }

    public ArrayList<ProductCompareScore> getScore() {
        return score;
    }

    public boolean isSame() {
        return isSame;
    }

    public void setParam(List<String> param) {
        this.param = param;
    }

    public void setParamBeen(ArrayList<ParamBean> paramBeen) {
        this.paramBeen = paramBeen;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public void setScore(ArrayList<ProductCompareScore> score) {
        this.score = score;
    }
}

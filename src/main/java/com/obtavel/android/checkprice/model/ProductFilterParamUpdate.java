/*
 * Carries a name and a List of selected ProductSearchParamBean values, the parameter counterpart
 * of ProductFilterManuUpdata. The list is stored by reference, so this holder and its creator
 * share the same list object.
 */
package com.obtavel.android.checkprice.model;

import java.util.List;

public class ProductFilterParamUpdate {

    private String name;
    private List<ProductSearchParamBean> selectParamBean;

    public ProductFilterParamUpdate(String name, List<ProductSearchParamBean> selectParamBean) {
        this.name = name;
        this.selectParamBean = selectParamBean;
    }

    public String getName() {
        return name;
    }

    public List<ProductSearchParamBean> getSelectParamBean() {
        return selectParamBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectParamBean(List<ProductSearchParamBean> selectParamBean) {
        this.selectParamBean = selectParamBean;
    }
}

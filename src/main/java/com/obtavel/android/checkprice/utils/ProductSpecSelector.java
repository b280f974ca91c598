/*
 * Keeps a product's spec options in step. dataList holds the existing pairings of color and
 * version, while colorList and extraList hold the options that are shown. Picking one side through
 * selectByColor or selectByExtra marks, on the other list, only the options that pair with the
 * pick. It reports the matching pairing through onDataLoaded and always hands the refreshed list
 * to the listener. The select flag marks an option as available, while the check flag set by the
 * toggle methods marks the user's pick.
 */
package com.obtavel.android.checkprice.utils;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.listener.ProductSpuInfoListener;

import java.util.ArrayList;
import java.util.List;

public class ProductSpecSelector {

    private List<ProductSpuInfo.DataListBean> dataList;
    private List<ProductSpuInfo.ColorListBean> colorList;
    private List<ProductSpuInfo.ExtraListBean> extraList;
    private ProductSpuInfoListener listener;

    /**
     * A null productSpuInfo leaves all three lists null, which makes hasSelectableData false, so
     * both select methods return at once.
     */
    public ProductSpecSelector(ProductSpuInfo productSpuInfo, ProductSpuInfoListener listener) {
        if (productSpuInfo != null) {
            dataList = productSpuInfo.getDataList();
            colorList = productSpuInfo.getColorList();
            extraList = productSpuInfo.getExtraList();
        }
        this.listener = listener;
    }

    /**
     * @Description: 清空所有颜色选择状态
     */
    private void clearColorSelection() {
        setColorsSelected(false);
    }

    /**
     * @Description: 清空所有版本选择状态
     */
    private void clearExtraSelection() {
        setExtrasSelected(false);
    }

    /**
     * @param colorId 指定 颜色ID 为 colorId的颜色 select(true)
     * @Description: 选中指定颜色
     */
    private void selectColor(String colorId) {
        // Every option whose id matches is marked, so duplicate ids are all selected; nothing is
        // cleared here.
        if (!hasSelectableData() || TextUtils.isEmpty(colorId)) {
            return;
        }
        for (int i = 0; i < colorList.size(); i++) {
            ProductSpuInfo.ColorListBean colorListBean = colorList.get(i);
            if (colorListBean != null && colorId.equals(colorListBean.getColorId())) {
                colorListBean.setSelect(true);
            }
        }
    }

    /**
     * @param select 选中状态
     * @Description: 为所有颜色设置选中状态
     */
    private void setColorsSelected(boolean select) {
        // Relies on colorList being non-empty, which holds because each caller runs only after
        // hasSelectableData has passed.
        for (int i = 0; i < colorList.size(); i++) {
            colorList.get(i).setSelect(select);
        }
    }

    /**
     * @param verionId 指定 版本ID 为 verionId的版本 select(true)
     * @Description: 选中指定版本
     */
    private void selectExtra(String verionId) {
        if (!hasSelectableData() || TextUtils.isEmpty(verionId)) {
            return;
        }
        for (int i = 0; i < extraList.size(); i++) {
            ProductSpuInfo.ExtraListBean extraListBean = extraList.get(i);
            if (extraListBean != null && verionId.equals(extraListBean.getExtraId())) {
                extraListBean.setSelect(true);
            }
        }
    }

    /**
     * @param select 选中状态
     * @Description: 为所有版本设置选中状态
     */
    private void setExtrasSelected(boolean select) {
        for (int i = 0; i < extraList.size(); i++) {
            extraList.get(i).setSelect(select);
        }
    }

    /**
     * @Description: 检测是否有可供被选中条目
     */
    private boolean hasSelectableData() {
        // All three lists must be non-null and non-empty; a single empty list disables every
        // selection.
        return dataList != null && dataList.size() != 0
                && colorList != null && colorList.size() != 0
                && extraList != null && extraList.size() != 0;
    }

    /**
     * @param currentList
     * @param position    待设置选中的颜色索引
     * @Description: 为颜色列表设置选中状态
     */
    public List<ProductSpuInfo.ColorListBean> toggleColorCheck(List<ProductSpuInfo.ColorListBean> currentList, int position) {
        // Single choice that can be switched off: with items 0 to 2 and item 1 checked, position 1
        // unchecks it and leaves none checked, while position 2 checks only item 2. A position
        // outside the list clears every check.
        List<ProductSpuInfo.ColorListBean> colorListBeans = currentList;
        if (colorListBeans != null && colorListBeans.size() > 0) {
            for (int i = 0; i < colorListBeans.size(); i++) {
                if (i == position) {
                    //对指定的条目取反选中状态
                    boolean isCheck = colorListBeans.get(i).isCheck();
                    colorListBeans.get(i).setCheck(!isCheck);
                } else {
                    //其它条目均赋值为未选中状态
                    colorListBeans.get(i).setCheck(false);
                }
            }
        }
        // The passed list, even a null one, becomes colorList, so the next selectByExtra marks
        // this list; a null or empty one makes hasSelectableData false.
        colorList = colorListBeans;
        return colorListBeans;
    }

    /**
     * @param currentList
     * @param position    待设置选中的版本索引
     * @Description: 为版本列表设置选中状态
     */
    public List<ProductSpuInfo.ExtraListBean> toggleExtraCheck(List<ProductSpuInfo.ExtraListBean> currentList, int position) {
        // Same rule as toggleColorCheck, applied to the versions.
        List<ProductSpuInfo.ExtraListBean> extraListBeans = currentList;
        if (extraListBeans != null && extraListBeans.size() > 0) {
            for (int i = 0; i < extraListBeans.size(); i++) {
                if (i == position) {
                    //对指定的条目取反选中状态
                    boolean isCheck = extraListBeans.get(i).isCheck();
                    extraListBeans.get(i).setCheck(!isCheck);
                } else {
                    //其它条目均赋值为未选中状态
                    extraListBeans.get(i).setCheck(false);
                }
            }
        }
        // Replaces extraList, which selectByColor then marks and passes to the listener.
        extraList = extraListBeans;
        return extraListBeans;
    }

    /**
     * @param colorId       颜色ID
     * @param extraId       版本ID
     * @param isColorSelect 原样传给监听器
     * @Description: 刷新原选中状态, 为版本列表设置选中状态, 如果指定了颜色, 则只选中能与该颜色配对的版本
     */
    public void selectByColor(String colorId, String extraId, boolean isColorSelect) {
        if (!hasSelectableData()) {
            return;
        }
        if (TextUtils.isEmpty(colorId)) {
            //未指定具体颜色, 则选中所有版本
            setExtrasSelected(true);
        } else {
            //指定了具体颜色, 对同时包含该颜色和版本的条目进行选中
            List<String> enableExtraList = new ArrayList<>();
            //收集能与指定颜色配对的所有版本
            for (int i = 0; i < dataList.size(); i++) {
                ProductSpuInfo.DataListBean dataBean = dataList.get(i);
                if (dataBean == null) {
                    continue;
                }
                String refreshColorId = dataBean.getColorId();
                if (TextUtils.isEmpty(refreshColorId)) {
                    continue;
                }
                // With pairings (red, 64G), (red, 128G) and (blue, 64G) and colorId red, 64G and
                // 128G are collected; if extraId is 128G, that pairing goes to onDataLoaded.
                if (refreshColorId.equals(colorId)) {
                    enableExtraList.add(dataBean.getExtraId());
                    if (!TextUtils.isEmpty(extraId) && extraId.equals(dataBean.getExtraId()) && listener != null) {
                        //确实有此商品条目存在, 找到此条目对应的详情
                        listener.onDataLoaded(dataBean, isColorSelect);
                    }
                }
            }
            //清除当前所有版本的选中状态
            clearExtraSelection();
            //为当前可用的所有版本设置选中状态
            for (int i = 0; i < enableExtraList.size(); i++) {
                // Marking happens after clearing, so versions left over from an earlier color lose
                // their flag; empty ids are skipped inside selectExtra.
                selectExtra(enableExtraList.get(i));
            }
        }
        if (listener != null) {
            //不论是否存在对应条目, 都需要将版本列表更新
            listener.onExtraLoaded(extraList);
        }
    }

    /**
     * @param extraId       版本ID
     * @param colorId       颜色ID
     * @param isColorSelect 原样传给监听器
     * @Description: 刷新原选中状态, 为颜色列表设置选中状态, 如果指定了版本, 则只选中能与该版本配对的颜色
     */
    public void selectByExtra(String extraId, String colorId, boolean isColorSelect) {
        if (!hasSelectableData()) {
            return;
        }
        // Mirror of selectByColor with colors and versions swapped, ending in onColorLoaded.
        if (TextUtils.isEmpty(extraId)) {
            //未指定具体版本, 则选中所有颜色
            setColorsSelected(true);
        } else {
            //指定了具体版本, 对同时包含该版本和颜色的条目进行选中
            List<String> enableColorList = new ArrayList<>();
            //收集能与指定版本配对的所有颜色
            for (int i = 0; i < dataList.size(); i++) {
                ProductSpuInfo.DataListBean dataBean = dataList.get(i);
                if (dataBean == null) {
                    continue;
                }
                String refreshExtraId = dataBean.getExtraId();
                if (TextUtils.isEmpty(refreshExtraId)) {
                    continue;
                }
                if (refreshExtraId.equals(extraId)) {
                    enableColorList.add(dataBean.getColorId());
                    if (!TextUtils.isEmpty(colorId) && colorId.equals(dataBean.getColorId()) && listener != null) {
                        //确实有此商品条目存在, 找到此条目对应的详情
                        listener.onDataLoaded(dataBean, isColorSelect);
                    }
                }
            }
            //清除当前所有颜色的选中状态
            clearColorSelection();
            //为当前可用的所有颜色设置选中状态
            for (int i = 0; i < enableColorList.size(); i++) {
                selectColor(enableColorList.get(i));
            }
        }
        if (listener != null) {
            //不论是否存在对应条目, 都需要将颜色列表更新
            listener.onColorLoaded(colorList);
        }
    }
}

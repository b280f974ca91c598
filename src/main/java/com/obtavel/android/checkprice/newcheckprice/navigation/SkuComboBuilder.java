/*
 * Expands a map of SKUs keyed by underscore-joined attribute values into a lookup that also
 * answers partial selections. combineSkuMap splits each key, and buildSkuCombinations lists every
 * proper, non-empty subset of those attributes in their original order using masks from
 * generateSelectionMasks. mergeSku then folds the SKU into the entry for each subset key, summing
 * stock, and finally the full key is stored with the original model.
 */
package com.obtavel.android.checkprice.newcheckprice.navigation;

import android.text.TextUtils;

import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SkuComboBuilder {

    /**
     * For an existing entry, stock is added and every other field is overwritten by this SKU, so
     * the last SKU visited wins on everything but stock. A missing entry gets a fresh copy, so
     * later stock additions never alter the source model.
     */
    private static void mergeSku(HashMap<String, BaseSkuModel> result, ArrayList<String> keys, BaseSkuModel sku) {
        String comboKey = TextUtils.join("_", keys);
        if (result.keySet().contains(comboKey)) {
            result.get(comboKey).setStock(result.get(comboKey).getStock() + sku.getStock());
            result.get(comboKey).setSkuPrice(sku.getSkuPrice());
            result.get(comboKey).setComposite(sku.getComposite());
            result.get(comboKey).setSkuName(sku.getSkuName());
            result.get(comboKey).setSkuId(sku.getSkuId());
            result.get(comboKey).setPicUnique(sku.getPicUnique());
            result.get(comboKey).setMallPrice(sku.getMallPrice());
            result.get(comboKey).setProductId(sku.getProductId());
            result.get(comboKey).setColorId(sku.getColorId());
            result.get(comboKey).setMallPriceFormat(sku.getMallPriceFormat());
            result.get(comboKey).setMark(sku.getMark());
            result.get(comboKey).setPlatIcon(sku.getPlatIcon());
            result.get(comboKey).setMallStatus(sku.getMallStatus());
            result.get(comboKey).setSkuItemName(sku.getSkuItemName());
        } else {
            result.put(comboKey, new BaseSkuModel(
                    sku.getSkuPrice(),
                    sku.getMallPrice(),
                    sku.getStock(),
                    sku.getSkuName(),
                    sku.getComposite(),
                    sku.getSkuId(),
                    sku.getPicUnique(),
                    sku.getProductId(),
                    sku.getColorId(),
                    sku.getMallPriceFormat(),
                    sku.getMark(),
                    sku.getPlatIcon(),
                    sku.getMallStatus(),
                    sku.getSkuItemName()));
        }

    }

    /**
     * 根据一组规格属性拼装出所有包含1到n-1个属性的组合
     *
     * @param skuAttrs 规格属性 cpu_ram_color
     * @return 组合列表，属性为空时返回null
     */
    private static ArrayList<ArrayList<String>> buildSkuCombinations(String[] skuAttrs) {
        // Depth runs from 1 to n-1, which excludes both the empty set and the full set, so n
        // attributes yield 2^n-2 lists. For example, cpu_ram_color gives three singles and three
        // pairs, while a one-attribute key yields an empty list.
        if (skuAttrs != null && skuAttrs.length > 0) {
            int attrLength = skuAttrs.length;
            int depth = 1;      //深度
            ArrayList<ArrayList<String>> comboArray = new ArrayList<>();

            while (depth < attrLength) {
                ArrayList<Integer[]> selectMaskArray = generateSelectionMasks(attrLength, depth);
                for (int i = 0; i < selectMaskArray.size(); i++) {
                    Integer[] selectMask = selectMaskArray.get(i);
                    ArrayList<String> skuList = new ArrayList<>();
                    for (int j = 0; j < selectMask.length; j++) {
                        if (selectMask[j] == 1) {
                            skuList.add(skuAttrs[j]);
                        }
                    }
                    comboArray.add(skuList);
                }
                depth++;
            }
            return comboArray;
        }

        return null;
    }

    /**
     * 生成从totalLength位中选出depth位的所有选择掩码
     */
    private static ArrayList<Integer[]> generateSelectionMasks(int totalLength, int depth) {
        if (depth <= 0) return new ArrayList<>();

        ArrayList<Integer[]> selectMasks = new ArrayList<>();
        Integer[] selectMask = new Integer[totalLength];
        for (int i = 0; i < totalLength; i++) {
            selectMask[i] = (i < depth) ? 1 : 0;
        }
        // Each mask is cloned because selectMask keeps being mutated; without the copy every entry
        // would be the same final array.
        selectMasks.add(selectMask.clone());
        //移动mask
        boolean movable = true;
        while (movable) {
            movable = false;
            for (int i = 0, step = 0; i < totalLength - 1; i++) {//最后一位不移动
                // Takes the leftmost 1 followed by 0, shifts it right by one and packs the step
                // ones seen before it to the front. For n=3, depth=2 this gives 110, then 101,
                // then 011.
                if (selectMask[i] == 1 && selectMask[i + 1] == 0) {
                    //将该位之前的1全部集中到最前面
                    for (int k = 0; k < i; k++) {
                        selectMask[k] = (k < step) ? 1 : 0;
                    }
                    //将该级向后移动
                    selectMask[i] = 0;
                    selectMask[i + 1] = 1;
                    selectMasks.add(selectMask.clone());
                    //根据位移后的结果判断是否需要继续移动
                    String maskString = TextUtils.join("", selectMask).substring(totalLength - depth);
                    if (maskString.contains("0")) movable = true;
                    //每次向后移动一级之后就跳出循环，重新检查是否有可移动位
                    break;
                }
                if (selectMask[i] == 1) step++;
            }
        }

        return selectMasks;
    }

    public static Map<String, BaseSkuModel> combineSkuMap(Map<String, BaseSkuModel> skuMap) {
        HashMap<String, BaseSkuModel> resultMap = new HashMap<>();
        // Example: 8G_128G with stock 3 and 8G_256G with stock 2 yield 8G with stock 5, 128G with
        // 3, 256G with 2, plus both full keys.
        for (String key : skuMap.keySet()) {
            BaseSkuModel model = skuMap.get(key);
            String[] skuAttrs = key.split("_");
            ArrayList<ArrayList<String>> comboSkuAttrs = buildSkuCombinations(skuAttrs);
            for (int i = 0; i < comboSkuAttrs.size(); i++) {
                mergeSku(resultMap, comboSkuAttrs.get(i), model);
            }
            // put replaces any merged entry at this key, so when one SKU's full key equals
            // another's subset key, iteration order decides what is kept.
            resultMap.put(TextUtils.join("_", skuAttrs), model);
        }
        return resultMap;
    }

}

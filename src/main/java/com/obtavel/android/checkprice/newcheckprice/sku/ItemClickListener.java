package com.obtavel.android.checkprice.newcheckprice.sku;

import com.obtavel.android.checkprice.newcheckprice.sku.adapter.SkuAdapter;
import com.obtavel.android.checkprice.newcheckprice.skudialog.SkuSelectDialog;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on a sku value of one row: picks it (or drops it when it was picked), marks the values of
 * the other rows that no stock goes with as sold out, and once every row has a value selects the
 * sku of that combination (member ids joined by '_', in row order).
 */
public class ItemClickListener {
    private final UiData uiData;
    private final SkuAdapter adapter;
    private final ProductDetailSkuMainView skuMainView;

    public ItemClickListener(UiData uiData, SkuAdapter adapter, ProductDetailSkuMainView skuMainView) {
        this.uiData = uiData;
        this.adapter = adapter;
        this.skuMainView = skuMainView;
    }

    public void onItemClick(ProductModel.AttributesEntity.AttributeMembersEntity entity) {
        adapter.setCurrentSelectedItem(adapter.getCurrentSelectedItem() == entity ? null : entity);
        List<SkuAdapter> rows = uiData.getAdapters();
        List<ProductModel.AttributesEntity.AttributeMembersEntity> selected = new ArrayList<>();
        for (SkuAdapter row : rows) {
            if (row.getCurrentSelectedItem() != null) {
                selected.add(row.getCurrentSelectedItem());
            }
        }
        uiData.setSelectedEntities(selected);
        for (SkuAdapter row : rows) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity member : row.getAttributeMembersEntities()) {
                if (member == row.getCurrentSelectedItem()) {
                    member.setStatus(1);
                } else {
                    member.setStatus(inStock(rows, row, member) ? 0 : 2);
                }
            }
            row.notifyDataSetChanged();
        }
        List<String> groups = new ArrayList<>();
        for (ProductModel.AttributesEntity.AttributeMembersEntity member : selected) {
            groups.add(member.getGroupName());
        }
        SkuSelectDialog dialog = skuMainView == null ? null : skuMainView.getProductDetailModel();
        if (dialog == null) {
            return;
        }
        dialog.refreshSelectedText(groups);
        if (selected.size() == rows.size()) {
            dialog.selectSku(key(rows, null, null));
        }
    }

    /**
     * Whether some stock goes with member together with the values picked in the other rows.
     */
    private boolean inStock(List<SkuAdapter> rows, SkuAdapter row, ProductModel.AttributesEntity.AttributeMembersEntity member) {
        BaseSkuModel sku = uiData.getResult() == null ? null : uiData.getResult().get(key(rows, row, member));
        return sku != null && sku.getStock() > 0;
    }

    private String key(List<SkuAdapter> rows, SkuAdapter row, ProductModel.AttributesEntity.AttributeMembersEntity member) {
        StringBuilder key = new StringBuilder();
        for (SkuAdapter each : rows) {
            ProductModel.AttributesEntity.AttributeMembersEntity value = each == row ? member : each.getCurrentSelectedItem();
            if (value != null) {
                if (key.length() > 0) {
                    key.append('_');
                }
                key.append(value.getAttributeMemberId());
            }
        }
        return key.toString();
    }
}

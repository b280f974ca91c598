package com.obtavel.android.assemble.util;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List helpers for the PC-assemble ("装机") screens: the products picked for one configuration
 * (ProductPlain lists, matched by product id) and the saved configurations on the "my config"
 * pages (PriceAssembleItem lists, selected through their check flag).
 *
 * The add/remove helpers return the list the caller should keep using; callers reassign their
 * field with it.
 */
public final class AssembleConfigUtils {

    /** Title used when an assemble page is shared from the web view (MyWebActivity). */
    public static String shareTitle = "装机配置单";

    private AssembleConfigUtils() {
    }

    private static boolean sameProduct(ProductPlain a, ProductPlain b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        String idA = a.getProID();
        String idB = b.getProID();
        return !TextUtils.isEmpty(idA) && idA.equals(idB);
    }

    /** True when the list holds a product with the same product id. A null list holds nothing. */
    public static boolean containsProduct(ArrayList<ProductPlain> list, ProductPlain product) {
        if (list == null || product == null) {
            return false;
        }
        for (ProductPlain p : list) {
            if (sameProduct(p, product)) {
                return true;
            }
        }
        return false;
    }

    /** Appends the product unless it is already there; a null list becomes a new list. */
    public static ArrayList<ProductPlain> addProduct(ArrayList<ProductPlain> list, ProductPlain product) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (product != null && !containsProduct(list, product)) {
            list.add(product);
        }
        return list;
    }

    /** Removes every entry with the product's id. */
    public static ArrayList<ProductPlain> removeProduct(ArrayList<ProductPlain> list, ProductPlain product) {
        if (list == null || product == null) {
            return list;
        }
        Iterator<ProductPlain> it = list.iterator();
        while (it.hasNext()) {
            if (sameProduct(it.next(), product)) {
                it.remove();
            }
        }
        return list;
    }

    /** Same as {@link #containsProduct}, for the history page's edit list. */
    public static boolean isInEditList(ArrayList<ProductPlain> editList, ProductPlain product) {
        return containsProduct(editList, product);
    }

    public static ArrayList<ProductPlain> addToEditList(ArrayList<ProductPlain> editList, ProductPlain product) {
        return addProduct(editList, product);
    }

    public static ArrayList<ProductPlain> removeFromEditList(ArrayList<ProductPlain> editList, ProductPlain product) {
        return removeProduct(editList, product);
    }

    /**
     * Drops the checked configurations (the ones just deleted) and returns the rest.
     * A null list stays null.
     */
    public static ArrayList<PriceAssembleItem> trimItems(ArrayList<PriceAssembleItem> items) {
        if (items == null) {
            return null;
        }
        Iterator<PriceAssembleItem> it = items.iterator();
        while (it.hasNext()) {
            PriceAssembleItem item = it.next();
            if (item == null || item.isCheck()) {
                it.remove();
            }
        }
        return items;
    }

    /**
     * Ids of the checked configurations, for the delete request. The collection page passes
     * {@code selectedOnly} = true and deletes by the collection record's deleteId (falling back to
     * mainId); the other pages delete the configurations themselves by mainId. Unchecked items are
     * never included.
     */
    public static ArrayList<String> collectIds(ArrayList<PriceAssembleItem> items, boolean selectedOnly) {
        ArrayList<String> ids = new ArrayList<>();
        if (items == null) {
            return ids;
        }
        for (PriceAssembleItem item : items) {
            if (item == null || !item.isCheck()) {
                continue;
            }
            String id = item.getMainId();
            if (selectedOnly && !TextUtils.isEmpty(item.getDeleteId())) {
                id = item.getDeleteId();
            }
            if (!TextUtils.isEmpty(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /**
     * Clears every check flag (deselect all / leaving edit mode) and returns the same list, so the
     * adapter redraws each item unchecked.
     */
    public static ArrayList<PriceAssembleItem> checkedItems(ArrayList<PriceAssembleItem> items) {
        return setAllChecked(items, false);
    }

    /** Checks every item (select all) and returns the same list. */
    public static ArrayList<PriceAssembleItem> allItems(ArrayList<PriceAssembleItem> items) {
        return setAllChecked(items, true);
    }

    private static ArrayList<PriceAssembleItem> setAllChecked(ArrayList<PriceAssembleItem> items, boolean check) {
        if (items != null) {
            for (PriceAssembleItem item : items) {
                if (item != null) {
                    item.setCheck(check);
                }
            }
        }
        return items;
    }
}

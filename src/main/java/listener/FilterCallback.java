package listener;

import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.checkprice.model.ProductFilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What the game filter view model hands its screen: the quick filter rows of a response, or that
 * every row is hidden.
 */
public interface FilterCallback {

    void showQuickParam(List<ProductFilterItem> items);

    void showManuList(ArrayList<FilterProduct> products);

    void onFilterShown();

    void onFilterHidden();
}

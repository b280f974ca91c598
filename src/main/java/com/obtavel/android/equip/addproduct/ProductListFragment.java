/*
 * Shows the products of one category as a checklist and posts the checked ones on the default
 * EventBus as a ChooseProductEvent. onCreateView seeds the checked map from the already chosen
 * products in the arguments. It then requests the category's products on the io scheduler and
 * fills the list on the main thread. The checked map, keyed by SKU id, is shared between the row
 * check boxes and the confirm button, and the pending request is disposed together with the view.
 */
package com.obtavel.android.equip.addproduct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.business.product.equip.EquipProductInfo;
import com.obtavel.android.util.net.ApiClient;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.EquipApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The list of the add-product page (AddProductAllActivity): the products of the category
 * ("mainCategoryId", for the theme "ThemeId" and space "SpaceId"), the ones the order already holds
 * ("selectedAllProduct") checked. The button posts the checked ones as a {@link ChooseProductEvent}
 * of the theme, which the order editor adds and which closes the page.
 */
public class ProductListFragment extends Fragment {

    /**
     * Products from the latest successful reply, in server order, replaced whole each time.
     */
    private final List<EquipProductInfo> products = new ArrayList<>();
    /**
     * Checked products keyed by SKU id, so a SKU appears at most once. Insertion order is kept, so
     * preselected products come first and then the rest in the order they were checked; unchecking
     * and checking again moves a product to the end.
     */
    private final Map<Integer, EquipProductInfo> checked = new LinkedHashMap<>();
    /**
     * Held so onDestroyView can dispose the request, after which its callbacks no longer touch the
     * destroyed view.
     */
    private Disposable request;

    /**
     * The keys written here must match the ones onCreateView reads. The selected products travel
     * as parcelables inside the arguments Bundle.
     */
    public static ProductListFragment newInstance(String categoryName, ArrayList<EquipProductInfo> selectedProducts,
                                                  String hiddenSub) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString("category_name", categoryName);
        args.putParcelableArrayList("selectedAllProduct", selectedProducts);
        args.putString("isHiddenSub", hiddenSub);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equip_product_list, container, false);
        // Without arguments an empty Bundle is used, so every lookup below falls back to null, 0
        // or the given default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<EquipProductInfo> selected = args.getParcelableArrayList("selectedAllProduct");
        // Preselected products start checked; if a SKU appears twice, the later entry wins.
        if (selected != null) {
            for (EquipProductInfo product : selected) {
                checked.put(product.getSkuId(), product);
            }
        }
        ((TextView) view.findViewById(R.id.tvCategory)).setText(args.getString("category_name"));
        RecyclerView list = view.findViewById(R.id.rvProducts);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Typed as the base Adapter so the subscribe lambda below can call notifyDataSetChanged on
        // it.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new ProductAdapter();
        list.setAdapter(adapter);
        TextView empty = view.findViewById(R.id.tvEmpty);
        // The event carries a new list built from the checked values, so later toggles do not
        // change an event already posted. subId and replaceRemark are sent empty, and the category
        // name becomes the tag.
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> EventBus.getDefault().post(
                new ChooseProductEvent(new ArrayList<>(checked.values()), args.getInt("ThemeId"), "",
                        args.getString("category_name", ""), "")));
        // Requests page 1 of the category's products. The call runs on the io scheduler, and the
        // result is handled on the main thread, where the views may be touched.
        request = ApiClient.getGsonClient().create(EquipApi.class)
                .getCategoryProductList(args.getString("mainCategoryId", ""), args.getInt("ThemeId"),
                        args.getInt("SpaceId"), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only errcode "0" with data replaces the list. Any other reply keeps the old
                    // products and only refreshes the empty view.
                    if ("0".equals(result.getErrcode()) && result.getData() != null) {
                        products.clear();
                        products.addAll(result.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view follows the product list after a success, a failed code or an
                    // error alike.
                    empty.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                }, error -> empty.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing drops a reply still on its way, so it cannot write into views of the destroyed
        // layout.
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Rows reuse the order product layout with the review link hidden. Each check box is read from
     * and written to the checked map.
     */
    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_equip_order_product, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            EquipProductInfo product = products.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(product.getSkuName());
            ((TextView) holder.itemView.findViewById(R.id.tvPrice)).setText(product.getPrice());
            holder.itemView.findViewById(R.id.tvReview).setVisibility(View.GONE);
            CheckBox check = holder.itemView.findViewById(R.id.cbSelect);
            // The old listener is removed before setChecked. On a reused row it belongs to another
            // product, and setChecked would otherwise fire it and check or uncheck that product.
            check.setOnCheckedChangeListener(null);
            check.setChecked(checked.containsKey(product.getSkuId()));
            // Each change is keyed by this row's SKU, so checking adds the product to what the
            // confirm button posts and unchecking removes it.
            check.setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked) {
                    checked.put(product.getSkuId(), product);
                } else {
                    checked.remove(product.getSkuId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }
}

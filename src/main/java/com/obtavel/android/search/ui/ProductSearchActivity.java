/*
 * Product picker screen. Each non-empty edit of the search box sends a product search request, and
 * the parsed products are listed by name in a RecyclerView. Tapping a row hands that product back
 * through the activity result and an EventBus TagEvent, then closes the page. onCreate builds the
 * views first and then binds listeners, and the adapter reaches back to the activity only through
 * a weak reference.
 */
package com.obtavel.android.search.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.price.Product;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.checkprice.view.ListDividerDecoration;
import com.obtavel.android.post.event.TagEvent;
import com.obtavel.android.parser.SearchResultParser;
import com.obtavel.android.parser.SearchUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

/**
 * 产品搜索 Activity
 */
public class ProductSearchActivity extends ZHActivity implements View.OnClickListener {
    private AutoCompleteTextView searchEditText;
    private ImageView clearIcon;
    private RecyclerView wordRecyclerView;

    private ProductAdapter adapter;


    /**
     * Must run after initViews, because it uses the views assigned there.
     */
    private void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        searchEditText.addTextChangedListener(new ProductSearchTextWatcher());
        clearIcon.setOnClickListener(this);
        // Touching the list hides the keyboard. The listener returns false, so scrolling and row
        // clicks still get the event.
        wordRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hide(ProductSearchActivity.this, searchEditText);
                return false;
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false lets the
                // editor continue its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hide(ProductSearchActivity.this, searchEditText);
                    searchProduct();
                }
                return false;
            }
        });
    }

    /**
     * Sends the current box text to the product search URL and gives the parsed list to the
     * adapter. Request errors are ignored, which leaves the previous rows on screen.
     */
    private void searchProduct() {
        String keyword = searchEditText.getText().toString();
        try {
            // Encodes the text for the URL, so "a b" becomes "a+b". If encoding throws, the raw
            // text is used unchanged.
            keyword = URLEncoder.encode(keyword, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetContent.getStringWithPv(SearchUtils.getProductSearchUrl(keyword), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<Product> products = SearchResultParser.parseProductList(response);
                // The adapter ignores a null or empty list, so a search with no results keeps the
                // old rows.
                adapter.setProducts(products);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    /**
     * Assigns the views that bindListeners and the text watcher use, so it has to run before
     * either of them.
     */
    public void initViews() {
        searchEditText = findViewById(R.id.search_string);
        clearIcon = findViewById(R.id.icon_clear);
        wordRecyclerView = findViewById(R.id.search_word_view);

        adapter = new ProductAdapter(this);
        ListDividerDecoration decoration = new ListDividerDecoration(
                LinearLayoutManager.VERTICAL);
        decoration.setDividerColor(Color.parseColor("#dddddd"));
        decoration.setDividerHeight(1);
        wordRecyclerView.addItemDecoration(decoration);
        wordRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        wordRecyclerView.setAdapter(adapter);
    }

    /**
     * 选中产品后回传结果并关闭页面
     *
     * @param product 选中的产品
     */
    public void selectProduct(Product product) {
        // A null product is ignored and the page stays open.
        if (product != null) {
            Intent result = new Intent();
            // The cast requires Product to implement Parcelable; otherwise this line throws a
            // ClassCastException.
            result.putExtra("key_select_product", (Parcelable) product);
            // The product is sent with a RESULT_CANCELED code, so a caller has to read the extra
            // without checking for RESULT_OK.
            setResult(RESULT_CANCELED, result);
            // The same product is also broadcast on EventBus as a TagEvent with the value 2, so
            // subscribers that are not the caller receive it too.
            EventBus.getDefault().post(new TagEvent(product, 2));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Clearing the text fires afterTextChanged with empty text, which hides this icon and
            // starts no search.
            case R.id.icon_clear:
                searchEditText.setText("");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_search_layout);
        initViews();
        bindListeners();
        // Runs after the content view and listeners are set up.
        MAppliction.getInstance().attachSwipeBack(this);
    }

    private class ProductSearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence text, int start, int before, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Empty text hides the clear icon but leaves the current list. Any non-empty text
            // shows the icon and starts a new search, one request per edit.
            if (text.toString().length() == 0) {
                clearIcon.setVisibility(View.GONE);
            } else {
                if (clearIcon.getVisibility() == View.GONE){
                    clearIcon.setVisibility(View.VISIBLE);
                }
                searchProduct();
            }
        }
    }

    /**
     * Holds the activity only weakly. Once the activity has been collected, a row tap does
     * nothing.
     */
    private static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

        private WeakReference<ProductSearchActivity> activityRef;
        /**
         * Stays null until the first non-empty result arrives.
         */
        private List<Product> products;

        public ProductAdapter(ProductSearchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public int getItemCount() {
            // Reports zero rows while no results have arrived.
            return products == null ? 0 : products.size();
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder, final int position) {
            if (position < products.size()) {
                // Hides the divider on the last row only. With three products, rows 0 and 1 show a
                // divider and row 2 does not.
                if (position == products.size() - 1) {
                    holder.dividerView.setVisibility(View.GONE);
                } else {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
                holder.keywordView.setText(products.get(position).getName());
                // The click reads products at tap time using the position captured when the row
                // was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activityRef.get() != null) {
                            activityRef.get()
                                    .selectProduct(products.get(position));
                        }
                    }
                });
            }
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.product_search_adapter_item, parent, false);
            return new ProductViewHolder(view);
        }

        public static class ProductViewHolder extends RecyclerView.ViewHolder {

            TextView keywordView;
            ImageView dividerView;

            public ProductViewHolder(View itemView) {
                super(itemView);
                keywordView = (TextView) itemView
                        .findViewById(R.id.search_keyword);
                dividerView = itemView.findViewById(R.id.space_line);
            }
        }

        /**
         * Replaces the list and redraws all rows only for a non-empty list. Null or empty input is
         * dropped silently.
         */
        public void setProducts(List<Product> list) {
            if (list != null && !list.isEmpty()) {
                products = list;
                notifyDataSetChanged();
            }
        }
    }
}

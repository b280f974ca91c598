/*
 * Builds the product home page as one list of mixed sections. Each CSGProductItem picks one of
 * five layouts by its item type: banner, category grid, a module bound to a view model, new
 * products under a calendar header, and tabbed recommendations. convert dispatches on the type to
 * a bind method, which wires up a banner, a nested RecyclerView or a ViewPager with its own child
 * adapter. The view model reaches the module section only if setViewModel ran before that section
 * binds. The recommendation section's height is fitted to the host NestedRecyclerView when its
 * holder is created.
 */
package com.obtavel.android.checkprice.adapter.product;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.RightSpacingDecoration;
import com.obtavel.android.checkprice.bean.CSGBanner;
import com.obtavel.android.checkprice.bean.CSGCalendar;
import com.obtavel.android.checkprice.bean.CSGLableItem;
import com.obtavel.android.checkprice.bean.CSGNewProduct;
import com.obtavel.android.checkprice.bean.CSGProduct;
import com.obtavel.android.checkprice.bean.CSGProductClassify;
import com.obtavel.android.checkprice.bean.CSGProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.ui.view.manager.NestedGridLayoutManager;
import com.obtavel.android.checkprice.ui.view.manager.NestedLinearLayoutManager;
import com.obtavel.android.checkprice.vm.CSGProductViewModel;
import com.obtavel.android.databinding.CsgProductCalendarItemBinding;
import com.obtavel.android.databinding.CsgProductCalendarMoreBinding;
import com.obtavel.android.databinding.CsgProductBannerBinding;
import com.obtavel.android.databinding.CsgProductClassRootBinding;
import com.obtavel.android.databinding.CsgProductModuleBinding;
import com.obtavel.android.databinding.CsgProductNewBinding;
import com.obtavel.android.databinding.CsgProductRecommentBinding;
import com.obtavel.android.personal.ui.NewCalenderActivity;
import com.obtavel.android.personal.ui.NewCalenderDetailActivity;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.analytics.focusbanner.FocusBannerEvent;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.TextBoldUtil;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

/**
 * 产品首页adapter
 */
public class ProductMultiAdapter extends BaseMultiItemQuickAdapter<CSGProductItem, BaseDataBindingHolder> {

    /**
     * Created on the first banner click that carries a path, then reused for later clicks.
     */
    private WebViewShouldUtil webViewUtil;
    /**
     * Assigned through setViewModel and handed to the module section's binding on each bind; it
     * stays null until then.
     */
    public CSGProductViewModel viewModel;
    /**
     * Hosts the fragments of the recommendation section's label pager.
     */
    private FragmentManager fragmentManager;

    /**
     * The outer list, whose measured height sizes the recommendation section.
     */
    private NestedRecyclerView recyclerView;


    public ProductMultiAdapter(List<CSGProductItem> data, FragmentManager fragmentManager, NestedRecyclerView recyclerView) {
        super(data);
        this.fragmentManager = fragmentManager;
        this.recyclerView = recyclerView;
        // Type ids map to layouts here; convert and onCreateDefViewHolder switch on the same
        // numbers, so a new section type needs an entry in all three places.
        addItemType(1, R.layout.csg_product_banner);
        addItemType(0, R.layout.csg_product_class_root);
        addItemType(2, R.layout.csg_product_module);
        addItemType(3, R.layout.csg_product_new);
        addItemType(4, R.layout.csg_product_recomment);
    }

    private void bindBanner(CsgProductBannerBinding binding, List<CSGBanner> banners) {

        // Makes the banner widget build its pages with BannerAdapter.
        binding.banner.setAdapterCreator(new RecyclerViewBanner.AdapterFactory() {
            @Override
            public RecyclerView.Adapter createAdapter(Context context, List<? extends BannerItem> banners, RecyclerViewBannerBase.OnBannerClickListener listener) {
                return new BannerAdapter(context, banners, listener);
            }
        });
        binding.banner.setDataWithListener(banners, new RecyclerViewBannerBase.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // The index from BannerAdapter is already wrapped by modulo, and it is still
                // checked against this list's size before use.
                if (banners.size() > position) {
                    CSGBanner csgBanner = banners.get(position);
                    // The path decides whether the click does anything and is what analytics
                    // records, while picUrl() is the value passed to the URL handler.
                    if (csgBanner != null && !TextUtils.isEmpty(csgBanner.getPath())) {
                        if (webViewUtil == null) {
                            webViewUtil = new WebViewShouldUtil(binding.banner.getContext());
                        }
                        webViewUtil.handleUrl(csgBanner.picUrl());
                        try {
                            // Analytics is sent after the URL is handled, inside its own try
                            // block, so an exception there is discarded without affecting the
                            // click.
                            FocusBannerEvent.sendFocusBanner(binding.banner.getContext(), "产品首页", csgBanner.getPath());
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
        binding.executePendingBindings();
    }

    private void bindClassify(CsgProductClassRootBinding binding, List<CSGProductClassify> classifies) {
        // A five-column grid matching the one-fifth-of-screen icon size in ProductClassifyAdapter;
        // a new layout manager and a new adapter are created on every bind.
        binding.classRecycler.setLayoutManager(new NestedGridLayoutManager(binding.getRoot().getContext(), 5));
        ProductClassifyAdapter classifyAdapter = new ProductClassifyAdapter(classifies);
        binding.classRecycler.setAdapter(classifyAdapter);
        binding.executePendingBindings();
    }


    private void bindNewProducts(CsgProductNewBinding binding, List<CSGProduct> products) {
        // A null or empty list hides the strip, but a layout manager and an adapter are still
        // attached below.
        if (products == null || products.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
        binding.recyclerView.setLayoutManager(new NestedLinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        // The decoration is added only once; without this check each re-bind of a recycled holder
        // would stack another spacing decoration.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new RightSpacingDecoration());
        }
        NewProductAdapter newProductAdapter = new NewProductAdapter(products);
        // The click reads from the products list captured at bind time, indexed by the clicked
        // adapter position.
        newProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductPlain productPlain = new ProductPlain();
                productPlain.setProID(products.get(position).getId());
                productPlain.setSubcateID(products.get(position).getSubId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data", productPlain);
                // The more-product flag is read from a ProductPlain on which only the two id
                // fields have been set.
                bundle.putBoolean("intent_extra_data_ismore_product", productPlain.isMoreProduct());
                bundle.putString("sourcePage", "产品首页");
                // Opens the new-product detail route with the values nested under the key
                // "bundle".
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
            }
        });
        binding.recyclerView.setAdapter(newProductAdapter);
    }

    private void bindNewProductSection(CsgProductNewBinding binding, CSGNewProduct csgNewProduct) {
        // Both helpers accept a null list: products hide their strip and calendars hide their
        // header.
        bindNewProducts(binding, csgNewProduct.getCsgProduct());
        bindCalendars(binding, csgNewProduct.getCsgCalendar());
        binding.executePendingBindings();
    }

    private void bindCalendars(CsgProductNewBinding binding, List<CSGCalendar> calendars) {
        // Clearing first stops calendar rows from piling up when a recycled holder is bound again.
        binding.headerLayout.removeAllViews();

        if (calendars != null && calendars.size() > 0) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
            // A single entry keeps both its sell and remind views as inflated.
            if (calendars.size() == 1) {
                CSGCalendar csgCalendar = calendars.get(0);
                CsgProductCalendarItemBinding dateBinding = CsgProductCalendarItemBinding.inflate(inflater);
                bindCalendarItem(dateBinding, csgCalendar);
                binding.headerLayout.addView(dateBinding.getRoot());
                binding.executePendingBindings();
                addCalendarEntry(binding.headerLayout, inflater);
            } else {
                for (int i = 0; i < calendars.size(); i++) {
                    CSGCalendar csgCalendar = calendars.get(i);
                    CsgProductCalendarItemBinding dateBinding = CsgProductCalendarItemBinding.inflate(inflater);
                    bindCalendarItem(dateBinding, csgCalendar);
                    // With several entries, the second (i == 1) hides sellView and every other
                    // entry hides remindView; three entries therefore show sell, remind, sell.
                    if (i == 1) {
                        dateBinding.sellView.setVisibility(View.GONE);
                    } else {
                        dateBinding.remindView.setVisibility(View.GONE);
                    }
                    binding.headerLayout.addView(dateBinding.getRoot());
                    binding.executePendingBindings();
                }
                // The more link is appended after all calendar rows.
                addCalendarEntry(binding.headerLayout, inflater);
            }
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a more link that opens NewCalenderActivity; if no activity is found the exception is
     * caught and the click does nothing.
     */
    private void addCalendarEntry(ViewGroup viewGroup, LayoutInflater inflater) {
        CsgProductCalendarMoreBinding moreBinding = CsgProductCalendarMoreBinding.inflate(inflater);
        viewGroup.addView(moreBinding.getRoot());
        moreBinding.executePendingBindings();
        moreBinding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), NewCalenderActivity.class);
                try {
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
    }

    /**
     * Puts the calendar date, title and time into dateText, priceText and weekText, and makes the
     * row open the calendar detail screen.
     */
    private void bindCalendarItem(CsgProductCalendarItemBinding item, CSGCalendar csgCalendar) {
        item.dateText.setText(csgCalendar.getCalendarDate());
        item.priceText.setText(csgCalendar.getCalendarTitle());
        item.weekText.setText(csgCalendar.getCalendarTime());
        item.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(x, NewCalenderDetailActivity.class);
                // The detail screen receives the calendar's id and title under EVENT_ID and
                // EVENT_TITLE.
                intent.putExtra("EVENT_ID", csgCalendar.getCalendarId());
                intent.putExtra("EVENT_TITLE", csgCalendar.getCalendarTitle());
                x.startActivity(intent);
            }
        });
        item.executePendingBindings();
    }

    private void bindLabels(CsgProductRecommentBinding binding, CSGLableItem item) {

        // The title text is set first and then made bold.
        binding.recommendTitle.setText(item.getTitle());
        TextBoldUtil.setBold(binding.recommendTitle);
        // Each bind creates a new pager adapter over the item's labels, using the adapter-wide
        // fragment manager.
        LabelPagerAdapter pagerAdapter = new LabelPagerAdapter(fragmentManager, item.getLables());

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.recommendPager.getLayoutParams();


        binding.recommendPager.setLayoutParams(lp);
        binding.recommendPager.setAdapter(pagerAdapter);
        binding.recommendPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        pagerAdapter.notifyDataSetChanged();
        // Tab titles come from getLableString() in order, so they must match the pages from
        // getLables() one to one.
        binding.recommendTabs.setViewPager(binding.recommendPager, item.getLableString().toArray(new String[0]));
    }

    /**
     * Sets the recommendation section's height from the outer list's measured height plus 55dp. If
     * the list has not been measured yet, the work is posted to run later, and that deferred path
     * also adds the section root's own measured height; for example an outer height of 1600 px, a
     * root of 400 px and 55dp at 165 px give 2165 px.
     */
    private void adjustBannerHeight(final CsgProductRecommentBinding binding) {
        if (recyclerView.getMeasuredHeight() == 0) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Does nothing if the root still has no layout params when the posted task
                    // runs.
                    if (binding.getRoot().getLayoutParams() != null) {
                        binding.getRoot().getLayoutParams().height = recyclerView.getMeasuredHeight() + binding.getRoot().getMeasuredHeight() + DensityUtils.dpToPx(55);
                        binding.getRoot().setLayoutParams(binding.getRoot().getLayoutParams());
                    }
                }
            });
        } else {
            if (binding.getRoot().getLayoutParams() != null) {
                // The list is already measured: the height is its measured height plus 55dp,
                // without the root's own height.
                binding.getRoot().getLayoutParams().height = recyclerView.getMeasuredHeight() + DensityUtils.dpToPx(55);
                binding.getRoot().setLayoutParams(binding.getRoot().getLayoutParams());
            }

        }
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, CSGProductItem item) {
        // The type numbers match those registered in the constructor; any other type binds
        // nothing.
        switch (item.getItemType()) {
            case 1:
                bindBanner((CsgProductBannerBinding) helper.getDataBinding(), item.getCsgBanner());
                break;
            case 0:
                bindClassify((CsgProductClassRootBinding) helper.getDataBinding(), item.getCsgProductClassify());
                break;
            case 2:
                CsgProductModuleBinding moduleBinding = (CsgProductModuleBinding) helper.getDataBinding();
                // viewModel is still null here if setViewModel has not been called before this
                // bind.
                moduleBinding.setViewModel(viewModel);
                moduleBinding.executePendingBindings();
                break;
            case 3:
                bindNewProductSection((CsgProductNewBinding) helper.getDataBinding(), item.getCsgNewProduct());
                break;
            case 4:
                bindLabels((CsgProductRecommentBinding) helper.getDataBinding(), item.getCsgLable());
                break;
        }
    }

    @Override
    protected BaseDataBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseDataBindingHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Only the recommendation type is resized, once per created holder rather than on every
        // bind.
        if (viewType == 4) {
            adjustBannerHeight((CsgProductRecommentBinding) baseViewHolder.getDataBinding());
        }
        return baseViewHolder;
    }

    public void setViewModel(CSGProductViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

/*
 * Drives the recommend feed list, where each SelectedBean supplies a view type that picks a
 * data-binding layout. The types run from a self-scrolling banner (type 0) and a paged grid of
 * subjects (type 1) to content rows of types 6 to 10, whose images are scaled to a fixed
 * half-screen column width. onCreateViewHolder inflates the binding for the type, and
 * onBindViewHolder pushes the matching part of the bean into it and then flushes pending bindings.
 * The subject pager splits subjects into fragments of four, held in a list that the inner pager
 * adapter also reads. Rows arrive through setItems, setData or appendData, and attaching a row to
 * the window sends a content-show analytics event.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.databinding.RecommendItemBannerBinding;
import com.obtavel.android.databinding.RecommendItemListLiveBinding;
import com.obtavel.android.databinding.RecommendItemListSubjectBinding;
import com.obtavel.android.databinding.RecommendItemListTextBinding;
import com.obtavel.android.databinding.RecommendItemSubjectBinding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBanner;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.renew.news.model.newbean.BannerBean;
import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.model.newbean.SelectedBean;
import com.obtavel.android.renew.news.model.newbean.SubjectBean;
import com.obtavel.android.renew.news.ui.v750.fragments.RecommendSubjectFragment;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.analytics.ContentTypeNames;
import com.obtavel.android.analytics.content.ContentShowEvent;
import com.obtavel.android.analytics.focusbanner.FocusBannerEvent;

import java.util.ArrayList;
import java.util.List;

public class SelectedAdapter extends RecyclerView.Adapter {

    /**
     * Holds the feed rows. setItems and setData replace this by reference, so later appendData and
     * clearData calls change the list the caller passed in.
     */
    private List<SelectedBean> items = new ArrayList();
    private List<SubjectBean> subjects = new ArrayList();
    /**
     * Subject pages are rebuilt on every subject bind; after replaceData, the pager adapter holds
     * this same list object.
     */
    private List<RecommendSubjectFragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Created on the first subject bind and reused afterwards, so only the first bind attaches it
     * to a ViewPager.
     */
    public SubjectPagerAdapter pagerAdapter;

    public SelectedAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    private void addFragment(List<SubjectBean> subjects) {
        RecommendSubjectFragment fragment = RecommendSubjectFragment.newInstance(subjects);
        fragments.add(fragment);
    }

    /**
     * Configures a banner row: autoplay on, indicator interval 3000 and BannerAdapter as the item
     * adapter. Its click handler opens the banner's navigate URL and sends a focus-banner event.
     */
    private void setupBanner(RecyclerViewBanner recyclerViewBanner, final List<BannerBean> banners) {
        recyclerViewBanner.setAutoPlaying(true);
        recyclerViewBanner.setIndicatorInterval(3000);
        recyclerViewBanner.setAdapterCreator(new RecyclerViewBanner.AdapterFactory() {
            @Override
            public RecyclerView.Adapter createAdapter(Context context, List<? extends BannerItem> banners, RecyclerViewBannerBase.OnBannerClickListener listener) {
                return new BannerAdapter(context, banners, listener);
            }
        });
        recyclerViewBanner.setDataWithListener(banners, new RecyclerViewBannerBase.OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                if (banners != null && banners.size() > 0) {
                    // position arrives from BannerAdapter already reduced modulo the list size, so
                    // it is a valid index into banners.
                    new WebViewShouldUtil(recyclerViewBanner.getContext()).handleUrl(banners.get(position).getNavigateUrl());
                    FocusBannerEvent.sendFocusBanner(recyclerViewBanner.getContext(), "", banners.get(position).getNavigateUrl());

                }
            }
        });

    }

    /**
     * Rebuilds subject pages from the list and hands them to the pager adapter. It also keeps the
     * page indicator in step with the pager and, on first layout, gives the pager the height of
     * two subject rows.
     */
    private void bindSubjectPager(final RecommendItemSubjectBinding binding, List<SubjectBean> subjects) {
        fragments.clear();
        this.subjects = subjects;
        try {
            // four subjects per page
            int count = 1;
            // Page count is the ceiling of size / 4, with a minimum of one: 10 subjects give 2,
            // plus 1 for the remainder, so 3 pages. An empty list still yields one page with no
            // subjects.
            if (subjects.size() > 4) {
                count = subjects.size() / 4;
                if ((subjects.size() % 4) > 0) {
                    count++;
                }
            }
            for (int i = 0; i < count; i++) {
                List<SubjectBean> subs = new ArrayList<>();
                // Each page takes a slice of up to four, clamped to the list end: for 10 subjects
                // the pages cover 0–4, 4–8 and 8–10.
                int maxCount = i * 4 + 4 > subjects.size() ? subjects.size() : i * 4 + 4;
                subs.addAll(subjects.subList(i * 4, maxCount));
                addFragment(subs);
            }
            // The first bind copies the pages into the pager adapter via setData. Later binds swap
            // in the fragments list itself with replaceData, and getItemPosition makes every page
            // be rebuilt.
            if (pagerAdapter == null) {
                pagerAdapter = new SubjectPagerAdapter(fragmentManager);
                pagerAdapter.setData(fragments);
                binding.viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.replaceData(fragments);
            }
            // A single page needs no indicator.
            if (count == 1) {
                binding.pagerIndicator.setVisibility(View.GONE);
            } else {
                binding.pagerIndicator.setVisibility(View.VISIBLE);
            }
            binding.pagerIndicator.setCount(count);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The indicator follows the page under the left edge while dragging, not only
                    // settled selections.
                    binding.pagerIndicator.selectItem(position);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            binding.pagerIndicator.selectItem(0);
            // The height is fixed only when the pager has not been measured yet; the post defers
            // this until the view has been through layout.
            if (binding.viewPager.getMeasuredHeight() == 0) {
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.getRoot().getLayoutParams() != null) {
                            // pager shows two rows of subject items
                            View view = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.recommend_subject_item_view, null);
                            // measure(0, 0) passes UNSPECIFIED specs on both axes, giving the
                            // template item's natural size without parent limits.
                            view.measure(0, 0);
                            ((LinearLayout.LayoutParams) binding.viewPager.getLayoutParams())
                                    .height = view.getMeasuredHeight() * 2;
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes the view to the column width and a height that keeps the source aspect ratio, then
     * loads at that size. A picture 600 wide and 800 high at column width 492 gets 492 / 600 * 800
     * = 656. A non-positive height falls back to a square.
     */
    private void loadScaledImage(ImageView imageView, String url, float picWidth, float picHeight) {
        float scaledHeight = picHeight > 0 ? itemWidth / picWidth * picHeight : itemWidth;
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.width = itemWidth;
        imageLayoutParams.height = (int) scaledHeight;
        imageView.setLayoutParams(imageLayoutParams);
        loadGlideImage(imageView, url, imageLayoutParams.width, imageLayoutParams.height);
    }

    /**
     * Half the screen width after 32 dp of total spacing: on a 1080-px screen where 32 dp is 96
     * px, this is (1080 - 96) / 2 = 492. It is computed once at class load, so the application
     * instance must exist by then.
     */
    public static final int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32.0F)) / 2.0F);

    public static final int itemWidthCopy = itemWidth;

    /**
     * Maps a ratio label to a height for the column width: "3:4" gives 492 * 4 / 3 = 656, "4:3"
     * gives 492 * 3 / 4 = 369, and "1:1" or any other label stays square. ratioStr must be
     * non-null, since a switch on a null String throws NullPointerException.
     */
    private void loadImageWithRatio(ImageView imageView, String url, String ratioStr) {
        int width = itemWidth;
        int height = width;
        switch (ratioStr) {
            case "1:1":
                break;
            case "3:4":
                height = (width * 4) / 3;
                break;
            case "4:3":
                height = (width * 3) / 4;
                break;
            default:
                break;
        }
        ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
        imageLayoutParams.width = width;
        imageLayoutParams.height = height;
        imageView.setLayoutParams(imageLayoutParams);
        loadGlideImage(imageView, url, imageLayoutParams.width, imageLayoutParams.height);
    }

    /**
     * Decodes at exactly the view's layout size and center-crops into it. It shows the grey shape
     * on failure and caches only the original source data on disk.
     */
    private void loadGlideImage(ImageView imageView, String url, int overrideWidth, int overrideHeight) {
        Glide.with(imageView.getContext())
                .load(url)
                .override(overrideWidth, overrideHeight)
                .error(R.drawable.shape_grey_bg)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }

    public List<SelectedBean> getData() {
        return items;
    }

    /**
     * Serves the subject page fragments to the ViewPager. Pages leaving the window are hidden
     * rather than destroyed, and instantiateItem shows them again.
     */
    public class SubjectPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Object> items = new ArrayList<>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass finds or adds the fragment for this position; the following show
            // undoes any earlier hide from destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
            return fragment;
        }

        private SubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) items.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Skips the superclass call, so the fragment stays added in the FragmentManager and is
            // only hidden. commitAllowingStateLoss lets this run even after the host state has
            // been saved.
            Fragment fragment = (Fragment) items.get(position);
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commitAllowingStateLoss();
        }

        // forces every page to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(@NonNull Object object) {
            // -2 is PagerAdapter.POSITION_NONE.
            return -2;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public List<Object> getData() {
            return items;
        }

        /**
         * Appends rather than replaces, and notifies only when something was added; a null or
         * empty list leaves the pages unchanged.
         */
        public void setData(List list) {
            boolean result = false;
            if (list != null && list.size() > 0) {
                result = items.addAll(list);
            }
            if (result) {
                notifyDataSetChanged();
            }
        }

        public void replaceData(List list) {
            // Keeps the passed list by reference, so later changes to it, such as clearing
            // fragments on the next subject bind, show up in this adapter.
            this.items = list;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is the view type that selects the layout in onCreateViewHolder and the
        // branch in onBindViewHolder.
        return items.get(position).getType();
    }

    public void appendData(List list) {
        // list must be non-null. The inserted range starts at the old size: 5 rows plus 3 new
        // gives a range starting at 5 with count 3.
        if (items.addAll(list)) {
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull @org.jetbrains.annotations.NotNull RecyclerView.ViewHolder holder, int position) {

        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        int viewType = getItemViewType(position);
        // Each branch checks the binding class before casting, so a holder whose binding does not
        // match the type is left unbound. Types with no branch here, such as those inflated by the
        // default case, receive no data.
        switch (viewType) {
            case 0:
                if (viewHolder.getBinding() instanceof RecommendItemBannerBinding) {
                    setupBanner(((RecommendItemBannerBinding) viewHolder.getBinding()).banner, items.get(position).getBanner());
                }
                break;
            case 1:
                if (viewHolder.getBinding() instanceof RecommendItemSubjectBinding) {
                    bindSubjectPager(((RecommendItemSubjectBinding) viewHolder.getBinding()), items.get(position).getSubjectList());
                    ((RecommendItemSubjectBinding) viewHolder.getBinding()).textTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Concatenating with an empty string turns the config value into a
                            // String before it is opened in the web activity.
                            String url = EnvConfigHolder.INSTANCE.getCurrentConfig2().getLogConfig2() + "";
                            XBWebViewActivity.startWithSource(v.getContext(), url, "");
                        }
                    });
                }
                break;
            case 6:
            case 7:
                if (viewHolder.getBinding() instanceof RecommendItemListTextBinding) {
                    ((RecommendItemListTextBinding) viewHolder.getBinding()).setContent(items.get(position).getList());
                    loadScaledImage(((RecommendItemListTextBinding) viewHolder.getBinding()).avatarImage
                            , items.get(position).getList().picInfoUrl()
                            , items.get(position).getList().getPicWidth()
                            , items.get(position).getList().getPicHeight());
                }
                break;
            case 8:
                if (viewHolder.getBinding() instanceof RecommendItemListTextBinding) {
                    ((RecommendItemListTextBinding) viewHolder.getBinding()).setContent(items.get(position).getList());
                    loadScaledImage(((RecommendItemListTextBinding) viewHolder.getBinding()).avatarImage
                            , items.get(position).getList().getVideoPic()
                            , items.get(position).getList().getVideoWidth()
                            , items.get(position).getList().getVideoHeight());
                }
                break;
            case 9:
                if (viewHolder.getBinding() instanceof RecommendItemListSubjectBinding) {
                    ((RecommendItemListSubjectBinding) viewHolder.getBinding()).setContent(items.get(position).getList());
                    loadScaledImage(((RecommendItemListSubjectBinding) viewHolder.getBinding()).coverImage
                            , items.get(position).getList().picInfoUrl()
                            , items.get(position).getList().getCardWidth()
                            , items.get(position).getList().getCardHeight());
                }
                break;
            case 10:
                if (viewHolder.getBinding() instanceof RecommendItemListLiveBinding) {
                    ((RecommendItemListLiveBinding) viewHolder.getBinding()).setContentBean(items.get(position).getList());
                    loadScaledImage(((RecommendItemListLiveBinding) viewHolder.getBinding()).picture
                            , items.get(position).getList().picInfoUrl()
                            , items.get(position).getList().getPicWidth()
                            , items.get(position).getList().getPicHeight());
                }
                break;
        }
        if (viewHolder.getBinding() != null) {
            // Applies the variables set above right away instead of on the next frame, so the row
            // is measured with its content.
            viewHolder.getBinding().executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @org.jetbrains.annotations.NotNull ViewGroup viewGroup, int viewType) {
        ViewDataBinding viewDataBinding = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Types 6, 7 and 8 share the text row layout, and unknown types fall back to it as well.
        switch (viewType) {
            case 0:
                viewDataBinding = RecommendItemBannerBinding.inflateViewWithParent(inflater, viewGroup, false);
                break;
            case 1:
                viewDataBinding = RecommendItemSubjectBinding.inflate(inflater, viewGroup, false);
                break;
            case 6:
            case 7:
            case 8:
                viewDataBinding = RecommendItemListTextBinding.inflate(inflater);
                break;
            case 9:
                viewDataBinding = RecommendItemListSubjectBinding.inflate(inflater);
                break;
            case 10:
                viewDataBinding = RecommendItemListLiveBinding.inflate(inflater);
                break;
            default:
                viewDataBinding = RecommendItemListTextBinding.inflate(inflater);
                break;
        }
        BindingViewHolder viewHolder = null;
        if (viewDataBinding != null) {
            viewHolder = new BindingViewHolder(viewDataBinding.getRoot());
            viewHolder.setBinding(viewDataBinding);
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The bean read is one before the holder's layout position: the row at position 3 reports
        // items[2], and the row at position 0 sends nothing. Any exception from the lookup or the
        // send is caught and dropped.
        int index = holder.getLayoutPosition() - 1;
        if (index >= 0) {
            try {
                if (items.get(index).getList() instanceof ContentBean) {
                    ContentBean bean = items.get(index).getList();
                    ContentShowEvent.sendContentShow(holder.itemView.getContext(), "", ContentTypeNames.getContentTypeName(bean.getContentStyle()), bean.getIsTop() ? "" : "", bean.getContentId());
                }
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Replaces the list even with null or empty input; getItemCount treats null as empty.
     */
    public void setItems(List<SelectedBean> selectedBeans) {
        this.items = selectedBeans;
        notifyDataSetChanged();
    }

    public void setData(List selectedBeans) {
        // Ignores null or empty input, keeping the current rows without notifying.
        if (selectedBeans != null && selectedBeans.size() > 0) {
            this.items = selectedBeans;
            notifyDataSetChanged();
        }
    }

}

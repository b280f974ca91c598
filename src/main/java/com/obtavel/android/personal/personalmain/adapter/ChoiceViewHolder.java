/*
 * Binds the tab-strip row of the personal home: a SlidingTabLayout over a ViewPager whose pages
 * come from a ChoiceTopCategory. bindCategory sets up the pager adapter, the page-change listener
 * and the tab titles, but only when the category or targetId changes. It then joins the
 * activity-scoped PersonalViewModel both ways. The count LiveData drives the row's height, and the
 * attach state of the root view is published back through the view LiveData. Page changes post a
 * ChoicePageChangeEvent, and on the user's own home they also report an analytics event.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategory;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.event.ChoicePageChangeEvent;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment;
import com.obtavel.android.personal.personalmain.view.PersonalCategoryFragment2;
import com.obtavel.android.personal.personalmain.view.PersonalCommentFragment;
import com.obtavel.android.personal.personalmain.view.PersonalOfferFragment;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人主页选项卡及其内容页的ViewHolder.
 */
public class ChoiceViewHolder extends BindingViewHolder {
    LinearLayout tabContainer;
    ViewPager pager;
    SlidingTabLayout tabLayout;
    /**
     * Defaults to 0, so selecting page 0 first does not post a page-change event, while selecting
     * any other page first does.
     */
    int selectedPage;
    private ChoiceTopCategory topCategory;
    private PersonalViewModel viewModel;
    /**
     * Last height applied by heightObserver, used to skip layout passes when the same value
     * arrives again.
     */
    private int lastHeight = 0;
    private String targetId;


    public ChoiceViewHolder(@NonNull View rootView) {
        super(rootView);
        this.pager = rootView.findViewById(R.id.vg_choice_pager);
        this.tabContainer = rootView.findViewById(R.id.st_choice_tab_layout);
        this.tabLayout = rootView.findViewById(R.id.st_choice_tab);

        // Forces a fresh measure of the pager each time it is attached to a window.
        this.pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                pager.requestLayout();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        // viewModel is only set once bindCategory has run under a FragmentActivity, so attach and
        // detach before that publish nothing. After it, observers of the view LiveData see the
        // root view while it is attached and null once it is detached.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (viewModel != null) {
                    viewModel.getViewLiveData().setValue(rootView);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (viewModel != null) {
                    viewModel.getViewLiveData().setValue(null);
                }
            }
        });

    }

    /**
     * Height values from the shared count LiveData resize the whole row.
     */
    Observer<Integer> heightObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            // Null values and repeats are skipped. For deliveries of 800, 800 and 1200, the row is
            // resized and laid out twice.
            if (integer != null && lastHeight != integer) {
                lastHeight = integer;
                ChoiceViewHolder.this.itemView.getLayoutParams().height = integer;
                ChoiceViewHolder.this.itemView.requestLayout();
            }
        }
    };

    /**
     * 按位置创建各选项卡对应的Fragment, 并绑定到ViewPager.
     */
    public void setupPages(ViewPager pager, List<ChoiceTopCategoryItem> items,
                           FragmentManager manager, PersonalPageType pageType) {
        // Builds a second fragment list with the same position rule as ChoicePagerAdapter.getItem.
        // If an instantiation fails, it is printed and that position is skipped, so the list can
        // be shorter than items.
        List<Object> fragments = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            {
                if (i == 1) {
                    try {
                        fragments.add(PersonalCommentFragment.class.newInstance());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else if (i == 2) {
                    try {
                        fragments.add(PersonalOfferFragment.class.newInstance());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else if (i == 3) {
                    try {
                        fragments.add(PersonalCategoryFragment.class.newInstance());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        fragments.add(PersonalCategoryFragment2.class.newInstance());
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The adapter is built from topCategory's item list, not the items parameter; bindCategory
        // passes that same list in.
        ChoicePagerAdapter adapter = new ChoicePagerAdapter(manager,
                topCategory.getChoiceTopCategoryItemList(), targetId, pageType);
        pager.setAdapter(adapter);
        // setData runs after setAdapter, so its notifyDataSetChanged reaches the pager that now
        // holds the adapter.
        adapter.setData(fragments);
    }

    public void bindCategory(ChoiceViewHolder holder, ChoiceTopCategory item, String targetId,
                             PersonalPageType pageType) {
        // 同一分类和targetId已绑定过时不再重复绑定
        if (this.topCategory == item && !TextUtils.isEmpty(targetId) && targetId.equals(this.targetId)) {
            // The category is compared by reference, and an empty targetId never matches, so such
            // binds always rebuild.
            return;
        } else {
            // Both values are stored before the context check. If the context is not a
            // FragmentActivity, nothing is built, yet a later call with the same category and
            // targetId returns early.
            this.targetId = targetId;
            this.topCategory = item;
            Context context = itemView.getContext();
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                setupPages(holder.pager, this.topCategory.getChoiceTopCategoryItemList(),
                        activity.getSupportFragmentManager(), pageType);
                // setOnPageChangeListener keeps a single listener, so each rebuild replaces the
                // one from the previous bind rather than adding another.
                holder.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The event is posted only on a real change of page. Reselecting the
                        // current position posts nothing.
                        if (selectedPage != position) {
                            EventBus.getDefault().post(new ChoicePageChangeEvent());
                        }
                        selectedPage = position;
                        // Analytics are sent only on the user's own home. Positions 0 to 2 map to
                        // tab names, and any higher position reports an empty name.
                        if (pageType == PersonalPageType.PERSONAL_MY_HOME) {
                            String tabName = "";
                            if (position == 0) {
                                tabName = "作品标签按钮";
                            } else if (position == 1) {
                                tabName = "好价爆料标签按钮";
                            } else if (position == 2) {
                                tabName = "评论标签按钮";
                            }
                            MineEvents.reportPersonalHomePage(context, MineEvents.buildPageFunctionParams(tabName));
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // Tab titles are taken in order from the category's string list and tied to the
                // pager just set up.
                tabLayout.setViewPager(holder.pager, this.topCategory.getStringList().toArray(new String[0]));
                // The view model is scoped to the activity, so the height and view LiveData are
                // shared with other users of that activity's PersonalViewModel.
                viewModel = ViewModelProviders.of(activity).get(PersonalViewModel.class);
                // The observer is removed first so that rebinding the same holder does not
                // register it twice.
                viewModel.getCountLiveData().removeObserver(this.heightObserver);
                viewModel.getCountLiveData().observe(activity, this.heightObserver);
                // The current height is written at once, with no layout request, and lastHeight is
                // not updated here. So the observer's first delivery of the same value still
                // applies it and requests layout.
                if (this.viewModel.getCountLiveData().getValue() != null) {
                    this.itemView.getLayoutParams().height = this.viewModel.getCountLiveData().getValue();
                }
            }
        }
    }

}

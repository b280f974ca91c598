/*
 * Drives the personal home RecyclerView with two row kinds, chosen by each ChoiceItem's type: a
 * profile header and a tab row. The header binds personalInfo, reloads the stored background,
 * sizes the medal area and fills the community preview strip. The tab row delegates to
 * ChoiceViewHolder.bindCategory. setItems and setPersonalInfo must run before rows are bound,
 * since binding reads both. The header binding and the tab holder from the latest binds are kept,
 * so loadBackground, updateIntroduce and selectTab can act on them later.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtavel.android.R;
import com.obtavel.android.databinding.PersonalMainHomeTopView2Binding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceItem;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategory;
import com.obtavel.android.personal.personalmain.bean.PersonalHomeBaseBeanNew;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.glide_image.RoundCornerTransform;

import java.util.List;

public class PersonalHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * ChoiceItem.getType values are used directly as view types, so items must carry 1 or 2. Other
     * values get a null holder from onCreateViewHolder.
     */
    private static final int TYPE_CHOICE = 2;
    private static final int TYPE_HEADER = 1;
    /**
     * -1 means no tab request is waiting.
     */
    int pendingTab = -1;
    /**
     * Set on each bind of the tab row, so selectTab acts on the holder most recently bound.
     */
    private ChoiceViewHolder choiceHolder;
    private CommunityPreviewAdapter communityAdapter;
    private Context context;
    private LayoutInflater inflater;
    private List<ChoiceItem> items;
    private PersonalPageType pageType;
    private PersonalHomeBaseBeanNew personalInfo;
    private RecyclerView recyclerView;
    private String targetId;
    /**
     * Assigned only when a header row is bound, and null until then.
     */
    private PersonalMainHomeTopView2Binding headerBinding;
    private String backgroundUrl;

    public PersonalHomeAdapter(Context context, String targetId, PersonalPageType pageType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.targetId = targetId;
        this.pageType = pageType;
    }

    public PersonalHomeBaseBeanNew getPersonalInfo() {
        return this.personalInfo;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Reads items without a null check, which is only reached for positions below getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    /**
     * If the choice row is not bound yet, the tab is remembered and applied at its next bind.
     * pendingTab is reset once applied, so later binds of the choice row keep the current tab.
     */
    public void selectTab(int tab) {
        if (choiceHolder != null) {
            choiceHolder.tabLayout.setCurrentTab(tab);
        } else {
            pendingTab = tab;
        }
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Casts the context to Activity, so the adapter must be built with an Activity. An empty
     * introduction is replaced by a fixed fallback text.
     */
    public void share() {
        if (personalInfo != null) {
            personalInfo.share(((Activity) context),
                    personalInfo.getNickName() + "的个人主页-示例网",
                    !TextUtils.isEmpty(personalInfo.getIntroduce()) ? personalInfo.getIntroduce()
                            : "Ta好神秘，什么都没有留下",
                    personalInfo.getPhoto(), personalInfo.getUserHomeShareUrl());
        }
    }

    public void setPersonalInfo(PersonalHomeBaseBeanNew personalInfo) {
        this.personalInfo = personalInfo;
    }

    /**
     * Does not notify; the caller triggers the refresh.
     */
    public void setItems(List<ChoiceItem> items) {
        this.items = items;
    }

    /**
     * Needs both a bound header and personalInfo, since it writes to each without checks.
     */
    public void updateIntroduce(String text) {
        headerBinding.answerCountText.setText(text);
        personalInfo.setIntroduce(text);
    }
    
    public void loadBackground(String backgroundUrl) {
        // The URL is stored even when no header is bound yet, so the next header bind applies it.
        this.backgroundUrl = backgroundUrl;
        // Blank URLs are skipped, leaving whatever the header already shows.
        if (this.headerBinding != null && StringUtils.isNotBlank(backgroundUrl)) {
            RequestOptions options =  new RequestOptions().transform(new RoundCornerTransform(15));
            Glide.with(context)
                    .load(backgroundUrl)
                    .apply(options)
                    .placeholder(R.drawable.img_personanl_main_bg)
                    .error(R.drawable.img_personanl_main_bg)
                    .dontAnimate()
                    .into(headerBinding.arrowIcon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        int type = getItemViewType(i);
        if (type == TYPE_HEADER) {
            if (bindingViewHolder.getBinding() instanceof PersonalMainHomeTopView2Binding) {

                headerBinding = (PersonalMainHomeTopView2Binding) bindingViewHolder.getBinding();
                headerBinding.setPersonalHomeBean(personalInfo);
                // Reapplies any background set before this header was bound.
                loadBackground(backgroundUrl);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerBinding.medalContainer.getLayoutParams();
                // The medal area is 446dp or 350dp on the user's own page and 320dp or 246dp on
                // other users' pages. The larger value is used when communities exist; at density
                // 3, 446dp is 1338px.
                if (personalInfo.isSelf.get()) {
                    if (personalInfo.getCommunityInfo() != null && personalInfo.getCommunityInfo().getList() != null && personalInfo.getCommunityInfo().getList().size() != 0) {
                        params.height = DensityUtils.dpToPx(446);
                    } else {
                        params.height = DensityUtils.dpToPx(350);
                    }

                } else {
                    if (personalInfo.getCommunityInfo() != null && personalInfo.getCommunityInfo().getList() != null && personalInfo.getCommunityInfo().getList().size() != 0) {
                        params.height = DensityUtils.dpToPx(320);
                    } else {
                        params.height = DensityUtils.dpToPx(246);
                    }
                }
                headerBinding.medalContainer.setLayoutParams(params);
                //个人中心显示分割线, 其他人的主页不显示
                if (this.pageType == PersonalPageType.PERSONAL_MY_HOME) {
                    headerBinding.divider.setVisibility(View.VISIBLE);
                    headerBinding.collectContainer.setVisibility(View.VISIBLE);
                } else {
                    headerBinding.divider.setVisibility(View.GONE);
                    headerBinding.collectContainer.setVisibility(View.GONE);
                }

                //社区列表填充
                if (personalInfo.getCommunityInfo() != null && personalInfo.getCommunityInfo().getList() != null
                        && personalInfo.getCommunityInfo().getList().size() > 0) {
                    // A new horizontal layout manager and adapter are made on each header bind,
                    // replacing those of the previous bind.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    headerBinding.recyclerView.setLayoutManager(linearLayoutManager);
                    communityAdapter = new CommunityPreviewAdapter();
                    communityAdapter.setData(personalInfo.getCommunityInfo().getList());
                    headerBinding.recyclerView.setAdapter(communityAdapter);
                    headerBinding.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    headerBinding.recyclerView.setVisibility(View.GONE);
                }
            }
            if (bindingViewHolder.getBinding() != null) {
                bindingViewHolder.getBinding().executePendingBindings();
            }

        } else if (type == TYPE_CHOICE) {
            // Kept so that selectTab can switch tabs directly once this row exists.
            choiceHolder = (ChoiceViewHolder) bindingViewHolder;
            ChoiceTopCategory categoryItem = items.get(i).getChoiceTopCategoryItems();
            choiceHolder.bindCategory(choiceHolder, categoryItem, targetId, pageType);
            // Applied even when bindCategory returned early, and then cleared so later binds keep
            // the user's current tab.
            if (pendingTab != -1) {
                choiceHolder.tabLayout.setCurrentTab(pendingTab);
                pendingTab = -1;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // The header is inflated without a parent, and the tab row against the parent with
        // attachToRoot false so that RecyclerView adds it itself.
        if (i == TYPE_HEADER) {
            PersonalMainHomeTopView2Binding binding = PersonalMainHomeTopView2Binding.inflateFrom(LayoutInflater.from(viewGroup.getContext()));
            if (binding != null) {
                viewHolder = new BindingViewHolder(binding.getRoot());
                ((BindingViewHolder) viewHolder).setBinding(binding);
            }
        } else if (i == TYPE_CHOICE) {
            // Any type other than the two constants leaves the holder null.
            viewHolder = new ChoiceViewHolder(inflater.inflate(R.layout.choice_view_page_layout,
                    viewGroup, false));
        }
        return viewHolder;
    }

}

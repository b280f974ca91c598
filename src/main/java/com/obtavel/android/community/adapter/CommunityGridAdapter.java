/*
 * Turns a list of CommunityListBean groups into rows for the right-hand pane of the community
 * list. Each row holds its own nested three-column grid of that group's subjects.
 * onCreateViewHolder sizes the nested grid and the list layout to the screen width minus the left
 * pane. onBindViewHolder binds the group, shows the divider only on the first row and gives the
 * nested RecyclerView a new CommunitySubjectAdapter. Data arrives through setData, which replaces
 * the list only when the new list is non-empty.
 */
package com.obtavel.android.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.community.bean.CommunityListBean;
import com.obtavel.android.databinding.ItemCommunityListRightBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.image.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommunityGridAdapter  extends RecyclerView.Adapter{

    /**
     * A raw list of CommunityListBean. Each element is cast during bind, so an element of any
     * other type throws inside the try and leaves that row unbound.
     */
    private List items;

    public CommunityGridAdapter(){
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Every position becomes its own view type. RecyclerView therefore reuses a holder only for
     * the same row index and calls onCreateViewHolder for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Called on every bind. It sets a new vertical GridLayoutManager with 3 spans and a new
     * CommunitySubjectAdapter, so the nested grid is rebuilt each time its row is bound.
     */
    private void bindSubjects(RecyclerView recyclerView,List<CommunityListBean.SubjectListBean> subjects){
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),3,GridLayoutManager.VERTICAL,false));

        int width =Utils.getScreenWidth(MAppliction.getInstance());
        int leftViewSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.leftViewSize);
        int itemMargin = recyclerView.getResources().getDimensionPixelSize(R.dimen.itemMargin);
        int itemWidthSize = recyclerView.getResources().getDimensionPixelSize(R.dimen.itemViewWidth);


        CommunitySubjectAdapter adapter = new CommunitySubjectAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(subjects);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            BindingViewHolder holder = (BindingViewHolder) viewHolder;
            ItemCommunityListRightBinding bindingObject = (ItemCommunityListRightBinding) holder.getBinding();

            CommunityListBean bean=(CommunityListBean)items.get(position);
            bindingObject.setCommunityList(bean);

            // Only the first row shows its divider. With three groups, row 0 is VISIBLE and rows 1
            // and 2 are GONE.
            if(position==0){
                bindingObject.divider.setVisibility(View.VISIBLE);
            }else{
                bindingObject.divider.setVisibility(View.GONE);
            }

            bindSubjects(bindingObject.recyclerView,(((CommunityListBean)items.get(position)).getSubjectList()));

            bindingObject.getRoot().setTag(position);
            if (holder.getBinding() != null) {
                holder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemCommunityListRightBinding binding = ItemCommunityListRightBinding.inflate(LayoutInflater.from(parent.getContext()));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // Example: on a 1080 px wide screen with a leftViewSize of 300 px, the nested grid and the
        // list layout are each 780 px wide.
        params.width = Utils.getScreenWidth(MAppliction.getInstance()) - parent.getResources().getDimensionPixelSize(R.dimen.leftViewSize);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.listLayout.getLayoutParams();
        params1.width = Utils.getScreenWidth(MAppliction.getInstance()) - parent.getResources().getDimensionPixelSize(R.dimen.leftViewSize);

        BindingViewHolder holder = null;
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    /**
     * A null or empty list keeps the current items but still triggers a full refresh. A non-empty
     * list is stored by reference, not copied.
     */
    public void setData(List data) {
        if (data != null && data.size() > 0) {
            items = data;
        }
        notifyDataSetChanged();
    }
}

/*
 * Lists followed users as data-bound rows, with one adapter instance acting as click listener for
 * every row. A click resolves the row from its view tag and opens a personal home page. It opens
 * the user's own home when the row is the logged-in user, and the other user's home otherwise,
 * passing targetId along. Follow state is toggled in place through updateFollowStatus.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.PersonalFollowItemBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.PersonalFollowDataBean;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List items;
    private String targetId;
    /**
     * Static, so it holds the last clicked position across all FollowAdapter instances.
     */
    public static int clickedPosition;

    public FollowAdapter() {
        this.items = new ArrayList();
    }

    /**
     * Appends to the current list, and notifies only when something was added.
     */
    public void addItems(List items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List getData() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void updateFollowStatus(int position, int status) {
        // Status 0 becomes 1 and 1 becomes 0, in both the bean's status and its followInteger. Any
        // other value leaves the bean as it is but still refreshes every row.
        if (status == 0) {
            ((PersonalFollowDataBean) items.get(position)).setFollowStatus(1);
            ((PersonalFollowDataBean) items.get(position)).followInteger.set(1);
        } else if (status == 1) {
            ((PersonalFollowDataBean) items.get(position)).setFollowStatus(0);
            ((PersonalFollowDataBean) items.get(position)).followInteger.set(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears in place, so a list handed over through setData is emptied for its caller too.
     */
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            PersonalFollowItemBinding binding = (PersonalFollowItemBinding) bindingViewHolder.getBinding();
            binding.setFollowData((PersonalFollowDataBean) items.get(i));
            // onClick reads this tag to find the bean, so the tag must be set on every bind.
            binding.getRoot().setTag(i);
            binding.getRoot().setOnClickListener(this);
            if (bindingViewHolder.getBinding() != null) {
                bindingViewHolder.getBinding().executePendingBindings();
            } else {
                Logger.logError("follow", "binding error");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The row stays unclickable for 1000 ms so a quick second tap does not open the page
        // twice.
        v.setClickable(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 1000);
        // The position comes from the tag set in onBindViewHolder and is also stored in the static
        // clickedPosition.
        int position = (int) v.getTag();
        FollowAdapter.clickedPosition = position;
        PersonalFollowDataBean bean = (PersonalFollowDataBean) getData().get(position);
        // A row counts as the viewer's own only when a user id is stored and equals the bean's id.
        // When logged out, every row opens the other user's home.
        if (!TextUtils.isEmpty(UserInfoStore.getUserId()) && bean.getUserId().equals(UserInfoStore.getUserId())) {
            PersonalMainHomeActivity.launch(v.getContext(),
                    PersonalPageType.PERSONAL_MY_HOME,
                    UserInfoStore.getUserId(),
                    targetId);
        } else {
            PersonalMainHomeActivity.launch(v.getContext(),
                    PersonalPageType.PERSONAL_TA_HOME,
                    bean.getUserId(),
                    targetId);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        BindingViewHolder viewHolder = null;
        PersonalFollowItemBinding binding = PersonalFollowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }

    /**
     * Replaces the list reference only when the list is non-empty, and does not notify, so the
     * caller has to refresh the view.
     */
    public void setData(List list) {
        if (list != null && list.size() > 0) {
            this.items = list;
        }
    }
}

/*
 * Binds every applied-user model to a row through data binding, with no row limit. addItems
 * appends and refreshes the list. getView builds one binding per recycled view, keeps it on a
 * holder stored as the view's tag, and rebinds that binding to the model at each position.
 */
package com.obtavel.android.publictry.ptdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.databinding.ItemAppliedUserBinding;
import com.obtavel.android.publictry.ptdetail.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends BaseAdapter {
    private List<UserModel> avatar;

    public UserAdapter() {
        avatar = new ArrayList<>();
    }

    /**
     * Null or empty input leaves the list unchanged, but the refresh still runs.
     */
    public void addItems(List<UserModel> models) {
        if (models != null && models.size() > 0) {
            avatar.addAll(models);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return avatar.size();
    }

    @Override
    public Object getItem(int position) {
        return avatar.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserViewHolder userViewHolder = null;
        if(convertView != null){
            userViewHolder = (UserViewHolder) convertView.getTag();
        }
        // Keeping the binding on the holder lets a reused row skip both inflation and the binding
        // lookup. A view that lacks a holder tag is inflated again.
        if (convertView == null || userViewHolder == null) {
            ItemAppliedUserBinding binding = ItemAppliedUserBinding.inflateLayoutWithParent(LayoutInflater.from(parent.getContext()),null,false);
            convertView = binding.getRoot();
            userViewHolder = new UserViewHolder(convertView);
            userViewHolder.binding = binding;
            convertView.setTag(userViewHolder);
        }
        userViewHolder.binding.setUserModel(avatar.get(position));
        // Applies the new model immediately, so a recycled row does not keep showing the previous
        // user.
        userViewHolder.binding.executePendingBindings();
        return convertView;
    }

    class UserViewHolder {
        protected ImageView avatar;
        protected TextView name;
        protected ItemAppliedUserBinding binding;

        public UserViewHolder(View convertView) {
            avatar = convertView.findViewById(R.id.iv_avatar);
            name = convertView.findViewById(R.id.name);
        }
    }
}

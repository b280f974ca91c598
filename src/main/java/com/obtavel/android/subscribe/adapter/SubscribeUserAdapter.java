/*
 * Binds a list of SubUserDataModel users through data binding and opens a user's personal home
 * page when a row is tapped. Each bind copies the adapter's type into the model and tags the row
 * with its position, and the adapter itself listens for row taps. onClick reads that tag back,
 * stores it in the static clickedPosition, shared by all instances, and launches the page.
 * updateFollowState changes one model's follow fields and refreshes the list.
 */
package com.obtavel.android.subscribe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.SubscribeUserItemBinding;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.statistics.event.TopicFollowEvents;
import com.obtavel.android.subscribe.model.SubUserDataModel;
import com.obtavel.android.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class SubscribeUserAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List dataList = new ArrayList<>();
    private int type;
    public static  int clickedPosition;
    /**
     * Null or empty input is ignored; otherwise the items are appended and every row rebinds.
     */
    public void addData(List mDatas){
        if(mDatas!=null&&mDatas.size()>0){
            dataList.addAll( mDatas);
            notifyDataSetChanged();
        }

    }
    /**
     * Keeps the given list by reference and skips null or empty input. It does not notify, so the
     * caller must refresh the view.
     */
    public void setData(List mDatas){
        if(mDatas!=null&&mDatas.size()>0){
            dataList=mDatas;
        }

    }
    public List getData(){
        return dataList;
    }
    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public int getType() {
        return type;
    }
    public void updateFollowState(int position,int state){
        // State 0 stores "1" and state 1 stores "2", in both the plain field and the observable
        // followStr, so a bound row updates. Any other state changes nothing but still notifies.
        if(state==0){
            ((SubUserDataModel)dataList.get(position)).setIsFollow( "1");
            ((SubUserDataModel)dataList.get(position)).followStr.set("1");
        }else if(state==1){
            ((SubUserDataModel)dataList.get(position)).setIsFollow( "2");
            ((SubUserDataModel)dataList.get(position)).followStr.set("2");
        }
        notifyDataSetChanged();
    }
    public void clearData(){
        // Clears in place, so a list handed to setData is emptied as well.
        dataList.clear();
        notifyDataSetChanged();

    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            SubscribeUserItemBinding binding = (SubscribeUserItemBinding) viewHolder.getBinding();
            SubUserDataModel data = (SubUserDataModel) dataList.get(position);
            // The adapter's current type is written into each model as it is bound.
            data.setType(type);
            binding.setUserData(data);
            // onClick reads this tag back to find the row's model.
            binding.getRoot().setTag(position);
            binding.getRoot().setOnClickListener(this);
            if (viewHolder.getBinding() != null) {
                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not briefly show the previous user.
                viewHolder.getBinding().executePendingBindings();
            } else {
                Logger.logError("sub", "binding error");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View v) {
        // The row ignores taps for 1000 ms, so a quick double tap launches the page once.
        v.setClickable(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 1000);

        // The tag holds the position from the row's last bind.
        int position = (int) v.getTag();
        clickedPosition=position;
        SubUserDataModel data = (SubUserDataModel) getData().get(clickedPosition);
        PersonalMainHomeActivity.launch(v.getContext(), data.getUserId());
        TopicFollowEvents.sendUserHomepageClick(data.getSid());


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BindingViewHolder holder = null;
        // Inflated against the parent view so the row keeps its layout params, but not attached.
        SubscribeUserItemBinding binding = SubscribeUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (binding != null) {
            holder = new BindingViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }
}

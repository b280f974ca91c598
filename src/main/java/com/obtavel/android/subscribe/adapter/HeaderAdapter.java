/*
 * Binds a list of MyFollowBean entries to rows inflated from subscribe_header_view, each showing
 * an icon and a title. Entries of TYPE_TOPIC and TYPE_ALL get fixed background drawables. Any
 * other type loads its icon URL through Glide into the same ImageView, using the Context kept from
 * onCreateViewHolder. Row taps go to a HeaderItemClickListener set through setItemClickListener,
 * which receives the row view and its adapter position.
 */
package com.obtavel.android.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.subscribe.model.MyFollowBean;

import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder> {

    public static final int TYPE_ALL = 1;
    public static final int TYPE_TOPIC = 2;

    private Context context;
    private List<MyFollowBean> items;

    private HeaderItemClickListener listener;

    public HeaderAdapter(List<MyFollowBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, final int position) {
        MyFollowBean data = items.get(position);
        // Because rows are recycled, each branch clears what the other branch sets: fixed types
        // drop any Glide image before setting a background, and loaded types clear the background
        // with resource 0 so it does not stay behind the loaded picture.
        if (data.getType()==TYPE_TOPIC){
            holder.icon.setImageDrawable(null);
            holder.icon.setBackgroundResource(R.drawable.btn_guanzhu_huati);
        }else if (data.getType()==TYPE_ALL){
            holder.icon.setImageDrawable(null);
            holder.icon.setBackgroundResource(R.drawable.btn_guanzhu_all);
        }else {
            holder.icon.setBackgroundResource(0);
            try {
                // Uses the Context captured in onCreateViewHolder, which RecyclerView runs before
                // a new holder is first bound; the placeholder is shown while loading and also
                // when the load fails.
                Glide.with(context).
                        load(data.getIcon()).
                        placeholder(R.drawable.bplaceholder).
                        error(R.drawable.bplaceholder).
                        into(holder.icon);
            }catch (Exception e){

            }
        }
        holder.title.setText(data.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener!=null){
                    listener.onItemChosen(v,position);
                }
            }
        });
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_header_view,parent,false));
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.subscribe_icon);
            title = itemView.findViewById(R.id.subscribe_name);
        }
    }

    public void setItemClickListener(HeaderItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Adapts AdapterView.OnItemClickListener to onItemChosen, so one subclass can serve both this
     * adapter and an AdapterView; the long id is dropped.
     */
    public static abstract class HeaderItemClickListener implements AdapterView.OnItemClickListener{
        public abstract void onItemChosen(View v,int position);

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onItemChosen(view,position);
        }
    }
}

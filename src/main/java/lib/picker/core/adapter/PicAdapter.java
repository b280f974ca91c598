package lib.picker.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.view.ImageDialog;

import java.util.ArrayList;

import lib.picker.core.listener.PicClickListener;

/**
 * The editable picture grid of the post and answer pages: a cell for each picked picture, with a
 * delete mark, and the add cell (SelectpicItem.isAdd) that offers camera or album. The page is the
 * context and, when it implements PicClickListener, hears the taps.
 */
public class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {

    private final Context context;
    private PicClickListener listener;
    private ArrayList<SelectpicItem> data = new ArrayList<>();

    public PicAdapter(Context context) {
        this.context = context;
        this.listener = context instanceof PicClickListener ? (PicClickListener) context : null;
    }

    /** Hands the taps to the given page instead of the one the adapter was made with. */
    public void bindOwner(PicClickListener owner) {
        this.listener = owner;
    }

    /** Keeps the page's list itself, so a removal by the page shows here too. */
    public void setData(ArrayList<SelectpicItem> data) {
        this.data = data == null ? new ArrayList<SelectpicItem>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PicHolder(LayoutInflater.from(context).inflate(R.layout.bbs_post_pic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PicHolder holder, int position) {
        SelectpicItem item = data.get(position);
        if (item.isAdd()) {
            holder.image.setImageResource(R.drawable.bbs_post_pic_add);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseSource();
                }
            });
            return;
        }
        Glide.with(context).load(item.getFilePath()).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPicClick(holder.getAdapterPosition());
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(holder.getAdapterPosition());
            }
        });
    }

    /** The page removes the picture from its list (or this adapter does, without a page); a list that was full gets its add cell back. */
    private void remove(int position) {
        if (position == RecyclerView.NO_POSITION || position >= data.size()) {
            return;
        }
        if (listener != null) {
            listener.onPicRemoved(position);
        } else {
            data.remove(position);
        }
        boolean hasAdd = false;
        for (SelectpicItem item : data) {
            hasAdd |= item.isAdd();
        }
        if (!hasAdd) {
            SelectpicItem add = new SelectpicItem();
            add.setAdd(true);
            data.add(add);
        }
        notifyDataSetChanged();
    }

    private void chooseSource() {
        if (listener == null) {
            return;
        }
        final ImageDialog dialog = new ImageDialog(context);
        dialog.setPrimaryText("拍照");
        dialog.setSecondaryText("相册");
        dialog.setListener(new ImageDialog.OnDialogClickListener() {
            @Override
            public void onClick(int viewId) {
                dialog.dismiss();
                if (viewId == R.id.select_to_camera) {
                    listener.onCameraClick();
                } else {
                    listener.onAlbumClick();
                }
            }
        });
        dialog.show();
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        PicHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bbs_post_add_image);
            delete = itemView.findViewById(R.id.bbs_post_delete_image);
        }
    }
}

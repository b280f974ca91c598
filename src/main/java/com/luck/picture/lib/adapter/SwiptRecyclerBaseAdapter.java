/*
 * Shared base for the media thumbnail adapters: it owns the LocalMedia list that subclasses
 * render, defines the two row view types, and lets callers replace, append to or remove from that
 * list.
 */
package com.luck.picture.lib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class SwiptRecyclerBaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public List<LocalMedia> list = new ArrayList<>();

    /**
     * Keeps the given list object itself, not a copy, and then redraws every row.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setAllList(List<LocalMedia> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Only edits the list and sends no notify call, so the caller must refresh the RecyclerView
     * afterwards.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }
}

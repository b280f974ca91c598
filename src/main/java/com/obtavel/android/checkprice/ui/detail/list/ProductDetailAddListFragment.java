package com.obtavel.android.checkprice.ui.detail.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.checkprice.ui.detail.list.model.AlbumModel;
import com.obtavel.android.databinding.ProductDetailAddListViewBinding;

import java.util.List;

/**
 * The "add to list" sheet of the product detail page: the user's lists (albums), each one tapped
 * to add the product to it, and an entry that creates a new list. Taps go to the
 * OnClickActionListener; the page dismisses the sheet.
 */
public class ProductDetailAddListFragment extends DialogFragment {

    public interface OnClickActionListener {
        void onCreateClick();

        void onItemClick(AlbumModel model);
    }

    private final ProductDetailAddListAdapter adapter = new ProductDetailAddListAdapter(null);
    private OnClickActionListener listener;

    /** May be called before the sheet is shown and again while it shows. */
    public void setData(List<AlbumModel> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public void setOnClickActionListener(OnClickActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ProductDetailAddListViewBinding binding = ProductDetailAddListViewBinding.inflateView(inflater);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ProductDetailAddListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AlbumModel model) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCreateClick();
                }
            }
        });
        return binding.getRoot();
    }
}

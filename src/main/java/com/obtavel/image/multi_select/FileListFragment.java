/*
 * Shows the items that LocalMediaLoader.loadAllMedia returns in a three-column grid and reports
 * taps to the host activity through FileSelectionListener. onCreateView reads the choice mode and
 * limit from the arguments, builds the grid and starts the load; loadComplete then replaces the
 * list and refreshes the grid. Taps go through onCellClick, which keeps the fragment's own
 * selected list in step with the listener calls, and the adapter draws check marks from that list.
 */
package com.obtavel.image.multi_select;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obtavel.image.model.LocalMediaLoader;
import com.obtavel.image.multi_select.bean.ImageEntity;
import com.obtavel.image.multi_select.bean.ImageFolder;
import com.obtavel.image.multi_select.view.SquareFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The video grid of MultiImageSelectorActivity: the device's videos (LocalMediaLoader), newest
 * first. Picks are reported as ImageEntity to the activity.
 */
public class FileListFragment extends Fragment {
    /**
     * Rows of the grid in loader order; a grid position indexes straight into it because the grid
     * has no extra cells.
     */
    private final List<ImageEntity> files = new ArrayList<>();
    /**
     * Membership uses ImageEntity.equals, so two entities with the same path count as one pick.
     */
    private final List<ImageEntity> selected = new ArrayList<>();
    /**
     * Stays null when the host does not implement FileSelectionListener; onCellClick then ignores
     * every tap.
     */
    private FileSelectionListener listener;
    private boolean multi;
    private int maxCount;
    private BaseAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FileSelectionListener) {
            listener = (FileSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used, so the defaults apply: DEFAULT_MAX_COUNT and
        // multiple choice.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, MultiImageSelectorActivity.DEFAULT_MAX_COUNT);
        // Any mode value other than MODE_MULTI, including MODE_SINGLE, means single choice.
        multi = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE, MultiImageSelectorActivity.MODE_MULTI) == MultiImageSelectorActivity.MODE_MULTI;
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(files.get(position));
            }
        });
        new LocalMediaLoader(inflater.getContext(), 0, 0).loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<ImageEntity> images) {
                // The list is cleared before adding so a repeated load does not duplicate rows; a
                // null result leaves the grid empty.
                files.clear();
                if (images != null) {
                    files.addAll(images);
                }
                adapter.notifyDataSetChanged();
            }

            // Folder results are not used by this grid.
            @Override
            public void loadFolder(ArrayList<ImageFolder> ims) {
            }
        });
        return grid;
    }

    private void onCellClick(ImageEntity file) {
        if (listener == null) {
            return;
        }
        // Single choice reports every tap at once and records nothing in selected.
        if (!multi) {
            listener.onSingleImageSelected(file);
        } else if (selected.contains(file)) {
            selected.remove(file);
            listener.onImageUnselected(file);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(getContext(), "最多选择" + maxCount + "个", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(file);
            listener.onImageSelected(file);
        }
        // Redraws the grid so the check marks match selected after any change.
        adapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageEntity file = files.get(position);
            // A new cell is built on every call and convertView is not reused.
            SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Glide.with(image).load(new File(file.getPath())).into(image);
            // The overlay fills the whole cell and appears only while the file is in selected.
            if (selected.contains(file)) {
                TextView mark = new TextView(parent.getContext());
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0x803F85FF);
                mark.setGravity(Gravity.CENTER);
                cell.addView(mark, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }

    public interface FileSelectionListener {
        void onImageSelected(ImageEntity image);

        void onImageUnselected(ImageEntity image);

        void onSingleImageSelected(ImageEntity image);
    }
}

/*
 * Shows the device's pictures in a three-column grid, with an optional camera cell first, and
 * reports picks by path to the host through ImageSelectionListener. onCreateView reads mode,
 * limit, camera flag and preselected paths from the arguments, then queries MediaStore on a
 * background thread and posts the result back to the grid. onCellClick maps a grid position to a
 * path or opens the camera; onActivityResult reports or deletes the shot. The adapter shares the
 * same camera offset, so both must change together.
 */
package com.obtavel.image.multi_select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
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
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obtavel.image.multi_select.view.SquareFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of MultiImageSelectorActivity: the device's pictures, newest first, after a
 * camera cell when the camera is shown. Picks are reported by path to the activity.
 */
public class ImageGridFragment extends Fragment {
    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 100;

    private final List<String> paths = new ArrayList<>();
    /**
     * Seeded from the "default_list" argument, so those paths start checked and count toward
     * maxCount.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageSelectionListener listener;
    private boolean multi;
    private boolean showCamera;
    private int maxCount;
    /**
     * The file handed to the camera app, kept so onActivityResult can report or delete it; null
     * until the camera is first opened.
     */
    private File cameraFile;
    private BaseAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ImageSelectionListener) {
            listener = (ImageSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        maxCount = args.getInt(MultiImageSelectorActivity.EXTRA_MAX_SELECT_COUNT, MultiImageSelectorActivity.DEFAULT_MAX_COUNT);
        multi = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT_MODE, MultiImageSelectorActivity.MODE_MULTI) == MultiImageSelectorActivity.MODE_MULTI;
        // The camera cell is shown unless the arguments turn it off.
        showCamera = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
        if (args.getStringArrayList("default_list") != null) {
            selected.addAll(args.getStringArrayList("default_list"));
        }
        final GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        // The background thread holds only the application context, which outlives the fragment's
        // host.
        final Context appContext = inflater.getContext().getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = queryImages(appContext);
                // Posting to the grid applies the result on the main thread, where the adapter
                // reads paths.
                grid.post(new Runnable() {
                    @Override
                    public void run() {
                        paths.clear();
                        paths.addAll(found);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
        return grid;
    }

    private static List<String> queryImages(Context context) {
        List<String> found = new ArrayList<>();
        // Reads only the file path column of pictures larger than zero bytes, newest first by date
        // added.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or whose file no longer exists are skipped.
                if (path != null && new File(path).exists()) {
                    found.add(path);
                }
            }
            // A null cursor skips the loop and yields an empty list.
            cursor.close();
        }
        return found;
    }

    private void onCellClick(int position) {
        // Position 0 is the camera cell only when showCamera is set.
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        // With the camera shown, position 4 maps to paths index 3; without it, to index 4.
        String path = paths.get(position - (showCamera ? 1 : 0));
        // Checked after the camera branch, so the camera still opens when no listener is attached.
        if (listener == null) {
            return;
        }
        if (!multi) {
            listener.onSingleFileSelected(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
            listener.onFileUnselected(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(getContext(), "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
            listener.onPathSelected(path);
        }
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        Context context = requireContext();
        // External cache is preferred; the internal cache is used when it is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The current time in milliseconds makes the name differ between shots.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider the app declares with a path covering this cache
        // directory, or getUriForFile throws.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile));
        // Lets the camera app write the picture to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cameraFile is null when no shot was started here, so there is nothing to report or
        // delete.
        if (requestCode != REQUEST_CAMERA || cameraFile == null || listener == null) {
            return;
        }
        // RESULT_OK reports the file as captured; any other result deletes it and reports it
        // cleared.
        if (resultCode == Activity.RESULT_OK) {
            listener.onCameraFileCaptured(cameraFile);
        } else {
            // A cancelled shot leaves an empty file behind.
            cameraFile.delete();
            listener.onCameraFileCleared(cameraFile);
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the camera when it is shown.
            return paths.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the path.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
            if (showCamera && position == 0) {
                TextView camera = new TextView(parent.getContext());
                camera.setGravity(Gravity.CENTER);
                camera.setText("拍照");
                cell.addView(camera, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return cell;
            }
            // Same camera offset as onCellClick, so a cell shows the path that a tap on it
            // selects.
            String path = paths.get(position - (showCamera ? 1 : 0));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Glide.with(image).load(new File(path)).into(image);
            // The check overlay appears only for paths in selected, including preselected ones.
            if (selected.contains(path)) {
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

    public interface ImageSelectionListener {
        void onPathSelected(String resultPath);

        void onSingleFileSelected(String resultPath);

        void onFileUnselected(String resultPath);

        void onCameraFileCaptured(File file);

        void onCameraFileCleared(File file);
    }
}

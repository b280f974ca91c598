package com.obtavel.android.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtavel.android.util.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The picture picker of the comment and answer forms: a grid of the chosen pictures with an "add"
 * cell while fewer than the maximum are chosen. The add cell asks camera (onDialogOk) or gallery
 * (onDialogCancel) of the listener; a picture cell asks the listener to preview it. Each picture
 * is kept as its original file and a scaled copy in the upload directory, which getPicArray sends
 * as Base64.
 */
public class SelectPicShow extends MyGridView {

    public interface PicClickListener {
        void onPicClick(boolean showPreview, String path, boolean compressForView);

        void onDialogOk();

        void onDialogCancel();
    }

    private static final int UPLOAD_MAX_SIDE = 1280;
    private static PicClickListener clickListener;

    /** Original paths and their scaled upload copies, in the order picked. */
    private final ArrayList<String> originals = new ArrayList<>();
    private final ArrayList<String> uploads = new ArrayList<>();
    private final PicAdapter adapter = new PicAdapter();
    private String uploadDir;
    private String originalDir;
    private int maxCount = 9;

    public SelectPicShow(Context context) {
        this(context, null);
    }

    public SelectPicShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener == null) {
                    return;
                }
                if (position < originals.size()) {
                    clickListener.onPicClick(true, originals.get(position), true);
                } else {
                    showSourceDialog();
                }
            }
        });
    }

    /** Held statically: screens set it when shown and clear it with null when they close. */
    public static void setClickListener(PicClickListener listener) {
        clickListener = listener;
    }

    public void setConfig(String uploadDir, String originalDir, int maxCount, int numColumns) {
        this.uploadDir = uploadDir;
        this.originalDir = originalDir;
        this.maxCount = maxCount;
        setNumColumns(numColumns);
    }

    private void showSourceDialog() {
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (clickListener == null) {
                            return;
                        }
                        if (which == 0) {
                            clickListener.onDialogOk();
                        } else {
                            clickListener.onDialogCancel();
                        }
                    }
                }).show();
    }

    /**
     * Adds the picture at path (originalPath names the file it came from) by writing a copy scaled
     * to at most 1280 px a side into the upload directory. Ignored once maxCount are chosen or when
     * the file can't be decoded.
     */
    public void onPicturePicked(String path, String originalPath) {
        if (path == null || originals.size() >= maxCount) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        File upload = new File(uploadDir, System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(upload)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return;
        } finally {
            bitmap.recycle();
        }
        originals.add(path);
        uploads.add(upload.getPath());
    }

    /** A gallery pick (ACTION_PICK result): its picture is copied into the original directory and added. */
    public void setPictureResult(Intent data) {
        if (data == null || data.getData() == null) {
            return;
        }
        File original = new File(originalDir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(original)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        onPicturePicked(original.getPath(), original.getPath());
        notifyDataChanged();
    }

    /** Drops the picture picked from path; with deleteFile its upload copy is deleted too. */
    public void removePicture(String path, boolean deleteFile) {
        int index = originals.indexOf(path);
        if (index < 0) {
            return;
        }
        originals.remove(index);
        String upload = uploads.remove(index);
        if (deleteFile) {
            new File(upload).delete();
        }
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /** The chosen pictures' upload copies as Base64 JPEG strings, or null when none is chosen. */
    public JSONArray getPicArray() {
        JSONArray array = new JSONArray();
        for (String upload : uploads) {
            String encoded = BitmapUtil.encodeToBase64(BitmapFactory.decodeFile(upload));
            if (encoded != null) {
                array.put(encoded);
            }
        }
        return array.length() > 0 ? array : null;
    }

    private class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return originals.size() < maxCount ? originals.size() + 1 : originals.size();
        }

        @Override
        public Object getItem(int position) {
            return position < uploads.size() ? uploads.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            int side = getColumnWidth() > 0 ? getColumnWidth() : AbsListView.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new AbsListView.LayoutParams(side, side));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (position < uploads.size()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                view.setImageBitmap(BitmapFactory.decodeFile(uploads.get(position), options));
            } else {
                view.setImageResource(android.R.drawable.ic_input_add);
            }
            return view;
        }
    }
}

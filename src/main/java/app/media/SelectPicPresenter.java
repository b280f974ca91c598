/*
 * Maintains the list of picked media for a picker grid, where a trailing placeholder item marks
 * the add slot while fewer than maxCount entries exist. Each change strips the placeholder with
 * removeAddItem, edits the list in place, re-appends the placeholder with appendAddItem, and
 * reports the list through onSelectChanged. Image compression runs through ImageCompressor on the
 * RxJava io scheduler, with results applied on the main thread. toJsonArray separately turns the
 * chosen images into Base64 strings.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.obtavel.image.model.SelectpicItem;

import app.callback.PicSelectListener;
import app.compress.ImageCompressor;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SelectPicPresenter {


    private Context context;
    private String cacheDir;
    /**
     * Upper bound on real entries; once reached, no placeholder is appended.
     */
    private int maxCount;
    private PicSelectListener callback;

    public SelectPicPresenter(Context context, String cacheDir, int maxCount, PicSelectListener callback) {
        this.context = context;

        this.cacheDir = cacheDir;
        this.maxCount = maxCount;

        this.callback= callback;
    }



    /**
     * Expects a list without the placeholder, since a placeholder would count toward the size
     * check. With maxCount 9, a list of 8 items gains a placeholder and a list of 9 gets none.
     * Mutates and returns the same list, and a null list passes through.
     */
    public ArrayList<SelectpicItem> appendAddItem(ArrayList<SelectpicItem> selectDatas) {

        if (selectDatas != null && selectDatas.size() < maxCount) {
            SelectpicItem addItem = new SelectpicItem();
            addItem.setAdd(true);
            selectDatas.add(addItem);
        }
        return selectDatas;
    }

    public JSONArray toJsonArray(ArrayList<SelectpicItem> selectDatas){


        // Lists of zero or one element return null; a list holding only the placeholder is one
        // such case.
        if (selectDatas != null&&selectDatas.size()>1) {

            final JSONArray jsonArray = new JSONArray();
            // No subscribeOn is used, so the stream runs synchronously on the calling thread and
            // jsonArray is filled before it is returned; decoding and encoding block the caller.
            Observable.fromIterable(selectDatas).
                    onTerminateDetach().
                    map(new Function<SelectpicItem, String>() {
                @Override
                public String apply(SelectpicItem selectpicItem) throws Exception {



                    if (selectpicItem.isAdd()) {
                        // Empty strings, used for the placeholder and for undecodable files, are
                        // dropped by the subscriber.
                        return "";
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(selectpicItem.getFilePath());
                    String encoded = bitmap == null ? null : BitmapEncoder.encodeToBase64(bitmap);
                    return encoded == null ? "" : encoded;
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    if(!TextUtils.isEmpty(s)){
                        jsonArray.put(s);
                    }
                }
            }, new Consumer<Throwable>() {
                // An error ends the stream, so items after a failing one are left out and the
                // partial array is still returned.
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
            return jsonArray;
        }



        return  null;
    }

    /**
     * 移除图片
     */
    public void removeItemAt(ArrayList<SelectpicItem> selectDatas,int position){
        // An out-of-range position skips the removal but still triggers the callback.
        if(selectDatas!=null&&selectDatas.size()>position){
            selectDatas.remove(position);

        }

        if(callback!=null){
            // Stripping and re-appending keeps the placeholder last and brings it back when a full
            // list drops below maxCount, e.g. 9 photos down to 8.
            callback.onSelectChanged(appendAddItem(selectDatas == null ? null : removeAddItem(selectDatas)));
        }
    }


    /**
     * 压缩并添加图片
     */
    public void compressAndAdd(final ArrayList<SelectpicItem> selectDatas,String path){
        try {

            final String finalPath = path;
            // The first observeOn moves the compression in map onto the io scheduler; the second
            // returns to the main thread, where the list is edited and the callback fires.
            Observable.just(path).
                    observeOn(Schedulers.io()).
                    map(new Function<String, File>() {

                        @Override
                        public File apply(@NonNull String s) throws Exception {

                            return ImageCompressor.with(context)
                                    .quality(100)
                                    .targetDir(cacheDir)
                                    .compressFile(finalPath);

                        }
                    }).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<File>() {

                        @Override
                        public void accept(@NonNull File file) throws Exception {

                            if(file == null){
                                return;
                            }
                            // The placeholder comes off first so the new image lands before the
                            // re-added placeholder.
                            ArrayList<SelectpicItem> addedItems = removeAddItem(selectDatas);

                            addedItems = addFileItem(addedItems, file, finalPath);



                            if(callback!=null){
                                callback.onSelectChanged(appendAddItem(addedItems));

                            }


                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the compressed file as the item's path and the source path as its original path.
     */
    private ArrayList<SelectpicItem> addFileItem(ArrayList<SelectpicItem> selectDatas, File file, String path) {
        if(file == null){
            return selectDatas;
        }
        SelectpicItem selectpicItem = new SelectpicItem();
        selectpicItem.setAdd(false);
        selectpicItem.setFilePath(file.getAbsolutePath());
        selectpicItem.setOriginalPath(path);
        selectDatas.add(selectpicItem);
        return selectDatas;
    }

    /**
     * Drops the last element if it is the add placeholder, which appendAddItem places last. A null list becomes
     * a new empty list, so the returned list is never null.
     */
    private ArrayList<SelectpicItem> removeAddItem(ArrayList<SelectpicItem> selectDatas) {


        ArrayList<SelectpicItem> addedItems = selectDatas;
        // 移除列表末尾的添加项
        if(addedItems!=null&&addedItems.size()>=1&&addedItems.get(addedItems.size() - 1).isAdd()){
            addedItems.remove(addedItems.size() - 1);

        }else if(addedItems == null){
            addedItems = new ArrayList<>();
        }

        return addedItems;
    }


    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }


    /**
     * Path and name come from the two intent extras; the resulting list is reported without
     * re-appending the placeholder.
     */
    public void addVideoItem(ArrayList<SelectpicItem> selectDatas, Intent intent) {

        if(intent == null){
            return;
        }
        String filePath = intent.getStringExtra("intent_extra_video_path");
        String filename = intent.getStringExtra("intent_extra_video_name");

        SelectpicItem spi = new SelectpicItem();
        spi.setFilePath(filePath);
        spi.setMimeType(MediaType2.TYPE_VIDEO);
        spi.setFileName(filename);

        ArrayList<SelectpicItem> addedItems = removeAddItem(selectDatas);

        addedItems.add(spi);


        if (callback != null) {
            callback.onSelectChanged(addedItems);
        }




    }


    public void compressAndAddAll(final ArrayList<SelectpicItem> selectDatas,final ArrayList<String> paths) {
        // Compression runs on the io scheduler and results arrive on the main thread.
        // onErrorResumeNext(Observable.empty()) turns any failure into plain completion, so on
        // error no callback fires and nothing is logged.
        Observable.just(paths).
                observeOn(Schedulers.io()).
                map(new Function<ArrayList<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull ArrayList<String> files) throws Exception {
                        List<File> files2 = ImageCompressor.with(
                                context)
                                .quality(
                                        100)
                                .targetDir(
                                        cacheDir)
                                .paths(files)
                                .compressAll();
                        return files2;

                    }
                }).
                observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(Observable.empty()).subscribe(new Consumer<List<File>>() {

            @Override
            public void accept(@NonNull List<File> files) {
                if(files == null){
                    return;
                }
                ArrayList<SelectpicItem> addedItems = removeAddItem(selectDatas);
                // File i is paired with paths.get(i), so compressAll must return files in the
                // order of paths and no more files than there are paths.
                for (int i = 0; i < files.size(); i++) {
                    addedItems = addFileItem(addedItems, files.get(i), paths.get(i));
                }
                if(callback!=null){
                    callback.onSelectChanged(appendAddItem(addedItems));
                }
            }
        });

    }

}

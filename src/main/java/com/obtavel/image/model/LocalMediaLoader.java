/*
 * Queries the MediaStore files table for non-empty video entries on an I/O thread and turns the
 * cursor into ImageEntity items plus per-directory ImageFolder groups. Both are handed to a
 * LocalMediaLoadListener on the main thread. A row is dropped when its file is gone from disk,
 * when its duration in seconds is zero or outside the configured bounds, or when its display name
 * is empty. Each kept row triggers a second query for a thumbnail path, and the video path is used
 * when none is found. The map step closes the cursor, and query errors end in a consumer that
 * ignores them.
 */
package com.obtavel.image.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.obtavel.image.multi_select.bean.ImageEntity;
import com.obtavel.image.multi_select.bean.ImageFolder;

import app.media.VideoUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalMediaLoader {
    /**
     * Order matters because rows are read through fixed indexes into this array: 0 path, 1
     * duration, 2 id, 3 display name and 6 date added. Reordering it changes which column each
     * value comes from.
     */
    private final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE,MediaStore.Video.Media.DATE_MODIFIED,MediaStore.Video.Media.DATE_ADDED};


    /**
     * Longest and shortest accepted duration in seconds. A value of zero or below switches that
     * bound off.
     */
    private long videoMaxS;
    private long videoMinS;

    private Context mContext;
    /**
     * Descending _ID puts the most recently inserted rows first, which also decides each folder's
     * cover.
     */
    private static final String ORDER_BY = MediaStore.Video.Media._ID + " DESC";
    /**
     * The files table mixes every media type, so the selection narrows it to video.
     */
    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    public LocalMediaLoader(Context mContext, long videoMaxS, long videoMinS) {
        // Keeping the application context means the loader does not keep a reference to the passed
        // context itself.
        this.mContext = mContext.getApplicationContext();
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    /**
     * Null and empty paths count as missing, so rows without a path are skipped.
     */
    private boolean fileExist(String file) {
        if (!TextUtils.isEmpty(file)) {
            return new File(file).exists();
        }
        return false;
    }

    /**
     * Linear scan by exact path string. Returns null when the list is null or has no match.
     */
    private ImageFolder getFolderByPath(String path,ArrayList<ImageFolder> imageFolderList) {
        if (imageFolderList != null) {
            for (ImageFolder folder : imageFolderList) {
                if (TextUtils.equals(folder.path, path)) {
                    return folder;
                }
            }
        }
        return null;
    }


    private static String getSelectionArgsForSingleMediaCondition() {
        // The placeholder takes the media type from getSelectionArgsForSingleMediaType, and the
        // size test leaves out zero-byte entries.
        return MediaStore.Files.FileColumns.MEDIA_TYPE + "=?" + " AND " + MediaStore.MediaColumns.SIZE + ">0";
    }

    private static String[] getSelectionArgsForSingleMediaType(int mediaType) {
        return new String[]{String.valueOf(mediaType)};
    }

    /**
     * Returns at once, and the result arrives later through the listener on the main thread.
     * Nothing is delivered if the query fails.
     */
    public void loadAllMedia(final LocalMediaLoadListener imageLoadListener) {
        Flowable.create(new io.reactivex.FlowableOnSubscribe<Cursor>() {
            @Override
            public void subscribe(FlowableEmitter<Cursor> emitter) throws Exception {
                try {
                    String searchCondition = getSelectionArgsForSingleMediaCondition();
                    String[] searchParams = getSelectionArgsForSingleMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                    // A subscriber cancelled before the query gets nothing, not even completion.
                    if (!emitter.isCancelled()) {
                        emitter.onNext( mContext.getContentResolver().query(QUERY_URI, VIDEO_PROJECTION,searchCondition, searchParams, ORDER_BY));
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    if (!emitter.isCancelled()) {
                        emitter.onError(e);
                    }
                }

            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .map(new Function<Cursor,Map>() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public Map apply(Cursor data) throws Exception  {
                        Map map = new HashMap();
                        try {
                            String path= "";
                            String fileName= "";
                            String length = "0";
                            long dateAdded = 0;
                            long videoDuration = 0;
                            int _id = 0;
                            ArrayList<ImageFolder> imageFolders = new ArrayList<>();
                            List<ImageEntity> imageEntityList = new ArrayList<>();
                            // A null or empty cursor leaves both lists empty, so the listener
                            // still receives two empty lists.
                            if (data != null && data.getCount() > 0) {
                                data.moveToFirst();
                                do {
                                //根据列名获取对应的值
                                //视频路径
                                path = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[0]));
                                //显示的名字
                                fileName = data.getString(data.getColumnIndexOrThrow(VIDEO_PROJECTION[3]));
                                //添加时间
                                dateAdded =  data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[6]));
                                //时长
                                videoDuration =  data.getLong(data.getColumnIndexOrThrow(VIDEO_PROJECTION[1]));
                                    _id = data.getInt(data.getColumnIndexOrThrow(VIDEO_PROJECTION[2]));
                                    if(!fileExist(path)){
                                        // In a do-while, continue jumps to the moveToNext
                                        // condition, so skipped rows still advance the cursor
                                        // instead of looping on the same row.
                                        continue;
                                    }
                                    int duration = 0;
                                    // The column is in milliseconds, so 65400 becomes 65 seconds.
                                    // A zero column makes VideoUtils read the length from the file
                                    // instead.
                                    if(videoDuration==0){
                                       duration  = VideoUtils.getVideoDurationSeconds(path);
                                    } else {
                                        duration = (int) (videoDuration / 1000);
                                    }

                                    // With bounds 3 and 60, a 2-second clip and a 61-second clip
                                    // are both dropped. A duration of 0 is dropped even when no
                                    // bounds are set.
                                    if(videoMinS>0&& duration<videoMinS){
                                        continue;
                                    }
                                    if(videoMaxS>0&& duration>videoMaxS){
                                        continue;
                                    }
                                    if(duration==0){
                                        continue;
                                    }
                                    length =  VideoUtils.formatDuration(duration);

                                    String _img = "";

                                    Cursor thumbnailCursor = null;
                                    try{
                                        // One extra query per kept row looks up a thumbnail by
                                        // video id. Any exception, a null cursor or no matching
                                        // row leaves _img empty.
                                        thumbnailCursor = mContext.getContentResolver().query(
                                                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, null,
                                                MediaStore.Video.Thumbnails.VIDEO_ID + "=" + _id, null, null);
                                        if (thumbnailCursor.moveToFirst()) {
                                            _img = thumbnailCursor.getString(thumbnailCursor
                                                    .getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                                        }
                                    }catch (Exception e){

                                    }finally {
                                        if (thumbnailCursor != null) {
                                            thumbnailCursor.close();
                                        }
                                    }
                                    ImageEntity entity = null;
                                    // A row with an empty display name gets no entity, which also
                                    // keeps it out of every folder below.
                                    if(!TextUtils.isEmpty(fileName)){
                                        // Without a thumbnail, the video path itself is passed in
                                        // its place.
                                        entity =new ImageEntity(path, fileName, dateAdded,length,TextUtils.isEmpty(_img)?path:_img);
                                        entity.setType(2);
                                        imageEntityList.add(entity);
                                    }
                                    File folderFile = new File(path).getParentFile();
                                    // Entities are grouped by parent directory. The first entity
                                    // seen for a directory becomes its cover and starts its image
                                    // list, and later ones are appended.
                                    if (entity != null && folderFile != null && folderFile.exists()) {
                                        String fp = folderFile.getAbsolutePath();
                                        ImageFolder f = getFolderByPath(fp,imageFolders);
                                        if (f == null) {
                                            ImageFolder imageFolder = new ImageFolder();
                                            imageFolder.name = folderFile.getName();
                                            imageFolder.path = fp;
                                            imageFolder.cover = entity;
                                            List<ImageEntity> imageList = new ArrayList<ImageEntity>();
                                            imageList.add(entity);
                                            imageFolder.images = imageList;
                                            imageFolders.add(imageFolder);
                                        } else {
                                            f.images.add(entity);
                                        }
                                    }
                              } while (data.moveToNext());
                            }
                            // Both puts come after the loop, so an exception anywhere in the walk
                            // leaves the map empty and the subscriber calls neither listener
                            // method. These keys must match the subscriber's lookups exactly as
                            // spelled.
                            map.put("floder",imageFolders);
                            map.put("iamges",imageEntityList);

                        }catch (Exception e){
                        }finally {
                            // The cursor is closed here in every case, since this step is its only
                            // reader after emission.
                            if (data != null) {
                                data.close();
                            }
                        }
                        return map;
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map>() {
                @Override
                public void accept(Map data) throws Exception {
                    // Runs on the main thread. When both keys are present, loadFolder is called
                    // before loadComplete.
                    if(data!=null){
                        // 图片分组
                        if (data.containsKey("floder")) {
                            imageLoadListener.loadFolder((ArrayList<ImageFolder>) data.get("floder"));
                        }
                        // 图片
                        if (data.containsKey("iamges")) {
                            imageLoadListener.loadComplete((List<ImageEntity>) data.get("iamges"));
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                // Errors from the query end here and are dropped, so the listener gets no call in
                // that case.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
    }

    /**
     * Receives the folder list first and then the flat list, both on the main thread and both
     * newly built for each load.
     */
    public interface LocalMediaLoadListener {
        void loadComplete(List<ImageEntity> images);
        void loadFolder(ArrayList<ImageFolder> ims);
    }
}

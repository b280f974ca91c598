/*
 * Saves and loads text caches as files in a news_cache folder inside the directory given by
 * ImageFileUtils.getZolDirectory(). Each public save or read method gets its path from a private
 * path builder, which calls newsCacheDir. When the SD card is not mounted the path is null, so
 * saves are skipped silently and reads return null. Most caches use a fixed file name, while the
 * channel and video caches append a channel id or tag to the name.
 */
package com.obtavel.android.follow.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;
import com.obtavel.android.util.ImageFileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class NewsCacheFiles {
    // 本地缓存的名字
    public static final String CHANNEL_CACHE = "channel_cache_new";
    /**
     * Each name is appended directly to the cache directory, so changing a value leaves files
     * written under the old name unread.
     */
    public static final String CHANNEL_NEW_CACHE = "channel_new_cache";
    public static final String COMMUNITY_CACHE = "community_cache_new";
    public static final String EVALUATING_CACHE = "evaluating_cache_new";


    public static final String RECOMMEND_CACHE = "recommend_cache_new";
    public static final String RECOMMEND_SELECTED_CACHE = "recommend_selected_cache";


    /**
     * Used as the folder name under the Zol directory, not as a cache file name.
     */
    public static final String NEWS_CACHE = "news_cache";
    public static final String SUBSCRIBE_CACHE = "subscribe_cache_new";
    public static final String VIDEO_CACHE = "video_cache";
    public static final String VIDEO_TAG_CACHE = "video_tag_cache";
    public static final String PUBLIC_TRY_CACHE = "public_try_cache";

    /**
     * 保存频道
     */
    public static void saveChannelNew(String data, String channelId) {
        // The file name is channel_new_cache followed by channelId, so id "12" writes
        // news_cache/channel_new_cache12, and a null or empty id writes the bare
        // channel_new_cache.
        writeFile(channelNewPath(channelId), data);
    }

    public static String readChannelNew(String channelId) {
        // A null id reads the same unsuffixed file that a save with a null or empty id wrote.
        return readFile(channelNewPath(TextUtils.isEmpty(channelId) ? "" : channelId));
    }

    public static void saveChannelCache(String data) {
        // Rejecting empty data here, before the path is built, skips the directory creation that
        // newsCacheDir would otherwise perform.
        if (!TextUtils.isEmpty(data)) {
            writeFile(channelCachePath(), data);
        }
    }

    public static String readChannelCache() {
        return readFile(channelCachePath());
    }

    public static void saveCommunityCache(String data) {
        // The path is built, and the directory created, even for empty data; writeFile then skips
        // the write.
        writeFile(communityCachePath(), data);
    }

    public static String readCommunityCache() {
        return readFile(communityCachePath());
    }

    public static void saveEvaluatingCache(String data) {
        writeFile(evaluatingCachePath(), data);
    }

    public static String readEvaluatingCache() {
        return readFile(evaluatingCachePath());
    }

    public static void savePublicTry(String data) {
        writeFile(publicTryPath(), data);
    }

    public static String readPublicTry() {
        return readFile(publicTryPath());
    }

    public static void saveRecommendSelected(String data) {
        writeFile(recommendSelectedPath(), data);
    }

    public static String readRecommendSelected() {
        return readFile(recommendSelectedPath());
    }


    public static void saveRecommend(String data) {
        writeFile(recommendPath(), data);
    }

    public static String readRecommendCache() {
        return readFile(recommendPath());
    }


    /**
     * FileOutputStream opened without append truncates the file, so each save replaces the whole
     * cache. The text is encoded with the platform default charset, and exceptions are printed and
     * swallowed, so callers cannot tell whether the write succeeded.
     */
    private static void writeFile(String path, String data) {
        if(TextUtils.isEmpty(path)||TextUtils.isEmpty(data)){
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(path);
         fos.write(data.getBytes());
         fos.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void saveVideoCache(String data, String tag) {
        writeFile(videoCachePath(tag), data);
    }

    private static String videoCachePath(String tag) {
        String videoCacheDir = newsCacheDir();
        if (TextUtils.isEmpty(videoCacheDir)) {
            return null;
        }
        // The tag is appended with no separator, so tag "hot" gives news_cache/video_cachehot.
        return videoCacheDir + VIDEO_CACHE + (TextUtils.isEmpty(tag) ? "" : tag);
    }

    public static String readVideoCache(String tag) {
        // A null tag reads the same file as an empty tag, the bare video_cache.
        return readFile(videoCachePath(TextUtils.isEmpty(tag) ? "" : tag));
    }

    public static void saveVideoTag(String data) {
        writeFile(videoTagCachePath(), data);
    }

    public static String readVideoTagCache() {
        return readFile(videoTagCachePath());
    }

    private static String videoTagCachePath() {
        String videoTagDir = newsCacheDir();
        if (TextUtils.isEmpty(videoTagDir)) {
            return null;
        }
        return videoTagDir + VIDEO_TAG_CACHE;
    }

    public static void saveSubscribe(String data) {
        writeFile(subscribeCachePath(), data);
    }

    public static String readSubscribeCache() {
        return readFile(subscribeCachePath());
    }

    private static String subscribeCachePath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + SUBSCRIBE_CACHE;
    }


    // 解析频道列表
    private static List parseChannels(String data) {
        List channels = null;
        try {
            channels = JSON.parseArray(data).toJavaList(NewestChannelBean.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return channels;
    }

    /**
     * Returns null for a null or empty path or a missing file, and "" for an empty file. Lines are
     * joined without their line breaks, so a file holding "a\nb\n" reads back as "ab".
     */
    private static String readFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fileReader == null) {
            return null;
        }
        BufferedReader br = new BufferedReader(fileReader);
        String line = null;
        try {
            line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
        } catch (Exception e) {
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * When the SD card is mounted, this returns a directory path ending in the separator, so names
     * can be appended directly, and it creates the directory first through ImageFileUtils and then
     * through mkdirs if it is still absent. Every path lookup therefore touches the filesystem.
     */
    private static String newsCacheDir() {
        if (ImageFileUtils.isSdCardMounted()) {
            String newsCacheDirectory = ImageFileUtils.getZolDirectory() + NEWS_CACHE + File.separator;
            ImageFileUtils.makeDirectories(newsCacheDirectory);
            File newsCache = new File(newsCacheDirectory);
            if (!newsCache.exists()) {
                newsCache.mkdirs();
            }
            return newsCacheDirectory;
        } else {
            return null;
        }
    }

    private static String channelNewPath(String channelId) {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + CHANNEL_NEW_CACHE + (TextUtils.isEmpty(channelId) ? "" : channelId);
    }

    private static String channelCachePath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + CHANNEL_CACHE;
    }

    private static String communityCachePath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + COMMUNITY_CACHE;
    }

    private static String evaluatingCachePath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + EVALUATING_CACHE;
    }

    private static String recommendSelectedPath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + RECOMMEND_SELECTED_CACHE;
    }

    private static String recommendPath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + RECOMMEND_CACHE;
    }



    /**
     * Unlike the other path builders this one is public, and it returns null under the same
     * no-SD-card condition.
     */
    public static String publicTryPath() {
        String cacheDir = newsCacheDir();
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + PUBLIC_TRY_CACHE;
    }
}

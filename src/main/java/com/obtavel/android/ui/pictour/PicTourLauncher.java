package com.obtavel.android.ui.pictour;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.ui.pictour.bean.ImageInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * Opens the picture pages under the names the lists and articles use: PicShowFactory's graphic
 * article page, local picture list and network album, and the graphic page opened from a feed.
 */
public class PicTourLauncher extends PicShowFactory {

    // ---- the graphic article page ----

    public static void openPicTour(String id, String title, String url, String isPro, Context context) {
        openGraphic(id, title, url, isPro, context);
    }

    public static void openGalleryByIds(String id, String title, String url, String isPro, Context context) {
        openGraphic(id, title, url, isPro, context);
    }

    public static void openArticlePics(String id, String title, String url, String isPro, Context context) {
        openGraphic(id, title, url, isPro, context);
    }

    public static void launch(String id, String title, String url, String isPro, Context context) {
        openGraphic(id, title, url, isPro, context);
    }

    /** At the picture position (counted from 1) of a reply. */
    public static void open(String id, String title, String url, String isPro, Context context, int position, String repId) {
        openGraphic(id, title, url, isPro, context, position, repId);
    }

    /**
     * From a feed: fromFeed asks the page to count the read (see GraphicShowActi's
     * "isFromTouTiao"), and pcClassId is the article's class.
     */
    public static void start(Context context, String id, String title, String url, String isPro, boolean fromFeed, String pcClassId) {
        Intent intent = new Intent(context, GraphicShowActi.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isPro", isPro);
        intent.putExtra("isFromTouTiao", fromFeed);
        intent.putExtra("pcClassId", pcClassId);
        context.startActivity(intent);
    }

    public static void open(Context context, String id, String title, String url, String isPro, boolean fromFeed, String pcClassId) {
        start(context, id, title, url, isPro, fromFeed, pcClassId);
    }

    public static void launchPicTour(Context context, String id, String title, String url, String isPro, boolean fromFeed, String pcClassId) {
        start(context, id, title, url, isPro, fromFeed, pcClassId);
    }

    // ---- a list of picture addresses ----

    public static void start(ArrayList<String> pictures, int type, String position, Context context) {
        openPicturLocal(pictures, type, position, context);
    }

    public static void openSingleGallery(ArrayList<String> pictures, int type, String position, Context context) {
        openPicturLocal(pictures, type, position, context);
    }

    /** The pictures that PictureViewerProtocol parses from a page's list (NewsAccessor.parsePicturView). */
    public static void openWithList(ArrayList<ImageInfo> pictures, int type, String position, Context context) {
        startPicTour(pictures, type, position, context);
    }

    /** Pictures with their originals, read by PicturShowActi from "imageList". */
    public static void startPicTour(ArrayList<ImageInfo> pictures, int type, String position, Context context) {
        Intent intent = new Intent(context, PicturShowActi.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("imageList", pictures);
        context.startActivity(intent);
    }

    // ---- an album on the server, by its kind ----

    public static void launch(Map<String, String> params, int type, Context context) {
        openPicturNetwork(params, type, context);
    }

    public static void openPicTour(Map<String, String> params, int type, Context context) {
        openPicturNetwork(params, type, context);
    }

    public static void open(Map<String, String> params, int type, Context context) {
        openPicturNetwork(params, type, context);
    }

    public static void openGallery(Map<String, String> params, int type, Context context) {
        openPicturNetwork(params, type, context);
    }

    public static void openWithParams(Map<String, String> params, int type, Context context) {
        openPicturNetwork(params, type, context);
    }

    public static void launchPicTour(Map<String, String> params, int type, Context context) {
        openPicturNetwork(params, type, context);
    }
}

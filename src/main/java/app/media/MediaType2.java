package app.media;

/**
 * 多媒体类型
 */
public final class MediaType2 {

    /** 图片类型 */
    public static final int TYPE_IMAGE = 1;

    /** 视频类型 */
    public static final int TYPE_VIDEO = 2;
}

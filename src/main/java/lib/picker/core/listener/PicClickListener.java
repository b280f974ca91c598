package lib.picker.core.listener;

/**
 * Taps on the editable picture grid (PicAdapter): a picture to preview, a picture's delete mark,
 * and the add cell's two sources, camera and album.
 */
public interface PicClickListener {

    void onPicClick(int position);

    void onPicRemoved(int position);

    void onCameraClick();

    void onAlbumClick();
}

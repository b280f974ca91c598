package lib.picker.core.listener;

import java.util.List;

/**
 * Events of the editable picture grid: a picture tapped, and the pictures reordered by a drag.
 */
public interface PicChangeListener {

    void onItemClick(int position);

    /** The list in its new order, after each step of a drag. */
    void onItemMoved(List<?> pictures);
}

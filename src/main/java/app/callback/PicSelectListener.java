package app.callback;

import com.obtavel.image.model.SelectpicItem;

import java.util.ArrayList;

/**
 * Told when the pictures picked for a post change, with the new list.
 */
public interface PicSelectListener {

    void onSelectChanged(ArrayList<SelectpicItem> items);
}

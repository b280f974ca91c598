package lib.picker.core.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The drag and swipe helper of the picture and channel grids: RecyclerView's ItemTouchHelper.
 */
public class DragTouchHelper extends ItemTouchHelper {

    /** The grid's drag rules, as ItemTouchHelper defines them. */
    public abstract static class Callback extends ItemTouchHelper.Callback {
    }

    public DragTouchHelper(Callback callback) {
        super(callback);
    }
}

package lib.picker.core.listener;

import java.util.List;

/**
 * Events of the editable channel grid: a channel tapped, the channels reordered by a drag, and
 * the drag finished.
 */
public interface ChannelChangeListener {

    void onItemClick(int position);

    /** The list in its new order, after each step of a drag. */
    void onItemMoved(List<?> channels);

    void onDragFinished(List<?> channels);
}

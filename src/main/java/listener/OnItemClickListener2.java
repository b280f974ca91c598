package listener;

import android.view.View;

/**
 * A tap on the row at position of a filter popup list.
 */
public interface OnItemClickListener2 {

    void onItemClick(View view, int position);
}

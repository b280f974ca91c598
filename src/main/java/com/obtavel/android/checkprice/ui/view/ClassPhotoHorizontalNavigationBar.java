/*
 * Tab strip for ClassTabItem entries: each tab's title is the item's name followed by its picture
 * count, and the tab is checked when its position equals the selected position.
 */
package com.obtavel.android.checkprice.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.obtavel.android.checkprice.model.ClassTabItem;
import com.obtavel.android.view.HorizontalNavigationBar;
import com.obtavel.android.view.HorizontalNavigationItemView;

public class ClassPhotoHorizontalNavigationBar extends HorizontalNavigationBar<ClassTabItem> {

    public ClassPhotoHorizontalNavigationBar(Context context) {
        super(context);
    }

    public ClassPhotoHorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassPhotoHorizontalNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindTab(
            HorizontalNavigationItemView itemView, int position, int selectedPosition) {
        ClassTabItem model = getItem(position);
        // The name and picture count are joined with no separator between them.
        itemView.setChannelTitle((model.getName()) + model.getPicNum());
        // Re-evaluated on each bind, so only the tab at selectedPosition stays checked.
        itemView.setChecked(position == selectedPosition);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only delegates to the base drawing and adds nothing of its own.
        super.onDraw(canvas);
    }
}

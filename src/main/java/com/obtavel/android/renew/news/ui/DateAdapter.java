/*
 * Backs a grid of category ids: each cell looks up the id's item in NewsData and shows its name,
 * and exchange reorders the list when DragGrid reports a move. The application's red-tag flag
 * shows the add icon for the 导购 entry in the hidden grid and is cleared once that entry is drawn
 * in the shown grid. After an exchange, the cell at the drop position stays invisible until
 * showDropItem(true) is called.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.ui.MainActivity;

import java.util.List;

/**
 * GridView 适配器
 */
public class DateAdapter extends BaseAdapter {

    private Context context;
    private List<String> lstDate;

    private TextView txtAge;
    private ImageView ivAdd;
    private boolean isChanged = false;
    private boolean ShowItem = false;
    private int holdPosition;
    public NewsData newsData;
    private boolean isShow;

    private MAppliction mAppliction;

    public DateAdapter(Context mContext, List<String> list, NewsData newsData,
                       boolean isShow, MAppliction mAppliction) {
        this.context = mContext;
        lstDate = list;
        this.newsData = newsData;
        this.isShow = isShow;
        this.mAppliction = mAppliction;
    }

    public int getCount() {
        return lstDate == null ? 0 : lstDate.size();
    }

    public Object getItem(int i) {
        return lstDate.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    /**
     * Inserts a copy of the dragged id, then removes the original; moving forward inserts one past
     * the target so the later removal of the earlier index lands it at dropPostion. Example:
     * [a,b,c,d], drag 1 to 3: add at 4 gives [a,b,c,d,b], remove 1 gives [a,c,d,b]. Backward, drag
     * 3 to 1: add at 1 gives [a,d,b,c,d], remove 4 gives [a,d,b,c].
     */
    public void exchange(int dragPostion, int dropPostion) {
        holdPosition = dropPostion;
        Object dragItem = getItem(dragPostion);
        if (dragPostion < dropPostion) {
            // Returns only when dropPostion is at or past the list size, leaving the list and
            // flags unchanged.
            if (dropPostion + 1 > lstDate.size()) {
                return;
            }
            lstDate.add(dropPostion + 1, (String) dragItem);
            lstDate.remove(dragPostion);
        } else {
            lstDate.add(dropPostion, (String) dragItem);
            lstDate.remove(dragPostion + 1);
        }
        isChanged = true;
        if (dragPostion != dropPostion) {
            MainActivity.refrushNews = true;
        }
        notifyDataSetChanged();
    }

    public void showDropItem(boolean showItem) {
        ShowItem = showItem;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on each call, so a cell's visibility starts from its default at
        // each bind; txtAge and ivAdd hold only the most recently bound cell.
        View viewCache = View.inflate(context, R.layout.edit_item, null);
        txtAge = viewCache.findViewById(R.id.txt_userAge);
        ivAdd = viewCache.findViewById(R.id.ivAdd);

        if (newsData != null) {
            NewsClassItem item = newsData.getClassItem(lstDate.get(position));
            if (item != null) {
                txtAge.setText("" + item.getName());
                if (isShow) {
                    ivAdd.setVisibility(View.GONE);
                    if (txtAge.getText().toString().equals("导购")
                            && mAppliction.getShopRedTag(context)) {

                        mAppliction.setShopRedTag(context, false);
                    }

                } else {
                    if (txtAge.getText().toString().equals("导购")
                            && mAppliction.getShopRedTag(context)) {
                        ivAdd.setVisibility(View.VISIBLE);
                    } else {
                        ivAdd.setVisibility(View.GONE);
                    }
                }
                if (txtAge.getText().toString().equals("头条")) {
                    txtAge.setTextColor(context.getResources().getColor(
                            R.color.text_color_3));
                }

            }

        }

        // Hides the cell at the last drop position during a drag, while the floating image shows
        // it.
        if (isChanged && (position == holdPosition) && !ShowItem) {
            viewCache.setVisibility(View.INVISIBLE);
        }
        return viewCache;
    }
}

/*
 * Builds a drop-down PopupWindow whose content is a ListView. The list is filled either by
 * PAdapter, which marks the row at checkPosition with a hook, or by CustomerAdapter, which lists
 * the strs labels and can show an update dot. A constructor inflates the list, stores the anchor
 * view and calls initView, which picks the adapter by isProductUse and installs key handling. show
 * then attaches the caller's HeadNavigationOnitemClick, sizes the window and drops it from the
 * anchor; a row click runs the callback and then dismisses the window.
 */
package com.obtavel.android.util.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.CommonUtils;
import com.obtavel.android.util.image.Constants;

public class HeadNavigationListView extends PopupWindow {
    private Context mContext;
    private ListView list;
    private String[] strs;
    private View parent;
    private boolean isProductUse = false;
    /**
     * Pairs Menu key events in the key listener; it is a separate field from PopupWindow's own
     * isShowing() state.
     */
    private boolean isShowing = false;
    View mview = null;
    /**
     * Copied once when the three-argument constructor runs, so a later change to the stored flag
     * shows only in a popup built after it.
     */
    private boolean hasUpdate;
    private SharedPreferences sp;
    /**
     * Creates no list, anchor or adapter, so show cannot be used on an instance built this way.
     */
    public HeadNavigationListView(Context context) {
        mContext = context;
    }
    /**
     * Row index PAdapter marks with the hook; it stays 0 unless the five-argument constructor sets
     * it.
     */
    int checkPosition;

    /**
     * initView stores the array it is passed in strs, which CustomerAdapter reads. The settings
     * update flag is read only here, so other constructors never show
     * the red dot.
     */
    public HeadNavigationListView(Context context, String[] adapterStr1,
                                  View parent) {
        super(context);
        strs = adapterStr1;
        mContext = context;
        // The layout's root must itself be a ListView, as this cast requires.
        this.list = (ListView) LayoutInflater.from(context).inflate(
                R.layout.list_public, null);
        this.parent = parent;
        sp = mContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        hasUpdate = sp.getBoolean("have_new_version", false);
        initView(list, adapterStr1);
    }

    public HeadNavigationListView(Context context, String[] adapterStr1,
                                  View parent, boolean isProductUse, int checkpostion) {
        super(context);
        mContext = context;
        this.list = (ListView) LayoutInflater.from(context).inflate(
                R.layout.list_public, null);
        // Must be assigned before initView runs, because initView reads it to choose PAdapter.
        this.isProductUse = isProductUse;
        this.parent = parent;
        this.checkPosition = checkpostion;
        initView(list, adapterStr1);
    }

    /**
     * The parent's id chooses the array. Any other id leaves the list without an adapter, and
     * strs stays null.
     */
    public HeadNavigationListView(Context context, String[] adapterStr1,
                                  String[] adapterStr2, View parent) {
        super(context);
        mContext = context;
        mview = LayoutInflater.from(context).inflate(
                R.layout.headnavigationlayout, null);
        // Here the list is a child looked up inside the inflated layout rather than the layout
        // root.
        this.list = mview.findViewById(R.id.list);
        this.parent = parent;
        switch (this.parent.getId()) {
            case R.id.function:
                initView(list, adapterStr1);
                break;
            case R.id.function2:
                initView(list, adapterStr2);
                break;
            default:
                break;
        }
    }

    /**
     * PAdapter gets arr directly, while CustomerAdapter reads the strs field, so only that branch
     * stores arr there.
     */
    private void initView(ListView lv, String[] arr) {
        if (isProductUse) {
            PAdapter dapter = new PAdapter(mContext, arr);
            lv.setAdapter(dapter);
        } else {
            strs = arr;
            CustomerAdapter adapter = new CustomerAdapter();
            lv.setAdapter(adapter);
        }
        // Keeps the scrollbar visible instead of letting it fade out.
        lv.setScrollbarFadingEnabled(false);
        // Back always closes. Menu closes only while isShowing is true; every other key sets it
        // true, so the first Menu press arms and the second closes. Only Back and Menu are
        // consumed.
        lv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    HeadNavigationListView.this.close();
                }
                if (keyCode == KeyEvent.KEYCODE_MENU && isShowing) {
                    HeadNavigationListView.this.close();
                    isShowing = false;
                } else {
                    isShowing = true;
                }
                return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU;
            }
        });
    }

    /**
     * Each call replaces the click listener and re-applies the window settings before showing.
     */
    public void show(HeadNavigationOnitemClick h) {
        list.setOnItemClickListener(h);
        // Fixed width from CommonUtils.dip2px with 140; the height follows the list content.
        setWidth(CommonUtils.dip2px(mContext, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background lets the window handle touches outside it and dismiss itself; the empty
        // BitmapDrawable draws nothing visible.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(list);
        // Shifts the window horizontally from the anchor by Constants.screenWidth, with no
        // vertical offset.
        showAsDropDown(parent, Constants.screenWidth, 0);

    }

    public void close() {
        dismiss();
    }

    /**
     * 内部类点击事件
     */
    public abstract class HeadNavigationOnitemClick implements
            AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // The callback runs first and the popup closes afterwards, so a callback that throws
            // leaves the window open.
            onHeadItemClick(parent, view, position, id);
            close();
        }

        /**
         * Being an inner class, an instance must be created from a HeadNavigationListView and
         * closes that instance's window.
         */
        public abstract void onHeadItemClick(AdapterView<?> parent, View view,
                                             int position, long id);
    }

    /**
     * Row holder for PAdapter, kept in each row's tag so recycled rows skip the findViewById
     * lookups.
     */
    class ViewH {
        ImageView im;
        TextView tv;
    }

    /**
     * 产品用适配器，勾选 checkPosition 对应项
     */
    private class PAdapter extends BaseAdapter {
        Context c;
        String srcs[];
        LayoutInflater mInflater;

        public PAdapter(Context c, String srcs[]) {
            this.c = c;
            this.srcs = srcs;
            mInflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            // Needs a non-null array; there is no null guard here.
            return srcs.length;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data and every id is 0, so clicks can only be told apart by position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewH vh;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.head_item2, null);
                vh = new ViewH();
                vh.tv = convertView.findViewById(R.id.head_text2);
                vh.im = convertView.findViewById(R.id.head_hook);
                convertView.setTag(vh);
            } else {
                vh = (ViewH) convertView.getTag();
            }
            vh.tv.setText(srcs[position]);
            // Net effect: the hook shows only on the row equal to checkPosition. With
            // checkPosition 2, row 0 is hidden here and only row 2 shows it; with checkPosition 0,
            // row 0 reaches the else branch and shows it. Visibility is set on every call because
            // rows are recycled.
            if (position == 0 && checkPosition != 0) {
                vh.im.setVisibility((View.GONE));
            } else {

                vh.im.setVisibility((View.VISIBLE));
                if (checkPosition == position)
                    vh.im.setVisibility((View.VISIBLE));
                else
                    vh.im.setVisibility((View.GONE));
            }
            return convertView;
        }

    }

    /**
     * listview自定义适配器
     */
    private class CustomerAdapter extends BaseAdapter {
        private LinearLayout view;
        private TextView menuText;
        private ImageView redPoint;

        @Override
        public int getCount() {
            // Returns 0 rather than failing when strs is null.
            return strs != null ? strs.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return strs[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored; the view, menuText
            // and redPoint fields only point at the most recently built row.
            view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.head_item, null);
            menuText = view.findViewById(R.id.head_text);
            redPoint = view.findViewById(R.id.iv_update_tag);
            menuText.setText(strs[position]);
            // The dot shows only when the update flag is set and the row text exactly equals this
            // literal; every other row gets GONE.
            if (hasUpdate && strs[position].equals("应用设置")) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }

            return view;
        }

    }

}

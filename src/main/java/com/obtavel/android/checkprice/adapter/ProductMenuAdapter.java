/*
 * Renders a vertical list of menu sections, each with a title, an optional ad row and a nested
 * three-column grid of child entries. Sections whose title contains a fixed substring use the
 * brand view type and get a MainBoardChildAdapter; the others get a PriceMainChildAdapter. Both
 * child adapters share the PriceMenuListener given to setListener. The Context captured in
 * onCreateViewHolder is later used for image loading and for ad clicks, which open the ad URL and,
 * for source pages "1", "2" and "5", send analytics events carrying the adapter's creation time.
 */
package com.obtavel.android.checkprice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductMainMenuItem;
import com.obtavel.android.listener.PriceMenuListener;
import com.obtavel.android.model.Admodel;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.statistics.page.ProductTabEvents;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.widget.FullyGridLayoutManager;

import java.util.ArrayList;

public class ProductMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private PriceMenuListener listener;
    private ArrayList<ProductMainMenuItem> menuItems;
    private String sourcePage;
    /**
     * Creation time in milliseconds, passed with every ad click event.
     */
    private long startTime;


    private void reportMenuClick(String label) {
        // Sends the same label both as an analytics event and as a page view whose name ends with
        // the label.
        MobclickAgent.onEvent(MAppliction.getInstance(), "app_detail_index_list_rank", label);
        UrlReporter.sendPv("app_detail_index_list_rank_" + label);
    }

    /**
     * Both types inflate the same layout; the type only picks the holder class, which in turn
     * picks the child adapter in onBindViewHolder.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BRAND = 1;

    public ProductMenuAdapter(String sourcePage) {
        this.sourcePage = sourcePage;
        startTime = System.currentTimeMillis();
    }

    @Override
    public int getItemCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        ProductMainMenuItem item = menuItems.get(position);
        // Null items and empty titles fall back to the normal type.
        if (item != null && !TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains("品牌")) {
            return TYPE_BRAND;
        }
        return TYPE_NORMAL;
    }

    public void setData(ArrayList<ProductMainMenuItem> menuItems) {
        this.menuItems = menuItems;
        refreshList();
    }

    /**
     * Swaps in the whole list but redraws only one position; other rows that differ in the new
     * list stay stale until they are rebound.
     */
    public void updateItem(ArrayList<ProductMainMenuItem> menuItems, int position) {
        this.menuItems = menuItems;
        notifyItemChanged(position);
    }

    public void setListener(PriceMenuListener listener) {
        this.listener = listener;
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProductMainMenuItem item = menuItems.get(i);
        // For a null entry the reused holder keeps showing its previous content.
        if (item == null) return;
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        menuViewHolder.title.setText(item.getTitle());
        final Admodel admodel = menuItems.get(i).getAdmodel();
        // An ad with a nonempty name replaces the divider with the ad row; otherwise the ad row is
        // hidden and the divider shown. Both states are set explicitly because holders are reused.
        if (admodel != null && !TextUtils.isEmpty(admodel.getName())) {
            menuViewHolder.divider.setVisibility(View.GONE);
            menuViewHolder.adLayout.setVisibility(View.VISIBLE);
            menuViewHolder.adText.setText(admodel.getName());
            // A new listener is attached on every bind and captures this row's Admodel. An empty
            // or unlisted source page still opens the page but sends no events.
            menuViewHolder.adLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyWebActivity.open(context, admodel.getAdurl());
                    if (!TextUtils.isEmpty(sourcePage)) {
                        if (sourcePage.equals("2")) { // 手机
                            reportMenuClick("mobile");
                            ProductTabEvents.sendTopcateTabClick("phone", "phone_ad", "text", startTime);
                        } else if (sourcePage.equals("1")) { // nb
                            reportMenuClick("nb");
                            ProductTabEvents.sendTopcateTabClick("pc", "pc_ad", "text", startTime);
                        } else if (sourcePage.equals("5")) { // jd
                            reportMenuClick("jd");
                            ProductTabEvents.sendTopcateTabClick("home_appliances", "homeappliances_ad", "text", startTime);
                        }
                    }
                }
            });
            // Any exception from the image load is ignored so binding still completes; the icon is
            // requested at 40x40 pixels.
            try {
                Glide.with(context).load(admodel.getAdSrc()).override(40, 40).dontAnimate().into(menuViewHolder.adImage);
            } catch (Exception e) {
            }
        } else {
            menuViewHolder.adLayout.setVisibility(View.GONE);
            menuViewHolder.divider.setVisibility(View.VISIBLE);
        }
        if (item != null && item.getArrayList() != null && item.getArrayList().size() > 0) {
            // A fresh grid manager and child adapter are created on every bind; the brand adapter
            // also receives the column count 3 and the row position i.
            menuViewHolder.subRecycler.setLayoutManager(new FullyGridLayoutManager(context, 3));
            RecyclerView.Adapter gAdapter = null;
            if (menuViewHolder instanceof NormalMenuViewHolder) {
                gAdapter = new PriceMainChildAdapter(item.getArrayList(), listener);
            } else {
                MainBoardChildAdapter adapter = new MainBoardChildAdapter(item.getArrayList(), listener, 3, i);
                adapter.setChannelType(sourcePage);
                gAdapter = adapter;
            }
            menuViewHolder.subRecycler.setAdapter(gAdapter);
        } else {
            // Clearing the adapter keeps a recycled holder from showing the previous section's
            // children.
            menuViewHolder.subRecycler.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The context is taken from the parent each time a holder is created; it stays null until
        // the first holder exists, and onBindViewHolder and the ad click rely on it.
        context = viewGroup.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_main_menu_item, viewGroup, false);
                viewHolder = new NormalMenuViewHolder(view);
                break;
            case TYPE_BRAND:
                View brandView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_main_menu_item, viewGroup, false);
                viewHolder = new BrandViewHolder(brandView);
                break;
        }

        return viewHolder;
    }

    /**
     * Holds the view lookups shared by both holder types; the subclasses add nothing and only
     * serve as markers for the instanceof check in onBindViewHolder.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView divider;
        RecyclerView subRecycler;
        LinearLayout adLayout;
        TextView adText;
        ImageView adImage;

        public MenuViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.sub_title);
            divider = itemView.findViewById(R.id.horizontal_line);
            adLayout = itemView.findViewById(R.id.bms_ad_layout);
            adText = itemView.findViewById(R.id.sub_bms_ad);
            adImage = itemView.findViewById(R.id.sub_bms_ad_image);
            subRecycler = itemView.findViewById(R.id.recycley_sub_view);

        }
    }

    class NormalMenuViewHolder extends MenuViewHolder {
        public NormalMenuViewHolder(View itemView) {
            super(itemView);
        }
    }

    class BrandViewHolder extends MenuViewHolder {
        public BrandViewHolder(View itemView) {
            super(itemView);
        }
    }
}

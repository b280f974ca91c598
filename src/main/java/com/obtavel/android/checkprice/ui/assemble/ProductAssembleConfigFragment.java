/*
 * Shows one of three lists chosen by listType: 0 and 1 come from a paged server request (1 adds a
 * store flag to the URL), while 2 ignores the server result and is rebuilt locally from stored
 * draft products into a single summary row. Every result passes through showSearchResults, which
 * accumulates rows in itemList and tells the hosting activity whether to show its edit button. In
 * edit mode, selectedCount is kept against itemList's size, and MyAssembleSelectStatus is posted
 * over EventBus when the selection becomes full or stops being full. Only listType 0 subscribes to
 * EventBus, between onCreateView and onDestroyView, so it can scroll to top on
 * UpdateMyAssembleList.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.MyAssembleEditVisible;
import com.obtavel.android.checkprice.model.MyAssembleSelectStatus;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.UpdateMyAssembleList;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.diy.DiyConfigurationEvents;
import com.obtavel.android.statistics.diy.DiyDetailEvents;
import com.obtavel.android.statistics.diy.DiyListEvents;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 描述：根据不同类型，展示列表
 */
@SuppressLint("ValidFragment")
public class ProductAssembleConfigFragment extends BaseAssembleFragment {
    /**
     * Set only by the int constructor; the no-arg constructor leaves it at 0, the
     * own-configuration list.
     */
    private int listType;
    /**
     * Loaded only when the fragment is constructed with type 2; it stays null for the other lists.
     */
    private ArrayList<ProductPlain> draftProducts;
    /**
     * Last page index passed to getRequestUrl; showSearchResults replaces rather than appends when
     * it is 1.
     */
    private int pageIndex;
    /**
     * All rows loaded so far across pages; its size is the target for a full selection in
     * onItemChecked.
     */
    private ArrayList itemList;
    /**
     * Count of checked rows in edit mode; it is cleared by setEditMode(false), onDiyRefresh and
     * resetList, and set to the full size by refreshAdapterAll.
     */
    private int selectedCount;

    /**
     * Wraps every draft product into one row with the user's photo and name and the summed price,
     * so the draft tab shows either zero rows or exactly one.
     */
    private ArrayList<PriceAssembleItem> buildDraftItems() {
        ArrayList<PriceAssembleItem> list = new ArrayList<>();
        if (draftProducts != null && draftProducts.size() > 0) {
            PriceAssembleItem item = new PriceAssembleItem();
            item.setTitle("草稿1");
            item.setList(draftProducts);
            item.setPhoto(UserInfoStore.getPhotoUrl());
            // Type 1 is what onItemSelected checks to open PriceAssembleConfigActivity instead of
            // a detail page.
            item.setType(1);
            item.setNickName(UserInfoStore.getUsername());
            item.setPrice(getTotalPrice());
            list.add(item);
        }
        return list;
    }

    /**
     * Acts only when the fragment is visible and attached, and the host must be
     * ProductAssembleMyConfigActivity because of the cast; an empty or null itemList hides the
     * edit button.
     */
    private void updateButtons(boolean isVisible) {
        if (isVisible && getActivity() != null) {
            ProductAssembleMyConfigActivity activity = (ProductAssembleMyConfigActivity) getActivity();
            if (itemList == null || itemList.size() == 0) {
                activity.hideEditButton();
            } else {
                activity.showEditButton();
            }
        }
    }

    @Override
    public int getDefaultSpan() {
        return 4;
    }

    @Override
    public boolean isMultiColumn() {
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isDiyPage() {
        return true;
    }

    /**
     * Any listType other than 0 or 1 falls through to the draft event builder.
     */
    private void reportEvent(String action, String actionType) {
        ZOLFromEvent fromEvent = null;
        if (listType == 0) {
            fromEvent = DiyConfigurationEvents.configurationDetailFromEvent(action)
                    .setAction(actionType).setType("pagefunction").setStartTime(startTime).setPageNum(scrollPage).build();
        } else if (listType == 1) {
            fromEvent = DiyConfigurationEvents.favoriteFromEvent(action)
                    .setAction(actionType).setType("pagefunction").setStartTime(startTime).setPageNum(scrollPage).build();
        } else {
            fromEvent = DiyConfigurationEvents.draftFromEvent(action)
                    .setAction(actionType).setType("pagefunction").setStartTime(startTime).setPageNum(scrollPage).build();
        }
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    /**
     * Needed for recreation by the framework; the list type then stays 0 and no drafts are loaded.
     */
    public ProductAssembleConfigFragment() {
    }

    /**
     * 0：配置
     * 1：收藏
     * 2：草稿箱
     *
     * @param type 列表类型
     */
    @SuppressLint("ValidFragment")
    public ProductAssembleConfigFragment(int type) {
        this.listType = type;
        if (type == 2) {
            draftProducts = ProductUrls.getAllProducts(MAppliction.getInstance());
        }
    }

    /**
     * The same personal-list URL is used for every type; favourites add isStore=1, and drafts
     * still issue the request even though showSearchResults discards its result.
     */
    @Override
    public String getRequestUrl(int pageIndex) {
        this.pageIndex = pageIndex;
        String requestUrl = ProductUrls.buildMyListUrl(UserInfoStore.getSsid(), pageIndex);
        if (listType == 1) {
            requestUrl = requestUrl + "&isStore=1";
        }
        return requestUrl;
    }

    /**
     * @return 计算草稿箱中所有商品的总价格
     */
    public String getTotalPrice() {
        // With no drafts loaded, the total is the string "0".
        if (draftProducts == null) {
            return "0";
        }
        double sum = 0.0;
        for (int i = 0; i < draftProducts.size(); i++) {
            double p;
            // A price that fails to parse counts as 0 instead of aborting the sum.
            try {
                p = Double.parseDouble(draftProducts.get(i).getPrice());
            } catch (Exception e) {
                e.printStackTrace();
                p = 0.0;
            }
            // Each price is weighted by its quantity; for example, "100.5" ×2 plus an unparsable
            // price ×1 gives 201.0, returned as "201.0".
            sum += p * draftProducts.get(i).getNumber();
        }
        return sum + "";
    }

    /**
     * Empties the list and selection and shows the no-content state; updateAdapter receives null
     * if nothing was ever loaded.
     */
    public void resetList() {
        if (itemList != null) {
            itemList.clear();
        }
        selectedCount = 0;
        updateAdapter(itemList);
        showStatus(true, DataStatusView.Status.NOCONTENT);
    }

    @Override
    public void onItemSelected(int position, PriceAssembleItem item) {
        if (isAdded()) {
            // Draft rows (type 1) open the configuration editor with no extras; other rows open
            // the detail page for their main id.
            if (item.getType() == 1) {
                Intent intent = new Intent(getActivity(), PriceAssembleConfigActivity.class);
                getActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), AssembleDetailsActivity.class);
                intent.putExtra("articleID", item.getMainId());
                intent.putExtra("articleTitle", item.getTitle());
                intent.putExtra("type", "30");
                // The myassemble flag is sent only for the user's own configurations, not for
                // favourites.
                if (listType == 0) {
                    intent.putExtra("myassemble", true);
                }
                startActivity(intent);

            }
            // The sub name becomes diy_list_local_1, _2 or _3 by list type; the draft branch sends
            // no extra JSON, so object stays null there.
            ZOLFromEvent fromEvent = null;
            ZOLToEvent toEvent = null;
            JSONObject object = null;
            if (listType == 0) {
                fromEvent = DiyConfigurationEvents.configurationDetailFromEvent("diy_list")
                        .setSubName("diy_list_local_" + (listType + 1))
                        .setPageNum(scrollPage)
                        .setStartTime(startTime)
                        .build();
                toEvent = DiyDetailEvents.diyPublishToEvent();
                object = new JSONObject();
                try {
                    object.put("from_diy_id", item.getMainId());
                    object.put("to_diy_id", item.getMainId());
                } catch (Exception e) {
                }
            } else if (listType == 1) {
                fromEvent = DiyConfigurationEvents.favoriteFromEvent("diy_list")
                        .setSubName("diy_list_local_" + (listType + 1))
                        .setPageNum(scrollPage)
                        .setStartTime(startTime)
                        .build();
                toEvent = DiyDetailEvents.diyPublishToEvent();
                object = new JSONObject();
                try {
                    object.put("from_diy_id", item.getMainId());
                    object.put("to_diy_id", item.getMainId());
                } catch (Exception e) {
                }
            } else {
                fromEvent = DiyConfigurationEvents.draftFromEvent("diy_list")
                        .setSubName("diy_list_local_" + (listType + 1))
                        .setPageNum(scrollPage)
                        .setStartTime(startTime)
                        .build();
                toEvent = DiyListEvents.diyListToEvent();
            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, object);
        }
        // Runs outside the isAdded check, so this analytics event is sent even when the click
        // arrives while the fragment is detached.
        String umengEventId = null;
        if (listType == 0) {
            umengEventId = "peizhi";
        } else if (listType == 1) {
            umengEventId = "shoucang";
        } else if (listType == 2) {
            umengEventId = "caogao";
        }
        if (!TextUtils.isEmpty(umengEventId)) {
            MobclickAgent.onEvent(getActivity(), "chanpinku_cuanjiguangchang_mypeizhi", umengEventId);
        }
    }

    @Override
    public void setEditMode(boolean editMode) {
        super.setEditMode(editMode);
        // Leaving edit mode drops the selection count; entering it keeps whatever count is there.
        if (!editMode) {
            selectedCount = 0;
        }
    }

    @Override
    public void showSearchResults(ArrayList list) {
        // For drafts the incoming server list is replaced by the locally built draft row.
        if (listType == 2) {
            list = buildDraftItems();
        }
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        // Posted before the page-1 clear, so it fires whenever rows were already held and the new
        // batch is non-empty.
        if (itemList.size() > 0 && list != null && list.size() > 0) {
            EventBus.getDefault().post(new MyAssembleEditVisible());
        }
        // Page 1 replaces the accumulated rows; later pages append.
        if (pageIndex == 1) {
            itemList.clear();
        }
        itemList.addAll(list);
        super.showSearchResults(list);
        // Re-evaluated on every load so the edit button tracks whether any rows exist.
        updateButtons(getUserVisibleHint());
    }

    @Override
    public void onDiyLoadMore() {
        reportEvent("load_more", "slideup");
    }

    @Override
    public void onDiyRefresh() {
        // A pull-down reload drops the selection count before the new data arrives.
        selectedCount = 0;
        reportEvent("refresh", "slidedown");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is limited to type 0 and must stay paired with the same condition in
        // onDestroyView.
        if (listType == 0) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (listType == 0) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only gaining visibility updates the buttons; losing it leaves them as they are.
        if (isVisibleToUser) {
            updateButtons(isVisibleToUser);
        }
    }

    /**
     * Delivered on the main thread, so the list scroll happens safely from UI code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMyAssembleList(UpdateMyAssembleList assembleList) {
        super.scrollToTop();
    }

    @Override
    public void onItemChecked(int position, PriceAssembleItem item) {
        // Reads the item's check state after it has changed; unchecking always posts a
        // not-all-selected status, and the count never drops below 0.
        if (!item.isCheck()) {
            EventBus.getDefault().post(new MyAssembleSelectStatus(false));
            if (selectedCount > 0) {
                selectedCount -= 1;
            }
        } else {
            // For example, with 3 rows the third check makes the count equal 3 and posts the
            // all-selected status.
            selectedCount += 1;
            if (itemList != null && itemList.size() == selectedCount) {
                EventBus.getDefault().post(new MyAssembleSelectStatus(true));
            }
        }
        JSONObject obj = null;
        if (position == 0 || position == 1) {
            try {
                obj.put("from_diy_id", item.getMainId());
            } catch (Exception e) {
            }
        }
        // Every check change also reports an edit click for the current list type.
        ZolEventReporter.sendFromEvent(listType == 0 ?
                DiyConfigurationEvents.configurationDetailFromEvent("edit").setAction("click").setType("pagefunction").setStartTime(startTime).setPageNum(scrollPage).build() :
                listType == 1 ?
                        DiyConfigurationEvents.favoriteFromEvent("edit").setAction("click").setType("pagefunction").setStartTime(startTime).setPageNum(scrollPage).build() :
                        DiyConfigurationEvents.draftFromEvent("edit").setAction("click").setType("pagefunction").setStartTime(startTime).setPageNum(scrollPage).build());
    }

    @Override
    public void refreshAdapterAll() {
        // Afterwards the count is set to the full row count, so a later uncheck decrements from
        // full.
        super.refreshAdapterAll();
        if (itemList != null) {
            selectedCount = itemList.size();
        }
    }
}

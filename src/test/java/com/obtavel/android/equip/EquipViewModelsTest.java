/*
 * Exercises the equipment view models and the draft parser without screens, mostly by starting a
 * load and waiting on a LiveData with await. Loads that are not stubbed are expected to fail here,
 * and the tests check what each model publishes then. aPageOfEquipUsesIsPostedOnce instead swaps
 * the model's request object for a proxy that answers every call with one fixed page. The last two
 * tests work on plain lists and need no waiting.
 */
package com.obtavel.android.equip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.obtavel.android.common.LoadType;
import com.obtavel.android.equip.bean.EquipBean;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.equip.bean.EquipDataParser;
import com.obtavel.android.equip.vm.EquipJingXuanViewModel;
import com.obtavel.android.personal.login.LogInActivity;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.view.DataStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquipViewModelsTest {

    /** Idles the main looper until the value leaves the one given, or 5 s pass. */
    static <T> T await(LiveData<T> data, T from) throws InterruptedException {
        // Polls 50 times at 100 ms, idling the main looper each round, while the value still
        // equals from; Objects.equals lets from be null. The last value is returned even if it
        // never changed, so the caller's assertEquals shows what was left.
        for (int i = 0; i < 50 && java.util.Objects.equals(data.getValue(), from); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void jingXuanListThatCannotLoadShowsNoDataFirstAndTheNetworkFooterOnTheNextPage() throws Exception {
        EquipJingXuanViewModel viewModel = new EquipJingXuanViewModel();

        // The first load shows LOADING until it fails, and await waits past that state.
        viewModel.loadList(LoadType.DEFAULT);
        assertEquals(DataStatusView.Status.NO_DATA, await(viewModel.dataStatuses, DataStatusView.Status.LOADING));
        assertEquals(Integer.valueOf(View.VISIBLE), viewModel.dataStatusVisible.getValue());

        // A failed load of the next page shows up in the footer state instead, starting from
        // Normal.
        viewModel.loadList(LoadType.UP);
        assertEquals(LoadingFooter.State.NetWorkError, await(viewModel.loadStatus, LoadingFooter.State.Normal));
    }

    @Test
    public void loggedOutCollectTapsOpenTheLogin() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.obtavel.android.manager.StaleCaches.pointARouterAt(app);
        // An empty session means signed out, so both collect calls start the login, and it is seen
        // on the application's shadow.
        com.obtavel.android.manager.UserInfoStore.saveSession("");

        new EquipListViewModel().toggleCollect(0, new java.util.ArrayList<>(), true);
        assertEquals(LogInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        new EquipJingXuanViewModel().onCollectClick(0, new java.util.ArrayList<>(), false);
        assertEquals(LogInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageOfEquipUsesIsPostedOnce() throws Exception {
        com.obtavel.android.equip.vm.EquipUseListViewModel viewModel = new com.obtavel.android.equip.vm.EquipUseListViewModel();
        // A fixed result wrapping one page with totalPage 3 and a single item.
        Object page = new com.obtavel.android.mvvm.core.BaseResult<>("0", "",
                "{\"totalPage\":3,\"list\":[{\"contentId\":7}]}");
        // iRequest is private to MVVMViewModel, so reflection puts in a Proxy of api.EquipApi.
        // Every method on it returns Flowable.just(page), which keeps the load off the network.
        java.lang.reflect.Field request = com.obtavel.android.mvvm.core.MVVMViewModel.class.getDeclaredField("iRequest");
        request.setAccessible(true);
        request.set(viewModel, java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{api.EquipApi.class},
                (proxy, method, args) -> io.reactivex.rxjava3.core.Flowable.just(page)));
        java.util.List<Object> posts = new java.util.ArrayList<>();
        // observeForever records each posted value without needing a lifecycle owner.
        viewModel.equipUseList.observeForever(posts::add);
        viewModel.loadList(LoadType.UP);
        // loadMode changing from null to UP marks the load as done, and by then the list must have
        // been posted exactly once.
        assertEquals(LoadType.UP, await(viewModel.loadMode, null));
        assertEquals(1, posts.size());
    }

    @Test
    public void myCollectionThatCannotLoadRaisesTheLoadError() throws Exception {
        com.obtavel.android.equip.mysave.MyEquipModel model = new com.obtavel.android.equip.mysave.MyEquipModel();
        model.loadMyCollection("1", 1, 10);
        // With no reachable answer the model is expected to set its load error to TRUE.
        assertEquals(Boolean.TRUE, await(model.getLoadError(), null));
    }

    @Test
    public void draftListRowsAreContentRowsCarryingTheirShareData() {
        java.util.Map map = EquipDataParser.parseEquipDraftListData("{\"totalPage\":2,\"list\":[{\"contentId\":7,"
                + "\"shareJson\":{\"title\":\"T\",\"url\":\"http://u\",\"QRCodeImageUrl\":\"http://qr\"}}]}");
        // The map is raw, so the list comes out through an unchecked cast to the parsed beans.
        java.util.List<EquipBean> list = (java.util.List<EquipBean>) map.get("list");
        assertEquals(1, list.size());
        // Each draft row gets type 3 and carries its fields, share data included, in
        // getContentList.
        assertEquals(3, list.get(0).getType());
        assertEquals(7, list.get(0).getContentList().getContentId());
        assertEquals("T", list.get(0).getContentList().getShareJson().getTitle());
        assertEquals("http://qr", list.get(0).getContentList().getShareJson().getQRCodeImageUrl());
        // totalPage is stored as an Integer, which is what the boxed 2 is compared against.
        assertEquals(2, map.get("totalPage"));
    }

    /**
     * A bean holding only a content id, which is all that removal by id needs.
     */
    static EquipBean draft(int contentId) {
        EquipContent content = new EquipContent();
        content.setContentId(contentId);
        EquipBean bean = new EquipBean();
        bean.setContentList(content);
        return bean;
    }

    @Test
    public void selectedDraftsAreRemovedByContentIdAndTheListIsRepublishedWhole() {
        EquipListViewModel viewModel = new EquipListViewModel();
        java.util.List<EquipBean> drafts = new java.util.ArrayList<>(java.util.Arrays.asList(draft(1), draft(2), draft(3)));

        // Marks contents 1 and 2 as selected.
        viewModel.selectContentIds(true, drafts.subList(0, 2));
        // Removes the selected beans from the passed list in place, leaving content 3.
        viewModel.removeSelectedByContentId(drafts);

        assertEquals(1, drafts.size());
        assertEquals(3, drafts.get(0).getContentList().getContentId());
        // equipList is republished with that same list, and loadType is set to DEFAULT.
        assertEquals(drafts, viewModel.equipList.getValue());
        assertEquals(LoadType.DEFAULT, viewModel.loadType.getValue());
    }
}

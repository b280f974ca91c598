/*
 * Checks EquipOrderCreateViewModel on its own: when saving is enabled, how products added later
 * are merged into the list, and how select-all treats products it cannot select. product() builds
 * items through Gson from JSON, so they are filled in the same way parsed data is. The last two
 * tests inflate the editor layout, bind it to the view model with an activity's fragment manager,
 * merge a starting list, and then read the list adapter and the view model state. refreshState()
 * is called before each read of the exposed LiveData.
 */
package com.obtavel.android.business.product.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.obtavel.android.R;
import com.obtavel.android.common.MultiTypeAdapter;
import com.obtavel.android.databinding.ActivityEquipOrderCreateBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class EquipOrderCreateViewModelTest {

    /**
     * For example, product(3, 1) parses {"skuId":3,"skuStatus":1,"skuName":"P3"}; the name is
     * always "P" followed by the id.
     */
    private static EquipProductInfo product(int skuId, int status) {
        return new Gson().fromJson("{\"skuId\":" + skuId + ",\"skuStatus\":" + status + ",\"skuName\":\"P" + skuId + "\"}",
                EquipProductInfo.class);
    }

    @Test
    public void savingIsAllowedOnceATopicIsChosenAndNotWithTheNoTopicId() {
        EquipOrderCreateViewModel vm = new EquipOrderCreateViewModel();
        vm.refreshState();
        assertFalse(vm.getSubmitEnabled().getValue());
        vm.setTopic(3, "topic");
        vm.refreshState();
        assertTrue(vm.getSubmitEnabled().getValue());
        // A topic id of -1 with an empty name counts as no topic, and saving is turned off again.
        vm.setTopic(-1, "");
        vm.refreshState();
        assertFalse(vm.getSubmitEnabled().getValue());
    }

    @Test
    public void addedProductsGoFirstOnceAndOnlyUsableOnesAreSelected() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The layout is inflated detached, with a null parent; the activity only supplies the
        // inflater context and the fragment manager.
        ActivityEquipOrderCreateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_equip_order_create, null, false);
        EquipOrderCreateViewModel vm = new EquipOrderCreateViewModel();
        vm.bindView(binding, activity.getSupportFragmentManager());
        vm.mergeProducts(Arrays.asList(product(1, 1), product(2, 1), product(3, 1)));

        // A one-element array lets the lambda record the call. The lambda returns Unit.INSTANCE
        // because it implements a Kotlin function type.
        boolean[] added = {false};
        vm.onAddProductResult(Arrays.asList(product(3, 1), product(4, 2)), () -> {
            added[0] = true;
            return Unit.INSTANCE;
        });
        vm.refreshState();

        List<Integer> order = new ArrayList<>();
        for (EquipProductInfo p : ((MultiTypeAdapter<EquipProductInfo>) binding.rvList.getAdapter()).getData()) {
            order.add(p.getSkuId());
        }
        // Starting list 1,2,3 plus added 3,4 gives 3,4,1,2: the added products come first in their
        // given order, and 3 appears only once.
        assertEquals(Arrays.asList(3, 4, 1, 2), order);
        // Only 3 is selected: 4 has status 2, and 1 and 2 were not part of the added batch.
        assertEquals(Arrays.asList(3), vm.getSelectedSkuIds());
        assertTrue(added[0]);
        assertEquals(View.VISIBLE, binding.refreshLayout.getVisibility());
        assertEquals("去分享(1)", binding.tvShare.getText().toString());
    }

    @Test
    public void selectAllStaysOnWhenOnlyALostProductIsLeftOut() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityEquipOrderCreateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.activity_equip_order_create, null, false);
        EquipOrderCreateViewModel vm = new EquipOrderCreateViewModel();
        vm.bindView(binding, activity.getSupportFragmentManager());
        // Product 1 has status 1 and product 2 has status 2.
        vm.mergeProducts(Arrays.asList(product(1, 1), product(2, 2)));

        vm.onSelectAllClick(binding.getRoot());
        vm.refreshState();

        assertEquals(Arrays.asList(1), vm.getSelectedSkuIds());
        // Select-all stays on even though product 2 was left out, since it could not be selected.
        assertTrue(vm.getSelectAll().getValue());
    }
}

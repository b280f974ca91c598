/*
 * Checks with Robolectric that ProductCompareAdapter clears a recycled row holder. One holder is
 * bound first to a parameter with two values and then to a parameter with none, and its cell
 * container must end up empty.
 */
package com.obtavel.android.checkprice.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.obtavel.android.checkprice.model.ParamNamesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductCompareAdapterMendTest {

    @Test
    public void aRecycledRowWithNoValuesKeepsNoCellsOfTheRowBefore() {
        ParamNamesBean screen = new ParamNamesBean();
        screen.setParamName("屏幕尺寸");
        screen.setParam(Arrays.asList("6.1英寸", "6.7英寸"));
        // No setParam call here, so this row keeps whatever value list the bean starts with.
        ParamNamesBean battery = new ParamNamesBean();
        battery.setParamName("电池容量");
        ProductCompareAdapter adapter = new ProductCompareAdapter();
        adapter.setParamNames(new ArrayList<>(Arrays.asList(screen, battery)));

        ProductCompareAdapter.CompareRowHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        // The first bind leaves three children for a parameter with two values, so the next bind
        // has cells to clear.
        assertEquals(3, holder.container.getChildCount());
        adapter.onBindViewHolder(holder, 1);

        assertEquals(0, holder.container.getChildCount());
    }
}

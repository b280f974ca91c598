/*
 * Builds PriceProductManuListAdapter over two brands and inflates each row without a recycled
 * view. The first brand is checked and marked hot; the second has only a name. The test reads each
 * row's title, check box and hot icon. It expects the first row to show its name, a ticked box and
 * a visible hot icon, and the second row to show its name with the hot icon GONE.
 */
package com.obtavel.android.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ManuClass;
import com.obtavel.android.price.view.adapter.PriceProductManuListAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceManuListTest {

    @Test
    public void brandRowShowsNameCheckedStateAndHotTag() {
        ManuClass hot = new ManuClass();
        hot.setName("Brand A");
        hot.setChecked(true);
        hot.setHot(true);
        ManuClass plain = new ManuClass();
        plain.setName("Brand B");
        // The application context is enough for inflating rows here, since the adapter is never
        // attached to an activity.
        PriceProductManuListAdapter adapter = new PriceProductManuListAdapter(
                RuntimeEnvironment.getApplication(), Arrays.asList(hot, plain));
        // The FrameLayout only serves as the parent handed to getView, so row layout parameters
        // can resolve; it is never shown.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // Passing null as the convert view makes the adapter inflate a new row for position 0.
        View first = adapter.getView(0, null, parent);
        assertEquals("Brand A", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertTrue(((CheckBox) first.findViewById(R.id.checkbox)).isChecked());
        // The hot flag set above is what this checks is turned into a visible icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_hot).getVisibility());

        // The second row is also inflated fresh, so nothing can carry over from the first row.
        View second = adapter.getView(1, null, parent);
        assertEquals("Brand B", ((TextView) second.findViewById(R.id.title)).getText().toString());
        // The plain brand was never marked hot, so its icon must be GONE, which also frees its
        // space, rather than INVISIBLE.
        assertEquals(View.GONE, second.findViewById(R.id.iv_hot).getVisibility());
    }
}

/*
 * Inflates the choice tab page layout and builds its ChoiceTabsBinding directly. It then checks
 * that each binding field holds the same view object that findViewById returns from the inflated
 * tree, and that the binding registers itself on the root view.
 */
package com.obtavel.android.databinding;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.obtavel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceTabsBindingTest {

    @Test
    public void bindingTakesTheNestedViewsOfItsLayoutByIdAndStaysOnTheRoot() {
        // A null parent with attachToRoot false returns the layout's own root view, which is the
        // view the binding has to be built on.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.choice_view_page_layout, null, false);

        // What DataBinderMapperImpl does for this layout's tag.
        ChoiceTabsBinding binding = new ChoiceTabsBinding(DataBindingUtil.getDefaultComponent(), root);

        assertSame(root.findViewById(R.id.st_choice_tab_layout), binding.contentLayout);
        assertSame(root.findViewById(R.id.st_choice_tab), binding.slidingTabs);
        assertSame(root.findViewById(R.id.vg_choice_pager), binding.viewPager);
        // getBinding finds the instance registered on the root, and bind returns that same
        // instance instead of building a second one.
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(binding, DataBindingUtil.bind(root));
    }
}

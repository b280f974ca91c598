/*
 * Hosts a right-side drawer whose content is a CalendarFilterFragment placed in the fl container.
 * Tapping the tv view opens the drawer from code. The drawer is locked closed, so swipe gestures
 * cannot open it.
 */
package com.obtavel.android.personal.ui.calenderfliter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.ui.newproduct.vm.NewProdectModel;
import com.obtavel.android.databinding.CalenterFilterBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;

public class CalenterFilterActivity extends MVVMActivity<NewProdectModel, CalenterFilterBinding> {

    private DrawerLayout drawerLayout;
    private FrameLayout filterContainer;

    @Override
    protected void initView(Bundle savedInstanceState) {

        drawerLayout = findViewById(R.id.drawerLayout);
        filterContainer = findViewById(R.id.fl);

        // LOCKED_CLOSED blocks swipe-to-open, but openDrawer at 244 can still open the drawer from
        // code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // After the activity is recreated, the fragment manager restores the fragment itself.
        // Reusing it and giving it the new DrawerLayout avoids adding a second fragment and avoids
        // keeping a reference to the old drawer.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl);
        if (restored instanceof CalendarFilterFragment) {
            ((CalendarFilterFragment) restored).setDrawerLayout(drawerLayout);
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            CalendarFilterFragment ft = new CalendarFilterFragment();
            ft.setDrawerLayout(drawerLayout);
            fragmentTransaction.add(R.id.fl, ft);
            fragmentTransaction.commit();
        }

        findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calenter_filter;
    }
}

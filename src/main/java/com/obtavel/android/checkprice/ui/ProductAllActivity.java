/*
 * Hosts the all-products screen reached through the "/product/classif" route. After injection it
 * reads an optional "category_name" from the routed bundle and places a ProductMainFragment for it
 * in the rootview container. It registers with EventBus in onCreate and unregisters in onDestroy,
 * and while registered a FlagHolder event switches key interception on or off. With interception
 * on, key presses are consumed and a PlaceholderBean is posted instead; each pause reports how
 * long the page was open.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.holder.FlagHolder;
import com.obtavel.android.checkprice.holder.PlaceholderBean;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/product/classif")
public class ProductAllActivity extends ZHActivity {
    // 控制返回按钮，false表示不拦截，true表示拦截
    private boolean backInterceptEnabled;
    /**
     * Filled by ARouter.inject from the intent's "bundle" extra and may be null.
     */
    @Autowired
    public Bundle routeArguments;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ProductFastChareShow(FlagHolder flagHolder) {
        // Delivered on the main thread, the same thread where onKeyDown reads the flag.
        backInterceptEnabled = flagHolder.enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_all_activity);
        // Must run before routeArguments is read, since the field is null until injected.
        ARouter.getInstance().inject(this);
        String targetId=null;
        if (routeArguments!=null){
            targetId= routeArguments.getString("category_name");
        }
        FragmentTransaction fragmentTransection = getSupportFragmentManager().beginTransaction();
        ProductMainFragment mainFragment  =ProductMainFragment.newInstance(targetId);
        fragmentTransection.replace(R.id.rootview, mainFragment);
        try {
            fragmentTransection.commitAllowingStateLoss();
        } catch (Exception e) {

        }

        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 消费掉按键，并通知fragment处理
        if (backInterceptEnabled) {
            // While the flag is set, every key code is consumed here, not only Back.
            EventBus.getDefault().post(new PlaceholderBean());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Time in milliseconds since opemTime, reported under the page names given here.
            long duration = System.currentTimeMillis() - opemTime;
            ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams("产品首页", "全部产品页", "",
                    duration));
        } catch (Exception e) {

        }
    }
}

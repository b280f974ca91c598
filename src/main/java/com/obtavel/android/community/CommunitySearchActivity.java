/*
 * Hosts the community search screen at route "/community/search/view". onCreate injects the routed
 * Bundle, turns on swipe-back, inflates the search layout and binds a CommunitySearchViewModel
 * built from the binding, this activity and that Bundle. Pause, resume and destroy are forwarded
 * to the view model whenever it exists.
 */
package com.obtavel.android.community;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.community.viewmodel.CommunitySearchViewModel;
import com.obtavel.android.databinding.CommunitySearchViewBinding;
import com.obtavel.android.util.nettools.ZHActivity;

@Route(path = "/community/search/view")
public class CommunitySearchActivity extends ZHActivity {

    @Autowired
    public Bundle bundle;
    private CommunitySearchViewBinding binding;
    private CommunitySearchViewModel presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the view model is built so the model receives the injected bundle. That
        // bundle is null when no "bundle" extra was sent.
        ARouter.getInstance().inject(this);
        MAppliction.getInstance().attachSwipeBack(this);
        binding = CommunitySearchViewBinding.inflate(getLayoutInflater());
        presenter=new CommunitySearchViewModel(binding,this,bundle);
        binding.setSearchModel(presenter);
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.destroy();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if(presenter!=null){
            presenter.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(presenter!=null){
            presenter.markActive();
        }
    }



    public static void navigate(String Url) {
        ARouter.getInstance().build(Url).navigation();
    }

    /**
     * Puts args under the "bundle" key, which inject reads back into the bundle field. navigate
     * sends no extra, so bundle stays null in that case.
     */
    public static void navigateWithBundle(String Url,Bundle args) {
        ARouter.getInstance().build(Url).withBundle("bundle", args).navigation();
    }

}

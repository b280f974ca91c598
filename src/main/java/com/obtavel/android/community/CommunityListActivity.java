/*
 * Hosts the community list screen at route "/community/all/list". onCreate injects the routed
 * Bundle, reads the source page from it, inflates the data-binding layout and gives both the
 * binding and the Bundle to a TopicListViewModel. Lifecycle callbacks are forwarded to that view
 * model, and onPause reports how long the page was shown. The static helpers build the argument
 * Bundle and start routes; navigateWithBundle puts it under the same "bundle" key that the
 * injector reads.
 */
package com.obtavel.android.community;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.community.viewmodel.TopicListViewModel;
import com.obtavel.android.databinding.ActivityCommunityListViewBinding;
import com.obtavel.android.util.nettools.ZHActivity;

@Route(path = "/community/all/list")
public class CommunityListActivity extends ZHActivity {

    private ActivityCommunityListViewBinding listBinding;
    private TopicListViewModel listPresenter;
    private String sourcePage;

    @Autowired
    public Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before bundle is read below. It fills the field from the Intent extra, or
        // leaves it null when none was passed.
        ARouter.getInstance().inject(this);

        // When the screen is opened without arguments, for example through navigate, sourcePage
        // stays null and is passed as null to the duration report.
        if (bundle != null) {
            sourcePage = bundle.getString("sourcePage");
        }

        MAppliction.getInstance().attachSwipeBack(this);
        listBinding = ActivityCommunityListViewBinding.inflate(getLayoutInflater());
        listPresenter = new TopicListViewModel(listBinding, this, bundle);
        listBinding.setViewModel(listPresenter);
        listBinding.executePendingBindings();
        // The root becomes the content only after the view model is bound and the pending bindings
        // have run, so the first layout already shows bound values.
        setContentView(listBinding.getRoot());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listPresenter != null) {
            listPresenter.destroy2();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (listPresenter != null) {
            listPresenter.onResume();
        }

        // The duration runs from the inherited opemTime to now. A page opened at t and paused at
        // t+4000 ms reports 4000. Any failure in building or sending the report is caught, so
        // pausing goes on regardless.
        try{
            long delta = System.currentTimeMillis() - opemTime;
            MineEvents.reportMinePageViewAlt(this,MineEvents.buildPageDurationParams("社区列表页",sourcePage,delta));
        }catch (Exception e){

        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (listPresenter != null) {
            listPresenter.markActive();
        }

    }


    /**
     * Builds the Bundle that onCreate reads. Pass it to navigateWithBundle so that "sourcePage"
     * arrives inside the "bundle" extra.
     */
    public static Bundle buildArguments(String sourcePage) {
        Bundle args = new Bundle();
        args.putString("sourcePage", sourcePage);
        return args;
    }

    public static void navigate(String Url) {
        ARouter.getInstance().build(Url).navigation();
    }

    public static void navigateWithBundle(String Url,Bundle args) {
        ARouter.getInstance().build(Url).withBundle("bundle", args).navigation();
    }
}

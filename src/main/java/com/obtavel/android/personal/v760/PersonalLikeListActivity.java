/*
 * Screen that inflates a data-bound layout, hands its recycler view to a VideoListViewModel that
 * drives the list, and passes the activity's lifecycle on to that model. The model is marked
 * active on every resume and released on destroy. The screen opens either through the router path
 * on the class or through start().
 */
package com.obtavel.android.personal.v760;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.PersonalLikeViewBinding;
import com.obtavel.android.personal.v760.articles.VideoListViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

@Route(path = "/personal/my/zan")
public class PersonalLikeListActivity extends ZHActivity {

    private VideoListViewModel presenter;

    /**
     * A null context is ignored without error, so no screen opens.
     */
    public static void start(Context context){
        if(context != null){
            Intent intent = new Intent(context, PersonalLikeListActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Swipe-back is attached before the content view is set.
        MAppliction.getInstance().attachSwipeBack(this);

        PersonalLikeViewBinding viewBinding = PersonalLikeViewBinding.inflate(getLayoutInflater());
        // The model gets the recycler view itself and fills it; the binding only exposes the model
        // to the layout.
        presenter = new VideoListViewModel(viewBinding.recyclerView);
        viewBinding.setModel(presenter);
        // Flushes the binding now so the model's values reach the views before the root becomes
        // the content view.
        viewBinding.executePendingBindings();

        setContentView(viewBinding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having failed before the model was assigned.
        if(presenter != null){
            presenter.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(presenter != null){
            presenter.onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.markActive();
        }
    }
}

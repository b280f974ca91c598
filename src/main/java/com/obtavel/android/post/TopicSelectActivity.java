/*
 * Hosts the topic category picker. start launches it. onCreate turns on swipe-back through the
 * application object, inflates the bound layout, and gives both the binding and this activity to a
 * TopicCategoryViewModel, which the layout uses as its presenter.
 */
package com.obtavel.android.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.TopicListLayoutBinding;
import com.obtavel.android.post.ui.TopicCategoryViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

public class TopicSelectActivity extends ZHActivity {

    private TopicCategoryViewModel presenter;

    public static void start(Context context){
        context.startActivity(new Intent(context,TopicSelectActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MAppliction.getInstance().attachSwipeBack(this);
        TopicListLayoutBinding binding = TopicListLayoutBinding.inflateView(getLayoutInflater());
        presenter = new TopicCategoryViewModel(binding,this);
        binding.setPresenter(presenter);
        // Bindings are applied immediately, before the root becomes the content view, so the first
        // frame shows bound values.
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }
}

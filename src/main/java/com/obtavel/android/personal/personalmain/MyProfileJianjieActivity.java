/*
 * Screen that takes a JSON string from its launch intent and gives it, together with an inflated
 * data-binding layout, to an EditIntroViewModel that drives the view. The launch method and
 * onCreate must use the same extra key, "content", or the view model receives null.
 */
package com.obtavel.android.personal.personalmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.ActivityJianjieViewBinding;
import com.obtavel.android.personal.personalmain.viewmodel.EditIntroViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

public class MyProfileJianjieActivity extends ZHActivity {

    private EditIntroViewModel introViewModel;

    public static void launch(Context context, String json) {
        if (context != null) {
            Intent intent = new Intent(context, MyProfileJianjieActivity.class);
            intent.putExtra("content", json);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MAppliction.getInstance().attachSwipeBack(this);
        String json = getIntent().getStringExtra("content");
        // The view model is attached and pending bindings are run before setContentView, so the
        // first layout pass already shows its values.
        ActivityJianjieViewBinding viewBinding = ActivityJianjieViewBinding.inflate(getLayoutInflater());
        introViewModel = new EditIntroViewModel(this, viewBinding, json);
        viewBinding.setViewModel(introViewModel);
        viewBinding.executePendingBindings();
        setContentView(viewBinding.getRoot());
    }

}

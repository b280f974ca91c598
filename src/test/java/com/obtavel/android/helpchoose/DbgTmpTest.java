package com.obtavel.android.helpchoose;
import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class DbgTmpTest {
    @Test
    public void t() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        android.view.View v = LayoutInflater.from(a).inflate(com.obtavel.android.R.layout.item_invited_me_question_layout, new FrameLayout(a), false);
        System.out.println("DBG tag=" + v.getTag() + " class=" + v.getClass());
        System.out.println("DBG binding=" + DataBindingUtil.inflate(LayoutInflater.from(a), com.obtavel.android.R.layout.item_invited_me_question_layout, new FrameLayout(a), false));
    }
}

/*
 * Starts MoreChannelActivity through its start helper with three channels, then checks that the
 * first RecyclerView in its window has three items. findList is a static depth-first search that
 * returns the first RecyclerView it finds, or null if there is none.
 */
package com.obtavel.android.renew.news.ui.v750;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.renew.news.model.articlebean.NewestChannelBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreChannelActivityTest {

    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The ViewGroup check sits in the loop condition, so a plain View ends the loop at once
        // and the method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void popupWindowScreenOpensWithTheChannelsItsCallerHandsIt() {
        List<NewestChannelBean> channels = new ArrayList<>();
        for (String name : new String[]{"推荐", "手机", "电脑"}) {
            // Each name is also used as the id, which gives three distinct ids.
            NewestChannelBean channel = new NewestChannelBean(name);
            channel.setId(name);
            channels.add(channel);
        }
        Activity news = Robolectric.buildActivity(Activity.class).setup().get();
        // The Intent that start builds is captured from the caller and replayed into the screen,
        // so the channels arrive exactly as start packs them.
        MoreChannelActivity.start(news, channels, 1);
        Intent started = shadowOf(news).getNextStartedActivity();

        MoreChannelActivity more = Robolectric.buildActivity(MoreChannelActivity.class, started).setup().get();

        RecyclerView list = findList(more.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}

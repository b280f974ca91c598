/*
 * A TextView that reports its laid-out height through TextListener. It posts a TextChangedEvent on
 * the default EventBus whenever its size changes or its text is set, so that PictureRootView
 * recomputes its drag range.
 */
package com.obtavel.android.renew.news.ui.view.picture;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obtavel.android.renew.news.ui.view.picture.event.TextChangedEvent;
import com.obtavel.android.renew.news.ui.view.picture.listener.TextListener;

import org.greenrobot.eventbus.EventBus;

public class PictureTextView extends TextView implements TextListener {
    public PictureTextView(Context context) {
        super(context);
    }

    @Override
    public int getTextViewHeight() {
        return getHeight();
    }


    /**
     * Posting after layout lets subscribers read the new height through getTextViewHeight.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        TextChangedEvent event = new TextChangedEvent();
        EventBus.getDefault().post(event);
    }


    /**
     * A main-thread subscriber that handles this post at once may still read the old height.
     * onSizeChanged posts again once layout changes the size.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        TextChangedEvent event = new TextChangedEvent();
        EventBus.getDefault().post(event);
    }

    public PictureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public PictureTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
}

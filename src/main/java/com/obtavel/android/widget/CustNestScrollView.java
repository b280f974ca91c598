package com.obtavel.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义的NestScrollView
 */
public class CustNestScrollView extends ScrollView {

    /**
     * Only one callback is held. Setting another replaces it, and null stops notifications.
     */
    private ScrollChangedCallback scrollCallback;

    public CustNestScrollView( Context context ) {
        super( context );
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return scrollCallback;
    }

    /**
     * Forwards the new scroll position after the base class has handled the change. The old
     * position is not passed on.
     */
    @Override
    protected void onScrollChanged( int x, int y, int oldX, int oldY ) {
        super.onScrollChanged( x, y, oldX, oldY );
        if( null != scrollCallback ) {
            scrollCallback.onScrolled( x, y );
        }
    }

    public void setOnScrollChangedCallback( ScrollChangedCallback callback ) {
        this.scrollCallback = callback;
    }
    public CustNestScrollView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }
    public CustNestScrollView( Context context, AttributeSet attrs, int defStyleAttr ) {
        super( context, attrs, defStyleAttr );
    }
    /**
     * Called whenever the ScrollView is scrolled
     */
    public  interface ScrollChangedCallback {
        /**
         * Will invoked when the Scrollview ist scrolled
         * @param x The current x scroll position
         * @param y The current y scroll positon
         */
        public  void onScrolled( int x, int y );
    }
}

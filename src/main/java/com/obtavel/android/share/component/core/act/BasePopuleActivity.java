package com.obtavel.android.share.component.core.act;

import android.app.Activity;
import android.os.Bundle;

/**
 * A popup page: shows the subclass's content layout, lets the subclass set it up, and closes
 * through exit(), which a subclass may animate before it finishes.
 */
public abstract class BasePopuleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        initContent();
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContent();

    protected void exit() {
        finish();
    }
}

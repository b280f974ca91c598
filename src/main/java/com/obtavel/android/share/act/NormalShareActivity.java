/*
 * Concrete share popup that shows the normal share model in a ShareContentView above the inherited
 * grid of share targets. The base calls bindViews after inflating the child layout. bindViews
 * builds the presenter from the inherited adapter, finds the content view, fills it from
 * shareConstructor and records a statistic.
 */
package com.obtavel.android.share.act;

import com.obtavel.android.R;
import com.obtavel.android.share.ShareChecks;
import com.obtavel.android.share.ShareException;
import com.obtavel.android.share.ShareStatistics;
import com.obtavel.android.share.listener.NormalContentProvider;
import com.obtavel.android.share.listener.ShareContentProvider;
import com.obtavel.android.share.presenter.NormalShareView;
import com.obtavel.android.share.presenter.SharePresenter;
import com.obtavel.android.share.view.ShareContentView;

public class NormalShareActivity extends ShareActivity implements NormalShareView {

    private ShareContentView contentView;


    @Override
    protected int getChildLayoutId() {
        return R.layout.share_normal_content_layout;
    }

    @Override
    protected void bindViews() {
        // presenter is created only here, so it stays null when the base skips bindViews.
        initIntent();
        initViews();
        showShareContent();

        ShareStatistics.onNormalShareShown();
    }

    @Override
    protected ShareContentProvider getContentProvider() {
        return new NormalContentProvider();
    }

    @Override
    protected int bindGrayViewClick() {
        return 0;
    }

    @Override
    protected void disableActivityTransition() {

    }


    private void initIntent() {
        presenter = SharePresenter.create(adapter, this);
    }

    private void initViews() {
        contentView = (ShareContentView) findViewById(R.id.share_content);
    }

    private void showShareContent() {
        try {
            // Without a ShareConstructor extra, the ShareException is printed and the content view
            // is not filled.
            ShareChecks.checkNotNull(shareConstructor);

            contentView.setShareContent(shareConstructor.getNormalModel());
        } catch (ShareException cause) {
            cause.printStackTrace();
        }
    }
}

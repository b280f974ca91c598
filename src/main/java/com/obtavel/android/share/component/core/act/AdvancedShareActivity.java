package com.obtavel.android.share.component.core.act;

import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.event.ShareModeEvent;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The advanced share page: shares the picture that its fragment (BaseShareFragment) builds, or the
 * normal model in NORMAL mode. "key_share_switch_advance" opens it in picture mode.
 */
public class AdvancedShareActivity extends ShareActivity {

    @Override
    protected void initViews() {
        if (getIntent().getBooleanExtra("key_share_switch_advance", false)) {
            shareAdapter.doShare(ShareMode.ADVANCE_ONLY_IMG);
        }
    }

    /** Called by the fragment with the model it made for the chosen target. */
    public void updateShareModel(IShareBaseModel shareModel) {
        shareAdapter.doShareModel(shareModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchShareMode(ShareModeEvent event) {
        shareAdapter.doShare(event.getMode());
        if (event.getMode() == ShareMode.NORMAL) {
            shareAdapter.doShareModel(shareConstructor.getNormalModel());
        }
    }
}

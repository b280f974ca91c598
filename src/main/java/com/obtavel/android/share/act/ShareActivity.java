/*
 * Base for share popups: a four-column grid of share targets with a middle area that holds a
 * subclass layout. initContent registers on EventBus, reads the ShareConstructor extra and seeds
 * the adapter with its normal model, then finds the views. If the child layout id is valid, it
 * inflates that layout and calls bindViews, and finally wires listeners and the adapter. While the
 * popup is open, CloseShareEvent dismisses it and ShareModelChangedEvent picks the model the
 * presenter shares. onDestroy clears the constructor's models, releases the presenter, drops the
 * fields and releases the share SDK.
 */
package com.obtavel.android.share.act;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.obtavel.android.R;
import com.obtavel.android.share.ShareChecks;
import com.obtavel.android.share.ShareConfig;
import com.obtavel.android.share.ShareException;
import com.obtavel.android.share.ShareModelValidator;
import com.obtavel.android.share.adapter.ShareItemAdapter;
import com.obtavel.android.share.event.CloseShareEvent;
import com.obtavel.android.share.event.ShareModelChangedEvent;
import com.obtavel.android.share.listener.ShareActivityListener;
import com.obtavel.android.share.listener.ShareContentProvider;
import com.obtavel.android.share.presenter.SharePresenter;
import com.obtavel.android.share.model.share.IShareBaseModel;
import com.obtavel.android.share.model.share.NormalShareModel;
import com.obtavel.android.share.model.share.ShareConstructor;
import com.obtavel.android.share.model.share.WXAappletShareModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 继承该类需实现：
 * 1. 布局文件指定子布局layout：getChildLayoutId()
 * 2. 页面控件绑定事件：bindViews()
 */
public abstract class ShareActivity extends BasePopuleActivity implements ShareActivityListener {

    private TextView cancelView;

    private RecyclerView recyclerView;

    protected RelativeLayout middleLayout;

    private RelativeLayout behindLayout;

    private ViewGroup bottomLayout;

    private ViewGroup childContentLayout;
    private View shaderView;

    /**
     * Built from ShareConfig's target list when the instance is created. releaseResources sets it
     * to null, so nothing may use it after onDestroy.
     */
    protected ShareItemAdapter adapter = new ShareItemAdapter(ShareConfig.getShareItems());

    protected ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor;
    /**
     * This class never assigns it; NormalShareActivity sets it in bindViews. The null checks in
     * changeShareModel and releaseResources cover the case where nothing did.
     */
    protected SharePresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_share_share_base_layout;
    }

    @Override
    protected void initContent() {
        initIntent();

        initViews();

        // getChildLayoutId returns the child layout id. If ShareChecks rejects it, the child layout
        // is not inflated and bindViews is not called.
        if (ShareChecks.isValidLayoutId(getChildLayoutId())) {
            inflateChildLayout();

            bindViews();
        }

        bindListeners();

        setAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseShareEvent event) {
        dismiss();
    }

    /**
     * 改变Presenter的Model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeShareModel(ShareModelChangedEvent createEvent) {
        try {
            ShareChecks.checkNotNull(presenter);
            ShareChecks.checkNotNull(shareConstructor);

            // The normal model is the default. Only a WXAPLETE event with an applet model that
            // passes ShareModelValidator replaces it. For example, a WXAPLETE event whose applet
            // model is invalid still leaves the presenter on the normal model.
            IShareBaseModel shareModel = shareConstructor.getNormalModel();

            if (createEvent.getType() == ShareModelChangedEvent.ModelChangeType.WXAPLETE) {
                WXAappletShareModel wxModel = shareConstructor.getAppletModel();
                if (ShareModelValidator.isValid(wxModel)) {
                    shareModel = wxModel;
                }
            }

            presenter.setShareModel(shareModel);
        } catch (ShareException ex) {
            ex.printStackTrace();
        }
    }

    private void initIntent() {
        // Registering an already registered subscriber makes EventBus throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Intent intent = getIntent();

        if(intent.hasExtra("key_share")) {
            // getParcelableExtra returns a Parcelable, so this generic cast is unchecked and its
            // type arguments are not verified at runtime.
            shareConstructor = (ShareConstructor<NormalShareModel, IShareBaseModel>) intent.getParcelableExtra("key_share");
        }

        // Without the extra, shareConstructor stays null and the adapter gets no model.
        if (shareConstructor != null) {
            adapter.setShareModel(shareConstructor.getNormalModel());
        }
    }

    /**
     * Get components
     */
    private void initViews() {
        cancelView = (TextView) findViewById(R.id.cancel);
        recyclerView = (RecyclerView) findViewById(R.id.share_layout);
        middleLayout = (RelativeLayout) findViewById(R.id.share_middle_layout);
        behindLayout = (RelativeLayout) findViewById(R.id.share_behind_layout);
        bottomLayout = (ViewGroup) findViewById(R.id.share_bottom_layout);
        childContentLayout = (ViewGroup) findViewById(R.id.child_content_layout);
        shaderView = findViewById(R.id.shader);

        // 设置recyclerView
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(4,
                        StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void inflateChildLayout() {
        try {
            // attachToRoot is true, so the child views are added under middleLayout. A failure is
            // only printed, and bindViews still runs afterwards.
            LayoutInflater.from(this).inflate(getChildLayoutId(), middleLayout, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindListeners() {
        // Setting a click listener, even a null one, makes a view clickable. Taps on these panels
        // are therefore consumed rather than reaching the views underneath.
        middleLayout.setOnClickListener(null);
        bottomLayout.setOnClickListener(null);

        // 取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //需要初始化的内容
        ShareContentProvider provider = getContentProvider();
        // A subclass may return null, in which case the adapter gets no provider. The provider is
        // attached to this activity before the adapter receives it.
        if (provider != null) {
            provider.attach(this);

            adapter.setContentProvider(provider);
        }
    }

    private void setAdapter() {
        recyclerView.setAdapter(adapter);
    }

    private void releaseResources() {
        cancelView.setOnClickListener(null);

        // The cast gives the null argument the ShareContentProvider type.
        adapter.setContentProvider((ShareContentProvider) null);

        // The models are cleared on the constructor object itself before the field is dropped.
        if (shareConstructor != null) {
            shareConstructor.setNormalModel(null);
            shareConstructor.setAdvanceModel(null);
        }
        if (presenter != null) {
            presenter.release();
        }

        shareConstructor = null;
        adapter = null;
        presenter = null;

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        UMShareAPI.get(this).release();
    }

    /**
     * Returns the height of childContentLayout in pixels, or 0 when the view is absent. The value is
     * also 0 before the first layout pass.
     */
    protected int getContentHeight() {
        try {
            ShareChecks.checkNotNull(childContentLayout);
        } catch (ShareException e) {
            e.printStackTrace();
            return 0;
        }

        return childContentLayout.getHeight();
    }

    /**
     * The result passes through ShareChecks.isValidLayoutId before it is inflated into
     * middleLayout.
     */
    protected abstract int getChildLayoutId();

    /**
     * Called only after the child layout was inflated, and only when getChildLayoutId was
     * accepted.
     */
    protected abstract void bindViews();

    /**
     * May return null. A non-null provider is attached to the activity and handed to the adapter.
     */
    protected abstract ShareContentProvider getContentProvider();

    protected abstract int bindGrayViewClick();

    protected abstract void disableActivityTransition();
}

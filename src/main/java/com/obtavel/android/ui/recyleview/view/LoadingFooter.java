/*
 * Footer for a list that shows one of four states: nothing, a loading row, an end-of-list row or a
 * network-error row. Each row lives in a ViewStub that is inflated the first time its state is
 * entered and kept afterwards, so later switches only toggle visibility. applyState hides the rows
 * of the other states before showing its own, and it ignores a request for the state already held.
 * setState always shows the new row, while applyState also lets the caller enter a state with its
 * row hidden.
 */
package com.obtavel.android.ui.recyleview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;

public class LoadingFooter extends RelativeLayout {


    protected View loadingView;

    protected TextView loadingText;
    protected ProgressBar loadingProgress;
    protected View networkErrorView;
    protected View theEndView;


    protected State state = State.Normal;

    public LoadingFooter(Context context) {
        super(context);
        this.initView(context);
    }


    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }


    public void initView(Context context) {
        inflate(context, R.layout.layout_recyclerview_list_footer, this);
        setOnClickListener(null);
        // state already starts as Normal, so this call returns at once; with no rows inflated yet,
        // there is nothing to hide.
        applyState(State.Normal, true);

    }

    /**
     * have decides whether the row of the new state is visible. Because an unchanged state returns
     * early, repeating the same state with a different have does nothing; the state has to change
     * first.
     */
    public void applyState(State state, boolean have) {
        if (this.state == state) {
            return;
        }

        this.state = state;
        switch (state) {
            case Normal:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (theEndView != null) {
                    theEndView.setVisibility(View.GONE);
                }
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(GONE);
                }
                break;

            case Loading:
                setOnClickListener(null);
                if (theEndView != null) {
                    theEndView.setVisibility(GONE);
                }
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(GONE);
                }
                // A ViewStub can be inflated only once and leaves the hierarchy afterwards, so the
                // inflated row is kept in a field and reused instead of being looked up again.
                if (loadingView == null) {
                    ViewStub viewStub = findViewById(R.id.loading_viewstub);
                    loadingView = viewStub.inflate();
                    loadingProgress = loadingView.findViewById(R.id.prod_progressbar);
                    loadingText = loadingView.findViewById(R.id.loading_text);
                } else {
                    loadingView.setVisibility(View.VISIBLE);
                }
                loadingView.setVisibility(have ? VISIBLE : GONE);
                loadingProgress.setVisibility(View.VISIBLE);


                loadingText.setText(R.string.list_footer_loading);

                break;

            case TheEnd:
                setOnClickListener(null);
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (networkErrorView != null) {
                    networkErrorView.setVisibility(GONE);
                }

                if (theEndView == null) {

                    ViewStub viewStub = findViewById(R.id.end_viewstub);
                    theEndView = viewStub.inflate();

                } else {
                    theEndView.setVisibility(View.VISIBLE);
                }
                theEndView.setVisibility(have ? VISIBLE : GONE);

                break;


            // Unlike the other three states, this one leaves the current click listener in place.
            case NetWorkError:
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
                if (theEndView != null) {
                    theEndView.setVisibility(GONE);
                }
                if (networkErrorView == null) {
                    ViewStub viewStub = findViewById(R.id.network_error_viewstub);
                    networkErrorView = viewStub.inflate();

                } else {
                    networkErrorView.setVisibility(VISIBLE);
                }
                networkErrorView.setVisibility(have ? VISIBLE : GONE);
                break;
        }

    }

    public State getState() {
        return state;
    }

    public void setState(State status) {
        applyState(status, true);

    }

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

}

/*
 * Hosts the floating web panel as a view. The constructors inflate its layout, while the
 * FloatShowContentModel that loads pages is created on the first open and reused afterwards. close
 * forwards to the model and does nothing before the first open.
 */
package com.obtavel.android.web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.obtavel.android.R;
import com.obtavel.android.databinding.FloatShowContentViewBinding;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

public class FloatShowContentView extends LinearLayout implements FloatCloseable {
    private FloatShowContentViewBinding binding;
    private FloatShowContentModel model = null;
    private String url = null;

    public FloatShowContentView(Context context) {
        this(context, null);
    }

    public FloatShowContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatShowContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FloatShowContentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initBinding(context);
    }

    /**
     * Creating the model needs an AppCompatActivity; with any other context, model stays null.
     */
    private void initModel(Context context) {
        if (context instanceof AppCompatActivity) {
            model = new FloatShowContentModel((AppCompatActivity) context, this, binding, url);
        }
    }

    private void initBinding(Context context) {
        // Inflated against this view to get layout params but attached explicitly, so the binding
        // is made before the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.float_show_content_view, this, false);
        binding = DataBindingUtil.bind(view);
        addView(view);
    }

    public boolean isShowing() {
        // Reports only this view's own visibility, which open sets to VISIBLE.
        return this.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    public void close() {
        if (model != null) {
            model.bootomFinsh();
        }
    }

    /**
     * The activity parameter makes initModel's instanceof check pass, so model is non-null before
     * showUrl. url is stored first because the model's constructor loads it.
     */
    public void open(AppCompatActivity context, String url) {
        this.setVisibility(View.VISIBLE);
        this.url = url;
        if (model == null) {
            initModel(context);
        }
        model.showUrl(this.url);
    }

}

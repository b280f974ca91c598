/*
 * Builds a title bar with a left back icon, a title and a right-hand action icon, inflated through
 * a view binding and added as a child of this layout. Construction reads the styled attributes
 * first, then inflates and applies background, title position, title text, action type and back
 * icon from them, so readAttributes must run before the binding is used. Clicks on the icons and
 * the title view are routed through onClick to one ClickListener set with setOnClickListener. The
 * public setters change the back icon, action type, alpha, title alignment and title after
 * construction.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obtavel.android.AppResources;
import com.obtavel.android.R;
import com.obtavel.android.databinding.HeaderViewBinding;
import com.obtavel.android.util.TextBoldUtil;

public class HeaderView extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * May stay null, in which case onClick fires nothing.
     */
    private ClickListener listener;
    /**
     * Filled from XML in readAttributes; setTitle reads titleBold, titleColor and titleSize again
     * on every non-empty title.
     */
    private String title;
    private int titleLocation, backgroundColor, backResId;
    private int function, titleColor;
    private boolean titleBold;
    private float titleSize;
    private HeaderViewBinding binding;

    /**
     * 点击事件监听器
     */
    public interface ClickListener {
        void onBackClick();

        void onFunctionClick();
    }

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // A null context skips all setup, leaving binding unset.
        if (context == null) {
            return;
        }
        this.context = context;
        readAttributes(attrs);

        // Inflated with no parent, so the root's XML layout attributes are not applied; addView
        // below gives it this LinearLayout's default params.
        binding = HeaderViewBinding.inflate(LayoutInflater.from(context));
        binding.rootLayout.setBackgroundColor(backgroundColor);

        setTitleLocation(titleLocation);

        setTitle(title);
        setFunction(function);

        binding.leftIcon.setImageResource(backResId);

        addView(binding.getRoot());

        bindClickListeners();
    }

    private void readAttributes(AttributeSet attrs) {
        // Attributes are read by index into the styleable array; defaults are a white background,
        // a bundled back icon, no bold, action code 0, centred title, 18sp title size and no title
        // text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.HeaderView);
        backgroundColor = typedArray.getColor(2, Color.WHITE);
        backResId = typedArray.getResourceId(0, R.drawable.ic_back_v2);
        titleBold = typedArray.getBoolean(7, false);
        function = typedArray.getInt(1, 0);
        titleLocation = typedArray.getInt(5, 0);
        titleColor = typedArray.getColor(4, Color.parseColor("#040F29"));
        // spToPx needs the context field, which init assigns before calling readAttributes.
        titleSize = typedArray.getDimension(6, spToPx(18));
        title = typedArray.getString(3);
        typedArray.recycle();
    }

    private void bindClickListeners() {
        // The title text view gets the listener too; onClick decides by view id which callback, if
        // any, fires.
        binding.rightIcon.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.leftIcon.setOnClickListener(this);
    }

    /**
     * 右侧功能按钮类型
     */
    public enum FunctionType {
        SEARCH,
        MORE,
        SHARE,
        SKIP
    }

    private void setFunction(int functionId) {
        // 0 hides the right icon and titleText but keeps their space; 1 to 3 show the icon with
        // one of three drawables; 4 removes the icon and shows titleText; other codes change
        // nothing.
        switch (functionId) {
            case 0:
                binding.rightIcon.setVisibility(INVISIBLE);
                binding.titleText.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.rightIcon.setVisibility(VISIBLE);
                binding.rightIcon.setImageResource(R.drawable.csg_searcg_tip);
                break;
            case 2:
                binding.rightIcon.setVisibility(VISIBLE);
                binding.rightIcon.setImageResource(R.drawable.news_content_head_menu);
                break;
            case 3:
                binding.rightIcon.setVisibility(VISIBLE);
                binding.rightIcon.setImageResource(R.drawable.icon_topicarticle_comment_share);
                break;
            case 4:
                binding.rightIcon.setVisibility(GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void setTitleLocation(int location) {
        // Other values leave the title's XML layout rules untouched.
        switch (location) {
            case 0://居中
                alignTitleCenter();
                break;
            case 1://居左
                alignTitleStart();
                break;
            default:
                break;
        }
    }

    public void alignTitleCenter() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.subtitleText.getLayoutParams();
        // addRule only adds, so calling alignTitleStart after alignTitleCenter leaves both rules
        // on the view.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.subtitleText.setLayoutParams(lp);
    }

    public void alignTitleStart() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.subtitleText.getLayoutParams();
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        binding.subtitleText.setLayoutParams(lp);
    }

    protected int spToPx(final float sp) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds to the nearest pixel: with scaledDensity 2.625, 18sp gives 47.25 + 0.5 = 47.75,
        // cast to 47.
        return (int) (sp * scale + 0.5f);
    }

    public TextView getTitleView() {
        return binding.subtitleText;
    }

    @Override
    public void onClick(View v) {
        // Both the function icon id and the skip id lead to onFunctionClick.
        int i = v.getId();
        if (i == R.id.iv_back) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (i == R.id.iv_function) {
            if (listener != null) {
                listener.onFunctionClick();
            }
        } else if (i == R.id.tv_skip) {
            if (listener != null) {
                listener.onFunctionClick();
            }
        }
    }

    public void setBackView(int backId) {
        binding.leftIcon.setImageResource(backId);
    }

    public void setBgTransparent(int transparent) {
        // mutate gives the drawable its own state so the alpha does not spread to other views
        // sharing the same resource.
        binding.rootLayout.getBackground().mutate().setAlpha(transparent);
        binding.rightIcon.setAlpha(transparent);
        binding.leftIcon.getBackground().mutate().setAlpha(transparent);
        // The title colour becomes a fixed grey at this alpha, replacing titleColor.
        binding.subtitleText.setTextColor(Color.argb(transparent, 51, 51, 51));
    }

    public void setFunctionType(FunctionType functionType) {
        // Maps each enum value to the integer code that setFunction and the function attribute
        // use.
        switch (functionType) {
            case SEARCH:
                setFunction(1);
                break;
            case MORE:
                setFunction(2);
                break;
            case SHARE:
                setFunction(3);
                break;
            case SKIP:
                setFunction(4);
                break;
            default:
                break;
        }
    }

    public void setOnClickListener(ClickListener listener) {
        // Only one ClickListener is kept; a new one replaces the old.
        this.listener = listener;
    }

    /**
     * 设置标题
     *
     * @param text 标题文字
     */
    public void setTitle(String text) {
        // Null or empty text hides the title with GONE; each non-empty call applies bold, colour
        // and size again.
        if (!TextUtils.isEmpty(text)) {
            binding.subtitleText.setText(text);
            binding.subtitleText.setVisibility(VISIBLE);
            if (titleBold) {
                TextBoldUtil.setBold(binding.subtitleText);
            }
            binding.subtitleText.setTextColor(titleColor);
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        } else {
            binding.subtitleText.setVisibility(GONE);
        }
    }
}

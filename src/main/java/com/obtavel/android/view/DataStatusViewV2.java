/*
 * Switches a container between a loading layout and a content layout that holds an image, a main
 * text, an optional sub text and a button. The constructor reads XML attributes, inflates the
 * layout and applies those values once. setStatus then chooses which layout is visible and, for
 * each status, fills in the text and image. Texts and images set from XML take precedence:
 * setStatus applies its per-status defaults only when the image or the main text was left unset.
 * currentStatus records the last status passed to setStatus and starts as LOADING.
 */
package com.obtavel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obtavel.android.R;

public class DataStatusViewV2 extends LinearLayout {
    private Context context;
    private LinearLayout loadingLayout;
    private LinearLayout contentLayout;
    private ImageView imageView;
    private TextView mainTextView;
    private TextView subTextView;
    private TextView button;
    /**
     * Last status given to setStatus. initAttributes sets it to LOADING, while
     * showMessageWithImage and setmErrorLayout change the views without touching it.
     */
    private DataStatusView.DataStatus currentStatus;
    private boolean pendingFlag;

    /**
     * Values read from XML in initAttributes. imageDrawable is also overwritten by
     * showMessageWithImage, which changes whether setStatus later fills in its per-status
     * defaults.
     */
    private int backgroundColor = 0;
    private Drawable imageDrawable = null;
    private String mainText = "";
    private String subText = "";
    private int mainTextColor = 0;
    private int subTextColor = 0;
    private float mainTextSize = 0;
    private float subTextSize = 0;

    /**
     * Top padding in pixels for the content layout. It defaults to 130dp converted with dpToPx; a
     * value of 0 or less leaves the layout's own padding in place.
     */
    private float topPadding = 0;

    public DataStatusViewV2(Context context) {
        this(context, null);
    }

    public DataStatusViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public DataStatusViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // context must be stored before initAttributes, which uses it to read the attributes,
        // inflate the layout and convert units.
        this.context = context;
        // 解析属性
        initAttributes(attrs);
    }

    /**
     * 解析xml自定义属性，初始化属性
     *
     * @param attrs
     */
    private void initAttributes(AttributeSet attrs) {
        // 获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DataStatusView);
        // getString returns null when the attribute is absent, and the TextUtils.isEmpty checks
        // below treat null like an empty string.
        mainText = typedArray.getString(R.styleable.DataStatusView_statusViewMainText);
        subText = typedArray.getString(R.styleable.DataStatusView_statusViewSubText);
        imageDrawable = typedArray.getDrawable(R.styleable.DataStatusView_statusViewImageDrawable);
        mainTextColor = typedArray.getColor(R.styleable.DataStatusView_statusViewMainTextColor, Color.parseColor("#979BA5"));
        subTextColor = typedArray.getColor(R.styleable.DataStatusView_statusViewSubTextColor, Color.parseColor("#979BA5"));
        backgroundColor = typedArray.getColor(R.styleable.DataStatusView_statusViewBackgroundColor, Color.parseColor("#FF0000"));
        // Size defaults are computed in pixels by spToPx: 14sp at a scaledDensity of 3.0 gives
        // (int)(42.5) = 42px. That value is later applied with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        mainTextSize = typedArray.getDimension(R.styleable.DataStatusView_statusViewMainTextSize, spToPx(14));
        subTextSize = typedArray.getDimension(R.styleable.DataStatusView_statusViewSubTextSize, spToPx(14));
        topPadding = typedArray.getDimension(R.styleable.DataStatusView_statuViewTopPading, dpToPx(130));

        // Recycled only after every attribute has been read; the array must not be used
        // afterwards.
        typedArray.recycle();

        // 生成视图
        View layout = LayoutInflater.from(context).inflate(R.layout.data_status_v2, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(layout, layoutParams);

        // These lookups work only after addView, since they search this view's children.
        imageView = this.findViewById(R.id.ds_img_v2);
        mainTextView = this.findViewById(R.id.ds_main_text_v2);
        subTextView = this.findViewById(R.id.ds_sub_text_v2);
        button = findViewById(R.id.ds_btn_v2);
        if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }
        // Color and size are applied only together with non-empty text, so a color set in XML
        // without main text is not applied here.
        if (!TextUtils.isEmpty(mainText)) {
            mainTextView.setText(mainText);
            mainTextView.setTextColor(mainTextColor);
            if (mainTextSize > 0) {
                mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
            }
        }
        // With no sub text the view is set to GONE and takes no space in the layout.
        if (!TextUtils.isEmpty(subText)) {
            subTextView.setVisibility(VISIBLE);
            subTextView.setText(subText);
            subTextView.setTextColor(subTextColor);
            if (subTextSize > 0) {
                subTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);
            }
        } else {
            subTextView.setVisibility(GONE);
        }

        loadingLayout = findViewById(R.id.loading_view);
        contentLayout = findViewById(R.id.content_view);

        // The background color is always applied, using the fallback color when the attribute is
        // missing.
        contentLayout.setBackgroundColor(backgroundColor);

        try {
            // setPadding replaces all four sides, so any left, right and bottom padding from the
            // layout becomes 0. The int cast truncates, after dpToPx has already added 0.5 for
            // rounding.
            if (topPadding > 0) {
                contentLayout.setPadding(0, (int) topPadding, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        currentStatus = DataStatusView.DataStatus.LOADING;
    }

    /**
     * Shows the content layout with a caller-supplied message and image without changing
     * currentStatus. Because the drawable is stored in imageDrawable, a later setStatus for a
     * generic status skips its defaults unless the XML main text is empty.
     */
    public void showMessageWithImage(String message, int imgId) {
        contentLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        mainTextView.setText(message);
        imageDrawable = this.getResources().getDrawable(imgId);
        imageView.setImageDrawable(imageDrawable);
    }

    /**
     * 将dp值转换为px值
     *
     * @param dpValue
     * @return
     */
    protected float dpToPx(float dpValue) {
        // Adds 0.5 so that a caller casting to int rounds to nearest: 28dp at density 2.625 gives
        // 73.5 + 0.5 = 74.0, which casts to 74.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (float) (dpValue * scale + 0.5);
    }

    /**
     * 将sp值转换为px值
     *
     * @param spValue
     * @return
     */
    protected int spToPx(float spValue) {
        // Uses scaledDensity so the user's font scale is included; the result is already rounded
        // to an int.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5F);
    }

    /**
     * Exposed so callers can attach a click listener; setStatus hides it for every status except
     * NO_DATA_BUTTON.
     */
    public TextView getButton() {
        return button;
    }

    /**
     * 获取当前视图状态
     *
     * @return
     */
    public DataStatusView.DataStatus getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Sets the content layout's top padding, not a margin, from a dp value. Like the constructor
     * it zeroes the other three sides, and a later NO_DATA_BUTTON or NO_DATA_PERSONAL status
     * overwrites it with 28dp.
     */
    public void setMarginTop(int marginTop) {
        contentLayout.setPadding(0, (int) dpToPx(marginTop), 0, 0);
    }

    /**
     * 设置视图状态，包括错误页面以及加载视图切换
     *
     * @param status
     */
    public void setStatus(DataStatusView.DataStatus status) {
        // The status is recorded before any view changes, so getCurrentStatus reflects the request
        // even when the branches below leave the views unchanged.
        this.currentStatus = status;
        // LOADING shows only the loading layout. Every other status shows the content layout and
        // starts with the button hidden.
        if (status == DataStatusView.DataStatus.LOADING) {
            contentLayout.setVisibility(GONE);
            loadingLayout.setVisibility(VISIBLE);
            button.setVisibility(GONE);
        } else {
            contentLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
            button.setVisibility(GONE);
            // The two NO_DATA_ variants below always override text, color and image regardless of
            // XML values, and reset top padding to 28dp.
            if (status == DataStatusView.DataStatus.NO_DATA_BUTTON) {
                button.setVisibility(VISIBLE);
                mainTextView.setText("登录后才可以看到你的消息哦~");
                mainTextView.setTextColor(Color.parseColor("#979BA5"));
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.score_rule_selected_no));
                // Resource id 0 clears the background, so a background drawable from an earlier
                // generic status does not show behind the new image.
                imageView.setBackgroundResource(0);
                contentLayout.setPadding(0, (int) dpToPx(28), 0, 0);
            } else if (status == DataStatusView.DataStatus.NO_DATA_PERSONAL) {
                button.setVisibility(GONE);
                mainTextView.setText("暂无消息");
                mainTextView.setTextColor(Color.parseColor("#979BA5"));
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_sign_no));
                imageView.setBackgroundResource(0);
                contentLayout.setPadding(0, (int) dpToPx(28), 0, 0);
            } else {
                // Per-status defaults apply only when the image or the main text was not supplied
                // (from XML, or for the image via showMessageWithImage). With both present, the
                // content layout keeps whatever it already shows.
                if (imageDrawable == null || TextUtils.isEmpty(mainText)) {
                    // Sets the foreground to imageDrawable. When that is null the foreground is
                    // cleared, so the background resource chosen below is what shows; when
                    // non-null it is drawn over that background.
                    imageView.setImageDrawable(imageDrawable);
                    // Cases that do not set a text color keep the color from the previous call or
                    // from XML. Statuses not listed fall to default and change nothing further.
                    switch (status) {
                        case REVIEW:
                            mainTextView.setText(context.getString(R.string.ds_review_text));
                            imageView.setBackgroundResource(R.drawable.ds_review_v2);
                            break;
                        case POSTS:
                            mainTextView.setText(context.getString(R.string.ds_posts_text));
                            imageView.setBackgroundResource(R.drawable.ds_posts_v2);
                            break;
                        case FILTER:
                            mainTextView.setText(context.getString(R.string.ds_filter_text));
                            imageView.setBackgroundResource(R.drawable.ds_filter_v2);
                            break;
                        case COLLECT:
                            mainTextView.setText(context.getString(R.string.ds_collection_text));
                            imageView.setBackgroundResource(R.drawable.ds_collection_v2);
                            break;
                        case ERROR:
                            mainTextView.setText(context.getString(R.string.ds_error_text));
                            imageView.setBackgroundResource(R.drawable.ds_error_v2);
                            break;
                        case NOCONTENT:
                            mainTextView.setText(context.getString(R.string.ds_no_error_text));
                            imageView.setBackgroundResource(R.drawable.ds_error_v2);
                            break;
                        case ASSEMBLE_NO_DATA:
                            mainTextView.setText(context.getString(R.string.ds_assemble_no_data));
                            imageView.setBackgroundResource(R.drawable.ds_assemble_no_data);
                            break;
                        case NO_MY_FANS:
                            mainTextView.setText("你还没有粉丝哦~");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_fans);
                            break;
                        case NO_MY_FOLLOW:
                            mainTextView.setText("你还没有关注任何人~");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_fans);
                            break;
                        case NO_Ta_FANS:
                            mainTextView.setText("Ta还没有粉丝哦~");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_fans);
                            break;
                        case NO_Ta_FOLLOW:
                            mainTextView.setText("Ta还没有关注任何人~");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_fans);
                            break;
                        case NO_USER:
                            mainTextView.setText("抱歉，没有找到相关用户");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_content);
                            break;
                        case NO_TOPIC:
                            mainTextView.setText("抱歉，没有找到相关话题");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_content);
                            break;
                        case EDIT_SEARCH_NO_DATA:
                            mainTextView.setText(context.getString(R.string.ds_edit_search_no_data_error_text));
                            imageView.setBackgroundResource(R.drawable.no_content);
                            break;
                        case SKU_RECOM_NO_DATA:
                            mainTextView.setText("暂无渠道");
                            imageView.setBackgroundResource(R.drawable.store_not);
                            break;
                        case NO_DATA:
                            mainTextView.setText("这里暂无内容");
                            mainTextView.setTextColor(Color.parseColor("#999999"));
                            imageView.setBackgroundResource(R.drawable.no_content);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Shows the content layout with a free-form message outside setStatus, so currentStatus and
     * the button's visibility are left unchanged. Any foreground image stays on top of the new
     * background.
     */
    public void setmErrorLayout(String content) {
        contentLayout.setVisibility(VISIBLE);
        loadingLayout.setVisibility(GONE);
        mainTextView.setText(content);
        mainTextView.setTextColor(Color.parseColor("#999999"));
        imageView.setBackgroundResource(R.drawable.no_content);
    }

    /**
     * Changes only the main text; visibility and currentStatus stay as they are.
     */
    public void setmErrorText(String error) {
        mainTextView.setText(error);
    }
}

/*
 * A placeholder panel that stands in for content while data loads or when there is none. It
 * inflates one layout that holds a loading section and an empty/error section, and switches
 * between the two. setStatus(Status) records the status and toggles the sections, filling in the
 * message and picture for every status except LOADING. setStatus(DataStatus) maps the second enum
 * onto Status by constant name and then delegates. setmErrorLayout and setmErrorText write a
 * custom message straight to the views without touching the recorded status.
 */
package com.obtavel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.obtavel.android.R;

public class DataStatusView extends LinearLayout {
    private TextView messageText;
    private ImageView statusImage;
    private LinearLayout loadingLayout;
    /**
     * Looked up by the error_layout id; it is shown for every status except LOADING, and also by
     * setmErrorLayout.
     */
    private LinearLayout emptyLayout;
    /**
     * Set to LOADING in initViews without any view change, so until the first setStatus call it
     * may not match what the inflated layout shows.
     */
    private Status status;
    /**
     * Used for inflating and for resolving string resources; every constructor stores it before
     * calling initViews, which reads it.
     */
    private Context context;

    public DataStatusView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @SuppressLint("NewApi")
    public DataStatusView(Context context,
                          AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with a null root means the layout_ attributes on the layout's root element are
        // not applied, so the child gets this LinearLayout's default layout params from addView.
        // The lookups below need the child added first, because findViewById searches this view's
        // own hierarchy.
        addView(LayoutInflater.from(context).inflate(R.layout.custmer_my_attent,
                null));
        messageText = ((TextView) findViewById(R.id.status_message));
        statusImage = ((ImageView) findViewById(R.id.status_image));
        loadingLayout = ((LinearLayout) findViewById(R.id.loading_layout));
        emptyLayout = ((LinearLayout) findViewById(R.id.error_layout));
        status = Status.LOADING;
    }

    /**
     * Returns the last value passed to setStatus(Status), or LOADING; setmErrorLayout and
     * setmErrorText do not change it.
     */
    public Status getCurrentStatus() {
        return this.status;
    }

    /**
     * The status is stored first, then the views are updated. A null argument
     * throws NullPointerException from the switch after the field has
     * already been set to null.
     */
    public void setStatus(Status newStatus) {
        status = newStatus;
        // Every Status constant has a case, so default only runs for a constant added to the enum
        // without one. Branches that set a text color never reset it, so the #999999 color from,
        // say, NO_DATA stays on the message when ERROR is shown afterwards.
        switch (newStatus) {
            default:
                return;
            case REVIEW:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_review));
                statusImage.setBackgroundResource(R.drawable.data_status_review);
                return;
            case POSTS:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_posts));
                statusImage.setBackgroundResource(R.drawable.data_status_posts);
                return;
            case FILTER:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_filter));
                statusImage.setBackgroundResource(R.drawable.data_status_filter);
                return;
            case COLLECT:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_collect));
                statusImage.setBackgroundResource(R.drawable.data_status_collect);
                return;
            case ERROR:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_error));
                statusImage.setBackgroundResource(R.drawable.data_status_error);
                return;
            // Only swaps visibility; the message and picture from the previous status stay in the
            // hidden section.
            case LOADING:
                emptyLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                return;
            // Shares the ERROR picture but has its own message.
            case NOCONTENT:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_no_content));
                statusImage.setBackgroundResource(R.drawable.data_status_error);
                return;
            case ASSEMBLE_NO_DATA:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_assemble_no_data));
                statusImage.setBackgroundResource(R.drawable.data_status_assemble);
                return;
            case NO_MY_FANS:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                // The four fans/follow cases use literal text rather than string resources, and
                // all use the same no-user picture.
                messageText.setText("你还没有粉丝哦~");
                messageText.setTextColor(Color.parseColor("#999999"));
                statusImage.setBackgroundResource(R.drawable.data_status_no_user);
                return;
            case NO_MY_FOLLOW:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText("你还没有关注任何人~");
                messageText.setTextColor(Color.parseColor("#999999"));
                statusImage.setBackgroundResource(R.drawable.data_status_no_user);
                return;
            case NO_Ta_FANS:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText("Ta还没有粉丝哦~");
                messageText.setTextColor(Color.parseColor("#999999"));
                statusImage.setBackgroundResource(R.drawable.data_status_no_user);
                return;
            case NO_Ta_FOLLOW:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText("Ta还没有关注任何人~");
                messageText.setTextColor(Color.parseColor("#999999"));
                statusImage.setBackgroundResource(R.drawable.data_status_no_user);
                return;
            case EDIT_SEARCH_NO_DATA:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText(context.getString(R.string.data_status_edit_search_no_data));
                statusImage.setBackgroundResource(R.drawable.data_status_no_data);
                return;
            case SKU_RECOM_NO_DATA:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                // Literal text with the no-channel picture; the text color is left as it was.
                messageText.setText("暂无渠道");
                statusImage.setBackgroundResource(R.drawable.data_status_no_channel);
                return;

            // NO_DATA_BUTTON falls through, so it looks exactly like NO_DATA here.
            case NO_DATA_BUTTON:
            case NO_DATA:
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                messageText.setText("这里暂无内容");
                messageText.setTextColor(Color.parseColor("#999999"));
                statusImage.setBackgroundResource(R.drawable.data_status_no_data);
                return;
        }
    }

    /**
     * Shows the empty section with the given text in the NO_DATA style, using the #999999 color
     * and the no-data picture. The status field is left unchanged, so getCurrentStatus keeps
     * reporting the earlier value.
     */
    public void setmErrorLayout(String info) {

        emptyLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        messageText.setText(info);
        messageText.setTextColor(Color.parseColor("#999999"));
        statusImage.setBackgroundResource(R.drawable.data_status_no_data);
    }

    /**
     * Replaces only the message; visibility, picture and status are untouched, so the text is seen
     * only while the empty section is visible.
     */
    public void setmErrorText(String error) {
        messageText.setText(error);
    }

    /**
     * Constant names must stay equal to their DataStatus counterparts, since setStatus(DataStatus)
     * maps between the two by name.
     */
    public enum Status {
        REVIEW, POSTS, FILTER, COLLECT, LOADING, ERROR, NOCONTENT, ASSEMBLE_NO_DATA, NO_MY_FANS, NO_MY_FOLLOW, NO_Ta_FANS, NO_Ta_FOLLOW, EDIT_SEARCH_NO_DATA, SKU_RECOM_NO_DATA, NO_DATA, NO_DATA_BUTTON
    }

    /**
     * The statuses of {@link DataStatusViewV2} (the same ones plus NO_USER, NO_TOPIC and the
     * NO_DATA_BUTTON / NO_DATA_PERSONAL layouts), which the view models publish.
     */
    public enum DataStatus {
        REVIEW, POSTS, FILTER, COLLECT, LOADING, ERROR, NOCONTENT, ASSEMBLE_NO_DATA, NO_MY_FANS, NO_MY_FOLLOW, NO_Ta_FANS, NO_Ta_FOLLOW, NO_USER, NO_TOPIC, EDIT_SEARCH_NO_DATA, SKU_RECOM_NO_DATA, NO_DATA, NO_DATA_BUTTON, NO_DATA_PERSONAL
    }

    /** Shows the status of the same name; one this view has no layout for shows NO_DATA. */
    public void setStatus(DataStatus dataStatus) {
        // Unlike setStatus(Status), null is ignored here, leaving the view and status as they
        // were.
        if (dataStatus == null) {
            return;
        }
        Status target;
        try {
            // Looks up the same name in Status: LOADING maps to LOADING, while NO_USER, NO_TOPIC
            // and NO_DATA_PERSONAL have no Status constant, so valueOf throws and the catch picks
            // NO_DATA.
            target = Status.valueOf(dataStatus.name());
        } catch (IllegalArgumentException e) {
            target = Status.NO_DATA;
        }
        setStatus(target);
    }
}

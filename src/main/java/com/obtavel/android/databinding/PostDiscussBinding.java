/*
 * Binds the discussion page's views to three LiveData values from DiscussViewModel and to click
 * handlers. The constructor casts slots 1 to 53 into fields and builds three child bindings from
 * views it looks up by id under the root. setViewModel and setActivity store their object and
 * invalidate. The next executeBindings then re-registers the three LiveData under local ids 0 to
 * 2, sets the rating, device and extra bar visibility from their current values, and attaches
 * listeners. When an observed value changes, onFieldChange marks the binding dirty, and the base
 * class schedules another pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.view.LinkIdentifyFloatView;
import com.obtavel.android.editor.view.SearchProductFloatView;
import com.obtavel.android.editor.view.TestRunTipFloatView;
import com.obtavel.android.wenda.PostDiscussActivity;
import com.obtavel.android.wenda.vm.DiscussViewModel;
import com.obtavel.android.widget.NoteContentEditText;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Binding of R.layout.post_discuss_layout, the discussion and answer page (PostDiscussActivity). It
 * shows the rating row while a score is asked for, the benchmark device row while the feature bar
 * is on and the media bar as the view model sets it, and hands the product, benchmark, score and
 * screenshot buttons to the view model and the page; the page drives the other views itself.
 */
public class PostDiscussBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 53; the count 54 below adds slot 0 for the root.
        sViewsWithIds.put(R.id.mask_view, 1);
        sViewsWithIds.put(R.id.content_panel, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.discuss_title_layout, 4);
        sViewsWithIds.put(R.id.answer_title_layout, 5);
        sViewsWithIds.put(R.id.publish_button, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.question_layout, 8);
        sViewsWithIds.put(R.id.question_title, 9);
        sViewsWithIds.put(R.id.quote_layout, 10);
        sViewsWithIds.put(R.id.quote_text_layout, 11);
        sViewsWithIds.put(R.id.quote_text, 12);
        sViewsWithIds.put(R.id.cancel_quote, 13);
        sViewsWithIds.put(R.id.no_quote_layout, 14);
        sViewsWithIds.put(R.id.quote_answer_layout, 15);
        sViewsWithIds.put(R.id.rating_layout, 16);
        sViewsWithIds.put(R.id.rating_bar, 17);
        sViewsWithIds.put(R.id.rating_text, 18);
        sViewsWithIds.put(R.id.content_layout, 19);
        sViewsWithIds.put(R.id.answer_tag, 20);
        sViewsWithIds.put(R.id.ask_content, 21);
        sViewsWithIds.put(R.id.content_hint, 22);
        sViewsWithIds.put(R.id.score_template_hint, 23);
        sViewsWithIds.put(R.id.score_template_line, 24);
        sViewsWithIds.put(R.id.text_count, 25);
        sViewsWithIds.put(R.id.pic_recycler_view, 26);
        sViewsWithIds.put(R.id.product_container, 27);
        sViewsWithIds.put(R.id.device_layout, 28);
        sViewsWithIds.put(R.id.select_device_layout, 29);
        sViewsWithIds.put(R.id.device_name, 30);
        sViewsWithIds.put(R.id.select_device_arrow, 31);
        sViewsWithIds.put(R.id.test_run_tip, 32);
        sViewsWithIds.put(R.id.reset_device, 33);
        sViewsWithIds.put(R.id.screenshot_antutu, 34);
        sViewsWithIds.put(R.id.screenshot_3dmark, 35);
        sViewsWithIds.put(R.id.screenshot_geekbench, 36);
        sViewsWithIds.put(R.id.run_panel_layout, 37);
        sViewsWithIds.put(R.id.run_panel_title, 38);
        sViewsWithIds.put(R.id.run_panel_select_text, 39);
        sViewsWithIds.put(R.id.run_panel_list, 40);
        sViewsWithIds.put(R.id.emoji_panel, 41);
        sViewsWithIds.put(R.id.extra_bar, 42);
        sViewsWithIds.put(R.id.add_image_button, 43);
        sViewsWithIds.put(R.id.add_video_button, 44);
        sViewsWithIds.put(R.id.add_product_button, 45);
        sViewsWithIds.put(R.id.add_equip_button, 46);
        sViewsWithIds.put(R.id.add_pk_button, 47);
        sViewsWithIds.put(R.id.add_test_run_button, 48);
        sViewsWithIds.put(R.id.score_button, 49);
        sViewsWithIds.put(R.id.iv_emoji, 50);
        sViewsWithIds.put(R.id.search_product_float, 51);
        sViewsWithIds.put(R.id.link_identify_float, 52);
        sViewsWithIds.put(R.id.test_run_tip_float, 53);
    }

    @NonNull public final View maskView;
    @NonNull public final LinearLayout contentPanel;
    @NonNull public final ImageView closeButton;
    @NonNull public final TextView discussTitleLayout;
    @NonNull public final TextView answerTitleLayout;
    @NonNull public final TextView publishButton;
    @NonNull public final ScrollView scrollView;
    @NonNull public final LinearLayout questionLayout;
    @NonNull public final TextView questionTitle;
    @NonNull public final LinearLayout quoteLayout;
    @NonNull public final LinearLayout quoteTextLayout;
    @NonNull public final TextView quoteText;
    @NonNull public final ImageView cancelQuote;
    @NonNull public final View noQuoteLayout;
    @NonNull public final TextView quoteAnswerLayout;
    @NonNull public final LinearLayout ratingLayout;
    @NonNull public final RatingBar ratingBar;
    @NonNull public final TextView ratingText;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final ImageView answerTag;
    @NonNull public final NoteContentEditText askContent;
    @NonNull public final TextView contentHint;
    @NonNull public final TextView scoreTemplateHint;
    @NonNull public final View scoreTemplateLine;
    @NonNull public final TextView textCount;
    @NonNull public final SwiptRecyclerView picRecyclerView;
    @NonNull public final LinearLayout productContainer;
    @NonNull public final LinearLayout deviceLayout;
    @NonNull public final LinearLayout selectDeviceLayout;
    @NonNull public final TextView deviceName;
    @NonNull public final ImageView selectDeviceArrow;
    @NonNull public final TextView testRunTip;
    @NonNull public final ImageView resetDevice;
    @NonNull public final TextView screenshotAntutu;
    @NonNull public final TextView screenshot3dmark;
    @NonNull public final TextView screenshotGeekbench;
    @NonNull public final LinearLayout runPanelLayout;
    @NonNull public final TextView runPanelTitle;
    @NonNull public final TextView runPanelSelectText;
    @NonNull public final RecyclerView runPanelList;
    @NonNull public final LinearLayout emojiPanel;
    @NonNull public final TextView extraBar;
    @NonNull public final TextView addImageButton;
    @NonNull public final TextView addVideoButton;
    @NonNull public final TextView addProductButton;
    @NonNull public final TextView addEquipButton;
    @NonNull public final TextView addPkButton;
    @NonNull public final TextView addTestRunButton;
    @NonNull public final TextView scoreButton;
    @NonNull public final TextView ivEmoji;
    @NonNull public final SearchProductFloatView searchProductFloat;
    @NonNull public final LinkIdentifyFloatView linkIdentifyFloat;
    @NonNull public final TestRunTipFloatView testRunTipFloat;
    /**
     * Not taken from the slot array: it is built in the constructor from the view found by id
     * equip_card under the root, and pkCard and scoreGuide are built the same way.
     */
    @NonNull public final AnswerAttachCardBinding equipCard;
    @NonNull public final AnswerAttachCardBinding pkCard;
    @NonNull public final ScoreGuideBinding scoreGuide;

    @Nullable
    private DiscussViewModel mViewModel;
    @Nullable
    private PostDiscussActivity mActivity;
    /**
     * A single flag covers every input. It starts true, so the first executePendingBindings runs a
     * full pass.
     */
    private boolean dirty = true;

    public PostDiscussBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 slots: root 0 plus ids 1 to 53.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
    }

    private PostDiscussBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // three observed LiveData: the score request, the feature bar and the media bar
        super(bindingComponent, root, 3);
        maskView = (View) bindings[1];
        contentPanel = (LinearLayout) bindings[2];
        closeButton = (ImageView) bindings[3];
        discussTitleLayout = (TextView) bindings[4];
        answerTitleLayout = (TextView) bindings[5];
        publishButton = (TextView) bindings[6];
        scrollView = (ScrollView) bindings[7];
        questionLayout = (LinearLayout) bindings[8];
        questionTitle = (TextView) bindings[9];
        quoteLayout = (LinearLayout) bindings[10];
        quoteTextLayout = (LinearLayout) bindings[11];
        quoteText = (TextView) bindings[12];
        cancelQuote = (ImageView) bindings[13];
        noQuoteLayout = (View) bindings[14];
        quoteAnswerLayout = (TextView) bindings[15];
        ratingLayout = (LinearLayout) bindings[16];
        ratingBar = (RatingBar) bindings[17];
        ratingText = (TextView) bindings[18];
        contentLayout = (RelativeLayout) bindings[19];
        answerTag = (ImageView) bindings[20];
        askContent = (NoteContentEditText) bindings[21];
        contentHint = (TextView) bindings[22];
        scoreTemplateHint = (TextView) bindings[23];
        scoreTemplateLine = (View) bindings[24];
        textCount = (TextView) bindings[25];
        picRecyclerView = (SwiptRecyclerView) bindings[26];
        productContainer = (LinearLayout) bindings[27];
        deviceLayout = (LinearLayout) bindings[28];
        selectDeviceLayout = (LinearLayout) bindings[29];
        deviceName = (TextView) bindings[30];
        selectDeviceArrow = (ImageView) bindings[31];
        testRunTip = (TextView) bindings[32];
        resetDevice = (ImageView) bindings[33];
        screenshotAntutu = (TextView) bindings[34];
        screenshot3dmark = (TextView) bindings[35];
        screenshotGeekbench = (TextView) bindings[36];
        runPanelLayout = (LinearLayout) bindings[37];
        runPanelTitle = (TextView) bindings[38];
        runPanelSelectText = (TextView) bindings[39];
        runPanelList = (RecyclerView) bindings[40];
        emojiPanel = (LinearLayout) bindings[41];
        extraBar = (TextView) bindings[42];
        addImageButton = (TextView) bindings[43];
        addVideoButton = (TextView) bindings[44];
        addProductButton = (TextView) bindings[45];
        addEquipButton = (TextView) bindings[46];
        addPkButton = (TextView) bindings[47];
        addTestRunButton = (TextView) bindings[48];
        scoreButton = (TextView) bindings[49];
        ivEmoji = (TextView) bindings[50];
        searchProductFloat = (SearchProductFloatView) bindings[51];
        linkIdentifyFloat = (LinkIdentifyFloatView) bindings[52];
        testRunTipFloat = (TestRunTipFloatView) bindings[53];
        // Looked up by id under the root, so these three bindings sit outside the slot array and
        // mapBindings' count.
        equipCard = new AnswerAttachCardBinding(bindingComponent, root.findViewById(R.id.equip_card));
        pkCard = new AnswerAttachCardBinding(bindingComponent, root.findViewById(R.id.pk_card));
        scoreGuide = new ScoreGuideBinding(bindingComponent, root.findViewById(R.id.score_guide));
        setRootTag(root);
    }

    /**
     * Invalidates everything, so the next pass moves the LiveData registrations from the old view
     * model to the new one.
     */
    public void setViewModel(@Nullable DiscussViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /**
     * Also a full invalidation, although the activity only affects the three screenshot listeners.
     */
    public void setActivity(@Nullable PostDiscussActivity activity) {
        mActivity = activity;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers keeps the answer consistent with
        // invalidateAll and executeBindings.
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 73 is the only id accepted, and it routes to setViewModel. Any other id, including one
        // for the activity, returns false, so the activity has to be set through setActivity.
        if (73 == variableId) {
            setViewModel((DiscussViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The LiveData listeners registered in executeBindings report changes with field id 0. Any
        // other field id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the inputs are read, so a change that arrives during this pass sets
            // dirty again and is not lost.
            dirty = false;
        }
        DiscussViewModel viewModel = mViewModel;
        PostDiscussActivity activity = mActivity;
        // A null view model makes all three values null, which removes the listeners and hides the
        // rating, device and extra bars.
        LiveData<Boolean> score = viewModel == null ? null : viewModel.getScoreRequested();
        LiveData<Boolean> feature = viewModel == null ? null : viewModel.getFeatureBarVisible();
        LiveData<Integer> extra = viewModel == null ? null : viewModel.getExtraBarVisibility();
        // Fixed local ids 0 to 2: a different LiveData moves the listener and null removes it.
        // Updates are delivered only once a lifecycle owner is set on this binding.
        updateLiveDataRegistration(0, score);
        updateLiveDataRegistration(1, feature);
        updateLiveDataRegistration(2, extra);
        // Shown only when the value is exactly TRUE. For example, before the LiveData holds a
        // value, getValue() returns null and the row is GONE, the same as for false.
        ratingLayout.setVisibility(score != null && Boolean.TRUE.equals(score.getValue()) ? View.VISIBLE : View.GONE);
        // The same rule as the rating row, driven by the feature bar flag.
        deviceLayout.setVisibility(feature != null && Boolean.TRUE.equals(feature.getValue()) ? View.VISIBLE : View.GONE);
        Integer extraVisibility = extra == null ? null : extra.getValue();
        // The integer goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE; a
        // missing value hides the bar.
        extraBar.setVisibility(extraVisibility == null ? View.GONE : extraVisibility);
        // Without a view model, listeners from an earlier pass stay in place because nothing
        // replaces them.
        if (viewModel != null) {
            // Each method reference captures this pass's view model, so a replacement view model
            // handles clicks only after the next pass.
            addProductButton.setOnClickListener(viewModel::onAddProductClick);
            addTestRunButton.setOnClickListener(viewModel::onAddFeatureClick);
            scoreButton.setOnClickListener(viewModel::onScoreClick);
            selectDeviceLayout.setOnClickListener(viewModel::onAddDeviceClick);
            testRunTip.setOnClickListener(viewModel::onTestRunClick);
            resetDevice.setOnClickListener(viewModel::onResetClick);
        }
        if (activity != null) {
            // The second argument, 1, 2 or 3, tells requestScreenshotUpload which of the three
            // screenshot buttons was pressed.
            screenshotAntutu.setOnClickListener(v -> activity.requestScreenshotUpload(v, 1));
            screenshot3dmark.setOnClickListener(v -> activity.requestScreenshotUpload(v, 2));
            screenshotGeekbench.setOnClickListener(v -> activity.requestScreenshotUpload(v, 3));
        }
    }
}

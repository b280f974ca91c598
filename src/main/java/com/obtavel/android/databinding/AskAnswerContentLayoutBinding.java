/*
 * Wires the answer page's views to an AskContentViewModel and to the page activity. The
 * constructor maps 40 views by id and builds two AnswerAttachCardBinding objects over the included
 * cards. setViewModel, setActivity and observed changes all set one shared dirty flag. Each
 * executeBindings pass registers three LiveData in slots 0 to 2 and sets the picture list, product
 * container and benchmark layout visibilities and the device name. It also attaches click
 * listeners from whichever of the model and the activity is set. Only the view model can be set
 * through setVariable; the activity needs setActivity.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.RelatedProductInfo;
import com.obtavel.android.editor.view.LinkIdentifyFloatView;
import com.obtavel.android.editor.view.SearchProductFloatView;
import com.obtavel.android.editor.view.TestRunTipFloatView;
import com.obtavel.android.wenda.AskAnswerContentActivity;
import com.obtavel.android.wenda.vm.AskContentViewModel;
import com.obtavel.android.widget.NoteContentEditText;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Binding of R.layout.ask_answer_content_layout, the answer page (AskAnswerContentActivity). It binds
 * the view model's picture-list and related-product visibilities and the benchmark device, and hands
 * the benchmark, product and screenshot buttons to the view model and the page; the page drives the
 * other views itself. linkIdentifyView is the selected-products panel and productSelectView the
 * link panel, as the page opens them.
 */
public class AskAnswerContentLayoutBinding extends ViewDataBinding {

    /**
     * Indices 1 to 40 for the page's views; the array passed to mapBindings has 41 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_view, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_publish, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
        sViewsWithIds.put(R.id.quote_layout, 7);
        sViewsWithIds.put(R.id.quote_content_layout, 8);
        sViewsWithIds.put(R.id.tv_quote_content, 9);
        sViewsWithIds.put(R.id.iv_cancel_quote, 10);
        sViewsWithIds.put(R.id.no_quote_layout, 11);
        sViewsWithIds.put(R.id.short_answer_layout, 12);
        sViewsWithIds.put(R.id.short_quote_layout, 13);
        sViewsWithIds.put(R.id.long_answer_layout, 14);
        sViewsWithIds.put(R.id.long_answer_indicator, 15);
        sViewsWithIds.put(R.id.ask_content, 16);
        sViewsWithIds.put(R.id.tv_hint, 17);
        sViewsWithIds.put(R.id.tv_text_count, 18);
        sViewsWithIds.put(R.id.rv_pictures, 19);
        sViewsWithIds.put(R.id.product_container, 20);
        sViewsWithIds.put(R.id.type_two_layout, 21);
        sViewsWithIds.put(R.id.tv_add_test_run, 22);
        sViewsWithIds.put(R.id.test_run_layout, 23);
        sViewsWithIds.put(R.id.tv_device_name, 24);
        sViewsWithIds.put(R.id.tv_change_device, 25);
        sViewsWithIds.put(R.id.tv_test_run_tip, 26);
        sViewsWithIds.put(R.id.iv_remove_test_run, 27);
        sViewsWithIds.put(R.id.tv_antutu_score, 28);
        sViewsWithIds.put(R.id.tv_3dmark_score, 29);
        sViewsWithIds.put(R.id.tv_geekbench_score, 30);
        sViewsWithIds.put(R.id.emoji_panel, 31);
        sViewsWithIds.put(R.id.long_answer_bar, 32);
        sViewsWithIds.put(R.id.tv_add_equip, 33);
        sViewsWithIds.put(R.id.tv_add_pk, 34);
        sViewsWithIds.put(R.id.iv_add_picture, 35);
        sViewsWithIds.put(R.id.iv_add_product, 36);
        sViewsWithIds.put(R.id.iv_emoji, 37);
        sViewsWithIds.put(R.id.link_identify_view, 38);
        sViewsWithIds.put(R.id.product_select_view, 39);
        sViewsWithIds.put(R.id.test_run_tip_view, 40);
    }

    @NonNull public final View backgroundView;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvPublish;
    @NonNull public final ScrollView scrollView;
    @NonNull public final TextView tvQuestion;
    @NonNull public final LinearLayout quoteLayout;
    @NonNull public final LinearLayout quoteContentLayout;
    @NonNull public final TextView tvQuoteContent;
    @NonNull public final ImageView ivCancelQuote;
    @NonNull public final View noQuoteLayout;
    @NonNull public final LinearLayout shortAnswerLayout;
    @NonNull public final TextView shortQuoteLayout;
    @NonNull public final LinearLayout longAnswerLayout;
    @NonNull public final View longAnswerIndicator;
    @NonNull public final NoteContentEditText askContent;
    @NonNull public final TextView tvHint;
    @NonNull public final TextView tvTextCount;
    @NonNull public final SwiptRecyclerView rvPictures;
    @NonNull public final LinearLayout productContainer;
    @NonNull public final LinearLayout typeTwoLayout;
    @NonNull public final TextView tvAddTestRun;
    @NonNull public final LinearLayout testRunLayout;
    @NonNull public final TextView tvDeviceName;
    @NonNull public final TextView tvChangeDevice;
    @NonNull public final TextView tvTestRunTip;
    @NonNull public final ImageView ivRemoveTestRun;
    @NonNull public final TextView tvAntutuScore;
    @NonNull public final TextView tv3dmarkScore;
    @NonNull public final TextView tvGeekbenchScore;
    @NonNull public final LinearLayout emojiPanel;
    @NonNull public final LinearLayout longAnswerBar;
    @NonNull public final TextView tvAddEquip;
    @NonNull public final TextView tvAddPk;
    @NonNull public final ImageView ivAddPicture;
    @NonNull public final TextView ivAddProduct;
    @NonNull public final TextView ivEmoji;
    @NonNull public final SearchProductFloatView linkIdentifyView;
    @NonNull public final LinkIdentifyFloatView productSelectView;
    @NonNull public final TestRunTipFloatView testRunTipView;
    /**
     * The two cards are separate bindings over the included card roots, not entries of the slot
     * array.
     */
    @NonNull public final AnswerAttachCardBinding equipCard;
    @NonNull public final AnswerAttachCardBinding pkCard;

    @Nullable
    private AskContentViewModel mViewModel;
    /**
     * Set only through setActivity; setVariable never reaches it.
     */
    @Nullable
    private AskAnswerContentActivity mActivity;
    /**
     * One flag for both variables and all three observed values; it starts true, so a pass is
     * pending before any variable is set.
     */
    private boolean dirty = true;

    public AskAnswerContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills indices 1 to 40 from sViewsWithIds, with no included-layout table; the
        // cards are resolved separately below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, sViewsWithIds));
    }

    private AskAnswerContentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // three observed LiveData: the picture-list and related-product visibilities and the device
        super(bindingComponent, root, 3);
        backgroundView = (View) bindings[1];
        contentLayout = (LinearLayout) bindings[2];
        ivClose = (ImageView) bindings[3];
        tvPublish = (TextView) bindings[4];
        scrollView = (ScrollView) bindings[5];
        tvQuestion = (TextView) bindings[6];
        quoteLayout = (LinearLayout) bindings[7];
        quoteContentLayout = (LinearLayout) bindings[8];
        tvQuoteContent = (TextView) bindings[9];
        ivCancelQuote = (ImageView) bindings[10];
        noQuoteLayout = (View) bindings[11];
        shortAnswerLayout = (LinearLayout) bindings[12];
        shortQuoteLayout = (TextView) bindings[13];
        longAnswerLayout = (LinearLayout) bindings[14];
        longAnswerIndicator = (View) bindings[15];
        askContent = (NoteContentEditText) bindings[16];
        tvHint = (TextView) bindings[17];
        tvTextCount = (TextView) bindings[18];
        rvPictures = (SwiptRecyclerView) bindings[19];
        productContainer = (LinearLayout) bindings[20];
        typeTwoLayout = (LinearLayout) bindings[21];
        tvAddTestRun = (TextView) bindings[22];
        testRunLayout = (LinearLayout) bindings[23];
        tvDeviceName = (TextView) bindings[24];
        tvChangeDevice = (TextView) bindings[25];
        tvTestRunTip = (TextView) bindings[26];
        ivRemoveTestRun = (ImageView) bindings[27];
        tvAntutuScore = (TextView) bindings[28];
        tv3dmarkScore = (TextView) bindings[29];
        tvGeekbenchScore = (TextView) bindings[30];
        emojiPanel = (LinearLayout) bindings[31];
        longAnswerBar = (LinearLayout) bindings[32];
        tvAddEquip = (TextView) bindings[33];
        tvAddPk = (TextView) bindings[34];
        ivAddPicture = (ImageView) bindings[35];
        ivAddProduct = (TextView) bindings[36];
        ivEmoji = (TextView) bindings[37];
        linkIdentifyView = (SearchProductFloatView) bindings[38];
        productSelectView = (LinkIdentifyFloatView) bindings[39];
        testRunTipView = (TestRunTipFloatView) bindings[40];
        // Each card's root is looked up by its include id under the page root;
        // AnswerAttachCardBinding casts that view to LinearLayout.
        equipCard = new AnswerAttachCardBinding(bindingComponent, root.findViewById(R.id.equip_card));
        pkCard = new AnswerAttachCardBinding(bindingComponent, root.findViewById(R.id.pk_card));
        setRootTag(root);
    }

    public void setViewModel(@Nullable AskContentViewModel viewModel) {
        // The next pass moves the three slots to this model's LiveData; null unregisters them.
        mViewModel = viewModel;
        invalidateAll();
    }

    public void setActivity(@Nullable AskAnswerContentActivity activity) {
        // Marks everything dirty so the next pass attaches the screenshot listeners bound to this
        // activity.
        mActivity = activity;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled pass sees it.
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 73, the view model, is accepted; any other id, the activity included, returns
        // false.
        if (73 == variableId) {
            setViewModel((AskContentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The check is on fieldId, not on the slot, so a whole-object change (id 0) from any of
        // the three sources marks the binding dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirty = true;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change during the pass raises it again and another pass
        // follows.
        synchronized (this) {
            dirty = false;
        }
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair.
        AskContentViewModel viewModel = mViewModel;
        AskAnswerContentActivity activity = mActivity;
        // With no model all three are null, and registering null below clears the three slots.
        LiveData<Integer> picVisibility = viewModel == null ? null : viewModel.getPicListVisibility();
        LiveData<Integer> productVisibility = viewModel == null ? null : viewModel.getRelatedProductVisibility();
        LiveData<RelatedProductInfo> device = viewModel == null ? null : viewModel.getSelectedProduct();
        // Each source keeps its own slot; putting two in one slot would drop the first
        // registration.
        updateLiveDataRegistration(0, picVisibility);
        updateLiveDataRegistration(1, productVisibility);
        updateLiveDataRegistration(2, device);
        Integer pic = picVisibility == null ? null : picVisibility.getValue();
        Integer product = productVisibility == null ? null : productVisibility.getValue();
        RelatedProductInfo info = device == null ? null : device.getValue();
        // null hides the view; any other value is used as a visibility constant, e.g. 0
        // (View.VISIBLE) shows it.
        rvPictures.setVisibility(pic == null ? View.GONE : pic);
        productContainer.setVisibility(product == null ? View.GONE : product);
        // Shown whenever a device is selected, whatever its fields hold.
        testRunLayout.setVisibility(info == null ? View.GONE : View.VISIBLE);
        // The adapter skips the set when the new text equals the current one; no device clears the
        // name.
        TextViewBindingAdapter.setText(tvDeviceName, info == null ? null : info.getSpuName());
        // Listeners are attached only while a model is set; a pass with no model leaves any
        // listeners attached earlier in place.
        if (viewModel != null) {
            tvAddTestRun.setOnClickListener(viewModel::onAddTestRunClick);
            tvChangeDevice.setOnClickListener(viewModel::onAddDeviceClick);
            tvTestRunTip.setOnClickListener(viewModel::onTestRunTipClick);
            ivRemoveTestRun.setOnClickListener(viewModel::onRemoveTestRunClick);
            ivAddProduct.setOnClickListener(viewModel::onAddProductClick);
        }
        if (activity != null) {
            // Each lambda captures the activity seen in this pass and passes the constant that
            // tells it which benchmark screenshot to upload.
            tvAntutuScore.setOnClickListener(v -> activity.uploadScreenshot(v, AskAnswerContentActivity.TEST_RUN_ANTUTU));
            tv3dmarkScore.setOnClickListener(v -> activity.uploadScreenshot(v, AskAnswerContentActivity.TEST_RUN_3DMARK));
            tvGeekbenchScore.setOnClickListener(v -> activity.uploadScreenshot(v, AskAnswerContentActivity.TEST_RUN_GEEKBENCH));
        }
    }
}

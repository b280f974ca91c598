/*
 * Screen for posting a question about a pair of compared products, which also lets the user vote
 * for one of the two. It opens through start with a subcategory id and a compared product id as
 * extras; initView reads them, initListener inflates the layout and finds the views, and initData
 * wires the fields and buttons, so initData needs initListener to have run first. loadData3 asks
 * the presenter for the page data, which comes back through the view callbacks: showAskTags fills
 * the selectable tags, showRelatedProducts binds the two products, onAskQuestionResult shows a
 * vote and onSubmitResult ends a submission. Label, focus, vote and submit actions, plus every
 * pause, also send an analytics event that carries the shared statJson.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.AskTags;
import com.obtavel.android.checkprice.model.CompareSCAskQuestionModel;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.mvpframe.ProductBaseActivity;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.product.contract.AskQuestionContract;
import com.obtavel.android.checkprice.presenter2.QuestionPresenter;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.page.PkEvents;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 对比页发表提问
 */

public class CompareSCAskQuestionActivity extends ProductBaseActivity<QuestionPresenter, CompareSCAskQuestionModel> implements AskQuestionContract.AskQuestionView {
    /**
     * Intent extra keys written by start and read back in initView; PK_ID_KEY carries the id
     * stored in productId.
     */
    public static final String SUB_ID_KEY = "sub_id";
    public static final String PK_ID_KEY = "pk_id";
    /**
     * Upper bound enforced by the question watcher in initData; the counter label's "500字" suffix
     * is a literal and does not follow this value.
     */
    private int maxQuestionLength = 500;

    /**
     * Which of the two bound products a vote targets; it is passed to the presenter and handed
     * back in onAskQuestionResult so the right button is updated.
     */
    public enum VoteSide {
        LEFT, RIGHT
    }

    /**
     * productId stays as read from the intent, while subcateId is overwritten by bindProducts with
     * the left product's subcategory.
     */
    private String productId, subcateId;
    private TextView titleView, leftProductName, leftVoteNumber, leftVoteButton, rightProductName, rightVoteNumber, rightVoteButton;
    private EditText titleEdit, questionEdit;
    private TextView questionCountView;
    private LabelsView labelsView;
    /**
     * Tag models in the same order as the displayed labels, so a clicked label's position indexes
     * straight into this list.
     */
    private List<AskTags> askTags;
    /**
     * Ids of the tags currently checked, sent with the question in submitQuestion; it grows and
     * shrinks as labels are toggled.
     */
    private List<String> selectedTagIds = new ArrayList<String>();
    private ImageView leftCrown, rightCrown;

    @Override
    public void loadData3() {
        // The presenter can be null, so the request is skipped instead of throwing.
        if (presenter != null) {
            presenter.loadQuestionInfo(productId);
        }
    }


    @Override
    public void showAskTags(List<AskTags> list, ArrayList<String> labels) {
        // A null list hides the whole label area; an empty list still shows it, with no labels.
        if (list == null) {
            labelsView.setVisibility(View.GONE);
        } else {
            this.askTags = list;
            // The label texts come separately from the tag models and are matched to them only by
            // position.
            labelsView.setLabels(labels);
            labelsView.setOnLabelClickListener(new LabelsView.LabelClickListener() {
                @Override
                public void onLabelClick(View view, String data, int position) {
                    // The size check guards against a label list longer than the tag list, such as
                    // position 5 with only 5 tags, which is ignored.
                    if (askTags != null && askTags.size() > position) {
                        AskTags askTag = askTags.get(position);
                        // Toggles the tag: a first click checks it and adds its id, a second click
                        // unchecks it and removes the id, so a tag's id is in selectedTagIds only
                        // while it is checked.
                        boolean check = askTag.isCheck();
                        askTag.setCheck(!check);
                        if (!check) {
                            selectedTagIds.add(askTag.getTagId());
                        } else {
                            selectedTagIds.remove(askTag.getTagId());
                        }
                        // The function name counts from 1, so the label at position 0 is reported
                        // as "label_local_1".
                        ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", " label")
                                .setFunctionName("label_local_" + (position + 1))
                                .setEventType("click")
                                .setFunctionType("pagefunction")
                                .setStartTime(opemTime)
                                .build();
                        // statJson is built once on first use and reused, so it keeps the
                        // subcateId and productId in effect at that moment.
                        if (statJson == null) {
                            buildStatJson();
                        }
                        try {
                            // label_type is written into the shared statJson and stays there, so
                            // later events from this screen also carry the last clicked tag id.
                            statJson.put("label_type", askTag.getTagId());
                        } catch (Exception e) {
                        }
                        ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);
                    }
                }
            });
        }

    }

    @Override
    public void onSubmitResult(boolean success, String message) {
        // The message is shown for both outcomes; only a success closes the screen.
        showQuestionError(message);
        if (success) {
            finish();
        }
    }


    /**
     * Extra analytics payload shared by every event on this screen, created lazily by
     * buildStatJson.
     */
    private JSONObject statJson;


    @Override
    public void initView() {

        // Both extras may be absent, leaving the ids null; they are passed on as they are to the
        // presenter and to statJson.
        productId = getIntent().getStringExtra(PK_ID_KEY);
        subcateId = getIntent().getStringExtra(SUB_ID_KEY);

    }

    @Override
    public void initListener() {
        // Inflates the layout here, so every findViewById below and all view use in initData
        // depend on this method having run.
        setContentView(R.layout.product_pk_ask_question_layout);
        findViewById(R.id.head_bottom_line).setVisibility(View.GONE);
        titleView = findViewById(R.id.title);
        titleView.setText("发表提问");
        leftProductName = findViewById(R.id.ask_left_produc_name);
        leftVoteNumber = findViewById(R.id.ask_left_number);
        leftCrown = findViewById(R.id.product_pk_ask_question_crown_left);
        leftVoteButton = findViewById(R.id.product_pk_ask_question_left);
        rightProductName = findViewById(R.id.ask_right_produc_name);
        rightVoteNumber = findViewById(R.id.ask_right_number);
        rightCrown = findViewById(R.id.product_pk_ask_question_crown_right);
        rightVoteButton = findViewById(R.id.product_pk_ask_question_right);
        questionCountView = findViewById(R.id.product_pk_ask_qusetion_des_string_number);
        titleEdit = findViewById(R.id.ask_qusetion_title);
        questionEdit = findViewById(R.id.product_pk_ask_qusetion_des);
        labelsView = findViewById(R.id.product_pk_ask_qusetion_lable);
        // Registers this activity with the application's swipe-back handling.
        MAppliction.getInstance().attachSwipeBack(this);
    }

    @Override
    public void showRelatedProducts(List<ProductPlain> list) {

        // Needs at least two products; only the first two are shown, as left and right, and a
        // shorter or null list leaves the product area unbound.
        if (list != null && list.size() >= 2) {
            bindProducts(list.get(0), list.get(1));
        }

    }

    @Override
    public void initData() {
        // Title input is held to 28 characters by LengthLimitWatcher, which is given the same
        // over-limit message as the question field.
        titleEdit.addTextChangedListener(new LengthLimitWatcher(this, titleEdit, 28, "字数已超过上限"));
        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {

                    // Reports focus gained on the title only; losing focus sends nothing.
                    ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", "title_edit")
                            .setEventType("click")
                            .setFunctionType("pagefunction")
                            .setStartTime(opemTime)
                            .build();
                    if (statJson == null) {
                        buildStatJson();
                    }
                    ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);
                }
            }
        });
        questionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {


                    // Focus on the question body is counted twice: once through MobclickAgent and
                    // once through the ZOL reporter.
                    MobclickAgent.onEvent(CompareSCAskQuestionActivity.this, "pk_ask_edit");
                    ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", "question_detail_edit")
                            .setEventType("click")
                            .setFunctionType("pagefunction")
                            .setStartTime(opemTime)
                            .build();
                    if (statJson == null) {
                        buildStatJson();
                    }
                    ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);
                }
            }
        });
        questionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the live text from the field instead of the s argument, since the same
                // Editable is truncated and reselected below.
                Editable editable = questionEdit.getText();
                int len = editable.length();
                // Cuts input past the limit, for example a paste that makes 510 characters is cut
                // to the first 500; calling setText fires this watcher again, but the new length
                // equals the limit, so it does not cut a second time.
                if (len > maxQuestionLength) {
                    // The cursor position is saved before setText, which replaces the content and
                    // resets the selection.
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, maxQuestionLength);
                    questionEdit.setText(newStr);
                    editable = questionEdit.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    Toast.makeText(CompareSCAskQuestionActivity.this, "字数已超过上限", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count shown is capped at the limit, so during a cut-down pass the label
                // never shows more than 500.
                int len = editable.length();
                if (len > maxQuestionLength) {
                    len = maxQuestionLength;
                }
                questionCountView.setText(len + " / " + "500字");
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        leftVoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the ProductPlain set by bindProducts; before products are bound it is
                // null and the tap does nothing, not even the analytics event.
                ProductPlain ProductPlain = (ProductPlain) leftVoteButton.getTag();
                if (ProductPlain != null) {
                    // The vote is only requested here; the button and count change later in
                    // onAskQuestionResult, once the presenter reports the outcome.
                    voteProduct(VoteSide.LEFT, ProductPlain.getProID(), ProductPlain.getSubcateID());
                    ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", " vote")
                            .setFunctionName("vote_left")
                            .setEventType("click")
                            .setFunctionType("pagefunction")
                            .setStartTime(opemTime)
                            .build();

                    if (statJson == null) {
                        buildStatJson();
                    }
                    ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);
                }
            }
        });
        rightVoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the left button, using the right product stored as this button's tag.
                ProductPlain ProductPlain = (ProductPlain) rightVoteButton.getTag();
                if (ProductPlain != null) {
                    voteProduct(VoteSide.RIGHT, ProductPlain.getProID(), ProductPlain.getSubcateID());
                    ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", " vote")
                            .setFunctionName("vote_right")
                            .setEventType("click")
                            .setFunctionType("pagefunction")
                            .setStartTime(opemTime)
                            .build();
                    if (statJson == null) {
                        buildStatJson();
                    }
                    ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);
                }
            }
        });
        findViewById(R.id.product_pk_ask_qusetion_psot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit tap is counted even when submitQuestion redirects to login or the
                // presenter is missing.
                MobclickAgent.onEvent(CompareSCAskQuestionActivity.this, "pk_ask_edit_submit");
                submitQuestion();
                ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", "send_question")
                        .setEventType("click")
                        .setFunctionType("pagefunction")
                        .setStartTime(opemTime)
                        .build();
                if (statJson == null) {
                    buildStatJson();
                }
                ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);
            }
        });
    }


    /**
     * Both from and to fields get the same subcategory and product ids, taken from the current
     * fields; a put failure leaves the keys written so far.
     */
    private void buildStatJson() {
        statJson = new JSONObject();
        try {
            statJson.put("from_subcate_id", subcateId);
            statJson.put("to_subcate_id", subcateId);
            statJson.put("from_pk_pros_id", productId);
            statJson.put("to_pk_pros_id", productId);
        } catch (Exception e) {
        }
    }

    @Override
    public void showQuestionError(String message) {
        ToastUtils.showLongToastText(this, message);
    }

    /**
     * A null context is ignored, and no screen opens.
     */
    public static void start(Context context, String subId, String pkProsId) {


        if (context != null) {
            Intent intent = new Intent(context, CompareSCAskQuestionActivity.class);
            intent.putExtra(SUB_ID_KEY, subId);
            intent.putExtra(PK_ID_KEY, pkProsId);
            context.startActivity(intent);
        }

    }

    private void submitQuestion() {
        // A logged-out user is sent to login with request code 1, and onActivityResult uses that
        // code to retry the submission.
        if (LoginUtil.isLogin()) {
            // Title and content are passed untrimmed and unchecked; any rule on empty text is left
            // to the presenter.
            String title = titleEdit.getText().toString();
            String content = questionEdit.getText().toString();
            if (presenter != null) {
                presenter.submitQuestion(productId, subcateId, title, content, selectedTagIds);
            }
        } else {
            LoginUtil.toLogin(this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries only when the login screen returned and the user is now logged in; a cancelled
        // login leaves the form as it is.
        if (requestCode == 1 && LoginUtil.isLogin()) {
            submitQuestion();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, including when the login screen or another activity covers this
        // one, not only when the user leaves.
        ZOLFromEvent zolFromEvent = PkEvents.pkSocialFromEvent("pk_ask_edit", "back")
                .setEventType("click")
                .setFunctionType("close")
                .setStartTime(opemTime)
                .build();
        if (statJson == null) {
            buildStatJson();
        }
        ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, null, statJson);

    }

    @Override
    public void onAskQuestionResult(VoteSide side, boolean success, String message) {
        // On failure nothing on screen changes apart from the message toast.
        if (success) {
            if (side == VoteSide.LEFT) {
                leftVoteButton.setText("已支持");
                setLeftVoted("#0673CF");//蓝色
                setRightVoted("#CCCCCC");//灰色
                ProductPlain leftProduct = (ProductPlain) leftVoteButton.getTag();
                int votes = 0;
                try {
                    // A missing or non-numeric count counts as 0, so it becomes "1"; "12" becomes
                    // "13".
                    votes = Integer.parseInt(leftProduct.getVoteNum());
                } catch (Exception e) {
                }
                leftProduct.setVoteNum("" + (votes + 1));
                ProductPlain rightProduct = (ProductPlain) rightVoteButton.getTag();
                // Rebinding redraws both counts and moves the crown if the new count changes which
                // side leads; the button tags are reset to the same objects.
                bindProducts(leftProduct, rightProduct);
            } else {
                rightVoteButton.setText("已支持");
                setLeftVoted("#CCCCCC");//灰色
                setRightVoted("#D44B4E");//红色
                ProductPlain rightProduct = (ProductPlain) rightVoteButton.getTag();
                int votes = 0;
                try {
                    votes = Integer.parseInt(rightProduct.getVoteNum());
                } catch (Exception e) {
                }
                rightProduct.setVoteNum("" + (votes + 1));
                ProductPlain leftProduct = (ProductPlain) leftVoteButton.getTag();
                bindProducts(leftProduct, rightProduct);
            }

        } else {
            ToastUtils.showLongToastText(CompareSCAskQuestionActivity.this, message);
        }
    }


    private void setLeftVoted(String backgroudcolor) {
        // Resetting the resource first makes each call start from the stock shape before
        // recoloring it.
        leftVoteButton.setBackgroundResource(R.drawable.product_pk_ask_question_left);
        Drawable background = leftVoteButton.getBackground();
        if (background != null && background instanceof GradientDrawable) {
            // mutate gives this view its own drawable state, so the color change does not spread
            // to other views that use the same resource.
            GradientDrawable shapeDrawable = (GradientDrawable) background.mutate();
            shapeDrawable.setColor(Color.parseColor(backgroudcolor));
        }
    }

    /**
     * Same as setLeftVoted, applied to the right button with its own shape resource.
     */
    private void setRightVoted(String backgroudcolor) {
        rightVoteButton.setBackgroundResource(R.drawable.product_pk_ask_question_right);
        Drawable background = rightVoteButton.getBackground();
        if (background != null && background instanceof GradientDrawable) {
            GradientDrawable shapeDrawable = (GradientDrawable) background.mutate();
            shapeDrawable.setColor(Color.parseColor(backgroudcolor));
        }
    }


    /**
     * Appends "票" and styles only that last character, for example "12" becomes "12票" with the
     * span over index 2 to 3, drawn at 68 percent size in the color_222222 color.
     */
    private void setVoteCount(TextView textView, String voteCount) {
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(voteCount + "票");
        RelativeSizeSpan a = new RelativeSizeSpan(0.68f);
        span.setSpan(a, span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan b = new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.color_222222));
        span.setSpan(b, span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * Sends this screen's productId together with the voted product's own id and subcategory, so
     * the presenter gets both the compared page and the chosen side.
     */
    private void voteProduct(VoteSide side, String productId, String subcateId) {
        if (presenter != null) {
            presenter.postQuestion(side, this.productId, productId, subcateId);
        }
    }

    /**
     * Does nothing unless both products are non-null, so a partly loaded pair leaves the previous
     * binding in place.
     */
    private void bindProducts(ProductPlain leftProduct, ProductPlain rightProduct) {
        if (leftProduct != null && rightProduct != null) {


            // From this point on, submissions use the left product's subcategory.
            subcateId = leftProduct.getSubcateID();
            String leftVoteCount = leftProduct.getVoteNum();
            String rightVoteCount = rightProduct.getVoteNum();
            int leftCount = 0, rightCount = 0;
            // Both parses share one try, so a bad left count also leaves the right count at 0 and
            // no crown is shown.
            try {
                leftCount = Integer.parseInt(leftVoteCount);
                rightCount = Integer.parseInt(rightVoteCount);
            } catch (Exception e) {
            }
            // The products are stored as the button tags, and the vote handlers and
            // onAskQuestionResult read them back from there.
            leftVoteButton.setTag(leftProduct);
            rightVoteButton.setTag(rightProduct);
            setVoteCount(leftVoteNumber, leftVoteCount);
            setVoteCount(rightVoteNumber, rightVoteCount);
            leftProductName.setText(leftProduct.getName());
            rightProductName.setText(rightProduct.getName());
            // Both crowns are hidden first so that a rebind clears an earlier leader; for counts 5
            // and 3 only the left crown shows, and a tie shows neither.
            leftCrown.setVisibility(View.GONE);
            rightCrown.setVisibility(View.GONE);
            if (leftCount > rightCount) {
                leftCrown.setVisibility(View.VISIBLE);
            } else if (leftCount < rightCount) {
                rightCrown.setVisibility(View.VISIBLE);
            }
        }

    }


}

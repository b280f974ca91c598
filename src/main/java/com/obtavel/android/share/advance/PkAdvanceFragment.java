/*
 * Fills a share card that compares two products by vote count. bindContentView reads the parcelled
 * model before binding views, because bindViews uses the model's type to show either the user
 * section (type 1) or the tag section; with no model neither section's visibility is changed.
 * initContent then fills the header, images, winner marks and vote counts, fills whichever section
 * the type picked, sets the progress bar from the two parsed counts and enables sharing.
 */
package com.obtavel.android.share.advance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.CompareSCGoodTag;
import com.obtavel.android.share.business.model.CompareSCAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.fragment.BaseShareFragment;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.util.List;

public class PkAdvanceFragment extends BaseShareFragment {

    private CompareSCAdvanceShareModel shareModel;
    private View modelView;
    private View model2View;
    private TextView pkTitle;
    private TextView joinNumber;

    /**
     * Copied from the model's type in bindViews; it stays 0 when no model arrived, and every value
     * other than 1 takes the tag and neutral-progress path.
     */
    private int pkType;

    private ImageView userIcon;
    private TextView userName;

    private TextView userZhanduiText;
    private TextView pkDescText;
    private LinearLayout blueDataLayout;
    private LinearLayout blueNoDataLayout;
    private LinearLayout redDataLayout;

    private LinearLayout goodTagLayout;
    private LinearLayout redNoDataLayout;
    private LinearLayout badTagLayout;

    private ImageView leftImage, rightImage;
    private ImageView leftLampImage, rightLampImage;
    private ImageView leftCrownImage, rightCrownImage;

    private TextView leftName, rightName;

    private ImageView qrLayout;
    private ProgressBar progressBar;
    private TextView leftTicketNumber, rightTicketNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_advance_layout;
    }

    @Override
    protected void bindContentView(View view) {
        // readArguments must come first, since bindViews reads shareModel to set pkType and choose
        // the visible section.
        readArguments();
        bindViews(view);
    }

    @Override
    protected void initContent() {
        // With no model, the null check ends initialization through the ShareException catch, so
        // no view is filled and postShareEnabled(true) is never reached.
        try {
            ShareChecks.checkNotNull(shareModel);

            pkTitle.setText(shareModel.getLeftTitle() + " PK " + shareModel.getRightTitle());
            joinNumber.setText(shareModel.getVoteAllNum());

            // Both counts keep 0 when parsing fails or when the block below throws before parsing,
            // so updateProgress still gets defined numbers.
            int leftNumber = 0;
            int rightNumber = 0;
            // Any exception here, such as a missing left or right product, skips the rest of this
            // block; the type-specific section, the progress bar and share enabling below still
            // run.
            try {
                Glide.with(getActivity()).load(shareModel.getProductPlainLeft().getPic()).override(324, 224).into(leftImage);
                Glide.with(getActivity()).load(shareModel.getProductPlainRight().getPic()).override(324, 224).into(rightImage);
                String win = shareModel.getWinPosition();
                // Only the exact strings "right" and "left" light a lamp; any other or empty value
                // leaves both lamps as the layout set them.
                if (!TextUtils.isEmpty(win) && win.equals("right")) {
                    rightLampImage.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(win) && win.equals("left")) {
                    leftLampImage.setVisibility(View.VISIBLE);
                }
                String leftNum = shareModel.getProductPlainLeft().getVoteNum();
                String rightNum = shareModel.getProductPlainRight().getVoteNum();
                // A null, empty or non-numeric count makes parseInt throw and leaves that count at
                // 0; for example "12" against "abc" gives 12 and 0, so only the left crown shows.
                try {
                    leftNumber = Integer.parseInt(leftNum);
                } catch (Exception e) {
                }
                try {
                    rightNumber = Integer.parseInt(rightNum);
                } catch (Exception e) {
                }
                // Both crowns are hidden first so a tie, including 0 against 0, shows no crown.
                leftCrownImage.setVisibility(View.GONE);
                rightCrownImage.setVisibility(View.GONE);
                if (leftNumber > rightNumber) {
                    leftCrownImage.setVisibility(View.VISIBLE);
                } else if (leftNumber < rightNumber) {
                    rightCrownImage.setVisibility(View.VISIBLE);
                }
                leftName.setText(shareModel.getProductPlainLeft().getName());
                rightName.setText(shareModel.getProductPlainRight().getName());

                Glide.with(getActivity()).load(shareModel.getQrCode()).into(qrLayout);
                // The raw strings are shown, not the parsed numbers, so a non-numeric count is
                // displayed as received while counting as 0 for crowns and progress.
                leftTicketNumber.setText(buildTicketText(leftNum));
                rightTicketNumber.setText(buildTicketText(rightNum));
            } catch (Exception e) {
            }
            if (pkType == 1) {
                userZhanduiText.setText(shareModel.getZhandui());
                Glide.with(getActivity()).asBitmap().load(shareModel.getPortrait()).transform(new CircleCropTransform()).into(userIcon);
                userName.setText(shareModel.getNickName());
                pkDescText.setText(shareModel.getDesc());
            } else {
                refreshTags();
            }
            updateProgress(pkType, leftNumber, rightNumber);
            postShareEnabled(true);
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置pk的进度
     */
    private void updateProgress(int type, int leftNumber, int rightNumber) {
        // Progress is the left share of all votes as a truncated percent: 3 left and 1 right give
        // 0.75 and then 75. With both at 0 the float division yields NaN, which casts to 0 and is
        // replaced by 50 below, so an empty vote shows an even bar.
        float temp = (float) leftNumber / (leftNumber + rightNumber);
        int pk = (int) (temp * 100);
        // Only type 1 colours by leader: blue drawable and blue left count when left leads, red
        // drawable and red right count when right leads. A tie, and every other type, use the
        // neutral drawable with the left count blue and the right grey.
        if (type == 1) {
            if (leftNumber > rightNumber) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.fragment_pk_advance_pb_blue));
                leftTicketNumber.setTextColor(Color.parseColor("#0888f5"));
                rightTicketNumber.setTextColor(Color.parseColor("#AFAFAF"));
            } else if (leftNumber < rightNumber) {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.fragment_pk_advance_pb_red));
                rightTicketNumber.setTextColor(Color.parseColor("#FA595C"));
                leftTicketNumber.setTextColor(Color.parseColor("#AFAFAF"));
            } else {
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.fragment_pk_advance_pb));
                leftTicketNumber.setTextColor(Color.parseColor("#0888f5"));
                rightTicketNumber.setTextColor(Color.parseColor("#AFAFAF"));
            }
        } else {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.fragment_pk_advance_pb));
            leftTicketNumber.setTextColor(Color.parseColor("#0888f5"));
            rightTicketNumber.setTextColor(Color.parseColor("#AFAFAF"));
        }

        if (leftNumber == 0 && rightNumber == 0) {
            pk = 50;
        }
        progressBar.setMax(100);
        progressBar.setProgress(pk);
    }

    /**
     * 处理票数字符串
     */
    private SpannableStringBuilder buildTicketText(String leftNum) {
        // A null or empty count is shown as 0, so the text never consists of the unit alone.
        if (TextUtils.isEmpty(leftNum)) {
            leftNum = "0";
        }
        SpannableStringBuilder ticket = new SpannableStringBuilder();
        ticket.append(leftNum + "票");
        if (TextUtils.isEmpty(leftNum)) {
            return ticket;
        }
        // The span starts where the number ends and runs to the end, shrinking only the trailing
        // unit to 60%: "12" becomes "12票" with the span covering index 2 to 3.
        ticket.setSpan(new RelativeSizeSpan(0.6f), leftNum.length(), ticket.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ticket;
    }

    private void readArguments() {
        Bundle params = getArguments();
        if (params != null) {
            // Without arguments or without this key, shareModel stays null and initContent stops
            // at its null check.
            shareModel = params.getParcelable("key_share");
        }
    }


    /**
     * Used only for types other than 1; left tags fill the blue column and right tags the red one.
     */
    private void refreshTags() {
        populateLeftTags();
        populateRightTags();
    }

    /**
     * 填充标签
     */
    private void populateRightTags() {
        // A null or empty list shows the red empty-state layout and adds no rows. Rows are
        // appended to badTagLayout without clearing it, so every call adds another full set.
        List<CompareSCGoodTag> redTags = shareModel.getRightGoodTag();
        if (redTags != null && redTags.size() > 0) {
            redDataLayout.setVisibility(View.VISIBLE);
            redNoDataLayout.setVisibility(View.GONE);
        } else {
            redDataLayout.setVisibility(View.GONE);
            redNoDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < redTags.size(); i++) {
            CompareSCGoodTag tag = redTags.get(i);
            // Inflating against the container with attachToRoot false gives the row the
            // container's layout params; the row is attached by addView below.
            LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.fragment_pk_advance_layout_tag, badTagLayout, false);

            TextView title = layout.findViewById(R.id.title);
            title.setText(tag.getName());
            TextView payNum = layout.findViewById(R.id.number);
            // The count is concatenated as is with the agree suffix, so a count of 5 shows "5人赞同".
            payNum.setText(tag.getNumber() + "人赞同");
            payNum.setBackgroundResource(R.drawable.fragment_pk_advance_layout_tag_back);
            Drawable drawable = payNum.getBackground();
            // The background is recoloured only when it inflates to a GradientDrawable; otherwise
            // it keeps the resource's colour.
            if (drawable != null && drawable instanceof GradientDrawable) {
                ((GradientDrawable) payNum.getBackground()).setColor(Color.parseColor("#FA595C"));
            }
            Drawable money = getResources().getDrawable(R.drawable.fragment_pk_advance_layout_tag_back_red);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; with empty bounds the icon would not show.
            money.setBounds(0, 0, money.getMinimumWidth(), money.getMinimumHeight());
            payNum.setCompoundDrawables(money, null, null, null);

            badTagLayout.addView(layout);
        }
    }

    /**
     * 绑定View
     */
    private void bindViews(View view) {
        pkTitle = view.findViewById(R.id.pk_vs_title);

        joinNumber = view.findViewById(R.id.join_number);

        leftImage = view.findViewById(R.id.product_image_left);
        rightImage = view.findViewById(R.id.product_image_right);

        leftLampImage = view.findViewById(R.id.product_image_left_lamp);
        rightLampImage = view.findViewById(R.id.product_image_right_lamp);

        leftCrownImage = view.findViewById(R.id.product_image_left_crown);
        rightCrownImage = view.findViewById(R.id.product_image_right_crown);

        leftName = view.findViewById(R.id.product_left_name);
        rightName = view.findViewById(R.id.product_right_name);

        qrLayout = view.findViewById(R.id.qr_layout);

        progressBar = view.findViewById(R.id.pb);
        leftTicketNumber = view.findViewById(R.id.product_ticket_left_number);
        rightTicketNumber = view.findViewById(R.id.product_ticket_right_number);

        bindUserViews(view);
        bindTagViews(view);
        // pkType and the section choice are set only when a model exists; type 1 shows the user
        // section, any other value the tag section.
        if (shareModel != null) {
            pkType = shareModel.getType();
            if (pkType == 1) {
                modelView.setVisibility(View.VISIBLE);
                model2View.setVisibility(View.GONE);
            } else {
                modelView.setVisibility(View.GONE);
                model2View.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定用户相关的View
     */
    void bindUserViews(View view) {
        modelView = view.findViewById(R.id.model_view);
        userIcon = view.findViewById(R.id.user_icon);
        userName = view.findViewById(R.id.user_name);
        userZhanduiText = view.findViewById(R.id.user_zhandui);
        pkDescText = view.findViewById(R.id.pk_des);
    }

    /**
     * 绑定标签相关的View
     */
    void bindTagViews(View view) {
        model2View = view.findViewById(R.id.model2_view);
        blueDataLayout = view.findViewById(R.id.blue_data_layout);
        blueNoDataLayout = view.findViewById(R.id.blue_no_data);
        redDataLayout = view.findViewById(R.id.red_data_layout);
        goodTagLayout = view.findViewById(R.id.good_tag);

        redNoDataLayout = view.findViewById(R.id.red_no_data);
        badTagLayout = view.findViewById(R.id.bad_tag);
    }

    /**
     * 填充标签
     */
    private void populateLeftTags() {
        // Same flow as populateRightTags, using the left list, blue colours, the blue empty state
        // and goodTagLayout.
        List<CompareSCGoodTag> blueTags = shareModel.getLeftGoodTag();
        if (blueTags != null && blueTags.size() > 0) {
            blueDataLayout.setVisibility(View.VISIBLE);
            blueNoDataLayout.setVisibility(View.GONE);
        } else {
            blueDataLayout.setVisibility(View.GONE);
            blueNoDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        for (int i = 0; i < blueTags.size(); i++) {
            CompareSCGoodTag tag = blueTags.get(i);
            LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.fragment_pk_advance_layout_tag, goodTagLayout, false);

            TextView title = layout.findViewById(R.id.title);
            title.setText(tag.getName());
            TextView payNum = layout.findViewById(R.id.number);
            payNum.setText(tag.getNumber() + "人赞同");
            payNum.setBackgroundResource(R.drawable.fragment_pk_advance_layout_tag_back);
            Drawable drawable = payNum.getBackground();
            if (drawable != null && drawable instanceof GradientDrawable) {
                ((GradientDrawable) payNum.getBackground()).setColor(Color.parseColor("#0888F5"));
            }
            Drawable money = getResources().getDrawable(R.drawable.fragment_pk_advance_layout_tag_back_blue);
            money.setBounds(0, 0, money.getMinimumWidth(), money.getMinimumHeight());
            payNum.setCompoundDrawables(money, null, null, null);
            goodTagLayout.addView(layout);
        }
    }

    /**
     * Holds no bitmaps or state of its own to release.
     */
    @Override
    protected void onReleaseExtra() {

    }


    /**
     * The card is the same for every share target, so nothing changes before sharing.
     */
    @Override
    protected void prepareShare(ShareType type) {

    }
}

/*
 * Fills the Q&A section of a product detail page from a ViewStub that is inflated only on the
 * first bind. When the relate data has questions, it shows a "more" header and one row per
 * question, and a row opens that question's reply list. With no questions it shows a fixed title
 * and an entry that opens the ask-question screen for the product. An optional
 * InterlocutionListener is told about "more", row and ask clicks.
 */
package com.obtavel.android.checkprice.view.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSReplyListActivity;
import com.obtavel.android.checkprice.model.ProductAskItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.ui.ProductMyAskQuestion;

import java.util.List;

/**
 * 产品详情页的问答栏
 */

public class ProductDetailInterlocutionView extends DetailViewWrapper {
    private Context context;
    private LayoutInflater inflater;
    private InterlocutionListener listener;

    public ProductDetailInterlocutionView(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 问答模块
     */
    public void bindInterlocution(ViewStub viewStub, SummaryRelate summaryRelate, final ProductPlain plain) {
        // A ViewStub can be inflated only once, so later binds reuse the view kept in the wrapper.
        View interlocutionView = getView();
        if (interlocutionView == null) {
            interlocutionView = viewStub.inflate();
            setView(interlocutionView);
        }
        TextView cpbbsName = interlocutionView.findViewById(R.id.summary_interlocution_name);
        RelativeLayout cpbbsMoreLayout = interlocutionView.findViewById(R.id.summary_interlocution_more);
        LinearLayout cpbbsList = interlocutionView.findViewById(R.id.summary_interlocution_group);
        LinearLayout writeAskLayout = interlocutionView.findViewById(R.id.product_write_ask);
        TextView askQuestionTv = interlocutionView.findViewById(R.id.product_write_ask_item);
        // The listener is set on each bind. It reports a "more" click at position 0, and the
        // analytics event is sent only when a listener is present.
        cpbbsMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClicked(true,0);
                    MobclickAgent.onEvent(context, "chanpinku_wenti", "gengduo");
                }
            }
        });
        if (summaryRelate != null && summaryRelate.getmAskList() != null && summaryRelate.getmAskList().size() != 0) {
            cpbbsMoreLayout.setVisibility(View.VISIBLE);
            cpbbsList.setVisibility(View.VISIBLE);
            writeAskLayout.setVisibility(View.GONE);
            cpbbsName.setText(summaryRelate.getName());
            List<ProductAskItem> productBbsItemList = summaryRelate.getmAskList();
            if (productBbsItemList != null) {
                // Clears rows from an earlier bind so that calling this again does not add
                // duplicates.
                cpbbsList.removeAllViews();
                for (int i = 0; i < productBbsItemList.size(); i++){
                    // The index is copied to a final local so each row's click handler reports its
                    // own position.
                    final int position = i;
                    final ProductAskItem askItem = productBbsItemList.get(i);
                    View itemView = inflater.inflate(R.layout.summary_interlocution_view_item, null);
                    TextView cpbbsContent = itemView.findViewById(R.id.product_detail_interlocution_question);
                    TextView cpbbsReplyCount = itemView.findViewById(R.id.question_number);
                    cpbbsContent.setText(askItem.getTitle());
                    // The reply count is followed by the suffix "回答", so 3 replies display as
                    // "3回答".
                    cpbbsReplyCount.setText(askItem.getReplyCount()+"回答");

                    // Opens the reply list for this question using the "key_ask_id" extra; the
                    // listener is told afterwards and is optional.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (context != null) {
                                Intent intent = new Intent(context, BBSReplyListActivity.class);
                                intent.putExtra("key_ask_id", askItem.getAskId());
                                context.startActivity(intent);
                                MobclickAgent.onEvent(context, "chanpinku_wenti", "wenti");
                                if (listener != null){
                                    listener.onItemClicked(false,position);
                                }
                            }
                        }
                    });
                    cpbbsList.addView(itemView);
                }
            }
        } else {
            // The empty state uses a fixed title in place of the relate name and shows the
            // write-ask entry in place of the list.
            cpbbsName.setText("问答");
            cpbbsMoreLayout.setVisibility(View.GONE);
            cpbbsList.setVisibility(View.GONE);
            writeAskLayout.setVisibility(View.VISIBLE);
            askQuestionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ask screen needs a product, since it receives the product's name and ID
                    // as the "proName" and "proId" extras.
                    if (context != null && plain != null) {
                        Intent intent = new Intent(context, ProductMyAskQuestion.class);
                        intent.putExtra("proName", plain.getName());
                        intent.putExtra("proId", plain.getProID());
                        context.startActivity(intent);
                        MobclickAgent.onEvent(context, "chanpinku_wenti", "tiwen");
                        if (listener != null){
                            listener.onAskClicked();
                        }
                    }
                }
            });
        }
    }

    public void setListener(InterlocutionListener listener) {
        this.listener = listener;
    }

    /**
     * isMoreClick is true only for the header "more" click, whose position is always 0. Row clicks
     * pass false and the row's index.
     */
    public interface InterlocutionListener {
        void onItemClicked(boolean isMoreClick, int position);
        void onAskClicked();
    }

}

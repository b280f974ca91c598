/*
 * Builds a product question-and-answer block: a header holding the product name, an ask button and
 * a more button, followed by one row for each question in the given SummaryRelate. The ask button
 * opens the question form for the passed product. The more button defers to the registered
 * ClickListener, and each row opens the detail page for its question.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductAskItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.ui.PriceInterlocutionDetails;
import com.obtavel.android.checkprice.ui.ProductMyAskQuestion;

import java.util.List;

public class SummaryInterlocution extends LinearLayout {

    public interface ClickListener{
        public void onClick();
    }
	private Context mContext;
	private LayoutInflater mInflater;
	private ClickListener clickListener;

	/**
	 * Calls super with a null attribute set directly and repeats the inflater setup instead of
	 * chaining to the two-argument constructor.
	 */
	public SummaryInterlocution(Context context) {
		super(context, null);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public SummaryInterlocution(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public SummaryInterlocution(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Rebuilds this layout's children from scratch on each call; a null relate leaves the current
	 * content unchanged.
	 */
	public void addItem(SummaryRelate relate,final ProductPlain mExtraProduct) {
		if(relate!=null)
		{
			this.removeAllViews();
			final View view = mInflater.inflate(R.layout.summary_interlocution_view, this, false);

			TextView name=view.findViewById(R.id.summary_interlocution_name);
            name.setText(relate.getName());

			TextView interlocutionQuiz=view.findViewById(R.id.summary_interlocution_quiz);
			interlocutionQuiz.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					// The form opens only when a product was passed, and it receives that
					// product's name and id.
					if(mContext!=null&&mExtraProduct!=null)
					{
                        MobclickAgent.onEvent(mContext, "chanpinku_wenti", "tiwen");
						Intent intent=new Intent(mContext, ProductMyAskQuestion.class);
						intent.putExtra("proName",mExtraProduct.getName());
						intent.putExtra("proId",mExtraProduct.getProID());
						mContext.startActivity(intent);
					}
				}
			});

			RelativeLayout more=view.findViewById(R.id.summary_interlocution_more);
			LinearLayout group=view.findViewById(R.id.summary_interlocution_group);
            // The more click does nothing unless setClickListener has registered a listener.
            more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					if(clickListener!=null)
					{
							clickListener.onClick();
					}
				}
			});

            // With a null ask list the header is still added, just with no question rows.
            List<ProductAskItem> list = relate.getmAskList();
            if (list != null) {
				for(int i=0;i<list.size();i++){
					View itemView = mInflater.inflate(
							R.layout.summary_interlocution_view_item, SummaryInterlocution.this,
							false);
                    TextView askTitle=itemView.findViewById(R.id.summary_interlocution_ask_tite);
                    TextView answerTitle=itemView.findViewById(R.id.summary_interlocution_answer_tite);
                    TextView answerNikeName=itemView.findViewById(R.id.summary_interlocution_answer_nikename);
                    TextView replys=itemView.findViewById(R.id.summary_interlocution_answer_replys);
                    TextView editorInfo=itemView.findViewById(R.id.summary_interlocution_editor_info);

					final ProductAskItem item = list.get(i);

					askTitle.setText(item.getTitle());
					answerTitle.setText(item.getReplyContent());
					answerNikeName.setText("回答者:" + item.getNickName());
                    // The expert label shows only when the item has non-empty expert text.
                    if (TextUtils.isEmpty(item.getExpert())) {
                        editorInfo.setVisibility(View.GONE);
                    } else {
                        editorInfo.setVisibility(View.VISIBLE);
                        editorInfo.setText(item.getExpert());
                    }
                    replys.setText(item.getReplys());

					// Each row's listener captures its own item, passing the question id and reply
					// count to PriceInterlocutionDetails.
					itemView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							NBSEventTrace.onClickEvent(v);
							if(mContext!=null)
							{
                                MobclickAgent.onEvent(mContext, "chanpinku_wenti", "wenti");
								Intent intent=new Intent(mContext, PriceInterlocutionDetails.class);
								intent.putExtra("askID", item.getId());
                                intent.putExtra("number",item.getReplys());
								mContext.startActivity(intent);
							}
						}
					});
					group.addView(itemView);
				}
			}
			addView(view);
		}
	}

    /**
     * Can be called before or after addItem, since the more listener reads clickListener only at
     * click time.
     */
    public void setClickListener(ClickListener itemClickListener){
        clickListener = itemClickListener;
    }

}

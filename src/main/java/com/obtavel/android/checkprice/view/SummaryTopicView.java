/*
 * Builds a horizontally scrolling topic section for a product. Each bindTopics call inflates a
 * block, fills a TopicRecyclerView through TopicAdapter, links it to the TopicView header and
 * appends the block without clearing earlier ones. Item taps and the "more" link log Umeng events
 * and open the matching activity. They then tell the TopicClickCallback, passing true with
 * position 0 for "more" or false with the item position for a topic.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.BBSContentActivity;
import com.obtavel.android.checkprice.adapter.TopicAdapter;
import com.obtavel.android.checkprice.callback.TopicClickCallback;
import com.obtavel.android.checkprice.constant.Constants;
import com.obtavel.android.checkprice.model.TopicItem;
import com.obtavel.android.checkprice.ui.TopicWebActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.image.ImageSizes;
import com.obtavel.android.widget.OrientedLayoutManager;

import java.util.List;

public class SummaryTopicView extends LinearLayout {
	private TopicClickCallback listener;
	private Context context;

	@TargetApi(11)
	public SummaryTopicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public SummaryTopicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SummaryTopicView(Context context) {
		this(context, null);
	}

	public void bindTopics(final List<TopicItem> items, final String proId, final TopicClickCallback clickListener) {
		LinearLayout topicView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.summary_topic, null);
		TextView moreTopicTxt = topicView.findViewById(R.id.summary_topic_more);
		TopicRecyclerView hListView = topicView.findViewById(R.id.horizontal_list_view);
		this.listener = clickListener;
		// With more than one topic the list height is set to 340/720 of the screen width, so 1080
		// px wide gives 510 px; a single topic keeps the layout's height.
		if (items.size() > 1) {
			LinearLayout.LayoutParams lp = (LayoutParams) hListView.getLayoutParams();
			lp.height = ImageSizes.screenWidth * 340 / 720;
			hListView.setLayoutParams(lp);
		}
		hListView.setLayoutManager(new OrientedLayoutManager(1, 0));
		TopicAdapter adapter = new TopicAdapter(context, items);
		hListView.setAdapter(adapter);
		adapter.setTopicClickListener(new TopicAdapter.TopicClickListener() {
			@Override
			public void onClick(View item, int pos) {
				// Taps at positions past the end of the list are ignored before any event is
				// logged.
				if (null != items && items.size() > pos) {
					MobclickAgent.onEvent(context, "chanpinku_huati", "wenzhang");
					SummaryTopicView.this.openTopic(items.get(pos), proId, pos);
				}
			}
		});
		TopicView subjectView = topicView.findViewById(R.id.top_view);
		subjectView.setHorizontalScrollView(hListView);
		moreTopicTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context, "chanpinku_huati", "gengduo");
				SummaryTopicView.this.openMoreTopics();
			}
		});
		addView(topicView);
	}

	private void openMoreTopics() {
		if (context != null) {
			MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_zongshu_gengduohuati");
			Intent topicIntent = new Intent(context, MyWebActivity.class);
			// The intent carries the more-topics URL, a flag marking it as a price topic page and
			// an icon image URL.
			topicIntent.putExtra("url", Constants.MORE_TOPIC_URL);
			topicIntent.putExtra("price_topic", true);
			topicIntent.putExtra("pic_url", "http://images.example/t_s80x80c5/g5/M00/05/03/ChMkJlh24c6IccgGAAAJoH0mkIAAAZRPACwrmIAAAm4896.png");
			context.startActivity(topicIntent);
			if (listener != null)
				listener.onTopicClick(true, 0);
		}
	}

	private void openTopic(TopicItem topic, String proId, int pos) {
		if (context != null && topic != null) {
			MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_zongshu_huatiliebiao");
			// Type 1 opens the topic web page with the product id appended as a query suffix, so
			// proId 123 gives "?proId=123"; type 2 opens the forum thread from its bbs, board and
			// book ids.
			if (topic.getType() == 1) {
				Intent intent = new Intent(context, TopicWebActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("topicId", topic.getTopicId());
				intent.putExtra("title", topic.getTitle());
				intent.putExtra("suffix", "?proId=" + proId);
				intent.putExtra("imageUrl", topic.getImageUrl());
				context.startActivity(intent);
			} else if (topic.getType() == 2) {
				Intent bbsIntent = new Intent(context, BBSContentActivity.class);
				bbsIntent.putExtra("bbs", topic.getBbs());
				bbsIntent.putExtra("boardid", topic.getBoardId());
				bbsIntent.putExtra("bookid", topic.getBookId());
				context.startActivity(bbsIntent);
			}
			// Other types open nothing, yet the event is logged and the callback still receives
			// false and the position.
			if (listener != null)
				listener.onTopicClick(false, pos);
		}
	}

}

/*
 * Builds list rows for forum posts showing the title, the author nickname and reply/hit counts.
 * The title is greyed for any post whose bookid appears in the read list fetched from BbsAccessor.
 * That list is loaded in the constructor and again on every notifyDataSetChanged or
 * notifyDataSetInvalidated call, so titles reflect posts read since the last refresh.
 */
package com.obtavel.android.bbs_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.api.BbsAccessor;
import com.obtavel.android.model.bbs.Post;
import com.obtavel.android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BbsListAdapter extends BaseAdapter {
	private final static String TAG = "BbsListAdapter";
	private Context context;

	public List<Post> list;
	Post post;

	private List<String> bookidlist;//已阅读的帖子bookid编号
	private LayoutInflater inflater;

	public BbsListAdapter(Context context, ArrayList<Post> list) {
		this.context = context;
		this.list = list;

		bookidlist = BbsAccessor.getBookidList(context);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewTag v = null;
		// Kept in a field, which each getView call overwrites.
		post = list.get(position);
		if (view == null) {
			v = new ViewTag();
			view = inflater.inflate(R.layout.bbs_list_item, null);
			v.bbs_title = view.findViewById(R.id.bbs_title);
			v.bbs_author = view.findViewById(R.id.bbs_author);
			v.bbs_info = view.findViewById(R.id.bbs_info);
			view.setTag(v);
		} else
			v = (ViewTag) view.getTag();
		// Each non-matching id sets the normal dark colour, and a match sets grey and stops the
		// loop. The last colour set therefore decides: grey when the post's bookid is in the list.
		for (String bookid : bookidlist) {
			if (post.getBookid().equals(bookid)) {
				Log.i(TAG, "bookid:" + post.getBookid() + " 已阅读的bookid：" + bookid);
				v.bbs_title.setTextColor(0xff8f8f8f);
				break;
			} else {
				v.bbs_title.setTextColor(0xff464646);
			}
		}
		v.bbs_title.setText(post.getTitle());
		v.bbs_author.setText(post.getNickname());
		// The text is 回 then the reply count, a slash, then 点 and the hit count, e.g. 回3/点120.
		v.bbs_info.setText("回" + post.getReply() + "/点" + post.getHits());
		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		bookidlist = BbsAccessor.getBookidList(context);
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {

		bookidlist = BbsAccessor.getBookidList(context);
		super.notifyDataSetInvalidated();
	}

	class ViewTag {
		private TextView bbs_title;
		private TextView bbs_author;
		private TextView bbs_info;
	}
}

/*
 * Builds list rows for forum activity posts. Each row shows a status label, a title, a cover image
 * sized to the width and height passed in, the activity's time span and a sign-up count. Rows are
 * recycled through a holder stored in the view's tag. A red dot appears only on drawn-prize
 * activities, and only when the owner flag is set and the post is marked read as "1". setResourse
 * swaps in a new list and redraws.
 */
package com.obtavel.android.bbs_adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.bbs.model.BBSPostItem;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.List;

public class BbsActListAdapter extends BaseAdapter {

	private List<BBSPostItem> actPostList;
	private List<String> readIDs;
	private LayoutInflater inflater;
	private int imgWidth;
	private int imgHeight;
	private Context context;
	/**
	 * Set by the caller; when false the red dot never shows.
	 */
	private boolean isOwner;
	public BbsActListAdapter(List<BBSPostItem> actPostList,Context context,int w,int h,boolean isOwner,List<String> readIDs) {
		this.actPostList = actPostList;
		this.inflater = LayoutInflater.from(context);
		this.imgWidth = w;
		this.imgHeight = h;
		this.context = context; 
		this.isOwner = isOwner;
		this.readIDs = readIDs;
	}
	
	public void setResourse(List<BBSPostItem> actPostList){
		this.actPostList = actPostList;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list is treated as empty.
		return actPostList == null?0:actPostList.size();
	}

	@Override
	public Object getItem(int position) {
		return actPostList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActHolder holder;
		if(convertView == null){
			try{
				convertView = inflater.inflate(R.layout.bbs_act_list_item,
						null);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			holder = new ActHolder();
			holder.actType = convertView.findViewById(R.id.bbs_act_type);
			holder.title = convertView.findViewById(R.id.title);
			holder.image = convertView.findViewById(R.id.act_image);
			holder.time = convertView.findViewById(R.id.act_time);
			holder.signNum = convertView.findViewById(R.id.sign_num);
			holder.redPoint = convertView.findViewById(R.id.readed_red);
			convertView.setTag(holder);
		}else{
			holder = (ActHolder) convertView.getTag();
		}
		
		holder.actType = convertView.findViewById(R.id.bbs_act_type);
		holder.title = convertView.findViewById(R.id.title);
		holder.image = convertView.findViewById(R.id.act_image);
		holder.time = convertView.findViewById(R.id.act_time);
		holder.signNum = convertView.findViewById(R.id.sign_num);
		
		
		BBSPostItem post = actPostList.get(position);
		
		// The dot is hidden first so that a recycled row that showed it does not keep it for a
		// post of another status.
		holder.redPoint.setVisibility(View.INVISIBLE); 
			if("1".equals(post.getActStatus())){   //未开始
				holder.actType.setText(context.getString(R.string.bbs_apply_status_wait));
				holder.actType.setTextColor(context.getResources().getColor(R.color.price_product_item_pinglun_color));
			}else if("2".equals(post.getActStatus())){     //进行中
				holder.actType.setText(context.getString(R.string.bbs_apply_status_ing));
				holder.actType.setTextColor(context.getResources().getColor(R.color.feedback_qq_text_color));
			}else if("3".equals(post.getActStatus())){     //已结束
				holder.actType.setText(context.getString(R.string.bbs_apply_status_end));
				holder.actType.setTextColor(context.getResources().getColor(R.color.price_product_item_pinglun_color));
			}else if("4".equals(post.getActStatus())){     //已开奖
			
				holder.actType.setText(context.getString(R.string.bbs_apply_status_prize));
				holder.actType.setTextColor(context.getResources().getColor(R.color.price_product_in_pricerange));
				// Shows the dot only when isOwner is true and getReaded() returns exactly "1"; any
				// other value, including null, keeps it hidden.
				if(!isOwner || post.getReaded() == null || !post.getReaded().equals("1")){
					holder.redPoint.setVisibility(View.INVISIBLE);
				}else{
					holder.redPoint.setVisibility(View.VISIBLE);
				}
			}
		
		// Each row's image is forced to the size given to the constructor, and the loader then
		// requests the image at that same size, showing a placeholder until it arrives.
		RelativeLayout.LayoutParams bigLayout = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
		bigLayout.width = imgWidth;
		bigLayout.height = imgHeight;
		holder.image.setLayoutParams(bigLayout);
		holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		holder.title.setText(post.getTitle());
		AsyncImageLoader.setViewImage(holder.image, post.getIcon_url(),
    			R.drawable.bplaceholder,imgWidth,imgHeight);
		
		// Shown as the label text followed by the start and end times joined with a tilde.
		holder.time.setText(context.getResources().getString(R.string.bbs_act_time) + post.getActStartTime() + "~" + post.getActEndTime());
		// The count is hidden when it is null, empty or "0"; INVISIBLE keeps its space in the
		// layout.
		if(!TextUtils.isEmpty(post.getActSignTotalNum()) && !post.getActSignTotalNum().equals("0")){
			holder.signNum.setText(post.getActSignTotalNum());
			holder.signNum.setVisibility(View.VISIBLE);
		}else{
			holder.signNum.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	class ActHolder{
		TextView actType;  //活动状态
		TextView title;
		ImageView image; 
		TextView signNum;
		TextView time;
		ImageView redPoint;
	}
}

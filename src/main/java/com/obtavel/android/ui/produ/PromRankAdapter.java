/*
 * Backs a ranked product list where each row shows its 1-based rank and name, a remote thumbnail,
 * a count sentence, a price and a bar drawn from the item's progress fraction. getItemViewType and
 * getView share one rule: the fraction is multiplied by 1000 and truncated. Items scoring above
 * 999 get the second row layout with a full bar, and the rest get the first layout with a scaled
 * bar. Thumbnails load through AsyncImageMap, and each ImageView is tagged with its URL so a late
 * callback only lands on a view still showing that URL.
 */
package com.obtavel.android.ui.produ;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.model.produ.PromRank;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.nettools.AsyncImageMap;

import java.util.ArrayList;

public class PromRankAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private Context c;
	private String mPromName;
	/**
	 * Count templates. getView picks the first when isChanpin is true and the second otherwise,
	 * filling %s with getNums().
	 */
	private static final String PADDINGSTRING="%s条点评";
	private static final String PADDINGSTRING2="共%s款产品";
	ArrayList sourList=null;
    private AsyncImageMap asyncImageLoader;
    Drawable tran;
    Drawable lan;
    private int photoshow=1;
    boolean isChanpin;
	/**
	 * Every element of sourList must be a PromRank, because getView and getItemViewType cast each
	 * one. b chooses the count template.
	 */
	public PromRankAdapter(Context c,ArrayList sourList,int phontshow,String  promName,boolean b){
		this.c=c;
		tran=c.getResources().getDrawable(R.drawable.translucent_background);
		lan=c.getResources().getDrawable(R.drawable.bg_bar_2_half);
		mInflater = LayoutInflater.from(c);
		this.sourList=sourList;
		mPromName=promName;
		asyncImageLoader=new AsyncImageMap(c);
		photoshow=phontshow;
		isChanpin=b;
	}
           
	public int getCount() {
		return sourList.size();
	}

	public Object getItem(int position) {
		return sourList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns, 0 and 1, so the list keeps separate
		// recycle pools and a recycled convertView carries the holder class its case casts to.
		return 2;
	}
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	
	public View getView(int position, View convertView, ViewGroup parent){
		ViewBinder vi1;
		ViewBinder2 vi2;
		int type=getItemViewType(position);
		PromRank pr=(PromRank)sourList.get(position);
		switch (type) {
			case 0:
				if(convertView==null ){
					vi1=new ViewBinder();
					convertView=mInflater.inflate(R.layout.promrankrow, null);
					vi1.name=convertView.findViewById(R.id.promrankitem_name);
					vi1.image=convertView.findViewById(R.id.promrankitem_img);
					vi1.pb=convertView.findViewById(R.id.seekBar1);
					vi1.nums=convertView.findViewById(R.id.promrankitem_num);
					vi1.price=convertView.findViewById(R.id.promrankitem_price);
					// Storing the holder as the tag lets a recycled row skip the findViewById
					// lookups.
					convertView.setTag(vi1);
				}else{
					vi1=(ViewBinder) convertView.getTag();
				}
				// The rank is position plus one, so position 0 shows "1." before the name.
				vi1.name.setText((position+1)+"."+pr.getName());
				setViewImage(vi1.image, pr.getPicUrl());
				String countFormat;
				if(isChanpin)
				countFormat=PADDINGSTRING;
				else
				countFormat=PADDINGSTRING2;
				vi1.nums.setText(String.format(countFormat,pr.getNums()));
				
				// A null price writes an empty string so a recycled row does not keep another
				// item's price.
				vi1.price.setText(pr.getPrice()!=null?pr.getPrice():"");
				// Example: a fraction of 0.95 gives 950, which is above 900 and is drawn as 850,
				// while 0.5 gives 500 unchanged. Values above 999 never reach here because
				// getItemViewType routes them to case 1.
				int progress=(int)(pr.getProgress()*1000.0);
				if(progress>900){
					progress-=100;
				}
				vi1.pb.setProgress(progress);
				break;
			case 1:
				if(convertView==null ){
					vi2=new ViewBinder2();
					convertView=mInflater.inflate(R.layout.promrankrow2, null);
					vi2.name=convertView.findViewById(R.id.promrankitem_name);
					vi2.image=convertView.findViewById(R.id.promrankitem_img);
					vi2.nums=convertView.findViewById(R.id.promrankitem_num);
					vi2.price=convertView.findViewById(R.id.promrankitem_price);
					convertView.setTag(vi2);
				}else{
					vi2=(ViewBinder2) convertView.getTag();
				}
				// This bar is looked up on each call instead of being held in ViewBinder2, and it
				// is always set to 1000, the score that routed the row here.
				PromSeekBar  sb=convertView.findViewById(R.id.seekBar1);
				sb.setProgress(1000);
				vi2.name.setText((position+1)+"."+pr.getName());
				setViewImage(vi2.image, pr.getPicUrl());
				String tat2;
				if(isChanpin)
					tat2=PADDINGSTRING;
					else{
					tat2=PADDINGSTRING2;
					}
					vi2.nums.setText(String.format(tat2,pr.getNums()));
				vi2.price.setText(pr.getPrice()!=null?pr.getPrice():"");
				break;
		}
		return convertView;
	}
	
	
	 private void setViewImage(ImageView v,  String value){
	    	// Tagging before the load lets the callback spot a recycled view. findViewWithTag on v
	    	// matches only while v's tag still equals this URL, so a row rebound to another item
	    	// ignores the older image.
	    	v.setTag(value);
	    	android.graphics.drawable.Drawable cachedImage = asyncImageLoader.loadBitmapDrawable(c,value , new AsyncImageMap.ImageCallback()
	    	{
	    		public void imageLoaded(Drawable imageDrawable, String imageUrl)
	    		{
	    			ImageView imageViewByTag = (ImageView)v.findViewWithTag(imageUrl);
	    			if (imageViewByTag != null && imageDrawable!=null) {
	              
	    				Log.v("callback", "done");
	    				
	    				imageViewByTag.setImageDrawable(imageDrawable);
	    			}
	    		}
			});
	    	// A null return means nothing is cached yet, so the placeholder shows until the
	    	// callback sets the loaded drawable.
	    	if (cachedImage == null)
	    	{								
	    		Log.v("cachedImage== null", "done");
	    		v.setImageResource(R.drawable.placeholder);
	    	}else{
	    		Log.v("cachedImage!= null", "done");
	    		v.setImageDrawable(cachedImage);
	    	}
		}
	 private class ViewBinder{
			private ImageView image;
			private TextView name,price,nums;
			private PromSeekBar pb;
		}
	 private class ViewBinder2{
			private ImageView image;
			private TextView name,price,nums;
		}
	 @Override
		public int getItemViewType(int position) {
			PromRank pr=(PromRank)sourList.get(position);
			// Same scaling as getView: 1.0 gives 1000 and type 1, while 0.9995 truncates to 999
			// and stays type 0.
			int i=(int)(pr.getProgress()*1000.0);
			Log.v("url", "progress="+i);
			if (i >999)
				return 1;
			else
			return 0;
		}
}

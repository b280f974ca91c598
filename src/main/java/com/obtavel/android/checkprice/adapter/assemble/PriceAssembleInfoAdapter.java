/*
 * Lists configuration info entries by name, showing a check image beside each entry whose isCheck
 * is true. setInfos swaps in a new list and redraws the rows.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.PriceAssmbleConfigInfoType;

import java.util.ArrayList;

public class PriceAssembleInfoAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList<PriceAssmbleConfigInfoType> infos;

	/**
	 * The raw list is stored unchanged; its elements must be PriceAssmbleConfigInfoType or binding
	 * a row fails on the cast in getView.
	 */
	public PriceAssembleInfoAdapter(Context context, ArrayList infos) {
		super();
		this.context = context;
		this.infos = infos;
	}
	
	public void setInfos(ArrayList infos) {
		this.infos = infos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so no rows are drawn.
		if(infos==null||infos.size()==0){
			return 0;
		}
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InfoViewHolder holder;
		if(convertView!=null){
			holder=(InfoViewHolder) convertView.getTag();
		}else{
			holder=new InfoViewHolder();
			// Inflating against the parent without attaching applies the row layout's own
			// parameters.
			convertView=LayoutInflater.from(context).inflate(R.layout.price_assmble_config_item, parent, false);
			holder.nameView=convertView.findViewById(R.id.name);
			holder.selectImage = convertView.findViewById(R.id.select_image);
			convertView.setTag(holder);
		}
		
		PriceAssmbleConfigInfoType info=infos.get(position);
		holder.nameView.setText(info.getName());
		if (info.isCheck()) {
			holder.selectImage.setVisibility(View.VISIBLE);
		}else {
			holder.selectImage.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public static class InfoViewHolder{
		TextView nameView;
		public ImageView selectImage;
		
		/**
		 * Lets a caller holding a row's holder show or hide its check image without rebinding the
		 * row.
		 */
		public void setSelectVisibility(int visibility) {
			selectImage.setVisibility(visibility);
		}
	}

}

/*
 * Binds an expandable list where each group is a configuration category and each child is one of
 * its products. A child row shows image, name, price, optional cooperation price, and either a
 * quantity stepper with a selection toggle or a compare toggle, depending on the group's compare
 * mode. Quantity changes are written back to the product, reported through
 * ProductUrls.countFavByIdAndType, and signalled through onNumberChanged. One compare list is
 * shared by all groups: the group header's compare button turns compare mode on, then opens
 * ProductCompareActivity2 with two to four products, clears the list and turns the mode off.
 * Tapping a selection toggle casts the context to PriceAssembleEditActicity, so the adapter must
 * be built with that activity.
 */
package com.obtavel.android.checkprice.adapter.assemble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.checkprice.model.PriceAssembleConfigType;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.assemble.PriceAssembleEditActicity;
import com.obtavel.android.checkprice.ui.compare.ProductCompareActivity2;

import java.util.ArrayList;

public class PriceAssembleExpandableAdapter extends BaseExpandableListAdapter {
	
    /**
     * Callbacks to the host; onCompareToggled gets the group position after that group's
     * isShowCompare flag has been flipped, and onNumberChanged fires only after a quantity has
     * actually changed and been reported.
     */
    public static interface OnPriceAssembleActionListener {
    	void onItemClick(int group, int child);
    	void onItemLongClick(int group, int child);
    	void onCompareToggled(int position);
		void onNumberChanged();
    }
    
	private Context context;
	/**
	 * Kept by reference, so every getter reads the caller's live list; changes the caller makes
	 * show up once the list is refreshed.
	 */
	private ArrayList<PriceAssembleConfigType> configTypes;
	//对比列表
	private ArrayList<ProductPlain> compareList=new ArrayList<>();
	private OnPriceAssembleActionListener listener;
	
	public PriceAssembleExpandableAdapter(Context context,
			ArrayList<PriceAssembleConfigType> configTypes) {
		super();
		this.context = context;
		this.configTypes = configTypes;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return configTypes.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		// Standard holder pattern: views are looked up once per inflated row and reused through
		// the tag.
		if(convertView==null){
			holder=new ChildViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.price_assemble_config_type_item, null);
			holder.selectView=convertView.findViewById(R.id.price_assemble_select);
			holder.imageView=convertView.findViewById(R.id.price_assemble_image);
			holder.nameView=convertView.findViewById(R.id.price_assemble_name);
			holder.priceView=convertView.findViewById(R.id.price_assemble_pri);
			holder.numberLayout=convertView.findViewById(R.id.price_assemble_number_layout);
			holder.numberEdit=(EditText) convertView.findViewById(R.id.price_assemble_number);
			holder.subtractView=convertView.findViewById(R.id.price_assemble_subtract);
			holder.addView=convertView.findViewById(R.id.price_assemble_add);
			holder.lineView=convertView.findViewById(R.id.image_line);
			holder.compareView=convertView.findViewById(R.id.price_assembl_add_compare);
			//合作商名称及价格
			holder.cooperationNameView = convertView.findViewById(R.id.cooperation_name);
			holder.cooperationPriceView = convertView.findViewById(R.id.cooperation_price);
			convertView.setTag(holder);
		}else{
			holder=(ChildViewHolder) convertView.getTag();
		}
		// A missing group or product list leaves a recycled row showing its previous content.
		if(configTypes.get(groupPosition)==null||configTypes.get(groupPosition).getList()==null){
			return convertView;
		}
		// The stepper appears only when the group allows other than exactly one unit; compare mode
		// hides it again further down.
		if (configTypes.get(groupPosition).getMaxNum() !=1) {
			holder.numberLayout.setVisibility(View.VISIBLE);
		}else {
			holder.numberLayout.setVisibility(View.GONE);
		}
		final ProductPlain product=(ProductPlain) configTypes.get(groupPosition).getList().get(childPosition);
		if(context!=null){
			// Any exception from the image load is swallowed so the text fields still get bound.
			try {
				Glide.with(context).load(product.getPic()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).override(250, 200).dontAnimate().into(holder.imageView);
			} catch (Exception e) {
			}
		}
		holder.nameView.setText(product.getName());
		holder.priceView.setText(product.getPrice());
		holder.numberEdit.setText(""+product.getNumber());
		// 合作商名称及价格
		if (!TextUtils.isEmpty(product.getCooperationName())) {
			holder.cooperationNameView.setVisibility(View.VISIBLE);
			holder.cooperationPriceView.setVisibility(View.VISIBLE);
			holder.cooperationNameView.setText(product.getCooperationName() + ":");
			holder.cooperationPriceView.setText("¥ " + product.getCooperationPrice());
		} else {
			holder.cooperationNameView.setVisibility(View.GONE);
			holder.cooperationPriceView.setVisibility(View.GONE);
		}
		// In compare mode the icon shows remove or add depending on whether this product ID is
		// already listed, and the selection toggle goes INVISIBLE so the row keeps its layout.
		if(configTypes.get(groupPosition).isShowCompare()){
			holder.compareView.setVisibility(View.VISIBLE);
			//隐藏编辑框
			holder.numberLayout.setVisibility(View.GONE);
			if(compareList!=null&&isInCompareList(product.getProID())){
				holder.compareView.setImageResource(R.drawable.price_assemble_config_remove_compare);
			}else{
				holder.compareView.setImageResource(R.drawable.price_assemble_config_add_compare);
			}
			holder.selectView.setVisibility(View.INVISIBLE);
		}else{
			holder.compareView.setVisibility(View.GONE);
			holder.selectView.setVisibility(View.VISIBLE);
		}
		//确定选择状态
		if(product.isChecked()){
			holder.selectView.setBackgroundResource(R.drawable.price_assemble_toggle_down);
		}else{
			holder.selectView.setBackgroundResource(R.drawable.price_assemble_toogle_normal);
		}
		
		// The drawable is flipped at once, while the checked state itself is left to the host
		// activity to store.
		holder.selectView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(product.isChecked()){
					holder.selectView.setBackgroundResource(R.drawable.price_assemble_toogle_normal);
					((PriceAssembleEditActicity)context).setProductChecked(groupPosition, childPosition, false);
				}else{
					holder.selectView.setBackgroundResource(R.drawable.price_assemble_toggle_down);
					((PriceAssembleEditActicity)context).setProductChecked(groupPosition, childPosition, true);
				}
			}
		});
		// The quantity never drops below 1; for example 3 becomes 2 and is reported, while a tap
		// at 1 does nothing and fires no callback.
		holder.subtractView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int number=product.getNumber();
				if(number>1){
					number--;
					product.setNumber(number);
					holder.numberEdit.setText(""+number);
					ProductUrls.countFavByIdAndType(context, product.getProID(), number);
					if (listener != null) {
						listener.onNumberChanged();
					}
				}
			}
		});
		// The listener is told only when increaseProductNumber actually raised the count.
		holder.addView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int maxNum=configTypes.get(groupPosition).getMaxNum();
				if(increaseProductNumber(maxNum,product,holder.numberEdit)&&listener!=null) {
					listener.onNumberChanged();
				}
			}
		});
		//控制分割线
		if(configTypes.size()-1==groupPosition&&isLastChild){
			holder.lineView.setBackgroundColor(Color.parseColor("#00000000"));
		}else{
			holder.lineView.setBackgroundColor(Color.parseColor("#D8D8D8"));
		}
		//长按事件
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(listener!=null){
					listener.onItemLongClick(groupPosition, childPosition);
				}
				return true;
			}
		});
		//item点击事件
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(listener!=null){
					listener.onItemClick(groupPosition, childPosition);
				}
			}
		});
		// Order of checks: a null list is re-created with this product; a listed product is
		// removed; otherwise a full list of four shows a toast, an empty list takes the product,
		// and a non-empty list takes it only if its subcategory matches the first entry. For
		// example, with two products of subcategory A listed, tapping a B product only shows the
		// toast.
		holder.compareView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(compareList==null){
					compareList=new ArrayList<>();
					compareList.add(product);
					holder.compareView.setImageResource(R.drawable.price_assemble_config_remove_compare);
				}else{
					if(isInCompareList(product.getProID())){
						removeFromCompareList(product.getProID());
						holder.compareView.setImageResource(R.drawable.price_assemble_config_add_compare);
					}else {
						if(compareList.size()>=4){
							Toast.makeText(context, "支持选择同类中最少两款、最多四款产品对比", Toast.LENGTH_SHORT).show();
						}else{
							if(compareList.size()==0){
								//添加对比
								compareList.add(product);
								holder.compareView.setImageResource(R.drawable.price_assemble_config_remove_compare);
							}else{
								if(compareList.get(0).getSubcateID().equals(product.getSubcateID())){
									//添加对比
									compareList.add(product);
									holder.compareView.setImageResource(R.drawable.price_assemble_config_remove_compare);
								}else{
									Toast.makeText(context, "支持选择同类中最少两款、最多四款产品对比", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			}
		});
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group without a product list reports zero children instead of failing.
		if(configTypes.get(groupPosition).getList()==null){
			return 0;
		}
		return configTypes.get(groupPosition).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Always null; the view methods read configTypes directly and never call this.
		return null;
	}

	@Override
	public int getGroupCount() {
		// A null or empty category list yields no groups.
		if(configTypes==null||configTypes.size()==0){
			return 0;
		}
		return configTypes.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if(convertView==null){
			holder=new GroupViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.price_assemble_config_type_group_item, null);
			holder.subImage=convertView.findViewById(R.id.sub_image);
			holder.subName=convertView.findViewById(R.id.sub_name);
			holder.requiredIcon=convertView.findViewById(R.id.sub_required_icon);
			holder.adInfoView=convertView.findViewById(R.id.ad_info);
			holder.arrowView=convertView.findViewById(R.id.price_assemble_arrow);
			holder.compareTextView=convertView.findViewById(R.id.price_assemble_compare);
			holder.lineView=convertView.findViewById(R.id.image_line);
			holder.lineView1=convertView.findViewById(R.id.image_line_1);
			convertView.setTag(holder);
		}else{
			holder=(GroupViewHolder) convertView.getTag();
		}
		
		final PriceAssembleConfigType configType=configTypes.get(groupPosition);
		holder.subName.setText(configType.getName());
		
		if(context!=null){
			try {
				Glide.with(context).load(configType.getImageUrl()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).dontAnimate().override(50, 50).into(holder.subImage);
			} catch (Exception e) {
			}
		}
		if(!TextUtils.isEmpty(configType.getAdInfo())){
			holder.adInfoView.setText(configType.getAdInfo());
		}else {
			holder.adInfoView.setText("");
		}
		//控制分割线
		if(configType.getList()==null||configType.getList().size()==0){
			holder.lineView.setVisibility(View.VISIBLE);
			holder.lineView1.setVisibility(View.GONE);
		}else{
			holder.lineView.setVisibility(View.GONE);
			holder.lineView1.setVisibility(View.VISIBLE);
		}
		//判断是否必备
		if(configType.getIsMust()!=null&&configType.getIsMust().equals("1")){
			if(configType.getPerhapsList()==null||configType.getPerhapsList().size()==0){
				holder.requiredIcon.setVisibility(View.VISIBLE);
			}else{
				holder.requiredIcon.setVisibility(View.GONE);
			}
		}else{
			holder.requiredIcon.setVisibility(View.GONE);
		}
		
		// The compare button takes the ad text's place, but only for groups with more than one
		// product.
		if(configType.getList()!=null&&configType.getList().size()>1){
			holder.compareTextView.setVisibility(View.VISIBLE);
			holder.adInfoView.setVisibility(View.GONE);
		}else {
			holder.compareTextView.setVisibility(View.GONE);
			holder.adInfoView.setVisibility(View.VISIBLE);
		}
		
		if(configType.isShowCompare()){
			holder.compareTextView.setText(MAppliction.getInstance().getResources().getString(R.string.price_assemble_compare));
		}else{
			holder.compareTextView.setText("对比");
		}
		// The analytics event is logged on every tap, but nothing else happens without a listener.
		// Outside compare mode the tap turns it on. In compare mode, an empty or null list turns
		// the mode off, a list of one (or more than four) shows a toast and stays, and a list of
		// two to four opens the comparison screen; for example, three listed products are passed
		// in the bundle with the first one's subcategory ID.
		holder.compareTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context,"chuanji_duibi");
				if(listener!=null){
					if(configType.isShowCompare()){
						//正在进行对比
						if(compareList==null||compareList.size()==0){
							//收起对比子项列表
							configType.setShowCompare(false);
							holder.compareTextView.setText("对比");
							listener.onCompareToggled(groupPosition);
						}else{
							if(compareList.size()==1||compareList.size()>4){
								Toast.makeText(context, "支持最少两款、最多四款产品对比", Toast.LENGTH_SHORT).show();
								return;
							}else{
								//跳转至对比页面
								Intent intent=new Intent(context,ProductCompareActivity2.class);
								Bundle bundle=new Bundle();
								bundle.putParcelableArrayList("compare_list", compareList);
								bundle.putString("subcateId", compareList.get(0).getSubcateID());
								bundle.putString("backname", "产品对比");
								bundle.putBoolean("isToolCome", true);
								intent.putExtras(bundle);
								context.startActivity(intent);
								// Dropping the list here means products picked for this comparison
								// are not carried into the next one.
								compareList=null;
								configType.setShowCompare(false);
								holder.compareTextView.setText("对比");
								listener.onCompareToggled(groupPosition);
							}
						}
					}else{
						configType.setShowCompare(true);
						holder.compareTextView.setText(MAppliction.getInstance().getResources().getString(R.string.price_assemble_compare));
						listener.onCompareToggled(groupPosition);
					}
				}
			}
		});
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are simply positions, so they stay stable only while the lists are not reordered.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	public void setListener(OnPriceAssembleActionListener listener) {
		this.listener = listener;
	}
	
	
	class ChildViewHolder{
		public ImageView selectView;
		public ImageView imageView;
		public TextView nameView;
		public TextView priceView;
		public EditText numberEdit;
		public ImageView subtractView;
		public ImageView addView;
		public ImageView lineView;
		public LinearLayout numberLayout;
		public ImageView compareView;//对比添加按钮
		// 合作商名称及价格
		public TextView cooperationNameView;
		public TextView cooperationPriceView;
	}
	
	class GroupViewHolder{
		public ImageView subImage;
		public TextView subName;
		public ImageView requiredIcon;
		public TextView adInfoView;
		public ImageView arrowView;
		public TextView compareTextView;
		public ImageView lineView;
		public ImageView lineView1;
	}
	
	//判断产品是否在对比列表中
	public boolean isInCompareList(String proId){
		boolean flag=false;
		for(int i=0;i<compareList.size();i++){
			ProductPlain plain=compareList.get(i);
			if(plain.getProID()!=null&&plain.getProID().equals(proId)){
				flag=true;
				break;
			}
		}
		return flag;
	}
	
	//从对比列表中删除该产品
	public void removeFromCompareList(String proId){
		for(int i=0;i<compareList.size();i++){
			ProductPlain plain=compareList.get(i);
			if(plain.getProID()!=null&&plain.getProID().equals(proId)){
				compareList.remove(i);
				break;
			}
		}
	}
	
	//返回是否成功
	private boolean increaseProductNumber(int maxNum,ProductPlain product,TextView numberEdit){
		boolean flag=false;
		int number=product.getNumber();
		if(number==maxNum){
			Toast.makeText(context, "最多只能添加"+maxNum+"个", Toast.LENGTH_SHORT).show();
		}else{
			number++;
			product.setNumber(number);
			numberEdit.setText(""+number);
			ProductUrls.countFavByIdAndType(context, product.getProID(), number);
			flag=true;;
		}
		return flag;
	}
}

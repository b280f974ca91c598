/*
 * Drives a two-level filter list: groups are VK entries, and each group's children are a VK array
 * shown as checkable rows. Two maps keyed by group position hold the selection state.
 * radlistselects maps each chosen child index to itself and decides which checkboxes are ticked.
 * groupMaps maps each chosen child index to text that a collapsed group header lists under its
 * name. Callers change selections through the toggle methods, where child index 0 acts as a
 * whole-group choice, then refresh the list so getChildView and getGroupView read the new state.
 */
package com.obtavel.android.ui.produ;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.model.produ.VK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ZolexAdapter extends BaseExpandableListAdapter{
	private ArrayList<VK> mGroupData;
	private ArrayList<VK[]> mChildData;
	/**
	 * Maps group position to a map of child index to child index. A child counts as ticked only
	 * while its index maps to itself, which getChildView checks.
	 */
	private HashMap<Integer,HashMap<Integer,Integer>> radlistselects=new HashMap<Integer,HashMap<Integer,Integer>>();
	/**
	 * Maps group position to a map of child index to display text. getGroupView lists these texts
	 * under a collapsed group.
	 */
	private HashMap<Integer,HashMap<Integer,String>> groupMaps=new HashMap<Integer,HashMap<Integer,String>>();
	private int mExpandedGroupLayout;
	private int mCollapsedGroupLayout;
	private String[] mGroupFrom;
	private int[] mGroupTo;
	private String[] mChildFrom;
	private int[] mChildTo;
	private int mChildLayout;
	private int mLastChildLayout;
	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * Positions are appended on every collapse. onGroupExpanded removes none of them, so a
	 * position can appear more than once.
	 */
	private ArrayList<Integer>  collPosition=new ArrayList<Integer> ();//存储没有被打开的的position

	/**
	 * Stores the caller's map object itself, so later toggles modify that same map.
	 */
	public  void setRadlistselectsValue(HashMap<Integer,HashMap<Integer,Integer>> hm){
		this.radlistselects=hm;
	}
	public  HashMap<Integer,HashMap<Integer,Integer>> getRadlistselectsValue(){
		 return radlistselects;
	}
	public  void setGroupMapsValue(HashMap<Integer,HashMap<Integer,String>> hm){
		this.groupMaps=hm;
	}
	public  HashMap<Integer,HashMap<Integer,String>> getGroupMapsValue(){
		 return groupMaps;
	}
	/**
	 * Text-map toggle in which index 0 is exclusive. Choosing 0 when it is absent clears the
	 * group, keeps only 0 and returns true. Choosing 0 when it is present removes it and returns
	 * false. Any other index flips its own entry, drops 0, and returns true only if 0 was dropped.
	 * Example: with {0}, tapping child 3 gives {3} and true, and tapping 3 again gives {} and
	 * false.
	 */
	public boolean setGoupMaps(int groupP,int childP,String info){
		HashMap<Integer,String> maps;
		if(groupMaps.containsKey(groupP)){
			maps=groupMaps.get(groupP);
		}else{
			maps=new HashMap<Integer,String>();
			groupMaps.put(groupP, maps);
		}
		if(childP==0){
			if(maps.containsKey(childP)){
				maps.remove(childP);
				return false;
			}else{
				maps.clear();
				maps.put(childP, info);
				return true;
			}
		}else{
			boolean b=false;
			if(maps.containsKey(childP)){
				maps.remove(childP);
			}else{
				maps.put(childP, info);
			}
			if(maps.containsKey(0)){
				maps.remove(0);
				b=true;
			}
			return b;
		}
	}
	/**
	 * Checkbox-map toggle with the same exclusive index 0. For any other index, 0 is dropped
	 * silently, and the result is true when the child was added and false when it was removed.
	 */
	public boolean setRadlistselects(int groupP,int childP){
		HashMap<Integer,Integer> maps;
		if(radlistselects.containsKey(groupP)){
			maps=radlistselects.get(groupP);
		}else{
			maps=new HashMap<Integer,Integer>();
			radlistselects.put(groupP, maps);
		}
		if(childP==0){
			if(maps.containsKey(childP)){
				maps.remove(childP);
				return false;
			}else{
				maps.clear();
				maps.put(childP, childP);
				return true;
			}
		}else{
			boolean b=false;
			if(maps.containsKey(0)){
				maps.remove(0);
            }
			if(maps.containsKey(childP)){
				maps.remove(childP);
			}else{
				maps.put(childP, childP);
				b=true;
			}
			return b;
		}
	}
	/**
	 * Variant in which 0 stands for every child. With 0 present, a tap on another child first
	 * writes every key from vks, then removes that child and 0 and returns true. Example with four
	 * children and {0}: tapping 2 leaves {1,3}. Without 0 present it toggles like setGoupMaps.
	 * When 0 is present, vks must have no null entries.
	 */
	public boolean setNewGoupMaps(int groupP,int childP,String info,VK[] vks){
		HashMap<Integer,String> maps;
		if(groupMaps.containsKey(groupP)){
			maps=groupMaps.get(groupP);
		}else{
			maps=new HashMap<Integer,String>();
			groupMaps.put(groupP, maps);
		}
		if(childP==0){
			if(maps.containsKey(childP)){
				maps.remove(childP);
				return false;
			}else{
				maps.clear();
				maps.put(childP, info);
				return true;
			}
		}else{
			boolean b=false;
			if(maps.containsKey(0)){
				int len=vks.length;
				for(int i=0;i<len;i++){
					maps.put(i, vks[i].getKey());
				}
				maps.remove(childP);
			}else{
			if(maps.containsKey(childP)){
				maps.remove(childP);
			}else{
				maps.put(childP, info);
			}
			}
			if(maps.containsKey(0)){
				maps.remove(0);
				b=true;
			}
			return b;
		}
	}
	/**
	 * Checkbox variant in which tapping 0 when it is absent ticks indices 0 to len-1, and tapping
	 * it when present clears the group. With 0 present, tapping another child removes 0 and that
	 * child and returns false. Otherwise the child is toggled, and true means it was added.
	 * Example with len 4: tapping 0 gives {0,1,2,3}, then tapping 2 gives {1,3}.
	 */
	public boolean setNewRadlistselects(int groupP,int childP,int len){
		HashMap<Integer,Integer> maps;
		if(radlistselects.containsKey(groupP)){
			maps=radlistselects.get(groupP);
		}else{
			maps=new HashMap<Integer,Integer>();
			radlistselects.put(groupP, maps);
		}
		if(childP==0){
			if(maps.containsKey(childP)){
				maps.clear();
				return false;
			}else{
				maps.clear();
				for(int i=0;i<len;i++){
					maps.put(i, i);
				}
				return true;
			}
		}else{
			boolean b=false;
            if(maps.containsKey(0)){
				maps.remove(0);
				maps.remove(childP);
            }
			else if(maps.containsKey(childP)){
				maps.remove(childP);
			}else{
				maps.put(childP, childP);
				b=true;
			}
			return b;
		}
	}
	public boolean areAllItemsEnabled() {
		return super.areAllItemsEnabled();
	}
	public ZolexAdapter(Context context, ArrayList<VK> groupData,int expandedGroupLayout,int collapsedGroupLayout,String[] groupFrom, int[] groupTo,
			ArrayList<VK[]> childData, int childLayout, int lastChildLayout,String[] childFrom, int[] childTo) {
		mGroupData = groupData;
		mExpandedGroupLayout = expandedGroupLayout;
		mCollapsedGroupLayout = collapsedGroupLayout;
		mGroupFrom = groupFrom;
		mGroupTo = groupTo;
		mChildData = childData;
		mChildLayout = childLayout;
		mLastChildLayout = lastChildLayout;
		mChildFrom = childFrom;
		mChildTo = childTo;
		mContext=context;
		mInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}
	public ZolexAdapter(Context context, ArrayList<VK> groupData,
			int groupLayout, String[] groupFrom, int[] groupTo,
			ArrayList<VK[]> vkValues, int childLayout, String[] childFrom,
			int[] childTo) {
		// Uses one layout for both group states and one child layout for every row, including the
		// last.
		this(context, groupData, groupLayout, groupLayout, groupFrom, groupTo,
				vkValues, childLayout, childLayout, childFrom, childTo);
	}
	public ZolexAdapter(Context context, ArrayList<VK> groupData,
			int expandedGroupLayout, int collapsedGroupLayout, String[] groupFrom, int[] groupTo,
			ArrayList<VK[]> vkValues, int childLayout, String[] childFrom,
			int[] childTo) {
		// Passes childLayout for the last-child layout as well.
		this(context, groupData, expandedGroupLayout, collapsedGroupLayout, groupFrom, groupTo,
				vkValues, childLayout, childLayout, childFrom, childTo);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mChildData.get(groupPosition)[childPosition];
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		 View	v=null;
			if(convertView==null){
			 v = mInflater.inflate(R.layout.highsearch_child_item, null);
			}else{
				v=convertView;
			}
			TextView name=v.findViewById(R.id.high_ex_child_name);
			CheckBox  image=v.findViewById(R.id.high_ex_radio_check);
			// A recycled view lacking these ids is swapped for a fresh inflation, so the text and
			// checkbox always come from the expected layout.
			if(name==null || image==null){
				v= mInflater.inflate(R.layout.highsearch_child_item, null);
				name=v.findViewById(R.id.high_ex_child_name);
				image=(CheckBox) v.findViewById(R.id.high_ex_radio_check);
			}
			if(name==null)Log.v("getChildView", "nameisnull");
			if(image==null)Log.v("getChildView", "imageisnull");
			VK vk=mChildData.get(groupPosition)[childPosition];
			if(vk==null)Log.v("getChildView", "vkisnull");
			name.setText(vk.getKey());
			// The box is ticked only when the group has a map and the child's index maps to
			// itself. A missing group map or entry unticks it, which also resets a recycled row.
			HashMap<Integer,Integer> rs=radlistselects.get(groupPosition);
			if(rs!=null){
				Integer ii=rs.get(childPosition);
				if(ii==null){
					image.setChecked(false);
				}else if(ii==childPosition){
					Log.v("checktur", "true"+groupPosition+childPosition);
					image.setChecked(true);
				}else{
					image.setChecked(false);
				}
			}else{
				image.setChecked(false);
			}
		
		
		return v;
	}
	public View newChildView(boolean isLastChild, ViewGroup parent) {
		// Uses the last-child layout for the final row. attachToRoot is false, so parent only
		// supplies layout params and the view is not added.
		return mInflater.inflate((isLastChild) ? mLastChildLayout : mChildLayout, parent, false);
	}
	 /**
	  * Pairs from[i] with to[i]: each TextView found by id gets the string stored under the
	  * matching key. Ids that resolve to no view are skipped, and from must be at least as long as
	  * to.
	  */
	 private void bindView(View view, Map<String, ?> data, String[] from, int[] to) {
	        int len = to.length;

	        for (int i=0; i<len; i++) {
	            TextView v = view.findViewById(to[i]);
	            if (v != null) {
	                v.setText((String)data.get(from[i]));
	            }
	        }
	    }
	@Override
	public int getChildrenCount(int groupPosition) {
		return mChildData.get(groupPosition).length;
	}
	@Override
	public Object getGroup(int groupPosition) {
		return mGroupData.get(groupPosition);
	}
	@Override
	public int getGroupCount() {
		return mGroupData.size();
	}
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	/**
	 * Alternative group builder. It reuses convertView when one is given, otherwise inflates the
	 * expanded or collapsed layout, then writes the group key into each id in mGroupTo.
	 */
	public View getGroupView_(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {

			View v;
			if (convertView == null) {
				v = newGroupView(isExpanded, parent);
			} else {
				v = convertView;
			}
			bindGroView(v, mGroupData.get(groupPosition), mGroupTo);
				
			
			return v;
	}
	@Override
	public int getGroupType(int groupPosition) {
		// Returns 2 for any position recorded in collPosition and 1 for the rest.
		if(collPosition.contains(new Integer(groupPosition))){
			return 2;  //不会被打开的position
	    }else{
		return 1;
	    }
	}
	@Override
	public void onGroupCollapsed(int groupPosition) {
		collPosition.add(new Integer(groupPosition));
		super.onGroupCollapsed(groupPosition);
	}
	@Override
	public void onGroupExpanded(int groupPosition) {
		
		super.onGroupExpanded(groupPosition);
	}
	@Override
	public int getGroupTypeCount() {
		return 2;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		ViewB1 vi1;
		ViewB2 vi2;
		VK vkv=mGroupData.get(groupPosition);
		int type;
		// The case follows isExpanded, not getGroupType, and both cases inflate a new view.
		// convertView is therefore never reused, and the summary layout always starts empty before
		// setGroupText appends to it.
		if(isExpanded){
			type=1;
		}else{
			type=2;
		}
		switch (type) {
		
			case 1:
					vi2=new ViewB2();
					convertView=mInflater.inflate(R.layout.highsearch_group_item2, null);
					vi2.name=convertView.findViewById(R.id.high_ex_group_name2);
					vi2.name.setText(vkv.getKey());
			break;
            case 2:
				vi1=new ViewB1();
				convertView=mInflater.inflate(R.layout.highsearch_group_item, null);
				vi1.name=convertView.findViewById(R.id.high_ex_group_name);
				vi1.layout=convertView.findViewById(R.id.high_ex_gdwon_layout);
				convertView.setTag(vi1);
				vi1.name.setText(vkv.getKey());
				HashMap<Integer, String> info=groupMaps.get(groupPosition);
				// A group with no map hides the summary area. An empty map leaves the area visible
				// with nothing in it.
				if(info==null){
					vi1.layout.setVisibility(View.GONE);
				}else{
    		    setGroupText(vi1.layout,info);
				}
    			break;
			
        	}
		return convertView;
	}
	/**
	 * One params object is shared by every summary text and divider: full width, with height
	 * wrapping the content.
	 */
	private final LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
	
	/**
	 * Adds one indented single-line text per map entry, in HashMap iteration order. Because j
	 * counts down from the size, a divider image follows every entry except the last. Example with
	 * three entries: text, divider, text, divider, text. Text colour comes from the theme
	 * attribute text_color_black and is applied only when it resolves.
	 */
	private void setGroupText(LinearLayout l, HashMap<Integer,String> info) {
		int j=info.size();
		int length=j;
		Set<Integer> set=info.keySet();
		Iterator<Integer> ite=set.iterator();
		for(int i=0;i<length;j--,i++){
        	TextView tv=new TextView(mContext);
        	tv.setText("        "+info.get(ite.next()));
    	    tv.setLayoutParams(ll);
    	    tv.setTextSize(20);
    	    TypedArray ta=mContext.obtainStyledAttributes(new int[]{R.attr.text_color_black});
    	    ColorStateList csl=ta.getColorStateList(0);
    	    ta.recycle();
    	    if(csl!=null){
    	    	tv.setTextColor(csl);
    	    }
    	    tv.setPadding(0, 5, 0, 5);
    	    tv.setSingleLine();
    	    l.addView(tv);
    	    if(j>1){
    	    	ImageView iv=new ImageView(mContext);
    	    	iv.setImageResource(R.drawable.line_forexlist);
    	    	iv.setLayoutParams(ll);
    	    	l.addView(iv);
    	    }
        }
		
	}
	private void bindGroView1(View view, VK vk, int[] to) {
		int len = to.length;
		for (int i = 0; i < len; i++) {
			TextView v = view.findViewById(to[i]);
			if (v != null) {
				v.setText(vk.getKey());
			}
		}
		
	}
	private void bindGroView2(View view, VK vk, int[] to) {
		int len = to.length;

		for (int i = 0; i < len; i++) {
			TextView v = view.findViewById(to[i]);
			if (v != null) {
				v.setText(vk.getKey());
			}
		}
	}
	/**
	 * Every id in to that resolves to a TextView shows the same group key, and no from array is
	 * paired with it.
	 */
	private void bindGroView(View view, VK vk, int[] to) {
		int len = to.length;

		for (int i = 0; i < len; i++) {
			TextView v = view.findViewById(to[i]);
			if (v != null) {
				v.setText(vk.getKey());
			}
		}
	}
	/**
	 * Picks the layout by expanded state, and attachToRoot is false, so the view is returned
	 * without being added to parent.
	 */
	public View newGroupView(boolean isExpanded, ViewGroup parent) {
		return mInflater.inflate(
				(isExpanded) ? mExpandedGroupLayout : mCollapsedGroupLayout, parent, false);

	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	@Override
	public boolean hasStableIds() {
		return true;
	}
	private class ViewB3{
		private ImageView image;
		private TextView name;
	}
	private class ViewB2{
		private TextView name;
	}
	private class ViewB1{
		private TextView name;
		private LinearLayout layout;
	}

}

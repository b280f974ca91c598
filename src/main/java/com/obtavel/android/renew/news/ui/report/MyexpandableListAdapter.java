/*
 * Adapts two parallel lists for an ExpandableListView: groups.get(i) is the header of group i and
 * children.get(i) holds its answer rows, so both lists must have the same length and order. Ids
 * are the positions themselves. Row views are reused from convertView when the list hands one
 * back, so each bind sets every field it shows.
 */
package com.obtavel.android.renew.news.ui.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.R;

import java.util.List;

/**
 * Groups with their children for the FAQ list; a group row (R.layout.group) shows its title, an
 * open or closed mark, and a divider only while closed.
 */
public class MyexpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<Group> groups;
    private final List<? extends List<Child>> children;

    /**
     * Keeps references to the given lists rather than copies, so later changes to them change what
     * the adapter reports.
     */
    public MyexpandableListAdapter(Context context, List<Group> groups, List<? extends List<Child>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // List.get throws IndexOutOfBoundsException when children has no entry at groupPosition,
        // so every group needs a list here, even an empty one.
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only unique within its group; for example, the first row of every group
        // has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.group, parent, false);
        Group group = groups.get(groupPosition);
        // Writes the open state back into the Group, so the model follows what the list shows, but
        // only when the row is drawn.
        group.isExpend = isExpanded;
        ((TextView) view.findViewById(R.id.group)).setText(group.title);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(isExpanded ? R.drawable.expanded : R.drawable.collapse);
        // The divider shows only under a closed group; an open group runs straight into its first
        // answer.
        view.findViewById(R.id.group_divider).setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.child, parent, false);
        ((TextView) view.findViewById(R.id.child)).setText(children.get(groupPosition).get(childPosition).name);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows take no taps or selection.
        return false;
    }
}

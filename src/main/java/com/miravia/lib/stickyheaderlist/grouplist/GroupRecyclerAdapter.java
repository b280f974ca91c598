/*
 * Groups children under parent keys and shows them as one flat list. It keeps a map of children
 * per group, an ordered list of groups, and the inherited items list built by joining each group's
 * children in map order. setData replaces all three at once, and removeChild maps a flat position
 * back to its group, dropping the whole group once its last child is gone. Group indices taken
 * from the map's key order are used to index groups, so both must list groups in the same order.
 */
package com.miravia.lib.stickyheaderlist.grouplist;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * RecyclerView 支持分组和header显示的 Adapter
 * @param <Parent>
 * @param <Child>
 */
public abstract class GroupRecyclerAdapter<Parent, Child> extends BaseRecyclerAdapter<Child> {

    protected LinkedHashMap<Parent, List<Child>> childrenByGroup;
    protected List<Parent> groups;

    public GroupRecyclerAdapter(Context context) {
        super(context);

        childrenByGroup = new LinkedHashMap<>();
        groups = new ArrayList<>();
    }

    /**
     * 删除一项
     * @param childPosition Child的位置
     * @return 是否可删除GroupItem
     */
    public boolean removeChild(int childPosition) {
        // Example: with groups of sizes 1 and 3, removeChild(0) resolves to group 0, empties its
        // list, removes flat item 0 and then the group itself, and returns true.
        int groupPosition = getGroupIndex(childPosition);

        // Shrinks the group's own list by its last entry, while the flat items list loses the
        // entry at childPosition; the count is read after the shrink, so zero means the group is
        // now empty.
        removeLastChild(groupPosition);
        //判断是否可删除GroupItem
        int childCount = getChildCount(groupPosition);
        super.removeItemAt(childPosition);
        if (childCount <= 0) {
            // groups.remove returns the removed key, which is then used to drop the same group
            // from the map.
            childrenByGroup.remove(groups.remove(groupPosition));
            return true;
        }

        return false;
    }

    /**
     * 移除最后一个孩子
     * @param position
     */
    private void removeLastChild(int position) {
        if (position >= groups.size()) {
            return;
        }

        List<Child> allChild = childrenByGroup.get(groups.get(position));
        if (allChild != null) {
            int size = allChild.size();
            if (size != 0)
                allChild.remove(allChild.size() - 1);
        }
    }

    private int getGroupIndex(int childPosition) {
        if (childPosition <= 0) {
            return 0;
        }

        // Walks groups in map order, summing sizes until the running total passes the position;
        // with sizes 2 and 3, position 3 exceeds 2 but not 5, giving group 1. Positions at or
        // below zero and positions past the total both give 0.
        int dataIndex = 0;
        int nextBaseLength = 0;
        for (Parent key : childrenByGroup.keySet()) {
            int size = childrenByGroup.get(key).size();
            nextBaseLength += size;
            if (childPosition < nextBaseLength) {
                return dataIndex;
            }
            dataIndex++;
        }

        return 0;
    }

    protected void setData(LinkedHashMap<Parent, List<Child>> childrenByGroup, List<Parent> groups) {
        // A null map or list leaves the current data untouched.
        if (childrenByGroup != null && groups != null) {

            this.childrenByGroup.clear();
            this.groups.clear();

            // putAll copies references, so the child lists stay shared with the caller and
            // removeChild changes them.
            this.childrenByGroup.putAll(childrenByGroup);
            this.groups.addAll(groups);

            super.items.clear();
            for (Parent key : this.childrenByGroup.keySet()) {
                super.items.addAll(this.childrenByGroup.get(key));
            }

            super.notifyDataSetChanged();
        }
    }

    public final void clearAll() {
        groups.clear();
        childrenByGroup.clear();
        super.clear();
    }

    int getChildCount(int groupPosition) {
        // Returns 0 when the map is empty or the group has no list.
        if (groups == null || childrenByGroup.size() == 0 ) return 0;

        if (childrenByGroup.get(groups.get(groupPosition)) == null) return 0;

        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    Parent getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    int getGroupCount() {
        return groups.size();
    }

}

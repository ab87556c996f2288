/*
 * Feeds an ExpandableListView from a title list and a map from title to child items. Group i is
 * the i-th title, and its children are looked up in the map by that title string. Both collections
 * are held by reference, so edits to them show after notifyDataSetChanged. Rows use the platform's
 * simple list layouts and fill their single text field.
 */
package com.lanmezo.quanchacha.ui.details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanmezo.quanchacha.bean.other.CommonType;

import java.util.HashMap;
import java.util.List;

/**
 * 高级搜索目录：分组为标题，子项为 CommonType 名称
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> expandableListTitle;
    /**
     * Keyed by title text, so two equal titles share one child list, and a title with no entry has
     * no children.
     */
    private final HashMap<String, List<CommonType>> expandableListDetail;

    public CustomExpandableListAdapter(Context context, List<String> expandableListTitle,
                                       HashMap<String, List<CommonType>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CommonType> list = expandableListDetail.get(expandableListTitle.get(groupPosition));
        // A title with no map entry counts as zero children instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks the list up by title and then indexes it; childPosition ranges below
        // getChildrenCount for the same group.
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first child of every group is 0). Because
        // hasStableIds returns false, the list view does not rely on these ids across data
        // changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is, and only its text is reset.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        CommonType child = (CommonType) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(child.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // 子项可点击，跳到对应的筛选区
        return true;
    }
}

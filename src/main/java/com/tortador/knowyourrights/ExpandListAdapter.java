/*
 * Adapts a list of ExpandListGroup objects to an ExpandableListView, with one row per group
 * showing its name and one row per entry showing its name and chief number. Child positions index
 * straight into each group's items list, and every ID is simply a position. The list given to the
 * constructor is kept by reference, so the adapter reads the caller's list.
 */
package com.tortador.knowyourrights;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** Shows the directory's groups (offices) and their entries. */
public class ExpandListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private ArrayList<ExpandListGroup> groups;

	public ExpandListAdapter(Context context, ArrayList<ExpandListGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getItems().get(childPosition);
	}

	/**
	 * The ID is the child's position inside its group, so the first entry of every group gets 0.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
			ViewGroup parent) {
		ExpandListChild child = (ExpandListChild) getChild(groupPosition, childPosition);
		// A row is inflated only when no recycled row is passed in; a recycled row still holds an
		// earlier entry's text and tag, so both texts and the tag are set on every call.
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.child_row, parent, false);
		TextView tv = (TextView) view.findViewById(R.id.tvchildname);
		tv.setText(child.getName());
		// SearchActivity dials this tag, or finds the "No Number" literal it set
		tv.setTag(child.getTag());
		((TextView) view.findViewById(R.id.tvchildnumber)).setText(child.getChiefNumber());
		return view;
	}

	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getItems().size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * The group_row layout's root is itself a TextView, which is why the row view is cast directly
	 * instead of being searched by ID.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.group_row, parent, false);
		((TextView) view).setText(((ExpandListGroup) getGroup(groupPosition)).getName());
		return view;
	}

	public boolean hasStableIds() {
		return true;
	}

	/**
	 * Child rows must count as selectable for item clicks to reach them; SearchActivityTest checks
	 * that an entry row is enabled before clicking it.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

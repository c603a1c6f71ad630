package com.tortador.knowyourrights;

import java.util.ArrayList;

/** One office of the directory list, with its matching entries. */
public class ExpandListGroup {
	private String Name;
	private ArrayList<ExpandListChild> Items;

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	/**
	 * Returns the list itself; it is null until setItems, and counting entries then fails.
	 */
	public ArrayList<ExpandListChild> getItems() {
		return Items;
	}

	public void setItems(ArrayList<ExpandListChild> Items) {
		this.Items = Items;
	}
}

package com.tortador.knowyourrights;

/** One entry of the directory list; the tag is the number to dial, or "No Number". */
public class ExpandListChild {
	/**
	 * All fields are null until set; the adapter shows name and chief number, and puts Tag on the
	 * row.
	 */
	private String Name;
	private String ChiefNumber;
	private String Tag;

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getChiefNumber() {
		return ChiefNumber;
	}

	public void setChiefNumber(String ChiefNumber) {
		this.ChiefNumber = ChiefNumber;
	}

	public String getTag() {
		return Tag;
	}

	public void setTag(String Tag) {
		this.Tag = Tag;
	}
}

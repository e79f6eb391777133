/*
 * Wraps a list of MoreApp entries, null until set; the setter stores the given list reference as
 * is.
 */
package com.alvedex.android.bean;

import java.util.List;

public class MoreAppRow {
	List<MoreApp> moreList = null;

	public List<MoreApp> getMoreList() {
		return moreList;
	}

	public void setMoreList(List<MoreApp> moreList) {
		this.moreList = moreList;
	}

	@Override
	public String toString() {
		return "MoreAppRow [moreList=" + moreList + "]";
	}

}

/*
 * Pairs a response code string with a list of MoreApp entries; both start null, and setData keeps
 * the caller's list reference rather than a copy.
 */
package com.alvedex.android.bean;

import java.util.List;

/**
 * 更多应用结果
 * 
 * 
 */
public class MoreAppResult {

	private String code = null;

	private List<MoreApp> data = null;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public List<MoreApp> getData() {
		return data;
	}

	public void setData(List<MoreApp> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "MoreAppResult [code=" + code + ", data=" + data + "]";
	}

}

/*
 * Holds one entry of an application list: change date, icon, id, name, status and URL. Every
 * value, including the date and status, is kept as an unparsed String that starts as null, so any
 * date arithmetic or status check is left to the code reading it; setters store arguments
 * unchanged and toString prints all six fields.
 */
package com.alvedex.android.bean;

/**
 * 
 * 更多应用
 * 
 */
public class MoreApp {

	// 更改日期
	private String app_change_date = null;

	// 图标
	private String app_icon = null;

	// 应用编号
	private String app_id = null;

	// 名称
	private String app_name = null;

	// 状态
	private String app_status = null;

	// 应用地址
	private String app_url = null;

	public String getApp_change_date() {
		return app_change_date;
	}

	public void setApp_change_date(String appChangeDate) {
		app_change_date = appChangeDate;
	}

	public String getApp_icon() {
		return app_icon;
	}

	public void setApp_icon(String appIcon) {
		app_icon = appIcon;
	}

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String appId) {
		app_id = appId;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String appName) {
		app_name = appName;
	}

	public String getApp_status() {
		return app_status;
	}

	public void setApp_status(String appStatus) {
		app_status = appStatus;
	}

	public String getApp_url() {
		return app_url;
	}

	public void setApp_url(String appUrl) {
		app_url = appUrl;
	}

	@Override
	public String toString() {
		return "MoreApp [app_change_date=" + app_change_date + ", app_icon="
				+ app_icon + ", app_id=" + app_id + ", app_name=" + app_name
				+ ", app_status=" + app_status + ", app_url=" + app_url + "]";
	}

}

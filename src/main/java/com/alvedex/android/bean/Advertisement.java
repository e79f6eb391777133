/*
 * Holds one advertisement record: its id, name, description, one image reference for iOS and one
 * for each of three Android screen sizes. Every field starts as null and each setter stores its
 * argument unchanged, so a record built in stages reports null for anything not yet set.
 */
package com.alvedex.android.bean;

/**
 * 广告
 * 
 * 
 */
public class Advertisement {

	// 广告id
	private String ad_id = null;

	// 名称
	private String ad_name = null;

	// 描述
	private String ad_describe = null;

	// IOS 版本 广告
	private String ad_ios_image = null;

	// android 854*480 广告
	private String ad_android_854_image = null;

	// android 800*480 广告
	private String ad_android_800_image = null;

	// android 480*320 广告
	private String ad_android_480_image = null;

	public String getAd_id() {
		return ad_id;
	}

	public void setAd_id(String adId) {
		ad_id = adId;
	}

	public String getAd_name() {
		return ad_name;
	}

	public void setAd_name(String adName) {
		ad_name = adName;
	}

	public String getAd_describe() {
		return ad_describe;
	}

	public void setAd_describe(String adDescribe) {
		ad_describe = adDescribe;
	}

	public String getAd_ios_image() {
		return ad_ios_image;
	}

	public void setAd_ios_image(String adIosImage) {
		ad_ios_image = adIosImage;
	}

	public String getAd_android_854_image() {
		return ad_android_854_image;
	}

	public void setAd_android_854_image(String adAndroid854Image) {
		ad_android_854_image = adAndroid854Image;
	}

	public String getAd_android_800_image() {
		return ad_android_800_image;
	}

	public void setAd_android_800_image(String adAndroid800Image) {
		ad_android_800_image = adAndroid800Image;
	}

	public String getAd_android_480_image() {
		return ad_android_480_image;
	}

	public void setAd_android_480_image(String adAndroid480Image) {
		ad_android_480_image = adAndroid480Image;
	}

	@Override
	public String toString() {
		// Lists the fields in name order rather than declaration order, and prints a field that
		// was never set as the text null, so a partly filled record is easy to spot in logs.
		return "Advertisement [ad_android_480_image=" + ad_android_480_image
				+ ", ad_android_800_image=" + ad_android_800_image
				+ ", ad_android_854_image=" + ad_android_854_image
				+ ", ad_describe=" + ad_describe + ", ad_id=" + ad_id
				+ ", ad_ios_image=" + ad_ios_image + ", ad_name=" + ad_name
				+ "]";
	}

}

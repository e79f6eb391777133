/*
 * Shared station tables and server addresses. ADMANAGWEURL and MOREAPPURL are joined to SERVER
 * when the class is first loaded, so the system property must be set before any code touches
 * Constants.
 */
package com.alvedex.android.constants;

public class Constants {
	
	public static final String COORD="Coord";
	/**
	 * Parallel to stationFileName: both hold 17 entries and index i of one goes with index i of
	 * the other, so an edit must change both at the same position.
	 */
	public static String[] stationName={"北客站","北苑站","运动公园站",
										"行政中心","凤城五路","市图书馆",
										"大明宫西","龙首原","安远门",
										"北大街","钟楼","永宁门",
										"南稍门","体育场站","小寨",
										"纬一街","会展中心"
										};
	public static String[] stationFileName={"beizhan.properties","beiyz.properties","yundgy.properties",
											"xingzzx.properties","fengcwl.properties","shitsg.properties",
											"damg.properties","longsy.properties","anym.properties",
											"beidj.properties","zhongl.properties","yongnm.properties",
											"nansm.properties","tiyc.properties","xiaozai.properties",
											"weiyj.properties","huizzx.properties"
											};
	// The app server; the system property "alvedex.server" points runs and tests at another one.
	private static final String SERVER=System.getProperty("alvedex.server", "http://203.0.113.10:9999");

	// 广告
	public static String ADMANAGWEURL=SERVER+"/AppServer/subway/getAd";

	// 更多应用
	public static String MOREAPPURL=SERVER+"/AppServer/gb/getApps";
	
	
}

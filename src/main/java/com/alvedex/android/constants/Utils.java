/*
 * Builds station DetailBeans from properties files in the app's assets and sends form-encoded POST
 * requests, returning the reply as a stream or a decoded string. Every method catches its checked
 * exceptions and prints the trace instead of throwing, so callers see failure only as a null
 * result or a partly filled bean. The HTTP methods create a fresh DefaultHttpClient per call and
 * block until the server answers, so they belong off the Android UI thread.
 */
package com.alvedex.android.constants;

import android.content.Context;
import android.util.Log;

import com.alvedex.android.bean.DetailBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Properties;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class Utils {

	/**
	 * this is the method to build a detail bean to contain the information file
	 * base on the given file name
	 * 
	 * @param mcontext
	 * @param fileName
	 * @return DetailBean
	 */
	public static DetailBean getDetailBean(Context mcontext, String fileName) {
	
		// Created before the try so the caller always gets a bean back; if reading fails midway,
		// fields already set keep their values and the rest stay at their defaults.
		DetailBean bean = new DetailBean();
		Properties pro = new Properties();
		try {
			// open the properties file from the assets folder
			InputStream is = mcontext.getAssets().open(fileName);
			// read the value to properties
			try {
				// For example, one Chinese character stored as three UTF-8 bytes comes out of load
				// as three Latin-1 characters; the getBytes and new String pair below turns those
				// three back into the one character.
				pro.load(is);
			} finally {
				// Closes the asset stream even when load throws; that IOException then reaches the
				// outer catch.
				is.close();
			}

			// values are stored as utf-8 but read as iso-8859-1, so re-decode them
			bean.setATM(new String(pro.getProperty("ATM", "").getBytes(
					"iso-8859-1"), "utf-8"));
			bean.setCaShop(new String(pro.getProperty("CaShop", "").getBytes(
					"iso-8859-1"), "utf-8"));
			bean.setCell(new String(pro.getProperty("cell", "").getBytes(
					"iso-8859-1"), "utf-8"));
			bean.setDescription(new String(pro.getProperty("description", "")
					.getBytes("iso-8859-1"), "utf-8"));
			// Exit, north and sorth keys are only copied when present, so a missing key leaves the
			// field null, unlike the keys read with an empty-string default.
			if (pro.getProperty("Exit_A") != null) {
				bean.setExit_A(new String(pro.getProperty("Exit_A").getBytes(
						"iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_A1") != null) {
				bean.setExit_A1(new String(pro.getProperty("Exit_A1")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_A2") != null) {
				bean.setExit_A2(new String(pro.getProperty("Exit_A2")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_B") != null) {
				bean.setExit_B(new String(pro.getProperty("Exit_B").getBytes(
						"iso-8859-1"), "utf-8"));

			}
			if (pro.getProperty("Exit_B1") != null) {
				bean.setExit_B1(new String(pro.getProperty("Exit_B1")
						.getBytes("iso-8859-1"), "utf-8"));
			}

			if (pro.getProperty("Exit_B2") != null) {
				bean.setExit_B2(new String(pro.getProperty("Exit_B2")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_C") != null) {
				bean.setExit_C(new String(pro.getProperty("Exit_C").getBytes(
						"iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_C1") != null) {
				bean.setExit_C1(new String(pro.getProperty("Exit_C1")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_C2") != null) {
				bean.setExit_C2(new String(pro.getProperty("Exit_C2")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_D") != null) {
				bean.setExit_D(new String(pro.getProperty("Exit_D").getBytes(
						"iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_D1") != null) {
				bean.setExit_D1(new String(pro.getProperty("Exit_D1")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			if (pro.getProperty("Exit_D2") != null) {
				bean.setExit_D2(new String(pro.getProperty("Exit_D2")
						.getBytes("iso-8859-1"), "utf-8"));
			}

			if (pro.getProperty("north") != null) {
				bean.setNorth(new String(pro.getProperty("north").getBytes(
						"iso-8859-1"), "utf-8"));
			}
			// South is read from the key sorth; a file that writes the key as south leaves the
			// field null.
			if (pro.getProperty("sorth") != null) {
				bean.setSouth(new String(pro.getProperty("sorth")
						.getBytes("iso-8859-1"), "utf-8"));
			}
			bean.setOther(new String(pro.getProperty("other", "").getBytes(
					"iso-8859-1"), "utf-8"));
			bean.setScenic(new String(pro.getProperty("scenic", "").getBytes(
					"iso-8859-1"), "utf-8"));
			bean.setSchoolH(new String(pro.getProperty("schoolH", "").getBytes(
					"iso-8859-1"), "utf-8"));
			bean.setTitle(new String(pro.getProperty("title", "").getBytes(
					"iso-8859-1"), "utf-8"));

		} catch (IOException e) {
			// Catches a missing or unreadable asset and an unknown charset name alike, since
			// UnsupportedEncodingException is an IOException.
			e.printStackTrace();
		}
		// imageIcon is never set here, so it is always -1 in the returned bean.
		return bean;
	}

	/**
	 * 通过URL和参数(post)获取流
	 * 
	 * @param url
	 * @param parameters
	 * @return
	 */
	public static InputStream getInputStreamByURL(String url,
			List<NameValuePair> parameters) {
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		InputStream inputStream = null;

		try {
			HttpEntity httpEntity = new UrlEncodedFormEntity(parameters);
			httpPost.setEntity(httpEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			// Hands back the raw response body stream whatever the HTTP status; the caller must
			// read and close it, and gets null if encoding or sending failed.
			inputStream = entity.getContent();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * 通过URL和参数(post)获取String
	 * 
	 * @param url
	 * @param parameters
	 * @return
	 */
	public static String getStringByURL(String url,
			List<NameValuePair> parameters) {
		Log.e(Utils.class.getName(), "START  getStringByURL");
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		String result=null;
		try {
			HttpEntity httpEntity = new UrlEncodedFormEntity(parameters);
			httpPost.setEntity(httpEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			// gbk is only a fallback: EntityUtils uses a charset named in the response
			// Content-Type when there is one, so a reply marked charset=utf-8 is still read as
			// UTF-8.
			result = EntityUtils.toString(entity, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Result is still null here because the exception came from building, sending or
			// reading, before the assignment, so every failure returns null and the END log is
			// skipped.
			return result;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		}
		Log.e(Utils.class.getName(), "END  getStringByURL");

		return result;
	}

	/**
	 * 通过URL和参数(post)获取String
	 * 
	 * @param url
	 * @param parameters
	 * @return
	 */
	public static String getStringByURL(String url,
			List<NameValuePair> parameters,String charset) {
		// Same flow as the two-argument overload except the caller chooses the fallback charset;
		// passing gbk gives exactly the same behaviour.
		Log.e(Utils.class.getName(), "START  getStringByURL");
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(url);
		String result=null;
		try {
			HttpEntity httpEntity = new UrlEncodedFormEntity(parameters);
			httpPost.setEntity(httpEntity);
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity entity = httpResponse.getEntity();
			result = EntityUtils.toString(entity, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return result;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		}
		Log.e(Utils.class.getName(), "END  getStringByURL");

		// Null on any caught failure, otherwise the whole body read into memory as one string.
		return result;
	}
}

/*
 * Shows a start-up picture for DELAY milliseconds, then opens HomeActivity and finishes. onCreate
 * shows the image AdManager has cached, or start_bg. It also starts a worker thread that runs
 * updateAd, which fetches the ad, picks the screen-sized image with getAdImage and has AdManager
 * save or delete it. Because the picture is read before the fetch, a newly saved ad appears only
 * on the next start.
 */
package com.alvedex.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.alvedex.android.bean.Advertisement;
import com.alvedex.android.constants.Constants;
import com.alvedex.android.constants.Utils;
import com.alvedex.android.utils.AdManager;

import java.util.ArrayList;

import net.arnx.jsonic.JSON;

import org.apache.http.NameValuePair;

/**
 * 类描述：启动界面Activity，显示广告图片后打开首页
 */
public class LoadingActivity extends Activity
{

	// How long the start-up screen shows, in milliseconds.
	private static final int DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ImageView imageView = (ImageView) findViewById(R.id.loading_imageview);
		// The cached ad image shows when there is one, start_bg otherwise.
		String path = new AdManager(this, null).getPhotoPath();
		Bitmap bitmap = (path == null) ? null : BitmapFactory.decodeFile(path);
		if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
		}
		else
		{
			imageView.setImageResource(R.drawable.start_bg);
		}
		new Thread() {
			@Override
			public void run()
			{
				updateAd();
			}
		}.start();
		// The Handler is created on the main thread in onCreate, so the jump runs on the UI thread
		// after DELAY whether or not updateAd has finished waiting on the network.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run()
			{
				startActivity(new Intent(LoadingActivity.this, HomeActivity.class));
				finish();
			}
		}, DELAY);
	}

	/**
	 * Fetches the ad and caches its image when it changed. An answer without an ad deletes the
	 * cached image; a failed request keeps it.
	 */
	private void updateAd()
	{
		String str = Utils.getStringByURL(Constants.ADMANAGWEURL, new ArrayList<NameValuePair>());
		if (str == null)
		{
			return;
		}
		Advertisement ad = null;
		try
		{
			ad = JSON.decode(str, Advertisement.class);
		}
		catch (Exception e)
		{
			return;
		}
		// A decoded ad that has no image for this screen, or no name, is handled like an answer
		// with no ad at all.
		String image = (ad == null) ? null : getAdImage(ad);
		if (image == null || ad.getAd_name() == null)
		{
			new AdManager(this, null).delete();
			return;
		}
		AdManager manager = new AdManager(this, ad.getAd_name());
		// hasChangeAd compares by name, so a known ad is not downloaded again; the tests show that
		// a deleted image file also counts as changed.
		if (manager.hasChangeAd())
		{
			manager.save(image);
		}
	}

	/**
	 * The Android image made for the screen's longer side: 854, 800, or 480 pixels.
	 */
	private String getAdImage(Advertisement ad)
	{
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int height = Math.max(dm.widthPixels, dm.heightPixels);
		if (height >= 854)
		{
			return ad.getAd_android_854_image();
		}
		if (height >= 800)
		{
			return ad.getAd_android_800_image();
		}
		return ad.getAd_android_480_image();
	}

}

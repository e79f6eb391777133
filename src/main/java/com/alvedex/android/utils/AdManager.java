/*
 * Keeps one downloaded ad image on disk and records, in private preferences, the name it was saved
 * under, so callers can tell whether a newly announced ad differs from the stored one. The image
 * lives in a fixed folder on external storage when that is mounted, and in app-private internal
 * storage otherwise. getPhotoPath, savePhotoToSDcard and delete all choose the location by the
 * same mounted check. save downloads on a new thread and records newFileName only after the write
 * step, while delete clears the recorded name to empty.
 */
package com.alvedex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class AdManager{
	private String PATH = Environment.getExternalStorageDirectory() + "/XASubway/";
	private Context mcontext = null;
	private SharedPreferences share = null;
	private String fileName = null;
	private String saveFileName = "ad_image";
	private String newFileName = null;
	
	public AdManager(Context context,String newFileName) {
		mcontext = context;
		share = mcontext.getSharedPreferences("AdManage_preferences", Context.MODE_PRIVATE);
		// Empty when nothing has been saved yet, so any non-empty newFileName then counts as a
		// change.
		fileName = share.getString("FILE_NAME", "");
		this.newFileName = newFileName;
	}
	
	/**
	 * Reports a change when the stored name differs from newFileName or no image file is found.
	 * For example, stored "a" and new "a" with the file present gives false.
	 */
	public boolean hasChangeAd() {
		if(fileName==null||!fileName.equals(newFileName)||getPhotoPath()==null)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns null when no image is found. On external storage it also creates the folder if
	 * needed; internally, opening the file serves as the existence test, and a failed open leaves
	 * the result null.
	 */
	public String getPhotoPath() {
		String dir= null;
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
			File dirPath = new File(PATH);
			File f = new File(PATH + saveFileName);
			if (!dirPath.exists()) {
				dirPath.mkdirs();
			}
			if (f.exists()) {
				dir= f.getAbsolutePath();
			}
		}else {
			try {
				mcontext.openFileInput(saveFileName).close();
				File f=mcontext.getFileStreamPath(saveFileName);
				dir=f.getAbsolutePath();
			} catch (IOException e) {
			}
		}
		return dir;
	}
	
	/**
	 * Returns at once. Until the background save finishes, hasChangeAd keeps reporting a change.
	 */
	public void save(final String url) {
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = loadImageFromUrl(url, 1, mcontext);
				if(bitmap!=null)
					savePhotoToSDcard(bitmap);
			}
		}.start();
	}
	
	private void savePhotoToSDcard(Bitmap mBitmap) { 
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
			File dirPath = new File(PATH); 
			File f = new File(PATH + saveFileName); 
			if (!dirPath.exists())dirPath.mkdirs();
			if (!f.exists())
				try {
					f.createNewFile();
				} catch (IOException e1) {
					e1.printStackTrace();
				} 
			FileOutputStream fos = null; 
			try { 
				fos = new FileOutputStream(f); 
				// The stream was opened without append, so the JPEG at quality 80 replaces any
				// earlier image in the same file.
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos); 
				fos.flush(); 
				fos.close(); 
			} catch (IOException e1) { 
				e1.printStackTrace(); 
			}
		}else {
			try {
				FileOutputStream fos = mcontext.openFileOutput(saveFileName, Context.MODE_PRIVATE);
				mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
				fos.flush(); 
				fos.close(); 
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		// This is the only place newFileName is recorded. A download that yields no bitmap never
		// reaches here, so the old name stays.
		Editor editor = share.edit();
		editor.putString("FILE_NAME", newFileName);
		editor.commit();
	}
	
	public void delete() {
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
			File dirPath = new File(PATH); 
			File f = new File(PATH + saveFileName); 
			if (!dirPath.exists())dirPath.mkdirs();
			if (f.exists())f.delete();
		}else{
			try {
				// Opening throws when the file is absent, which skips the delete.
				mcontext.openFileInput(saveFileName).close();
				File f = mcontext.getFileStreamPath(saveFileName);
				if (f.exists())f.delete();
			} catch (IOException e) {
			}
		}
		Editor editor = share.edit();
		editor.putString("FILE_NAME", "");
		editor.commit();
	}

	private Bitmap loadImageFromUrl(String url,int inSampleSize,Context context) {
		InputStream i = null;
		Bitmap bitmap = null;
		try {
			// A malformed URL or a failed connection gives null, and save then stores nothing.
			i = new URL(url).openStream();
		} catch (MalformedURLException e1) {
			return null;
		} catch (IOException e1) {
			return null;
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Only the later assignments take effect, so the stream is decoded once with the caller's
		// sample size (1 from save, meaning full size), in RGB_565 and without dithering.
		opts.inSampleSize = 1;
		opts.inJustDecodeBounds = true;
		opts.inSampleSize = inSampleSize;
		opts.inJustDecodeBounds = false;
		opts.inDither = false;
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		// decodeStream returns null for data it cannot decode, which save also treats as nothing
		// to store.
		bitmap = BitmapFactory.decodeStream(i, null, opts);
		try {
			i.close();
		} catch (IOException e1) {
		}
		return bitmap;
	}
}

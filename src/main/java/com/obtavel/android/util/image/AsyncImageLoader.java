/*
 * Loads bitmaps for URLs, checking a soft-reference memory cache, then a file named by the MD5 of
 * the URL, then the network on a new thread. Network results come back through a Handler bound to
 * the calling thread, and that Handler invokes the ImageCallback. The static setViewImage helpers
 * share one lazily created loader to fill an ImageView. They toggle an optional indicator view,
 * shown while no image is available and hidden once one is set.
 */
package com.obtavel.android.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.obtavel.android.util.FileUtils;
import com.obtavel.android.util.Md5Maker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;

public class AsyncImageLoader {
	
	/**
	 * Indicator view shared by every static call; it is shown while loading and hidden on success.
	 */
	private static ImageView imgView;
	private static boolean upload;
	
	public static void setViewImage(final ImageView imageView, String imgUrl, int id, int maxWidth, int maxHeight){
		imageView.setImageResource(id);
		setViewImage(imageView,imgUrl,maxWidth,maxHeight);
	}
	public static void setResId(final ImageView loadimg)
	{
		imgView=loadimg;		
	}
	/**
	 * Returns true only when the bitmap was available at once from memory or disk; for a network
	 * load it returns false, and the image is set later by the callback.
	 */
	public static boolean setViewImage(final ImageView imageView, String imgUrl, int maxWidth, int maxHeight){
		upload=false;
		if(imageLoader == null){
			imageLoader = new AsyncImageLoader();
		}
		// The tag holds the last URL asked for this view, so a late result for an earlier URL is
		// not applied to a reused view.
		imageView.setTag(imgUrl);
		Bitmap bitmap = imageLoader.loadBitmap(imgUrl, new ImageCallback() {
			@Override
			public void imageLoadedSuccess(Bitmap bitmap, String imageUrl) {
				try{
					if(imageView.getTag().equals(imageUrl)){
						imageView.setImageBitmap(bitmap);
						imageView.setVisibility(View.VISIBLE);	
						if(imgView!=null)
						{
							imgView.setVisibility(View.GONE);	
						}
						upload=true;
						}
				}catch(NullPointerException e){}
			}

			
			@Override
			public void imageLoadedFail(String imageUrl) {
				if(imgView!=null)
				{			
				}
			}
		}, maxWidth, maxHeight);
		if(bitmap != null){
			upload=true;
			imageView.setImageBitmap(bitmap);
			imageView.setVisibility(View.VISIBLE);			
			if(imgView!=null)
			{
				imgView.setVisibility(View.GONE);	
			}
		}else{
			imageView.setImageDrawable(null);			
			if(imgView!=null)
			{
				imgView.setVisibility(View.VISIBLE);	
			}
		}
		return upload;
	}
	
	private static AsyncImageLoader imageLoader;
    /**
     * Values are soft references, so the garbage collector may clear cached bitmaps under memory
     * pressure.
     */
    private HashMap<String, SoftReference<Bitmap>> imageCache;
    /**
     * URLs whose network load is in progress, used so that a URL gets at most one download thread
     * at a time.
     */
    private HashSet<String> loadThread;
    private String floderStr;
    
    public AsyncImageLoader() {
    	imageCache = new HashMap<String , SoftReference<Bitmap>>();
    	loadThread = new HashSet<String>();
    	floderStr = FileUtils.getAppFloderString()+"image"+File.separator;
    	FileUtils.isFolderExists(floderStr);
    }
    
    public AsyncImageLoader(String imageDir){
    	imageCache = new HashMap<String , SoftReference<Bitmap>>();
    	loadThread = new HashSet<String>();
    	floderStr = FileUtils.getAppFloderString()+imageDir+File.separator;
    	FileUtils.isFolderExists(floderStr);
    }
    
    /**
     * Returns the bitmap if it is cached or stored on disk; otherwise it returns null and reports
     * the result later through callback on the calling thread.
     */
    public Bitmap loadBitmap(final String imageUrl, final ImageCallback callback, final int maxWidth, final int maxHeight){
    	Bitmap bitmap = getImageCache(imageUrl);
    	if(bitmap == null){
    		final String imageName = floderStr + Md5Maker.md5(imageUrl);
    		bitmap = getImageFile(imageName, maxWidth, maxHeight);
    		if(bitmap != null){
    			synchronized(imageCache){ imageCache.put(imageUrl , new SoftReference<Bitmap>(bitmap)); }
    		}else{
    			// The no-argument Handler binds to the calling thread's Looper, so loadBitmap must
    			// be called on a thread that has one.
    			final Handler handler = new Handler() {
    				public void handleMessage(Message msg) {
    					// Clearing the URL here lets a later call try again after a failure.
    					loadThread.remove(imageUrl);
    					if(msg.arg1 == 1){
    						callback.imageLoadedSuccess((Bitmap) msg.obj, imageUrl);
    					}else if(msg.arg1 == 0){
    						callback.imageLoadedFail(imageUrl);
    					}
    				}
    			};
    			// If a load for the URL is already running, no thread is started and this call's
    			// callback is never invoked.
    			if(!loadThread.contains(imageUrl)){
    				loadThread.add(imageUrl);
    				new Thread() {
    					public void run() {
    						Bitmap bitmap = null;
    						Message msg = handler.obtainMessage();
    						try {    							
    							// When FileUtils.isFileExists(imageName, true) returns true, the
    							// image is saved to disk and decoded with the size limits;
    							// otherwise it is decoded from memory by readStream.
    							if(FileUtils.isFileExists(imageName, true)){
    								FileUtils.writeFile(new URL(imageUrl).openStream(), imageName);
    								bitmap=getImageFile(imageName, maxWidth, maxHeight);
								}else{
    								bitmap = readStream(new URL(imageUrl).openStream());
    							}
    							
	    						if(bitmap != null){
	            					synchronized(imageCache){ imageCache.put(imageUrl , new SoftReference<Bitmap>(bitmap)); }
	            					msg.arg1 = 1;
	            					msg.obj = bitmap;
	            				}else{
	    							msg.arg1 = 0;
	    						}
	    					} catch (Exception e) {
	    						// retry once after a failed load
	    						try {
	    							if(FileUtils.isFileExists(imageName, true)){
	    								FileUtils.writeFile(new URL(imageUrl).openStream(), imageName);
	    								bitmap=getImageFile(imageName, maxWidth, maxHeight);
	    							}else{
	    								bitmap = readStream(new URL(imageUrl).openStream());
	    							}
	    							
		    						if(bitmap != null){
		            					synchronized(imageCache){ imageCache.put(imageUrl , new SoftReference<Bitmap>(bitmap)); }
		            					msg.arg1 = 1;
		            					msg.obj = bitmap;
		            				}else{
		    							msg.arg1 = 0;
		    						}
								} catch (Exception ex) {
									msg.arg1 = 0;
									ex.printStackTrace();
								}
	    						e.printStackTrace();
	    					}
	    					// arg1 is 1 with the bitmap in obj on success and 0 on failure, which
	    					// is what handleMessage checks.
	    					msg.sendToTarget();
    					}
    				}.start();
    			}
    			bitmap = null;
    		}
    	}
    	return bitmap;
    }
    
    /**
     * Checks memory and disk only and never starts a download.
     */
    public Bitmap loadBitmapWithOutNetWork(final String imageUrl, int maxWidth, int maxHeight){
    	Bitmap bitmap = getImageCache(imageUrl);
    	if(bitmap == null){
    		String imageName = floderStr + Md5Maker.md5(imageUrl);
    		bitmap = getImageFile(imageName, maxWidth, maxHeight);
    		if(bitmap != null){
    			synchronized(imageCache){ imageCache.put(imageUrl , new SoftReference<Bitmap>(bitmap)); }
    		}else{	
    			bitmap = null;
    		}
    	}
    	return bitmap;
    }
    
    /**
     * Buffers the whole stream in memory before decoding, and closes the input stream even if
     * reading fails.
     */
    public Bitmap readStream(InputStream inStream) throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
        while( (len=inStream.read(buffer))!=-1){
        	outStream.write(buffer, 0, len);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds=false;
        // A sample size of 2 halves the width and height, so the bitmap holds a quarter of the
        // pixels.
        options.inSampleSize=2;
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(outStream.toByteArray(), 0,
        		outStream.toByteArray().length, options);
        outStream.close();
        return bitmap;
        } finally {
        	inStream.close();
        }
    }
    
    /**
     * Returns null for a null key, a missing entry, or a reference the garbage collector has
     * cleared; a cleared entry stays in the map.
     */
    private Bitmap getImageCache(String imagKey){      
        SoftReference<Bitmap> softReference;
        synchronized(imageCache){
        if(imagKey == null || !imageCache.containsKey(imagKey)){
        	return null;
        }
        softReference = imageCache.get(imagKey);
        }
        if(softReference != null)
        	return softReference.get();
        else
        	return null;
    }
    
    /**
     * Decodes in RGB_565, which uses two bytes per pixel and keeps no alpha channel.
     */
    private Bitmap getImageFile(String imagePath, int maxWidth, int maxHeight){
    	if(FileUtils.isFileExists(imagePath)){
    		return BitmapDecoder.decodeSampledBitmap(imagePath, maxWidth, maxHeight, 
				3, 
				Bitmap.Config.RGB_565, false);
    	}else{
    		return null;
    	}
    }
    
    public interface ImageCallback {
    	public void imageLoadedSuccess(Bitmap bitmap, String imageUrl);
    	public void imageLoadedFail(String imageUrl);
    }
}

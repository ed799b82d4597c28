/*
 * Sets up the Universal Image Loader singleton and wraps its displayImage calls. initImageLoader
 * must run once before any loadImage call; it fixes the caches, the thread pool, the network
 * timeouts and the default display options. Each YwbImageLoader holds the shared singleton. Its
 * loadImage overloads either pass caller options through or build new options on each call with
 * initDisplayOptions, using the given placeholder resource ids.
 */
package com.norlerel.shopping.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.norlerel.shopping.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class YwbImageLoader {
	/**
	 * Shares the one ImageLoader instance, so every wrapper uses the configuration from
	 * initImageLoader.
	 */
	private ImageLoader imageLoader = null;

	public YwbImageLoader() {
		this.imageLoader = ImageLoader.getInstance();
	}

	public static void initImageLoader(Context context) {
		File cacheDir = new File(FileUtils.getImageCachePath());
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				context);
		// Loader threads run one step below normal priority.
		builder.threadPriority(Thread.NORM_PRIORITY - 1);
		// The most recently queued request is served first.
		builder.tasksProcessingOrder(QueueProcessingType.LIFO);
		// Caps the in-memory bitmap cache at 2 * 1024 * 1024 = 2097152 bytes, evicting least
		// recently used entries.
		builder.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
		builder.threadPoolSize(3);
		// Keeps only one decoded size per image URI in memory.
		builder.denyCacheImageMultipleSizesInMemory();
		// The disk cache has no size limit.
		builder.discCache(new UnlimitedDiskCache(cacheDir));
		// Sets an 8-second connect timeout and a 20-second read timeout, in milliseconds.
		builder.imageDownloader(new BaseImageDownloader(context, 8 * 1000, 20 * 1000));
		// Calls that pass no options show none_img while loading, for an empty URI and on failure.
		builder.defaultDisplayImageOptions(initDisplayOptions(true, R.mipmap.none_img));
				
		ImageLoader.getInstance().init(builder.build());
	}

	/**
	 * Uses separate images for loading (resId) and for an empty URI or failure (imgOnFail), and
	 * scales by an integer sample factor. The bitmap config is set only when isShowDefault is
	 * true.
	 */
	public static DisplayImageOptions initDisplayOptions(boolean isShowDefault,
			int resId, int imgOnFail) {
		DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
		displayImageOptionsBuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
		if (isShowDefault) {
			displayImageOptionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
			displayImageOptionsBuilder.showImageOnLoading(resId);
			displayImageOptionsBuilder.showImageForEmptyUri(imgOnFail);
			displayImageOptionsBuilder.showImageOnFail(imgOnFail);
		}
		displayImageOptionsBuilder.cacheInMemory(true);
		displayImageOptionsBuilder.cacheOnDisc(true);
		displayImageOptionsBuilder.considerExifParams(true);
		return displayImageOptionsBuilder.build();
	}
	
	/**
	 * Uses one image, resId, for loading, empty URI and failure, and always decodes as ARGB_8888
	 * with EXACTLY scaling.
	 */
	public static DisplayImageOptions initDisplayOptions(boolean isShowDefault,
			int resId) {
		DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
		displayImageOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
		if (isShowDefault) {
			displayImageOptionsBuilder.showImageOnLoading(resId);
			displayImageOptionsBuilder.showImageForEmptyUri(resId);
			displayImageOptionsBuilder.showImageOnFail(resId);
		}
		displayImageOptionsBuilder.bitmapConfig(Bitmap.Config.ARGB_8888);
		displayImageOptionsBuilder.cacheInMemory(true);
		displayImageOptionsBuilder.cacheOnDisc(true);
		displayImageOptionsBuilder.considerExifParams(true);
		return displayImageOptionsBuilder.build();
	}

	public void loadImage(String uri, ImageAware imageAware,
			DisplayImageOptions options) {
		this.imageLoader.displayImage(uri, imageAware, options);
	}

	public void loadImage(String uri, ImageAware imageAware,
			int defaultImage) {
		this.imageLoader.displayImage(uri, imageAware,
				initDisplayOptions(true, defaultImage));
	}

	public void loadImage(String uri, ImageView imageView,
			DisplayImageOptions options) {
		this.imageLoader.displayImage(uri, imageView, options);
	}

	public void loadImage(String uri, ImageView imageView, int defaultImage) {
		this.imageLoader.displayImage(uri, imageView,
				initDisplayOptions(true, defaultImage));
	}

	/**
	 * Without options, the defaults set in initImageLoader apply.
	 */
	public void loadImage(String uri, ImageView imageView) {
		this.imageLoader.displayImage(uri, imageView);
	}

	/**
	 * The listener receives the loading callbacks for this request.
	 */
	public void loadImage(String uri, ImageView imageView, int defaultImage,
			ImageLoadingListener loadImgListener) {
		this.imageLoader.displayImage(uri, imageView,
				initDisplayOptions(true, defaultImage), loadImgListener);
	}
	
	/**
	 * When the flag is false, no placeholder is set; the 0 passed as resId is then never used.
	 */
	public void loadImage(String uri, ImageView imageView, boolean defaultImage) {
		this.imageLoader.displayImage(uri, imageView,
				initDisplayOptions(defaultImage, 0));
	}
	
	/**
	 * The fail image also covers an empty URI.
	 */
	public void loadImage(String uri, ImageView imageView, int imageOnLoading, int imgOnFail) {
		this.imageLoader.displayImage(uri, imageView,
				initDisplayOptions(true, imageOnLoading, imgOnFail));
	}

}

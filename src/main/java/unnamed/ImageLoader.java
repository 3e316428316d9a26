package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.evbeTra.MainActivity;

/**
 * Loads images from assets/<path>.png (paths carry no extension) and scales them from the
 * 640x960 design size to the screen by ScreenConfig.scale, so callers use them at their pixel
 * size. Every bitmap handed out is noted (weakly) until it is recycled; clearCache frees the rest.
 */
public class ImageLoader {

	private static final String TAG = "ImageLoader";

	/** Bitmaps handed out and not yet recycled */
	private static final Set<Bitmap> loaded = Collections.newSetFromMap(new WeakHashMap<Bitmap, Boolean>());

	/**
	 * 加载图片, 按ScreenConfig.scale缩放
	 */
	public static Bitmap load(String path) {
		return load(path, false, false);
	}

	/**
	 * 加载图片
	 * 
	 * @param fitScreen
	 *            true: stretched by scaleX and scaleY, so a 640x960 background fills the screen
	 * @param opaque
	 *            true: decoded without alpha (RGB_565), for backgrounds
	 */
	public static Bitmap load(String path, boolean fitScreen, boolean opaque) {
		Bitmap src = decode(path, opaque);
		if (src == null) {
			return null;
		}
		Bitmap bitmap;
		if (fitScreen) {
			bitmap = scale(src, ScreenConfig.scaleX, ScreenConfig.scaleY);
		} else {
			bitmap = scale(src, ScreenConfig.scale, ScreenConfig.scale);
		}
		return keep(bitmap);
	}

	/**
	 * GameLoading的加载方法, fitScreen同load(String, boolean, boolean)
	 */
	public static Bitmap b(String path, boolean fitScreen) {
		return load(path, fitScreen, false);
	}

	/**
	 * 加载不透明的大图(封面, 地图), 按ScreenConfig.scale缩放
	 */
	public static Bitmap loadRaw(String path) {
		return load(path, false, true);
	}

	/**
	 * 加载序列帧: 图片切成cols x rows个同样大小的帧
	 * 
	 * @param dir
	 *            0: 按行排列(先横后竖), 1: 按列排列(先竖后横)
	 */
	public static Bitmap[] loadFrames(String path, int cols, int rows, byte dir) {
		Bitmap src = decode(path, false);
		if (src == null) {
			return null;
		}
		int fw = src.getWidth() / cols;
		int fh = src.getHeight() / rows;
		Bitmap[] frames = new Bitmap[cols * rows];
		for (int i = 0; i < frames.length; i++) {
			int col, row;
			if (dir == 0) {
				col = i % cols;
				row = i / cols;
			} else {
				col = i / rows;
				row = i % rows;
			}
			Bitmap frame = Bitmap.createBitmap(src, col * fw, row * fh, fw, fh);
			frames[i] = keep(scale(frame, ScreenConfig.scale, ScreenConfig.scale));
		}
		boolean shared = false;
		for (int i = 0; i < frames.length; i++) {
			if (frames[i] == src) {
				shared = true;
			}
		}
		if (!shared) {
			src.recycle();
		}
		return frames;
	}

	/**
	 * 释放图片
	 */
	public static void recycle(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		synchronized (loaded) {
			loaded.remove(bitmap);
		}
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/**
	 * 释放一组图片
	 */
	public static void recycle(Bitmap[] bitmaps) {
		if (bitmaps == null) {
			return;
		}
		for (int i = 0; i < bitmaps.length; i++) {
			recycle(bitmaps[i]);
		}
	}

	public static void recycleAll(Bitmap[] bitmaps) {
		recycle(bitmaps);
	}

	/**
	 * 释放所有还未释放的图片
	 */
	public static void clearCache() {
		Bitmap[] all;
		synchronized (loaded) {
			all = loaded.toArray(new Bitmap[loaded.size()]);
			loaded.clear();
		}
		for (int i = 0; i < all.length; i++) {
			if (all[i] != null && !all[i].isRecycled()) {
				all[i].recycle();
			}
		}
	}

	/**
	 * 打印内存使用情况
	 */
	public static void logMemory() {
		Runtime rt = Runtime.getRuntime();
		long bytes = 0;
		int count = 0;
		synchronized (loaded) {
			for (Bitmap bitmap : loaded) {
				if (!bitmap.isRecycled()) {
					bytes += bitmap.getRowBytes() * bitmap.getHeight();
					count++;
				}
			}
		}
		Log.i(TAG, "bitmaps: " + count + ", " + (bytes >> 10) + " KB; heap used "
				+ ((rt.totalMemory() - rt.freeMemory()) >> 10) + " KB of " + (rt.maxMemory() >> 10) + " KB");
	}

	private static Bitmap decode(String path, boolean opaque) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = opaque ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
		InputStream in = null;
		try {
			in = MainActivity.getActivity().getAssets().open(path + ".png");
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			if (opaque && bitmap != null && bitmap.getConfig() != Bitmap.Config.RGB_565) {
				// an image with an alpha channel decodes as ARGB_8888 whatever is asked
				Bitmap copy = bitmap.copy(Bitmap.Config.RGB_565, false);
				bitmap.recycle();
				bitmap = copy;
			}
			return bitmap;
		} catch (IOException e) {
			Log.e(TAG, "missing image asset: " + path + ".png");
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private static Bitmap scale(Bitmap src, float sx, float sy) {
		int w = Math.max(1, Math.round(src.getWidth() * sx));
		int h = Math.max(1, Math.round(src.getHeight() * sy));
		if (w == src.getWidth() && h == src.getHeight()) {
			return src;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(src, w, h, true);
		if (scaled != src) {
			src.recycle();
		}
		return scaled;
	}

	private static Bitmap keep(Bitmap bitmap) {
		synchronized (loaded) {
			loaded.add(bitmap);
		}
		return bitmap;
	}
}

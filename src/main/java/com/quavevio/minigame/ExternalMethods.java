/*
 * Static helpers for rectangle hit tests, drawing bitmaps with scale, rotation, alpha and tint,
 * drawing strings from glyph bitmaps, and reading text assets. The two shared paints are locked
 * while they are changed and used, so callers on different threads do not mix up each other's
 * alpha or filter.
 */
package com.quavevio.minigame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.evbeTra.MainActivity;

/**
 * Static drawing, hit-test and asset helpers shared by the game.
 */
public class ExternalMethods {

	/**
	 * Used by the drawImage overloads that take no paint. Its colour filter is cleared before and
	 * after each tinted draw, so a tint never carries over to the next draw.
	 */
	private static final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private static final Paint glyphPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

	/**
	 * 点是否在矩形内(边界算在内)
	 */
	public static boolean CollisionTest(float px, float py, float left, float top, float right, float bottom) {
		return px >= left && px <= right && py >= top && py <= bottom;
	}

	/**
	 * 两个矩形(x, y, 宽, 高)是否相交
	 */
	public static boolean isCollisionWithRect(float x1, float y1, float w1, float h1, float x2, float y2, float w2,
			float h2) {
		// Touching edges count as apart: with x1=0, w1=10 and x2=10, x1+w1<=x2 holds and the
		// result is false.
		if (x1 >= x2 + w2 || x1 + w1 <= x2) {
			return false;
		}
		if (y1 >= y2 + h2 || y1 + h1 <= y2) {
			return false;
		}
		return true;
	}

	/**
	 * 画图片: 左上角在(x, y), 按(sx, sy)缩放, alpha 0-255, 绕图片内的(cx, cy)旋转rotate度
	 */
	public static void drawImage(Canvas canvas, Bitmap bitmap, float x, float y, float sx, float sy, int alpha,
			float rotate, float cx, float cy) {
		synchronized (imagePaint) {
			imagePaint.setColorFilter(null);
			imagePaint.setAlpha(clampAlpha(alpha));
			draw(canvas, bitmap, x, y, sx, sy, rotate, cx, cy, imagePaint);
		}
	}

	/**
	 * 同上, 用给定的画笔
	 */
	public static void drawImage(Paint paint, Canvas canvas, Bitmap bitmap, float x, float y, float sx, float sy,
			int alpha, float rotate, float cx, float cy) {
		// A copy, so the caller's paint keeps its own alpha.
		Paint p = new Paint(paint);
		p.setAlpha(clampAlpha(alpha));
		draw(canvas, bitmap, x, y, sx, sy, rotate, cx, cy, p);
	}

	/**
	 * 同上, 再用颜色(r, g, b)着色; (0, 0, 0)为不着色, (255, 255, 255)为白色闪光
	 */
	public static void drawImage(Canvas canvas, Bitmap bitmap, float x, float y, float sx, float sy, int alpha,
			float rotate, float cx, float cy, int r, int g, int b) {
		synchronized (imagePaint) {
			if (r == 0 && g == 0 && b == 0) {
				imagePaint.setColorFilter(null);
			} else {
				// SRC_ATOP paints the colour only over the bitmap's opaque pixels, so the shape
				// stays.
				imagePaint.setColorFilter(new PorterDuffColorFilter(Color.rgb(r, g, b), PorterDuff.Mode.SRC_ATOP));
			}
			imagePaint.setAlpha(clampAlpha(alpha));
			draw(canvas, bitmap, x, y, sx, sy, rotate, cx, cy, imagePaint);
			imagePaint.setColorFilter(null);
		}
	}

	private static int clampAlpha(int alpha) {
		return Math.max(0, Math.min(255, alpha));
	}

	private static void draw(Canvas canvas, Bitmap bitmap, float x, float y, float sx, float sy, float rotate,
			float cx, float cy, Paint paint) {
		// Order matters: translate moves the origin to (x, y), rotate turns about (cx, cy)
		// measured from that corner before scaling, and scale applies last; restore undoes all
		// three for the next draw.
		canvas.save();
		canvas.translate(x, y);
		if (rotate != 0) {
			canvas.rotate(rotate, cx, cy);
		}
		canvas.scale(sx, sy);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.restore();
	}

	/**
	 * 画位图数字: text的每个字符在charset中的位置就是glyphs中的帧, 不在charset中的字符不画;
	 * 字符之间隔1像素再加spacing (n个字符宽n*w+(n-1), 与调用者的计算一致), 整体按scale缩放, 左上角在(x, y)
	 */
	public static void drawBitmap(Canvas canvas, Bitmap[] glyphs, float x, float y, float glyphH, char[] charset,
			String text, int spacing, float scale) {
		drawBitmap(canvas, glyphs, x, y, glyphH, charset, text, spacing, scale, 255);
	}

	/**
	 * 同上, 带透明度alpha(0-255)
	 */
	public static void drawBitmap(Canvas canvas, Bitmap[] glyphs, float x, float y, float glyphH, char[] charset,
			String text, int spacing, float scale, int alpha) {
		synchronized (glyphPaint) {
			glyphPaint.setAlpha(clampAlpha(alpha));
			float dx = x;
			for (int i = 0; i < text.length(); i++) {
				int index = indexOf(charset, text.charAt(i));
				if (index < 0 || index >= glyphs.length) {
					continue;
				}
				Bitmap glyph = glyphs[index];
				// Glyphs of a smaller height sit on the line's bottom.
				float dy = y + (glyphH - glyph.getHeight()) * scale;
				canvas.save();
				canvas.translate(dx, dy);
				canvas.scale(scale, scale);
				canvas.drawBitmap(glyph, 0, 0, glyphPaint);
				canvas.restore();
				// A 10-pixel glyph with spacing 2 at scale 1.5 moves dx by (10+1+2)*1.5 = 19.5;
				// skipped characters do not advance.
				dx += (glyph.getWidth() + 1 + spacing) * scale;
			}
		}
	}

	private static int indexOf(char[] charset, char c) {
		for (int i = 0; i < charset.length; i++) {
			if (charset[i] == c) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 读取assets下的文本文件(UTF-8), 读不到时返回null
	 */
	public static String getFromAssets(String path) {
		InputStream in = null;
		try {
			in = MainActivity.getActivity().getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			// Decoding once all bytes are read keeps a multi-byte character that spans two buffer
			// reads intact.
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					// The stream is closed on both the success and the failure path; a failure to
					// close is ignored.
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

/*
 * Draws named sub-images out of one large atlas bitmap. The constructor parses prefix.json from
 * assets with Gson into a frame table and loads the image through ImageLoader. Each draw finds the
 * frame whose filename equals name + ".png" and clips the canvas to that frame's scaled size at
 * (x, y). It then draws the whole atlas shifted back by the frame's scaled offset, so only that
 * frame shows. Unknown names draw nothing, while the size getters throw; after release, any call
 * needs the table and must not be made.
 */
package com.selnoza;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;
import com.google.gson.Gson;

import unnamed.ImageLoader;
import unnamed.ScreenConfig;

public class CuttingBigBitmap {

	/**
	 * Frame table from the JSON; null after release.
	 */
	private DataBimap data;
	Bitmap bit;

	public CuttingBigBitmap(String prefix) {

		/** 数据解析 */
		Gson gson = new Gson();
		String st = ExternalMethods.getFromAssets(prefix + ".json");
		data = gson.fromJson(st, DataBimap.class);
		bit = ImageLoader.load(prefix);
	}

	public DataBimap getMi() {
		return data;
	}

	public Bitmap get_bitmap() {
		return bit;
	}

	/**
	 * 画图片
	 * 
	 * @param name
	 *            图片的名字,不带扩展名
	 */
	public void drawBitmap(Canvas canvas, String name, float x, float y, Paint paint) {
		
		String temp = name + ".png";
		// Linear search on every call; if filenames repeat, the first match wins.
		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {
				// save/restore limits the clip to this one draw.
				canvas.save();
				// Example with scale 2, frame x=100, y=40, w=32, h=16, drawn at (10, 20): the clip
				// is (10, 20)-(74, 52). The atlas is drawn at (-190, -60), so scaled atlas pixel
				// (100, 40) lands at (10, 20).
				canvas.clipRect(
						x,
						y,
						x
								+ data.getFrames().get(i).getFrame().w
								* ScreenConfig.scale, y
								+ data.getFrames().get(i).getFrame().h
								* ScreenConfig.scale);

				canvas.drawBitmap(bit, x
						- (data.getFrames().get(i).getFrame().x) * ScreenConfig.scale, y
						- (data.getFrames().get(i).getFrame().y) * ScreenConfig.scale, paint);

				canvas.restore();
				break;
			}

		}

	}
	
	/**
	 * 画图片
	 * 
	 * @param name
	 *            图片的名字,不带扩展名
	 */
	public void drawBitmap(Canvas canvas, String name, float x, float y) {
		
		String temp = name + ".png";
		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {
				canvas.save();
				canvas.clipRect(
						x,
						y,
						x
								+ data.getFrames().get(i).getFrame().w
								* ScreenConfig.scale, y
								+ data.getFrames().get(i).getFrame().h
								* ScreenConfig.scale);

				// Same as the overload above, but with no Paint.
				canvas.drawBitmap(bit, x
						- (data.getFrames().get(i).getFrame().x) * ScreenConfig.scale, y
						- (data.getFrames().get(i).getFrame().y) * ScreenConfig.scale, null);

				canvas.restore();
				break;
			}

		}

	}
	
	public void drawBitmap(Canvas canvas, String name, float x, float y,float sx,float sy,int rgb,
            float the,int mx,int my) {	
		String temp = name + ".png";

		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {
				canvas.save();
				// The clip size and the atlas offset are both multiplied by sx and sy as well as
				// by the screen scale. Rotation and centre go only to drawImage, so the clip stays
				// axis-aligned at (x, y).
				canvas.clipRect(
						x,
						y,
						x
								+ data.getFrames().get(i).getFrame().w
								* ScreenConfig.scale *sx, y
								+ data.getFrames().get(i).getFrame().h
								* ScreenConfig.scale *sy);

				ExternalMethods.drawImage(canvas, bit,
						x - (data.getFrames().get(i).getFrame().x) * ScreenConfig.scale*sx,
						y - (data.getFrames().get(i).getFrame().y) * ScreenConfig.scale*sy,
						sx,// 缩放x
						sy,// 缩放y
						rgb,// RGB颜色
						the,// 旋转
						mx,// 中心X
						my// 中心Y
						);
				canvas.restore();
				break;
			}

		}

	}

	/**
	 * Same as the previous overload, with the Paint passed first to drawImage.
	 */
	public void drawBitmap(Paint paint, Canvas canvas, String name, float x,
			float y, float sx, float sy, int rgb, float the, int mx, int my) {

		String temp = name + ".png";

		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {
				canvas.save();
				canvas.clipRect(
						x,
						y,
						x
								+ data.getFrames().get(i).getFrame().w
								* ScreenConfig.scale * sx, y
								+ data.getFrames().get(i).getFrame().h
								* ScreenConfig.scale * sy);

				ExternalMethods.drawImage(paint, canvas, bit,
						x - (data.getFrames().get(i).getFrame().x)
								* ScreenConfig.scale * sx,
						y - (data.getFrames().get(i).getFrame().y)
								* ScreenConfig.scale * sy, sx,// 缩放x
						sy,// 缩放y
						rgb,// RGB颜色
						the,// 旋转
						mx,// 中心X
						my// 中心Y
						);
				canvas.restore();
				break;
			}

		}

	}

	/**
	 * 画图片, 额外参数原样交给ExternalMethods.drawImage
	 * 
	 * @param name
	 *            图片的名字,不带扩展名
	 */
	public void drawBitmap(Canvas canvas, String name, float x, float y,
			float sx, float sy, int rgb, float the, int mx, int my, int w,
			int h, int fw) {
		// w, h and fw are passed to drawImage unchanged; the clip uses the frame size, not these
		// values.
		String temp = name + ".png";

		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {
				canvas.save();
				canvas.clipRect(
						x,
						y,
						x
								+ data.getFrames().get(i).getFrame().w
								* ScreenConfig.scale * sx, y
								+ data.getFrames().get(i).getFrame().h
								* ScreenConfig.scale * sy);

				ExternalMethods.drawImage(canvas, bit,
						x - (data.getFrames().get(i).getFrame().x)
								* ScreenConfig.scale * sx,
						y - (data.getFrames().get(i).getFrame().y)
								* ScreenConfig.scale * sy, sx,// 缩放x
						sy,// 缩放y
						rgb,// RGB颜色
						the,// 旋转
						mx,// 中心X
						my,// 中心Y
						w, h, fw);
				canvas.restore();
				break;
			}

		}

	}
	/**
	 * 释放内存
	 */
	public void release() {
		// Recycles the atlas and drops both references.
		ImageLoader.recycle(bit);
		bit = null;data = null;
	}

	/**
	 * @param imagename
	 * @return宽
	 */
	public int getBitmapWidth(String imagename) {
		String temp = imagename + ".png";

		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {

				// Screen-pixel width truncated to int; for example, w 33 at scale 1.5 gives 49.
				return (int) (data.getFrames().get(i).getFrame().w * ScreenConfig.scale);
			}

		}
		// An unknown name throws a NullPointerException with a message instead of returning a
		// size.
		throw new NullPointerException(">>>>>>>>>找不到图片");

	}

	/**
	 * @param imagename
	 * @return高
	 */
	public int getBitmapHeight(String imagename) {
		String temp = imagename + ".png";
		for (int i = 0; i < data.getFrames().size(); i++) {
			if (temp.equals(data.getFrames().get(i).getFilename())) {

				return (int) (data.getFrames().get(i).getFrame().h * ScreenConfig.scale);
			}

		}
		throw new NullPointerException(">>>>>>>>>找不到图片");

	}
}

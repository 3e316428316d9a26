/*
 * Drives an animated loading screen: initialize() picks a random tip, sets up five swinging stars
 * and loads any bitmaps not yet loaded. Each run() call advances the heart's pulse through two
 * scale tables. After 51 run() calls it switches B_state from 2 to 4, which getLoadingState()
 * reports. paint() draws the centred background, a rounded label holding the tip, the pulsing
 * heart, its line, a five-frame marquee and the stars. Bitmaps stay loaded across loads, while the
 * tip, the swing directions and the wait counter are reset on every initialize().
 */
package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import java.util.Random;

import unnamed.LoadingModule;
import unnamed.TouchEvent;
import unnamed.ScreenConfig;
import unnamed.ImageLoader;
import unnamed.Strings;

public class GameLoading extends LoadingModule implements GameImagePath {

	Paint loadingPaint = new Paint();
	BitmapDrawable bd;
	Bitmap loading_heart_bit;
	Bitmap loading_heart_line_bit;
	Paint paint;
	DrawFilter drawF;
	float pScale_w = 1, pScale_h = 1;
	Random random;
	Bitmap[] b_loading; // 跑马灯
	Bitmap[] star;
	Waggle[] waggle;
	Bitmap bg; // 加载背景图片
	int angle = 0;
	int index_loading; // 跑马灯索引

	int star_x[]= {56,152,405,492,536};
	/**
	 * The negative offset lifts the heart, line, marquee and label by 70 pixels scaled to the
	 * screen height.
	 */
	final float Up_Y = - 70 * ScreenConfig.scaleY;
	//星星角度
	float[] Angle = new float[] { 2, 1,  0.5f };
	
	
	//爱心伸缩系数
	public float[] heatr_Scale1 = new float[] {1.5f, 1.4f, 1.3f, 1.2f, 1.1f, 1.1f, 
			1.0f,1.0f, 1.0f,1.0f, 1.0f,1.0f };
	/**
	 * run() plays all twelve entries of heatr_Scale1, then these five, and repeats.
	 */
	public float[] heatr_Scale2 = new float[] {1.0f, 1.1f,1.2f, 1.1f,1.0f};

	/**
	 * Starting at -1 makes the first increment in run() read entry 0.
	 */
	int index_1 = -1;
	int index_2 = -1;
	/**
	 * 0 plays heatr_Scale1, 1 plays heatr_Scale2.
	 */
	int state = 0;
	
	/**
	 * Counts paints; the marquee frame advances on every even count.
	 */
	int add_loading; 

	private int waiting;

	final int size = 20;
	
	String matter;
	int textWidth;
	int textHeight;
	String[] tips = new String[] { 
		"@Client@TIPS_1", 
		"@Client@TIPS_2",
		"@Client@TIPS_3",
		"@Client@TIPS_4",
		"@Client@TIPS_5",
		"@Client@TIPS_6"
	};
	String[] divine_tips = new String[] { 
		"@Client@TIPS_divine_1", 
		"@Client@TIPS_divine_2",
		"@Client@TIPS_divine_3",
		"@Client@TIPS_divine_4"
	};
	String[] cartoon_tips = new String[] { 
		"@Client@TIPS_cartoon_1", 
		"@Client@TIPS_cartoon_2",
		"@Client@TIPS_cartoon_3",
		"@Client@TIPS_cartoon_4"
	};
	
	RectF mRect;
	
	RectF oval3;

	/**
	 * Static, so it is shared by all instances: 0 picks divine_tips, 1 picks cartoon_tips, and any
	 * other value keeps the general tips. release() sets it back to -1.
	 */
	public static byte tip_state = -1;

	@Override
	public byte getLoadingState() {
		return this.B_state;
	}

	@Override
	public byte release() {
		tip_state = -1;
		mRect = null;
		return 0;
	}

	@Override
	public boolean initialize() {
		// Resetting the counter gives each load the full 51 run() calls before B_state becomes 4.
		waiting = 0;
		B_state = 2;
		initWidget();
		return false;
	}

	public void initWidget() {
		if (paint == null) {
			paint = new Paint();
		}
		if (drawF == null) {
			drawF = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
					| Paint.FILTER_BITMAP_FLAG);
		}
		if (random == null) {
			random = new Random();
		}
		if (waggle == null) {
			waggle = new Waggle[5];
			for (int i = 0; i < waggle.length; i++) {
				// nextInt(11) yields 0..10; values 0 to 5 start a star swinging left, 6 to 10
				// right.
				int num = random.nextInt(10 - 0 + 1) + 0;
				waggle[i] = new Waggle(i, (num > 5) ? false : true);
			}
		} else {
			// On later loads the existing stars are reused, but each swing restarts with a fresh
			// direction.
			for (int i = 0; i < waggle.length; i++) {
				int num = random.nextInt(10 - 0 + 1) + 0;
				waggle[i].sort((num > 5) ? false : true);
			}
		}

		if (b_loading == null) {
			b_loading = new Bitmap[5];
			for (int i = 0; i < 5; i++) {
				b_loading[i] = ImageLoader.b("loading/loading0" + (i + 1),false);
			}
		}
		if (bg == null) {
			bg = ImageLoader.load("loading/loading_bg");
			bd = new BitmapDrawable(bg);
			// Subtraction binds before the shift, so each edge is (screen - bitmap) / 2; a
			// 1280-wide screen and a 1000-wide bitmap give left 140 and right 1140.
			bd.setBounds(ScreenConfig.screenWidth - bg.getWidth() >> 1, ScreenConfig.screenHeight - bg.getHeight() >> 1,
					(ScreenConfig.screenWidth - bg.getWidth() >> 1) + bg.getWidth(), (ScreenConfig.screenHeight - bg.getHeight() >> 1) + bg.getHeight());
		}
		
		if (drawF == null) {
			drawF = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
					| Paint.FILTER_BITMAP_FLAG);
		}
		
		if (loading_heart_bit == null) {
			loading_heart_bit = ImageLoader.b("loading/loading_heart",false);
		}
		if (loading_heart_line_bit == null) {
			loading_heart_line_bit = ImageLoader.b("loading/loading_heart_line",false);
		}

		if (star == null) {
			star = new Bitmap[5];
			for (int i = 0; i < 5; i++) {
				star[i] = ImageLoader.b("loading/loading_star0" + (i + 1),false);
			}
		}
		
		matter = null;
		// A general tip is always picked first and replaced only when tip_state selects a themed
		// pool; nextInt(length) keeps the index within 0..length-1.
		int index = random.nextInt((tips.length - 1) - 0 + 1) + 0;
		matter = Strings.get(tips[index]);
		if (tip_state == 0) {
			int idx = random.nextInt((divine_tips.length - 1) - 0 + 1) + 0;
			matter = Strings.get(divine_tips[idx]);
		} else if (tip_state == 1) {
			int idx = random.nextInt((cartoon_tips.length - 1) - 0 + 1) + 0;
			matter = Strings.get(cartoon_tips[idx]);
		}
		
		if (loadingPaint == null) {
			loadingPaint = new Paint();
		}
		loadingPaint.setTextSize(28 * ScreenConfig.scale);
		loadingPaint.setColor(Color.WHITE);
		// Adding 0.5 before truncation rounds the measured width to the nearest pixel.
		textWidth = (int) (loadingPaint.measureText(matter) + 0.5); // 文本宽
		
		Paint.FontMetricsInt fontMetrics = loadingPaint.getFontMetricsInt();
		// Spans the font's full top-to-bottom extent, which is used for the label's vertical
		// spacing.
		textHeight = fontMetrics.bottom - fontMetrics.top;
		
		oval3 = new RectF(ScreenConfig.screenWidth - textWidth >> 1, textHeight,textWidth, textHeight + 100);

	}

	@Override
	public void paint(Canvas canvas) {
		if (bg != null) {
			bd.draw(canvas);

		
			int lt_x = ScreenConfig.screenWidth - loading_heart_bit.getWidth() >> 1; // 左顶点x坐标
			int lt_y = ScreenConfig.screenHeight - loading_heart_bit.getHeight() >> 1; // 左顶点y坐标
			
			loadingPaint.setStyle(Paint.Style.FILL);
			loadingPaint.setColor(0xFF2F6EE0);
			loadingPaint.setAntiAlias(true);
			float t_lt_x = (ScreenConfig.screenWidth - textWidth) >> 1;
			// The baseline sits below the heart, with a gap of two text heights plus half a
			// marquee frame.
			float t_lt_y = Up_Y  + lt_y + textHeight + loading_heart_bit.getHeight() + textHeight + b_loading[0].getHeight()/2;
			
			// Built on the first paint only and kept until release() clears it, so its size
			// follows the tip measured when it was created.
			if( mRect == null )
			{
				mRect = new RectF(t_lt_x - (int)(ScreenConfig.scale*10) , t_lt_y- textHeight, t_lt_x + textWidth + (int)(ScreenConfig.scale*10), t_lt_y + (textHeight/2) );
			}
			
			canvas.drawRoundRect(mRect, 30 * ScreenConfig.scale, 30*ScreenConfig.scale, loadingPaint);
			// The reset clears the blue fill used for the rectangle before the white text style is
			// reapplied.
			loadingPaint.reset();
			loadingPaint.setTextSize(28 * ScreenConfig.scale);
			loadingPaint.setColor(Color.WHITE);
			loadingPaint.setAntiAlias(true);
			canvas.drawText(matter, t_lt_x, t_lt_y, loadingPaint);
			
		
			// The position is pulled back by half the extra size, so a 200-wide heart at scale 1.5
			// moves 50 left and the pulse grows around the heart's centre.
			ExternalMethods.drawImage(canvas, loading_heart_bit,lt_x - (loading_heart_bit.getWidth() / 2)* (pScale_w - 1),Up_Y + lt_y - (loading_heart_bit.getHeight() / 2)	* (pScale_h - 1), pScale_w, pScale_h, 0xFF, 0,0, 0);
			// lt_y is reused here to centre the line bitmap vertically.
			lt_y = ScreenConfig.screenHeight - loading_heart_line_bit.getHeight() >> 1; // 左顶点y坐标
			canvas.drawBitmap(loading_heart_line_bit, ScreenConfig.screenWidth
					- loading_heart_line_bit.getWidth() >> 1, Up_Y + lt_y, null);
			add_loading++;
			// Stepping on every second paint runs the marquee at half the paint rate, cycling
			// frames 0 to 4.
			if (add_loading % 2 == 0) {
				index_loading++;
				if (index_loading >= b_loading.length) {
					index_loading = 0;
				}
			}
			
			canvas.drawBitmap(b_loading[index_loading], ScreenConfig.screenWidth - b_loading[0].getWidth() >> 1, lt_y
					+ Up_Y + loading_heart_line_bit.getHeight(), null);
			
			for (int i = 0; i < waggle.length; i++) {
				if (waggle[i] != null) {
					waggle[i].paint(canvas);
				}
			}
		}
	}
	



	@Override
	public void run() {
		if (bg != null) {
			waiting++;
			// Switching to the other table costs one call with the scale unchanged, so a full
			// pulse cycle is 12 + 1 + 5 + 1 = 19 calls.
			switch (state) {
			case 0: // 缩放

				index_1++;
				if (index_1 < heatr_Scale1.length) {
					pScale_w = heatr_Scale1[index_1];
					pScale_h = heatr_Scale1[index_1];
				} else {
					state = 1;
					index_1 = -1;
				}
				break;
			case 1: // 缩放
				index_1++;
				if (index_1 < heatr_Scale2.length) {
					 pScale_w = heatr_Scale2[index_1];
					 pScale_h = heatr_Scale2[index_1];
				} else {
					state = 0;
					index_1 = -1;
				}
				break;
			}
			
			// Fires on the 51st call after initialize(), since waiting starts at 0.
			if (waiting > 50) {
				waiting = 0;
				B_state = 4;
			}
			
		}
	}

	/**
	 * Key and touch input are not consumed while loading.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void Release() {

	}

	@Override
	public boolean onTouchEvent(TouchEvent event) {
		return false;
	}

	/**
	 * One swinging star; id selects both its bitmap in star and its x in star_x, so ids must stay
	 * within 0..4. It reads the outer paint, drawF and Angle.
	 */
	class Waggle {
		int id;
		int add_angle = 0;
		boolean leftBack;
		boolean left;
		float angle;
		int index;

		public Waggle(int id, boolean left) {
			this.id = id;
			this.left = left;
			leftBack = false;
			angle = 90;
			index = 0;
			add_angle = 0;
		}

		/**
		 * Restarts the swing from 90 degrees in the given direction.
		 */
		public void sort(boolean left) {
			this.left = left;
			add_angle = 0;
			angle = 90;
			index = 0;
			leftBack = false;

		}

		/**
		 * Every second call steps angle by Angle[add_angle] outward, then back in reverse order. A
		 * left swing goes 92, 93, 93.5, then 93, 92, 90, after which the direction flips.
		 */
		public void paint(Canvas canvas) {
			index++;

			if (index % 2 == 0) {
				if (left) {
					if(!leftBack){ //向左旋
						angle += Angle[add_angle];
						add_angle++;
						if (add_angle >= Angle.length) {
							add_angle = Angle.length-1;
							leftBack = true;
						}
					}else{	
						angle -= Angle[add_angle];
						add_angle--;
						// Moving below index 0 on the way back ends the half swing; the angle
						// snaps to 90 and the other side starts.
						if (add_angle < 0) {
							add_angle = 0;
							angle = 90;
							leftBack = false;
							left = false;
						}
					}	
				} else {
					if(!leftBack){
						angle -= Angle[add_angle];
						add_angle++;
						if (add_angle >= Angle.length) {
							add_angle = Angle.length-1;
							leftBack = true;
						}
					}else{
						angle += Angle[add_angle];
						add_angle--;
						if (add_angle < 0) {
							add_angle = 0;
							angle = 90;
							leftBack = false;
							left = true;
						}
					}
				}
			}
			canvas.save();
			int x =  (int) (ScreenConfig.scaleX*(star_x[id] + 50));
			Bitmap bitmap = star[id];
			// Translating to the star's x at the top edge makes rotate() pivot the bitmap about
			// that point.
			canvas.translate(x, 0);
			canvas.rotate(angle);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			canvas.setDrawFilter(drawF);
			canvas.drawBitmap(bitmap, 0, 0, paint);
			canvas.restore();
		}
	}

}

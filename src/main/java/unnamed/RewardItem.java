package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One shop slot: the slot background with the item's icon, name and price. The slot and icon
 * bitmaps belong to ShopScreen, which recycles them itself.
 */
public class RewardItem extends Sprite {
	public boolean selected;
	public int price;
	/**
	 * 1 is bought with gold, 2 with money.
	 */
	public int currencyType;
	public int itemId;
	public int[] rewardTypes;
	public int[] rewardCounts;
	/**
	 * The order number of a money item, "" for a gold item.
	 */
	public String rewardText;
	public String description;
	String name;
	Bitmap icon;
	Paint textPaint;

	public RewardItem(Bitmap slotBg) {
		super(slotBg);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setPositions(int id, int[] types, int[] counts) {
		itemId = id;
		rewardTypes = types;
		rewardCounts = counts;
	}

	public void setInfo(Bitmap icon, String name, String description, int price, int currencyType, String extra) {
		this.icon = icon;
		this.name = name;
		this.description = description;
		this.price = price;
		this.currencyType = currencyType;
		this.rewardText = extra;
	}

	/**
	 * A tap (action 2) inside the slot as it was last drawn.
	 */
	public boolean onTouch(TouchEvent event) {
		return bitmap != null && collidesWith(event);
	}

	public void paint(Canvas canvas, int offX, int offY) {
		if (bitmap == null) return;
		draw(canvas, offX, offY);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		if (selected && ShopScreen.itemClickBitmap != null) {
			canvas.drawBitmap(ShopScreen.itemClickBitmap, drawX + ((w - ShopScreen.itemClickBitmap.getWidth()) >> 1),
					drawY + ((h - ShopScreen.itemClickBitmap.getHeight()) >> 1), null);
		}
		if (icon != null) {
			canvas.drawBitmap(icon, drawX + ((w - icon.getWidth()) >> 1), drawY + ((h - icon.getHeight()) >> 1), null);
		}
		textPaint.setTextSize(20 * ScreenConfig.scale);
		textPaint.setColor(0xff500e0e);
		if (name != null) {
			canvas.drawText(name, drawX + w / 2, drawY + 26 * ScreenConfig.scale, textPaint);
		}
		String unit = currencyType == 1 ? ShopScreen.goldShopText : ShopScreen.yuanLabelText;
		canvas.drawText(price + (unit != null ? unit : ""), drawX + w / 2, drawY + h - 12 * ScreenConfig.scale, textPaint);
	}

	/**
	 * Drops the shared bitmaps without recycling them.
	 */
	@Override
	public void recycle() {
		bitmap = null;
		icon = null;
		textPaint = null;
	}
}

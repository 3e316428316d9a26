/*
 * Draws a RewardDialog's coin icon at fixed coordinates, then the dialog's rewardText with its
 * digit bitmaps through ExternalMethods.drawBitmap, one digit cell to the right of the coin. The x
 * and y given to draw are ignored, so every position comes from the constructor.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

class RewardTextDrawer implements WidgetDrawer {
	final RewardDialog dialog;
	private final int coinX;
	private final int coinY;
	private final int valueY;

	RewardTextDrawer(RewardDialog instance, int x, int coinYIn, int valueYIn) {
		this.dialog = instance;
		this.coinX = x;
		this.coinY = coinYIn;
		this.valueY = valueYIn;
	}

	@Override
	public void draw(Canvas canvas, int x, int y) {
		
		canvas.drawBitmap(this.dialog.coinIcon, this.coinX, this.coinY, null);
		ExternalMethods.drawBitmap(canvas, 
				this.dialog.numberDigits, 
				this.coinX + this.dialog.coinIcon.getWidth() + this.dialog.numberDigits[0].getWidth(), this.valueY, this.dialog.numberDigits[0].getHeight(), ScreenConfig.digitStyle, 
				this.dialog.rewardText, 0, 
				1.0f);
	}
}

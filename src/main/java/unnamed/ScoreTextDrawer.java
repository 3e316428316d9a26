/*
 * Draws the coin icon and the earned-coin text over the result score background, using the owning
 * ResultScreen's bitmaps. It may draw only between that screen's initialize and Release.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

class ScoreTextDrawer implements WidgetDrawer
{
	final ResultScreen owner;
	ScoreTextDrawer(ResultScreen s, int x, int y, int textY, String t)
	{
		owner = s;
		this.x = x;
		this.y = y;
		this.textY = textY;
		text = t;
	}
	
	private final int x, y, textY;
	private final String text;
	@Override
	public void draw(Canvas canvas, int arg1, int arg2) {
		canvas.drawBitmap(owner.coinIcon, x, y, null);
		// The text starts one digit width right of the icon, matching the extra cell ResultScreen
		// reserves when centring.
		ExternalMethods.drawBitmap(canvas, owner.numberImages, 
				x + owner.coinIcon.getWidth() + owner.numberImages[0].getWidth(), 
				textY, owner.numberImages[0].getHeight(), 
				ScreenConfig.coinCountChars, text, 0, 1);
	}
}

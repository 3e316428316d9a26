/*
 * Paints the task's target number as a row of digit images at the text position that
 * TaskDialog.paint last stored, so a guide bubble can show it again.
 */
package unnamed;

import android.graphics.Canvas;

import com.quavevio.minigame.ExternalMethods;

class CountDrawer implements WidgetDrawer {

	final TaskDialog screen;
	
	CountDrawer( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void draw(Canvas g, int x, int y) {
		ExternalMethods.drawBitmap( g,
				screen.resources.timeNumImages,
				screen.textX,
				screen.textY,
				screen.resources.timeNumImages[0].getHeight(),
				ScreenConfig.textAlign,
				screen.target+"", 0, 1);
	}
	
}

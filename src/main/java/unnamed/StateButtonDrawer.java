/*
 * Redraws the task's state icon at the button position TaskDialog.paint last stored: the time
 * image when completed, otherwise the small blank image.
 */
package unnamed;

import android.graphics.Canvas;

class StateButtonDrawer implements WidgetDrawer {

	final TaskDialog screen;
	
	StateButtonDrawer( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void draw( Canvas g, int x, int y ) {
		if( screen.completed ) {
			g.drawBitmap( screen.resources.taskTimeImage, screen.buttonX, screen.buttonY, null);
		} else {
			g.drawBitmap( screen.resources.taskBlankSmallImage, screen.buttonX, screen.buttonY, null );
		}
	}
	
}

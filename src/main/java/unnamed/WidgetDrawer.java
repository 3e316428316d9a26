/*
 * Paints one widget; the shown implementations take placement from TaskDialog fields, not x and y.
 */
package unnamed;

import android.graphics.Canvas;

public interface WidgetDrawer {

	void draw( Canvas g, int x, int y );
	
}

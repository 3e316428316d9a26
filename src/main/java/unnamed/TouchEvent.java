package unnamed;

/**
 * A touch handed to the scenes, in screen pixels. action: 1 down, 2 up (or tap up), 3 scroll or
 * drag, 0 confirmed single tap, 5 double tap, 6 long press. dx and dy carry the scroll movement.
 */
public class TouchEvent {
	public int action;
	public int x;
	public int y;
	public int dx;
	public int dy;
	/**
	 * Set by an InputConfig view that is hit, so its listener knows which field was touched.
	 */
	public int index = -1;

	public TouchEvent(byte action, int x, int y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public TouchEvent(byte action, int x, int y, int dx, int dy) {
		this(action, x, y);
		this.dx = dx;
		this.dy = dy;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}
}

/*
 * Contract for objects whose integer x, y position can be read and set.
 */
package unnamed;

public interface Positioned {
	public int getX();
	public int getY();
	public void setPosition(int x, int y);
}

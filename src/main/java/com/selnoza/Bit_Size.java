/*
 * Plain holder for an integer rectangle: position x, y and size w, h.
 */
package com.selnoza;

public class Bit_Size {
	public int x;
	public int y;
	public int w;
	public int h;
}

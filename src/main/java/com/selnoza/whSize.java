package com.selnoza;

/**
 * Width and height pair with public fields and no checks.
 */
public class whSize {
	// Width
	public int w;
	// height
	public int h;
}

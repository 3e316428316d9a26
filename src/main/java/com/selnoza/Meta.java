/*
 * Plain data holder for descriptive fields, with a nested Size for width and height.
 */
package com.selnoza;

public class Meta {
	public  String app;
	public String version;
	public String image;
	public String format;
	public Size size;
	public int scale;
	public String smartupdate;
	
    public class Size {
    	public int w;
    	public int h;
	}
}

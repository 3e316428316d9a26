package com.selnoza;

import java.util.List;

/**
 * An atlas description in TexturePacker's "JSON (Array)" form, filled by Gson: the frames with
 * their file names and rectangles, and the meta block.
 */
public class DataBimap {
	public List<Frame> frames;
	public Meta meta;

	public List<Frame> getFrames() {
		return frames;
	}

	/**
	 * One frame: the file name it had before packing ("name.png") and its rectangle in the atlas.
	 */
	public static class Frame {
		public String filename;
		public Bit_Size frame;
		public boolean rotated;
		public boolean trimmed;
		public Bit_Size spriteSourceSize;
		public whSize sourceSize;

		public String getFilename() {
			return filename;
		}

		public Bit_Size getFrame() {
			return frame;
		}
	}
}

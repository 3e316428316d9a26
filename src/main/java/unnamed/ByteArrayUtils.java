/*
 * Converts primitive values to and from big-endian bytes at an offset in a byte array, finds a
 * byte sequence inside an array, and reads an InputStream into a new array. No method checks
 * bounds itself, so an offset too close to the array end throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

// Big-endian reads and writes of primitive values in byte arrays
final public class ByteArrayUtils
{
	public static boolean getBoolean(final byte[] bytes, int offset)
	{
		return bytes[offset] != 0;
	}

	public static char getChar(final byte[] bytes, final int offset)
	{
		// The shift sign-extends the high byte, but the cast to char keeps only the low 16 bits.
		// So {0x12, 0x34} gives 0x1234 and {0xFF, 0x80} gives 0xFF80.
		return (char) ((bytes[offset + 1] & 0xff) + ((bytes[offset]) << 8));
	}

	public static short getShort(final byte[] bytes, final int offset)
	{
		return (short) ((bytes[offset + 1] & 0xff) + ((bytes[offset]) << 8));
	}

	public static int getInt(final byte[] buf, final int offset)
	{
		// Only the three low bytes are masked. The top byte needs no mask because shifting it by
		// 24 pushes its sign bits out of the int.
		return (int) ((buf[offset + 3] & 0xff) + ((buf[offset + 2] & 0xff) << 8) + ((buf[offset + 1] & 0xff) << 16) +
		        ((buf[offset]) << 24));
	}

	public static long getLong(final byte[] buf, final int offset)
	{
		// The top byte is cast to long unmasked, so its sign becomes the sign of the result. The
		// other bytes use a long mask, so shifts of 32 and more are not taken modulo 32.
		return (long) ((buf[offset + 7] & 0xff) + ((buf[offset + 6] & 0xffl) << 8) + ((buf[offset + 5] & 0xffl) << 16) +
		        ((buf[offset + 4] & 0xffl) << 24)

		        + ((buf[offset + 3] & 0xffl) << 32l) + ((buf[offset + 2] & 0xffl) << 40l) +
		        ((buf[offset + 1] & 0xffl) << 48l) + ((long) (buf[offset]) << 56l));
	}

	public static int getMedium(final byte[] buf, final int offset)
	{
		// All three bytes are masked, so the result always lies in 0 to 0xFFFFFF. For example,
		// {0x01, 0x02, 0x03} gives 66051.
		return (int) ((buf[offset + 2] & 0xff) + ((buf[offset + 1] & 0xff) << 8) + ((buf[offset] & 0xff) << 16));
	}

	public static void putBoolean(final byte[] buf, final int offset, final boolean val)
	{
		buf[offset] = (byte) (val ? 1 : 0);
	}

	public static void putChar(final byte[] buf, final int offset, final char val)
	{
		buf[offset + 1] = (byte) (val);
		buf[offset] = (byte) (val >>> 8);
	}

	public static void putShort(final byte[] buf, final int offset, final short val)
	{
		buf[offset + 1] = (byte) (val);
		buf[offset] = (byte) (val >>> 8);
	}

	public static void putInt(final byte[] buf, final int offset, final int val)
	{
		buf[offset + 3] = (byte) (val);
		buf[offset + 2] = (byte) (val >>> 8);
		buf[offset + 1] = (byte) (val >>> 16);
		buf[offset] = (byte) (val >>> 24);
	}

	public static void putLong(final byte[] buf, final int offset, final long val)
	{
		buf[offset + 7] = (byte) (val);
		buf[offset + 6] = (byte) (val >>> 8);
		buf[offset + 5] = (byte) (val >>> 16);
		buf[offset + 4] = (byte) (val >>> 24);
		buf[offset + 3] = (byte) (val >>> 32);
		buf[offset + 2] = (byte) (val >>> 40);
		buf[offset + 1] = (byte) (val >>> 48);
		buf[offset] = (byte) (val >>> 56);
	}

	public static void putMedium(final byte[] buf, final int offset, final int val)
	{
		buf[offset + 2] = (byte) (val);
		// Only the low 24 bits of val are stored, so getMedium gives back val & 0xFFFFFF.
		buf[offset + 1] = (byte) (val >> 8);
		buf[offset] = (byte) (val >> 16);
	}

	public static boolean testBit(long flags, int pos)
	{
		// Java takes a long shift count modulo 64, so pos 64 tests bit 0.
		long mask = 1L << pos;
		return (flags & mask) != 0;
	}

	/**
	 * Returns the index of the first occurrence of target in array at or
	 * after fromIndex, or -1 if there is none.
	 */
	public static int indexOf(byte[] array, byte[] target, int fromIndex)
	{
		if (fromIndex < 0 || fromIndex > array.length)
		{
			throw new IndexOutOfBoundsException();
		}

		int ret = -1;

		// When target is longer than what remains after fromIndex, -1 is returned. An empty target
		// matches at fromIndex itself.
		if (fromIndex + target.length <= array.length)
		{

			for (int i = fromIndex; i <= (array.length - target.length); i++)
			{

				boolean match = true;
				for (int j = 0; j < target.length && match == true; j++)
				{
					if (target[j] == array[i + j])
					{
						// match
					}
					else
					{
						match = false;
					}

				}

				if (match)
				{
					// The first match wins: target {2, 3} in {1, 2, 3, 2, 3} from index 0 gives 1.
					ret = i;
					break;
				}

			}

		}

		return ret;
	}

	/**
	 * Reads up to length bytes from the stream.
	 * 
	 * @param is
	 * @param length length less than 0 means unknowned
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream is, int length) throws IOException
	{
		byte ret[] = null;

		if (length == 0)
		{
			ret = new byte[0];
			return ret;
		}

		// unknowned
		if (length < 0)
		{

			ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(2048);
			byte[] data = new byte[2048];
			int len;

			while ((len = is.read(data)) > 0)
			{
				byteArrayBuffer.write(data, 0, len);
			}

			ret = byteArrayBuffer.toByteArray();

		}
		else
		{

			byte temp[] = new byte[length];

			ret = new byte[length];

			int offset = 0;

			while (offset < length)
			{

				// Reads only as many bytes as available() reports, capped to the space left. Once
				// available() reports 0 the loop ends, and any unfilled tail of ret stays zero.
				int available = is.available();
				if (available > 0)
				{
					if ((offset + available) > length)
					{
						available = (length - offset);
					}

					int read = is.read(ret, offset, available);
					if (read < 0)
					{
						break;
					}

					offset += read;

				}
				else
				{
					break;
				}
			}
		}

		return ret;

	}
}

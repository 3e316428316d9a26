package unnamed;

import android.util.Base64;

/**
 * The byte codec under FileCipherUtil. Despite the names it is Base64: encrypt turns Base64 text
 * back into bytes (key strings into DER bytes), decrypt turns bytes into Base64 text (the request
 * body, signatures and encoded keys).
 */
public class Cipher2
{
	public static byte[] encrypt(byte[] data)
	{
		return Base64.decode(data, Base64.DEFAULT);
	}

	public static byte[] decrypt(byte[] data)
	{
		return Base64.encode(data, Base64.NO_WRAP);
	}
}

/*
 * Turns the Modulus and Exponent elements of an RSAKeyValue string into an RSA public key, or
 * returns null if any step fails.
 */
package unnamed;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * Reads an RSA public key written in the .NET form
 * &lt;RSAKeyValue&gt;&lt;Modulus&gt;...&lt;/Modulus&gt;&lt;Exponent&gt;...&lt;/Exponent&gt;&lt;/RSAKeyValue&gt;,
 * both values Base64 big-endian unsigned numbers.
 */
public class RsaKeyParser
{
	public static PublicKey parsePublicKey(String xml)
	{
		try
		{
			// Signum 1 reads the bytes as unsigned, so a leading high bit cannot make the number
			// negative.
			BigInteger modulus = new BigInteger(1, Base64.decode(element(xml, "Modulus"), Base64.DEFAULT));
			BigInteger exponent = new BigInteger(1, Base64.decode(element(xml, "Exponent"), Base64.DEFAULT));
			return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String element(String xml, String name)
	{
		// Skips the opening tag: for Modulus, start is the tag's index plus 7 + 2, the length of
		// "<Modulus>".
		int start = xml.indexOf("<" + name + ">") + name.length() + 2;
		int end = xml.indexOf("</" + name + ">", start);
		return xml.substring(start, end).trim();
	}
}

/*
 * Computes the MD5 digest of a string's default-charset bytes as 32 lowercase hex characters, and
 * returns null if MD5 is unavailable.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util
{
    public static String md5Hex(final String s) {
        String string = null;
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(s.getBytes());
            final byte[] digest = instance.digest();
            final StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < digest.length; ++i) {
                // Java bytes are signed, so adding 256 turns -1 into 255 ("ff"), and values below
                // 16 get a leading zero, so 5 becomes "05".
                int n = digest[i];
                if (n < 0) {
                    n += 256;
                }
                if (n < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(n));
            }
            return sb.toString();
        }
        catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            return string;
        }
    }
}

/*
 * Converts bytes to a string with Base64Encoder and back with Base64Decoder; decode swallows any
 * IOException and then returns null.
 */
package unnamed;

import java.io.IOException;

public class TextCodec {
    public static String encode(byte[] data) {
        return new Base64Encoder().encodeToString(data);
    }

    public static byte[] decode(String encoded) {
        Base64Decoder decoder = new Base64Decoder();
        byte[] decoded = null;

        try {
            decoded = decoder.decodeStringToBytes(encoded);
        } catch (IOException e) {
        }

        return decoded;
    }
}

package unnamed;

import java.io.IOException;

public class TextCodec {
    public static String encode(byte[] data) {
        return new Base64Encoder().encode(data);
    }

    public static byte[] decode(String encoded) {
        Base64Decoder decoder = new Base64Decoder();
        byte[] decoded = null;

        try {
            decoded = decoder.decode(encoded);
        } catch (IOException e) {
        }

        return decoded;
    }
}

package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 (RFC 2045 alphabet) over CharacterEncoder: 3 bytes to 4 characters, 57 bytes a line.
 */
public class Base64Encoder extends CharacterEncoder
{
    static final char[] ALPHABET = {
        'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
        'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
        'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
        'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };

    @Override
    protected int bytesPerAtom() {
        return 3;
    }

    @Override
    protected int bytesPerLine() {
        return 57;
    }

    /**
     * Writes one group of up to three bytes as four characters, padding a short group with '='.
     */
    @Override
    protected void encodeAtom(final OutputStream outputStream, final byte[] data, final int offset, final int len) throws IOException {
        final int a = data[offset] & 0xff;
        final int b = len > 1 ? data[offset + 1] & 0xff : 0;
        final int c = len > 2 ? data[offset + 2] & 0xff : 0;
        outputStream.write(ALPHABET[a >>> 2]);
        outputStream.write(ALPHABET[((a << 4) & 0x30) | (b >>> 4)]);
        outputStream.write(len > 1 ? ALPHABET[((b << 2) & 0x3c) | (c >>> 6)] : '=');
        outputStream.write(len > 2 ? ALPHABET[c & 0x3f] : '=');
    }
}

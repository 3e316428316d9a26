/*
 * Decodes Base64 text as the decoder half of the Base64Encoder alphabet, reading one atom of up to
 * four characters from a pushback stream and writing up to three bytes. A reverse lookup table,
 * built once from the encoder's alphabet, turns each character into its 6-bit value. Padding '='
 * shortens the atom before lookup, so fewer bytes are written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 over CharacterDecoder: 4 characters to up to 3 bytes, 72 characters a line; line breaks
 * between atoms are skipped.
 */
public class Base64Decoder extends CharacterDecoder
{
    /**
     * Maps a character code (0-255) to its 6-bit value; every code outside the alphabet, '='
     * included, stays -1 and marks a bad character.
     */
    private static final byte[] VALUES = new byte[256];

    static {
        for (int i = 0; i < VALUES.length; i++) {
            VALUES[i] = -1;
        }
        for (int i = 0; i < Base64Encoder.ALPHABET.length; i++) {
            VALUES[Base64Encoder.ALPHABET[i]] = (byte) i;
        }
    }

    private final byte[] atom = new byte[4];

    @Override
    protected int bytesPerAtom() {
        return 4;
    }

    @Override
    protected int bytesPerLine() {
        return 72;
    }

    @Override
    protected void decodeAtom(final PushbackInputStream pushbackInputStream, final OutputStream outputStream, int n) throws IOException {
        // One character carries only 6 bits, so at least two are needed to make the first output
        // byte.
        if (n < 2) {
            throw new CodecException("Base64Decoder: not enough bytes for an atom.");
        }
        int read;
        // Only line breaks before the atom's first character are skipped; a break inside the atom
        // reaches the table and is rejected as a bad character.
        do {
            read = pushbackInputStream.read();
            if (read == -1) {
                throw new StreamException();
            }
        } while (read == '\n' || read == '\r');
        atom[0] = (byte) read;
        if (readBytes(pushbackInputStream, atom, 1, n - 1) == -1) {
            throw new StreamException();
        }
        // The fourth slot is checked first so that "xy==" drops to n = 2 through both tests.
        if (n > 3 && atom[3] == '=') {
            n = 3;
        }
        if (n > 2 && atom[2] == '=') {
            n = 2;
        }
        final int a = VALUES[atom[0] & 0xff];
        final int b = VALUES[atom[1] & 0xff];
        // Padded slots count as 0 and are not looked up, since '=' maps to -1. For "QQ==", a = b =
        // 16 and the first byte is (16 << 2) | (16 >>> 4) = 65.
        final int c = n > 2 ? VALUES[atom[2] & 0xff] : 0;
        final int d = n > 3 ? VALUES[atom[3] & 0xff] : 0;
        if (a < 0 || b < 0 || c < 0 || d < 0) {
            throw new CodecException("Base64Decoder: bad character in atom.");
        }
        // Each byte joins the low bits of one value with the high bits of the next, the masks
        // keeping the result within 8 bits.
        outputStream.write(((a << 2) & 0xfc) | ((b >>> 4) & 0x3));
        if (n > 2) {
            outputStream.write(((b << 4) & 0xf0) | ((c >>> 2) & 0xf));
        }
        if (n > 3) {
            outputStream.write(((c << 6) & 0xc0) | (d & 0x3f));
        }
    }
}

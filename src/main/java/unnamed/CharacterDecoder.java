/*
 * Base for text-to-binary decoders: subclasses give the atom and line sizes and decodeAtom, and
 * decodeBuffer drives them line by line over a PushbackInputStream. It calls the buffer-prefix
 * hook first, then, for each line, the atoms and the line-suffix hook, and the buffer-suffix hook
 * last. No length check ends the loop; it stops only when a hook or decodeAtom throws
 * StreamException, which the base decodeAtom does at once. The string, stream and ByteBuffer entry
 * points all funnel into decodeBuffer and collect its output in memory.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

public abstract class CharacterDecoder
{
    /**
     * Number of input bytes in one full atom, the unit that decodeAtom normally consumes.
     */
    protected abstract int bytesPerAtom();

    protected abstract int bytesPerLine();

    protected void decodeBufferPrefix(final PushbackInputStream pushbackInputStream, final OutputStream outputStream) throws IOException {
    }

    protected void decodeBufferSuffix(final PushbackInputStream pushbackInputStream, final OutputStream outputStream) throws IOException {
    }

    /**
     * By default every line is taken to hold bytesPerLine bytes; an override can read a per-line
     * length from the stream instead.
     */
    protected int readLineLength(final PushbackInputStream pushbackInputStream, final OutputStream outputStream) throws IOException {
        return this.bytesPerLine();
    }

    protected void decodeLineSuffix(final PushbackInputStream pushbackInputStream, final OutputStream outputStream) throws IOException {
    }

    /**
     * The base version throws at once, so a working subclass must override it; decodeBuffer treats
     * any StreamException from an atom or hook as the end of input.
     */
    protected void decodeAtom(final PushbackInputStream pushbackInputStream, final OutputStream outputStream, final int n) throws IOException {
        throw new StreamException();
    }

    // Returns the number of bytes read, or -1 if the stream ended before any byte was read.
    protected int readBytes(final InputStream inputStream, final byte[] array, final int n, final int n2) throws IOException {
        // Bytes are stored from offset n, and at most n2 are read.
        int n3 = -1;
        for (int i = 0; i < n2; ++i) {
            final int read = inputStream.read();
            if (read != -1) {
                array[i + n] = (byte)read;
            }
            else {
                // An end of stream after some bytes reports the count so far, while an end before
                // the first byte keeps -1; asking for 4 with 3 bytes left returns 3.
                if (i != 0) {
                    n3 = i;
                }
                return n3;
            }
        }
        return n2;
    }

    public void decodeBuffer(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        // The PushbackInputStream lets hooks read one byte ahead and unread it.
        final PushbackInputStream pushbackInputStream = new PushbackInputStream(inputStream);
        this.decodeBufferPrefix(pushbackInputStream, outputStream);
        int n = 0;
        try {
            while (true) {
                final int readLineLength = this.readLineLength(pushbackInputStream, outputStream);
                int bytesPerAtom = 0;
                // Full atoms are decoded while another full atom still stays below the line
                // length, and the last atom of the line is handled below so it can be short; with
                // 4-byte atoms and a line length of 10, two atoms cover 8 bytes and the else
                // branch decodes the last 2.
                while (bytesPerAtom + this.bytesPerAtom() < readLineLength) {
                    this.decodeAtom(pushbackInputStream, outputStream, this.bytesPerAtom());
                    n += this.bytesPerAtom();
                    bytesPerAtom += this.bytesPerAtom();
                }
                if (bytesPerAtom + this.bytesPerAtom() == readLineLength) {
                    this.decodeAtom(pushbackInputStream, outputStream, this.bytesPerAtom());
                    n += this.bytesPerAtom();
                }
                else {
                    this.decodeAtom(pushbackInputStream, outputStream, readLineLength - bytesPerAtom);
                    n += readLineLength - bytesPerAtom;
                }
                this.decodeLineSuffix(pushbackInputStream, outputStream);
            }
        }
        catch (StreamException ex) {
            this.decodeBufferSuffix(pushbackInputStream, outputStream);
        }
    }

    public byte[] decodeStringToBytes(final String s) throws IOException {
        // The deprecated String.getBytes(int, int, byte[], int) keeps only the low eight bits of
        // each char, so characters above 255 lose their high bits.
        final byte[] array = new byte[s.length()];
        final byte[] array2 = array;
        final int length = s.length();
        final int n = 0;
        s.getBytes(n, length, array2, n);
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        this.decodeBuffer(byteArrayInputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public byte[] decodeToBytes(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        this.decodeBuffer(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public ByteBuffer decodeStringToBuffer(final String s) throws IOException {
        // ByteBuffer.wrap does not copy, and the buffer starts at position 0 with its limit at the
        // decoded length.
        return ByteBuffer.wrap(this.decodeStringToBytes(s));
    }

    public ByteBuffer decodeToBuffer(final InputStream inputStream) throws IOException {
        return ByteBuffer.wrap(this.decodeToBytes(inputStream));
    }
}

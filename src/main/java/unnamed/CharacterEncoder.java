/*
 * Base for binary-to-text encoders: subclasses give the atom and line sizes and encodeAtom, and
 * encode or encodeBuffer read the input in line-sized blocks and cut each block into atoms. Each
 * driver first calls setOutput, which must run before encodeLineSuffix because that hook writes
 * through printStream. encode adds no line suffix after a final short block, while encodeBuffer
 * ends every line, the last one included, with encodeLineSuffix. The byte-array, ByteBuffer and
 * String entry points wrap their input as a stream and pass it to one of the two drivers.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class CharacterEncoder
{
    /**
     * Set by setOutput at the start of each encode or encodeBuffer call, it wraps the caller's
     * stream and is used by encodeLineSuffix.
     */
    protected PrintStream printStream;

    protected void setOutput(final OutputStream outputStream) throws IOException {
        this.printStream = new PrintStream(outputStream);
    }

    protected abstract int bytesPerAtom();

    protected abstract void encodeAtom(final OutputStream p0, final byte[] p1, final int p2, final int p3) throws IOException;

    protected abstract int bytesPerLine();

    protected void encodeBufferPrefix(final OutputStream outputStream) throws IOException {
    }

    protected void encodeLinePrefix(final OutputStream outputStream, final int n) throws IOException {
    }

    protected void encodeLineSuffix(final OutputStream outputStream) throws IOException {
        this.printStream.println();
    }

    /**
     * The array is filled from the start; a return below array.length means the stream ended, and
     * 0 means nothing was left.
     */
    protected int readBlock(final InputStream inputStream, final byte[] array) throws IOException {
        int i = 0;
        while (i < array.length) {
            final int read = inputStream.read();
            if (read == -1) {
                return i;
            }
            array[i] = (byte)read;
            ++i;
        }
        return array.length;
    }

    public void encode(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        // One block holds exactly one output line's worth of input bytes.
        final byte[] array = new byte[this.bytesPerLine()];
        this.setOutput(outputStream);
        while (true) {
            final int readBlock = this.readBlock(inputStream, array);
            if (readBlock == 0) {
                break;
            }
            this.encodeLinePrefix(outputStream, readBlock);
            int i = 0;
            while (i < readBlock) {
                // A full atom is encoded when it fits in the block, and otherwise the tail is a
                // short atom; with 3-byte atoms over a 7-byte block, atoms start at offsets 0 and
                // 3 with length 3, then at 6 with length 1.
                if (this.bytesPerAtom() + i <= readBlock) {
                    this.encodeAtom(outputStream, array, i, this.bytesPerAtom());
                }
                else {
                    this.encodeAtom(outputStream, array, i, readBlock - i);
                }
                i += this.bytesPerAtom();
            }
            // A short block means the input has run out, so the loop stops before any line suffix.
            if (readBlock < this.bytesPerLine()) {
                break;
            }
            this.encodeLineSuffix(outputStream);
        }
        this.encodeBufferPrefix(outputStream);
    }

    public void encodeBytesToStream(final byte[] array, final OutputStream outputStream) throws IOException {
        this.encode(new ByteArrayInputStream(array), outputStream);
    }

    public String encodeToString(final byte[] array) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        try {
            this.encode(byteArrayInputStream, byteArrayOutputStream);
            // The output is read back as ISO-8859-1, which maps each byte to one char, and any
            // exception, including one from the charset lookup, becomes an Error.
            return byteArrayOutputStream.toString("8859_1");
        }
        catch (Exception ex) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    /**
     * The backing array is reused only when it exactly covers the remaining bytes, and the
     * position is then moved to the limit as if they had been read; otherwise the remaining bytes
     * are copied with get, which also moves the position to the limit.
     */
    private byte[] toByteArray(final ByteBuffer byteBuffer) {
        byte[] array = null;
        if (byteBuffer.hasArray()) {
            final byte[] array2 = byteBuffer.array();
            if (array2.length == byteBuffer.capacity() && array2.length == byteBuffer.remaining()) {
                array = array2;
                ((Buffer)byteBuffer).position(byteBuffer.limit());
            }
        }
        if (array == null) {
            array = new byte[byteBuffer.remaining()];
            byteBuffer.get(array);
        }
        return array;
    }

    public void encodeBufferToStream(final ByteBuffer byteBuffer, final OutputStream outputStream) throws IOException {
        this.encodeBytesToStream(this.toByteArray(byteBuffer), outputStream);
    }

    public String encodeBufferToString(final ByteBuffer byteBuffer) {
        return this.encodeToString(this.toByteArray(byteBuffer));
    }

    public void encodeBuffer(final InputStream inputStream, final OutputStream outputStream) throws IOException {
        final byte[] array = new byte[this.bytesPerLine()];
        this.setOutput(outputStream);
        while (true) {
            final int readBlock = this.readBlock(inputStream, array);
            if (readBlock == 0) {
                break;
            }
            this.encodeLinePrefix(outputStream, readBlock);
            int i = 0;
            while (i < readBlock) {
                if (this.bytesPerAtom() + i <= readBlock) {
                    this.encodeAtom(outputStream, array, i, this.bytesPerAtom());
                }
                else {
                    this.encodeAtom(outputStream, array, i, readBlock - i);
                }
                i += this.bytesPerAtom();
            }
            // Unlike encode, the suffix is written before the short-block check, so the final
            // partial line gets one too.
            this.encodeLineSuffix(outputStream);
            if (readBlock < this.bytesPerLine()) {
                break;
            }
        }
        this.encodeBufferPrefix(outputStream);
    }

    public void encodeBytesBuffer(final byte[] array, final OutputStream outputStream) throws IOException {
        this.encodeBuffer(new ByteArrayInputStream(array), outputStream);
    }

    public String encodeBytesBufferToString(final byte[] array) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        try {
            this.encodeBuffer(byteArrayInputStream, byteArrayOutputStream);
        }
        catch (Exception ex) {
            throw new Error("CharacterEncoder.encodeBuffer internal error");
        }
        // This conversion uses the platform default charset, unlike the ISO-8859-1 used by
        // encodeToString.
        return byteArrayOutputStream.toString();
    }

    public void encodeBufferBufferToStream(final ByteBuffer byteBuffer, final OutputStream outputStream) throws IOException {
        this.encodeBytesBuffer(this.toByteArray(byteBuffer), outputStream);
    }

    public String encodeBufferBufferToString(final ByteBuffer byteBuffer) {
        return this.encodeBytesBufferToString(this.toByteArray(byteBuffer));
    }
}

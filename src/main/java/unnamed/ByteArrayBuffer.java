package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * A growing byte buffer: write appends, toByteArray returns a copy of what was written.
 */
public class ByteArrayBuffer extends ByteArrayOutputStream
{
	public ByteArrayBuffer(int capacity)
	{
		super(capacity);
	}
}

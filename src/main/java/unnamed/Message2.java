package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One incoming message of the binary protocol: the body of a frame [u8 code][u16 length][body],
 * whose first byte is the protocol id. The readers take its fields in order, big-endian; strings
 * are a u16 char count followed by UTF-16 chars, as OutgoingMessage.writeUTF writes them.
 */
public class Message2
{
	private final int code;
	private final int protocolId;
	private final ByteBuffer body;
	private boolean finished;

	public Message2(int code, byte[] body)
	{
		this.code = code;
		this.body = ByteBuffer.wrap(body);
		this.protocolId = this.body.get() & 0xff;
	}

	/**
	 * Reads the next frame from the stream, or returns null at its end.
	 */
	public static Message2 read(DataInputStream in) throws IOException
	{
		int code = in.read();
		if (code < 0)
		{
			return null;
		}
		byte[] body = new byte[in.readUnsignedShort()];
		in.readFully(body);
		return new Message2(code, body);
	}

	public int getCode()
	{
		return code;
	}

	public int getProtocolId()
	{
		return protocolId;
	}

	public long readLong()
	{
		return body.getLong();
	}

	public int readInt()
	{
		return body.getInt();
	}

	public short readShort()
	{
		return body.getShort();
	}

	public String readString()
	{
		int length = body.getShort() & 0xffff;
		char[] chars = new char[length];
		for (int i = 0; i < length; i++)
		{
			chars[i] = body.getChar();
		}
		return new String(chars);
	}

	/**
	 * Offset in the body, counting the protocol id byte.
	 */
	public int position()
	{
		return body.position();
	}

	public void skip(int count)
	{
		body.position(body.position() + count);
	}

	/**
	 * Ends reading; bytes that no reader took are reported.
	 */
	public void finish()
	{
		finished = true;
		if (body.hasRemaining())
		{
			MessageHub.log("protocol " + protocolId + " left " + body.remaining() + " bytes unread");
		}
	}

	public boolean isFinished()
	{
		return finished;
	}
}

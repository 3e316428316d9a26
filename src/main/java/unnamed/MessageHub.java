package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * The connection of the binary protocol. Packets hand their finished bodies to it (handleClose);
 * it frames them with a one-byte code and posts them to the configured server, and the frames of
 * the reply become {@link Message2} entries in {@link #messages} for a MessageDispatcher to drain.
 * A message sent waits in {@link #pendingMessages} under its code until a reply with that code
 * comes back.
 */
public class MessageHub
{
	public static Map<String, OutgoingMessage> pendingMessages = new Hashtable<String, OutgoingMessage>();

	public List<Message2> messages = new Vector<Message2>();

	private final NetConfig config;
	private final List<OutgoingMessage> outgoing = new ArrayList<OutgoingMessage>();
	private int nextCode = 0;

	public MessageHub(NetConfig config)
	{
		this.config = config;
	}

	public static void log(String msg)
	{
		System.out.println("[NetLib] " + msg);
	}

	/**
	 * Queues a closed message; an immediate one is sent at once together with the queue.
	 * Returns true once the message is queued or sent.
	 */
	public boolean handleClose(OutgoingMessage msg, boolean finished, boolean synchronous)
	{
		synchronized (outgoing)
		{
			outgoing.add(msg);
		}
		if (synchronous)
		{
			return flush();
		}
		return true;
	}

	/**
	 * Writes every queued message as a frame, each with its own code.
	 */
	public void writeFrames(DataOutputStream out) throws IOException
	{
		synchronized (outgoing)
		{
			for (OutgoingMessage msg : outgoing)
			{
				msg.send(out, nextCode);
				nextCode = (nextCode + 1) & 0xff;
			}
			outgoing.clear();
		}
	}

	/**
	 * Reads reply frames until the stream ends and queues them as messages.
	 */
	public void readFrames(InputStream in) throws IOException
	{
		DataInputStream data = new DataInputStream(in);
		Message2 message;
		while ((message = Message2.read(data)) != null)
		{
			pendingMessages.remove(String.valueOf(message.getCode()));
			messages.add(message);
		}
	}

	/**
	 * Posts the queued frames to the server and reads the reply frames. Returns false when the
	 * exchange failed.
	 */
	public boolean flush()
	{
		HttpURLConnection connection = null;
		try
		{
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			writeFrames(new DataOutputStream(buffer));
			connection = (HttpURLConnection) new URL(config.getServerUrl()).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/octet-stream");
			connection.setRequestProperty("Client-Version", config.getClientVersion());
			connection.setRequestProperty("Lib-Version", NetConfig.libVersion);
			OutputStream out = connection.getOutputStream();
			buffer.writeTo(out);
			out.close();
			InputStream in = connection.getInputStream();
			readFrames(in);
			in.close();
			return true;
		}
		catch (IOException e)
		{
			config.log("send failed: " + e);
			return false;
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}
}

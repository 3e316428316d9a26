/*
 * Builds an outgoing message with protocol id 200 and writes no fields into it. Only
 * OutgoingMessage.create and closeWith shape the payload.
 */
package unnamed;

public class Packet200 extends ProtocolBase
{

	public OutgoingMessage payload;

	public Packet200()
	{
		this.protocolId = 200;
	}

	public static Packet200 create(MessageHub hub, boolean useBZip2Compress)
	{
		// Defaults useESniff to false.
		return create(hub, useBZip2Compress, false);
	}

	public static Packet200 create(MessageHub hub, boolean useBZip2Compress, boolean useESniff)
	{
		Packet200 ret = new Packet200();

		ret.initPayload(useBZip2Compress, hub, useESniff);

		return ret;
	}

	public void initPayload(boolean useBZip2Compress, MessageHub hub, boolean useESniff)
	{
		payload = OutgoingMessage.create(protocolId);

		payload.closeWith(useBZip2Compress, hub, useESniff);
	}

}

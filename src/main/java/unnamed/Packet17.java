/*
 * Builds an outgoing message with protocol id 17 and no body fields of its own. Only what
 * OutgoingMessage.create and closeWith add goes into payload.
 */
package unnamed;

public class Packet17 extends ProtocolBase
{

	public OutgoingMessage payload;

	public Packet17()
	{
		this.protocolId = 17;
	}

	public static Packet17 create(MessageHub hub, boolean useBZip2Compress)
	{
		// Defaults useESniff to false.
		return create(hub, useBZip2Compress, false);
	}

	public static Packet17 create(MessageHub hub, boolean useBZip2Compress, boolean useESniff)
	{
		Packet17 ret = new Packet17();

		ret.initPayload(useBZip2Compress, hub, useESniff);

		return ret;
	}

	public void initPayload(boolean useBZip2Compress, MessageHub hub, boolean useESniff)
	{
		payload = OutgoingMessage.create(protocolId);

		payload.closeWith(useBZip2Compress, hub, useESniff);
	}

}

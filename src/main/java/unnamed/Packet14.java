/*
 * Builds an outgoing message with protocol id 14 whose body is sessionId as a long followed by
 * slot as an int. The message is closed with the given compression and sniff flags. create sets
 * both fields before initPayload, because initPayload copies their current values into payload;
 * setters called later do not change the payload already built.
 */
package unnamed;

public class Packet14 extends ProtocolBase
{

	private long sessionId;
	private int slot;

	public OutgoingMessage payload;

	public Packet14()
	{
		this.protocolId = 14;
	}

	public static Packet14 create(MessageHub hub, long sessionId, int slot, boolean useBZip2Compress)
	{
		// Same as the five-argument create with useESniff false.
		return create(hub, sessionId, slot, useBZip2Compress, false);
	}

	public static Packet14 create(MessageHub hub, long sessionId, int slot, boolean useBZip2Compress, boolean useESniff)
	{
		Packet14 ret = new Packet14();
		ret.setSessionId(sessionId);

		ret.setSlot(slot);

		ret.initPayload(useBZip2Compress, hub, useESniff);

		return ret;
	}

	public void initPayload(boolean useBZip2Compress, MessageHub hub, boolean useESniff)
	{
		payload = OutgoingMessage.create(protocolId);

		payload.writeLong(sessionId);
		payload.writeInt(slot);

		payload.closeWith(useBZip2Compress, hub, useESniff);
	}

	/**
	 * @return the sessionId
	 */
	public long getSessionId()
	{
		return sessionId;
	}

	/**
	 * @param sessionId the sessionId to set
	 */
	public void setSessionId(long sessionId)
	{
		this.sessionId = sessionId;
	}

	/**
	 * @return the slot
	 */
	public int getSlot()
	{
		return slot;
	}

	/**
	 * @param slot the slot to set
	 */
	public void setSlot(int slot)
	{
		this.slot = slot;
	}

}

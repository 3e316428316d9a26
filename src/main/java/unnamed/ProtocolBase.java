package unnamed;

/**
 * Base for packets; each shown subclass sets protocolId in its constructor.
 */
public class ProtocolBase
{
	protected int protocolId;

	public ProtocolBase()
	{

	}

	/**
	 * @return the protocolId
	 */
	public int getProtocolId()
	{
		return protocolId;
	}

	/**
	 * @param protocolId the protocolId to set
	 */
	public void setProtocolId(int protocolId)
	{
		this.protocolId = protocolId;
	}
}

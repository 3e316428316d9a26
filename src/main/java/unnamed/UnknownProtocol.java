/*
 * Holds a protocol id and prints it to standard output when asked.
 */
package unnamed;

public class UnknownProtocol
{

	protected int protocolId;

	public void printNotExist()
	{
		System.out.println("protocol not exit id=" + protocolId);
	}

	public int getProtocolId()
	{
		return protocolId;
	}

	public void setProtocolId(int protocolId)
	{
		this.protocolId = protocolId;
	}

}

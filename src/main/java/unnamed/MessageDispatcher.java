/*
 * Under one lock, removes messages from the front of hub.messages until the list is empty. Each
 * message goes through handleMessage and its protocol id is logged; an exception is printed and
 * the next message follows. With sleepWhenEmpty, the method then waits until wakeUp notifies the
 * same lock.
 */
package unnamed;

public class MessageDispatcher
{

	private Object lock = new Object();

	public void handleMessage(Message2 message)
	{

	}

	public void dispatch(MessageHub hub, boolean sleepWhenEmpty)
	{
		try
		{
			synchronized (lock)
			{

				while (hub.messages.size() > 0)
				{
					try
					{
						Message2 message = (Message2) hub.messages.remove(0);
						handleMessage(message);

						MessageHub.log("handle getProtocolID() =" + message.getProtocolId());
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}

				if (sleepWhenEmpty)
				{
					// wait until we have any messages
					synchronized (lock)
					{
						// wait releases lock while blocked. An interrupt is printed and ends the
						// call.
						lock.wait();
					}
				}

			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}

	}

	public void wakeUp()
	{
		synchronized (lock)
		{
			lock.notifyAll();
		}
	}
}

package unnamed;

/**
 * A request held back until the login is done; GameRequestManager keeps it as its listener and
 * QuaveVioSDK runs it when the charge login returns.
 */
public interface Task
{
	void run();
}

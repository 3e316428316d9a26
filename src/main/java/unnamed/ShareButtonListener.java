/*
 * Share-button command that creates or reuses the result screen's scaled screenshot and passes it
 * to MainActivity's share helper.
 */
package unnamed;

import com.evbeTra.MainActivity;

class ShareButtonListener implements Command 
{
	final ResultScreen owner;
	ShareButtonListener (ResultScreen s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e) 
	{
		MainActivity.uMengShare.share("", 
				owner.createShareBitmap());
	}
}

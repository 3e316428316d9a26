/*
 * Result-screen command that switches to a new RankingScreen, which queries again because
 * ResultScreen cleared the cached rows.
 */
package unnamed;

import com.evbeTra.GameManager;

class RankButtonListener implements Command
{
	final ResultScreen owner;
	RankButtonListener (ResultScreen s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e)
	{
		GameManager.setScene(new RankingScreen());
	}
	
}

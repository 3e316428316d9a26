/*
 * Ranking exit-button command that leaves the ranking scene for a new MapScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class RankingExitListener implements Command 
{
	final RankingScreen owner;
	RankingExitListener(RankingScreen s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e) 
	{
		GameManager.setScene(new MapScene());
	}
	
}

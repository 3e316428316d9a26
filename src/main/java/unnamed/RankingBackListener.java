/*
 * Ranking back-button command: with lives above zero it starts a new GameMain(true) scene, and
 * otherwise it shows ConfirmDialog2 as a popup.
 */
package unnamed;

import com.quavevio.minigame.GameMain;
import com.evbeTra.GameManager;

class RankingBackListener implements Command
{
	final RankingScreen owner;
	RankingBackListener(RankingScreen s)
	{
		owner = s;
	}
	@Override
	public void execute(TouchEvent e) 
	{
		
		if(GameState.getLives()>0)
			GameManager.setScene(new GameMain(true));
		else
			GameManager.showPopup(new ConfirmDialog2(this));
	}
}

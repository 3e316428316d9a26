/*
 * Play button command: with at least one life from GameState.getLives it switches to a new
 * GameMain scene, otherwise it pops up a NoticeDialog.
 */
package unnamed;

import com.quavevio.minigame.GameMain;
import com.evbeTra.GameManager;

class PlayClickListener implements Command {

	final TaskDialog screen;
	
	PlayClickListener( TaskDialog screen ) {
		this.screen = screen;
	}
	
	@Override
	public void execute( TouchEvent data ) {
		if( GameState.getLives() > 0 ) {
			//打开游戏界面
			GameManager.setScene( new GameMain() );
		} else {
			//体力不足
			GameManager.showPopup( new NoticeDialog(this) );
		}
	}
		
}

/*
 * Confirms the current pick: maps the shared active index to a real id, stores it in GameState,
 * saves, then opens a new MapScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class ChooseConfirmListener implements Command{
	final ChooseScene owner;
	ChooseConfirmListener(ChooseScene choose) {
		owner = choose;
	}
	@Override
	public void execute(TouchEvent event) {
		//点击确认按钮，进入游戏地图界面
		GameState.selectedItem=owner.mapChooseId(IndexedSprite.activeIndex);
		GameState gstate=new GameState();
		gstate.save();
		GameManager.setScene(new MapScene());
	}
}

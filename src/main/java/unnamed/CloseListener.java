package unnamed;

import com.evbeTra.GameManager;

/**
 * 关闭按钮监听
 */
class CloseListener implements Command {

	final CdKeyScreen owner;

	CloseListener(CdKeyScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute(TouchEvent touchEvent) {
		// The cast selects the Scene overload of GameManager.showPopup for a null scene.
		GameManager.showPopup((Scene)null);
	}
}

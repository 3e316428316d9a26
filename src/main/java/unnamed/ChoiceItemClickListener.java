/*
 * Records the tapped choice's index in the shared IndexedSprite.activeIndex, then on the first
 * pick swaps the gray button for the confirm button.
 */
package unnamed;

class ChoiceItemClickListener implements Command{
	private final IndexedSprite item;
	final ChooseScene scene;
	ChoiceItemClickListener(ChooseScene choose, IndexedSprite item2) {
		scene = choose;
		this.item = item2;
	}

	@Override
	public void execute(TouchEvent event) {
		IndexedSprite.activeIndex = item.getIndex();
		if(!scene.btnConfirm.isVisible()){
			scene.btnConfirm.setVisible(true);
			//隐藏灰色按钮
			scene.btnGray.setVisible(false);
		}
	}
}

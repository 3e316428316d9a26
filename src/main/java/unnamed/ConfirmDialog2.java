/*
 * Popup shown by the ranking back button when no lives remain. It adds a centred message image,
 * hides the cancel button and centres the confirm button, which closes the popup.
 */
package unnamed;

class ConfirmDialog2 extends ConfirmPopup
{
	final RankingBackListener owner;
	ConfirmDialog2(RankingBackListener s)
	{
		super();
		owner = s;
	}
	
	public boolean initialize()
	{
		super.initialize();
		affirm.setUpListener(new DialogCloseListener(this));

		ShapeSprite  q = new ShapeSprite(ImageLoader.load("ui/gameMain/txt14"));
		
		q.setPositionScaled(
				(640 -q.getBaseWidth())>>1, 
				((960 -q.getBaseHeight())>>1)-30);
		array_widget.add(q);
		
		cancel.setVisible(false);
		affirm.setPositionScaled((640 - affirm.getBaseWidth())>>1, affirm.getBaseY());
		return false;
	}

}

/*
 * Confirm popup shown when a play attempt finds no lives left: it adds a centred text image, hides
 * the cancel button and centres the affirm button, whose release closes the popup.
 */
package unnamed;

class NoticeDialog extends ConfirmPopup {

	final PlayClickListener playListener;
	
	NoticeDialog( PlayClickListener pcl ) {
		super();
		this.playListener = pcl;
	}
	
	@Override
	public boolean initialize() {
		super.initialize();
		affirm.setUpListener( new NoticeCloseListener( this ) );
		ShapeSprite s = new ShapeSprite(ImageLoader.load("ui/gameMain/txt14"));
		s.setPositionScaled( 640-s.getBaseWidth() >> 1, ( 960-s.getBaseHeight() >> 1 ) - 30);
		array_widget.add( s );
		cancel.setVisible( false );
		affirm.setPositionScaled( 640-affirm.getBaseWidth() >> 1, affirm.getBaseY() );
		return false;
	}
	
}

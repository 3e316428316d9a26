/*
 * Turns the confirm popup into a single centred OK button under a prompt image; pressing it goes
 * to the map.
 */
package unnamed;

class ConfirmDialog extends ConfirmPopup {
    final ComicChapterScreen screen;

    ConfirmDialog(ComicChapterScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public boolean initialize() {
		super.initialize();
		
		affirm.setUpListener( new ConfirmListener(this) );

		ShapeSprite prompt = new ShapeSprite(ImageLoader.load( "ui/gameMain/txt35" ) );
        // Minus binds before >>, giving (960 − h) >> 1, then 60 up; h 100 gives 370.
        prompt.setPositionScaled( ( 640 - prompt.getBaseWidth() ) >> 1, ( 960 - prompt.getBaseHeight() >> 1) - 60 );
        array_widget.add( prompt );

		cancel.setPositionScaled( cancel.getBaseX(),  cancel.getBaseY() - 40 );
		cancel.setVisible( false );
		
		affirm.setPositionScaled( ( 640 - affirm.getBaseWidth()) >> 1, affirm.getBaseY() - 40 );
		
		return false;
	}
}

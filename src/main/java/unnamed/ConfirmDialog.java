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
		
		affirm.setCommand( new ConfirmListener(this) );

		ShapeSprite prompt = new ShapeSprite(ImageLoader.getImage( "ui/gameMain/txt35" ) );
        // Shift binds looser than minus, so this is (960 - h) >> 1, less 60: a height of 200 gives
        // 320.
        prompt.setPosition( ( 640 - prompt.getWidth() ) >> 1, ( 960 - prompt.getHeight() >> 1) - 60 );
        array_widget.add( prompt );

		// Only the confirm button is shown, centred and raised 40 to match the prompt.
		cancel.setPosition( cancel.getX(),  cancel.getY() - 40 );
		cancel.setVisible( false );
		
		affirm.setPosition( ( 640 - affirm.getWidth()) >> 1, affirm.getY() - 40 );
		
		return false;
	}
}

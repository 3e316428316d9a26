/*
 * Confirm popup shown when loading times out. It adds a text image centred in the 640x960 base
 * layout and raised 60 units, hides the cancel button, and centres the confirm button 40 units
 * higher. Pressing confirm closes the popup through TimeoutDialogAffirmListener.
 */
package unnamed;

class LoadingTimeoutDialog extends ConfirmPopup {

 final LoadingScreen parentLoading;

 LoadingTimeoutDialog(LoadingScreen instance) {
    this.parentLoading = instance;
  }

@Override
 public boolean initialize() {

    super.initialize();
    
    affirm.setUpListener(new TimeoutDialogAffirmListener(this));
    ShapeSprite desc = new ShapeSprite(ImageLoader
        .load("ui/gameMain/txt31"));
    desc.setPositionScaled(
        (640 - desc.getBaseWidth()) >> 1,
        ((960 - desc.getBaseHeight()) >> 1) - 60
	);
    array_widget.add(desc);
    cancel.setPositionScaled(cancel.getBaseX(), cancel.getBaseY() - 40);
    cancel.setVisible(false);
    affirm.setPositionScaled(
        (640 - affirm.getBaseWidth()) >> 1, affirm.getBaseY() - 40
    );
    return false;
  }
}

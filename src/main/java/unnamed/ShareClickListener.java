/*
 * Shares a scaled-down snapshot of the result screen, taken by owner.createSnapshot, with an empty
 * text string.
 */
package unnamed;

import com.evbeTra.MainActivity;

 class ShareClickListener implements Command {
    final StageClearScene owner;

    ShareClickListener(StageClearScene value) {
        owner = value;
    }

	@Override
	public void execute(TouchEvent event) {
		MainActivity.uMengShare.share("", owner.createSnapshot());
	}
}

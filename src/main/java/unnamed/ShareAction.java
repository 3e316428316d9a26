package unnamed;

import com.evbeTra.MainActivity;

/**
 * Touch command that passes the owner scene's captureScreen result to
 * MainActivity.uMengShare.share.
 */
class ShareAction implements Command {

	ShareAction(final DivineScene owner){
		this.owner=owner;
	}
	
	@Override
	public void execute(final TouchEvent e) {

		MainActivity.uMengShare.share("", this.owner.captureScreen());

	}
	
	final private DivineScene owner;

}

/*
 * Send-button handler: shows a LoadingScreen popup, then submits the input text to
 * loginAndConsumeExchangeCode.
 */
package unnamed;

import com.evbeTra.GameManager;

/**
 * 发送按钮监听
 */
class ReceiveListener implements Command {

	final CdKeyScreen owner;
	ReceiveListener(CdKeyScreen owner) {
		this.owner = owner;
	}

	@Override
	public void execute(TouchEvent touchEvent) {
		GameManager.showPopup(new LoadingScreen());
		GameRequestManager.getInstance().loginAndConsumeExchangeCode(owner.cdkeyInput.getText());
	}
}

/*
 * Cancel-button command: it sets GameManager.cancelled and passes null to showPopup, without
 * sending any request.
 */
package unnamed;

import com.evbeTra.GameManager;

class ConfirmCancelHandler implements Command
{
    final ConfirmScreen owner;

    ConfirmCancelHandler(final ConfirmScreen owner) {
        this.owner = owner;
    }

    @Override
    public void execute(final TouchEvent touchEvent) {
        GameManager.cancelled = true;
        GameManager.showPopup((Scene)null);
    }
}

/*
 * Switches from this popup to the shop on touch. It first shows a null scene to close the current
 * popup, then shows a new ShopScreen through GameManager.
 */
package com.quavevio.minigame;

import com.evbeTra.GameManager;

import unnamed.Command;
import unnamed.Scene;
import unnamed.ShopScreen;
import unnamed.TouchEvent;

class ShopButtonAction implements Command {
    final ExitConfirmPopup popup;

    ShopButtonAction(ExitConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public void execute(TouchEvent touch) {
        GameManager.showPopup((Scene) null);
        GameManager.showPopup(new ShopScreen());
    }
}

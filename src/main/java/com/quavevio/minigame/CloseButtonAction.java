/*
 * Closes the current popup when touched by passing a null scene to GameManager.showPopup; the
 * touch event itself is not examined.
 */
package com.quavevio.minigame;

import com.evbeTra.GameManager;

import unnamed.Command;
import unnamed.Scene;
import unnamed.TouchEvent;

class CloseButtonAction implements Command {
    final ExitConfirmPopup popup;

    CloseButtonAction(ExitConfirmPopup popup) {
        this.popup = popup;
    }

    @Override
    public void execute(TouchEvent touch) {
        GameManager.showPopup((Scene) null);
    }
}

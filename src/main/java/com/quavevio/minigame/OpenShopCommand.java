/*
 * Opens a new ShopScreen popup through GameManager when touched, but only if
 * Achievements.unlocked[4] is true; otherwise the touch does nothing.
 */
package com.quavevio.minigame;

import com.evbeTra.GameManager;

import unnamed.Achievements;
import unnamed.Command;
import unnamed.ShopScreen;
import unnamed.TouchEvent;

class OpenShopCommand implements Command {
    final GameMain main;

    OpenShopCommand(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute(TouchEvent touch) {
        if (Achievements.unlocked[4]) {
            GameManager.showPopup(new ShopScreen());
        }
    }
}

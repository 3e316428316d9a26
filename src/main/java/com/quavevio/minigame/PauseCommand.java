/*
 * On touch, logs a line and shows a SettingsMenu popup built from GameMain's isEndless flag.
 */
package com.quavevio.minigame;

import com.evbeTra.GameManager;

import unnamed.Command;
import unnamed.SettingsMenu;
import unnamed.TouchEvent;

class PauseCommand implements Command {
    final GameMain main;

    PauseCommand(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute(TouchEvent touch) {
        System.out.println("暂停了");
        GameManager.showPopup(new SettingsMenu(main.isEndless));
    }
}

/*
 * When the lock sprite calls unlock, enables GameMain's guid with setEnabled(true).
 */
package com.quavevio.minigame;

import unnamed.UnlockLockSprite;

class UnlockGuidListener1 implements UnlockLockSprite.UnlockListener {
    final GameMain main;

    UnlockGuidListener1(GameMain main) {
        this.main = main;
    }

    @Override
    public void unlock() {
        main.guid.setEnabled(true);
    }
}

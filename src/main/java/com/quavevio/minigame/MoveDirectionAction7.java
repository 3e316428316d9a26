/*
 * Sets the last cell to row 2, column 3 and the current cell to row 3, column 3, then calls
 * GameMain.setMoveDirection.
 */
package com.quavevio.minigame;

import unnamed.Action;

class MoveDirectionAction7 implements Action {
    final GameMain main;

    MoveDirectionAction7(GameMain main) {
        this.main = main;
    }

    @Override
    public void execute() {
        this.main.mLastRow = 2;
        this.main.mLastCol = 3;
        this.main.mCurRow = 3;
        this.main.mCurCol = 3;
        this.main.setMoveDirection();
    }
}

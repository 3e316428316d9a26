/*
 * Handles the menu button. After a win on every tenth level whose chapter achievement is not yet
 * set, it opens that chapter through goToStage. Every other case opens a new MapScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class MenuClickListener implements Command {
    final StageClearScene owner;

    MenuClickListener(StageClearScene value) {
        owner = value;
    }

    @Override
    public void execute(TouchEvent event) {
        if (owner.isWin) {
            int chapter = 0;
            boolean needDisplayAchievement = false;
            if ((GameData.getLevel() + 1) % 10 == 0) {
                chapter = (GameData.getLevel() + 1) / 10;
                if (!GameState.achievements[chapter - 1]) {
                    needDisplayAchievement = true;
                }
            }
            if (needDisplayAchievement) {
                // Level index 19 gives chapter 2, checks achievements[1], then calls goToStage(1).
                owner.goToStage(--chapter);
            } else {
                GameManager.setScene(new MapScene());
            }
        } else {
            GameManager.setScene(new MapScene());
        }
    }
}

/*
 * Handles the next button with the same tenth-level achievement check as the menu button, but
 * without testing for a win. Otherwise it sets MapScene.showIntro before opening a new MapScene.
 */
package unnamed;

import com.evbeTra.GameManager;

class NextClickListener implements Command {
    final StageClearScene owner;

    NextClickListener(StageClearScene value) {
       owner = value;
    }

    @Override
    public void execute(TouchEvent event) {
        int chapter = 0;
        boolean needDisplayAchievement = false;
        // Level index 9 is the tenth level, so chapter is 1.
        if ((GameData.getLevel() + 1) % 10 == 0) {
            chapter = (GameData.getLevel() + 1) / 10;
            if (!GameState.achievements[chapter - 1]) {
                needDisplayAchievement = true;
            }
        }
        if (needDisplayAchievement) {
            owner.goToStage(--chapter);
        } else {
            MapScene.showIntro = true;
            GameManager.setScene(new MapScene());
        }
    }
}

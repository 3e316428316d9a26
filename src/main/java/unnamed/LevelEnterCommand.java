/*
 * Does nothing while a task dialog is active; otherwise it increments the stored level and shows a
 * TaskDialog for it over the map scene instance.
 */
package unnamed;

import com.evbeTra.GameManager;

/**
 * Command that advances to the next level and shows its task dialog.
 */
class LevelEnterCommand implements Action {

    final MapScene owner;

    LevelEnterCommand(MapScene mapScene) {
        owner = mapScene;
    }

    @Override
    public void execute() {
        if (!TaskDialog.active) {
            GameData.setLevel(GameData.getLevel() + 1);

            TaskDialog taskDialog = new TaskDialog();
            // Target score and task are read by the new zero-based level, while level plus one is
            // passed as the shown number.
            int i = GameData.targetScores[GameData.getLevel()];
            boolean flag = false;
            // Marks a bonus level when any bonusLevels entry minus one equals the new level; an
            // entry of 5 matches level 4, shown as level 5.
            for (int k = 0; k < GameData.bonusLevels.length; k++) {
                if (GameData.bonusLevels[k] - 1 == GameData.getLevel()) {
                    flag = true;
                }
            }
            taskDialog.start(MapScene.instance, GameData.getLevel() + 1, i, flag, GameData.levelTasks[GameData.getLevel()]);
            GameManager.showPopup(taskDialog);
        }
    }
}

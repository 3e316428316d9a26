/*
 * Close action of the level-9 guide: it turns input back on, stops the map music and starts level
 * 9 through topBarLayer.
 */
package unnamed;

class TaskNineEndAction implements Action {
    final MapScene scene;

    TaskNineEndAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        GameData.interactionEnabled = true;
        SoundManager2.stopMusic();
        scene.topBarLayer.startLevel(9);
    }
}

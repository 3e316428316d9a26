package unnamed;

class TaskNineEndAction implements ActionCallback {
    final MapScene scene;

    TaskNineEndAction(MapScene scene) {
        this.scene = scene;
    }

    @Override
    public void execute() {
        TaskFlags.interactionEnabled = true;
        SoundPlayer.stopMusic();
        scene.topBarLayer.startLevel(9);
    }
}

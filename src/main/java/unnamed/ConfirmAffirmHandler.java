package unnamed;

import com.evbeTra.GameManager;

class ConfirmAffirmHandler implements Command
{
    final ConfirmScreen owner;

    ConfirmAffirmHandler(final ConfirmScreen owner) {
        this.owner = owner;
    }

    @Override
    public void execute(final TouchEvent touchEvent) {
        GameManager.setScene((Scene)null);
        if (GameManager.scenes.size() > GameManager.sceneIndex) {
            if (!(GameManager.scenes.get(GameManager.sceneIndex) instanceof LoadingScreen)) {
                GameManager.setScene(new LoadingScreen());
            }
        }
        else {
            GameManager.setScene(new LoadingScreen());
        }
        this.owner.owner.loginAndPushOrder();
    }
}

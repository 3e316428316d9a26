/*
 * Exit-button command for the comic gallery: starts a new map scene and ignores the touch event.
 */
package unnamed;

import com.evbeTra.GameManager;

class ExitButtonListener implements Command {
    final ComicChapterScreen screen;

    ExitButtonListener(ComicChapterScreen screen) {
        this.screen = screen;
    }

    @Override
    public void execute(TouchEvent event) {
        GameManager.setScene(new MapScene());
    }
}

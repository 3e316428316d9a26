/*
 * Holds reward items that are painted with one shared offset. releaseAll recycles each item,
 * empties the list and sets it to null, so the group can't be drawn afterwards.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpriteGroup {
    /**
     * The copy-on-write list lets items be added from another thread while draw iterates.
     */
    public List<RewardItem> renderables = new CopyOnWriteArrayList<RewardItem>();
    public int offsetX;
    public int offsetY;

    public void draw(Canvas canvas) {
        for (int i = 0; i < renderables.size(); i++) {
            renderables.get(i).paint(canvas, offsetX, offsetY);
        }
    }

    public void releaseAll() {
        for (int i = 0; i < renderables.size(); i++) {
            renderables.get(i).recycle();
        }
        renderables.clear();
        renderables = null;
    }
}

/*
 * Builds, draws and handles touches for the level nodes of a scrolling map. The constructor turns
 * the scene's p1Positions, read as x,y pairs, into one StarNode per pair and attaches a grade
 * letter when the saved state of that level is non-negative. Each frame drawAll skips nodes off
 * screen, and each node draws itself as a spinning boss node, the unlock animation, a locked star
 * or a numbered unlocked star, recording where it was drawn. onTouch passes down, up and move
 * events only to nodes up to the unlocked level, and a down followed by an up on the same node
 * calls startLevel, which opens a TaskDialog. All of this reads shared state from GameData, the
 * MapScene singleton and the scroll position of MainActivity.scro.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.R;
import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StarLockLayer {
    /**
     * Iterators of CopyOnWriteArrayList walk a snapshot, so the loop in release can remove nodes
     * while iterating without a ConcurrentModificationException.
     */
    public List<StarNode> stars = new CopyOnWriteArrayList<>();
    /**
     * One Paint shared by all nodes; boss drawing sets it to anti-aliased STROKE, and the
     * unlocked-star drawing then reuses it in that state.
     */
    Paint p = new Paint();
    MapScene s = MapScene.getInstance();
    int selectedLevel;
    /**
     * Same offset CloudLayer uses, so nodes and clouds share one vertical origin.
     */
    float btY = this.s.iconImages[4].getHeight() + 220.0f * ScreenConfig.scaleY;

    /**
     * One map node. index is the 1-based level number; worldX and worldY are the sprite's top-left
     * in map coordinates before the scroll is applied.
     */
    class StarNode {
        boolean pressed;
        boolean active = true;
        String comment;
        int commentXPosition;
        int commentYPosition;
        /**
         * frame and frameInterval drive the unlock animation: frameInterval counts draw calls and
         * frame advances once every 5 of them.
         */
        int frame = 0;
        int frameInterval = 0;
        int index;
        /**
         * Rotation angle in degrees of a boss node, advanced by 5 on each draw.
         */
        int l_SpritMove = 0;
        /**
         * Set once the first unlock phase, which shows the plain lockstar, is over.
         */
        boolean lockPhaseDone;
        /**
         * Screen position from the most recent draw; stays 0 until the node is first drawn.
         */
        int oldX;
        int oldY;
        /**
         * Keeps the unlock sound to a single play per node.
         */
        boolean playLevelUpEffect2;
        boolean unlockFinished;
        float worldX;
        float worldY;

        public StarNode(int index, float worldX, float worldY) {
            this.index = index;
            this.worldX = worldX;
            this.worldY = worldY;
        }

        public void setComment(String c, int x, int y) {
            this.comment = c;
            this.commentXPosition = x;
            this.commentYPosition = y;
        }

        public int getIndex() {
            return this.index;
        }

        public void setActive(boolean value) {
            this.active = value;
        }

        public boolean isActive() {
            return this.active;
        }

        public boolean isPressed() {
            return this.pressed;
        }

        /**
         * Handles pointer movement: sets pressed to whether the pointer is inside the hit box. It
         * returns false for an active node so onTouch goes on to update every node; an inactive
         * node returns true at once, which ends the loop in onTouch.
         */
        public boolean checkTouch(int eventX, int eventY) {
            if (!this.active) {
                return true;
            }
            float scrollY = (float) (-MainActivity.scro.getScrollY());
            int _x = (int) this.worldX;
            int _y = ((int) scrollY) + ((int) this.worldY);
            int nodeFrameWidth = StarLockLayer.this.s.roadBitmap.getBitmapWidth("bosslev");
            int nodeFrameHeight = StarLockLayer.this.s.roadBitmap.getBitmapHeight("bosslev");
            // The hit box is bosslev-sized and centred on the lockstar area; with lockstar 80 wide
            // and bosslev 100, (80-100)>>1 = -10 moves it 10 px left, so it extends 10 px past
            // each side.
            _x += (StarLockLayer.this.s.roadBitmap.getBitmapWidth("lockstar") - nodeFrameWidth) >> 1;
            _y += (StarLockLayer.this.s.roadBitmap.getBitmapHeight("lockstar") - nodeFrameHeight) >> 1;
            if (ExternalMethods.CollisionTest(eventX, eventY, _x, _y, nodeFrameWidth + _x, nodeFrameHeight + _y)) {
                this.pressed = true;
            } else {
                this.pressed = false;
            }
            return false;
        }

        /**
         * pressedState is true on a down event and false on an up event. Returns false when the
         * point misses the box so onTouch tries the next node, and true to consume the event.
         */
        public boolean handleTouch(int eventX, int eventY, boolean pressedState) {
            if (!this.active) {
                return true;
            }
            final int nodeIndex = getIndex() - 1;
            float scrollY = (float) (-MainActivity.scro.getScrollY());
            int _x = (int) this.worldX;
            int _y = ((int) scrollY) + ((int) this.worldY);
            int nodeFrameWidth = StarLockLayer.this.s.roadBitmap.getBitmapWidth("bosslev");
            int nodeFrameHeight = StarLockLayer.this.s.roadBitmap.getBitmapHeight("bosslev");
            _x += (StarLockLayer.this.s.roadBitmap.getBitmapWidth("lockstar") - nodeFrameWidth) >> 1;
            _y += (StarLockLayer.this.s.roadBitmap.getBitmapHeight("lockstar") - nodeFrameHeight) >> 1;
            if (!ExternalMethods.CollisionTest(eventX, eventY, _x, _y, nodeFrameWidth + _x, nodeFrameHeight + _y)) {
                return false;
            }
            // a release over a pressed node opens its level
            if (this.pressed && !pressedState) {
                SoundManager2.playClick();
                StarLockLayer.this.startLevel(nodeIndex);
            }
            // Stored only after the release check, so a level opens only on a transition from
            // pressed to released over the node.
            this.pressed = pressedState;
            return true;
        }

        public int getScreenX() {
            return this.oldX;
        }

        public int getScreenY() {
            return this.oldY;
        }

        public int getNodeWidth() {
            return StarLockLayer.this.s.roadBitmap.getBitmapWidth("bosslev");
        }

        public int getNodeHeight() {
            return StarLockLayer.this.s.roadBitmap.getBitmapHeight("bosslev");
        }

        /**
         * Picks one of four looks by level state and records the unscrolled-to-screen position in
         * oldX/oldY for getNodeX and getNodeY.
         */
        public void draw(Canvas canvas) {
            MapScene scene = MapScene.getInstance();
            float scrollY = (float) (-MainActivity.scro.getScrollY());
            int _x = (int) this.worldX;
            int _y = ((int) scrollY) + ((int) this.worldY);
            this.oldX = _x;
            this.oldY = _y;
            int nodeIndex = getIndex() - 1;
            // every tenth node is a rotating boss node
            if ((nodeIndex + 1) % 10 == 0) {
                int nodeFrameWidth;
                int nodeFrameHeight;
                // A node beyond the unlocked level is locked and uses the bosslevloc sprite and
                // size.
                if (GameData.getUnlockedLevel() < nodeIndex) {
                    nodeFrameWidth = scene.roadBitmap.getBitmapWidth("bosslevloc");
                    nodeFrameHeight = scene.roadBitmap.getBitmapHeight("bosslevloc");
                } else {
                    nodeFrameWidth = scene.roadBitmap.getBitmapWidth("bosslev");
                    nodeFrameHeight = scene.roadBitmap.getBitmapHeight("bosslev");
                }
                _x += (scene.roadBitmap.getBitmapWidth("lockstar") - nodeFrameWidth) >> 1;
                _y += (scene.roadBitmap.getBitmapHeight("lockstar") - nodeFrameHeight) >> 1;
                canvas.save();
                // Moving the origin to the sprite centre makes the rotation below spin the sprite
                // about its own centre.
                canvas.translate((float) ((nodeFrameWidth / 2) + _x), (float) ((nodeFrameHeight / 2) + _y));
                this.l_SpritMove += 5;
                // The angle is reset to 0 once it passes 360, i.e. at 365.
                if (this.l_SpritMove > 360) {
                    this.l_SpritMove = 0;
                }
                canvas.rotate((float) this.l_SpritMove);
                StarLockLayer.this.p.setAntiAlias(true);
                StarLockLayer.this.p.setStyle(Paint.Style.STROKE);
                if (isPressed()) {
                    // A pressed node is drawn at 1.3x; shifting by 0.3 of the half size keeps it
                    // centred. With width 100: half 50, offset 15, so it starts at -65 and spans
                    // 130 px, ending at 65.
                    int scaleOffsetX = (int) (((float) (nodeFrameWidth / 2)) * 0.3f);
                    int scaleOffsetY = (int) (((float) (nodeFrameHeight / 2)) * 0.3f);
                    if (GameData.getUnlockedLevel() < nodeIndex) {
                        scene.roadBitmap.drawBitmap(StarLockLayer.this.p, canvas, "bosslevloc", (0 - (nodeFrameWidth / 2)) - scaleOffsetX, ((-nodeFrameHeight) / 2) - scaleOffsetY, 1.3f, 1.3f, 255, 0.0f, 0, 0);
                    } else {
                        scene.roadBitmap.drawBitmap(StarLockLayer.this.p, canvas, "bosslev", (0 - (nodeFrameWidth / 2)) - scaleOffsetX, ((-nodeFrameHeight) / 2) - scaleOffsetY, 1.3f, 1.3f, 255, 0.0f, 0, 0);
                    }
                } else if (GameData.getUnlockedLevel() < nodeIndex) {
                    scene.roadBitmap.drawBitmap(canvas, "bosslevloc", 0 - (nodeFrameWidth / 2), (-nodeFrameHeight) / 2, StarLockLayer.this.p);
                } else {
                    scene.roadBitmap.drawBitmap(canvas, "bosslev", 0 - (nodeFrameWidth / 2), (-nodeFrameHeight) / 2, StarLockLayer.this.p);
                }
                // Restored before the lock overlay so the padlock is drawn upright and unscaled.
                canvas.restore();
                if (GameData.getUnlockedLevel() < nodeIndex) {
                    // The padlock is centred in the boss frame.
                    scene.roadBitmap.drawBitmap(canvas, "bosslock", ((nodeFrameWidth - scene.roadBitmap.getBitmapWidth("bosslock")) >> 1) + _x, ((nodeFrameHeight - scene.roadBitmap.getBitmapHeight("bosslock")) >> 1) + _y);
                }
                // The grade badge is drawn at its own map position plus scroll, with the letter
                // centred in comment01 using the size of the first commentImages glyph.
                if (!(this.comment == null || this.comment.equals(""))) {
                    scene.roadBitmap.drawBitmap(canvas, "comment01", this.commentXPosition, ((float) this.commentYPosition) + scrollY);
                    int drawX = this.commentXPosition + ((scene.roadBitmap.getBitmapWidth("comment01") - scene.commentImages[0].getWidth()) >> 1);
                    int drawY = this.commentYPosition + ((scene.roadBitmap.getBitmapHeight("comment01") - scene.commentImages[0].getHeight()) >> 1) + ((int) scrollY);
                    ExternalMethods.drawBitmap(canvas, scene.commentImages, drawX, drawY, scene.commentImages[0].getHeight(), ScreenConfig.gradeCharset, this.comment, 0, 1.0f);
                }
            } else if (GameData.unlockPending && !this.unlockFinished && scene.levelUpImages != null && nodeIndex == GameData.getUnlockedLevel()) {
                // unlock animation of the newly reached node
                this.active = false;
                if (!this.lockPhaseDone) {
                    scene.roadBitmap.drawBitmap(canvas, "lockstar", _x, _y);
                    // frame advances every 5 draws, so the lockstar shows for about 20 draws
                    // before frame is reset and the levelUpImages sequence starts.
                    if (this.frame >= 4) {
                        this.lockPhaseDone = true;
                        this.frame = 0;
                        this.frameInterval = 0;
                        if (!this.playLevelUpEffect2) {
                            this.playLevelUpEffect2 = true;
                            SoundManager2.play(R.raw.unlock, 0);
                        }
                    }
                } else {
                    // Each animation frame is centred over the lockstar area.
                    int frameX = ((scene.roadBitmap.getBitmapWidth("lockstar") - scene.levelUpImages[this.frame].getWidth()) >> 1) + _x;
                    int frameY = ((scene.roadBitmap.getBitmapHeight("lockstar") - scene.levelUpImages[this.frame].getHeight()) >> 1) + _y;
                    canvas.drawBitmap(scene.levelUpImages[this.frame], (float) frameX, (float) frameY, StarLockLayer.this.p);
                    // The level number appears from the second animation frame on, centred on the
                    // frame image.
                    if (this.frame >= 1) {
                        frameX += scene.levelUpImages[this.frame].getWidth() >> 1;
                        frameY += scene.levelUpImages[this.frame].getHeight() >> 1;
                        String levelText = "" + (nodeIndex + 1);
                        // Text width is glyph width times digit count plus one pixel between
                        // digits; "12" with 20 px glyphs gives 41.
                        int w = (scene.levelNumImages[0].getWidth() * levelText.length()) + (levelText.length() - 1);
                        int h = scene.levelNumImages[0].getHeight();
                        if (isPressed()) {
                            ExternalMethods.drawBitmap(canvas, scene.levelNumImages, (int) ((frameX - (w / 2)) - ((w / 2) * (1.3f - 1.0f))), ((int) (frameY - ((h / 2) * (1.3f - 1.0f)))) - (h / 2), scene.levelNumImages[0].getHeight(), ScreenConfig.numberCharset, levelText, 0, 1.3f);
                        } else {
                            ExternalMethods.drawBitmap(canvas, scene.levelNumImages, frameX - (w / 2), frameY - (h / 2), scene.levelNumImages[0].getHeight(), ScreenConfig.numberCharset, levelText, 0, 1.0f, this.frame * 28);
                        }
                    }
                }
                // Counted on every draw in both phases, so frame keeps advancing as long as the
                // node is drawn.
                this.frameInterval++;
                if (this.frameInterval % 5 == 0) {
                    this.frame++;
                }
                // Past the last image the unlock ends: the MapScene finish action runs only if the
                // current scene is a MapScene, then the node is re-enabled, the pending flag
                // cleared, the level marked STATE_UNLOCKED and the game state saved.
                if (this.frame >= scene.levelUpImages.length) {
                    this.unlockFinished = true;
                    if (GameManager.currentSceneIndex != -1 && !GameManager.scenes.isEmpty() && GameManager.scenes.size() > 0 && (GameManager.scenes.get(GameManager.currentSceneIndex) instanceof MapScene) && MapScene.getFinishAction() != null) {
                        MapScene.getFinishAction().execute();
                    }
                    this.active = true;
                    GameData.unlockPending = false;
                    GameData.levelStars[GameData.getUnlockedLevel()] = GameData.STATE_UNLOCKED;
                    new GameState().save();
                }
            } else if (GameData.levelStars[GameData.getUnlockedLevel()] == -1 && scene.levelUpImages != null && nodeIndex == GameData.getUnlockedLevel()) {
                scene.roadBitmap.drawBitmap(canvas, "lockstar", _x, _y);
            } else {
                // Levels beyond the unlocked one show a lockstar with no number.
                if (GameData.getUnlockedLevel() < nodeIndex) {
                    scene.roadBitmap.drawBitmap(canvas, "lockstar", _x, _y);
                } else {
                    int nodeFrameWidth = scene.roadBitmap.getBitmapWidth("lockstar");
                    int nodeFrameHeight = scene.roadBitmap.getBitmapHeight("lockstar");
                    int iconWidth = scene.roadBitmap.getBitmapWidth("lightstar");
                    int iconHeight = scene.roadBitmap.getBitmapHeight("lightstar");
                    // The light star is centred in the lockstar area, nudged 2 scaled px right and
                    // up.
                    int iconX = (((nodeFrameWidth - iconWidth) >> 1) + _x) + ((int) (2.0f * ScreenConfig.scaleX));
                    int iconY = (((nodeFrameHeight - iconHeight) >> 1) + _y) - ((int) (2.0f * ScreenConfig.scaleY));
                    if (isPressed()) {
                        int iconScaleOffsetX = (int) (((float) (iconWidth / 2)) * 0.3f);
                        int iconScaleOffsetY = (int) (((float) (iconHeight / 2)) * 0.3f);
                        scene.roadBitmap.drawBitmap(StarLockLayer.this.p, canvas, "lightstar", iconX - iconScaleOffsetX, iconY - iconScaleOffsetY, 1.3f, 1.3f, 255, 0.0f, 0, 0);
                        // The star is drawn twice, first with the shared Paint p and then with the
                        // plain overload.
                        scene.roadBitmap.drawBitmap(canvas, "lightstar", iconX - iconScaleOffsetX, iconY - iconScaleOffsetY, 1.3f, 1.3f, 255, 0.0f, 0, 0);
                    } else {
                        scene.roadBitmap.drawBitmap(canvas, "lightstar", iconX, iconY, StarLockLayer.this.p);
                        scene.roadBitmap.drawBitmap(canvas, "lightstar", iconX, iconY);
                    }
                    // The number is centred on the star, nudged 2 scaled px left and down to
                    // offset the star's own nudge.
                    int levelNumX = ((scene.roadBitmap.getBitmapWidth("lightstar") >> 1) + iconX) - ((int) (2.0f * ScreenConfig.scaleX));
                    int levelNumY = ((scene.roadBitmap.getBitmapHeight("lightstar") >> 1) + iconY) + ((int) (2.0f * ScreenConfig.scaleY));
                    String levelText = "" + (nodeIndex + 1);
                    int w = (scene.levelNumImages[0].getWidth() * levelText.length()) + (levelText.length() - 1);
                    int h = scene.levelNumImages[0].getHeight();
                    if (isPressed()) {
                        ExternalMethods.drawBitmap(canvas, scene.levelNumImages, (int) ((levelNumX - (w / 2)) - ((w / 2) * (1.3f - 1.0f))), ((int) (levelNumY - ((h / 2) * (1.3f - 1.0f)))) - (h / 2), scene.levelNumImages[0].getHeight(), ScreenConfig.numberCharset, levelText, 0, 1.3f);
                    } else {
                        ExternalMethods.drawBitmap(canvas, scene.levelNumImages, levelNumX - (w / 2), levelNumY - (h / 2), scene.levelNumImages[0].getHeight(), ScreenConfig.numberCharset, levelText, 0, 1.0f);
                    }
                }
                if (!(this.comment == null || this.comment.equals(""))) {
                    scene.roadBitmap.drawBitmap(canvas, "comment01", this.commentXPosition, ((float) this.commentYPosition) + scrollY);
                    int drawX = this.commentXPosition + ((scene.roadBitmap.getBitmapWidth("comment01") - scene.commentImages[0].getWidth()) >> 1);
                    int drawY = this.commentYPosition + ((scene.roadBitmap.getBitmapHeight("comment01") - scene.commentImages[0].getHeight()) >> 1) + ((int) scrollY);
                    ExternalMethods.drawBitmap(canvas, scene.commentImages, drawX, drawY, scene.commentImages[0].getHeight(), ScreenConfig.gradeCharset, this.comment, 0, 1.0f);
                }
            }
        }
    }

    /**
     * p1Positions is a flat list of x,y values, so only SIZE/2 nodes are made; with 10 values i
     * runs 0 to 4 and the loop returns at i = 5.
     */
    public StarLockLayer() {
        int SIZE = this.s.p1Positions.size();
        for (int i = 0; i < SIZE; i++) {
            float px1 = 0.0f;
            if (i * 2 < SIZE) {
                px1 = this.s.p1Positions.get(i * 2).floatValue();
            }
            float py1 = 0.0f;
            if ((i * 2) + 1 < SIZE) {
                py1 = this.s.p1Positions.get((i * 2) + 1).floatValue();
            }
            if (i < SIZE / 2) {
                int w_bitmap = this.s.roadBitmap.getBitmapWidth("lockstar");
                int h_bitmap = this.s.roadBitmap.getBitmapHeight("lockstar");
                // worldX puts the scaled x at the horizontal centre of the sprite; worldY places
                // the sprite's bottom edge at the scaled y, then adds btY.
                StarNode node = new StarNode(i + 1, (ScreenConfig.scaleX * px1) - ((float) (w_bitmap / 2)), ((ScreenConfig.scaleY * py1) - ((float) h_bitmap)) + this.btY);
                // The badge anchor is the node's top-right corner: scaled x plus half the sprite
                // width, at the same height as worldY.
                float centerX = (ScreenConfig.scaleX * px1) + ((float) (w_bitmap / 2));
                float centerY = (ScreenConfig.scaleY * py1) - ((float) h_bitmap);
                centerY += this.btY;
                // A non-negative state is mapped to a grade letter; any other non-negative value
                // leaves the letter empty, and draw skips empty letters.
                int starState = GameData.levelStars[i];
                if (starState >= 0) {
                    String comment = "";
                    if(starState == GameData.gradeA)
                        comment = "A";
                    else if(starState == GameData.gradeB)
                        comment = "B";
                    else if(starState == GameData.gradeC)
                        comment = "C";
                    else if(starState == GameData.gradeS)
                        comment = "S";

                    node.setComment(comment, (int) centerX, (int) centerY);
                }
                this.stars.add(node);
            } else {
                return;
            }
        }
    }

    /**
     * Culls every node with the bosslev size, even nodes drawn with the lockstar sprite.
     */
    public void drawAll(Canvas canvas) {
        float scrollY = (float) (-MainActivity.scro.getScrollY());
        for (int i = 0; i < this.stars.size(); i++) {
            int _x = (int) this.stars.get(i).worldX;
            int _y = (int) (this.stars.get(i).worldY + scrollY);
            int nodeFrameWidth = this.s.roadBitmap.getBitmapWidth("bosslev");
            int nodeFrameHeight = this.s.roadBitmap.getBitmapHeight("bosslev");
            if (ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight, _x, _y, nodeFrameWidth, nodeFrameHeight)) {
                this.stars.get(i).draw(canvas);
            }
        }
    }

    /**
     * nodeIndex is a 0-based list position; List.get throws for one out of range.
     */
    public void drawNode(Canvas canvas, int nodeIndex) {
        float scrollY = (float) (-MainActivity.scro.getScrollY());
        int _x = (int) this.stars.get(nodeIndex).worldX;
        int _y = (int) (this.stars.get(nodeIndex).worldY + scrollY);
        int nodeFrameWidth = this.s.roadBitmap.getBitmapWidth("bosslev");
        int nodeFrameHeight = this.s.roadBitmap.getBitmapHeight("bosslev");
        if (ExternalMethods.isCollisionWithRect(0, 0, ScreenConfig.screenWidth, ScreenConfig.screenHeight, _x, _y, nodeFrameWidth, nodeFrameHeight)) {
            this.stars.get(nodeIndex).draw(canvas);
        }
    }

    /**
     * Returns where the node was last drawn, not its current position.
     */
    public int getNodeX(int nodeIndex) {
        return this.stars.get(nodeIndex).getScreenX();
    }

    public int getNodeY(int nodeIndex) {
        return this.stars.get(nodeIndex).getScreenY();
    }

    public int getNodeWidth() {
        return this.s.roadBitmap.getBitmapWidth("bosslev");
    }

    public int getNodeHeight() {
        return this.s.roadBitmap.getBitmapHeight("bosslev");
    }

    public void launchLevel(int nodeIndex) {
        startLevel(nodeIndex);
    }

    /**
     * Does nothing while a guide dialog or task dialog is open. Otherwise it stores the 0-based
     * level and opens a TaskDialog with the 1-based level number, that level's target score, a
     * bonus-level flag and its task array.
     */
    public void startLevel(final int nodeIndex) {
        if (!GuidDialog.sDialogOpen && MapScene.getInstance() != null && !TaskDialog.active) {
            GameData.setLevel(nodeIndex);
            TaskDialog o = new TaskDialog();
            final int i = GameData.targetScores[GameData.getLevel()];
            boolean boss = false;
            // bonusLevels holds 1-based level numbers, hence the q - 1.
            for (int q : GameData.bonusLevels) {
                if (q - 1 == GameData.getLevel()) {
                    boss = true;
                }
            }
            int[] reward = GameData.levelTasks[GameData.getLevel()];
            o.start(MapScene.getInstance(), GameData.getLevel() + 1, i, boss, reward);
            GameManager.showPopup(o);
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * After this, stars and s are null, so it must be the last call on the layer; any later draw
     * or touch call would fail.
     */
    public void release() {
        this.s = null;
        this.p = null;
        for (StarNode m : this.stars) {
            this.stars.remove(m);
        }
        this.stars.clear();
        this.stars = null;
    }

    public boolean onTouch(MotionEvent event) {
        // Action codes 0, 1 and 2 are MotionEvent's ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        switch (event.getAction()) {
            case 0:
                int x = (int) event.getX();
                int y = (int) event.getY();
                for (int i = 0; i < this.stars.size(); i++) {
                    StarNode star = this.stars.get(i);
                    int levelIndex = star.getIndex() - 1;
                    // Nodes beyond the unlocked level are skipped, so locked nodes can never be
                    // pressed or opened.
                    if (GameData.getUnlockedLevel() < levelIndex) {
                        continue;
                    } else if (star.handleTouch(x, y, true)) {
                        return true;
                    }
                }
                break;
            case 1:
                int ex = (int) event.getX();
                int ey = (int) event.getY();
                for (int j = 0; j < this.stars.size(); j++) {
                    StarNode star = this.stars.get(j);
                    int levelIndex = star.getIndex() - 1;
                    if (GameData.getUnlockedLevel() < levelIndex) {
                        continue;
                    } else if (star.handleTouch(ex, ey, false)) {
                        return true;
                    }
                }
                break;
            // On move every eligible node updates its pressed flag, so sliding off a node disarms
            // it and a later release elsewhere opens nothing.
            case 2:
                int mx = (int) event.getX();
                int my = (int) event.getY();
                for (int j = 0; j < this.stars.size(); j++) {
                    StarNode star = this.stars.get(j);
                    int levelIndex = star.getIndex() - 1;
                    if (GameData.getUnlockedLevel() < levelIndex) {
                        continue;
                    } else if (star.checkTouch(mx, my)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Clears every node's pressed flag, so none is drawn enlarged or treated as armed for a
     * release.
     */
    public void resetPressed() {
        for (StarNode p : this.stars) {
            p.pressed = false;
        }
    }
}

/*
 * Represents one gem on the play grid. It wraps a cell-sized sprite, converts between grid cells
 * and pixels, and carries flags, an optional prop and per-frame animation counters. animateScale,
 * updateFall, updateSelect and animateIce each advance one frame per call through a table from
 * IConstants, set the sprite's scale or offset, and report the end of the run through their return
 * value or by resetting state. consume and collect report removals to the GameMain singleton,
 * adding points and adjusting prop counts, while useProp applies the effect of the gem's prop.
 * draw picks the drawing mode from state, status and the dyed flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;

public class GemSprite implements IConstants, Positioned {

    int index;
    BaseSprite2 sprite;
    boolean selected;
    boolean falling;
    boolean frozen;
    boolean dyed;
    /**
     * Values are listed in the constructor; setStatus resets selectFrame only when the value
     * changes.
     */
    public byte status;
    boolean shuffling;
    /**
     * Starts at 0. collect and consume(true) set 3, which draw hides unless the gem is selected,
     * and consume(false) sets 5.
     */
    int state;
    int scaleStep = 0;
    int fallPhase; // 1=rising, 2=falling, otherwise zoom frame index
    /**
     * Index into gravity: it counts up while rising and back down while falling, so the drop
     * retraces the rise.
     */
    int gravityStep = 0;
    int iceFrame;
    /**
     * Frame index for the select-end animation; -1 after a status change means start from frame 0.
     */
    int selectFrame;

    // prop: -1=none, 1-8=prop type
    private int prop = -1;

    public GemSprite(int col, int row, Bitmap image) {
        sprite = new GridSprite2(col, row, image);
        state = 0;
        frozen = false;
        fallPhase = 0;
        selected = false;
        falling = false;
        status = -1;
        /*
         * status == -1;//空状态 status == 1;//晶石选择动画开始 status == 2;//晶石选择动画结束
         * status == 3;//晶石选择中 status == 4;//已选择未消失晶石 status == 5;//消失中
         */
    }

    public void release() {
        if (sprite != null)
            sprite.release();
        sprite = null;
    }

    @Override
    public int getX() {
        // Uses the base pixel x, so translate offsets are ignored; integer division truncates,
        // e.g. pixel 125 with 60-pixel cells gives column 2.
        return (int) sprite.getX() / CELL_WIDTH;
    }

    @Override
    public int getY() {
        return (int) sprite.getY() / CELL_HEIGHT;
    }

    @Override
    public void setPosition(int x, int y) {
        // Moves only the base pixel position; any accumulated translate offset stays.
        sprite.setPosition(x * CELL_WIDTH, y * CELL_HEIGHT);
    }

    public void setFrozen(boolean f) {
        frozen = f;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFalling(boolean f) {
        falling = f;
    }

    public boolean isFalling() {
        return falling;
    }

    public void setSelected(boolean s) {
        selected = s;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Prop 3 swaps the whole bitmap for the meteorite image and drops the overlay. Other props pin
     * the skin to the bottom-left, e.g. an 80-pixel gem with a 30-pixel skin gets overlay y 50. A
     * null skin clears the prop and hides the overlay.
     */
    public void setPropSkin(Bitmap skin, int type) {
        if (type == 3) {// 陨石 — 全图替换
            sprite.setImage(GameMain.getGameMain().meteorite);
            sprite.setOverlay(null, 0, 0);
            prop = type;
        } else {
            if (skin != null) {
                int ly = sprite.image.getHeight() - skin.getHeight();
                sprite.setOverlay(skin, 0, ly);
                prop = type;
            } else {
                prop = -1;
                sprite.setOverlayHidden(true);
            }
        }
    }

    public int getProp() {
        return prop;
    }

    /**
     * Props other than -1 and 3 take their skin from mpassiveSkin[p - 1], so prop 1 uses index 0,
     * pin it bottom-left as setPropSkin does and unhide the overlay.
     */
    public void setProp(int p) {
        prop = p;
        if (prop == -1) {
            sprite.setOverlayHidden(true);
        } else if(p == 3){
            sprite.setImage(GameMain.getGameMain().meteorite);
            sprite.setOverlay(null, 0, 0);
        }else{
            Bitmap skin = GameMain.getGameMain().mpassiveSkin[p - 1];
            int ly = sprite.image.getHeight() - skin.getHeight();
            sprite.setOverlay(skin, 0, ly);
            sprite.setOverlayHidden(false);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // 未选中且未冻结的陨石每次返回一个新的负索引
    static int negativeCounter = 0;

    /**
     * Selected, frozen or non-meteorite gems return their stored index. The counter is static and
     * never reset here, so meteorite results run -1, -2, -3 across all gems and no two calls
     * return the same value.
     */
    public int resolveIndex() {
        if (selected || frozen || prop != 3) {
            return index;
        }
        negativeCounter++;
        return -negativeCounter;
    }

    public int getIndex() {
        return index;
    }

    public BaseSprite2 getSprite() {
        return sprite;
    }

    public void setState(int index) {
        state = index;
    }

    public int getState() {
        return state;
    }

    public boolean isDyed() {
        return this.dyed;
    }

    public void setDyed(boolean v) {
        // Clearing the flag calls setRestore every time, even if dyed was already false;
        // animateScale clears it at the end of each run.
        this.dyed = v;
        if (!this.dyed) {
            GameMain.getGameMain().setRestore();
        }
    }

    public void draw(Canvas g) {
        // State 3 hides the gem unless it is selected. Dyed gems and statuses 1, 2 and 5 take the
        // bottom-aligned path, whose vertical shift uses the full added height.
        if (getState() != 3 || isSelected()) {
            if (dyed | status == 1 | status == 5 | status == 2) {
                if (sprite != null)
                    sprite.drawBottomAligned(g);
            } else {
                if (sprite != null)
                    sprite.draw(g);
            }
        }
    }

    /**
     * Registers this gem with addGemSprite before applying its prop. Returns true when the outcome
     * freezes the gem: prop 2, prop 3, or a random roll of 2 or 3. Most props clear themselves and
     * lower the count for their type with addProp(type, -1); prop 3 keeps both.
     */
    private boolean useProp() {
        boolean isFreeze = false;
        GameMain.getGameMain().addGemSprite(this);
        switch (getProp()) {
        case 1:
            System.out.println("宝石");
            GameMain.getGameMain().addIntegral(GameData.gemScore);
            setProp(-1);
            GameMain.getGameMain().addProp(1, -1);
            break;
        case 2:
            System.out.println("冰封");
            setProp(-1);
            GameMain.getGameMain().addProp(2, -1);
            isFreeze = true;
            break;
        case 3:
            System.out.println("铁链");
            isFreeze = true;
            break;
        case 4:
            System.out.println("时钟");
            setProp(-1);
            GameMain.getGameMain().addProp(4, -1);
            GameMain.getGameMain().addTime();
            break;
        case 5:
            System.out.println("染色");
            GameMain.getGameMain().setDyeing(this);
            setProp(-1);
            GameMain.getGameMain().addProp(5, -1);
            break;
        case 6:
            System.out.println("禁默");
            if (!this.frozen) {
                GameMain.getGameMain().setForbid(true, index);
            }
            setProp(-1);
            GameMain.getGameMain().addProp(6, -1);
            break;
        case 7:
            System.out.println("炸弹");
            setProp(-1);
            GameMain.getGameMain().addProp(7, -1);
            break;
        case 8:
            System.out.println("随机");
            // The random prop is spent even on a frozen gem, but its effect is rolled only when
            // the gem is not frozen.
            GameMain.getGameMain().addProp(8, -1);
            if (!this.frozen) {
                // nextInt(7) + 1 yields 1 to 7. Below forbidThreshold the do-while discards this
                // roll and rerolls until the result is not 6, so the silence effect never comes up
                // there.
                int p = GameMain.getGameMain().random.nextInt(7) + 1;
                if (GameData.getLevel() < GameData.forbidThreshold) {// 此时不随机出禁默
                    do {
                        p = GameMain.getGameMain().random.nextInt(7) + 1;
                    } while (p == 6);
                }
                switch (p) {
                case 1:
                    this.setProp(1);
                    GameMain.getGameMain().addGemSprite(this);
                    break;
                case 2:
                    this.setProp(2);
                    isFreeze = true;
                    break;
                case 3:
                    this.setProp(3);
                    isFreeze = true;
                    break;
                case 4:
                    GameMain.getGameMain().addTime();
                    GameMain.getGameMain().addTime(this);
                    break;
                case 5:
                    this.setProp(5);
                    GameMain.getGameMain().setDyeing(this);
                    break;
                case 6:
                    GameMain.getGameMain().setForbid(true, index);
                    break;
                case 7:
                    GameMain.getGameMain().passivityBomb(getX(), getY());
                    break;
                default:
                    isFreeze = true;
                    break;
                }
                // Runs after whichever effect was rolled, for every roll made on an unfrozen gem.
                GameMain.getGameMain().addRandomSprite(this);
            }
            break;
        default:
            break;
        }
        return isFreeze;
    }

    public void startShuffle() {
        shuffling = true;
    }

    /**
     * Each call applies one frame from sacle_w/sacle_h, or from the shuffle tables while
     * shuffling. The call after the last frame resets scale and step, clears dyed and ends
     * shuffling; with four frames, calls 1 to 4 animate and call 5 resets.
     */
    public void animateScale() {
        if (sprite != null) {
            if (!shuffling) {
                if (scaleStep < sacle_w.length) {
                    sprite.setScaleXY(sacle_w[scaleStep], sacle_h[scaleStep]);
                    scaleStep++;
                } else {
                    scaleStep = 0;
                    sprite.setScaleXY(1, 1);
                    setDyed(false);
                }
            } else {
                if (scaleStep < shuffle_w.length) {
                    sprite.setScaleXY(shuffle_w[scaleStep], shuffle_h[scaleStep]);
                    scaleStep++;
                } else {
                    scaleStep = 0;
                    sprite.setScaleXY(1, 1);
                    setDyed(false);
                    shuffling = false;
                }
            }
        }
    }

    /**
     * removeFromBoard sets state 3, which draw hides; otherwise state 5 starts the delete zoom.
     * useProp always runs. If it reports a freeze and the gem is not frozen, the gem returns to
     * state 0 at full scale and true is returned; every other case scores 1 point and calls
     * removePropSize(1).
     */
    public boolean consume(boolean removeFromBoard) {
        if (removeFromBoard) {
            state = 3;
        } else {
            sprite.setScaleXY(delete_zoom_w[0], delete_zoom_h[0]);
            state = 5;
        }
        if (useProp() && !frozen) {
            // 使用道具
            state = 0;
            sprite.setScaleXY(1, 1);
            return true;
        } else {
            GameMain.getGameMain().addIntegral(1);
            GameMain.getGameMain().removePropSize(1);
        }
        return false;
    }

    public void resetIce() { iceFrame = 0; }
    /**
     * Shifts the sprite by Ice_x[iceFrame] each call; offsets add up, so the net shift is the sum
     * of the table. After the last entry it resets iceFrame and consumes the gem with
     * removeFromBoard true.
     */
    public boolean animateIce() {
        sprite.translate(Ice_x[iceFrame], 0);
        iceFrame++;
        if (iceFrame >= Ice_x.length) {
            iceFrame = 0;
            consume(true);
            return true;
        }
        return false;
    }

    /**
     * Hides the gem with state 3 and scores it: prop 1 adds gemScore, every gem adds 1, and
     * addProp receives the current prop, which may be -1.
     */
    public void collect() {
        state = 3;
        GameMain.getGameMain().addGemSprite(this);
        if (getProp() == 1) {
            GameMain.getGameMain().addIntegral(GameData.gemScore);
        }
        GameMain.getGameMain().addIntegral(1);
        GameMain.getGameMain().addProp(getProp(), -1);
    }

    //gravity effect
    public boolean updateFall() {
        // Phase 1 moves up by gravity[gravityStep] with the step rising. Phase 2 replays the table
        // backwards downward, so with gravity {4, 8} the gem rises 4 then 8 and falls 8 then 4,
        // netting zero. Later phases only advance fallPhase as a zoom frame; fallPhase also picks
        // the down_zoom frame during phases 1 and 2. Returns true while still falling.
        if (falling) {
            if (fallPhase == 1) {
                // 晶石上升阶段
                sprite.translate(0, -gravity[gravityStep]);
                gravityStep++;
                if (gravityStep >= gravity.length) {
                    fallPhase = 2;
                    gravityStep = gravity.length - 1;
                }
            } else if (fallPhase == 2) {
                sprite.translate(0, gravity[gravityStep]);
                gravityStep--;
                if (gravityStep < 0) {
                    fallPhase = 3;
                    gravityStep = 0;
                }
            } else {
                // A fallPhase of 0 also lands here and becomes 1, so a fall started at phase 0
                // shows one zoom frame and then rises.
                fallPhase++;
                if (fallPhase >= down_zoom_w.length) {
                    setFalling(false);
                    fallPhase = 0;
                    sprite.setScaleXY(1, 1);
                    return falling;
                }
            }
            //缩放
            sprite.setScaleXY(down_zoom_w[fallPhase], down_zoom_h[fallPhase]);
        }
        return falling;
    }

    public void setStatus(byte stats) {
        // Only a real change resets selectFrame, so setting the same status again does not restart
        // the select-end animation.
        if (status != stats) {
            status = stats;
            selectFrame=-1;
        }
    }
    
    public void resetScale(){
        sprite.setScaleXY(1, 1);
    }

    /**
     * Status 2 plays the seleteEnd frames from the start and returns true on the call that shows
     * the last frame; later calls keep that frame and keep returning true. Statuses 1, 4 and 5
     * hold a fixed zoom frame, and 3 restores full scale.
     */
    public boolean updateSelect() {
        switch (status) {
        case 1:
            sprite.setScaleXY(selete_zoom_w[0], selete_zoom_h[0]);
            break;
        case 2:
            if (selectFrame <= 0) {
                selectFrame = 0;
            }
            sprite.setScaleXY(seleteEnd_zoom_w[selectFrame], seleteEnd_zoom_h[selectFrame]);
            selectFrame++;
            if (selectFrame >= seleteEnd_zoom_w.length) {
                selectFrame = seleteEnd_zoom_w.length-1;
                return true;
            }
            break;
        case 3:
            sprite.setScaleXY(1, 1);
            break;
        case 4:
            sprite.setScaleXY(selete_zoom_w[1], selete_zoom_h[1]);
            break;
        case 5:
            sprite.setScaleXY(selete_zoom_w[1], selete_zoom_h[1]);
            break;
        default:
            break;
        }
        return false;
    }

}

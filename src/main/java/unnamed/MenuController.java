/*
 * Draws a slide-out strip of menu buttons along the bottom edge of the screen and turns taps on
 * those buttons into scene changes or popups. A corner "more" icon toggles `state` through hidden,
 * sliding out, out and sliding back. `draw` advances that animation once per frame: it widens or
 * narrows a clip over the background, rotates the icon, and makes buttons appear one after another
 * and rise into place. `onTouch` reads the same geometry (`startX`, `startY`, `scrollOffset`,
 * `moreX`, `moreY`) that `draw` last computed, so `draw` should run before touches are tested.
 * Horizontal paging is done through `scroll`, `snapToButton` and `scrollToType`, all clamped to
 * the range between 0 and `-(totalWidth - visibleWidth)`.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;
import com.selnoza.CuttingBigBitmap;
import com.game.ui.GameHelp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Button order in `buttons` fixes each button's slot, so its screen x is always `startX +
 * scrollOffset + (width + spacing) * index`; `draw`, `onTouch`, `getButtonX` and `snapToButton`
 * all repeat this formula.
 */
public class MenuController implements GameImagePath {
    public boolean moreTouched;
    /**
     * Frame counter used only while buttons are appearing; on every even value one more button is
     * revealed, so buttons come in two frames apart.
     */
    int flashTick;
    private float scrollOffset;//当前滚动偏移量，仅水平方向
    /**
     * Fired once, when the last button finishes rising, and then cleared, so it must be set again
     * before each slide-out.
     */
    private MenuCallback callback;

    public int state;//0：隐藏状态，1：伸出，扫光下开中...，2：已伸出，>>,3:收缩
    Paint strokePaint;//描边画笔
    CuttingBigBitmap buttonSheet;//btns大图
    Bitmap backgroundBitmap;//btns背景图
    /**
     * Runs from 0 to 180 in steps of `slideAnimationStep`, which gives 9 frames each way; it also
     * serves as the rotation of the "more" icon in degrees.
     */
    int slideProgress;//slide swing process

    /**
     * `startY` sits `swingLimit` below the resting row; buttons rise by that amount while they
     * appear.
     */
    public int startX, startY;//初始位置

    /**
     * The distance each button rises, scaled by `speedScale`, e.g. 20 px at a scale of 1.0.
     */
    int swingLimit;//最大偏移量

    /**
     * A copy-on-write list, so it can be iterated while other code adds to it without a
     * ConcurrentModificationException.
     */
    public List<ImageSprite> buttons = new CopyOnWriteArrayList<ImageSprite>();//from left to right
    /**
     * These values are stored in each sprite's `order` and match the case labels in `onTouch`'s
     * switch; they are not list indexes, because optional buttons may be left out.
     */
    public final int typeDivine = 0;
    public final int typeRanking = 1;
    public final int typeTasks = 2;
    public final int typeShop = 3;
    public final int typePet = 4;
    public final int typeComic = 5;
    public final int typeReward = 6;
    public final int typeCdKey = 7;
    public final int typeHelp = 8;

    int totalWidth = 0;
    int visibleWidth = 0;

    public MenuController() {
        backgroundBitmap = ImageLoader.load("btns/btns_bg");
        strokePaint = new Paint();
        state = 0;

        buttonSheet = new CuttingBigBitmap("btns/btns");//加载BTNS大图

        // The condition comes down to: flag 9 is set or the unlocked level is exactly 6. The
        // divine button is added only then. The next two optional buttons use the same pattern.
        if ((Achievements.unlocked[9]) || (GameData.getUnlockedLevel() == 6 && Achievements.unlocked[9] == false)) {
            buttons.add(new ImageSprite(buttonSheet, typeDivine, "btns01", "btns01_click"));//占卜
        }
        if ((Achievements.unlocked[11]) || (GameData.getUnlockedLevel() == 8 && Achievements.unlocked[11] == false)) {
            buttons.add(new ImageSprite(buttonSheet, typeRanking, "btns08", "btns08_click"));//排行榜
        }
        buttons.add(new ImageSprite(buttonSheet, typeTasks, "btns06", "btns06_click"));//任务
        buttons.add(new ImageSprite(buttonSheet, typeShop, "btns02", "btns02_click"));//商店
        // Shown when achievement 17 is set, or when 16 is set and 17 is not; in other words,
        // whenever either of them is set.
        if ((Achievements.unlocked[17]) || (Achievements.unlocked[16] && Achievements.unlocked[17] == false)) {
            buttons.add(new ImageSprite(buttonSheet, typePet, "btns05", "btns05_click"));//宠物
        }
        // Added only when at least one entry of `GameState.achievements` is true.
        if (hasUnlocked()) {
            buttons.add(new ImageSprite(buttonSheet, typeComic, "btns03", "btns03_click"));//连环画
        }
        // Starts hidden; `draw` sets its visibility from `GameManager.isRewardReady()` each time
        // the slide-out finishes.
        ImageSprite temp0 = new ImageSprite(buttonSheet, typeReward, "btns07", "btns07_click");//奖励通知
        temp0.setOverrideText("btns07_gray");
        temp0.setVisible(false);
        buttons.add(temp0);
        buttons.add(new ImageSprite(buttonSheet, typeCdKey, "btns09", "btns09_click"));//礼品兑换
        buttons.add(new ImageSprite(buttonSheet, typeHelp, "btns04", "btns04_click"));//帮助


        //按钮总宽度=元素个数*单个元素宽度+(元素个数-1)*元素间隔
        int size = buttons.size();
        // Every width is based on the first button, which assumes all sprites share one size.
        // Example: 7 buttons 100 px wide with spacing 14 give 700 + 84 = 784.
        totalWidth = size * buttons.get(0).getWidth() + ((buttons.size() - 1) * (int) (ScreenConfig.spacingScale * buttonInterval));

        swingLimit = (int) (20 * ScreenConfig.speedScale);
        swingActive = false;

        // Exactly four buttons and three gaps fit in view: 4*100 + 3*14 = 442. With the example
        // above the scroll range is 0 to -342.
        visibleWidth = buttons.get(0).getWidth() * 4 + (int) (ScreenConfig.spacingScale * buttonInterval) * 3;
        //按钮水平居中
        startX = (ScreenConfig.screenWidth - visibleWidth) >> 1;
        //按钮竖直居中，底部对齐
        int startYBase = ScreenConfig.screenHeight - backgroundBitmap.getHeight();
        // Centres the button vertically inside the background strip, which is bottom-aligned to
        // the screen.
        int startYoffset = (backgroundBitmap.getHeight() - buttons.get(0).getHeight()) >> 1;
        startY = startYBase + startYoffset + swingLimit;//向下偏移
    }

    /**
     * Counts the set flags, but the only result used is whether the count is non-zero.
     */
    private boolean hasUnlocked() {
        int num = 0;
        for (int i = 0; i < GameState.achievements.length; i++) {
            if (GameState.achievements[i]) {
                num++;
            }
        }
        return num != 0;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = null;
        this.callback = callback;
    }

    /**
     * Both branches add `diff` to the offset; the result is then clamped so the row can't scroll
     * past either end.
     */
    public void scroll(int diff) {
        if (diff > 0) {
            scrollOffset -= -diff;
        } else {
            scrollOffset += diff;
        }
        // The right limit is reached when the last button's right edge meets the right edge of the
        // visible area, i.e. `scrollOffset = -(totalWidth - visibleWidth)`.
        if (scrollOffset <= -(totalWidth - visibleWidth)) {
            scrollOffset = -(totalWidth - visibleWidth);
        } else if (scrollOffset >= 0) {
            scrollOffset = 0;
        }
    }

    public int getScroll() {
        return (int) scrollOffset;
    }

    public interface MenuCallback {
        void onSlideFinished();
    }

    /**
     * 180 / 20 gives 9 frames for a full slide in either direction.
     */
    final int slideAnimationStep = 20;

    /**
     * Must be called once per frame: it both paints and advances every animation counter and state
     * change.
     */
    public void draw(Canvas g) {
        // The icon sits half off the left edge and rests on the bottom of the screen; touch tests
        // reuse these values.
        moreX = -(buttonSheet.getBitmapWidth("more") / 2);
        moreY = ScreenConfig.screenHeight - buttonSheet.getBitmapHeight("more");
        switch (state) {
            case 0:
                buttonSheet.drawBitmap(g, "more", moreX, moreY);
                // Resets the clip and the scroll while hidden, so every slide-out starts from the
                // first button.
                clipWidth = -backgroundBitmap.getWidth();
                scrollOffset = 0;
                break;
            case 1://伸出扫光
                // Example: after 3 frames progress is 60, the clip covers a third of the
                // background and the icon has turned 60 degrees.
                slideProgress += slideAnimationStep;
                // On reaching 180 the state becomes 2 on this same frame; the drawing below still
                // uses the sliding-out path once more.
                if (slideProgress >= 180) {
                    slideProgress = 180;
                    state = 2;
                    clipWidth = 0;
                    for (int i = 0; i < buttons.size(); i++) {
                        // The reward button's visibility is refreshed only if
                        // `RewardNoticeScreen.titles` is non-null; otherwise it keeps its previous
                        // value.
                        if (buttons.get(i).order == typeReward && RewardNoticeScreen.titles != null) {
                            if (GameManager.isRewardReady()) {//will show reward normally
                                buttons.get(i).setVisible(true);
                            } else {
                                buttons.get(i).setVisible(false);
                            }
                            break;
                        }
                    }
                }
                // Buttons start appearing halfway through the slide, at progress 90 (frame 5), not
                // after the strip is fully out.
                if (slideProgress >= 90) {
                    swingActive = true;
                }
                // Reveal width is proportional to progress, e.g. a 720 px background at progress
                // 60 gives 240.
                clipWidth = (slideProgress * backgroundBitmap.getWidth()) / 180;
                g.save();
                // The bottom of the clip works out to `screenHeight`, so only the horizontal
                // extent changes.
                g.clipRect(0, ScreenConfig.screenHeight - backgroundBitmap.getHeight(), clipWidth, ScreenConfig.screenHeight - backgroundBitmap.getHeight() + backgroundBitmap.getHeight());
                g.drawBitmap(backgroundBitmap, 0, ScreenConfig.screenHeight - backgroundBitmap.getHeight(), null);
                g.restore();
                // Centres the light sprite on the moving clip edge, so it sweeps along with the
                // reveal.
                buttonSheet.drawBitmap(g, "btns_light", clipWidth - buttonSheet.getBitmapWidth("btns_light") / 2, ScreenConfig.screenHeight - backgroundBitmap.getHeight() + ((backgroundBitmap.getHeight() - buttonSheet.getBitmapHeight("btns_light")) >> 1));
                g.save();
                int width = buttonSheet.getBitmapWidth("more");
                int height = buttonSheet.getBitmapHeight("more");

                g.translate(moreX + width / 2, moreY + height / 2);
                // `Canvas.rotate` takes degrees, so the icon turns through half a circle over the
                // slide, around its own centre because of the translate above.
                g.rotate(slideProgress);
                strokePaint.setAntiAlias(true);
                strokePaint.setStyle(Paint.Style.STROKE);
                buttonSheet.drawBitmap(g, "more", 0 - width / 2, 0 - height / 2, strokePaint);
                g.restore();
                break;
            case 2://已伸出
                g.drawBitmap(backgroundBitmap, 0, ScreenConfig.screenHeight - backgroundBitmap.getHeight(), null);
                g.save();

                width = buttonSheet.getBitmapWidth("more");
                height = buttonSheet.getBitmapHeight("more");

                g.translate(moreX + width / 2, moreY + height / 2);
                // Pinned at 180 so the icon stays fully turned while the menu is out.
                slideProgress = 180;
                g.rotate(slideProgress);
                strokePaint.setAntiAlias(true);
                strokePaint.setStyle(Paint.Style.STROKE);
                buttonSheet.drawBitmap(g, "more", 0 - width / 2, 0 - height / 2, strokePaint);
                g.restore();
                break;
            case 3://收缩
                // Mirrors the slide-out; once progress reaches 0 the state returns to hidden and
                // the buttons stop appearing.
                slideProgress -= slideAnimationStep;
                if (slideProgress <= 0) {
                    slideProgress = 0;
                    state = 0;
                    swingActive = false;
                    clipWidth = -backgroundBitmap.getWidth();
                }
                // Overwrites the hidden-state clip set just above with 0, since progress is then
                // 0.
                clipWidth = (slideProgress * backgroundBitmap.getWidth()) / 180;
                g.save();
                g.clipRect(0, ScreenConfig.screenHeight - backgroundBitmap.getHeight(), clipWidth, ScreenConfig.screenHeight - backgroundBitmap.getHeight() + backgroundBitmap.getHeight());
                g.drawBitmap(backgroundBitmap, 0, ScreenConfig.screenHeight - backgroundBitmap.getHeight(), null);
                g.restore();
                buttonSheet.drawBitmap(g, "btns_light", clipWidth - buttonSheet.getBitmapWidth("btns_light") / 2, ScreenConfig.screenHeight - backgroundBitmap.getHeight() + ((backgroundBitmap.getHeight() - buttonSheet.getBitmapHeight("btns_light")) >> 1));
                g.save();
                width = buttonSheet.getBitmapWidth("more");
                height = buttonSheet.getBitmapHeight("more");

                g.translate(moreX + width / 2, moreY + height / 2);
                g.rotate(slideProgress);
                strokePaint.setAntiAlias(true);
                strokePaint.setStyle(Paint.Style.STROKE);
                buttonSheet.drawBitmap(g, "more", 0 - width / 2, 0 - height / 2, strokePaint);
                g.restore();
                break;
        }

        //绘制按钮…
        int size = buttons.size();
        // Appearing and rising run only after `swingActive` has been set at progress 90; in states
        // 0 and 3 the buttons sink back instead.
        if (state == 1 || state == 2) {
            if (swingActive) {
                flashTick++;
                for (int i = 0; i < size; i++) {
                    if (buttons.get(i).loaded) {
                        continue;
                    } else {
                        // Finds the first button not yet loaded and reveals it only on even ticks;
                        // the break means at most one button is revealed per frame.
                        if (flashTick % 2 == 0) {
                            buttons.get(i).loaded = true;
                        }
                        break;
                    }
                }
                for (int i = 0; i < size; i++) {
                    if (buttons.get(i).loaded) {
                        // `offsetX` is added to the y coordinate, so decreasing it moves the
                        // button up the screen.
                        buttons.get(i).offsetX -= 8 * ScreenConfig.speedScale;
                        // Clamped at `-swingLimit`, which puts the button at its resting row.
                        if (Math.abs(buttons.get(i).offsetX) >= swingLimit) {
                            buttons.get(i).offsetX = -swingLimit;
                            // Only the last button reaching its resting row triggers the callback,
                            // and clearing `callback` keeps it from firing again on later frames.
                            if (i == buttons.size() - 1) {//最后一个按钮也已经更新完毕了
                                if (callback != null) {
                                    callback.onSlideFinished();
                                    callback = null;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Buttons sink at the same speed; when one is back at offset 0 it is marked not
            // loaded, so it stops being drawn and stops taking taps.
            if (state == 0 || state == 3) {
                for (int i = 0; i < size; i++) {
                    buttons.get(i).offsetX += 8 * ScreenConfig.speedScale;
                    if (buttons.get(i).offsetX >= 0) {
                        buttons.get(i).offsetX = 0;
                        buttons.get(i).loaded = false;
                    }
                }
            }
        }

        for (int i = 0; i < size; i++) {
            if (buttons.get(i).loaded) {
                // Only loaded buttons are drawn; x scrolls with `scrollOffset`, while y comes from
                // the rise offset.
                buttons.get(i).draw(g, startX + scrollOffset + (buttons.get(i).getWidth() + (int) (ScreenConfig.spacingScale * buttonInterval)) * i, buttons.get(i).offsetX + startY);
            }
        }

        // Left shade shows only when scrolled away from the start; the "more" icon is drawn again
        // afterwards so the shade doesn't cover it.
        if (scrollOffset != 0 && state == 2) {
            buttonSheet.drawBitmap(g, "btns_shade_l", 0, ScreenConfig.screenHeight - buttonSheet.getBitmapHeight("btns_shade_l"));
            g.save();
            int width = buttonSheet.getBitmapWidth("more");
            int height = buttonSheet.getBitmapHeight("more");

            g.translate(moreX + width / 2, moreY + height / 2);
            slideProgress = 180;
            g.rotate(slideProgress);
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            buttonSheet.drawBitmap(g, "more", 0 - width / 2, 0 - height / 2, strokePaint);
            g.restore();
        }
        // Right shade shows while more buttons lie beyond the right edge.
        if (scrollOffset > -(totalWidth - visibleWidth) && state == 2) {
            buttonSheet.drawBitmap(g, "btns_shade_r", ScreenConfig.screenWidth - buttonSheet.getBitmapWidth("btns_shade_r"), ScreenConfig.screenHeight - buttonSheet.getBitmapHeight("btns_shade_r"));

        }
    }

    /**
     * Uses the current scroll, so the result changes as the row scrolls; it returns 0 when no
     * button has that type.
     */
    public int getButtonX(int order) {
        int offsetX = 0;
        int index = -1;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).order == order) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            offsetX = (int) (startX + scrollOffset + (buttons.get(index).getWidth() + (int) (ScreenConfig.spacingScale * buttonInterval)) * index);
        }
        return offsetX;
    }

    /**
     * Reflects the first button's current rise offset, so the value moves during the appear and
     * sink animations.
     */
    public int getFirstButtonY() {
        return startY + buttons.get(0).offsetX;
    }

    /**
     * Aligns the first button whose left edge lies inside the visible area with `startX`. Example:
     * with scroll -150, width 100 and spacing 14, button 2 is at `startX` + 78, so the offset
     * becomes -228.
     */
    public void snapToButton() {
        int buttonWidth = buttons.get(0).getWidth();
        int spacing = (int) (ScreenConfig.spacingScale * buttonInterval);
        for (int i = 0; i < buttons.size(); i++) {
            float x = startX + scrollOffset + (buttons.get(i).getWidth() + (int) (ScreenConfig.spacingScale * buttonInterval)) * i;
            if (x >= startX && x <= startX + visibleWidth) {//is Visible!
                scrollOffset = (buttonWidth * i + i * spacing) * -1;
                break;
            }
        }
    }

    /**
     * Scrolls so the target button lands in the third slot, as far as the scroll range allows;
     * targets at index 0 or 1 leave the scroll unchanged.
     */
    public void scrollToType(int type) {
        int index = -1;
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).order == type) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            int buttonWidth = buttons.get(0).getWidth();
            int spacing = (int) (ScreenConfig.spacingScale * buttonInterval);
            float x = startX + scrollOffset + (buttons.get(index).getWidth() + (int) (ScreenConfig.spacingScale * buttonInterval)) * index;
            // Example: a target at index 4 gives 2, so the offset becomes -(2*100 + 2*14) = -228,
            // then it is limited to the right end of the range.
            index -= 2;
            if (index >= 0) {
                scrollOffset = (buttonWidth * index + index * spacing) * -1;
                scrollOffset = Math.max(scrollOffset, -(totalWidth - visibleWidth));
            }
        }
    }

    public void reset() {
    }

    /**
     * Drops the pressed mark from every button, so a later ACTION_UP can no longer trigger any of
     * them.
     */
    public void clearPressed() {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).useAlt = false;
        }
    }

    /**
     * Returns true when the touch belongs to the menu, so the caller can stop passing it on; a
     * button fires only on ACTION_UP over the same button that was marked at ACTION_DOWN.
     */
    public boolean onTouch(MotionEvent event) {
        boolean ret = false;
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int size = buttons.size();
            int pushId = 0;
            // The "more" icon is tested first; a press on it skips the button checks.
            if (ExternalMethods.CollisionTest(touchX, touchY, moreX, moreY, moreX + buttonSheet.getBitmapWidth("more"), moreY + buttonSheet.getBitmapHeight("more"))) {
                ret = true;
                moreTouched = true;
            } else {
                for (int i = 0; i < size; i++) {
                    // Hidden or not-yet-loaded buttons can't be pressed; `useAlt` marks the press
                    // that ACTION_UP checks for.
                    if (buttons.get(i).loaded && buttons.get(i).visible) {
                        pushId++;
                        int x = (int) (startX + scrollOffset + (buttons.get(i).getWidth() + (int) (ScreenConfig.spacingScale * buttonInterval)) * i);
                        int y = startY + buttons.get(i).offsetX;
                        if (ExternalMethods.CollisionTest(touchX, touchY, x, y, x + buttons.get(i).getWidth(), y + buttons.get(i).getHeight())) {
                            buttons.get(i).useAlt = true;
                            ret = true;
                        }
                    }
                }
            }
            // This local `startY` is the top of the background and hides the field only from here
            // on; the button loop above uses the field.
            int startY = ScreenConfig.screenHeight - backgroundBitmap.getHeight();
            // The strip consumes touches only when every button is loaded and visible; while the
            // reward button is hidden this check never succeeds.
            if (pushId >= size) {
                if (ExternalMethods.CollisionTest(touchX, touchY, 0, startY, backgroundBitmap.getWidth(), startY + backgroundBitmap.getHeight())) {
                    ret = true;
                }
            }
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int pushId = 0;
                if (ExternalMethods.CollisionTest(touchX, touchY, moreX, moreY, moreX + buttonSheet.getBitmapWidth("more"), moreY + buttonSheet.getBitmapHeight("more"))) {
                    // Toggles only between the resting states: 0 goes to 1 and 2 goes to 3. A tap
                    // during either slide is consumed but leaves the state as it is.
                    if (moreTouched) {
                        moreTouched = false;
                        if (state == 0) {
                            state = 1;
                        } else if (state == 2) {
                            state = 3;
                        }
                        SoundManager2.playClick();
                        ret = true;
                    }
                } else {
                    int size = buttons.size();
                    for (int i = 0; i < size; i++) {
                        if (buttons.get(i).loaded && buttons.get(i).visible) {
                            pushId++;
                            int x = (int) (startX + scrollOffset + (buttons.get(i).getWidth() + (int) (ScreenConfig.spacingScale * buttonInterval)) * i);
                            int y = startY + buttons.get(i).offsetX;
                            // Needs both the pressed mark from ACTION_DOWN and the finger still
                            // over the button; sliding off the button cancels the action.
                            if (buttons.get(i).useAlt && ExternalMethods.CollisionTest(touchX, touchY, x, y, x + buttons.get(i).getWidth(), y + buttons.get(i).getHeight())) {
                                System.out.println("-->>>" + i);
                                ret = true;
                                SoundManager2.playClick();
                                // Cases are the type constants. Divine, ranking and pet replace
                                // the scene with no guard. The others open only when none of the
                                // listed popups or screens is already active, so they never stack.
                                switch (buttons.get(i).order) {
                                    case 0:
                                        GameManager.setScene(new DivineScene(GameState.selectedItem));
                                        break;
                                    case 1:
                                        GameManager.setScene(new RankingScreen());
                                        break;
                                    case 2:
                                        if (!CdKeyScreen.active && !GameHelp.visible && !ComicChapterScreen.isActive && !TaskListScene.active && !RewardNoticeScreen.loaded) {
                                            GameManager.showPopup(new TaskListScene());
                                        }
                                        break;
                                    case 3:
                                        if (!CdKeyScreen.active && !GameHelp.visible && !ComicChapterScreen.isActive && !TaskListScene.active && !RewardNoticeScreen.loaded) {
                                            GameManager.showPopup(new ShopScreen());
                                        }
                                        break;
                                    case 4:
                                        GameManager.setScene(new PetFeedScreen());
                                        break;
                                    case 5:
                                        if (!CdKeyScreen.active && !GameHelp.visible && !ComicChapterScreen.isActive && !TaskListScene.active && !RewardNoticeScreen.loaded) {
                                            GameManager.setScene(new ComicChapterScreen(0, false));
                                        }
                                        break;
                                    case 6:
                                        // If the reward is no longer ready, the tap hides the
                                        // button instead of opening anything.
                                        if (GameManager.isRewardReady()) {//will show reward normally
                                            if (!CdKeyScreen.active && !GameHelp.visible && !ComicChapterScreen.isActive && !TaskListScene.active && !RewardNoticeScreen.loaded) {
                                                GameManager.showPopup(new RewardNoticeScreen());
                                            }
                                            break;
                                        } else {
                                            buttons.get(i).setVisible(false);
                                            break;
                                        }
                                    case 7:
                                        if (!CdKeyScreen.active && !GameHelp.visible && !ComicChapterScreen.isActive && !TaskListScene.active && !RewardNoticeScreen.loaded) {
                                            GameManager.showPopup(new CdKeyScreen());
                                        }
                                        break;
                                    case 8:
                                        if (!CdKeyScreen.active && !GameHelp.visible && !ComicChapterScreen.isActive && !TaskListScene.active && !RewardNoticeScreen.loaded) {
                                            GameManager.showPopup(new GameHelp());
                                        }
                                        break;
                                }
                            }
                            // Cleared on every loaded, visible button on release, hit or not, so a
                            // stale press can't fire later.
                            buttons.get(i).useAlt = false;
                        }
                    }
                }
                int size = buttons.size();
                int startY = ScreenConfig.screenHeight - backgroundBitmap.getHeight();
                if (pushId >= size) {
                    if (ExternalMethods.CollisionTest(touchX, touchY, 0, startY, backgroundBitmap.getWidth(), startY + backgroundBitmap.getHeight())) {
                        ret = true;
                    }
                }
            } else {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    int validId = 0;
                    // During a move only loaded buttons are counted, not visible ones, unlike the
                    // press and release checks.
                    for (int i = 0, size = buttons.size(); i < size; i++) {
                        validId = buttons.get(i).loaded ? validId + 1 : validId;
                    }
                    int startY = ScreenConfig.screenHeight - backgroundBitmap.getHeight();
                    if (validId >= buttons.size()) {
                        if (ExternalMethods.CollisionTest(touchX, touchY, 0, startY, backgroundBitmap.getWidth(), startY + backgroundBitmap.getHeight())) {
                            ret = true;
                        }
                    }
                    if (ExternalMethods.CollisionTest(touchX, touchY, moreX, moreY, moreX + buttonSheet.getBitmapWidth("more"), moreY + buttonSheet.getBitmapHeight("more"))) {
                        ret = true;
                    }
                }
            }
        }
        // While the menu is out, touches over its background strip are also consumed.
        if (state == 2) {
            if (ExternalMethods.CollisionTest(event.getX(), event.getY(), 0, ScreenConfig.screenHeight - backgroundBitmap.getHeight(), backgroundBitmap.getWidth(), ScreenConfig.screenHeight)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Releases the bitmaps and sets the fields and the list to null; after this, `draw`, `onTouch`
     * and the position getters would fail, so none may be called.
     */
    public void recycle() {
        ImageLoader.recycle(backgroundBitmap);
        backgroundBitmap = null;
        strokePaint = null;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).release();
        }
        buttons.clear();
        buttons = null;
        callback = null;
        buttonSheet.release();
        buttonSheet = null;
    }

    /**
     * Base gap between buttons in pixels, always multiplied by `ScreenConfig.spacingScale` before
     * use.
     */
    public static final int buttonInterval = 14;
    /**
     * Right edge of the revealed part of the background, recomputed from `slideProgress` in states
     * 1 and 3.
     */
    int clipWidth;
    /**
     * Set in `draw`, so touch tests use the position from the last frame drawn.
     */
    float moreX;
    float moreY;
    /**
     * True from the middle of the slide-out until the slide-in ends; buttons appear and rise only
     * while it is set.
     */
    boolean swingActive;
}

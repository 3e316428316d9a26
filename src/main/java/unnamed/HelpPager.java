/*
 * Runs a paged item board made of SpriteGroup pages, page dots, a blackboard and a title text.
 * When idle only the current page is drawn. slideNext and slidePrevious set a direction that draw
 * animates frame by frame; two pages move until the neighbour lands at offset zero and
 * currentIndex changes. Touches go to the current page's renderables: the first tap selects an
 * item and shows its description, and a second tap on the selected item opens a purchase or
 * not-enough-score popup. applyRewards adds rewards to GameState by type code and saves.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HelpPager implements GameImagePath {
    public int currentIndex = 0;

    public List<SpriteGroup> items = new CopyOnWriteArrayList<SpriteGroup>();

    /**
     * -1 means idle, 0 means sliding to the next page and 1 means sliding to the previous one;
     * draw reads this every frame.
     */
    int slideDirection = -1;
    float slideSpeed;

    float dotY = 0.0f;
    Bitmap[] dotBitmaps;
    float dotGap;

    Bitmap blackboard;
    TextBlock titleLabel;

    public HelpPager(float blackboardLocation) {
        // blackboardLocation is in design units and becomes the dots' y; draw places the
        // blackboard and title below it.
        dotY = blackboardLocation * ScreenConfig.ratio;

        dotBitmaps = new Bitmap[2];
        dotBitmaps[0] = ImageLoader.load("help/dot01");
        dotBitmaps[1] = ImageLoader.load("help/dot02");
        dotGap = ScreenConfig.ratioX * 30;

        blackboard = ImageLoader.load("shop_new/blackboard");

        if (titleLabel == null) {
            titleLabel = new TextBlock();
            titleLabel.setTextSize(28.0f, 10);
            titleLabel.setText(" ");
            titleLabel.setColor(0xff500e0e);
            titleLabel.setLayoutMode(TextBlock.LAYOUT_MODE);
            titleLabel.setSizeOptionalScale((int)(400 * ScreenConfig.ratio - titleLabel.getMargin() * 2.0f), blackboard.getHeight(), false);
        }
    }

    public TextBlock getTitleLabel() {
        return titleLabel;
    }

    /*后一个物品页*/
    public void slideNext() {
        // Ignored on the last page. The next page is parked one screen width to the right so it
        // arrives as the current page leaves.
        if (currentIndex + 1 < items.size()) {
            slideSpeed = ScreenConfig.width / 5;
            slideDirection = 0;

            items.get(currentIndex + 1).offsetX = ScreenConfig.width;
            resetSelection();
        }
    }

    /*前一个物品页*/
    public void slidePrevious() {
        // Does nothing on the first page or when there are no pages.
        if (items.size() <= 0) return;

        if (currentIndex >= 1) {
            slideSpeed = ScreenConfig.width / 5;
            slideDirection = 1;

            items.get(currentIndex - 1).offsetX = -ScreenConfig.width;
            resetSelection();
        }
    }

    /*重置选中状态*/
    public void resetSelection() {
        // Clears selection on the current page only. The slide methods call it while currentIndex
        // still points at the page being left.
        if (items.size() > 0) {
            for (int i = 0; i < items.get(currentIndex).renderables.size(); i++) {
                items.get(currentIndex).renderables.get(i).selected = false;
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getCount() {
        return items.size();
    }

    /*ui绘画*/
    public void draw(Canvas canvas) {
        if (items.size() >= 1) {
            switch (slideDirection) {
                case -1:
                    items.get(currentIndex).draw(canvas);
                    break;
                case 0:
                    // Speed starts at a fifth of the screen width and grows by 5 scaled units per
                    // frame. With width 1280 and ratioX 1 the offsets go -261, -527, -798, -1074,
                    // -1355, so the slide ends on the fifth frame.
                    slideSpeed += ScreenConfig.ratioX * 5.0f;
                    items.get(currentIndex).offsetX = (int)(items.get(currentIndex).offsetX - slideSpeed);
                    items.get(currentIndex + 1).offsetX = (int)(items.get(currentIndex + 1).offsetX - slideSpeed);
                    items.get(currentIndex).draw(canvas);
                    items.get(currentIndex + 1).draw(canvas);

                    // Once the old page has travelled a full width, both offsets snap to exact
                    // values so the overshoot leaves the new page at 0, and then the index moves
                    // on.
                    if (items.get(currentIndex).offsetX <= -ScreenConfig.width) {
                        items.get(currentIndex).offsetX = -ScreenConfig.width;
                        items.get(currentIndex + 1).offsetX = 0;

                        currentIndex++;
                        slideDirection = -1;
                    }
                    break;
                case 1:
                    slideSpeed += ScreenConfig.ratioX * 5.0f;

                    items.get(currentIndex).offsetX = (int)(items.get(currentIndex).offsetX + slideSpeed);
                    items.get(currentIndex - 1).offsetX = (int)(items.get(currentIndex - 1).offsetX + slideSpeed);
                    items.get(currentIndex).draw(canvas);
                    items.get(currentIndex - 1).draw(canvas);

                    if (items.get(currentIndex).offsetX >= ScreenConfig.width) {
                        items.get(currentIndex).offsetX = ScreenConfig.width;
                        items.get(currentIndex - 1).offsetX = 0;

                        currentIndex--;
                        slideDirection = -1;
                    }
                    break;
                default:{}break;
            }
        }

        if (dotBitmaps != null) {
            final int dotCount = items.size();
            /*页码圆点居中排列*/
            float dotX = (ScreenConfig.width - (dotCount * dotBitmaps[0].getWidth() + (dotCount - 1) * dotGap)) / 2.0f;
            // Centring example: three dots 20 wide with a 30 gap on a 1280 screen give 60 + 60 =
            // 120, so dotX = 580 and the dots start at 580, 630 and 680. The current page gets the
            // first dot image.
            for (int i = 0; i < dotCount; i++) {
                if (i == currentIndex) {
                    canvas.drawBitmap(dotBitmaps[0], (i * dotBitmaps[0].getWidth()) + (dotGap * i) + dotX, dotY, null);
                } else {
                    canvas.drawBitmap(dotBitmaps[1], (i * dotBitmaps[0].getWidth()) + (dotGap * i) + dotX, dotY, null);
                }
            }
        }
        /*绘制黑板*/
        float x = (ScreenConfig.width - blackboard.getWidth()) >> 1;
        // The blackboard sits 10 scaled units below the dots. The title is drawn 20 units above
        // the blackboard's top, centred horizontally.
        float y = dotY + dotBitmaps[0].getHeight() + (10 * ScreenConfig.ratio);
        canvas.drawBitmap(blackboard, x, y, null);
        titleLabel.setPositionOptionalScale((ScreenConfig.width - titleLabel.getWidth2()) >> 1, (int)(y - 20 * ScreenConfig.ratio), false);
        titleLabel.drawText(canvas, TextBlock.DRAW_MODE);
    }

    /*触摸*/
    public boolean onTouch(TouchEvent event) {
        // With no pages the touch is reported as handled.
        if (this.items.size() <= 0) return true;

        for (int i = 0; i < this.items.get(currentIndex).renderables.size(); i++) {
            // The first renderable that accepts the touch ends the loop with true; false means no
            // item took it.
            if (this.items.get(currentIndex).renderables.get(i).onTouch(event)) {
                if (this.items.get(currentIndex).renderables.get(i).selected) {
                    // 筛选是否可以购买
                    int itemprice = this.items.get(currentIndex).renderables.get(i).price;
                    // For currencyType 1 the score is checked here, and a purchase dialog with
                    // succeed true opens only when the score covers the price. Any other currency
                    // opens it with succeed false and the item's reward text.
                    if (this.items.get(currentIndex).renderables.get(i).currencyType == 1) {
                        //是否可以购买
                        if (GameState.getScore() >= itemprice) {
                            showPurchaseDialog(true, this.items.get(currentIndex).renderables.get(i).itemId, itemprice, this.items.get(currentIndex).renderables.get(i).rewardTypes, this.items.get(currentIndex).renderables.get(i).rewardCounts, "");
                        } else showUnlockDialog();
                    } else {
                        showPurchaseDialog(false, this.items.get(currentIndex).renderables.get(i).itemId, itemprice, this.items.get(currentIndex).renderables.get(i).rewardTypes, this.items.get(currentIndex).renderables.get(i).rewardCounts, this.items.get(currentIndex).renderables.get(i).rewardText);
                    }
                } else {
                    // A tap on an unselected item moves the selection to it and shows its
                    // description in the title.
                    resetSelection();
                    this.items.get(currentIndex).renderables.get(i).selected = true;
                    titleLabel.setText(this.items.get(currentIndex).renderables.get(i).description);
                }
                return true;
            }
        }
        return false;
    }

    /*显示钱不够的提示*/
    private void showUnlockDialog() {
        GameManager.showPopup(new ShopUnlockDialog(this));
    }

    /*购买弹窗*/
    public void showPurchaseDialog(boolean succeed, int purchasedID, int price, int[] rewardType, int[] rewardCount, String rewardTypeTxt) {
        GameManager.showPopup(new PurchaseDialog(this, succeed, price, rewardType, rewardCount, purchasedID, rewardTypeTxt));
    }

    /*静态帮助屏*/
    public static void showHelpScreen() {
        GameManager.showPopup(new HelpDialog());
    }

    /*根据type发放奖励并保存*/
    final void applyRewards(int[] rewards, int[] values) {
        // values is read at the same index as rewards, so it needs at least as many entries. Types
        // 6 and 7 ignore the value and call changeLives(99999); 7 also sets GameState.paused and
        // adds 5 max lives. Type 11 only prints, and unknown types fall back to score.
        for (int i = 0; i < rewards.length; i++) {
            switch (rewards[i]) {
                case 1:
                    GameState.addScore(values[i]);
                    break;
                case 2:
                    GameState.addScrolls(values[i]);
                    break;
                case 3:
                    GameState.addGems(values[i]);
                    break;
                case 4:
                    GameState.addKeys(values[i]);
                    break;
                case 5:
                    GameState.addPotions(values[i]);
                    break;
                case 6:
                    GameState.changeLives(99999);
                    break;
                case 7:
                    GameState.paused = true;
                    GameState.addMaxLives(5);
                    GameState.changeLives(99999);
                    break;
                case 8:
                    GameState.addEnergy(values[i]);
                    break;
                case 11:
                    System.out.println("--... 有问题咯");
                    break;
                default:
                    GameState.addScore(values[i]);
                    break;
            }
        }
        new GameState().save();
    }

    public void release() {
        // After release the lists, bitmaps and label are null, so the pager cannot be drawn or
        // touched again.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).releaseAll();
        }
        items.clear();
        items = null;

        for (int i = 0; i < dotBitmaps.length; i++) {
            ImageLoader.recycle(dotBitmaps[i]);
            dotBitmaps[i] = null;
        }
        dotBitmaps = null;

        ImageLoader.recycle(blackboard);
        blackboard = null;

        titleLabel.release();
        titleLabel = null;
    }
}

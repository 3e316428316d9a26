/*
 * Pet feeding screen. initialize builds two counter bars, the level label, a circular progress bar
 * and the feed button, then shows a pending tutorial guide and, on the first visit of a day,
 * requests a daily reward. Each frame, run calls updateFeeding; while feeding is set, it animates
 * shownProgress toward GameState.coins and then spends energy from GameState.getEnergy to fill the
 * current level, raising GameState.stage up to 30. The reward reply reaches rewardIds and
 * rewardCounts through the RewardListener, and run shows it once a LoadingScreen is no longer the
 * current scene. The static instance refers to this screen until Release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.R;
import com.evbeTra.GameManager;

import java.util.Calendar;

public class PetFeedScreen extends Scene implements GameImagePath {
    Bitmap background;
    /**
     * Shows GameState.getEnergy() beside the star icon and is refreshed as feeding spends energy.
     */
    BitmapText coinLabel;
    RewardListener listener;
    /**
     * Pending reward data written by RewardCallback; run turns it into a RewardDialog and then
     * sets both arrays back to null.
     */
    int[] rewardCounts;
    int[] rewardIds;
    String titleText;
    PetSprites overlay;
    /**
     * Shows GameState.getScore() beside the coin icon.
     */
    BitmapText staminaLabel;
    /**
     * Set true whenever feeding raises the stage; initialize resets it to false.
     */
    public boolean leveledUp;
    public BitmapText progressLabel;
    CircleRevealSprite progressBar;
    BitmapText levelValueLabel;
    ShapeSprite lvLabelImage;
    public PictureSprite exitButton;
    public PictureSprite feedButton;
    /**
     * Progress value currently displayed; it lags behind GameState.coins while the bar animates
     * toward it.
     */
    int shownProgress;
    /**
     * Counts settled update steps; a new feeding step starts only once it exceeds 1.
     */
    int idleTicks;
    Bitmap feedTextGray;
    Bitmap buttonGray;
    /**
     * While true, updateFeeding acts every fourth frame. It is set by FeedClickListener or
     * FeedDoneCallback and cleared when energy runs out or stage 30 is reached.
     */
    public boolean feeding;
    public static PetFeedScreen instance;
    /**
     * Day key compared with GameState.lastMessage to detect the first visit of a day.
     */
    String todayDate;
    /**
     * Pending results of a feeding step, each applied on the next settled frame. feedToNextLevel
     * charges the gap and levels up, feedExact levels up after the gap was already charged, and
     * feedDepleted subtracts 999999 from energy.
     */
    boolean feedToNextLevel;
    boolean feedDepleted;
    boolean feedExact;
    Paint textPaint = new Paint();
    /**
     * Counts frames while feeding so that work runs only on every fourth one.
     */
    int frameCount;

    @Override
    public boolean initialize() {
        this.titleText = Strings.get("@Client@Endless_integral");
        instance = this;
        this.leveledUp = false;
        this.background = ImageLoader.load("pet/main/pet_bg", false, true);
        this.feedTextGray = ImageLoader.load("pet/main/txt_feed_gray");
        this.buttonGray = ImageLoader.load("ui/btn02_gray");
        SoundManager2.loadSounds(new int[]{R.raw.feed_pet});
        ShapeSprite starBar = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
        starBar.setPositionScaled(20, 8);
        super.array_widget.add(starBar);
        ShapeSprite starIcon = new ShapeSprite(ImageLoader.load("ui/gameMain/icon_star"));
        starIcon.setPositionScaled(22, 9);
        super.array_widget.add(starIcon);
        this.coinLabel = new BitmapText("ui/gameMain/num02", ScreenConfig.mediumScale, 11, 1, (byte)0);
        this.coinLabel.setText("" + GameState.getEnergy());
        // Centres the digits in the bar part right of the icon; e.g. with a 160-wide bar and a
        // 40-wide icon, x = 40 + 22 - 11 + 60 = 111.
        this.coinLabel.setPositionScaled(starIcon.getBaseWidth() + 22 - 11 + (starBar.getBaseWidth() - starIcon.getBaseWidth() >> 1), (starBar.getBaseHeight() >> 1) + 9 - 3);
        super.array_widget.add(this.coinLabel);
        this.exitButton = new PictureSprite(ImageLoader.load("pet/main/exit"), ImageLoader.load("pet/main/exit_click"));
        this.exitButton.setPositionScaled(640 - this.exitButton.getBaseWidth(), starBar.getBaseY() + 5);
        this.exitButton.setUpListener(new ShopClickListener(this));
        super.array_widget.add(this.exitButton);
        ShapeSprite coinBar = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
        // centred in the space between the first bar and the exit button
        int coinBarX = starBar.getBaseX() + starBar.getBaseWidth() + (640 - this.exitButton.getBaseWidth() - (starBar.getBaseX() + starBar.getBaseWidth()) - starBar.getBaseWidth() >> 1);
        int coinBarY = starBar.getBaseY();
        coinBar.setPositionScaled(coinBarX, coinBarY);
        super.array_widget.add(coinBar);
        ShapeSprite coinIcon = new ShapeSprite(ImageLoader.load("ui/gameMain/icon_coin"));
        int labelX = coinBarX + 2;
        int labelY = coinBarY + 1;
        coinIcon.setPositionScaled(labelX + 2, labelY + 2);
        super.array_widget.add(coinIcon);
        this.staminaLabel = new BitmapText("ui/gameMain/num02", ScreenConfig.mediumScale, 11, 1, (byte)0);
        this.staminaLabel.setText("" + GameState.getScore());
        this.staminaLabel.setPositionScaled(coinIcon.getBaseWidth() + labelX - 11 + (starBar.getBaseWidth() - coinIcon.getBaseWidth() >> 1), (starBar.getBaseHeight() >> 1) + labelY - 3);
        super.array_widget.add(this.staminaLabel);
        this.levelValueLabel = new BitmapText("pet/main/num04_b", ScreenConfig.smallScale, 10, 1, (byte)0);
        this.levelValueLabel.setText("" + GameState.stage);
        this.lvLabelImage = new ShapeSprite(ImageLoader.load("pet/main/txt_lv"));
        // Centres the Lv image and the number together on the 640 width. The number is then offset
        // by half its width and height, the same half-size offsets used for the progress label
        // below.
        int startX = 640 - (this.lvLabelImage.getDensityWidth() + this.levelValueLabel.getDensityWidth()) >> 1;
        int startY = 210;
        this.lvLabelImage.setPositionDensity(true, startX, startY);
        this.levelValueLabel.setPositionDensity(true, startX + this.lvLabelImage.getDensityWidth() + this.levelValueLabel.getDensityWidth() / 2, startY + this.levelValueLabel.getDensityHeight() / 2);
        super.array_widget.add(this.lvLabelImage);
        super.array_widget.add(this.levelValueLabel);
        int level = GameState.stage;
        int required;
        if (level < 30) {
            int nextLevel = level + 1;
            // Points needed for the next level: 2n + 5((n+1)^2 - n^2), which is 12n + 5; e.g.
            // stage 3 needs 6 + 35 = 41.
            required = level * 2 + (nextLevel * nextLevel - level * level) * 5;
        } else {
            // Any stage of 30 or above is clamped to 30 with progress 353 and saved, so the bar
            // shows 353/353. 353 is also what the formula gives for stage 29.
            GameState.stage = 30;
            GameState.coins = 353;
            new GameState().save();
            required = 353;
        }

        // The shown value starts equal to the stored one, so the bar does not animate when the
        // screen opens.
        this.shownProgress = GameState.coins;
        this.progressBar = new CircleRevealSprite(ImageLoader.load("pet/main/lv_dark"), ImageLoader.load("pet/main/lv"));
        int barX = (640 - this.progressBar.getDensityWidth() >> 1) + 3;
        int barY = this.lvLabelImage.getDensityY() + this.lvLabelImage.getDensityHeight() + 38;
        this.progressBar.setReverse(false);
        this.progressBar.setElapsedAndTotal(required, GameState.coins);
        this.progressBar.setPositionDensity(true, barX, barY);
        super.array_widget.add(this.progressBar);
        this.progressLabel = new BitmapText("ui/gameMain/num07_s", ScreenConfig.mediumScale, 11, 1, (byte)0);
        this.progressLabel.setText(GameState.coins + "/" + required);
        this.progressLabel.setPositionDensity(true, this.progressBar.getDensityWidth() / 2 + barX, this.progressBar.getDensityHeight() / 2 + barY - 6);
        super.array_widget.add(this.progressLabel);
        this.feedButton = new PictureSprite(ImageLoader.load("ui/btn02"), ImageLoader.load("ui/btn02_click"));
        this.feedButton.setBadges(ImageLoader.load("pet/main/txt_feed"), ImageLoader.load("pet/main/txt_feed_click"));
        this.feedButton.setUpListener(new FeedClickListener(this));
        this.feedButton.setPositionScaled(640 - this.feedButton.getBaseWidth() >> 1, 960 - this.feedButton.getBaseHeight() - 25);
        super.array_widget.add(this.feedButton);
        this.overlay = new PetSprites(this);
        // Must run after feedButton, progressLabel and lvLabelImage exist, because the guides read
        // their positions. It runs before the daily request below, so the LoadingScreen sits above the
        // guide and the reply can close it.
        this.initGuid();
        Calendar calendar = Calendar.getInstance();
        // Field numbers 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based,
        // so January gives 0 in the key.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        this.todayDate = year + "年" + month + "月" + day + "日";
        // first visit of a new day: ask for the daily pet reward
        if (GameState.lastMessage != null && !GameState.lastMessage.equals(this.todayDate)) {
            GameManager.showPopup(new LoadingScreen());
            GameState.lastMessage = this.todayDate;
            GameRequestManager.getInstance().loginAndGetPetReward(1);
            // RewardCallback only stores the reply; run displays it later, after the loading popup
            // is gone.
            RewardListener rewardListener = new RewardCallback(this);
            this.setListener(rewardListener);
            new GameState().save();
        }

        return false;
    }

    final void showNoCoinsDialog() {
        GameManager.showPopup(new NoCoinsDialog(this));
    }

    public void setListener(RewardListener listener) {
        this.listener = null;
        this.listener = listener;
    }

    public RewardListener getListener() {
        return this.listener;
    }

    @Override
    public void paint(Canvas canvas) {
        canvas.drawBitmap(this.background, ScreenConfig.screenWidth - this.background.getWidth() >> 1, ScreenConfig.screenHeight - this.background.getHeight() >> 1, null);
        // Paint settings are reset each frame because this method switches the colour partway
        // through and ProgressTextDrawer changes the same shared Paint.
        this.textPaint.setTextSize(24.0F * ScreenConfig.scale);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(-5068545);
        // Measures the title and the "<stage>%" suffix together so they centre as one line; the
        // suffix is then drawn just after the title's own width in a second colour.
        int textWidth = (int)(this.textPaint.measureText(this.titleText + GameState.stage + "%") + 0.5D);
        int textX = ScreenConfig.screenWidth - textWidth >> 1;
        canvas.drawText(this.titleText, textX, this.progressLabel.getY() + ScreenConfig.scale * 50.0F, this.textPaint);
        this.textPaint.setColor(-131207);
        int titleWidth = (int)(this.textPaint.measureText(this.titleText) + 0.5D);
        canvas.drawText(GameState.stage + "%", textX + titleWidth, this.progressLabel.getY() + ScreenConfig.scale * 50.0F, this.textPaint);
        this.overlay.draw(canvas);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null checks cover onStart running before initialize has created the labels.
        if (this.staminaLabel != null) {
            this.staminaLabel.setText("" + GameState.getScore());
        }

        if (this.coinLabel != null) {
            this.coinLabel.setText("" + GameState.getEnergy());
        }

    }

    @Override
    public void initGuid() {
        // Shows at most one guide. Step 18 points at the feed button; once 18 is unlocked, step 19
        // points at the progress text. With both unlocked nothing happens, and each guide blocks
        // interaction until it is confirmed.
        if (!Achievements.unlocked[18]) {
            GuidDialog guide = new GuidDialog();
            guide.showTextWithBubble(false, 18, Strings.get("@Client@TASK_19"), 580, new FeedButtonDrawer(this));
            int buttonX = this.feedButton.getX();
            // The pointer sits 50 and 35 scaled units inside the button, and the hit area is the
            // button's bounds.
            int pointerX = (int)(50.0F * ScreenConfig.scale) + buttonX;
            int buttonY = this.feedButton.getY();
            guide.showHitArea(pointerX, (int)(35.0F * ScreenConfig.scale) + buttonY, this.feedButton.getX(), this.feedButton.getY(), this.feedButton.getWidth2(), this.feedButton.getHeight3());
            guide.showHint();
            GameData.interactionEnabled = false;
            // Confirming this guide starts feeding straight away through FeedDoneCallback.
            guide.setOnConfirm(new FeedDoneCallback(this));
            GameManager.showPopup(guide);
        } else if (!Achievements.unlocked[19]) {
            GuidDialog guide = new GuidDialog();
            String hintText = Strings.get("@Client@TASK_20");
            ProgressTextDrawer drawer = new ProgressTextDrawer(this);
            // Recomputes the centred x from paint so that the hit area covers the title and
            // percent text.
            int textWidth = (int)(this.textPaint.measureText(this.titleText + GameState.stage + "%") + 0.5D);
            int textX = ScreenConfig.screenWidth - textWidth >> 1;
            int textY = (int)(this.progressLabel.getY() + 40.0F * ScreenConfig.scale);
            guide.showTextWithBubble(true, 19, hintText, 760, drawer);
            guide.showHitArea((int)(30.0F * ScreenConfig.scale) + textX, this.feedButton.getHeight3() / 5 + textY, textX, textY, textWidth, this.lvLabelImage.getHeight3());
            guide.showHint();
            GameData.interactionEnabled = false;
            guide.setOnConfirm(new DismissCallback(this));
            GameManager.showPopup(guide);
        }

    }

    /**
     * Called each frame from run. At zero or less energy it disables the feed button and swaps in
     * the grey images if the button has no overlay yet. While feeding, every fourth frame either
     * animates, starts a feeding step, or settles the previous one.
     */
    public void updateFeeding() {
        if (GameState.getEnergy() <= 0) {
            this.feedButton.setEnabled(false);
            if (this.feedButton.getOverlay() == null) {
                this.feedButton.setOverlay(this.feedTextGray);
                this.feedButton.setBase(this.buttonGray);
            }
        }

        if (this.feeding) {
            ++this.frameCount;
            if (this.frameCount % 4 == 0) {
                // points needed to reach the next level
                int level = GameState.stage;
                int required = 2 * level + 5 * (level + 1) * (level + 1) - 5 * level * level;
                // animate the shown progress towards the stored one
                if (this.shownProgress < GameState.coins) {
                    // Closes half the gap plus one per step without overshooting; e.g. going from
                    // 0 to 41 the shown value runs 21, 32, 37, 40, 41.
                    this.shownProgress += (GameState.coins - this.shownProgress) / 2 + 1;
                    this.progressLabel.setText(this.shownProgress + "/" + required);
                    this.progressBar.setElapsedAndTotal(required, this.shownProgress);
                    this.idleTicks = 0;
                } else if (this.idleTicks > 1) {
                    if (GameState.stage < 30) {
                        if (GameState.getEnergy() > 0) {
                            // If energy covers a whole level, progress is set to the gap to the
                            // next level and a flag is set; the gap is charged when the flag is handled.
                            if (GameState.getEnergy() >= required) {
                                // Example: stage 3 needs 41, with coins 10 and energy 50. Coins
                                // becomes 31 and the bar animates up to it; on settling, 31 energy
                                // is charged, leaving 19, and the stage becomes 4.
                                GameState.coins = required - GameState.coins;
                                this.feedToNextLevel = true;
                                this.idleTicks = 0;
                            } else if (GameState.getEnergy() >= required - GameState.coins) {
                                GameState.addEnergy(-(required - GameState.coins));
                                GameState.coins = 0;
                                this.feedExact = true;
                                this.idleTicks = 0;
                            } else if (GameState.getEnergy() >= 1) {
                                // Energy falls short of the gap, so all of it is added to progress
                                // and feedDepleted takes it away on settling.
                                GameState.coins += GameState.getEnergy();
                                this.idleTicks = 0;
                                this.feedDepleted = true;

                            } else {
                                GameState.coins = GameState.getEnergy();
                                this.feedDepleted = true;
                                this.idleTicks = 0;
                            }
                        } else {
                            // Out of energy: feeding stops, and initGuid may show the next pending
                            // guide.
                            this.feeding = false;
                            this.initGuid();
                            this.idleTicks = 0;
                        }
                    } else {
                        // At stage 30 feeding stops, and initGuid may show a pending guide.
                        this.feeding = false;
                        this.initGuid();
                    }
                } else {
                    ++this.idleTicks;
                    // On a settled frame, the label and bar show stored progress before any
                    // pending flag is applied.
                    this.progressLabel.setText(GameState.coins + "/" + required);
                    this.progressBar.setElapsedAndTotal(required, GameState.coins);
                    if (this.feedToNextLevel) {
                        this.feedToNextLevel = false;
                        // coins still holds the gap set in the step above, so exactly that amount
                        // of energy is charged.
                        GameState.addEnergy(-GameState.coins);
                        this.leveledUp = true;

                        ++GameState.stage;
                        // The level number may gain a digit, so the Lv image and number are
                        // re-centred the same way as in initialize.
                        int labelX = 640 - (this.lvLabelImage.getDensityWidth() + this.levelValueLabel.getDensityWidth()) >> 1;
                        this.lvLabelImage.setPositionDensity(true, labelX, 210);
                        this.levelValueLabel.setPositionDensity(true, labelX + this.lvLabelImage.getDensityWidth() + this.levelValueLabel.getDensityWidth() / 2, this.levelValueLabel.getDensityHeight() / 2 + 210);
                        level = GameState.stage;
                        required = 2 * level + 5 * (level + 1) * (level + 1) - 5 * level * level;
                        GameState.coins = 0;
                        // Both values reset to 0, so the next level's bar starts empty without
                        // animating.
                        this.shownProgress = 0;
                        new GameState().save();
                    } else if (this.feedDepleted) {
                        this.feedDepleted = false;
                        GameState.addEnergy(-999999);
                        new GameState().save();
                    } else if (this.feedExact) {
                        this.feedExact = false;
                        this.leveledUp = true;

                        ++GameState.stage;
                        int labelX = 640 - (this.lvLabelImage.getDensityWidth() + this.levelValueLabel.getDensityWidth()) >> 1;
                        this.lvLabelImage.setPositionDensity(true, labelX, 210);
                        this.levelValueLabel.setPositionDensity(true, labelX + this.lvLabelImage.getDensityWidth() + this.levelValueLabel.getDensityWidth() / 2, this.levelValueLabel.getDensityHeight() / 2 + 210);
                        level = GameState.stage;
                        required = 2 * level + 5 * (level + 1) * (level + 1) - 5 * level * level;
                        GameState.coins = 0;
                        this.shownProgress = 0;
                        new GameState().save();
                    }

                    this.levelValueLabel.setText("" + GameState.stage);
                    this.coinLabel.setText("" + GameState.getEnergy());
                }
            }
        }
    }

    @Override
    public void run() {
        this.updateFeeding();
        this.overlay.update();
        // show the rewards once the loading dialog is gone
        if (this.rewardIds != null && GameManager.scenes.size() > GameManager.currentSceneIndex && !(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof LoadingScreen)) {
            GameManager.showPopup(new RewardDialog(this.rewardIds, this.rewardCounts));
            this.rewardIds = null;
            this.rewardCounts = null;
        }
    }

    @Override
    public boolean onTouchEvent(TouchEvent touchEvent) {
        // The pet sprites receive every touch before the scene's own widgets.
        this.overlay.handleEvent(touchEvent);
        return super.onTouchEvent(touchEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void Release() {
        // Frees the bitmaps, sprites and sounds and nulls the fields, so paint and run must not be
        // called on this screen afterwards.
        super.Release();
        ImageLoader.recycle(this.background);
        this.background = null;
        this.overlay.recycle();
        this.overlay = null;
        this.feedButton.release();
        this.feedButton = null;
        ImageLoader.recycle(this.feedTextGray);
        this.feedTextGray = null;
        ImageLoader.recycle(this.buttonGray);
        this.buttonGray = null;
        instance = null;
        this.listener = null;
        this.textPaint = null;
        SoundManager2.release();
    }

    public void showFeedDialog() {
        GameManager.showPopup(new FeedDialog(this));
    }

    /**
     * Receives the daily reward reply as parallel arrays of reward ids and amounts.
     */
    public interface RewardListener {
        void onRewards(int[] rewardIds, int[] rewardAmounts);
    }
}

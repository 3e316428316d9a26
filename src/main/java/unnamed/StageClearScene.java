/*
 * Builds and animates the popup shown when a level ends. initialize reads the record list left in
 * GameState (score, gold, a third entry equal to 1 for a win, then task ids and counts). It
 * updates unlocked level, lives, stars, energy and score, and lays out every sprite in a 640x960
 * base space. It wires the button listeners of this package and reports the result to
 * GameRequestManager before clearing the record list. Each run call counts the labels up and steps
 * the star, grade and banner animations. The listeners read back through isWin, goToStage and
 * createSnapshot; Release frees the labels, grade sprite and snapshot.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.GameMain;
import com.quavevio.minigame.IConstants;
import com.quavevio.minigame.R;
import com.evbeTra.GameManager;

import java.math.BigDecimal;
import java.util.Vector;

public class StageClearScene extends Scene implements GameImagePath, IConstants {
    /**
     * Shows displayedScore while run counts it up toward targetScore.
     */
    BitmapText scoreLabel;
    BitmapText goldLabel;
    /**
     * Created only when extraGain is not negative, so it stays null on a loss and on levels that
     * are not a tenth level.
     */
    BitmapText starCountLabel;
    /**
     * Final score from record entry 0. It is the value run counts toward, it picks the colored or
     * gray score image, and it enters the grade formula.
     */
    int targetScore;
    int displayedScore;
    /**
     * Gold shown in goldLabel and added through GameState.addScore. It is 0 on a loss and computed
     * from level and grade on a win.
     */
    int rewardGold;
    int displayedGold;
    ShapeSprite starSprite;
    /**
     * Set only on a win, like starSprite and winTextSprite; run touches these three only in its
     * win branch.
     */
    SpinningLightenSprite lightSprite;
    ShapeSprite winTextSprite;
    ShapeSprite gradeSprite;
    boolean isWin;
    /**
     * Resting position of the win banner, which slides in from off-screen left toward this point.
     */
    int winTextX;
    int winTextY;
    /**
     * Stays -1 until initialize picks a grade constant for the win or the loss.
     */
    int grade = -1;
    /**
     * Cached by createSnapshot so repeated shares reuse one bitmap; Release recycles it and sets
     * it to null.
     */
    Bitmap snapshot;
    Paint paint = new Paint();
    /**
     * Starts at -1 so the first run call increments it to 0 and uses the first table entry.
     */
    int animStep = -1;
    /**
     * Grows by 40 on every banner step, so each step moves farther than the one before.
     */
    int textOffset = 0;
    int textIndex = 0;
    /**
     * Elapsed play time in milliseconds; the grade formula divides it by 1000 to get seconds.
     */
    long playTime;

	public StageClearScene(long elapsed) {
		playTime = elapsed;
	}

    @Override
    public boolean initialize() {
        // Stops the countdown sound before the result screen plays its own win or loss sound.
        SoundManager2.getPlayer().stop(R.raw.countdown);

        // Full-screen black backdrop covering the whole 640x960 base area.
        ShapeSprite clearBg00 = new ShapeSprite(android.graphics.Color.BLACK, 0, 0, 640, 960);
        array_widget.add(clearBg00);

        // Record layout: 0 score, 1 gold, 2 win flag, 3 task count N, then N task ids, then one
        // unused entry, then N/2 achieved counts.
        Vector<String> recordList = GameState.getRecordList();
        targetScore = Integer.parseInt(recordList.get(0));
        int levelStar = GameData.levelStars[GameData.getLevel()];
        rewardGold = Integer.parseInt(recordList.get(1));
        rewardGold = 0;
        int index = 3;
        int remainingLives = Integer.parseInt(recordList.get(2));
        // Progress advances only when the level just played is the highest unlocked one, so
        // replaying an earlier level leaves the unlocked level unchanged.
        if (remainingLives == 1) {
            isWin = true;
            SoundManager2.play(R.raw.clearing_win, 0);
            if (GameData.getUnlockedLevel() == GameData.getLevel()) {
            	GameData.advanceLevel();
                new GameState().save();
            }
        } else {
            isWin = false;
            // A loss costs one life here, so RestartClickListener later sees the count after this
            // loss.
            GameState.changeLives(-1);
        }
        // Example with N = 4: ids come from entries 4 to 7, entry 8 is skipped, and taskCounts
        // gets 2 values from entries 9 and 10.
        int taskCount = Integer.parseInt(recordList.get(index));
        int[] taskIds = new int[taskCount];
        for (int i = 0; i < taskIds.length; i++) {
            index++;
            taskIds[i] = Integer.parseInt(recordList.get(index));
        }
        index++;
        // The value is parsed but not kept; index still has to move past this entry before the
        // counts are read.
        Integer.parseInt(recordList.get(index));
        int[] taskCounts = new int[taskCount / 2];
        for (int i = 0; i < taskCounts.length; i++) {
            index++;
            taskCounts[i] = Integer.parseInt(recordList.get(index));
        }
        ShapeSprite popupBg = new ShapeSprite(ImageLoader.load("ui/gameMain/popup_bg"));
        // Centers the popup. A width of 500 gives (640 - 500) >> 1 = 70.
        int popupX = (640 - popupBg.getBaseWidth()) >> 1;
        int popupY = (960 - popupBg.getBaseHeight()) >> 1;
        popupBg.setPositionScaled(popupX, popupY);
        array_widget.add(popupBg);
        int extraGain = -1;
        // Reference row 30 above the popup top, shared by the win and loss layouts.
        int constantY = popupY - 30;
        int resultBgY;
        int resultBgHeight;
        if (isWin) {
            ShapeSprite winBg = new ShapeSprite(ImageLoader.load("ui/gameMain/win_bg"));
            int winX = (640 - winBg.getBaseWidth()) >> 1;
            resultBgY = constantY;
            resultBgHeight = winBg.getBaseHeight();
            winBg.setPositionScaled(winX, constantY);
            array_widget.add(winBg);
            starSprite = new ShapeSprite(ImageLoader.load("ui/gameMain/win_star"));
            // Puts the star at the right edge of the win background, 10 units inside it and 50
            // units above it.
            int starX = winBg.getBaseWidth() - starSprite.getBaseWidth() + winX - 10;
            int topY = constantY - 50;
            starSprite.setPositionScaled(starX, topY);
            // Starts at the first scale of the star table, which run then steps through.
            starSprite.setUniformScale(star[0]);
            array_widget.add(starSprite);
            lightSprite = new SpinningLightenSprite(ImageLoader.load("ui/gameMain/win_light"));
            // Light sits 35 left and 45 above the star and stays hidden until run reaches the
            // grade phase.
            lightSprite.setPositionScaled(starX - 35, topY - 45);
            lightSprite.setVisible(false);
            lightSprite.setLighten(true);
            array_widget.add(lightSprite);
            winTextSprite = new ShapeSprite(ImageLoader.load("ui/gameMain/win_txt"));
            winTextX = starX - winTextSprite.getBaseWidth() + 10;
            winTextY = constantY;
            // Starts one full width off-screen to the left; run slides it right to winTextX.
            winTextSprite.setPositionScaled(-winTextSprite.getBaseWidth(), winTextY);
            winTextSprite.setVisible(false);
            winTextSprite.setAnchorTop(true);
            array_widget.add(winTextSprite);
            // seconds left over within the current hour of play time
            long timeInSeconds = playTime / 1000L % 31536000L % 2592000L % 86400L % 3600L;
            long minutes = timeInSeconds / 60L;
            // 90 seconds gives minutes 1 and (60 + 30) * 500 = 45000.
            long totalSeconds = (minutes * 60L + (timeInSeconds % 60L)) * 500L;
            // Score 8000, GEM_SIZE 2 and level index 4 give 8000 - 1000 + 500 = 7500.
            long stageScore = targetScore - GameMain.getGameMain().GEM_SIZE * 500 + (GameData.getLevel() + 1) * 100;
            // This is 200 per counted item plus the score. If every size and the score are 0, the
            // percentage below throws NumberFormatException.
            long maxScore = (GameMain.getGameMain().LD_SIZE +
                    GameMain.getGameMain().ZD_SIZE +
                    GameMain.getGameMain().XP_SIZE +
                    GameMain.getGameMain().TS_SIZE) * 200 + targetScore;
            // The ratio is scaled by 100 and given one decimal place.
            double gradeValue = (double) (totalSeconds + stageScore) / maxScore;
            BigDecimal percentage = new BigDecimal(gradeValue);
            percentage = percentage.multiply(new BigDecimal(100));
            percentage = percentage.setScale(1, BigDecimal.ROUND_HALF_UP);
            String path = null;
            // longValue truncates, so 74.9 counts as 74 and does not reach S.
            if (percentage.longValue() >= 75L) {
                path = "ui/gameMain/grade_s";
                grade = GameData.gradeS;
                extraGain = 10;
            } else if (percentage.longValue() <= 50L || percentage.longValue() >= 75L) {
                path = "ui/gameMain/grade_b";
                grade = GameData.gradeB;
                extraGain = 5;
            } else {
                path = "ui/gameMain/grade_a";
                grade = GameData.gradeA;
                extraGain = 7;
            }
            // The stored value is replaced only when it is not above the new grade, so a larger
            // stored value is kept.
            if (GameData.levelStars[GameData.getLevel()] <= grade) {
                GameData.levelStars[GameData.getLevel()] = grade;
            }
            // On every tenth level the energy gain is multiplied by the chapter number. An S on
            // level index 19 gives 10 * 2 = 20. On other levels extraGain becomes -1, which later
            // hides the star row.
            if ((GameData.getLevel() + 1) % 10 == 0) {
                int divisor = (GameData.getLevel() + 1) / 10;
                extraGain *= divisor;
                if (extraGain >= 0) {
                    GameState.addEnergy(extraGain);
                }
            } else {
                extraGain = -1;
            }
            gradeSprite = new ShapeSprite(ImageLoader.load(path));
            // Grade badge sits 32 right of the star and 20 below its top.
            gradeSprite.setPositionScaled(starX + 32, topY + 20);
            gradeSprite.setVisible(false);
            array_widget.add(gradeSprite);
            // Tenth-level reward is tier * 10 + base * (tier / 2) with integer division. An A on
            // level index 29 gives 30 + 4 * 1 = 34, and tier 1 adds no grade bonus.
            if ((GameData.getLevel() + 1) % 10 == 0) {
                int baseScore = 0;
                if (grade == GameData.gradeS) {
                    baseScore = 6;
                } else if (grade == GameData.gradeA) {
                    baseScore = 4;
                } else if (grade == GameData.gradeB) {
                    baseScore = 2;
                }
                int tier = (GameData.getLevel() + 1) / 10;
                rewardGold = tier * 10 + baseScore * (tier / 2);
            } else {
                int baseScore = 0;
                // The base comes from the decade of the level. Decades 6 and above match no case
                // and keep 0.
                switch ((GameData.getLevel() + 1) / 10) {
                    case 0: {
                        baseScore = 5;
                        break;
                    }
                    case 1: {
                        baseScore = 6;
                        break;
                    }
                    case 2: {
                        baseScore = 8;
                        break;
                    }
                    case 3: {
                        baseScore = 9;
                        break;
                    }
                    case 4: {
                        baseScore = 10;
                        break;
                    }
                    case 5: {
                        baseScore = 12;
                        break;
                    }
                }
                // Level index 12 with an S: decade 1 gives 6, plus 3 is 9, plus 13 / 5 = 2 gives a
                // reward of 11.
                if (grade == GameData.gradeS) {
                    baseScore += 3;
                } else if (grade == GameData.gradeA) {
                    baseScore += 1;
                } else if (grade == GameData.gradeB) {
                    baseScore += 0;
                }
                rewardGold = baseScore;
                rewardGold += ((GameData.getLevel() + 1) / 5);
            }
            GameState.addScore(rewardGold);
        } else {
            ShapeSprite loseBg = new ShapeSprite(ImageLoader.load("ui/gameMain/lose_bg"));
            int loseX = (640 - loseBg.getBaseWidth()) >> 1;
            // The loss background is centered vertically on the reference row, then moved 40 down.
            int loseY = constantY - loseBg.getBaseHeight() / 2 + 40;
            resultBgY = loseY;
            resultBgHeight = loseBg.getBaseHeight();
            loseBg.setPositionScaled(loseX, loseY);
            array_widget.add(loseBg);
            grade = GameData.gradeC;
            gradeSprite = new ShapeSprite(ImageLoader.load("ui/gameMain/grade_c"));
            // A loss records C unless a larger value is already stored.
            if (GameData.levelStars[GameData.getLevel()] <= GameData.gradeC) {
                GameData.levelStars[GameData.getLevel()] = GameData.gradeC;
            }
            // The C badge sits 68 in from the right edge of the loss background and 63 below its
            // top.
            int gradeX = (loseX + loseBg.getBaseWidth()) - gradeSprite.getBaseWidth() - 68;
            int gradeY = loseY + 63;
            gradeSprite.setPositionScaled(gradeX, gradeY);
            gradeSprite.setVisible(false);
            array_widget.add(gradeSprite);
            // Spinning decorations laid out around the loss background; the last two are placed
            // against the grade badge.
            SpinningLightenSprite lose02 = new SpinningLightenSprite(ImageLoader.load("ui/gameMain/lose02"));
            lose02.setPositionScaled(loseX + 80, loseY + loseBg.getBaseHeight() / 2 - 30);
            array_widget.add(lose02);
            SpinningLightenSprite lose01 = new SpinningLightenSprite(ImageLoader.load("ui/gameMain/lose01"));
            lose01.setPositionScaled(loseX + 20, loseY + loseBg.getBaseHeight() / 2 + 40);
            array_widget.add(lose01);
            SpinningLightenSprite lose03 = new SpinningLightenSprite(ImageLoader.load("ui/gameMain/lose03"));
            lose03.setPositionScaled(loseX + 150, loseY + loseBg.getBaseHeight() / 2 + 70);
            array_widget.add(lose03);
            SpinningLightenSprite lose04 = new SpinningLightenSprite(ImageLoader.load("ui/gameMain/lose04"));
            lose04.setPositionScaled(gradeX, gradeY + gradeSprite.getBaseHeight());
            array_widget.add(lose04);
            SpinningLightenSprite lose05 = new SpinningLightenSprite(ImageLoader.load("ui/gameMain/lose05"));
            lose05.setPositionScaled(gradeX + lose04.getBaseWidth(), (gradeY + gradeSprite.getBaseHeight()) - lose04.getBaseHeight() / 2);
            array_widget.add(lose05);
            // Shop button in the top-right corner, built only on a loss; a touch opens ShopScreen.
            AnimatedFrameSprite blink = new AnimatedFrameSprite(ImageLoader.load("task/gotoshop"), ImageLoader.load("task/gotoshop_click"));
            blink.setFrames(new String[]{"task/gotoshop_light01", "task/gotoshop_light02"});
            blink.setPositionScaled(610 - blink.getBaseWidth(), 5);
            blink.setBadgeImage("task/gotoshop_txt");
            blink.setBadgeVisible(true);
            blink.setUpListener(new GotoShopListener(this));
            array_widget.add(blink);
        }
        String txtScore = "ui/gameMain/txt_score_gray";
        String numScore = "ui/gameMain/num09";
        // The score caption and digits use colored images once the score reaches this level's
        // target score, and gray ones otherwise.
        if (targetScore >= GameData.targetScores[GameData.getLevel()]) {
            txtScore = "ui/gameMain/txt_score";
            numScore = "ui/gameMain/num05";
        }
        ShapeSprite scoreTxt = new ShapeSprite(ImageLoader.load(txtScore));
        int scoreTxtX = (640 - scoreTxt.getBaseWidth()) >> 1;
        // The score caption straddles the bottom edge of whichever result background was drawn,
        // raised 22 more.
        int scoreTxtY = (resultBgY + resultBgHeight) - scoreTxt.getBaseHeight() / 2 - 22;
        scoreTxt.setPositionScaled(scoreTxtX, scoreTxtY);
        array_widget.add(scoreTxt);
        // The label starts from displayedScore, which is 0 here, and run counts it up.
        scoreLabel = new BitmapText(numScore, ScreenConfig.scoreAlign, 10, 1, (byte) 0);
        scoreLabel.setText(String.valueOf(displayedScore));
        int scoreLabelY = (scoreTxtY + scoreTxt.getBaseHeight()) + 48;
        scoreLabel.setPositionScaled(320, scoreLabelY );
        array_widget.add(scoreLabel);
        ShapeSprite taskBg = new ShapeSprite(ImageLoader.load("task/task_item_bg"));
        int taskBgY = scoreLabelY + scoreLabel.getBaseHeight() / 2 + 9;
        taskBg.setPositionScaled((640 - taskBg.getBaseWidth()) >> 1, taskBgY);
        array_widget.add(taskBg);
        // Created before the task row because that layout needs the label's height.
        goldLabel = new BitmapText("ui/gameMain/num07", ScreenConfig.countAlign, 11, 1, (byte) 0);
        int countCount = taskIds.length;
        // With no task ids, a blank placeholder is centered in the task background.
        if (countCount == 0) {
            ShapeSprite taskBlank = new ShapeSprite(ImageLoader.load("task/task_blank"));
            taskBlank.setPositionScaled(((640 - taskBlank.getBaseWidth()) >> 1), taskBgY + ((taskBg.getBaseHeight() - taskBlank.getBaseHeight()) >> 1));
            array_widget.add(taskBlank);
        } else {
            ShapeSprite sample = new ShapeSprite(ImageLoader.load("moe_shade/moe_1_shade"));
            // Spacing is a third of the space left after three icons: a background of 480 with
            // icons of 120 gives (480 - 360) / 3 = 40.
            int spacing = (taskBg.getBaseWidth() - sample.getBaseWidth() * 3) / 3;
            // The row holds countCount/2 icons; 4 ids give 2 * 120 + 1 * 40 = 280, so startX is
            // 180.
            int countSum = countCount / 2 * sample.getBaseWidth() + (countCount / 2 - 1) * spacing;
            int startX = (640 - countSum) >> 1;
            int startY = taskBgY + 15 + (taskBg.getBaseHeight() - (sample.getBaseHeight() + spacing + goldLabel.getBaseHeight())) / 2;
            // The sample shade is loaded only to measure icon size and is released right after.
            sample.release();
            int i = 0;
            int targetNumber = 0;
            String txtTargetNumber = "";
            // Ids come in pairs: taskIds[i*2] picks the shade image and taskIds[i*2+1] is the
            // target count. The loop stops after countCount/2 pairs, so an odd last id is ignored.
            while (i < countCount && i * 2 < countCount) {
                targetNumber = taskIds[i * 2];
                if (i * 2 + 1 < countCount) {
                    txtTargetNumber = "" + taskIds[i * 2 + 1];
                }
                if (i >= countCount / 2) {
                    break;
                }
                ShapeSprite image = new ShapeSprite(ImageLoader.load("moe_shade/moe_" + targetNumber + "_shade"));
                int x = startX + (image.getBaseWidth() + spacing) * i;
                int y = startY;
                image.setPositionScaled(x, y);
                String txtImage = "ui/gameMain/task_success";
                // A fail mark is shown when the target is larger than the achieved count in
                // taskCounts[i].
                if (taskIds[i * 2 + 1] > taskCounts[i]) {
                    txtImage = "ui/gameMain/task_fail";
                }
                ShapeSprite txt = new ShapeSprite(ImageLoader.load(txtImage));
                txt.setPositionScaled((x + image.getBaseWidth()) - txt.getBaseWidth() + 13, (y + image.getBaseHeight()) - txt.getBaseHeight() + 12);
                BitmapText count = new BitmapText("ui/gameMain/num07", ScreenConfig.countAlign, 11, 1, (byte) 0);
                count.layoutText(-6);
                count.setPositionScaled(x + image.getBaseWidth() / 2, (y + 20) + image.getBaseHeight() + count.getBaseHeight() / 2);
                // Shows achieved over target, for example 3/5.
                count.setText(taskCounts[i] + "/" + txtTargetNumber);
                array_widget.add(image);
                array_widget.add(txt);
                array_widget.add(count);
                i++;
            }
        }
        int remissionCashImgY = taskBgY + taskBg.getBaseHeight() + 10;
        ShapeSprite remissionCash = new ShapeSprite(ImageLoader.load("ui/gameMain/icon_coin"));
        ShapeSprite highRemissionStar = null;
        goldLabel.setTextAligned(String.valueOf(displayedGold), 0);
        int remissionCashImgX = 0;
        int newY = 0;
        // With an energy gain, the coin, gold, star icon and energy count are centered as one row,
        // and newY moves the buttons 25 lower.
        if (extraGain >= 0) {
            starCountLabel = new BitmapText("ui/gameMain/num07", ScreenConfig.countAlign, 11, 1, (byte) 0);
            starCountLabel.setTextAligned(String.valueOf(extraGain), 0);
            highRemissionStar = new ShapeSprite(ImageLoader.load("ui/gameMain/icon_star"));
            remissionCashImgX = (640 - (remissionCash.getBaseWidth() + goldLabel.getBaseWidth() + 20 + (40 + highRemissionStar.getBaseWidth() + starCountLabel.getBaseWidth() + 20))) >> 1;
            newY = 25;
        } else {
            remissionCashImgX = (640 - (remissionCash.getBaseWidth() + goldLabel.getBaseWidth() + 20)) >> 1;
        }
        remissionCash.setPositionScaled(remissionCashImgX, remissionCashImgY);
        // On a loss the coin and gold are hidden but still laid out, so the positions that follow
        // stay the same.
        if (!isWin) {
        	remissionCash.setVisible(false);
        }
        array_widget.add(remissionCash);
        // x moves past the coin and a 20-unit gap plus half the label width; the star icon below
        // is placed from this shifted x.
        remissionCashImgX = remissionCashImgX + remissionCash.getBaseWidth() + 20 + goldLabel.getBaseWidth()/2;
        goldLabel.setPositionScaled(remissionCashImgX,remissionCashImgY + (remissionCash.getBaseHeight() >> 1));
        if (!isWin) {
        	goldLabel.setVisible(false);
        }
        array_widget.add(goldLabel);
        if (highRemissionStar != null) {
            // The star icon follows the gold label after two 20-unit gaps and is centered
            // vertically on the coin.
            highRemissionStar.setPositionScaled(20 + remissionCashImgX + goldLabel.getBaseWidth() + 20, remissionCashImgY + (remissionCash.getBaseHeight() - highRemissionStar.getBaseHeight() >> 1));
            array_widget.add(highRemissionStar);
            starCountLabel.setPositionScaled(highRemissionStar.getBaseX() + highRemissionStar.getBaseWidth() + starCountLabel.getBaseWidth() / 2 + 20, remissionCashImgY + (remissionCash.getBaseHeight() >> 1) + 5);
            array_widget.add(starCountLabel);
        }
        PictureSprite menu = new PictureSprite(ImageLoader.load("ui/gameMain/menu"), ImageLoader.load("ui/gameMain/menu_click"));

        // Three buttons overlap by 5 each, so the row is 3w - 10 wide. A width of 150 gives 440,
        // so menu sits at 100, retry at 245 and next at 390.
        int menuImgX = (640 - (menu.getBaseWidth() * 3 - 10)) >> 1;
        menu.setPositionScaled(menuImgX, (popupY + popupBg.getBaseHeight()) - menu.getBaseHeight() + newY);
        menu.setUpListener(new MenuClickListener(this));
        array_widget.add(menu);
        PictureSprite retry = new PictureSprite(ImageLoader.load("ui/gameMain/restart"), ImageLoader.load("ui/gameMain/restart_click"));
        int retryX = menuImgX + menu.getBaseWidth() - 5;
        // Retry sits 40 lower than menu and next, and 5 less when the star row is present.
        int btnsY = (popupY + popupBg.getBaseHeight()) - menu.getBaseHeight() + 40 + newY;
        if (newY != 0) {
            btnsY -= 5;
        }
        retry.setPositionScaled(retryX, btnsY);
        retry.setUpListener(new RestartClickListener(this));
        array_widget.add(retry);
        PictureSprite nextStage = null;
        if (isWin) {
            nextStage = new PictureSprite(ImageLoader.load("ui/gameMain/next"), ImageLoader.load("ui/gameMain/next_click"));
        } else {
            // On a loss, next is a gray, disabled image, though its listener is still attached.
            nextStage = new PictureSprite(ImageLoader.load("ui/gameMain/next_gray"), null);
            nextStage.setEnabled(false);
        }
        nextStage.setPositionScaled(retryX + menu.getBaseWidth() - 5, (popupY + popupBg.getBaseHeight()) - menu.getBaseHeight() + newY);
        nextStage.setUpListener(new NextClickListener(this));
        array_widget.add(nextStage);
        PictureSprite share = new PictureSprite(ImageLoader.load("share/share"), ImageLoader.load("share/share_click"));
        // Share button is centered at the bottom edge of the 960-high base space.
        share.setPositionScaled((640 - share.getBaseWidth()) >> 1, 960 - share.getBaseHeight());
        share.setUpListener(new ShareClickListener(this));
        array_widget.add(share);
        if (!isWin) {
            SoundManager2.play(R.raw.clearing_failure, 0);
        }
        // Letter sent with the result report; it stays A if grade matches none of the four
        // constants.
        String grade03 = "A";
        if (grade == GameData.gradeC) {
            grade03 = "C";
        } else if (grade == GameData.gradeA) {
            grade03 = "A";
        } else if (grade == GameData.gradeB) {
            grade03 = "B";
        } else if (grade == GameData.gradeS) {
            grade03 = "S";
        }
        // Fixed item ids, sent once with the added counts and once with the used counts from
        // GameMain.
        int[] item_id = {4, 3, 2, 5};
        int[] item_Number = GameMain.getGameMain().use_propNumber;
        int[] add_item_Number = GameMain.getGameMain().add_propNumber;
        // A non-empty userId sends the report through sendMission; otherwise sendMissionOffline is
        // used only when GameManager reports being online, and with neither no report is sent.
        if (GameRequestManager.getInstance().userId != null && !GameRequestManager.getInstance().userId.equals("")) {
            GameRequestManager.getInstance().sendMission(GameData.getLevel() + 1, isWin, grade03,
					item_id, add_item_Number, item_id, item_Number, GameMain.getGameMain().remove,
                    false);
        } else if (GameManager.isOnline()) {
            GameRequestManager.getInstance().sendMissionOffline(GameData.getLevel() + 1, isWin, grade03, item_id,
                    add_item_Number, item_id, item_Number, GameMain.getGameMain().remove, false);
        }
        // The record list is cleared only after every entry has been parsed, so a later result
        // screen cannot read this level's data again.
        GameState.setRecordList((Vector) null);
        recordList.clear();
        return false;
    }

    @Override
    public void paint(Canvas canvas) {
    }

	/**
	 * Draws the whole screen into an RGB_565 bitmap, shrinks it by 2.4 (720x1280 becomes 300x533)
	 * and recycles the full-size copy. The result is cached until Release.
	 */
	final Bitmap createSnapshot() {
		if (snapshot == null) {
			Bitmap fb = Bitmap.createBitmap(ScreenConfig.screenWidth, ScreenConfig.screenHeight,
					Bitmap.Config.RGB_565);
			Canvas cv = new Canvas(fb);
			GameManager.getGameManager().drawScreen(cv);
			snapshot = Bitmap.createScaledBitmap(fb, (int) (ScreenConfig.screenWidth / 2.4),
					(int) (ScreenConfig.screenHeight / 2.4), true);
			if ((fb != null) && (!fb.isRecycled())) {
				fb.recycle();
			}
		}
		return snapshot;
	}

    /**
     * Each call closes half the remaining gap plus one, so it never overshoots. A target of 1000
     * goes 501, 751, 876, 939, 970, 986, 994, 998, 1000.
     */
    @Override
    public void run() {
        if (displayedScore < targetScore) {
            displayedScore += (targetScore - displayedScore) / 2 + 1;
            scoreLabel.setText(String.valueOf(displayedScore));
        }
        if (displayedGold < rewardGold) {
            displayedGold += (rewardGold - displayedGold) / 2 + 1;
            goldLabel.setText(String.valueOf(displayedGold));
        }
        // On a win the phases run in order: star scale for star.length steps, then the grade scale
        // from txt_s, then the banner.
        ++animStep;
        if (isWin) {
            if (animStep < star.length) {
                starSprite.setUniformScale(star[animStep]);
            } else if (animStep - star.length < txt_s.length) {
                gradeSprite.setVisible(true);
                lightSprite.setVisible(true);
                gradeSprite.setUniformScale(txt_s[animStep - star.length]);
            } else {
                winTextSprite.setVisible(true);
                // textOffset builds up as 40, 80, 120 and so on, so each step moves farther than
                // the last.
                int nextX = winTextSprite.getBaseX() + (textOffset += 40);
                // The first two times the banner reaches winTextX it is placed 30 units past it
                // and squeezed by win_txtW[0] and then win_txtW[1]. After that it rests at
                // winTextX and plays win_txtW from index 1 until the table ends.
                if (nextX >= winTextX && textIndex < 2) {
                    nextX = 30 + winTextX;
                    winTextSprite.setScaleX(win_txtW[textIndex]);
                    ++textIndex;
                } else if (textIndex >= 2) {
                    nextX = winTextX;
                    ++textIndex;
                    if (textIndex - 2 < win_txtW.length) {
                        winTextSprite.setScaleX(win_txtW[textIndex - 2]);
                    }
                }
                winTextSprite.setPositionScaled(nextX, winTextY);
            }
        } else {
            // On a loss the C badge is visible from the first step and scales through txt_s, then
            // keeps the last scale.
            gradeSprite.setVisible(true);
            if (animStep < txt_s.length) {
                gradeSprite.setUniformScale(txt_s[animStep]);
            }
        }
    }

    public void goToStage(int stage) {
        // Listeners pass the chapter number minus one, so level index 19 opens chapter index 1.
        GameManager.setScene(new ComicChapterScreen(stage, true));
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void Release() {
        // Labels and the grade sprite are released and set to null. The snapshot is recycled and
        // nulled, so a later createSnapshot call would render a new one.
        super.Release();
        paint = null;
        if (scoreLabel != null) {
            scoreLabel.release();
        }
        scoreLabel = null;
        if (goldLabel != null) {
            goldLabel.release();
        }
        goldLabel = null;
        if (gradeSprite != null) {
            gradeSprite.release();
        }
        gradeSprite = null;
		if ((snapshot != null) && !snapshot.isRecycled()) {
			snapshot.recycle();
		}
		snapshot = null;
        SoundManager2.stopAll();
    }
}

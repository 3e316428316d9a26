package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;
import java.util.Random;
import unnamed.Scene;
import unnamed.Achievements;
import unnamed.GameData;
import unnamed.TimeDisplay;
import unnamed.Explosion;
import unnamed.DyeExplosion;
import unnamed.MovingSprite;
import unnamed.RotatingEffect;
import unnamed.RandomEffect;
import unnamed.StoneEffect;
import unnamed.VanishEffect;
import unnamed.GemSprite;
import unnamed.ScreenConfig;
import unnamed.ImageLoader;
import unnamed.Button2;
import unnamed.SilenceTimer;
import unnamed.ImageWidget;
import unnamed.ProgressBarWidget;

//游戏主界面
public class GameMain extends Scene implements GameImagePath, IConstants {

	public List<VanishEffect> vanish;// 消除效果列表
	public Random random;// 随机数产生
	private boolean IsSwaping;// 是否交换中
	StoneEffect stone[];
	private RandomEffect randomSprite[];
	List<Explosion> bomb;// 炸弹爆炸列表
	MovingSprite[] gemSprite;// 普通消除效果
	TimeDisplay[] addTime;
	DyeExplosion[] dyeBoomSprite;
	RotatingEffect[] multiV1;
	RotatingEffect[] multiV2;// 多向火箭消除效果列表

	GemSprite[][] mHashMap;// 棋盘
	ProgressBarWidget progress;// 时间条
	SilenceTimer c_endTime;// 结束时间

	SilenceTimer w_integral;// 积分显示
	SilenceTimer endless_leve;
	ImageWidget item_one, item_centre, item_end;//道具图标
	SilenceTimer itemNumber_one, itemNumber_centre, itemNumber_end;// 道具数量
	SilenceTimer task_number;// 小任务
	int[] moeNumberSize, moeNumberCurrent;
	public Bitmap[] mMoeSkin;
	public Bitmap[] mpassiveSkin;
	public Bitmap meteorite;
	int[] moeTaskID;
	Button2 pause;
	boolean isGem;
	public Bitmap[] icon_task;// 道具图片
	int mLastCol;
	int mLastRow;

	long endTime, tempTime, shakeTempTime;// 游戏结束时间,临时时间
	int iDisScore;// 显示分值
	boolean isEndless;
	int endless_Level, endless_TotalLevel;

	private void initTop() {
		// Top band height in layout units, halved; the upper half holds score, timer and pause,
		// and the lower half holds tasks or the endless level.
		int half_top = (int) (GameAreaY / ScreenConfig.density) / 2;

		w_integral = new SilenceTimer("ui/gameMain/num01", ScreenConfig.fontSmall, 10, 1, (byte) 0);
		w_integral.setText("" + iDisScore);
		w_integral.setPosition(320, half_top >> 1);
		array_widget.add(w_integral);

		// Endless mode always shows the first endless target, whatever the level.
		int target = isEndless ? GameData.endlessTargets[0] : GameData.levelTargets[GameData.currentLevel()];
		ImageWidget score_bgImageWidget = new ImageWidget(ImageLoader.load("ui/gameMain/score_bg"));
		// Same precedence: (640 - width) >> 1 centres the image on the 640-wide layout, e.g. width
		// 200 gives x 220.
		score_bgImageWidget.setPosition(640 - score_bgImageWidget.getWidth() >> 1, w_integral.getY() + w_integral.getHeight() / 2 + 5);
		array_widget.add(score_bgImageWidget);

		task_number = new SilenceTimer("ui/gameMain/num07_s", ScreenConfig.fontMedium, 11, 1, (byte) 0);
		task_number.setText("" + target);
		task_number.setPosition(320, score_bgImageWidget.getY() + (score_bgImageWidget.getHeight() >> 1));
		array_widget.add(task_number);

		progress = new ProgressBarWidget(ImageLoader.load("ui/gameMain/time_dark"), ImageLoader.load("ui/gameMain/time_light"));
		// Shift binds looser than subtraction, so this is (half_top - height) / 2, which centres
		// the bar in the upper half of the top band.
		int y = half_top - progress.getHeight() >> 1;
		progress.setPosition(28, y);
		progress.setTimes(endTime, tempTime - System.currentTimeMillis());
		progress.setReverse(true);
		progress.setCircle(true, (int) (47.0F * ScreenConfig.scale));
		progress.setCallback(new NoticeListener() {

			@Override
			public void onNotice() {

				playSoundShuffle();
				countDown();
				if (isEndless) {
					// The shown level number is endless_Level + endless_TotalLevel + 1; levels 3,
					// 8, 13... take the first branch, and 5, 10, 15... the second.
					if ((endless_Level + endless_TotalLevel + 1) % 5 == 3) {
						String textString = endless_leve.getText();
						endless_leve.setText(textString + "★");
						endless_leve.setPosition((640 - endless_leve.getWidth() >> 1) + endless_leve.getWidth() / 2, endless_leve.getY());
					}
					if ((endless_Level + endless_TotalLevel + 1) % 5 == 0) {
						String textString = endless_leve.getText();
						int index = textString.indexOf("★");
						endless_leve.setText(textString.substring(0, index));
						endless_leve.setPosition((640 - endless_leve.getWidth() >> 1) + endless_leve.getWidth() / 2, endless_leve.getY());
					}
					// Every tenth level is also a multiple of five, so this runs after the star is
					// stripped. All 49 cells get the meteorite skin with prop 9, and a full-screen
					// effect plays for 200 ms.
					if ((endless_Level + endless_TotalLevel + 1) % 10 == 0) {
						for (int row = 0; row < 7; row++) {
							for (int col = 0; col < 7; col++) {
								mHashMap[row][col].setPropSkin(meteorite, 9);
							}
						}
						add(vanish, new PropEffect(meteorite, 1, 0, SCREEN_WIDTH, SCREEN_HEIGHT).setDuration(200L));
					}
					endless_leve.setText("第" + (endless_Level + endless_TotalLevel + 1) + "关");
				} else {
					// Outside endless mode a run-out timer loses the game; pause and the timer
					// text are hidden so neither can be used after the loss.
					gameStatus = GAMESTATUS_LOST;
					resetShuffle();
					pause.hide();
					c_endTime.hide();
				}
			}

		}, false);
		array_widget.add(progress);

		// Absolute deadline: endTime ms from now, e.g. endTime 60000 puts it one minute ahead.
		tempTime = endTime + System.currentTimeMillis();
		shakeTempTime = 3000 + System.currentTimeMillis();

		c_endTime = new SilenceTimer("ui/gameMain/num03", ScreenConfig.fontLarge, 11, 1, (byte) 0);
		c_endTime.setText("10:59");
		int x = 28 + (progress.getWidth() >> 1);
		c_endTime.setPosition(x, y + (progress.getHeight() >> 1));
		array_widget.add(c_endTime);
		countDown();

		pause = new Button2(ImageLoader.load("ui/gameMain/icon_pause"), ImageLoader.load("ui/gameMain/icon_pause_click"));
		int pauseX = 612 - pause.getWidth();
		pause.setPosition(pauseX, half_top - pause.getHeight() >> 1);
		pause.show();
		pause.setListener(new ButtonListener() {

			@Override
			public void onClick(Button2 button) {
				// Pause only acts while the game is running; in any other state the click is just
				// logged.
				switch (gameStatus) {
				case GAMESTATUS_RUNNING:
					playSoundClick();
					progress.pause();
					gameStatus = GAMESTATUS_PAUSED;
					openDialog(DIALOG_ID_PAUSE);
					break;
				default:
					Log.e(TAG, "GAMESTATUS_RUNNING");
					break;
				}
			}
		});
		array_widget.add(pause);

		// levelTasks holds pairs [task id, target count, ...], so N / 2 tasks. One task is
		// centred, two sit left and right, three left, centre and right. Other counts leave the
		// arrays allocated with no widgets.
		if (!isEndless) {
			int[] icon = GameData.levelTasks[GameData.currentLevel()];
			int N = icon.length;
			icon_task = new Bitmap[N / 2];
			moeTaskID = new int[N / 2];
			moeNumberSize = new int[N / 2];
			moeNumberCurrent = new int[N / 2];
			switch (N / 2) {
			case 1:
				N = icon[0];
				ImageWidget barWidget = new ImageWidget(ImageLoader.load("ui/gameMain/item_bar"));
				int x_bar = 640 - barWidget.getWidth() >> 1;
				// This centres the bar in the lower half of the top band: half_top + (half_top -
				// height) / 2.
				int y_bar = half_top + (half_top - barWidget.getHeight() >> 1);
				barWidget.setPosition(x_bar, y_bar);
				array_widget.add(barWidget);
				// The image name is "icon_item0" followed by the id, e.g. id 7 gives
				// "moe_shade/icon_item07".
				icon_task[0] = ImageLoader.load("moe_shade/icon_item0" + N);

				moeTaskID[0] = N;
				moeNumberSize[0] = icon[0 * 2 + 1];

				item_one = new ImageWidget(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_one.setPosition(x, y);
				item_one.setTint(N);
				item_one.setOutline(0);
				array_widget.add(item_one);

				itemNumber_one = new SilenceTimer("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_one.setText(moeNumberCurrent[0] + "/" + moeNumberSize[0]);
				itemNumber_one.setPosition(x + item_one.getWidth() + (barWidget.getWidth() - item_one.getWidth() >> 1), y + (barWidget.getHeight() >> 1) - 2);
				itemNumber_one.setFillColor(N);
				itemNumber_one.setStrokeColor(0);
				array_widget.add(itemNumber_one);

				break;
			case 2:
				N = icon[0];
				barWidget = new ImageWidget(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = 28;
				y_bar = half_top + (half_top - barWidget.getHeight() >> 1);
				barWidget.setPosition(x_bar, y_bar);
				array_widget.add(barWidget);
				icon_task[0] = ImageLoader.load("moe_shade/icon_item0" + N);

				moeTaskID[0] = N;

				moeNumberSize[0] = icon[0 * 2 + 1];

				item_one = new ImageWidget(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_one.setPosition(x, y);
				item_one.setTint(N);
				item_one.setOutline(0);
				array_widget.add(item_one);

				itemNumber_one = new SilenceTimer("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_one.setText(moeNumberCurrent[0] + "/" + moeNumberSize[0]);
				itemNumber_one.setPosition(x + item_one.getWidth() + (barWidget.getWidth() - item_one.getWidth() >> 1), y + (barWidget.getHeight() >> 1) - 2);
				itemNumber_one.setFillColor(N);
				itemNumber_one.setStrokeColor(0);
				array_widget.add(itemNumber_one);

				N = icon[1 * 2];
				barWidget = new ImageWidget(ImageLoader.load("ui/gameMain/item_bar"));
				// The right-hand bar ends where the pause button ends: pauseX + pause width - bar
				// width.
				x_bar = pause.getWidth() + pauseX - barWidget.getWidth();
				y_bar = half_top + (half_top - barWidget.getHeight() >> 1);
				barWidget.setPosition(x_bar, y_bar);
				array_widget.add(barWidget);

				icon_task[1] = ImageLoader.load("moe_shade/icon_item0" + N);
				moeTaskID[1] = N;
				moeNumberSize[1] = icon[1 * 2 + 1];
				item_end = new ImageWidget(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_end.setPosition(x, y);
				item_end.setTint(N);
				item_end.setOutline(1);
				array_widget.add(item_end);

				itemNumber_end = new SilenceTimer("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_end.setText(moeNumberCurrent[1] + "/" + moeNumberSize[1]);
				itemNumber_end.setPosition(x + item_one.getWidth() + (barWidget.getWidth() - item_one.getWidth() >> 1), y + (barWidget.getHeight() >> 1) - 2);
				itemNumber_end.setFillColor(N);
				itemNumber_end.setStrokeColor(1);
				array_widget.add(itemNumber_end);
				break;
			case 3:
				N = icon[0];
				barWidget = new ImageWidget(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = 28;
				y_bar = half_top + (half_top - barWidget.getHeight() >> 1);
				barWidget.setPosition(x_bar, y_bar);
				array_widget.add(barWidget);
				icon_task[0] = ImageLoader.load("moe_shade/icon_item0" + N);

				moeTaskID[0] = N;
				moeNumberSize[0] = icon[0 * 2 + 1];

				item_one = new ImageWidget(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_one.setPosition(x, y);
				item_one.setTint(N);
				item_one.setOutline(0);
				array_widget.add(item_one);

				itemNumber_one = new SilenceTimer("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_one.setText(moeNumberCurrent[0] + "/" + moeNumberSize[0]);
				itemNumber_one.setPosition(x + item_one.getWidth() + (barWidget.getWidth() - item_one.getWidth() >> 1), y + (barWidget.getHeight() >> 1) - 2);
				itemNumber_one.setFillColor(N);
				itemNumber_one.setStrokeColor(0);
				array_widget.add(itemNumber_one);

				N = icon[1 * 2];
				barWidget = new ImageWidget(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = 640 - barWidget.getWidth() >> 1;
				y_bar = half_top + (half_top - barWidget.getHeight() >> 1);
				barWidget.setPosition(x_bar, y_bar);
				array_widget.add(barWidget);

				icon_task[1] = ImageLoader.load("moe_shade/icon_item0" + N);
				moeTaskID[1] = N;
				moeNumberSize[1] = icon[1 * 2 + 1];
				item_centre = new ImageWidget(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_centre.setPosition(x, y);
				item_centre.setTint(N);
				item_centre.setOutline(1);
				array_widget.add(item_centre);

				itemNumber_centre = new SilenceTimer("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_centre.setText(moeNumberCurrent[1] + "/" + moeNumberSize[1]);
				itemNumber_centre.setPosition(x + item_one.getWidth() + (barWidget.getWidth() - item_one.getWidth() >> 1), y + (barWidget.getHeight() >> 1) - 2);
				itemNumber_centre.setFillColor(N);
				itemNumber_centre.setStrokeColor(1);
				array_widget.add(itemNumber_centre);

				N = icon[2 * 2];
				barWidget = new ImageWidget(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = pause.getWidth() + pauseX - barWidget.getWidth();
				y_bar = half_top + (half_top - barWidget.getHeight() >> 1);
				barWidget.setPosition(x_bar, y_bar);
				array_widget.add(barWidget);

				icon_task[2] = ImageLoader.load("moe_shade/icon_item0" + N);
				moeTaskID[2] = N;
				moeNumberSize[2] = icon[2 * 2 + 1];
				item_end = new ImageWidget(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_end.setPosition(x, y);
				item_end.setTint(N);
				item_end.setOutline(2);
				array_widget.add(item_end);

				itemNumber_end = new SilenceTimer("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_end.setText(moeNumberCurrent[2] + "/" + moeNumberSize[2]);
				itemNumber_end.setPosition(x + item_one.getWidth() + (barWidget.getWidth() - item_one.getWidth() >> 1), y + (barWidget.getHeight() >> 1) - 2);
				itemNumber_end.setFillColor(N);
				itemNumber_end.setStrokeColor(2);
				array_widget.add(itemNumber_end);
				break;
			}
			isGem = false;
			for (int i = 0; i < moeTaskID.length; i++) {
				// Task id 7 sets isGem; any other ids leave it false.
				if (moeTaskID[i] == 7) {
					isGem = true;
				}
			}
		} else {
			endless_leve = new SilenceTimer("ui/gameMain/num14", ScreenConfig.fontXLarge, 12, 1, (byte) 0);
			endless_leve.setText("第" + (endless_Level + endless_TotalLevel + 1) + "关");
			y = half_top + ((half_top - endless_leve.getHeight()) >> 1);
			// (640 - w) / 2 + w / 2 comes back to about 320, e.g. w 101 gives 269 + 50 = 319, so
			// the text stays centred at x 320 as its width changes.
			endless_leve.setPosition((640 - endless_leve.getWidth() >> 1) + endless_leve.getWidth() / 2, y);
			array_widget.add(endless_leve);
		}
	}

	// 是否仍有爆炸或消除效果在播放
	final boolean isNull() {
		// Any running bomb, any vanish entry or any non-null slot in a sprite array counts as
		// still playing; every array must be non-null here.
		if (bomb.size() == 0) {
			if (vanish.size() != 0) {
				return true;
			} else {
				for (int i = 0; i < gemSprite.length; i++) {
					if (gemSprite[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < addTime.length; i++) {
					if (addTime[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < multiV1.length; i++) {
					if (multiV1[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < multiV2.length; i++) {
					if (multiV2[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < dyeBoomSprite.length; i++) {
					if (dyeBoomSprite[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < stone.length; i++) {
					if (stone[i] != null) {
						return true;
					}
				}

				for (int i = 0; i < randomSprite.length; i++) {
					if (randomSprite[i] != null) {
						return true;
					}
				}
			}
		} else {
			return true;
		}
		return false;
	}

	private void initCellBG() {

	}

	private void initSkin() {
		mMoeSkin = new Bitmap[6];

		for (int i = 0; i < mMoeSkin.length; i++) {
			mMoeSkin[i] = ImageLoader.loadImage("moeCard/moe_" + (i + 1));
		}
		// Prop p uses mpassiveSkin[p - 1], so prop 1 is item05 and prop 8 is item12.
		String[] names = { "prop/item05", "prop/item06", "prop/item07", "prop/item08", "prop/item09", "prop/item10", "prop/item11", "prop/item12" };
		mpassiveSkin = new Bitmap[names.length];
		for (int i = 0; i < mpassiveSkin.length; i++) {
			mpassiveSkin[i] = ImageLoader.loadImage(names[i]);
		}

		meteorite = ImageLoader.loadImage("moeCard/meteorite");
	}

	private void initMoe() {
		mHashMap = new GemSprite[7][7];

		int mMoeskin = -1;
		for (int row = 0; row < 7; row++) {
			for (int col = 0; col < 7; col++) {
				GemSprite moeCard = getRandomMoe(true, row, col, false);
				// Each card is redrawn until neither check reports three or more in a row, so the
				// starting board has no ready match.
				while (checkHorizontal(moeCard).size() >= 3 || checkVertical(moeCard).size() >= 3) {
					moeCard = getRandomMoe(true, row, col, false);
				}

				mHashMap[row][col] = moeCard;

			}
		}

		passivityProp();

		// The same level/achievement pairs are tested again below; level 0 forces the column but
		// places no prop.
		boolean isFindStatus = false;
		if ((GameData.currentLevel() == 0) && !Achievements.unlocked[27]) {
			isFindStatus = true;

		} else if ((GameData.currentLevel() == 3) && !Achievements.unlocked[5]) {
			isFindStatus = true;
		} else if ((GameData.currentLevel() == 5) && !Achievements.unlocked[7]) {
			isFindStatus = true;
		} else if ((GameData.currentLevel() == 9) && !Achievements.unlocked[15]) {
			isFindStatus = true;
		} else if ((GameData.currentLevel() == 10) && !Achievements.unlocked[20]) {
			isFindStatus = true;

		} else if ((GameData.currentLevel() == 20) && !Achievements.unlocked[22]) {
			isFindStatus = true;

		} else if ((GameData.currentLevel() == 30) && !Achievements.unlocked[24]) {
			isFindStatus = true;

		} else if ((GameData.currentLevel() == 40) && !Achievements.unlocked[25]) {
			isFindStatus = true;
		}
		// 重新生成第四列前四格，直到 (0,3)、(1,3)、(3,3) 三格同色
		if (isFindStatus) {
			GemSprite moeCard;
			GemSprite moeCard1;
			GemSprite moeCard3;
			do {
				moeCard = getRandomMoe(true, 0, 3, false);
				while (checkHorizontal(moeCard).size() >= 3 || checkVertical(moeCard).size() >= 3) {
					moeCard = getRandomMoe(true, 0, 3, false);
				}
				mHashMap[0][3] = moeCard;
				moeCard1 = getRandomMoe(true, 1, 3, false);
				while (checkHorizontal(moeCard1).size() >= 3 || checkVertical(moeCard1).size() >= 3) {
					moeCard1 = getRandomMoe(true, 1, 3, false);
				}
				mHashMap[1][3] = moeCard1;
				GemSprite moeCard2 = getRandomMoe(true, 2, 3, false);
				// (2,3) is rerolled only while it differs from (0,3) and would form a run of
				// three; a card with the same index as (0,3) is kept even if it forms a run.
				while (moeCard.getIndex() != moeCard2.getIndex() && (checkHorizontal(moeCard2).size() >= 3 || checkVertical(moeCard2).size() >= 3)) {
					moeCard2 = getRandomMoe(true, 2, 3, false);
				}
				mHashMap[2][3] = moeCard2;
				moeCard3 = getRandomMoe(true, 3, 3, false);
				while (checkHorizontal(moeCard3).size() >= 3 || checkVertical(moeCard3).size() >= 3) {
					moeCard3 = getRandomMoe(true, 3, 3, false);
				}
				mHashMap[3][3] = moeCard3;
			} while (moeCard.getIndex() != moeCard1.getIndex() || moeCard1.getIndex() != moeCard3.getIndex());
		}

		// 特定关卡在成就未解锁时放置一个被动道具
		if ((GameData.currentLevel() == 3) && !Achievements.unlocked[5]) {
			mMoeskin = 1;
		} else if ((GameData.currentLevel() == 5) && !Achievements.unlocked[7]) {
			mMoeskin = 7;
		} else if ((GameData.currentLevel() == 9) && !Achievements.unlocked[15]) {
			mMoeskin = 2;
		} else if ((GameData.currentLevel() == 10) && !Achievements.unlocked[20]) {
			mMoeskin = 5;
		} else if ((GameData.currentLevel() == 20) && !Achievements.unlocked[22]) {
			mMoeskin = 3;
		} else if ((GameData.currentLevel() == 30) && !Achievements.unlocked[24]) {
			mMoeskin = 8;
		} else if ((GameData.currentLevel() == 40) && !Achievements.unlocked[25]) {
			mMoeskin = 6;
		}
		if (mMoeskin != -1) {
			// The prop goes on (3,3), except on level 9, where it goes on (1,3).
			int index = 3;
			if ((GameData.currentLevel() == 9) && !Achievements.unlocked[15]) {
				index = 1;
			}
			mHashMap[index][3].setPropSkin(mpassiveSkin[mMoeskin - 1], mMoeskin);
		}
	}

	// 随机放置被动道具
	private void passivityProp() {

		// Endless mode indexes by endless_Level and normal mode by the current level; an empty
		// entry places no props.
		if (isEndless) {
			if (GameData.endlessPassiveProps[endless_Level].length == 0) {
				return;
			}
			int[] passiveProp = GameData.endlessPassiveProps[endless_Level][0];
			int[] passiveNum = GameData.endlessPassiveProps[endless_Level][1];
			// Layout is [0] = prop ids and [1] = min/max pairs, one pair per id; an id without a
			// full pair is skipped.
			for (int i = 0; i < passiveProp.length; i++) {
				if (i * 2 >= passiveNum.length) {
					continue;
				}
				if (i * 2 + 1 >= passiveNum.length) {
					continue;
				}
				// The count is uniform in [min, max] from the pair at 2*i, e.g. min 2 and max 4
				// gives 2, 3 or 4. max must be at least min, or nextInt gets a bound of zero or
				// less and throws.
				int N = passiveNum[2 * i] + random.nextInt(passiveNum[2 * i + 1] - passiveNum[2 * i] + 1);
				for (int m = 0; m < N; m++) {

					int row = 0 + random.nextInt(7);
					int col = 0 + random.nextInt(7);
					GemSprite moeCard = mHashMap[row][col];
					if (moeCard.getProp() == -1) {
						moeCard.setProp(passiveProp[i]);
						addProp(passiveProp[i], 1);
					} else {
						// A cell that already holds a prop is retried by undoing m, so the total
						// count must not exceed the cells without a prop (49 at most), or this
						// loop never ends.
						m--;
						continue;
					}
				}
			}
		} else {
			if (GameData.levelPassiveProps[GameData.currentLevel()].length == 0) {
				return;
			}

			int[] passiveProp = GameData.levelPassiveProps[GameData.currentLevel()][0];

			int[] passiveNum = GameData.levelPassiveProps[GameData.currentLevel()][1];

			for (int i = 0; i < passiveProp.length; i++) {
				if (i * 2 >= passiveNum.length) {
					continue;
				}
				if (i * 2 + 1 >= passiveNum.length) {
					continue;
				}
				int N = passiveNum[2 * i] + random.nextInt(passiveNum[2 * i + 1] - passiveNum[2 * i] + 1);
				for (int m = 0; m < N; m++) {

					int row = 0 + random.nextInt(7);
					int col = 0 + random.nextInt(7);
					GemSprite moeCard = mHashMap[row][col];
					if (moeCard.getProp() == -1) {
						moeCard.setProp(passiveProp[i]);
						addProp(passiveProp[i], 1);
					} else {
						m--;
						continue;
					}
				}
			}
		}

	}

	private void initVariable() {
		// -2 is at least two steps from every board index 0..6.
		mLastRow = -2;
		mLastCol = -2;
		IsSwaping = false;

	}

	private int getNumber_PASSIVE(int prop) {
		// Props 2 to 8 give 25 to 40; any other prop, including 1 and 9, gives 1000000.
		int push = 1000000;

		switch (prop) {
		case 2:
			push = 30;
			break;
		case 3:
			push = 30;
			break;
		case 4:
			push = 40;
			break;
		case 5:
			push = 30;
			break;
		case 6:
			push = 40;
			break;
		case 7:
			push = 30;
			break;
		case 8:
			push = 25;
			break;
		}
		return push;
	}

}

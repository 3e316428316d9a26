package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.evbeTra.GameManager;
import com.selnoza.CuttingBigBitmap;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import unnamed.BaseScreen;
import unnamed.Button2;
import unnamed.DriftingBitmap;
import unnamed.DyeExplosion;
import unnamed.DyeStreak;
import unnamed.Explosion;
import unnamed.FlashBorder;
import unnamed.GameState;
import unnamed.GemCell;
import unnamed.GuideDialog;
import unnamed.ImageLoader;
import unnamed.ImageWidget;
import unnamed.IceEffect;
import unnamed.IntRect;
import unnamed.ItemSprite;
import unnamed.MovingSprite;
import unnamed.ProgressBarWidget;
import unnamed.RandomEffect;
import unnamed.ResultScreen;
import unnamed.RotatingEffect;
import unnamed.ScreenMetrics;
import unnamed.SilenceTimer;
import unnamed.SoundPlayer;
import unnamed.StageClearScene;
import unnamed.StoneEffect;
import unnamed.TaskFlags;
import unnamed.ThunderEffect;
import unnamed.TimeDisplay;
import unnamed.ToggleButton2;
import unnamed.TouchEvent;
import unnamed.VanishEffect;

public class GameMain extends BaseScreen implements GameImagePath, IConstants {

	static GameMain main;
	public Paint paintXF;

	GemCell[][] mHashMap;

	private Bitmap prop_bg;

	private int[] remove_propSize;

	RotatingEffect[] multiV1, multiV2;

	StoneEffect[] stone;

	TimeDisplay[] addTime;

	public Bitmap[] mMoeSkin;

	public Bitmap[] mpassiveSkin;

	public Bitmap dye;

	BitmapDrawable bd;

	public ImageWidget backBg;

	ItemSprite coin_bar;
	SilenceTimer c_endTime, w_integral, w_Gold;
	public CuttingBigBitmap boom_1, boom_2, ice, dyeboom, cuttintRandom, cuttintaddTime, cuttintStone, silence, hint;
	public Bitmap[] b_thunder, icon_task, b_vanish;

	FlashBorder warn;

	public Random random;

	private int[] propSize, propSize_addSize;
	int iDisScore;
	int mCurRow, mCurCol;
	int mLastRow, mLastCol;

	int[] moeNumberCurrent, moeNumberSize;
	int[] moeTaskID;
	MovingSprite[] gemSprite;
	IntRect hintRect, hintRect_1;
	DriftingBitmap meteor;

	public List<VanishEffect> vanish;
	ProgressBarWidget progress;
	Paint paint,paint_bobm;
	List<ThunderEffect> thunder;
	List<Explosion> bomb;
	public Bitmap meteorite, multiple_effect;
	private Bitmap tips;
	public Bitmap[][] b_constellation;
	ShuffleTheDeck shuffle;
	ToggleButton2 button1;
	ToggleButton2 button2;
	ToggleButton2 button3;
	ToggleButton2 button4;
	public HashMap<Integer, Integer> remove;
	private RandomEffect[] randomSprite;
	int STATE;
	private boolean isForbid;
	boolean isOver;
	public int[] use_propNubmer;
	boolean isClose;
	GuideDialog guid;
	Vector<Integer> gatherType;

	boolean isEndless;

	int ttt;
	int endless_Level, endless_TotalLevel;

	public int ZD_SIZE;

	DyeExplosion[] dyeBoomSprite;

	List<List<DyeStreak>> dyeSprite;
	List<IceEffect> iceSprite;
	boolean ismBomb;

	Button2 pause;

	long time;

	public Bitmap[] b_bobmEff;
	int temp_x, temp_y;

	@Override
	public boolean onTouchEvent(TouchEvent event) {
		// While a shuffle runs or the game is over, every touch is consumed so nothing reaches the
		// board or the base screen.
		if (shuffle.getIsStart() || isOver) {
			return true;
		}
		if (!isForbid) {
			pause.handleTouch(event);
		}
		boolean boo = false;
		// Touches are ignored while a vanish or bomb effect is still playing; only setRestore at
		// the bottom runs.
		if (vanish.size() != 0 || bomb.size() != 0) {//如果有消除或者爆炸效果
			boo = true;
		}
		if (!(isForbid || boo)) {
			// Board input is taken only with no thunder running and STATE outside 1–5;
			// stateRecover sets it back to 0.
			if (thunder.size() < 1 && STATE != 2 && STATE != 3 && STATE != 4 && STATE != 1 && STATE != 5) {
				if (!super.onTouchEvent(event)) {
					// Converts the touch from screen pixels to the 640x960 design space, then
					// divides by the screen scale. Example: a 1280-wide screen gives f1 = 2.0, so
					// x = 100 becomes 200 before the division by scaleX.
					float f1 = (float) ScreenMetrics.width / (float) 640;
					float f2 = (float) ScreenMetrics.height / (float) 960;
					int l1 = (int) (f1 * event.getX());
					int l2 = (int) (f2 * event.getY());
					l1 /= ScreenMetrics.scaleX;
					l2 /= ScreenMetrics.scaleY;
					temp_x = l1;
					temp_y = l2;
					event.setX(l1);
					event.setY(l2);
					// The bounds are strict, so a touch exactly on the board edge falls through to
					// return false.
					if (event.getX() > GameAreaX && event.getX() < GameAreaX + GameAreaWidth
							&& event.getY() > GameAreaY && event.getY() < GameAreaY + GameAreaHeight) {
						event.setX(l1 - GameAreaX);
						event.setY(l2 - GameAreaY);
						if (event.action == 1) {
							// mCurRow is taken from X and mCurCol from Y. getMoe accepts only 0–6
							// for each.
							mCurRow = (int) (event.getX() / CELL_WIDTH);
							mCurCol = (int) (event.getY() / CELL_HEIGHT);
							// A key is used first; coins (upgradeCosts[3]) are charged only when
							// no key is held.
							if (ismBomb) {//如果是炸弹道具
								setIsmBomb(false);

								boolean isGold = false, isKeys = false;
								if (GameState.keys >= 1) {
									isGold = true;
									isKeys = true;
								} else if (GameState.getScore() < GameState.upgradeCosts[3]) {
									isGold = false;
									isKeys = false;
								} else {
									isGold = true;
									isKeys = false;
								}
								if (isGold && !isKeys) {//如果金币足够且钥匙不足
									GameState.addScore((-GameState.upgradeCosts[3]));
									coin_bar.setLabelText("" + GameState.getScore());
								}
								ZD_SIZE++;
								use_propNubmer[0]++;
								GameState.addKeys(-1);
								button4.setLabelText2("" + GameState.keys);
								Explosion boom = new Explosion(mCurRow, mCurCol, CELL_WIDTH, CELL_HEIGHT);
								// An explosion equal to one already queued (by Explosion.equals)
								// is finished at once instead of being added a second time.
								if (!bomb.contains(boom)) {
									bomb.add(boom);
								} else {
									boom.onFinish();
								}
								// -2 marks "no selection". It lies outside the 0–6 board, so the
								// next touch starts a fresh selection.
								mCurRow = -2;
								mCurCol = -2;
								mLastRow = -2;
								mLastCol = -2;
								return true;
							}
						} else if (event.action == 2) {
							int tempX = (int) (event.getX() / CELL_WIDTH);
							int tempY = (int) (event.getY() / CELL_HEIGHT);
							// Touching the recorded cell again swaps only if it is next to the
							// last cell. Otherwise it becomes the new anchor.
							if (tempX == mCurRow && tempY == mCurCol) {
								mCurRow = tempX;
								mCurCol = tempY;
								if (isNext(mCurRow, mCurCol, mLastRow, mLastCol)) {
									hintRect = null;
									hintRect_1 = null;
									setMoveDirection();
								} else {
									mLastRow = tempX;
									mLastCol = tempY;
								}
							} else {
								mLastRow = mCurRow;
								mLastCol = mCurCol;
								mCurRow = tempX;
								mCurCol = tempY;
								if (isNext(mCurRow, mCurCol, mLastRow, mLastCol)) {
									hintRect = null;
									hintRect_1 = null;
									setMoveDirection();
								} else {
									mLastRow = -2;
									mLastCol = -2;
								}
							}
						} else if (!isClose && event.action == 3) {
							int tempX = (int) (event.getX() / CELL_WIDTH);
							int tempY = (int) (event.getY() / CELL_HEIGHT);
							if (tempX != mCurRow || tempY != mCurCol) {
								mLastRow = mCurRow;
								mLastCol = mCurCol;
								mCurRow = tempX;
								mCurCol = tempY;
								if (isNext(mCurRow, mCurCol, mLastRow, mLastCol)) {
									hintRect = null;
									hintRect_1 = null;
									setMoveDirection();
									isClose = true;
									return true;
								} else {
									mLastRow = -2;
									mLastCol = -2;
								}
								return true;
							}
						}
					}
					// false means the touch was outside the board or its action was not handled
					// here.
					return false;
				}
			}
		} else {
			super.setRestore();
		}
		return true;
	}

	/**
	 * Out-of-range cells return null, so callers can probe neighbours of edge cells without bounds
	 * checks of their own.
	 */
	public GemCell getMoe(int row, int col) {
		if (row < 0 || row >= 7 || col < 0 || col >= 7) {
			return null;
		}
		return mHashMap[row][col];
	}


	final void gameOver() {
		if (warn != null) {
			warn.setVisible(false);
		}
		if (!isEndless) {
			if (GameState.isEffectOn()) {
				if (SoundPlayer.sounds.containsKey(R.raw.countdown)) {
					// ttt == -1 means no countdown stream is playing.
					if (ttt != -1) {
						SoundPlayer.getPlayer().stop(ttt);
					}
				}
			}
			// Despite its name, true means the stage is passed: the score reached the target and
			// every collect goal was met.
			boolean failGetTanget = true;
			int targetScore = TaskFlags.targetScores[TaskFlags.currentIndex()];

			if (iDisScore < targetScore) {
				failGetTanget = false;
			}
			// The reward table holds id/count pairs, so len is twice the number of goals. Example:
			// {3,10,5,20} gives two goals. i < len/2 keeps both i*2 and i*2+1 in range.
			int[] arr = TaskFlags.rewardTables[TaskFlags.currentIndex()];
			int len = arr.length, id = 0;
			String number = "";
			for (int i = 0; i < arr.length; i++) {
				if (i < len / 2) {
					if (i * 2 < len) {
						id = arr[i * 2];
					}
					if (i * 2 + 1 < len) {
						number = arr[i * 2 + 1] + "";
					}
					if (moeNumberCurrent[i] < arr[i * 2 + 1]) {
						failGetTanget = false;
					}
				}
			}
			// The record is read by position, so this order must stay: score, coins, pass flag,
			// len, the id/count pairs, target score, then the collected count per goal.
			Vector v = new Vector();
			v.add(iDisScore + "");//通过得到的分数
			// Coins are half the score, rounded down. Example: 1234 gives 617.
			v.add((iDisScore >> 1) + "");//奖励金币数

			v.add((failGetTanget ? 1 : 0) + "");//是否通过
			v.add(len + "");//收集数组长度
			for (int i = 0; i < arr.length; i++) {
				if (i < len / 2) {
					if (i * 2 < len) {
						id = arr[i * 2];
					}
					if (i * 2 + 1 < len) {
						number = arr[i * 2 + 1] + "";
					}
					v.add(id + "");
					v.add(number);
				}
			}
			v.add(targetScore + "");//目标分数
			for (int i = 0; i < arr.length / 2; i++) {
				v.add(moeNumberCurrent[i] + "");
			}
			GameState.setRecordList(v);
			GameManager.changeScreen(new StageClearScene(time));

		} else {
			// Endless mode skips the goal check and reports the sum of both level counters.
			GameManager.changeScreen(new ResultScreen(endless_Level + endless_TotalLevel, iDisScore));

		}
	}

	public void stateRecover() {
		STATE = 0;
		System.out.println("状态复原");
	}

	@Override
	public void Release() {
		super.Release();
		int i, j;
		for (i = 0; i < 7; i++)
			for (j = 0; j < 7; j++) {
				mHashMap[i][j] = null;
			}
		paint_bobm = null;
		mHashMap = null;
		if (guid != null)
		guid.Release();
		guid = null;
		moeTaskID = null;
		moeNumberSize = null;
		moeNumberCurrent = null;

		random = null;

		// The bar is released before its callback is cleared.
		if (progress != null) {
			progress.release();
			progress.setCallback(null, false);
		}
		progress = null;
		if (backBg != null) {
			backBg.release();
		}
		backBg = null;
		for (i = 0; i < gemSprite.length; i++) {
			if (gemSprite[i] != null) {
				gemSprite[i].release();
				gemSprite[i] = null;
			}
		}
		gemSprite = null;
		for (i = 0; i < b_bobmEff.length; i++) {
			if (b_bobmEff[i] != null) {
				ImageLoader.recycle(b_bobmEff[i]);
				b_bobmEff[i] = null;
			}
		}
		b_bobmEff = null;
		hintRect = null;
		hintRect_1 = null;
		if (mMoeSkin != null) {
			for (i = 0; i < mMoeSkin.length; i++) {
				ImageLoader.recycle(mMoeSkin[i]);
				mMoeSkin[i] = null;
			}
			mMoeSkin = null;
		}

		ImageLoader.recycle(prop_bg);
		prop_bg = null;

		if (mpassiveSkin != null) {
			for (i = 0; i < mpassiveSkin.length; i++) {
				ImageLoader.recycle(mpassiveSkin[i]);
				mpassiveSkin[i] = null;
			}
			mpassiveSkin = null;
		}

		ImageLoader.recycle(tips);
		tips = null;
		if (meteorite != null) {
			ImageLoader.recycle(meteorite);
		}
		meteorite = null;
		if (meteor != null) {
			meteor.recycle();
		}
		meteor = null;
		if (w_integral != null) {
			w_integral.release();
		}
		w_integral = null;
		if (w_Gold != null) {
			w_Gold.release();
		}
		w_Gold = null;
		if (b_vanish != null) {
			ImageLoader.recycle(b_vanish);
		}
		b_vanish = null;

		if (b_constellation != null) {
			for (i = 0; i < b_constellation.length; i++) {
				ImageLoader.recycle(b_constellation[i]);
				b_constellation[i] = null;
			}
		}
		b_constellation = null;

		if (c_endTime != null) {
			c_endTime.release();
		}
		c_endTime = null;

		for (i = 0; i < vanish.size(); i++) {
			vanish.get(i).release();
		}
		vanish.clear();
		vanish = null;
		if (randomSprite != null) {
			for (i = 0; i < randomSprite.length; i++) {
				randomSprite[i] = null;
			}
		}
		randomSprite = null;

		for (i = 0; i < multiV1.length; i++) {
			multiV1[i] = null;
		}
		multiV1 = null;
		for (i = 0; i < multiV2.length; i++) {
			multiV2[i] = null;
		}
		multiV2 = null;

		if (iceSprite != null) {
			iceSprite.clear();
		}
		iceSprite = null;

		if (dyeSprite != null) {
			dyeSprite.clear();
		}
		dyeSprite = null;

		if (dyeBoomSprite != null) {
			for (i = 0; i < dyeBoomSprite.length; i++) {
				dyeBoomSprite[i] = null;
			}
		}
		dyeBoomSprite = null;

		if (thunder != null) {
			thunder.clear();
		}
		thunder = null;
		for (i = 0; i < addTime.length; i++) {
			addTime[i] = null;
		}
		addTime = null;

		bomb.clear();
		bomb = null;

		propSize = null;
		propSize_addSize = null;
		remove_propSize = null;
		if (stone != null) {
			for (i = 0; i < stone.length; i++) {
				stone[i] = null;
			}
		}
		stone = null;
		if (boom_1 != null) {
			boom_1.release();
		}
		boom_1 = null;
		if (boom_2 != null) {
			boom_2.release();
		}
		boom_2 = null;
		if (dyeboom != null) {
			dyeboom.release();
		}
		dyeboom = null;
		if (ice != null) {
			ice.release();
		}
		ice = null;
		if (b_thunder != null) {
			for (i = 0; i < b_thunder.length; i++) {
				ImageLoader.recycle(b_thunder[i]);
				b_thunder[i] = null;
			}
		}
		b_thunder = null;
		if (silence != null) {
			silence.release();
		}
		silence = null;

		if (icon_task != null) {
			for (i = 0; i < icon_task.length; i++) {
				ImageLoader.recycle(icon_task[i]);
				icon_task[i] = null;
			}
		}
		icon_task = null;
		moeTaskID = null;
		moeNumberSize = null;
		moeNumberCurrent = null;

		if (multiple_effect != null) {
			ImageLoader.recycle(multiple_effect);
		}
		multiple_effect = null;
		if (hint != null) {
			hint.release();
		}
		hint = null;

		if (cuttintRandom != null) {
			cuttintRandom.release();
		}
		cuttintRandom = null;

		if (cuttintaddTime != null) {
			cuttintaddTime.release();
		}
		cuttintaddTime = null;
		if (cuttintStone != null) {
			cuttintStone.release();
		}
		cuttintStone = null;
		paint = null;
		if (shuffle != null) {
			shuffle.delete();
		}
		shuffle = null;
		if (dye != null) {
			ImageLoader.recycle(dye);
		}
		dye = null;
		// This clears the static reference so the finished screen can be collected.
		main = null;
		random = null;

		if (button3 != null) {
			button3.release();
		}
		button3 = null;
		if (button2 != null) {
			button2.release();
		}
		button2 = null;
		if (button1 != null) {
			button1.release();
		}
		button1 = null;
		if (button4 != null) {
			button4.release();
		}
		button4 = null;

		if (gatherType != null) {
			gatherType.clear();
		}
		gatherType = null;
		SoundPlayer.release();
		warn = null;
		// The xfermode is cleared before the paint reference is dropped.
		paintXF.setXfermode(null);
		paintXF = null;
		bd = null;
	}

	/**
	 * Frees at most one group per call, in this priority: bomb frames, then thunder frames, then
	 * dye and ice. A group is freed only when no effect of that kind is active. substitute reloads
	 * whatever was freed.
	 */
	public void deletedEarlier() {
		System.out.println("-->>>提前删除资源");
		// boom_2 is released together with boom_1 because substitute always loads them as a pair.
		if (boom_1 != null && bomb.size() == 0) {
			boom_1.release();
			boom_1 = null;
			boom_2.release();
			boom_2 = null;
		} else if (b_thunder != null && thunder.size() == 0) {
			for (int i = 0; i < b_thunder.length; i++) {
				ImageLoader.recycle(b_thunder[i]);
				b_thunder[i] = null;
			}
			b_thunder = null;
		} else {
			// The dye bitmap and dyeboom frames are both tied to dyeSprite being empty, so both
			// may be freed in the same call.
			if (dye != null && dyeSprite.size() == 0) {
				ImageLoader.recycle(dye);
				dye = null;
			}
			if (dyeboom != null && dyeSprite.size() == 0) {
				dyeboom.release();
				dyeboom = null;
			} else if (ice != null && iceSprite.size() == 0) {
				ice.release();
				ice = null;
			} else {
				isEndless = false;
				if (remove != null) {
					remove.clear();
				}
				remove = null;
			}
		}
	}

	public void substitute() {
		System.out.println("-->>>替补");
		if (boom_1 == null) {
			boom_1 = new CuttingBigBitmap("ui/gameMain/boom/boom_1");
			boom_2 = new CuttingBigBitmap("ui/gameMain/boom/boom_2");
		}
		if (b_thunder == null) {
			// Frames load as thunder01 to thunder08. The single-digit suffix works only while
			// there are fewer than ten frames.
			b_thunder = new Bitmap[8];
			for (int i = 0; i < b_thunder.length; i++) {
				b_thunder[i] =
						ImageLoader.load("ui/gameMain/thunder/thunder0" + (i + 1));
			}
		}
		if (dye == null) {
			dye = ImageLoader.load("ui/gameMain/dye");
		}
		if (dyeboom == null) {
			dyeboom = new CuttingBigBitmap("ui/gameMain/dyeboom/dyeboom");
		}
		if (ice == null) {
			ice = new CuttingBigBitmap("ui/gameMain/ice/ice");
		}
	}
}

package com.quavevio.minigame;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import unnamed.Achievements;
import unnamed.BaseScreen;
import unnamed.BitmapText;
import unnamed.FlashBorder;
import unnamed.GameData;
import unnamed.GameState;
import unnamed.GemSprite;
import unnamed.IceEffect;
import unnamed.MovingSprite;
import unnamed.ProgressBarWidget;
import unnamed.RandomEffect;
import unnamed.SoundManager2;
import unnamed.StoneEffect;
import unnamed.TimeBonusNote;
import unnamed.TimeDisplay;
import unnamed.VanishEffect;

public class GameMain extends BaseScreen implements GameImagePath,IConstants {

	boolean isok = false;
	private int shake_Min = 0;
	private int shake_Max;
	private RandomEffect[] randomSprite;
	StoneEffect[] stone ;
	public List<VanishEffect> vanish;
	ShuffleTheDeck shuffle;
	FlashBorder warn;
	BitmapText c_endTime;
	int STATE = 0;
	boolean isshuffle = false; // 大洗牌
	boolean isEndless = false;
	boolean isEndlessShuffle = false;
	long shakeTempTime;
	boolean fall_ok ;
	boolean isCountdown = false;
	long tempTime;
	int ttt;
	public Bitmap[] icon_task;//关卡目标小icon;

	MovingSprite[] gemSprite;
	TimeDisplay[] addTime;
	TimeBonusNote item_one;
	TimeBonusNote item_centre;
	TimeBonusNote item_end;
	ProgressBarWidget progress;
	List<IceEffect> iceSprite; // 冰块对象
	int[] moeTaskID;
	public HashMap<Integer, Integer> remove;
	GemSprite[][] mHashMap;
	public Random random;

	boolean isGem = false;

	final void countDown() {
		if (!shuffle.getIsStart()) {

			// tempTime holds the end timestamp in milliseconds, so this is the time left. It goes
			// negative once the end has passed.
			long tempTime = this.tempTime - System.currentTimeMillis();

			progress.setElapsedTime(tempTime);

			long sec = (tempTime / 1000);
			// Only the seconds within the current hour are kept, so hours never show. For example,
			// 3725 s leaves 125 s.
			sec = sec % 31536000 % 2592000 % 86400 % 3600;
			// Minutes and seconds of what is left: 125 s gives a = 2 and b = 5, shown as "2:05".
			long a = sec / 60;
			long b = sec % 60;
			if (b <= 9) {
				c_endTime.setText(a + ":0" + b);
			} else {
				c_endTime.setText(a + ":" + b);
			}

			if (warn != null) {
				// This holds from 0:10 down and also after time runs out, since a and b are then
				// zero or negative.
				if (a <= 0 && b <= 10) {
					if (!warn.isVisible()) {
						warn.setVisible(true);
					}
					// isCountdown makes the countdown sound start once per warning phase rather
					// than every frame. ttt keeps its stream id so it can be stopped later.
					if (!isCountdown) {
						isCountdown = true;
						ttt = SoundManager2.play(R.raw.countdown,
								-1);// 倒数音效
					}
				} else {
					// Outside the warning window the sound is stopped and isCountdown cleared,
					// when effects are on and the sound is loaded, so the next warning can start
					// it again.
					if (!warn.isVisible()) {
						if (GameState.isEffectOn()
								&& SoundManager2.sounds
										.containsKey(R.raw.countdown)) {
							if (ttt != -1) {
								SoundManager2.getPlayer().stop(ttt);
								isCountdown = false;
							}
						}
					} else {
						warn.setVisible(false);
						if (GameState.isEffectOn()
								&& SoundManager2.sounds
										.containsKey(R.raw.countdown)) {
							if (ttt != -1) {
								SoundManager2.getPlayer().stop(ttt);
								isCountdown = false;
							}
						}
					}
				}
			}
		}
	}

	private void initBorderSprite() {
	}

	/**
	 * Drops every cell of the 7x7 grid before initMoe refills it, and puts the screen back to
	 * STATE 0.
	 */
	public void reSetMoe() {
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				mHashMap[y][x] = null;
			}
		}
		initMoe();
		STATE = 0;
	}

	public void setCHECK() {
		fall_ok = true;
		STATE = 0;
	}

	/**
	 * Runs each frame during a refill. Empty cells (state 3) are bubbled up, new sprites are made
	 * above the board, and they fall into place. Here the first index of mHashMap is the column.
	 */
	private void fillEmpty() {
		boolean isAllwell = true;
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				if (mHashMap[x][y].getCellState() == 3) {
					isok = true;
					isAllwell = false;
					// 数据化烤起啦(将空位顶到屏幕顶端，把格子交换到最底端，执行动画效果)
					int tempy = y;
					// Swaps the empty cell upward until row 0 or another empty cell, so a column's
					// gaps gather at its top while the cells above drop down in order.
					while (tempy - 1 >= 0) {
						if (mHashMap[x][tempy - 1].getCellState() == 3) {
							break;
						}
						GemSprite tmp = mHashMap[x][tempy - 1];
						mHashMap[x][tempy - 1] = mHashMap[x][tempy];
						mHashMap[x][tempy] = tmp;
						tempy--;
					}
				}
			}
		}

		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				if (mHashMap[x][y].getCellState() == 3) {

					int max = 1; // 行列的最大个数

					// 判断从列
					int index = y + max;
					// Counts how many cells from y downward form one run with the first; max ends
					// as the run length, at least 1.
					while (index < 7) {
						if ((mHashMap[x][y].getColor() == mHashMap[x][index]
								.getColor() && mHashMap[x][y].getCellState() == mHashMap[x][index].getCellState()) // 颜色相同类型相同时
								|| (mHashMap[x][y].isSoil() && mHashMap[x][index].isSoil())) { // 土
							max++;
							index = y + max;
						} else {
							break;
						}
					}

					int begin = 0;
					int end = max - 1;
					// Exactly one of the max new sprites gets isOnly set; randomNum is drawn from
					// 0..max-1.
					int randomNum = random.nextInt((end - begin + 1))
							+ begin;
					int tempIndex = 0;
					for (int i = max; i > 0; i--) {
						boolean isOnly = false;

						if (tempIndex == randomNum) {
							isOnly = true;
						}

						tempIndex++;

						// New sprites start above the board at row -i and go into rows 0..max-1.
						// With max = 3 they start at rows -3, -2 and -1 for rows 0, 1 and 2.
						GemSprite s = getRandomMoe(false, x, 0 - i,
								isOnly);

						mHashMap[x][max - i] = s;

					}
				}
			}
		}

		if (isok) {

			int state = 0;
			for (int x = 0; x < 7; x++) {
				// Bottom row first. A falling sprite moves down half a cell per frame; once it
				// reaches its row position it is snapped there and marked landed.
				for (int y = 6; y >= 0; y--) {
					GemSprite tmp = mHashMap[x][y];
					if (tmp.getSprite() != null) {
						if (!tmp.isLanded()
								&& tmp.getSprite().getY() < y * CELL_HEIGHT) {
							tmp.getSprite().setPosition(x * CELL_WIDTH, tmp.getSprite()
									.getY() + (CELL_HEIGHT / 2));
							if (tmp.getSprite().getY() >= y
									* CELL_HEIGHT) {
								tmp.getSprite().setPosition(
										x * CELL_WIDTH,
										y * CELL_HEIGHT);
								tmp.setLanded(true);
							}
							state++;
							isAllwell = false;

						}
						if (tmp.isAnimating()) {
							state++;
							isAllwell = false;
						}
					}
				}
			}
			// Nothing is still falling or animating, so the refill is finished and fall_ok is
			// raised.
			if (state == 0) {
				STATE = 0;
				isok = false;
				fall_ok = true;
				if(GameData.getTaskStage()==5){
					if(Achievements.flags[7]&&!Achievements.flags[8]){
						initGuid();
					}
				}
			}
		}

		// isAllwell stays true only when no cell was empty and nothing moved. Only then does a
		// shuffle requested in endless mode become isshuffle.
		if (isAllwell) {
			STATE = 0;
			if (isEndless) {
				if (isEndlessShuffle) {
					isshuffle = true;
					isEndlessShuffle = false;
				}
			}
		}
	}

	@Override
	public void setRestore() {
		// The next random shake is due three seconds from now.
		shakeTempTime = 3000 + System.currentTimeMillis();
	}

	// 晃动
	private void doShake() {

		long shakeTime = shakeTempTime - System.currentTimeMillis();

		// When the timer runs out, a random count in [shake_Min, shake_Max] of cells is picked.
		// The same cell may be picked twice, and type 3 cells are never set shaking.
		if (shakeTime <= 0) {

			int begin = shake_Min;
			int end = shake_Max;
			int randomNum = random.nextInt((end - begin + 1)) + begin;

			for (int i = 0; i < randomNum; i++) {
				begin = 0;
				end = 6;
				int randomSetX = random.nextInt((end - begin + 1)) + begin;
				randomSetX += begin;
				int randomSetY = random.nextInt((end - begin + 1)) + begin;
				randomSetY += begin;

				if (mHashMap[randomSetY][randomSetX].getGemType() != 3) {
					mHashMap[randomSetY][randomSetX].setShaking(true);
				}
			}

			setRestore();
		}

		// Shaking cells advance every frame, not only when the timer fires.
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				if (mHashMap[y][x] != null) {
					if (mHashMap[y][x].isShaking()) {
						mHashMap[y][x].updateShake();
					}
				}
			}
		}

	}

	// 消除了放大
	private void refreshScale() {
		int x, y;
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				// 放大
				GemSprite gemSprite = mHashMap[i][j];
				if (gemSprite != null) {
					if (gemSprite.getCellState() == 1) {
						x = (int) gemSprite.getSprite().getX();
						y = (int) gemSprite.getSprite().getY();
						// remove stays true unless a time display or stone effect takes the cell.
						// It decides whether the vanish effect is enabled.
						boolean remove = true;
						if (!gemSprite.isSoil()
								&& gemSprite.getGemType() == 2) {

							if (gemSprite.needsIceEffect()) {
								// Type 2 cells get an ice effect at their pixel position; an
								// effect already at that position stops a second one.
								if (iceSprite.size() != 0) {
									for (int a = 0; a < iceSprite.size(); a++) {
										IceEffect temp = iceSprite.get(a);
										if (temp == null) {

											IceEffect ice = new IceEffect(
													gemSprite, x, y,
													(int) gemSprite.getSprite().getWidth(),
													(int) gemSprite.getSprite().getHeight());
											iceSprite.add(ice);

											break;
										} else {
											if (temp.x == x && temp.y == y) {
												break;
											}
										}
									}
								} else {
									IceEffect ice = new IceEffect(gemSprite, x,
											y, (int) gemSprite.getSprite().getWidth(),
											(int) gemSprite.getSprite().getHeight());
									iceSprite.add(ice);
								}
							}

						} else {
							if (gemSprite.getGemType() == 2) {
								if (iceSprite.size() != 0) {
									for (int a = 0; a < iceSprite.size(); a++) {
										IceEffect temp = iceSprite.get(a);
										if (temp == null) {

											IceEffect ice = new IceEffect(
													gemSprite, x, y,
													(int) gemSprite.getSprite().getWidth(),
													(int) gemSprite.getSprite().getHeight());
											iceSprite.add(ice);
											break;
										} else {
											if (temp.x == x && temp.y == y) {
												break;
											}
										}
									}
								} else {
									IceEffect ice = new IceEffect(gemSprite, x,
											y, (int) gemSprite.getSprite().getWidth(),
											(int) gemSprite.getSprite().getHeight());

									iceSprite.add(ice);

								}
							}

							if (gemSprite.getGemType() == 4) {

								gemSprite.consume(false);

								if (addTime(gemSprite)) {
									remove = false;
								}

							}
							// 在消除的时候为了设置石头工具可用
							if (gemSprite.getGemType() == 3) {
								// A stone takes the first free slot and adds a stone prop via
								// addProp(3,-1). A stone already at the same position stops a
								// second one, and with every slot held by other stones nothing is
								// added.
								for (int n = 0; n < stone.length; n++) {
									StoneEffect stone1 = stone[n];
									if (stone1 == null) {
										StoneEffect stone1_ = new StoneEffect(
												gemSprite, x, y,
												(int) gemSprite.getSprite().getWidth(),
												(int) gemSprite.getSprite().getHeight());
										stone[n] = stone1_;
										addProp(3,-1);
										remove = false;
										break;
									} else {

										if (stone1.x == x && stone1.y == y) {
											break;
										}
									}
								}
							}

							// A cell that consume(false) does not keep gets a vanish effect;
							// otherwise STATE goes back to 0.
							if (!gemSprite.consume(false)) {

								VanishEffect scale = new VanishEffect(
										gemSprite, x, y,
										(int) gemSprite.getSprite().getWidth(),
										(int) gemSprite.getSprite().getHeight());
								scale.setEnabled(remove);

								vanish.add(scale);
							} else {
								STATE = 0;
							}
						}
					}
				}
			}
		}
	}


	public void addRandomSprite(GemSprite sprite) {
		for (int i = 0; i < randomSprite.length; i++) {
			RandomEffect effect = randomSprite[i];

			if (effect != null) {
				if (effect.getCellY() == sprite.getCellY()
						&& effect.getCellX() == sprite.getCellX()) {
					return;
				}
			} else {
				effect = new RandomEffect(sprite);
				randomSprite[i] = effect;
			}
		}
	}

	/**
	 * Returns true only when a new time display was put in a free slot. It returns false when one
	 * already sits at the same pixel position or no slot is free.
	 */
	public boolean addTime(GemSprite sprite) {
		boolean isRemove = false;
		int x = (int) sprite.getSprite().getX();
		int y = (int) sprite.getSprite().getY();
		for (int i = 0; i < addTime.length; i++) {
			TimeDisplay gemSprite = addTime[i];
			if (gemSprite == null) {

				gemSprite = new TimeDisplay(x, y,
						(int) sprite.getSprite().getWidth(), (int) sprite.getSprite()
								.getHeight());
				addTime[i] = gemSprite;
				isRemove = true;
				break;
			} else {

				if (gemSprite.getX() == x && gemSprite.getY() == y) {
					isRemove = false;
					break;
				}
			}

		}
		return isRemove;
	}

	public void addGemSprite(GemSprite sprite) {// 这里式消除的时候调的一处加图标等一些 这里可以写充特效的代码

		// Counts cleared cells in remove, with special types under gemType + 6 and colours under
		// colour + 1. Colour 0 counts under key 1, and gem type 1 under key 7, the task id handled
		// below.
		int id = sprite.getGemType();

		if (sprite.getGemType() != -1) {
			int gemId = id + 6;
			if (!remove.containsKey(gemId)) {
				remove.put(gemId, 1);
			} else {
				int s = remove.get(gemId);
				remove.put(gemId, s + 1);
			}
		}
		int sid = sprite.getColor() + 1;
		if (!remove.containsKey(sid)) {
			remove.put(sid, 1);
		} else {
			int s = remove.get(sid);
			remove.put(sid, s + 1);
		}

		// Flying task icons are made only outside endless mode.
		if (!isEndless) {
			int mGemType = sprite.getColor() + 1;
			int sGemType = sprite.getGemType();
			// 判断如果当前消除的块是任务中需要的块，则获取其位置
			for (int i = 0; i < moeTaskID.length; i++) {
				// 如果关卡任务为可消除块 且 当前消除的块为可消除块类型时也需要画动画
				if (moeTaskID[i] == mGemType || (isGem && sGemType == 1)) {
					//添加炫光效果
					int tempX = 0;
					int tempY = 0;
					TimeBonusNote item = null;
					int iconIndex = -1;//获取关卡的icon id;
					// The slots are checked in the order one, centre, end, so a later match
					// overrides an earlier one.
					if (item_one != null) {
						if (item_one.getTaskType() == mGemType) {
							tempX = item_one.getX();
							tempY = item_one.getY();
							item = item_one;
							iconIndex = item_one.getIconIndex();
						}
						if (moeTaskID[i] == 7 && item_one.getTaskType() == 7) {

							tempX = item_one.getX();
							tempY = item_one.getY();
							item = item_one;
							iconIndex =item_one.getIconIndex();
						}
					}

					if (item_centre != null) {
						if (item_centre.getTaskType() == mGemType) {
							tempX = item_centre.getX();
							tempY = item_centre.getY();
							item = item_centre;
							iconIndex = item_centre.getIconIndex();
						}
						if (moeTaskID[i] == 7 && item_centre.getTaskType() == 7) {

							tempX = item_centre.getX();
							tempY = item_centre.getY();
							item = item_centre;
							iconIndex =item_centre.getIconIndex();
						}
					}

					if (item_end != null) {
						if (item_end.getTaskType() == mGemType) {
							tempX = item_end.getX();
							tempY = item_end.getY();
							item = item_end;
							iconIndex =item_end.getIconIndex();
						}
						if (moeTaskID[i] == 7 && item_end.getTaskType() == 7) {

							tempX = item_end.getX();
							tempY = item_end.getY();
							item = item_end;
							iconIndex =item_end.getIconIndex();
						}
					}

					if (item != null) {
						MovingSprite move = new MovingSprite();
						int x = (int) sprite.getSprite().getX();
						int y = (int) sprite.getSprite().getY();
						int w = (int) sprite.getSprite().getWidth();
						int h = (int) sprite.getSprite().getHeight();

						Bitmap bitmap = icon_task[iconIndex];
						// Centres the icon on the cleared cell in screen coordinates. The
						// subtraction binds before >> 1, so an 80 px cell with a 40 px icon gives
						// an offset of 20.
						x = GameAreaX
								+ x
								+ ((w - bitmap.getWidth() >> 1));
						y = GameAreaY
								+ y
								+ ((h - bitmap.getHeight() >> 1));

						boolean isTheSame = true;
						boolean isSpecial = false;
						if (item_end != null) {
							if (item_end.getTaskType() == 7) {
								isSpecial = true;
							}
						}
						if (item_centre != null) {
							if (item_centre.getTaskType() == 7) {
								isSpecial = true;
							}
						}
						if (item_one != null) {
							if (item_one.getTaskType() == 7) {
								isSpecial = true;
							}
						}
						// 同一位置已有图标时不再添加（任务7且存在特殊目标时除外）
						if (moeTaskID[i] == 7) {
							if (isSpecial) {
								isTheSame = false;
							} else {
								isTheSame = true;
							}
						}
						move.init(item, bitmap, x, y, tempX,
								tempY);
						// The icon takes the first free slot and is dropped when every slot is
						// taken. With isTheSame false, a sprite at the same start position does
						// not end the search.
						for (int j = 0; j < gemSprite.length; j++) {
							MovingSprite gemSprite_ = gemSprite[j];
							if (gemSprite_ == null) {
								gemSprite[j] = move;
								break;
							}
							if (gemSprite[j].getX() == x
									&& gemSprite[j].getY() == y) {
								if (isTheSame) {
									break;
								}

							}

						}
					}
				}
			}
		}
	}

	/**
	 * Returns true and sets STATE 6 only when all 49 cells are idle (state 0) and no single swap
	 * makes a line of three.
	 */
	private boolean checkMapDead() {
		int empty = 0;
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				if (mHashMap[y][x].getCellState() == 0) {
					empty++;
				}
			}
		}
		if (empty == 49) {
			boolean success = false;
			for (int y = 0; y < 7; y++) {
				for (int x = 0; x < 7; x++) {
					if (checkDead(mHashMap[x][y]) != -1) {
						success = true;
						break;
					}
				}
			}

			if (!success) {
				STATE = 6;
				return true;
			}
		}
		return false;
	}

	// 试探四个方向的交换能否成三：1上 2下 3左 4右，都不能时返回-1
	private int checkDead(GemSprite sprite) {
		int x = sprite.getCellX();
		int y = sprite.getCellY();
		int y1 = y - 1;
		int y2 = y + 1;
		int x1 = x - 1;
		int x2 = x + 1;

		// Type 2 and 3 cells are never tried; neighbours with a negative colour or type 2 are
		// skipped too.
		if (sprite.getGemType() == 2
				|| sprite.getGemType() == 3) {
			return -1;
		}

		if (y1 >= 0
				&& !(mHashMap[x][y1].getColor() < 0 || mHashMap[x][y1].getGemType() == 2)) {

			// Each trial swap is undone before returning or trying the next direction, so the
			// board is left as it was.
			mHashMap[x][y] = mHashMap[x][y1];
			mHashMap[x][y1] = sprite;

			// Only row y and column x are scanned. A run of three must start at index 4 or less,
			// hence i < 5.
			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].getColor() == mHashMap[i
								+ find][y].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y1] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 1;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].getColor() == mHashMap[x][i
								+ find].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y1] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 1;
					}
				}
			}

			mHashMap[x][y1] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}

		if (y2 < 7
				&& !(mHashMap[x][y2].getColor() < 0 || mHashMap[x][y2].getGemType() == 2)) {

			mHashMap[x][y] = mHashMap[x][y2];
			mHashMap[x][y2] = sprite;

			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].getColor() == mHashMap[i
								+ find][y].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y2] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 2;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].getColor() == mHashMap[x][i
								+ find].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y2] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 2;
					}
				}
			}

			mHashMap[x][y2] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}

		if (x1 >= 0
				&& !(mHashMap[x1][y].getColor() < 0 || mHashMap[x1][y].getGemType() == 2)) {

			mHashMap[x][y] = mHashMap[x1][y];
			mHashMap[x1][y] = sprite;

			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].getColor() == mHashMap[i
								+ find][y].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x1][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 3;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].getColor() == mHashMap[x][i
								+ find].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x1][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 3;
					}
				}
			}

			mHashMap[x1][y] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}

		if (x2 < 7
				&& !(mHashMap[x2][y].getColor() < 0 || mHashMap[x2][y].getGemType() == 2)) {

			mHashMap[x][y] = mHashMap[x2][y];
			mHashMap[x2][y] = sprite;

			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].getColor() == mHashMap[i
								+ find][y].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x2][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 4;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getCellState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].getColor() == mHashMap[x][i
								+ find].getColor()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x2][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 4;
					}
				}
			}

			mHashMap[x2][y] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}
		return -1;
	}

}

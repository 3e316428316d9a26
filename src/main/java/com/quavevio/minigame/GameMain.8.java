package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.evbeTra.GameManager;
import java.util.HashMap;
import java.util.Set;
import unnamed.Scene;
import unnamed.SettingsMenu;
import unnamed.GameState;
import unnamed.HintEffect;
import unnamed.GemSprite;
import unnamed.BaseSprite2;
import unnamed.SoundManager2;
import unnamed.BitmapText;
import unnamed.ShapeSprite;
import unnamed.ToggleButton2;
import unnamed.SpriteOverlay;

public class GameMain extends Scene implements IConstants, GameImagePath {

	boolean isEndless;

	private final int SPEED;
	HintEffect hintRect;
	HintEffect hintRect_1;
	private int moveValue;

	GemSprite[][] mHashMap;
	int mLastRow;
	int mLastCol;
	int mCurRow;
	int mCurCol;
	private boolean IsSwaping = false;

	int STATE; // -2:waiting for remove|-1:after remove wait for delete|0:not
				// selected|1:selecting|2:ready to slip|3: slipping|4: slipped,
				// and then check if remove |5:slipped,and then slip back|6:no
				// continue remove
	private boolean isForbid;
	private long mForbid;
	SpriteOverlay quiesce;
	public Bitmap[] mMoeSkin;
	ToggleButton2 button4;
	BitmapText silence_Time;
	ShapeSprite translucentWid;
	boolean ismBomb;

	public void setForbid(boolean isForbid, int index) {
		// A repeat request while already forbidden returns early, so the 5000 ms deadline is not
		// extended and the sound is not replayed.
		if (this.isForbid && isForbid) {
			return;
		}
		this.isForbid = isForbid;
		if (translucentWid != null) {
			translucentWid.setVisible(this.isForbid);
		}
		if (silence_Time != null) {
			silence_Time.setVisible(this.isForbid);
		}
		if (quiesce != null) {
			quiesce.setVisible(this.isForbid);
			// A negative index keeps the current image; any other value must be within mMoeSkin.
			if (index >= 0) {
				quiesce.setImage(mMoeSkin[index]);
			}
		}

		if (this.isForbid) {
			SoundManager2.play(R.raw.forbid, 0);
			// The deadline is in wall-clock milliseconds; 0 is stored when the forbid is lifted.
			mForbid = System.currentTimeMillis() + 5000L;
		} else {
			mForbid = 0;
		}
	}

	public void setIsmBomb(boolean b) {
		this.ismBomb = b;
		if (button4 != null) {
			button4.setOn(ismBomb);
		}
	}

	int gameScore;
	private int[] remove_propSize;

	/**
	 * Two-phase slide of the selected gem up into the neighbouring cell. Phase one moves both gems
	 * SPEED pixels per frame in opposite directions. Once a full cell is covered it snaps them to
	 * their grid cells and swaps them in mHashMap. The swap is kept only if isSwapFall() is true;
	 * otherwise IsSwaping switches on and later frames run the return trip.
	 */
	private void moveUp() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			// By this point mHashMap already holds the swapped pair, so this second swap restores
			// the original layout before the selection is cleared.
			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			// The return trip here steps a third of a cell per frame, using integer division. For
			// CELL_HEIGHT 80 the step is 26, so moveValue passes 80 on the fourth frame.
			moveValue += CELL_HEIGHT / 3;

			float x1 = destGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			y1 += CELL_HEIGHT / 3;
			destGem.getSprite().setPosition(x1, y1);

			float y2 = srcGem.getSprite().getY();
			y2 -= CELL_HEIGHT / 3;
			// Both gems stay in one pixel column, so dest's x is reused for src.
			srcGem.getSprite().setPosition(x1, y2);

			if (moveValue >= CELL_HEIGHT) {
				// The row maps to x and the column to y. Snapping to exact cell corners drops any
				// overshoot left by the per-frame steps.
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite().setPosition(srcPixelX,
						srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float y1 = dest.getSprite().getY();
			y1 += SPEED;
			dest.getSprite().setPosition(x1, y1);

			float y2 = src.getSprite().getY();
			y2 -= SPEED;
			src.getSprite().setPosition(x1, y2);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);

				// The map is swapped only after the sprites are snapped. src and dest still refer
				// to the same gem objects, now sitting at each other's cells.
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;
			}

		}

	}

	/**
	 * Mirror of moveUp with the gems moving the other way; both phases step SPEED.
	 */
	private void moveDown() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			moveValue += SPEED;

			float x1 = destGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			y1 -= SPEED;
			destGem.getSprite().setPosition(x1, y1);

			float y2 = srcGem.getSprite().getY();
			y2 += SPEED;
			srcGem.getSprite().setPosition(x1, y2);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float y1 = dest.getSprite().getY();
			y1 -= SPEED;
			dest.getSprite().setPosition(x1, y1);

			float y2 = src.getSprite().getY();
			y2 += SPEED;
			src.getSprite().setPosition(x1, y2);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;

			}

		}
	}

	/**
	 * The same two phases on the x axis. src moves toward smaller x and dest toward larger, and
	 * completion is still measured against CELL_HEIGHT.
	 */
	private void moveLeft() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			moveValue += SPEED;

			float x1 = destGem.getSprite().getX();
			float x2 = srcGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			x1 += SPEED;
			destGem.getSprite().setPosition(x1, y1);

			x2 -= SPEED;
			srcGem.getSprite().setPosition(x2, y1);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float x2 = src.getSprite().getX();
			float y1 = dest.getSprite().getY();
			x1 += SPEED;
			dest.getSprite().setPosition(x1, y1);

			x2 -= SPEED;
			src.getSprite().setPosition(x2, y1);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;

			}

		}
	}

	/**
	 * Mirror of moveLeft.
	 */
	private void moveRight() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			moveValue += SPEED;

			float x1 = destGem.getSprite().getX();
			float x2 = srcGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			x1 -= SPEED;
			destGem.getSprite().setPosition(x1, y1);

			x2 += SPEED;

			srcGem.getSprite().setPosition(x2, y1);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float x2 = src.getSprite().getX();
			float y1 = dest.getSprite().getY();
			x1 -= SPEED;
			dest.getSprite().setPosition(x1, y1);

			x2 += SPEED;

			src.getSprite().setPosition(x2, y1);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;

			}

		}
	}

	/**
	 * Each point is worth 100. In endless mode the score also grows by GameState.stage percent,
	 * truncated: 3 points at stage 20 gives (30000 + 6000) / 100 = 360.
	 */
	public void addIntegral(int integral) {
		integral *= 100;
		if (isEndless) {
			integral = (int) ((integral * 100 + GameState.stage / 100f
					* integral * 100) / 100f);
		}
		gameScore = gameScore + integral;
	}

	/**
	 * Shifts every entry by i, but only when at least one entry is not -1. An empty or all -1
	 * array is left as is. Once the shift applies, entries holding -1 are shifted too.
	 */
	public void removePropSize(int i) {
		boolean isAll = false;
		for (int j = 0; j < remove_propSize.length; j++) {
			if (remove_propSize[j] != -1) {
				isAll = true;
				break;
			}
		}
		if (isAll) {
			for (int j = 0; j < remove_propSize.length; j++) {
				remove_propSize[j] = remove_propSize[j] + i;
			}
		}
	}

	/**
	 * Swaps the gem references only; sprite positions are left to the caller.
	 */
	private void swapInHashMap() {
		GemSprite temp = mHashMap[mLastRow][mLastCol];
		mHashMap[mLastRow][mLastCol] = mHashMap[mCurRow][mCurCol];
		mHashMap[mCurRow][mCurCol] = temp;
	}

	public void swapInHashMap(int _x, int _y, int _x1, int _y1) {
		GemSprite temp = mHashMap[_x][_y];
		mHashMap[_x][_y] = mHashMap[_x1][_y1];
		mHashMap[_x1][_y1] = temp;
	}

	// Highlights one possible move, or marks the board as having none.
	private void doTips() {
		HashMap<String, Integer> find = new HashMap<String, Integer>();
		int status = 0;
		// The board is read as a fixed 7 by 7 grid, and the search below runs only when every cell
		// reports state 0.
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				if (mHashMap[i][j].getState() == 0) {
					status++;
				}
			}
		}

		if (status == (7 * 7) && find.size() == 0) {
			for (byte row = 0; row < 7; row++) {
				for (byte col = 0; col < 7; col++) {
					int find_Tips = checkDead(mHashMap[row][col]);
					if (find_Tips != -1) {
						// Keys are "row,col", and the value is checkDead's direction code, where
						// -1 means no move from that gem.
						find.put(row + "," + col, find_Tips);
					}
				}
			}
		}
		if (find.size() > 0) {
			Set<String> set = find.keySet();

			String pro_1 = "";
			String pro_negative = "";
			String pro_Other = "";

			// A gem with prop 1 wins, then prop -1, then any other; prop 3 gems are never chosen.
			// HashMap order is unspecified, so within one group whichever entry iterates last is
			// used.
			for (String string : set) {
				int z = string.indexOf(",");
				String str_1 = string.substring(0, z);
				String str_2 = string.substring(z + 1, string.length());
				GemSprite tsGem = mHashMap[new Integer(str_1).intValue()][new Integer(
						str_2).intValue()];
				int property = tsGem.getProp();
				if (property == 1) {
					pro_1 = string;
				} else if (property == -1 || property == 3) {
					if (property != 3) {
						pro_negative = string;
					}
				} else {
					pro_Other = string;
				}

			}

			if (!pro_1.equals("")) {
				pro_Other = pro_1;
			} else {
				if (!pro_negative.equals("")) {
					pro_Other = pro_negative;
				}
			}

			int findValue = find.get(pro_Other);
			int z = pro_Other.indexOf(",");
			String str_1 = pro_Other.substring(0, z);
			String str_2 = pro_Other.substring(z + 1, pro_Other.length());

			GemSprite tGem = mHashMap[new Integer(str_1).intValue()][new Integer(
					str_2).intValue()];
			int l = tGem.getRow();
			int k = tGem.getCol();
			// Codes 1 and 2 step the column down or up, and 3 and 4 step the row. The indexing
			// assumes getRow and getCol match the gem's cell in mHashMap.
			if (findValue == 1) {
				k--;
			} else if (findValue == 2) {
				k++;
			} else if (findValue == 3) {
				l--;
			} else if (findValue == 4) {
				l++;
			}
			GemSprite tGem_Down = mHashMap[l][k];
			// An existing hint is kept rather than moved, while the prompt sound still plays on
			// every call.
			if (hintRect == null) {
				BaseSprite2 tBaseSprite2_1 = tGem.getSprite();
				hintRect = new HintEffect((int) tBaseSprite2_1.getX(),
						(int) tBaseSprite2_1.getY(),
						(int) tBaseSprite2_1.getWidth(),
						(int) tBaseSprite2_1.getHeight());
			}
			if (hintRect_1 == null) {
				BaseSprite2 tBaseSprite2_2 = tGem_Down.getSprite();
				hintRect_1 = new HintEffect((int) tBaseSprite2_2.getX(),
						(int) tBaseSprite2_2.getY(),
						(int) tBaseSprite2_2.getWidth(),
						(int) tBaseSprite2_2.getHeight());
			}
			SoundManager2.play(R.raw.prompt, 0);
		} else {
			// Also reached when any cell is busy, since the search only runs on a fully idle
			// board.
			STATE = 6;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false leaves key events unconsumed.
		return false;

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back opens the settings scene for the current mode, and the event is still reported as
		// unconsumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			GameManager.changeScene(new SettingsMenu(isEndless));
		}
		return false;
	}

}

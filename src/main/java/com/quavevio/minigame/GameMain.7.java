package com.quavevio.minigame;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import unnamed.DyeStreak;
import unnamed.Explosion;
import unnamed.GameData;
import unnamed.GameState;
import unnamed.GemSprite;
import unnamed.RotatingEffect;
import unnamed.Scene;
import unnamed.ScreenConfig;
import unnamed.SoundManager;
import unnamed.ThunderEffect;

/** 游戏场景 */
public class GameMain extends Scene implements GameImagePath, IConstants {

	public Random random;
	int STATE = 0;

	// 棋盘上的宝石
	GemSprite[][] mHashMap;

	public Bitmap multiple_effect;

	RotatingEffect multiV1[], multiV2[];

	public Bitmap dye;

	/** 爆炸 */
	List<Explosion> bomb;

	int mCurRow, mCurCol, mLastRow, mLastCol;

	/**
	 * True if either swapped cell now lies in a horizontal or vertical run of 3 or more.
	 */
	private boolean isSwapFall() {
		int sum = 0;
		if (checkHorizontal(mHashMap[mCurRow][mCurCol]).size() >= 3)
			sum++;
		if (checkHorizontal(mHashMap[mLastRow][mLastCol]).size() >= 3)
			sum++;
		if (checkVertical(mHashMap[mCurRow][mCurCol]).size() >= 3)
			sum++;
		if (checkVertical(mHashMap[mLastRow][mLastCol]).size() >= 3)
			sum++;
		return sum != 0;
	}

	/** 是否连续爆炸 */
	boolean isContinuous = false;
	/** 爆炸索引 */
	int indexContinuous = 0;

	/** 消除水平 */
	final void removeHorizontal() {
		for (int col = 0; col < 7; col++) {
			for (int row = 0; row < 5; row++) {
				if (mHashMap[row][col].getState() == 0) {
					int count = 1;
					// A run needs the same colour index and the same state. row + count < 7 keeps
					// the look-ahead on the board.
					while (row + count < 7
							&& mHashMap[row][col].resolveIndex() == mHashMap[row
									+ count][col].resolveIndex()) {
						if (mHashMap[row][col].getState() == mHashMap[row
								+ count][col].getState()) {
							count++;
						} else {
							break;
						}
					}

					if (count >= 3) {
						boolean isProp = false;
						// The first match plays remove_1. Later matches in the same chain step
						// through remove_2 to remove_5 and stay on remove_5 from the fourth on.
						if (!isContinuous) {
							SoundManager.play(R.raw.remove_1, 0);
						} else {
							if (indexContinuous == 0) {
								SoundManager.play(R.raw.remove_2, 0);
							} else if (indexContinuous == 1) {
								SoundManager.play(R.raw.remove_3, 0);
							} else if (indexContinuous == 2) {
								SoundManager.play(R.raw.remove_4, 0);
							} else if (indexContinuous >= 3) {
								SoundManager.play(R.raw.remove_5, 0);
							}

							indexContinuous++;
						}
						isContinuous = true;

						// A run along the other axis also counts as special, so even a run of
						// exactly 3 then gets the multiple effect.
						if (removeVrtical(true)) {
							isProp = true;
						}

						if (count > 3 || isProp) {
							GemSprite g1 = mHashMap[row][col];
							GemSprite g2 = mHashMap[row + count - 1][col];

							int effectWidth = multiple_effect.getWidth();
							int effectHeight = multiple_effect.getHeight();
							int gemWidth = (int) g1.getSprite().getWidth();
							int gemHeight = (int) g1.getSprite().getHeight();
							int x1 = (int) g1.getSprite().getX();
							int y1 = (int) (g1.getSprite().getY() + (gemHeight - effectHeight) / 2);
							// Aligns the effect's right edge with the last gem's right edge. For
							// example, a gem 80 wide and an effect 40 wide give x2 = last gem x +
							// 40.
							int x2 = (int) (g2.getSprite().getX() + gemWidth - effectWidth);

							RotatingEffect z1 = new RotatingEffect(
									(byte) 0, x1, y1, effectWidth, effectHeight);
							RotatingEffect z2 = new RotatingEffect(
									(byte) 2, x2, y1, effectWidth, effectHeight);
							
							// The effect takes the first free slot. If an effect at the same spot
							// is met first, nothing is added, and when all slots are full it is
							// dropped.
							for (int i = 0; i < multiV1.length; i++) {
								if (multiV1[i] == null) {
									multiV1[i] = z1;
									break;
								} else {
									if (multiV1[i].getX() == x1
											&& multiV1[i].getY() == y1) {
										break;
									}
								}
							}

							for (int i = 0; i < multiV2.length; i++) {
								if (multiV2[i] == null) {
									multiV2[i] = z2;
									break;
								} else {
									if (multiV2[i].getX() == x2
											&& multiV2[i].getY() == y1) {
										break;
									}
								}
							}
						}

						// row is advanced inside this loop, so the outer scan resumes past the
						// run. A bomb gem (prop 7) sets off passivityBomb at row - 1, the cell
						// just read.
						for (int i = 0; i < count; i++) {
							GemSprite g = mHashMap[row++][col];
							// 炸弹道具
							if (g.getProp() == 7) {
								passivityBomb(row - 1, col);

								Explosion e = new Explosion(row - 1, col,
										CELL_WIDTH, CELL_HEIGHT);
								e.setActive(true);
								// Duplicates are decided by Explosion equality. If an equal one is
								// already queued, the new one is finished at once instead of
								// added.
								if (!bomb.contains(e))
									bomb.add(e);
								else {
									e.onFinish();
								}
							} else {
								g.setState(1);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 消除竖直
	 * 
	 * @param match
	 *            是否匹配爆炸
	 */
	final boolean removeVrtical(boolean match) {
		boolean isProp = false;
		// Same scan as removeHorizontal, but runs go along the second index of mHashMap. Returns
		// true if any run of 3 or more was cleared.
		for (int col = 0; col < 7; col++) {
			for (int row = 0; row < 5; row++) {
				if (mHashMap[col][row].getState() == 0) {
					int count = 1;
					while (row + count < 7
							&& mHashMap[col][row].resolveIndex() == mHashMap[col][row
									+ count].resolveIndex()) {
						if (mHashMap[col][row].getState() == mHashMap[col][row
								+ count].getState()) {
							count++;
						} else {
							break;
						}
					}

					if (count >= 3) {
						if (count > 3 || match) {

							GemSprite g1 = mHashMap[col][row + count - 1];
							GemSprite g2 = mHashMap[col][row];

							int effectWidth = multiple_effect.getWidth();
							int effectHeight = multiple_effect.getHeight();
							int gemWidth = (int) g1.getSprite().getWidth();
							int gemHeight = (int) g1.getSprite().getHeight();
							int x1 = (int) (g1.getSprite().getX() + (gemWidth - effectWidth) / 2);
							int y1 = (int) g2.getSprite().getY();
							int y2 = (int) (g1.getSprite().getY() + gemHeight - effectHeight);

							// The two effects sit one gem height inside the ends of the run.
							RotatingEffect z1 = new RotatingEffect(
									(byte) 1, x1, y1 + gemHeight, effectWidth,
									effectHeight);
							RotatingEffect z2 = new RotatingEffect(
									(byte) 3, x1, y2 - gemHeight,
									effectWidth, effectHeight);
							
							for (int i = 0; i < multiV1.length; i++) {
								if (multiV1[i] == null) {
									multiV1[i] = z1;
									break;
								} else {
									if (multiV1[i].getX() == x1
											&& multiV1[i].getY() == y1
													+ gemHeight) {
										break;
									}
								}
							}

							for (int i = 0; i < multiV2.length; i++) {
								if (multiV2[i] == null) {
									multiV2[i] = z2;
									break;
								} else {
									if (multiV2[i].getX() == x1
											&& multiV2[i].getY() == y2
													- gemHeight) {
										break;
									}
								}
							}
						}

						if (!isContinuous) {
							SoundManager.play(R.raw.remove_1, 0);
						} else {
							if (indexContinuous == 0) {
								SoundManager.play(R.raw.remove_2, 0);
							} else if (indexContinuous == 1) {
								SoundManager.play(R.raw.remove_3, 0);
							} else if (indexContinuous == 2) {
								SoundManager.play(R.raw.remove_4, 0);
							} else if (indexContinuous >= 3) {
								SoundManager.play(R.raw.remove_5, 0);
							}

							indexContinuous++;
						}
						isContinuous = true;

						for (int k = 0; k < count; k++) {
							GemSprite g = mHashMap[col][row++];
							if (g.getProp() == 7) {
								Explosion e = new Explosion(col, row - 1,
										CELL_WIDTH, CELL_HEIGHT);
								e.setActive(true);
								if (!bomb.contains(e))
									bomb.add(e);
								else {
									e.onFinish();
								}
								passivityBomb(col, row - 1);
							} else {
								g.setState(1);
							}
						}

						isProp = true;
					}
				}
			}
		}

		return isProp;
	}

	/** 转换状态 */
	final void changeState() {
		int count = 0;
		for (int col = 0; col < 7; col++) {
			for (int row = 0; row < 7; row++) {
				if (mHashMap[row][col].getState() == 1
						|| mHashMap[row][col].getState() == 3)
					count++;
			}
		}

		// STATE switches to 5 only when some gem is in state 1 or 3; otherwise it is left as it
		// was.
		if (count > 0) {
			STATE = 5;
		} 
	}

	/** 增加炸弹 */
	private void addBomb(int c, int r) {
		Explosion e = new Explosion(c, r, CELL_WIDTH, CELL_HEIGHT);
		e.setActive(true);
		if (!bomb.contains(e)) {
			bomb.add(e);
		} else {
			e.onFinish();
		}
	}

	/** 爆多个炸弹 */
	public void passivityBomb(int row, int col) {
		SoundManager.play(R.raw.bomb, 0);
		
		ArrayList list = new ArrayList();
		list.add(row);
		list.add(col);
		int r;
		int c;
		// Marks cells already cleared by this blast, so a gem is not counted twice and a bomb gem
		// is queued only once.
		int[][] trackRow = new int[7][7];
		
		int size = 1;
		// Works through a queue of bomb cells stored as flat (row, col) pairs. size counts the
		// bombs queued so far, and each bomb gem found in reach is appended, so chained bombs go
		// off in turn.
		for (int k = 0; k < size; k++) {
			r = (Integer)list.get(0);
			c = (Integer)list.get(1);
			addBomb(r, c);
			GemSprite gem = mHashMap[r][c];
			if (gem != null) {
				gem.setState(1);
				gem.setFrozen(true);
			}

			// Ranges 0 to 3 give the reach to the left, right, up and down. Each loop also stops
			// at the board edge.
			for (int i = 0; i < passivityBombRange[0]
					&& (c - i - 1) >= 0 && (c - i - 1) < 7; i++) {
				gem = mHashMap[r][c - i - 1];
				if (gem != null && trackRow[r][c - i - 1] == 0) {
					trackRow[r][c - i - 1] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r);
						list.add(c - i - 1);
						size++;
					}
				}
			}
			
			for (int i = 0; i < passivityBombRange[1]
					&& (c + 1 + i) >= 0 && (c + 1 + i) < 7; i++) {
				gem = mHashMap[r][c + 1 + i];
				if (gem != null && trackRow[r][c + 1 + i] == 0) {
					trackRow[r][c + 1 + i] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r);
						list.add(c + 1 + i);
						size++;
					}
				}
			}
			
			for (int i = 0; i < passivityBombRange[2]
					&& (r - i - 1) >= 0 && (r - i - 1) < 7; i++) {
				gem = mHashMap[r - i - 1][c];
				if (gem != null && trackRow[r - i - 1][c] == 0) {
					trackRow[r - i - 1][c] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r - i - 1);
						list.add(c);
						size++;
					}
				}
			}
			
			for (int i = 0; i < passivityBombRange[3]
					&& (r + 1 + i) >= 0 && (r + 1 + i) < 7; i++) {
				gem = mHashMap[r + 1 + i][c];
				if (gem != null && trackRow[r + 1 + i][c] == 0) {
					trackRow[r + 1 + i][c] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r + 1 + i);
						list.add(c);
						size++;
					}
				}
			}
			
			// Drops the pair just handled, so the next pair is always at indexes 0 and 1.
			list.remove(0);
			list.remove(0);
			// A 7x7 board has 49 cells, so no more bombs than that can be queued.
			if(size>=49){
				break;
			}
		}
	}
	
	/** 主动点炸弹 */
	public void initiativeBomb(int row, int col) {
		int[] r_cl = initiativeBombRange;
		GemSprite gem = mHashMap[row][col];
		if (gem != null) {
			if (gem.getProp() == 7){
				passivityBomb(row, col);
			}else{
				gem.setFrozen(true);
				gem.setState(1);
			}	
		}

		// Clears up to r_cl[0] cells to the left and r_cl[1] to the right on three rows (row - 1,
		// row, row + 1), then r_cl[2] up and r_cl[3] down the column. Bomb gems in reach chain
		// through passivityBomb instead of being cleared directly.
		for (int i = 0; i < r_cl[0]
				&& (col - i - 1) >= 0 && (col - i - 1) < 7; i++) {
			gem = mHashMap[row][col - i - 1];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					
					passivityBomb(row, col - i - 1);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
			}
		}

		for (int i = 0; i < r_cl[0]
				&& (row - 1) >= 0&& (row - 1) < 7 
				&& (col - i - 1) >= 0 && (col - i - 1) < 7; i++) {
			gem = mHashMap[row-1][col - i - 1];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row-1, col - i - 1);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		for (int i = 0; i < r_cl[0]
				&& (row + 1) >= 0&& (row + 1) < 7 
				&& (col - i - 1) >= 0 && (col - i - 1) < 7; i++) {
			gem = mHashMap[row+1][col - i - 1];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row+1, col - i - 1);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[1]
				&& (col + 1 + i) >= 0 && (col + 1 + i) < 7; i++) {
			gem = mHashMap[row][col + 1 + i];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row, col + 1 + i);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[1]
				&& (row - 1) >= 0&& (row - 1) < 7
				&& (col + 1 + i) >= 0 && (col + 1 + i) < 7; i++) {
			gem = mHashMap[row-1][col + 1 + i];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row-1, col + 1 + i);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[1]
				&& (row + 1) >= 0&& (row + 1) < 7
				&& (col + 1 + i) >= 0 && (col + 1 + i) < 7; i++) {
			gem = mHashMap[row+1][col + 1 + i];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row+1, col + 1 + i);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[2]
				&& (row - i - 1) >= 0 && (row - i - 1) < 7; i++) {
			gem = mHashMap[row - i - 1][col];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row-i-1, col);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		for (int i = 0; i < r_cl[3]
				&& (row + 1 + i) >= 0 && (row + 1 + i) < 7; i++) {
			gem = mHashMap[row + 1 + i][col];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row + 1 + i, col);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
	}

	private void setClearGet() {
		// 收集属性
		int color = 0;
		int mode = 0;
		
		ArrayList buffer = new ArrayList();
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				GemSprite sprite = mHashMap[i][j];
				int prop = sprite.getProp();
				if (sprite != null
						&& (prop == 1
						|| prop == 3 || prop == 7)) {
					sprite.setSelected(true);

					int x = (int) sprite.getSprite().getX();
					int y = (int) sprite.getSprite().getY();
					sprite.setState(4);
					ThunderEffect e = new ThunderEffect(x, y,
							(int) sprite.getSprite().getWidth(), (int) sprite
									.getSprite().getHeight());
					// Column 3 counts toward neither side.
					if (sprite.getCol() <= 2) {
						mode++;
					}else if(sprite.getCol() >= 4){
						color++;
					}
					buffer.add(e);
				}
			}
		}

		// 两侧都有时随机决定方向
		if(mode == 0 || (mode!=0 && color != 0)){
			if(color != 0 && mode != 0 && random.nextInt(2) == 0){
				mode=1;
				color=0;
			}else{
				mode=0;
				color=0;
			}
		}else if(mode!=0 && color == 0){
			mode=1;
			color=0;
		}
		
		Object[] obj = buffer.toArray();

		// Arrays.sort on objects is stable, so after the second sort TimeComparator decides the
		// order and ExpiryComparator only breaks its ties.
		Arrays.sort(obj, new GameState.ExpiryComparator());
		Arrays.sort(obj, new GameState.TimeComparator());

		thunder.clear();
		for (int i = 0; i < obj.length; i++) {
			ThunderEffect e = (ThunderEffect) obj[i];
			// mode ends as 1 (mirrored) when gems lie only in columns 0 to 2, or with a 50% chance
			// when they lie on both sides; otherwise it ends as 0.
			e.setMirrored(mode != 0);
			thunder.add(e);
		}
	}

	List<ThunderEffect> thunder;

	/** 染色 */
	public void setDyeing(GemSprite gemSprite) {
		// Colours here are 1-based and shifted down by one to match resolveIndex. Below
		// GameData.levelLimit, colour 4 is left out.
		int[] inColor = {1, 2, 3, 5, 6};
		int[] outColor =  {1, 2, 3, 4, 5, 6};
		int[] colorIndex = inColor;
		if(GameData.getLevel() >= GameData.levelLimit){
			colorIndex = outColor;
		}
		
		int xl = 0, xh = colorIndex.length-1;
		int len = Math.abs(xh - xl) + 1;
		int color =  colorIndex[xl + random.nextInt(len)]- 1; 
		
		int count = 0;
		Vector vector = new Vector();
		ArrayList buffer = new ArrayList();

		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				GemSprite sprite = mHashMap[i][j];
				// Only gems of the picked colour that are in state 0 and lack prop 3 can be
				// recoloured.
				if (sprite.resolveIndex() == color && sprite.getProp() != 3 && sprite.getState() == 0) {
					count++;
					vector.add(i + "," + j);
				}
			}
		}

		if (count > 0) {
			int len2 = Math.abs((count-1) + 1);
			// Recolours between 1 and count gems; for example, count 4 gives 1 to 4.
			int count2 = xl + random.nextInt(len2) + 1;
			
			for (int i = 0; i < count2; i++) {
				len2 = Math.abs(vector.size() - 1 - 0) + 1;
				int index = 0 + random.nextInt(len2);
				String data = (String) vector.get(index);
				int rowIndex = data.indexOf(",");
				int row = new Integer(data.substring(0, rowIndex)).intValue();
				int col = new Integer(data.substring(rowIndex + 1, data.length()))
						.intValue();
				GemSprite g = mHashMap[row][col];
				String key = (String) vector.get(index);

				// 换成与原来不同的颜色
				int c;
				// Both palettes have at least five colours, so a different colour is always found.
				do {
					c = colorIndex[xl + random.nextInt(len)] - 1;
				} while (g.resolveIndex() == c);

				int d_x = (int)(gemSprite.getSprite().getWidth() - dye.getWidth()) / 2;
				int d_y = (int)(gemSprite.getSprite().getHeight() - dye.getHeight()) / 2;
				
				int x1 = (int)(gemSprite.getSprite().getX() + d_x);
				int y1 = (int)(gemSprite.getSprite().getY() + d_y);
				
				// The offsets are scaled by ScreenConfig.density so they stay in proportion on
				// every screen.
				int x2 = d_x + g.getCol()*CELL_WIDTH + (int)(40.0F * ScreenConfig.density);
				int y2 = d_y + g.getRow()*CELL_HEIGHT + (int)(60.0F * ScreenConfig.density);

				DyeStreak ds = new DyeStreak(g.getCol(), g.getRow(), c);
				ds.setLine(x1, y1, x2, y2);

				buffer.add(ds);

				// Removing the used key means each gem is recoloured at most once. Since count2
				// never exceeds count, the vector never runs empty inside the loop.
				vector.remove(key);
			}

			vector.removeAllElements();
			vector.clear();

			Object[] obj = buffer.toArray();
			Arrays.sort(obj, new GameState.ScoreComparator());

			List<DyeStreak> list = new ArrayList<DyeStreak>();
			for (int i = 0; i < obj.length; i++) {
				list.add((DyeStreak) obj[i]);
			}

			// All streaks from one call are added as a single batch, ordered by ScoreComparator.
			dyeSprite.add(list);
		}
	}
	List<List<DyeStreak>> dyeSprite;
}

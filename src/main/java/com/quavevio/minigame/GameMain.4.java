package com.quavevio.minigame;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;
import unnamed.Scene;
import unnamed.Achievements;
import unnamed.GameData;
import unnamed.TimeDisplay;
import unnamed.GemSprite;

public class GameMain extends Scene implements GameImagePath, IConstants {
	private static final int STATE_SWITCH_L = 1;
	private static final int STATE_SWITCH_R = 2;
	private static final int STATE_SWITCH_D = 3;
	private static final int STATE_SWITCH_U = 4;
	public int GEM_SIZE;
	
	boolean isContinuous = false;
	int indexContinuous = 0;
	
	GemSprite[][] mHashMap;
	public Bitmap[] mMoeSkin;
	public Bitmap[] mpassiveSkin;
	public Random random;
	/**
	 * 上一次的行数
	 */
	int mLastRow;
	/**
	 * 上一次的列数
	 */
	int mLastCol;
	/**
	 * 当前行数
	 */
	int mCurRow;
	/**
	 * 当前列数
	 */
	int mCurCol;
	/**
	 * 状态机，保存移动方向
	 */
	int STATE;
	
	boolean isOver;
	long tempTime;
	long endTime;
	Vector<Integer> gatherType;
	boolean isEndless;
	/**
	 * 无尽模式等级
	 */
	int endless_Level;
	
	/**
	 * 道具的数量，-1代表未出现
	 */
	private int propSize[];
	/**
	 * 道具的移除计数，-1表示未开始计数
	 */
	private int remove_propSize[];
	/**
	 * 道具累计增加的数量，-1代表未出现
	 */
	private int  propSize_addSize[];
	
	/**
	 * 获取一个随机的地精
	 *  @param isEqu 为true时不分配道具
	 *  @param isNowWather 为false时只分配宝石(1)
	 */
	public GemSprite getRandomMoe(boolean isEqu, int c, int r,boolean isNowWather){
		GemSprite gem;
		// Type 3 joins the pool only from fullGemLevel on; indexes into mMoeSkin are the type
		// minus one.
		int[] im = new int[]{1,2,4,5,6};
		int[] im2 = new int[]{1,2,3,4,5,6};
		if(GameData.getLevel() >= GameData.fullGemLevel){
			im = im2;
		}
		int t = 0;
		int index = -1;
		
		int ran = t+ random.nextInt(100+1);
		// ran runs 0..100, so the chance of a gathered type is size*8 out of 101; two types give
		// 16/101.
		if(ran<gatherType.size()*8){
			// Each gathered type owns a band of 100 in 0..size*100, and index is the type minus
			// one, so gatherType holds 1-based types. With two types, m2 of 0..100 picks the first
			// and 101..200 the second.
			int m2 = t+ random.nextInt((gatherType.size()*100)-t+1);
			for (int i = 0; i < gatherType.size(); i++) {
				if(m2<=(i+1)*100){
					index = gatherType.get(i)-1;
					break;
				}
			}
		}else{
			ran = t+ random.nextInt((im.length-1)-t+1);
			index = im[ran]-1;
		}
		gem = new GemSprite(c, r, mMoeSkin[index]);
		gem.setIndex(index);
		
		if(!isEqu){
			if(isEndless){
				if( GameData.endlessProps[endless_Level].length!=0){
					int g[][];
					g = GameData.endlessProps[endless_Level];
					// g[0] lists prop ids and g[1] holds their min/max pairs at [j*2] and [j*2+1].
					// The entry with id 1 sets the gem target and cap instead.
					int count[] = g[0];
					int count2[] = g[1];
					if(count.length!=0){
						Vector<Integer> vs = new Vector<Integer>();
						Vector<Integer> vs2 = new Vector<Integer>();
						int geMenD = 0;
						int gemIndex = -1;
						int gem_max = -1;
						int leftOperation = 0;
						// vs collects props still below both their added cap and their minimum.
						// Once the added count reaches max, the removal counter starts at 0; when
						// it reaches getNumber_PASSIVE, both counters reset.
						for (int j = 0; j < count.length; j++) {
							if(count[j]==1){
								geMenD = 1;
								gemIndex = count2[j*2];
								gem_max = count2[j*2+1];
							}else{
								int min = count2[j*2];
								int max = count2[j*2+1];
								int index_ = count[j];
								if(propSize_addSize[index_]!=-1){

									if(propSize_addSize[index_]<max&&propSize[index_]<min){
										vs.add(Integer.valueOf(index_));
										vs2.add(Integer.valueOf(count[j]));
									}else if(propSize_addSize[index_]>=max){
										//开始移除计数
										if(remove_propSize[index_]==-1){
											remove_propSize[index_] = 0;
										}else if(remove_propSize[index_]>=getNumber_PASSIVE(count[j])){
											//移除计数达到上限后重置
											remove_propSize[index_] = -1;
											propSize_addSize[index_] = 0;
										}
									}
								}
							}
						}
						/**
						 * 过滤掉已经达到条件或者无法满足条件的饰品
						 */
						int m = 0+ random.nextInt((count.length-1)-0+1);
						int min = count2[m*2];
						int max = count2[m*2+1];
						int index_ = count[m];
						/**
						 * 随机挑选一个饰品出来做处理
						 */
						if(isNowWather||index_==1)
						if(propSize[index_]==-1){
							//当前饰品未出现
							addProp(index_, 1);
							gem.setPropSkin(mpassiveSkin[index_-1],index_);
						}else{
							// leftOperation starts as the picked prop, so if no branch below
							// changes it, that same prop is added again.
							leftOperation = index_;
							// gailu runs 0..100, so the check gailu<=50 passes 51 times in 101.
							int gailu = 0 + random.nextInt((100 - 0 + 1));
							if(propSize[index_]<=min){
								//未超过最小数量
								if(remove_propSize[index_]!=-1&&index_!=1&&remove_propSize[index_]<=getNumber_PASSIVE(index_)){
									leftOperation = -1;
								}
							}else if(gailu<=50){
								//50%概率
								if(propSize[index_]>=min&&propSize[index_]<max){
									int hasRan = 0 + random.nextInt((100 - 0 + 1));
									if (hasRan<= 50 ) {
										//expand operation
										int onOffNum = 30;
										leftOperation = -1;
										if(geMenD==1 && propSize[1]<gemIndex){
											leftOperation = 1;
										}else if(vs.size()>=1){
											int main = 0 + random.nextInt((vs.size()-1)-0+1);
											leftOperation = vs2.get(main);
											int tonghaosi = vs.get(main);
										}else if(geMenD==1 && propSize[1]<gem_max){
											//balance expand operation Or do nothing
											hasRan = 0 + random.nextInt((100 - 0 + 1));
											if(hasRan<=onOffNum){
												leftOperation = 1;
											}
										}
									} else {
										if(remove_propSize[index_]!=-1 && remove_propSize[index_]<=getNumber_PASSIVE(index_)){
											//remove operation
											leftOperation = -1;
										}
									}
								}else{
									//超出范围的直接启动平衡
									leftOperation = -1;
									if(geMenD==1 && propSize[1]<gemIndex){
										leftOperation = 1;
									}else if(vs.size()>=1){
										int main = 0 + random.nextInt((vs.size()-1)-0+1);
										leftOperation = vs2.get(main);
										int tonghaosi = vs.get(main);
									}else if(geMenD==1 && propSize[1]<gem_max){
										//balance expand operation Or do nothing
										int onOffNum = 30;
										int hasRan = 0 + random.nextInt((100 - 0 + 1));
										if(hasRan<=onOffNum){
											leftOperation = 1;
										}
									}
								}
							}else{
								//直接启动平衡
								leftOperation = -1;
								if(geMenD==1 && propSize[1]<gemIndex){
									leftOperation= 1;
								}else if(vs.size()>=1){
									int main = 0 + random.nextInt((vs.size()-1)-0+1);
									leftOperation= vs2.get(main);
									int tonghaosi = vs.get(main);
								}else if(geMenD==1 && propSize[1]<gem_max){
									int onOffNum = 30;
									int hasRan = 0 + random.nextInt((100 - 0 + 1));
									if(hasRan<=onOffNum){
										leftOperation= 1;
									}
								}
							}
							// -1 means the gem keeps its plain skin; any other value is a prop id,
							// and mpassiveSkin is indexed by id minus one.
							if(leftOperation!=-1){
								//开启行为的直接替换了，否则贴原来的皮肤
								addProp(leftOperation, 1);
								gem.setPropSkin(mpassiveSkin[leftOperation-1],leftOperation);
							}
						}
						vs.clear();
						vs2.clear();
					}
				}
			}else if( GameData.levelProps[GameData.getLevel()].length!=0){
				int g[][] = GameData.levelProps[GameData.getLevel()];
				int count[] = g[0];
				int count2[] = g[1];
				if(count.length!=0){
					Vector<Integer> vs = new Vector<Integer>();
					Vector<Integer> vs2 = new Vector<Integer>();
					int geMenD = 0;
					int gemIndex = -1;
					int gem_max = -1;
					int leftOperation = 0;
					for (int j = 0; j < count.length; j++) {
						if(count[j]==1){
							geMenD = 1;
							gemIndex = count2[j*2];
							gem_max = count2[j*2+1];
						}else{
							int min = count2[j*2];
							int max = count2[j*2+1];
							int index_ = count[j];
							if(propSize_addSize[index_]!=-1){

								if(propSize_addSize[index_]<max&&propSize[index_]<min){
									vs.add(Integer.valueOf(index_));
									vs2.add(Integer.valueOf(count[j]));
								}else if(propSize_addSize[index_]>=max){
									//开始移除计数
									if(remove_propSize[index_]==-1){
										remove_propSize[index_] = 0;
									}else if(remove_propSize[index_]>=getNumber_PASSIVE(count[j])){
										//移除计数达到上限后重置
										remove_propSize[index_] = -1;
										propSize_addSize[index_] = 0;
									}
								}
							}
						}
					}
					/**
					 * 过滤掉已经达到条件或者无法满足条件的饰品
					 */
					int m = 0+ random.nextInt((count.length-1)-0+1);
					int min = count2[m*2];
					int max = count2[m*2+1];
					int index_ = count[m];
					/**
					 * 随机挑选一个饰品出来做处理
					 */
					if(isNowWather||index_==1)
					if(propSize[index_]==-1){
						//当前饰品未出现
						addProp(index_, 1);
						gem.setPropSkin(mpassiveSkin[index_-1],index_);
					}else{
						leftOperation = index_;
						int gailu = 0 + random.nextInt((100 - 0 + 1));
						if(propSize[index_]<=min){
							//未超过最小数量
							if(remove_propSize[index_]!=-1&&index_!=1&&remove_propSize[index_]<=getNumber_PASSIVE(index_)){
								leftOperation = -1;
							}
						}else if(gailu<=50){
							//50%概率
							if(propSize[index_]>=min&&propSize[index_]<max){
								int hasRan = 0 + random.nextInt((100 - 0 + 1));
								if (hasRan<= 50 ) {
									//expand operation
									int onOffNum = 30;
									leftOperation = -1;
									if(geMenD==1 && propSize[1]<gemIndex){
										leftOperation = 1;
									}else if(vs.size()>=1){
										int main = 0 + random.nextInt((vs.size()-1)-0+1);
										leftOperation = vs2.get(main);
										int tonghaosi = vs.get(main);
									}else if(geMenD==1 && propSize[1]<gem_max){
										//balance expand operation Or do nothing
										hasRan = 0 + random.nextInt((100 - 0 + 1));
										if(hasRan<=onOffNum){
											leftOperation = 1;
										}
									}
								} else {
									if(remove_propSize[index_]!=-1 && remove_propSize[index_]<=getNumber_PASSIVE(index_)){
										//remove operation
										leftOperation = -1;
									}
								}
							}else{
								//超出范围的直接启动平衡
								leftOperation = -1;
								if(geMenD==1 && propSize[1]<gemIndex){
									leftOperation = 1;
								}else if(vs.size()>=1){
									int main = 0 + random.nextInt((vs.size()-1)-0+1);
									leftOperation = vs2.get(main);
									int tonghaosi = vs.get(main);
								}else if(geMenD==1 && propSize[1]<gem_max){
									//balance expand operation Or do nothing
									int onOffNum = 30;
									int hasRan = 0 + random.nextInt((100 - 0 + 1));
									if(hasRan<=onOffNum){
										leftOperation = 1;
									}
								}
							}
						}else{
							//直接启动平衡
							leftOperation = -1;
							if(geMenD==1 && propSize[1]<gemIndex){
								leftOperation= 1;
							}else if(vs.size()>=1){
								int main = 0 + random.nextInt((vs.size()-1)-0+1);
								leftOperation= vs2.get(main);
								int tonghaosi = vs.get(main);
							}else if(geMenD==1 && propSize[1]<gem_max){
								int onOffNum = 30;
								int hasRan = 0 + random.nextInt((100 - 0 + 1));
								if(hasRan<=onOffNum){
									leftOperation= 1;
								}
							}
						}
						if(leftOperation!=-1){
							//开启行为的直接替换了，否则贴原来的皮肤
							addProp(leftOperation, 1);
							gem.setPropSkin(mpassiveSkin[leftOperation-1],leftOperation);
						}
					}
					vs.clear();
					vs2.clear();
				}
			}

		}
		
		
		return gem;
	}
	TimeDisplay addTime[];
	/**
	 * 未结束时增加10秒时间，不超过上限
	 */
	public void addTime(){
		if(!isOver){
			tempTime += 10*1000;
			long currTime = System.currentTimeMillis();
			// The added time is capped at endTime past the current clock.
			long m = endTime+currTime;
			if(tempTime>=m){
				tempTime = m;
			}
			if(GameData.getLevel() == 9&&!Achievements.unlocked[14]){
				initGuid();
			}
		}
	}
	/**
	 * externalSize 加入道具的个数
	 * @param index
	 * @param externalSize
	 */
	public void addProp(int index,int externalSize){
		// A prop's first appearance sets its count to 1 whatever externalSize is; later changes
		// are clamped so the count never drops below 0.
		if(propSize[index]==-1){
			propSize[index]= 1;
		}else{
			int m = propSize[index]+externalSize;
			m = (m)<=0?0:m;
			propSize[index]= m;
		}
		
		// GEM_SIZE grows by exactly one per call, even when externalSize is above 1.
		if(index==1&&externalSize>=1){//宝石增加
			GEM_SIZE++;
		}else if(index==1){
			System.out.println("<.,. 宝石减少了");//宝石减少
		}
		// Only additions of non-gem props are tallied, and the first tally is 1 regardless of
		// externalSize.
		if(index!=1&&externalSize>=1){
			if(propSize_addSize[index]==-1){
				propSize_addSize[index]=1;
			}else{
				propSize_addSize[index]= propSize_addSize[index]+externalSize;;
			}
		}
	}

	/**
	 * 横向检查相同类型的宝石
	 */
	private ArrayList<GemSprite> checkHorizontal(GemSprite m) {
		ArrayList<GemSprite> mvH = new ArrayList<GemSprite>();
		if(m!=null){
			int x = m.getX();
			int y = m.getY();
			int index = m.getIndex();
			/**
			 * 向左检查
			 */
			for (int i = x; i - 1 >= 0; i--) {
				// 已经消除的不做处理
				if (mHashMap[i - 1][y] != null) {
					if (index == mHashMap[i - 1][y].getIndex()) {
						//加入横向匹配
						mvH.add(mHashMap[i - 1][y]);
					}else{
						i = 0;
					}
				}
			}
			// Left matches are listed nearest first, so the list is not in column order.
			int col = m.getX();
			int row_ = m.getY();
			mvH.add(mHashMap[col][row_]);
			/**
			 * 向右检查
			 */
			for (int i = col; i + 1 < 7; i++) {
				// 已经消除的不做处理
				if (mHashMap[i + 1][row_] != null) {
					if (index == mHashMap[i + 1][row_].getIndex()) {
						//加入横向匹配
						mvH.add(mHashMap[i + 1][row_]);
					}else{
						i = 7;
					}
				}
			}
		}
		return mvH;
	}
	/**
	 * 纵向检查相同类型的宝石
	 */
	private ArrayList<GemSprite> checkVertical(GemSprite m) {
		ArrayList<GemSprite> mvV = new ArrayList<GemSprite>();
		if(m!=null){
			ArrayList<GemSprite> mm = new ArrayList<GemSprite>();
			int x = m.getX();
			int y = m.getY();
			int index = m.getIndex();
			/**
			 * 向上检查
			 */
			for (int i = y; i - 1 >= 0; i--) {
				// 已经消除的不做处理
				if (mHashMap[x][i - 1] != null) {
					if (index == mHashMap[x][i - 1].getIndex()) {
						//加入纵向匹配
						mm.add(mHashMap[x][i - 1]);
					}else{
						i = 0;
					}
				}
			}
			// The upward matches are reversed so the list runs from top to bottom.
			if(mm.size()>0){
				for (int i = mm.size()-1; i >= 0; i--) {
					mvV.add(mm.get(i));
				}
			}
			int row_ = m.getY();
			mvV.add(mHashMap[x][row_]);
			/**
			 * 向下检查
			 */
			for (int i = row_; i + 1 < 7; i++) {
				// 已经消除的不做处理
				if (mHashMap[x][i + 1] != null) {
					if (index == mHashMap[x][i + 1].getIndex()) {
						//加入纵向匹配
						mvV.add(mHashMap[x][i + 1]);
					}else{
						i = 7;
					}
				}
			}
		}
		return mvV;
	}
	/**
	 * 判断两个位置是否相邻并且可以交换
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return 相邻且都不是道具2或3时返回true
	 */
	private boolean isNext(int x1, int y1, int x2, int y2) {
		// Only negative coordinates are rejected; values past the grid edge throw.
		if (x1 < 0 || y1 < 0 || x2 < 0 || y2 < 0){
			return false;
		}
		GemSprite g1 = mHashMap[x1][y1];
		GemSprite g2 = mHashMap[x2][y2];
		if(g1!=null&&g2!=null){
			// A swap is refused when either cell holds prop 2 or 3.
			if((g1.getProp()== 2 || g1.getProp()  == 3 )|| (g2.getProp()  == 2 || g2.getProp()  == 3 )){
				return false;
			}
		}
		if((Math.abs(x1-x2) == 1 && y1 == y2) || (Math.abs(y1-y2) == 1 && x1 == x2)){
			// A valid adjacent pair also resets the continuous-match state.
			isContinuous = false;
			indexContinuous = 0;
			return true;
		}
		return false;
	}
	/**
	 * 根据上一次和当前的位置设置移动方向
	 */
	final void setMoveDirection() {
		// Diagonal or unchanged positions leave STATE as it was. A falling row gives
		// STATE_SWITCH_D and a rising row gives STATE_SWITCH_U.
		if (mLastRow == mCurRow && mLastCol > mCurCol) {
			STATE = STATE_SWITCH_L;
		}
		if (mLastRow == mCurRow && mLastCol < mCurCol) {
			STATE = STATE_SWITCH_R;
		}
		if (mLastRow > mCurRow && mLastCol == mCurCol) {
			STATE = STATE_SWITCH_D;
		}
		if (mLastRow < mCurRow && mLastCol == mCurCol) {
			STATE = STATE_SWITCH_U;
		}
	}

}

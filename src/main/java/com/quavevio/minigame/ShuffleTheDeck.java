/*
 * Animates and applies a random rearrangement of the 7x7 gem board. setHapMap pairs each cell with
 * a random unclaimed cell and swaps the two gems in GameMain's map. It also builds two
 * MovingSprites that fly each gem's image between the two screen positions. run() is called per
 * frame to advance every flight; once all have finished it drops them, triggers GameMain's check
 * and adds the elapsed time. draw() renders any flights still held.
 */
package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.HashMap;
import java.util.Iterator;

import unnamed.GemSprite;
import unnamed.MovingSprite;
import unnamed.SoundManager2;

/**
 * 洗牌效果
 */
public class ShuffleTheDeck implements IConstants{
	/**
	 * Set by setHapMap and cleared by run once every flight has finished.
	 */
	boolean isStart;				// 开始
	/**
	 * Flights keyed "row,col" by the cell they belong to. It is null before the first shuffle and
	 * after delete, so draw and run check for null.
	 */
	HashMap<String , MovingSprite> flight;
	/**
	 * Start time in milliseconds, used to measure how long the shuffle took.
	 */
	long time_stop;
	
	public void setHapMap(GemSprite[][] map){
		time_stop = System.currentTimeMillis(); 
		flight = new HashMap<String, MovingSprite>();
		this.isStart = true;
		SoundManager2.play(R.raw.reset,0);
		// Records each cell chosen as a partner. Such a cell is skipped when its own turn as
		// source comes.
		HashMap<String, String> key = new HashMap<String, String>();
		for(int i =0; i < CELLS_VERTICAL ; i++){
			for(int j =0; j <CELLS_HORIZONTAL ; j++){
				// 确认 
				GemSprite moe = GameMain.getGameMain().getMoe(i,j);
				if(key.containsKey(i+","+j)){
					continue;
				}
				boolean isTrue = true;
				// Draws random cells until one is neither the source cell nor already claimed.
				// Here x is a column and y is a row.
				while(isTrue){
					int x = 0 + GameMain.getGameMain().random.nextInt(CELLS_HORIZONTAL);
					int y = 0 + GameMain.getGameMain().random.nextInt(CELLS_VERTICAL);
					if(i==y && j==x){
						continue;
					}
					// 防止重复 
					if(!key.containsKey(y+","+x)){
						key.put(y+","+x, y+","+x);
					}else{
						continue;
					}
					isTrue = false;
			        int startX =(int)(moe.getSprite().getX()); 
			        int startY = (int)(moe.getSprite().getY()); 
			        int listener = (int)(moe.getSprite().getWidth());
			        int listenerH = (int)(moe.getSprite().getHeight());
			        // 把现在的位置确认好 和需要移动的坐标位置 
			        GemSprite moeId = GameMain.getGameMain().getMoe(y, x); 
			        // Sprite positions are relative to the board, so the board origin is added to
			        // get screen coordinates.
			        int endX =(int)(moeId.getSprite().getX()) + GameAreaX;
			        int endy = (int)(moeId.getSprite().getY()) + GameAreaY;
			        // 位置1还有位置二
			        Bitmap moe1 = GameMain.getGameMain().mMoeSkin[moe.getIndex()];
					Bitmap passitive1 = null;
					// A prop of 0 means no overlay. Otherwise prop n uses skin n-1.
					if((moe.getProp() -1) >=0){
						passitive1 = GameMain.getGameMain().mpassiveSkin[moe.getProp() -1];
					}
					// A gem with prop 3 is drawn with the meteorite image instead of a prop
					// overlay.
					boolean isMoeMM =((moe.getProp() == 3))? false:true;
					// Centres the skin in its cell: with a 127-wide sprite and a 120-wide skin,
					// (127-120)>>1 = 3 is added.
					startX = startX + (GameAreaX + ((listener - moe1.getWidth()) >> 1 ));
					startY = startY + (GameAreaY + ((listenerH - moe1.getHeight()) >> 1 ));
					MovingSprite base = new MovingSprite();
					base.setPathWithOverlay(isMoeMM, moe1, (isMoeMM)?passitive1:GameMain.getGameMain().meteorite,
							startX, startY, endX, endy);
					// The gem's sprite is moved to its new cell at once; the flight covers the
					// visible motion.
					moe.getSprite().setPosition(CELL_WIDTH*y, CELL_HEIGHT*x);
					flight.put(y+","+x, base);
					// 第二个
					Bitmap passitive2 = null;
					Bitmap moe2 = GameMain.getGameMain().mMoeSkin[moeId.getIndex()];
					if((moeId.getProp() -1) >=0){
						passitive2 = GameMain.getGameMain().mpassiveSkin[moeId.getProp() -1];
					}
					isMoeMM =((moeId.getProp() == 3))? false:true;
					MovingSprite base2 = new MovingSprite();
					base2.setPathWithOverlay(isMoeMM, moe2, (isMoeMM)?passitive2:GameMain.getGameMain().meteorite,
							endX , endy, startX , startY);
					moeId.getSprite().setPosition(CELL_WIDTH*i, CELL_HEIGHT*j);
					// The second flight is keyed by the source cell and the first by the partner
					// cell, so the pair never overwrite each other.
					flight.put(i+","+j, base2);
					 // 简单交换id
					GameMain.getGameMain().swapInHashMap(i, j, y, x);
				}
			}	
		}
		key.clear();
		
	}
	
	/**
	 * 画
	 */
	public void draw(Canvas g){
		if(flight!=null){
			Iterator<String> iterator = this.flight.keySet().iterator();
			while (iterator.hasNext()) {
				MovingSprite base = this.flight.get(iterator.next());
				if(base!=null){
					base.drawBase(g);
				}
			}
		}
		
	}
	
	public void run(){
		if (isStart) {
			// Stays true only if every flight was already done when this pass began. A flight that
			// arrives during this pass keeps it false, so the finish is detected on the next call.
			boolean isTrue = true;
			if(flight!=null){
				Iterator<String> iterator = this.flight.keySet().iterator();
				while (iterator.hasNext()) {
					MovingSprite base = this.flight.get(iterator.next());
					if(base!=null){
						if(!base.isDone()){
							isTrue = false;
						}
						// moveAndAnimate returns true on arrival, and the flight is then marked
						// done so it is not moved again.
						if(!base.isDone() && base.moveAndAnimate(base.getEndX(), base.getEndY())){
							base.setDone(true);
						}
					}
				}
			}
			if(isTrue){
				isStart = false;
				delete();
				GameMain.getGameMain().setCHECK();
				// Adds the time elapsed since setHapMap started.
				GameMain.getGameMain().setADD_time(System.currentTimeMillis() - time_stop);

				System.out.println("结束了");
			}
		}
		
	}
	
	public boolean getIsStart(){
		return isStart;
	}
	
	/**
	 * Clearing and nulling makes draw and run skip flights until the next setHapMap.
	 */
	public void delete(){
		if(flight!=null){
			flight.clear();
		}
		flight = null;
	}
	
}

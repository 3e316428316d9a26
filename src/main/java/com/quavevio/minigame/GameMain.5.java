package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.evbeTra.GameManager;
import java.util.Calendar;
import java.util.List;
import unnamed.Scene;
import unnamed.SettingsMenu;
import unnamed.GuidDialog;
import unnamed.GameState;
import unnamed.GameData;
import unnamed.TimeDisplay;
import unnamed.Explosion;
import unnamed.DyeExplosion;
import unnamed.DyeStreak;
import unnamed.MovingSprite;
import unnamed.HintEffect;
import unnamed.DriftingBitmap;
import unnamed.RotatingEffect;
import unnamed.RandomEffect;
import unnamed.StoneEffect;
import unnamed.ThunderEffect;
import unnamed.VanishEffect;
import unnamed.IceEffect;
import unnamed.GemSprite;
import unnamed.ScreenConfig;
import unnamed.SoundManager2;
import unnamed.ItemSprite;
import unnamed.BitmapText;
import unnamed.UnlockLockSprite;

public class GameMain extends Scene implements GameImagePath, IConstants {
	
	ShuffleTheDeck shuffle;									//洗牌
	List<Explosion> bomb;									//爆炸效果
	public List<VanishEffect> vanish;						//消失效果
	StoneEffect[] stone ;									//石化效果
	List<ThunderEffect> thunder;
	private RandomEffect[] randomSprite;					//随机效果
	List<IceEffect> iceSprite;								//冰冻
	DyeExplosion[] dyeBoomSprite;							//染色效果
	MovingSprite[] gemSprite;								//移动
	RotatingEffect[] multiV1 ;								//旋转效果1
	RotatingEffect[] multiV2 ;								//旋转效果2
	TimeDisplay[] addTime;									//加时
	List<List<DyeStreak>> dyeSprite;						//染色流移动
	public Bitmap[] mMoeSkin;								//图元
	int gameScore;											//当前分数
	private int[] propSize;									//道具
	long endTime;											//时间
	int iDisScore ;											//绘画分数
	private boolean isForbid ;								//禁操作
	private long mForbid ;									
	GemSprite[][] mHashMap;									//元素数组
	int STATE;												//状态（交换，移动等）
	int[] moeNumberCurrent,moeNumberSize;
	int[] icon_lack,icon_time;								//帮助按钮
	
	boolean isCountdown ;									//倒计时
	public Bitmap [] b_bobmEff;								//边框闪烁效果
	int ttt;												//音效id
	
	/*about endless*/
	boolean isEndless,isEndlessShuffle;						//是否无尽关卡
    int endless_Level,endless_TotalLevel;					//无尽等级,无尽关数
    
	/*background*/
	BitmapDrawable bd;										//背景
	DriftingBitmap meteor;									//流星效果
	Paint paint,paint_bobm;									//画笔
	
    Calendar c;												//日历
	
	// state
    boolean fall_ok;										//是否下落完成
    boolean isClose;									
    boolean isGuid,isshuffle;								//是否引导,重建
	boolean isThunder,isHit,isTips;
	
	
	//about time	
	long time_stop, tempTime,shakeTempTime,time;			//时间
	boolean isone;											//初始化
	private Bitmap tips;									//帮助
	int bobm_alpha;											//边框透明度
	boolean ismBomb ,b_alpha;								
	HintEffect hintRect_1,hintRect;							//提示框
	
	//about label	
	BitmapText silence_Time;								//禁言时间
	BitmapText w_integral;									//分数
	BitmapText endless_leve;								//无限闯关
	BitmapText task_number;									//无限任务
	BitmapText itemNumber_one;								//道具1
	BitmapText itemNumber_end;								//道具2
	BitmapText itemNumber_centre;							//道具3
	
	//button
	ItemSprite coin_bar;									//金币按钮
	UnlockLockSprite button1,									
	button2,button3,button4;								//道具
	
	
	/**
	 * Plays the hit sound through GameManager.post instead of calling SoundManager2 directly from
	 * the draw pass.
	 */
	private void hit() {
		
		GameManager.post(new Runnable() {
			@Override
			public void run() {
				SoundManager2.play(R.raw.hit, 0);	
			}
		});
	}
	
	@Override
	public void paint(Canvas canvas) {
		bd.draw(canvas);

		meteor.draw(canvas);
		if (shuffle.getIsStart()) {
			shuffle.draw(canvas);
		} else {
			if(!isEndless){
				// Story levels only draw the 7x7 grid; endless levels also count the gems whose
				// prop is 1 while drawing.
				for(int i=0;i<7;i++){
					for(int j=0;j<7;j++){
						mHashMap[i][j].draw(canvas);
					}
				}
			}else{
				int index=0;
				for(int i=0;i<7;i++){
					for(int j=0;j<7;j++){
						GemSprite gem = mHashMap[i][j];
						gem.draw(canvas);
						if(gem.getProp()==1){
							index++;
						}
					}
				}
				// propSize[1] is recounted on every frame, so it always matches the grid as last
				// drawn.
				propSize[1] = index;
			}
		}

		if (ismBomb) {
			// The flashing frame starts 6 scaled units above and left of the game area so it
			// surrounds the grid.
			float currentX = GameAreaX - (ScreenConfig.scaleX * 6f);
			float currentY = GameAreaY - (ScreenConfig.scaleY * 6f);
			int bitmapWidth = b_bobmEff[0].getWidth();
			int bitmapHeight = b_bobmEff[0].getHeight();
			
			// Alpha swings between 255 and 0 in steps of 10, about 26 frames each way, and is
			// clamped at both ends.
			if (!b_alpha) {
				bobm_alpha -= 10;
				if (bobm_alpha <= 0) {
					b_alpha = true;
					bobm_alpha = 0;
				}
			} else {
				bobm_alpha += 10;
				if (bobm_alpha >= 255) {
					b_alpha = false;
					bobm_alpha = 255;
				}
			}
			paint_bobm.setAlpha(bobm_alpha);	

			// b_bobmEff[1] is drawn at all four corners, mirrored about its own centre with
			// scale(-1/1). b_bobmEff[0] fills the four sides, rotated by 270, 180 and 90 degrees,
			// and its width is the gap between corners.
			canvas.drawBitmap(b_bobmEff[1], currentX, currentY,paint_bobm);

			// top edge of the frame; currentY moves to the bottom row
			float topY = currentY;
			// topY keeps the top row; from here currentY refers to the lower part of the frame.
			currentY += b_bobmEff[1].getHeight();
			canvas.save();
			canvas.translate(currentX+1, bitmapWidth+currentY);
			canvas.rotate(270);
			canvas.drawBitmap(b_bobmEff[0], 0, 0, paint_bobm);
			canvas.restore();

			canvas.save();
			canvas.scale(1, -1, currentX + b_bobmEff[1].getWidth()/2, 1+bitmapWidth+currentY + b_bobmEff[1].getHeight()/2);
			canvas.drawBitmap(b_bobmEff[1], currentX, 1+bitmapWidth+currentY,paint_bobm);
			canvas.restore(); 

			canvas.save();
			canvas.translate(currentX + b_bobmEff[1].getWidth()+bitmapWidth,bitmapWidth+currentY+b_bobmEff[1].getHeight());
			canvas.rotate(180);
			canvas.drawBitmap(b_bobmEff[0], 0, 0, paint_bobm);
			canvas.restore();

			currentX += b_bobmEff[1].getWidth();
			canvas.drawBitmap(b_bobmEff[0], currentX, topY,paint_bobm);

			currentX += bitmapWidth;
			canvas.save();
			canvas.scale(-1, 1, currentX + 1 + b_bobmEff[1].getWidth()/2, topY + b_bobmEff[1].getHeight()/2);
			canvas.drawBitmap(b_bobmEff[1], currentX + 1, topY,paint_bobm);
			canvas.restore();

			canvas.save();
			canvas.scale(-1, -1, currentX + 1 + b_bobmEff[1].getWidth()/2, 1+bitmapWidth+currentY + b_bobmEff[1].getHeight()/2);
			canvas.drawBitmap(b_bobmEff[1], currentX + 1, 1+bitmapWidth+currentY,paint_bobm);
			canvas.restore(); 

			currentX += b_bobmEff[1].getWidth();
			canvas.save();
			canvas.translate(currentX-1, currentY);
			canvas.rotate(90);
			canvas.drawBitmap(b_bobmEff[0], 0, 0,paint_bobm);
			canvas.restore();
		}
		
		for(int i=0;i<dyeSprite.size();i++){
			List<DyeStreak> streakList = dyeSprite.get(i);
			// Streaks in one list play one after another: drawing stops at the first streak that
			// is not done.
			for (int j = 0; j < streakList.size(); j++) {
				DyeStreak eff = streakList.get(j);
				eff.draw(canvas);
				if (!eff.isDone()) {
					break;
				}
			}
		}

		for (int i = 0; i < dyeBoomSprite.length; i++) {
			DyeExplosion boom = dyeBoomSprite[i];
			if (boom != null)
				boom.draw(canvas);
		}

		
		if (hintRect != null) {
			hintRect.draw(canvas);
		}
		if (hintRect_1 != null) {
			hintRect_1.draw(canvas);
		}
		
		for (int i = 0; i < vanish.size(); i++) {
			vanish.get(i).draw(canvas);
		}

		for(int i=0;i<stone.length;i++){
			StoneEffect stoneEffect = stone[i];
			if (stoneEffect != null)
				stoneEffect.draw(canvas);
		}
		
		for (int i = 0; i < randomSprite.length; i++) {
			if (randomSprite[i] != null) {
				randomSprite[i].draw(canvas);
			}
		}
		
		for (int i = 0; i < iceSprite.size(); i++) {
			IceEffect ice = iceSprite.get(i);
			if(ice!=null){
				ice.draw(canvas,paint);

			}
		}
		
		// Thunder effects are drawn in sequence; a later one is not drawn until the earlier one is
		// finished.
		for (int i = 0; i < thunder.size(); i++) {
			ThunderEffect thunderEffect = thunder.get(i);
			thunderEffect.draw(canvas);
			if (!thunderEffect.isFinished()) {
				break;
			}
		}
		
		for (int i = 0; i < gemSprite.length; i++) {
			MovingSprite mSprite = gemSprite[i];
			if (mSprite != null) {
				mSprite.drawPulse(canvas);
			}
		}
		
		
		for(int i=0;i<multiV1.length;i++){
			RotatingEffect	multiEffect = multiV1[i];
			if(multiEffect!=null){
				multiEffect.draw(canvas);
			}
		}
		
		for(int i=0;i<multiV2.length;i++){
			RotatingEffect	multiEffect = multiV2[i];
			if(multiEffect!=null){
				multiEffect.draw(canvas);
			}
		}
		
		for(int i=0;i<addTime.length;i++){
			TimeDisplay effect = addTime[i];
			if(effect!=null){
				effect.draw(canvas);
			}
		}
		
		
		for(int i=0;i<bomb.size();i++){
			Explosion boom = bomb.get(i);
			boom.draw(canvas);
		}
		
		if (isForbid) {
			long time = mForbid - System.currentTimeMillis();
			c.setTimeInMillis(time);
			int second = c.get(Calendar.SECOND);
			// Calendar's SECOND field gives only the remainder within one minute, so this reading
			// holds only for a ban shorter than a minute. A slightly negative remainder shows up
			// as 58 or 59, and this check turns it into 0.
			second = second > 0 && second < 58 ? second : 0;
			silence_Time.setText(second+"");
		}
		/* start the level timer once */
		if (!isone) {
			
			// The level timer is set up on the first paint. tempTime is an absolute deadline in
			// milliseconds, and the shake deadline is 3 s from now.
			if (isEndless) {
				endTime = GameData.endlessTime;
			} else {
				endTime = GameData.levelTimes[GameData.getLevel()][0];
			}
			tempTime = endTime + System.currentTimeMillis();
			shakeTempTime = 3000 + System.currentTimeMillis();
			isone = true;
			countDown();
		}
		
		for(int i=0;i<icon_lack.length;i++){
			if(icon_lack[i]!=-1){				
				// The tip rises by one unit per frame until it reaches 5*scaleY, then stays there.
				float space=icon_time[i]>=ScreenConfig.scaleY*5.0f?ScreenConfig.scaleY*5.0f:icon_time[i];
				switch(i){
				case 0 :
					// Inside the parentheses '-' binds tighter than '>>', so this is (width2 -
					// tipWidth) / 2, which centres the tip over the button.
					canvas.drawBitmap(tips, button1.getX()+(button1.getWidth2()-tips.getWidth()>>1), button1.getY()-tips.getHeight()-space, null);
					break;
				case 1 :
					canvas.drawBitmap(tips, button2.getX()+(button2.getWidth2()-tips.getWidth()>>1), button2.getY()-tips.getHeight()-space, null);
					break;
				case 2 :
					canvas.drawBitmap(tips, button3.getX()+(button3.getWidth2()-tips.getWidth()>>1), button3.getY()-tips.getHeight()-space, null);
					break;
				case 3 :
					canvas.drawBitmap(tips, button4.getX()+(button4.getWidth2()-tips.getWidth()>>1), button4.getY()-tips.getHeight()-space, null);
					break;
				}
				icon_time[i]++;
				// Each tip shows for 120 frames and is then cleared. The hit sound plays only the
				// first time, because isHit is never reset here.
				if(icon_time[i]>=120){
					icon_time[i]=0;
					icon_lack[i]=-1;
					if(!isHit){
						isHit=true;
						hit();
					}
				}
			}
		}
		
	}
	@Override
	public void run() {
		if (shuffle.getIsStart()) {
			shuffle.run();
		}
		
		switch (STATE) {
		case 0:
			if (!shuffle.getIsStart()) {
				removeHorizontal();
				removeVrtical(false);
				changeState();
				isClose = false;

				if (fall_ok) {
					// The dead-map check runs only after falling has finished and no dye or
					// thunder animation is still pending. fall_ok is cleared first, so the check
					// runs once per fall.
					if (dyeSprite.size()==0&&thunder.size()==0) {
						
						fall_ok = false;
						
						if (checkMapDead()) {
							hintRect = null;
							hintRect_1 = null;
							shuffle.setHapMap(mHashMap);
							STATE = 0;
						}
					}
				}
			}
			break;
		case 1:
			moveUp();
			break;
		case 2:
			moveDown();
			break;
		case 3:
			moveLeft();
			break;
		case 4:
			moveRight();
			break;
		case 5:
			refreshScale();
			fillEmpty();
			initBorderSprite();
			break;
		case 6:
			hintRect = null;
			hintRect_1 = null;
			// State 6 waits for the dye and thunder animations to drain, then hands back to state
			// 0 with fall_ok set.
			if (!fall_ok) {
				if (dyeSprite.size() == 0&&thunder.size()==0) {
					fall_ok = true;
					STATE = 0;
				}

			}
			break;
		}

		if (isForbid) {
			if (mForbid - System.currentTimeMillis() <= 0) {
				setForbid( false, -1);
			}
		}

		countDown();
		
		doShake();
	

		meteor.update();
		
		/*gems' vanish effect update*/
		for (int i = 0; i < vanish.size(); i++) {
			VanishEffect eff = vanish.get(i);
			if (eff.update()) {
				// The cell's sprite is marked done before the effect is released, so the cell is
				// seen as cleared.
				if( eff.getCell().getSprite() != null)
					eff.getCell().getSprite().setDone(true);
				
				eff.release();
				vanish.remove(eff);
			}
		}
		
		for(int i=0;i<stone.length;i++){
			StoneEffect eff = stone[i];
			if(eff!=null&&eff.advance()){
				stone[i]=null;
			}
		}

		for (int i = 0; i < randomSprite.length; i++) {
			if (randomSprite[i] != null) {
				if (randomSprite[i].advance()) {
					randomSprite[i]=null;
				}
			}
		}
		
		for (int i = 0; i < thunder.size(); i++) {
			ThunderEffect eff = thunder.get(i);
			if(eff.advance()){
				thunder.remove(eff);
			}
			if (!eff.isFinished()) {
				break;
			}
		}

		if (iDisScore < gameScore) {
			int score = gameScore - iDisScore;
			// The shown score closes half of the gap plus 1 on each frame and never overshoots.
			// Example: a gap of 100 gives +51, then +25, +13, and so on.
			iDisScore += (score / 2) + 1;
			w_integral.setText(iDisScore+"");
			advanceOver();
			
		}

		for(int i=0;i<bomb.size();i++){
			Explosion sprite = bomb.get(i);
			if (sprite.advance()) {
				bomb.remove(sprite);
			} else {
				// An explosion at frame 6 that is not yet active sets off the bomb at its column
				// and row.
				if (sprite.getFrame()==6&&!sprite.isActive()) {

					SoundManager2.play(R.raw.bomb, 0);
					initiativeBomb(sprite.getCol(), sprite.getRow());
				}
			}
		}
		if (hintRect != null) {
			hintRect.nextFrame();
		}
		if (hintRect_1 != null) {
			hintRect_1.nextFrame();
		}
		if(isTips){
			isTips=false;
			doTips();
			
		}
		
		if(isThunder){
			isThunder=false;
			setClearGet();
		}
		
		if(isshuffle){
			isshuffle=false;
			hintRect = null;
			hintRect_1 = null;
			shuffle.setHapMap(mHashMap);
			STATE = 0;
		}
		
		for (int i = 0; i < dyeSprite.size(); i++) {
			List<DyeStreak> streakList = dyeSprite.get(i);
			for (int j = 0; j < streakList.size(); j++) {
				DyeStreak eff = streakList.get(j);

				if (eff.moveTo(eff.getEndX(), eff.getEndY())) {
					int cellX = eff.getOriginX();
					int cellY = eff.getOriginY();

					GemSprite gem = mHashMap[cellX][cellY];
					int pixelX = (int) gem.getSprite().getStartX();
					int pixelY = (int) gem.getSprite().getStartY();

					// A finished streak takes the first free explosion slot. No second explosion
					// is made for a cell that already has one at the same pixel position. If every
					// slot is full, nothing is spawned.
					for (int i1 = 0; i1 < dyeBoomSprite.length; i1++) {
						DyeExplosion boom = dyeBoomSprite[i1];
						if (boom == null) {
							boom = new DyeExplosion(eff.getOriginX(), eff.getOriginY(),
									eff.getRadius(), pixelX, pixelY, (int)gem.getSprite().getListener(), (int)gem.getSprite().getBounds());
							dyeBoomSprite[i1] = boom;
							break;
						} else if (boom.pixelX == pixelX && boom.pixelY == pixelY) {
							break;
						}
					}
					streakList.remove(eff);
				}
				
				if (!eff.isDone()) {
					break;
				}
			}
			if (streakList.size() == 0) {
				dyeSprite.remove(streakList);
			}
		}

		for (int i = 0; i < dyeBoomSprite.length; i++) {
			DyeExplosion boom = dyeBoomSprite[i];
			if (boom != null && boom.advance()) {
				GemSprite gem = mHashMap[boom.getCellX()][boom.getCellY()];
				int kind = boom.getKind();
				// Gems with prop 3 keep their bitmap and index when dyed.
				if(gem.getProp() != 3){
					gem.getSprite().setBitmap(mMoeSkin[kind]);
					gem.setIndex(kind);
				}
				dyeBoomSprite[i] = null;
			}
		}
		
		
		for(int i=0;i<iceSprite.size();i++){
			IceEffect iceSprit = iceSprite.get(i);
			if(iceSprit!=null&&iceSprit.advance()){
				iceSprite.remove(i);
			}
		}
		
		for(int i=0;i<multiV1.length;i++){
			RotatingEffect	multiEffect = multiV1[i];
			if(multiEffect!=null&&multiEffect.advance()){
				multiEffect.release();
					multiV1[i]=null;
				
			}
		}
		
		for(int i=0;i<multiV2.length;i++){
			RotatingEffect	multiEffect = multiV2[i];
			if(multiEffect!=null&&multiEffect.advance()){
				multiEffect.release();
				multiV2[i]=null;
			}
		}
		
		
		for(int i=0;i<addTime.length;i++){
			TimeDisplay addeffect = addTime[i];
			if(addeffect!=null&&addeffect.advance()){
				addTime[i]=null;
			}
		}
	
		for (int i = 0; i < gemSprite.length; i++) {
			MovingSprite mSprite = gemSprite[i];
			if (mSprite != null) {			
				if (mSprite.moveAndAnimate(mSprite.getEndX(),
						mSprite.getEndY())) {	
					
					// The label's fill colour is compared with the gem kind, and its stroke colour
					// indexes the task counters. Only the first matching label is credited.
					if (itemNumber_one != null && itemNumber_one.getFillColor() == mSprite.getListener().getKind()) {
						moeNumberCurrent[itemNumber_one.getStrokeColor()]++;
						itemNumber_one.setText(moeNumberCurrent[itemNumber_one.getStrokeColor()] + "/" + moeNumberSize[itemNumber_one.getStrokeColor()]);
					} else if (itemNumber_centre != null && itemNumber_centre.getFillColor() == mSprite.getListener().getKind()) {
						moeNumberCurrent[itemNumber_centre.getStrokeColor()]++;
						itemNumber_centre.setText(moeNumberCurrent[itemNumber_centre.getStrokeColor()] + "/" + moeNumberSize[itemNumber_centre.getStrokeColor()]);
					} else if (itemNumber_end != null && itemNumber_end.getFillColor() == mSprite.getListener().getKind()) {
						moeNumberCurrent[itemNumber_end.getStrokeColor()]++;
						itemNumber_end.setText(moeNumberCurrent[itemNumber_end.getStrokeColor()] + "/" + moeNumberSize[itemNumber_end.getStrokeColor()]);
					}
					advanceOver();
					gemSprite[i].release();
					gemSprite[i] = null;
				}
			
			}		
		}
		SoundManager2.update();
		if (!isGuid) {
			if (!shuffle.getIsStart()){
				isGuid = true;			
				initGuid();
			}
		}
		
	}
	public void advanceOver(){
		if(isEndless)
		{
			boolean advancePass=false;
			int endlessTaget; 
			if(endless_TotalLevel>=1)
			{
				// Past the last table entry, each extra loop raises the target by 60000. Example:
				// with the last entry E and two loops, the target is E + 120000.
				endlessTaget = GameData.endlessScores[endless_Level]+endless_TotalLevel*60000;
				
			}
			else
			{
				endlessTaget = GameData.endlessScores[endless_Level];
			}
			if(iDisScore>=endlessTaget)
			{
				advancePass=true;
			}
			// At most one level is gained per call. endless_Level stops at the last table index,
			// and after that endless_TotalLevel counts the loops.
			if(advancePass&&endless_Level<GameData.endlessScores.length-1)
			{
				tempTime += GameData.endlessAddTime;
				endless_Level++;
				isEndlessShuffle = true;
			}
			else if(advancePass)
			{
				endless_TotalLevel++;
				tempTime += GameData.endlessAddTime;
				isEndlessShuffle = true;
			}
			if(advancePass) {
				if (endless_TotalLevel >= 1) {
					endlessTaget = GameData.endlessScores[endless_Level] + endless_TotalLevel * 60000;
					
				} else {
					endlessTaget = GameData.endlessScores[endless_Level];
				}
				
				// The level shown is 1-based and sums the table level and the extra loops.
				endless_leve.setText("第"+(endless_Level + endless_TotalLevel + 1)+"关");
				task_number.setText(endlessTaget+"");			
			}
		}
		else
		{
			if (iDisScore >= GameData.targetScores[GameData.getLevel()]) {
				int golds = 1;
				int achievement[] = GameData.levelTasks[GameData.getLevel()];

				if (achievement.length > 0) {
					// Tasks are stored as pairs whose second value is the required count. For
					// example, {k0,10,k1,5} needs moeNumberCurrent[0] >= 10 and
					// moeNumberCurrent[1] >= 5. Any shortfall sets golds to 0.
					int length = achievement.length;
					// tasks are stored in pairs, the second value is the required count
					for (int i = 0; i < achievement.length && i < length / 2; i++) {
						if (moeNumberCurrent[i] < achievement[i * 2 + 1]) {
							golds = 0;
							break;
						}
					}
				}
				if(golds!=0){
					isCountdown = true;
					// time holds the remaining milliseconds from the first passing call only;
					// after that, tempTime is zeroed.
					if(time==0){
						time = tempTime - System.currentTimeMillis();
					}
					tempTime = 0;	
				}
			}
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		// Both deadlines are pushed back by the length of the pause, so time spent stopped is not
		// counted.
		tempTime += System.currentTimeMillis() - time_stop;
		mForbid  += System.currentTimeMillis() - time_stop;
		
		if(coin_bar!=null)
			coin_bar.setLabelText(GameState.getScore()+"");
		
		substitute();

		// The looping countdown sound restarts only when effects are on, the sound is loaded and
		// ttt is not -1.
		if (GameState.isEffectOn() && SoundManager2.soundMap.containsKey(R.raw.countdown) && ttt != -1) {
			ttt = SoundManager2.play(R.raw.countdown, -1);
		}
		
		if(coin_bar!=null){
			coin_bar.setLabelText(GameState.getScore()+"");
		}
		if (button1 != null) {
			button1.setLabelText2(GameState.potions + "");
		}
		if (button2 != null) {
			button2.setLabelText2(GameState.scrolls + "");
		}
		if (button3 != null) {
			button3.setLabelText2(GameState.gems + "");
		}
		if (button4 != null) {
			button4.setLabelText2(GameState.keys + "");
		}
	}
	@Override
	public void onStop(Scene next) {
		// Going to the guide dialog or the settings menu keeps the board; any other non-null next
		// scene calls deletedEarlier().
		if (next != null && !(next instanceof GuidDialog) && !(next instanceof SettingsMenu)) {
			deletedEarlier();
		}
		if (GameState.isEffectOn() && SoundManager2.soundMap.containsKey(R.raw.countdown) && ttt != -1) {
			SoundManager2.getSoundPool().stop(ttt);
		}
		time_stop = System.currentTimeMillis();
	}
	/**
	 * @增加时间
	 */
	public void setADD_time(long time) {
		// Extra time extends the level deadline and the ban deadline alike.
		tempTime += time;
		mForbid  += time;
	}
}

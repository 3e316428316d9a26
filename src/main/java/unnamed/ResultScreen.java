/*
 * Builds the result popup after a level: it computes the coins earned, then lays out the level
 * number, the counting score, the coin total and the menu, ranking, share and shop buttons. It
 * uploads the result when a user id is set. It also clears RankingScreen's cached rows and reward
 * so the ranking screen queries again. ScoreTextDrawer reads coinIcon and numberImages from this
 * object, so they must stay loaded until Release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.IConstants;
import com.quavevio.minigame.R;
import com.evbeTra.GameManager;

/**
 * Result popup shown after a level. Coins are added to GameState and saved once, in initialize, and run
 * counts the displayed score up.
 */
public class ResultScreen extends Scene implements GameImagePath, IConstants {

	/**
	 * Zero-based level index: the constructor stores its argument minus one.
	 */
	int level;
	int remainingTime;
	int displayScore;
	BitmapText scoreText;
	/**
	 * Value the displayed score counts up to, which is the remaining time passed in.
	 */
	int targetScore;
	Bitmap coinIcon;
	public Bitmap[] numberImages;
	/**
	 * Scaled screenshot made on the first share and recycled in Release.
	 */
	Bitmap shareBitmap;
	
	public void paint(Canvas c) {
	}

	public ResultScreen(int level, int remainTime) {
		this.level = level - 1;
		this.remainingTime = remainTime;
		targetScore = remainTime;
		
	}

	public boolean initialize() {
		ShapeSprite background = new ShapeSprite(Color.BLACK,0,0,640, 960);
		array_widget.add(background);
		// coins earned: 20 per level plus one per second of time beyond the level's limit
		int tmpGetScore =0;
		// A level index below zero, from an argument of 0 or less, earns nothing.
		if(level>= 0)
		{
			int levelTime;
			// Past the end of the table, the last limit is used plus 60000 per index beyond the
			// table length. With 5 limits, index 5 adds nothing and index 7 adds 120000.
			if(level<= GameData.levelTimeLimits.length-1)
				levelTime = GameData.levelTimeLimits[level];
			else
			{
				levelTime = GameData.levelTimeLimits[GameData.levelTimeLimits.length-1];
				if(level - GameData.levelTimeLimits.length>=1)
					levelTime += (level - GameData.levelTimeLimits.length )*60000;
			}
			 // Example: argument 3 gives index 2, so 60 coins plus the whole seconds of
			 // remainingTime beyond levelTime. A shortfall subtracts, and a negative total is
			 // clamped to 0.
			 tmpGetScore =20*(level +1)  + (remainingTime - levelTime)/1000;
			if(tmpGetScore <=0)
				tmpGetScore = 0 ;
		}
		
		GameState.addScore(tmpGetScore);
		new GameState().save();
		
		coinIcon = ImageLoader.load("ui/gameMain/icon_coin");
		numberImages = ImageLoader.loadFrames("ui/gameMain/num02_4",13, 1, (byte) 0);
		
		ShapeSprite popupBg = new ShapeSprite(ImageLoader.load("ui/gameMain/popup_bg"));
		
		popupBg.setPositionScaled(
				(640-popupBg.getBaseWidth())>>1, 
				(960-popupBg.getBaseHeight())>>1);
		array_widget.add(popupBg);
		
		ShapeSprite cloud = new ShapeSprite(ImageLoader.load("task/cloud"));
		cloud.setPositionScaled(
				(640-cloud.getBaseWidth())>>1,popupBg.getBaseY()-(cloud.getBaseHeight()>>1)+25);
		array_widget.add(cloud);
		
		ShapeSprite title = new ShapeSprite(ImageLoader.load("pet/reward/txt_reward"));
		title.setPositionScaled(
				(640 - title.getBaseWidth())>>1, 
				cloud.getBaseY() + ((cloud.getBaseHeight() - title.getBaseHeight())>>1));
		array_widget.add(title);
		
		BitmapText levelText = new BitmapText("ui/gameMain/num14", ScreenConfig.levelTitleChars, 12, 1, (byte) 0);
		// Shows the index plus two, which is one more than the constructor argument.
		levelText.setText("第" + (level+2)+ "关");
		levelText.setPositionScaled(
				(640 - levelText.getBaseWidth()>>1) + (levelText.getBaseWidth()>>1), 
				cloud.getBaseY() + cloud.getBaseHeight() + 30);
		array_widget.add(levelText);
		
		ShapeSprite score = new ShapeSprite(ImageLoader.load("ui/gameMain/txt_score"));
		score.setPositionScaled((640 - score.getBaseWidth())>>1,
				levelText.getBaseY()+levelText.getBaseHeight()+10);
		array_widget.add(score);
		scoreText = new BitmapText("ui/gameMain/num05", ScreenConfig.digitChars, 10, 1, (byte) 0);
		scoreText.setText("" + displayScore);
		scoreText.setPositionScaled(320, score.getBaseY()+score.getBaseHeight()+52);
		array_widget.add(scoreText);
		
		String monyeString = "X"+tmpGetScore;
		ShapeSprite scoreNumBg = new ShapeSprite(ImageLoader.load("ui/gameMain/result_score_bg"));
		scoreNumBg.setPositionScaled((640-scoreNumBg.getBaseWidth())>>1, 
				scoreText.getBaseY()+scoreText.getBaseHeight());
		array_widget.add(scoreNumBg);
		
		// Centres the coin icon plus length+1 digit cells. The spare cell matches the one-digit
		// gap ScoreTextDrawer leaves after the icon.
		final int start_x = (ScreenConfig.screenWidth - (coinIcon.getWidth()+numberImages[0].getWidth()*(monyeString.length()+1)))>>1;
		final int picY = scoreNumBg.getY()+((scoreNumBg.getHeight3()-coinIcon.getHeight())>>1);
		final int textY = scoreNumBg.getY() + ((scoreNumBg.getHeight3() - numberImages[0].getHeight())>>1);
		
		// The drawer paints the coin count over scoreNumBg, using this screen's bitmaps.
		WidgetDrawer figureDrawer = new ScoreTextDrawer(this, start_x, picY, textY, monyeString);
		
		scoreNumBg.setDrawer(figureDrawer, 0, 0);
		
		array_widget.add(scoreNumBg);
		
		PictureSprite menu = new PictureSprite(
				ImageLoader.load("ui/gameMain/menu"),	
				ImageLoader.load("ui/gameMain/menu_click"));
		int menuX = (640 - (menu.getBaseWidth()*2 + 20))>>1;

		menu.setPositionScaled(menuX, 
				popupBg.getBaseY()+popupBg.getBaseHeight()-(menu.getBaseHeight()>>1)-20);
		menu.setUpListener(new MenuButtonListener(this));
		array_widget.add(menu);
		
		PictureSprite rank = new PictureSprite(
				ImageLoader.load("ui/gameMain/rank"),	
				ImageLoader.load("ui/gameMain/rank_click"));
		rank.setPositionScaled(menuX+menu.getBaseWidth()+20, 
				popupBg.getBaseY()+popupBg.getBaseHeight()-(menu.getBaseHeight()>>1)-20);
		rank.setUpListener(new RankButtonListener(this));
		array_widget.add(rank);
		
		PictureSprite share = new PictureSprite(
				ImageLoader.load("share/share"),
				ImageLoader.load("share/share_click"));
		share.setPositionScaled((640 - share.getBaseWidth())>>1, 960 - share.getBaseHeight());
		share.setUpListener(new ShareButtonListener(this));
		array_widget.add(share);
		
		AnimatedFrameSprite afs = new AnimatedFrameSprite(ImageLoader.load("task/gotoshop"),
				ImageLoader.load("task/gotoshop_click"));
		afs.setFrames(new String[]{"task/gotoshop_light01","task/gotoshop_light02"});
		afs.setPositionScaled(610-afs.getBaseWidth(), 5);
		afs.setBadgeImage("task/gotoshop_txt");
		afs.setBadgeVisible(true);
		
		afs.setUpListener(new ShopButtonListener(this));
		array_widget.add(afs);

		// Uploads only when a user id is set, sending the remaining time and the one-based level
		// number.
		if(GameRequestManager.getInstance().userId != null && !GameRequestManager.getInstance().userId.equals(""))
		GameRequestManager.getInstance().loginAndUploadScore(remainingTime, level+1);
		
		// Clearing these makes the next RankingScreen fetch fresh rows and show no leftover
		// reward.
		RankingScreen.nextStageIds = null;
		RankingScreen.nextStageData = null;
		RankingScreen.rankLevels = null;
		SoundManager2.play(R.raw.clearing_failure, 0);
		return false;
	}
	
	/**
	 * Draws the whole screen into a full-size RGB_565 bitmap, keeps a copy scaled down by 2.4
	 * (720x1280 becomes 300x533) and recycles the full-size one. Later calls return the cached
	 * copy.
	 */
	final Bitmap createShareBitmap()
	{
		if(shareBitmap == null)
		{
			Bitmap b = Bitmap.createBitmap(ScreenConfig.screenWidth, ScreenConfig.screenHeight, 
					Bitmap.Config.RGB_565);
			Canvas c = new Canvas(b);
			GameManager.getGameManager().drawScreen(c);
			shareBitmap = Bitmap.createScaledBitmap(b, 
					(int)(ScreenConfig.screenWidth/2.4), (int)(ScreenConfig.screenHeight/2.4), true);
			if(b != null && !b.isRecycled())
				b.recycle();
		}
		
		return shareBitmap;
		
	}
	
	/**
	 * Each call closes half the remaining gap plus one, so it never overshoots: from 0 toward 100
	 * it goes 51, 76, 89, 95, 98, 100.
	 */
	public void run() {
		if(displayScore < targetScore)
		{
			displayScore += 1+(targetScore - displayScore)/2;
			scoreText.setText("" + displayScore);
		}
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Frees the bitmaps ScoreTextDrawer draws with, so the drawer must not run after this.
	 */
	public void Release() {
		super.Release();
		
		ImageLoader.recycle(coinIcon);
		coinIcon = null;
		ImageLoader.recycle(numberImages);
		numberImages = null;

		if(shareBitmap != null && !shareBitmap.isRecycled())
			shareBitmap.recycle();
		shareBitmap = null;
	}

}

/*
 * Scene that lists eight ranking rows and, while a reward is pending, shows a wobbling gift the
 * player can tap to claim it. The ranking and reward data live in static fields filled by
 * setRankingData, so they outlive any single screen instance. initialize loads images, lays out
 * the list and requests data only when none is cached. paint draws the rows once data exists, and
 * otherwise a spinning loading icon when online or a text image when offline. The gift box that
 * paint records is what onTouchEvent hit-tests, and Release recycles every loaded bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;

public class RankingScreen extends Scene implements GameImagePath {
	/**
	 * Set in initialize and cleared in Release, so it holds the live ranking scene or null.
	 */
	public static RankingScreen current;
	public RankingScreen getCurrent() {
		return current;
	}

	/**
	 * Reward ids and data for the pending ranking reward. ResultScreen and a successful claim both
	 * reset them to null.
	 */
	static int[] nextStageIds;
	static int[] nextStageData;
	
	/**
	 * paint reads these at indices 0 to rowCount-1, so each array needs at least eight entries,
	 * and rankLevels values index rank_icons, so they must lie in 0..11. A null rankLevels means
	 * no data is loaded.
	 */
	static int[] rankLevels = null;
	static int[] rankNumbers = null;
	static String[] rankNames = null;
	static int[] rankScores = null;
	/**
	 * Row drawn with the highlighted background and carrying the gift. A value outside 0..7
	 * highlights no row.
	 */
	static int highlightRank = 1;
	/**
	 * True while a reward can be claimed. It controls both the gift drawing and the touch test.
	 */
	static boolean pendingReady;
	
	public RankingScreen() {
	}

	ShapeSprite bg;
	BitmapDrawable bg1;
	Bitmap[] rank;
	Bitmap[] divisions;
	Bitmap[] rank_icons;
	Bitmap[] top_icons;
	Bitmap[] num;
	String rank_score;
	Bitmap gift;
	final int rowCount = 8;
	Bitmap loadingIcon;
	public Bitmap loadingText;
	public boolean initialize() {
		current = this;
		loadingIcon = ImageLoader.load("ui/gameMain/divine_loading");
		loadingText = ImageLoader.load("ui/gameMain/txt18");
		bg = new ShapeSprite(ImageLoader.load("ranking/ranking_bg",true,true));
		bg.setPositionScaled(
				(640 - bg.getBaseWidth())>>1, 
				(960 - bg.getBaseHeight())>>1);
		// bg1 draws the same bitmap centred in real screen pixels, and paint uses it for the
		// background.
		bg1 = new BitmapDrawable(bg.getBitmap());
		
		bg1.setBounds((ScreenConfig.screenWidth - bg.getBitmap().getWidth())>>1,
				(ScreenConfig.screenHeight - bg.getBitmap().getHeight())>>1,
				((ScreenConfig.screenWidth - bg.getBitmap().getWidth())>>1)+bg.getBitmap().getWidth(),
				((ScreenConfig.screenHeight - bg.getBitmap().getHeight())>>1)+bg.getBitmap().getHeight()
				);
		
		gift = ImageLoader.load("ranking/gift");
		rank_score = Strings.get("@Client@Number_Ranking");
		num= ImageLoader.loadFrames("ranking/num13",10,1,(byte) 0);
		String[] rank_names = new String[]{
				"ranking/rank_top",
				"ranking/rank_me",
				"ranking/rank_normal"
		};
		
		int arraySize = rank_names.length;
		rank = new Bitmap[arraySize];
		for(int i=0; i<rank.length; ++i)
			rank[i] = ImageLoader.load(rank_names[i]);
		divisions = new Bitmap[2];
		for(int i=0; i< divisions.length; ++i)
			divisions[i] = 	ImageLoader.load("ranking/split0"+(i+1));
		rank_icons = new Bitmap[12];
				
		// Icon files are numbered 01 to 12, so indices below 9 need a leading zero: i=8 loads
		// rank09 and i=9 loads rank10.
		for(int i=0; i<rank_icons.length; ++i)
			if(i<9)
				rank_icons[i] = ImageLoader.load("ranking/rank0"+(i+1));
			else
				rank_icons[i] = ImageLoader.load("ranking/rank"+(i+1));

		top_icons = new Bitmap[3];
		for(int i= 0; i< top_icons.length; ++i)
			top_icons[i] = ImageLoader.load("ranking/top0"+(i+1));
		
		PictureSprite exit = new PictureSprite(	ImageLoader.load("pet/main/exit"),
				ImageLoader.load("pet/main/exit_click"));
		exit.setPositionScaled(640-exit.getBaseWidth(), 18);
		exit.setUpListener(new RankingExitListener(this));
		array_widget.add(exit);
		
		ShapeSprite  title = new ShapeSprite(ImageLoader.load("ranking/rank_title"));
		title.setPositionScaled((640 - title.getBaseWidth()) >>1,24);
		array_widget.add(title);
		
		PictureSprite ok = new PictureSprite(
				ImageLoader.load("ui/btn02"),
				ImageLoader.load("ui/btn02_click"));
		ok.setBadges(
				ImageLoader.load("ranking/txt22"),
				ImageLoader.load("ranking/txt22_click"));
		ok.setUpListener(new RankingBackListener(this));
		ok.setPositionScaled((640 - ok.getBaseWidth())>>1,
				960 - ok.getBaseHeight()-20);
		array_widget.add(ok);
		
		// The list fills the space between the bottom of the title and the top of the back button.
		listTop = title.getY() + title.getHeight3();
		listHeight =   ok.getY()-listTop;
		
		// gap is 8 design pixels scaled vertically. Example for the centring below: listHeight
		// 700, row 60, dividers 10 and 20, gap 8 gives 480+20+20+32 = 552, so listOffset =
		// (700-552)>>1 = 74.
		gap = (int) (8 * ScreenConfig.scaleY);
		// centre the rows, the dividers and the gaps between the lower rows vertically
		listOffset = (listHeight-(
				(rank[0].getHeight() * rowCount + divisions[0].getHeight()*2
				+ divisions[1].getHeight()+
				gap * (rowCount - 4)
				))) >> 1;
		
		rank_left = (ScreenConfig.screenWidth - rank[0].getWidth())>>1;
		// Left padding of the name text, 28 scaled pixels, added after the icon columns in paint.
		text_left= (float) (28*ScreenConfig.scale);
		
		// The server is asked only when no rows are cached. ResultScreen nulls rankLevels, so a
		// new result forces a fresh query.
		if(rankLevels == null)
			GameRequestManager.getInstance().loginAndQueryRank();
		// Without reward ids there is nothing to claim, so a leftover pending flag is dropped.
		if(nextStageIds ==null)
			pendingReady = false;
		return false;
	}
	
	/**
	 * Replaces all static row data. It arms the gift only when rewardIds is non-null, and pos
	 * chooses the highlighted row.
	 */
	static public void setRankingData(int[] rewardIds, int[] rewardData,
			final int[] ranks, final int[] scores, final String[] names, final int[] nums,
			final int pos)
	{
		rankLevels = ranks;
		rankNumbers = scores;
		rankNames = names;
		rankScores = nums;
		if(rewardIds == null)
			pendingReady = false;
		else
			pendingReady = true;
		
		highlightRank = pos;
		nextStageIds = rewardIds;
		nextStageData = rewardData;
	}
	
	/**
	 * spinFrames counts painted frames while the gift is shown. spinPhase advances every fourth
	 * frame and selects the wobble pose.
	 */
	int spinPhase, spinFrames;
	
	int listTop, listHeight, listOffset, rank_left;
	int gap;
	int loadingAngle = 0;
	Paint paint = new Paint();
	public void paint(Canvas c) {
		
		bg1.draw(c);
		// rankTop is the top of the row being drawn. y runs ahead to the next row's top and is
		// copied back at the end of each pass.
		int rankTop = listTop+listOffset;
		
		if(rankLevels != null)
		{
			int y = rankTop;
			int giftTop =0;
			for(int i=0; i< rowCount; ++i)
			{
				// Rows 0 to 2 use the top style and each is followed by a divider. Row 2 gets the
				// second divider, which separates them from the lower rows.
				if(i <=2)
				{
					if(i == highlightRank)
					{
						c.drawBitmap(rank[1], rank_left, y, null);
						giftTop = y;
					}
					else
						c.drawBitmap(rank[0], rank_left, y, null);
					int splitPosition = y + rank[0].getHeight();
					if(i == 2)
					{
						c.drawBitmap(divisions[1], 
								(ScreenConfig.screenWidth - divisions[1].getWidth())>>1, splitPosition, null);
						y = splitPosition + divisions[1].getHeight();
					}
					else
					{
						c.drawBitmap(divisions[0],
								(ScreenConfig.screenWidth - divisions[0].getWidth())>>1, splitPosition, null);
						y = splitPosition+ divisions[0].getHeight();
					}
				}
				else
				{
					// Rows 3 to 7 use the normal style and are spaced by gap instead of dividers.
					if(i == highlightRank)
					{
						c.drawBitmap(rank[1], rank_left, y, null);
						giftTop = y;
					}
					else
						c.drawBitmap(rank[2], rank_left, y, null);
					y += rank[2].getHeight()+ gap;
				}
				
				// Icons and text are placed at rankTop, the current row's top, because y already
				// points to the next row.
				c.drawBitmap(rank_icons[rankLevels[i]], rank_left, rankTop, null);
				
				// The top three rows show a top_icons image aligned to the row bottom. The others
				// print their rank number as digit images centred in the same column.
				if(i<=2)
				{
					c.drawBitmap(top_icons[i], 
							rank_left+rank_icons[0].getWidth(), 
							rankTop+rank[0].getHeight()-top_icons[i].getHeight(), null);
				}
				else
				{
					String s = rankNumbers[i]+"";
					// The width is estimated as one digit width plus one pixel per character. For
					// example, "12" with 20-pixel digits is 42 wide.
					ExternalMethods.drawBitmap(c,
							num, rank_left + rank_icons[0].getWidth() + 
							((top_icons[0].getWidth() - 
									(num[0].getWidth()*s.length()+s.length()))>>1), 
							rankTop+((rank[0].getHeight()-num[0].getHeight())>>1), 
							num[0].getHeight(), 
							ScreenConfig.digitChars, s, 0, 1);
				}
				float current_offset= text_left;
				String name  = rankNames[i];
				paint.reset();
				paint.setTextSize(24*ScreenConfig.scale);
				paint.setColor(0xff745a8a);
				paint.setAntiAlias(true);
				paint.setFakeBoldText(true);
				// The name starts after the rank-icon and top-icon columns plus text_left, and the
				// score starts a further 130 scaled pixels to the right.
				current_offset += rank_left + rank_icons[0].getWidth() + top_icons[0].getWidth();
				c.drawText(name, current_offset, rankTop+45*ScreenConfig.scale, 
						paint);
				
				paint.setTextSize(30*ScreenConfig.scale);
				paint.setColor(0xff492b1b);
				paint.setAntiAlias(true);
				paint.setFakeBoldText(true);
				current_offset += 130*ScreenConfig.scale;
				c.drawText(rankScores[i]+rank_score, current_offset, 
						rankTop+46*ScreenConfig.scale, paint);
				
				rankTop= y;
			}
			
			
			if(pendingReady)
			{
				// the gift icon wobbles left and right on the highlighted row
				int rotate =0;
				// The gift sits near the right end of the highlighted row, overhanging it by 35
				// scaled pixels and centred on giftTop. giftTop stays 0 if no row was highlighted.
				float left = (rank_left + rank[1].getWidth() 
						- gift.getWidth() + 35*ScreenConfig.scale);
				float top = giftTop + ((rank[1].getHeight() - gift.getHeight())>>1);
				// The phase cycles 0, 1, 2: no tilt; 10 degrees and 8 scaled pixels up; -10
				// degrees and 3 pixels up. With a change every 4 frames, one full cycle takes 12
				// paints.
				switch(spinPhase%3)
				{
				case 1:
					rotate = 10;
					top -= 8*ScreenConfig.scaleY;
					break;
				case 2:
					rotate = -10;
					top = top - 8*ScreenConfig.scaleY + 5*ScreenConfig.scaleY;
					break;
				default:
					break;
				}
				
				// giftY stores the left edge and giftX the top edge, and onTouchEvent builds its
				// hit box from them in that order.
				giftY = left;
				giftX = top;
				
				// To rotate around the gift's centre, the canvas is translated there and the gift
				// drawn at minus half its size. save/restore keeps the rotation off later drawing.
				c.save();
				int cx = gift.getWidth();
				int cy = gift.getHeight();
				c.translate(left + (cx>>1), top + (cy>>1));
				c.rotate(rotate);
				paint.reset();
				paint.setAntiAlias(true);
				paint.setStyle(Paint.Style.STROKE);
				c.drawBitmap(gift, 0 - (cx>>1), 0 - (cy>>1), paint);
				c.restore();
				
				spinFrames++;
				if(spinFrames % 4 == 0)
					spinPhase++;
			}
		}
		else if(GameManager.isOnline())
		{

			c.save();
			int cx = loadingIcon.getWidth();
			int cy = loadingIcon.getHeight();
			int x = (ScreenConfig.screenWidth - cx)>>1;
			int y = (ScreenConfig.screenHeight - cy)>>1;
			c.translate(x + (cx>>1), y +(cy>>1));
			// The angle grows by 5 per paint and is reset once it passes 360: 360 becomes 365,
			// which is set to 0.
			loadingAngle +=5;
			if(loadingAngle >360)
				loadingAngle = 0;
			c.rotate(loadingAngle);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			c.drawBitmap(loadingIcon, 0 - (cx>>1), 0 - (cy>>1), paint);
			c.restore();
		}
		else
			c.drawBitmap(loadingText, 
					(ScreenConfig.screenWidth - loadingText.getWidth())>>1,
					(ScreenConfig.screenHeight - loadingText.getHeight())>>1, 
					null);
	}

	public boolean onTouchEvent(TouchEvent event)
	{
		// Only a pending reward reacts here, and every event still reaches the base scene.
		if(pendingReady)
		{
			if(event.action == 1)
			{
				// Scales the event through the 640x960 design size, then divides by scaleX/scaleY
				// before testing against the box from the last paint. Before any gift is painted,
				// that box starts at 0,0.
				final int left = (int) (event.getX() *(ScreenConfig.screenWidth / 640.0F));
				final int top = (int) (event.getY()*(ScreenConfig.screenHeight / 960.0F));
				
				if(ExternalMethods.CollisionTest((int)(left/ScreenConfig.scaleX), (int)(top/ScreenConfig.scaleY), 
						giftY, giftX, giftY + gift.getWidth(), giftX + gift.getHeight()))
				{
					// Cleared first so the same reward cannot be claimed twice.
					pendingReady = false;
					GameManager.showPopup(new RewardDialog(nextStageIds, nextStageData));
					
					// The reward popup is shown regardless, and rewards are applied locally even
					// offline. The server is told of the claim only when online.
					if(nextStageIds != null && nextStageData != null)
					{
						RewardNoticeScreen.applyRewards(nextStageIds, nextStageData);
						if(GameManager.isOnline())
							GameRequestManager.getInstance().consumeRankReward();
					}
					// Nulling the ids leaves later ranking screens with no pending reward.
					nextStageIds = null;
					nextStageData = null;
				}
			}
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Gift hit-box origin written by paint; giftY holds the horizontal position.
	 */
	float giftX=0, giftY =0;
	float text_left;
	
	public void run() {
		
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Recycles every bitmap loaded in initialize and nulls current. The static ranking data is
	 * kept for the next instance.
	 */
	public void Release() {
		super.Release();
		bg.release();
		bg = null;
		bg1 = null;
		paint = null;
		
		for(int i=0; i< rank.length; ++i)
		{
			ImageLoader.recycle(rank[i]);
			rank[i] = null;
		}
		rank= null;
		for(int i=0; i< divisions.length; ++i)
		{
			ImageLoader.recycle(divisions[i]);
			divisions[i] = null;
		}
		divisions =null;
		for(int i=0; i< rank_icons.length; ++i)
		{
			ImageLoader.recycle(rank_icons[i]);
			rank_icons[i] = null;
		}
		rank_icons=null;
		for(int i= 0; i<top_icons.length; ++i)
		{
			ImageLoader.recycle(top_icons[i]);
			top_icons[i] = null;
		}
		top_icons = null;
		ImageLoader.recycle(num);
		num = null;
		ImageLoader.recycle(gift);
		gift = null;
		ImageLoader.recycle(loadingIcon);
		loadingIcon = null;
		current = null;
		ImageLoader.recycle(loadingText);
		loadingText = null;
	}


}

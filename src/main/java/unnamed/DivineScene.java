/*
 * Runs a fortune-draw scene in two stages, the crystal animation and the card spread, and then
 * shows a reveal card with the reward. initialize loads every bitmap and builds the sprite lists,
 * and after that run() moves the state each tick while paint() draws it and also advances the
 * fade, slide and card animations once per frame. The phase field picks the stage: 0 and 1 play
 * the crystal animation, 2 fans out three cards to tap, and 3 slides the front of the card into
 * view. The static reward fields and the static listener are shared with outside code that fills
 * in the result, and they decide whether a tap asks the server or flips straight to the reveal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.GameLoading;
import com.evbeTra.GameManager;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class DivineScene extends Scene implements GameImagePath,ClientKeys {

	static public final int REWARD_1 = 1;
	static public final int REWARD_2 = 2;
	static public final int REWARD_3 = 3;
	static public final int REWARD_4 = 4;
	static public final int REWARD_5 = 5;
	
	/**
	 * Holds -2 until a reward is known. initialize checks it to choose between starting at the
	 * crystal animation and jumping straight to phase 3.
	 */
	public static int rewardType = -2;
	public static int rewardCount = -2;
	/**
	 * Static, so they outlive the scene. initialize passes them back into setRewardInfo when it
	 * starts at phase 3.
	 */
	static String rewardName,rewardDetail;

	
	/**
	 * Static, so only one callback is registered across all instances of this scene. Release
	 * clears it.
	 */
	static Callback listener;
	
	
	/**
	 * Receives a prize name, a tips string and a card-choice flag. No code here calls it.
	 */
	public interface Callback{
		public void onResult(String prizeName, String strTips, boolean selectCard);
	}

	
	/**
	 * Replaces the shared static listener rather than adding to it.
	 */
	public void setListener(Callback listener) {
		DivineScene.listener = null;
		DivineScene.listener = listener;
	}

	public Callback getListener() {
		return listener;
	}
	
	
	/**
	 * 0 and 1 are the crystal animation, 2 is the three-card spread and 3 is the reveal card.
	 * paint changes it from 0/1 to 2 and from 2 to 3.
	 */
	int phase = 0;
	int tick = 0;
	int closeTimer = 0;
	int rotation = 0;
	float scale = 1.0f;
	/**
	 * Alphas of the two rotating halos. run lowers index 0, paint lowers index 1, and the two
	 * halos take turns.
	 */
	int[] lightAlpha = new int[2];
	boolean[] lightFading = new boolean[2];
	/**
	 * Index 0 is the left card, 1 the centre card and 2 the right card. Only 0 and 2 move. Their
	 * rotation, drop and sideways offset are in base units that are multiplied by the screen scale
	 * when drawn.
	 */
	int[] cardRotation = new int[3];
	int[] cardDropY = new int[3];
	int[] cardOffsetX = new int[3];
	boolean[] cardFlipped = new boolean[3];
	/**
	 * Scale of the centre card, which grows from 0.5 to 1.0 after a tap before phase 3 begins.
	 */
	float closeScale = 0.5f;
	
	int titleIndex;
	String rewardMessage="";
	
	Paint brush;
	
	Bitmap crystalBackground;
	Bitmap divineBackground;
	/**
	 * 水晶
	 */
	Bitmap crystalImage;
	Bitmap cardBack;
	Bitmap cardFront;
	/**
	 * 卡片切換
	 */
	Bitmap cardTransit;
	Bitmap ribbon;
	Bitmap titleImage;
	Bitmap divineTitle;
	Bitmap rewardBg;
	Bitmap rewardTag;
	Bitmap rewardReceived;
	Bitmap rewardIcon;
	Bitmap light03;
	Bitmap light01;
	Bitmap light02;
	
	/**
	 * 吸附中的水晶
	 */
	List<MovingSprite> crystals;
	/**
	 * 吸附中的符號
	 */
	List<MovingSprite> symbols;
	Bitmap[] symbolImages;
	
	/**
	 * 是否正在翻牌
	 */
	boolean flipping;
	
	int crystalX;
	int crystalY;
	boolean rewardReady;
	/**
	 * Height in pixels of the front card shown so far in phase 3. It is an int, so the scaled
	 * float step added to it is truncated.
	 */
	int cardSlide;
	/**
	 * Zero means the reward text has not been measured yet. paint measures it and builds the text
	 * block only while this is zero.
	 */
	int titleWidth;
	int titleHeight	;
	boolean zoomDone;
	int padding = 10;
	TextBlock textBlock;
	Bitmap snapshot;
	/**
	 * Fades the crystal layer once the zoom has finished. paint starts the background fade when
	 * this drops to 120 or below.
	 */
	int overlayAlpha = 255;
	/**
	 * Alpha of the crystal background during the hand-over to phase 2. drawFadingCard starts
	 * bringing in the card at 180.
	 */
	int bgAlpha = 255;
	int animFrame;
	float cardOffsetY;
	/**
	 * Vertical shift applied to the crystal, its sprites and the halos in phases 0 and 1.
	 */
	float yOffset = 100.0f*ScreenConfig.scaleY;
	/**
	 * Counts finished symbol rounds. At 2, run stops most of the phase 0/1 work.
	 */
	int matchCount;
	boolean allMatched;
	int cardAlpha = 0;
	boolean soundPlayed = false;
	int symbolIndex=0;
	/**
	 * Order in which the symbol sprites are switched on, one every second tick, matched against
	 * each sprite's id.
	 */
	int[] symbolOrder={0,6,3,7,1,11,5,2,8,10,4,9};
	/**
	 * Adds up every hit reported by a crystal sprite on every tick, so one sprite that stays on
	 * its target counts again each tick.
	 */
	int crystalHits=0;
	Random random;
	PictureSprite shareButton;

	/**
	 * Only stores the title number. Loading is done in initialize, and titleIndex + 1 picks the
	 * title image.
	 */
	public DivineScene(int index){
		super();
		GameLoading.tip_state = 0;
		titleIndex = index;
	}

	/**
	 * Order matters here: random and the crystals list must exist before createCrystals, and
	 * symbolImages must be filled before createSymbols. The share button is added before the phase
	 * 3 visibility loop, so the exit button added later is not affected by that loop.
	 */
	@Override
	public boolean initialize() {
		random = new Random();
		textBlock = new TextBlock();
		
		// With no reward yet a LoginCallbackAdapter becomes the listener. Otherwise the scene
		// skips the animation and opens at phase 3 with the stored reward.
		if(rewardType == -2){
			setListener(new LoginCallbackAdapter(this));
		}else{
			phase = 3;
			
			setRewardInfo(rewardDetail,rewardName);
			
		}
		brush = new Paint();
		
		crystalBackground = ImageLoader.load("divine/crystal_bg", false, true);
		divineBackground = ImageLoader.load("divine/divine_bg", true, true);
		crystalImage = ImageLoader.load("divine/crystal");
		cardBack = ImageLoader.load("divine/card_back");
		cardFront = ImageLoader.load("divine/card_front");
		ribbon = ImageLoader.load("divine/ribbon");
		titleImage = ImageLoader.load("divine/title_" + (titleIndex + 1));
		divineTitle = ImageLoader.load("divine/divine_title");
		rewardBg = ImageLoader.load("divine/reward_bg");
		rewardTag = ImageLoader.load("divine/reward_tag");
		rewardReceived = ImageLoader.load("divine/reward_received");
		
		light03 = ImageLoader.load("divine/light03");
		light02 = ImageLoader.load("divine/light02");
		light01 = ImageLoader.load("divine/light01");
		lightAlpha[0] = 255;
		lightAlpha[1] = 0;
		crystals = new CopyOnWriteArrayList<MovingSprite>();
		createCrystals();
		
		cardTransit = ImageLoader.load("divine/card_transit");
		// Subtraction binds tighter than >>, so this is (screen - image) / 2, which centres the
		// image. The same pattern is used for centring throughout the file.
		crystalX = (ScreenConfig.width - crystalImage.getWidth() >> 1);
		crystalY = (ScreenConfig.height - crystalImage.getHeight() >> 1);
		titleWidth = 0;
		titleHeight = 0;
		
		symbols = new CopyOnWriteArrayList<MovingSprite>();
		symbolImages = new Bitmap[12];
		// Indices 0 to 8 load symbol01 to symbol09 and indices 9 to 11 load symbol10 to symbol12,
		// so the names stay two digits.
		for (int i = 0; i < 12; i++)
		{
			if (i < 9)
			{
				symbolImages[i] = ImageLoader.load("divine/symbol0" + (i + 1));
			}
			else
			{
				symbolImages[i] = ImageLoader.load("divine/symbol" + (i + 1));
			}
		}
		
		cardOffsetY = 90 * ScreenConfig.scaleY;
		createSymbols();
		
		shareButton=new PictureSprite(ImageLoader.load("share/share"),ImageLoader.load("share/share_click"));
		// Centres the button horizontally and sets it on the bottom edge of the 640 by 960 base
		// layout that setPositionScaled takes.
		int bx=640-shareButton.getBaseWidth()>>1;
		int by=960-shareButton.getBaseHeight();
		shareButton.setPositionScaled(bx,by);
		shareButton.setVisible(false);
		shareButton.setUpListener(new ShareAction(this));
		array_widget.add(shareButton);
		// When the scene opens at the reveal card, every widget added so far is shown at once. At
		// this point that is only the share button.
		if (phase == 3){
			for(int i = 0; i<array_widget.size(); i++){
				array_widget.get(i).setVisible(true);
			}
		}
		
		PictureSprite btn_exit = new PictureSprite(ImageLoader.load("pet/main/exit"),ImageLoader.load("pet/main/exit_click"));
		btn_exit.setPositionScaled(640-btn_exit.getBaseWidth(),0);
		btn_exit.setUpListener(new LaunchSceneAction(this));
		array_widget.add(btn_exit);
		
		SoundManager2.stopMusic();
		SoundManager2.playMusic(com.quavevio.minigame.R.raw.divine, true,true);
		
		// Returns false in both branches.
		return false;
	}
	
	
	
	
	
	/**
	 * Maps rewardType onto an icon number and a message template, and replaces each "M" in the
	 * template with rewardCount. For example, rewardType 4 gives icon reward02 and the reward_2
	 * text. For a rewardType with no case, the icon number stays 1 and rewardMessage keeps its
	 * previous value.
	 */
	final void setRewardInfo(String detail,String name){
		
		int type = 1;
		switch(rewardType){
		case 8:
			type = 6;
			rewardMessage = Strings.get("@Client@reward_6").replace("M", rewardCount+"");
			break;
		case 1:
			type = 1;
			rewardMessage = Strings.get("@Client@reward_1").replace("M", rewardCount+"");
			break;
			
		case 2:
			type = 3;
			rewardMessage = Strings.get("@Client@reward_3").replace("M", rewardCount+"");
			break;
	
		case 3:
			type = 4;
			rewardMessage = Strings.get("@Client@reward_4").replace("M", rewardCount+"");
			break;
		case 4:
			type = 2;
			rewardMessage = Strings.get("@Client@reward_2").replace("M", rewardCount+"");
			break;
		case 5:
			type = 5;
			rewardMessage = Strings.get("@Client@reward_5").replace("M", rewardCount+"");
			break;

		}
		
		
		// The icon name is "reward0" followed by the mapped number, so it covers the numbers 1 to
		// 6 produced above.
		rewardIcon = ImageLoader.load("divine/reward0"+type);
		rewardName=name;
		rewardDetail=detail;	 

	}
	
	/**
	 * Renders the whole screen once through the GameManager into an RGB_565 bitmap, shrinks it by
	 * 2.4, frees the full-size copy and caches the result. For example, a 720x1280 screen gives a
	 * 300x533 snapshot. Later calls return the cached bitmap until Release frees it.
	 */
	final Bitmap captureScreen() {
		if (snapshot == null) {
			Bitmap tempBitmap = Bitmap.createBitmap(ScreenConfig.width, ScreenConfig.height,
					Bitmap.Config.RGB_565);
			Canvas c = new Canvas(tempBitmap);
			GameManager.getGameManager().drawScreen(c);
			double ratio = 2.4;
			snapshot = Bitmap.createScaledBitmap(tempBitmap, (int) (ScreenConfig.width / ratio),
					(int) (ScreenConfig.height / ratio), true);
			if(tempBitmap != null && !tempBitmap.isRecycled()){
				tempBitmap.recycle();
			}
			
		}
		return snapshot;
	}
	
	/**
	 * Appends nine halo sprites that start at a point just off the screen centre and head toward
	 * the first nine offsets in the tables. Each end point is moved 10 base units up and left, and
	 * the offsets are scaled to the screen. This needs random to be set.
	 */
	private void createCrystals()
	{

		int centerX = (ScreenConfig.width >> 1) - (int)(10 * ScreenConfig.scaleX);
		int centerY = (ScreenConfig.height >> 1) - (int)(80 * ScreenConfig.scaleY) + (int)yOffset;
		float[] endX={50.25f,78.25f,74.75f,86.20f,25.5f,4f,-66.75f,-74.25f,-121.75f,-119.75f,-74.75f,-9.5f};
		float[] endY={-123f,-68.55f,-16.50f,49.50f,56.0f,100.5f,88.0f,18.25f,-7.50f,-67.55f,-98.55f,-136.50f}; 
		for (int i = 0; i < 9; i++)
		{
			MovingSprite s = new MovingSprite();
			s.setPathNoListener(light03, centerX,centerY, centerX+(int)((endX[i]-10f) * ScreenConfig.scaleX), centerY+(int)((endY[i]-10f) * ScreenConfig.scaleY));
			s.setId(i);
			// nextInt(14) gives a speed of 5 to 18 base units times textScale. The scale is
			// between 1 and 2.
			s.speed = (int)((5 + random.nextInt(14))* ScreenConfig.textScale);
			s.scale = (float)(1 + random.nextFloat() * 1.0);
			crystals.add(s);
		}
	}
	
	/**
	 * Builds all twelve symbol sprites toward the twelve table offsets at a fixed speed. Each
	 * starts disabled, and run switches them on one by one in symbolOrder.
	 */
	private void createSymbols()
	{
		
		int centerX = (ScreenConfig.width >> 1) - (int)(25 * ScreenConfig.scaleX);
		int centerY = (ScreenConfig.height >> 1) - (int)(90 * ScreenConfig.scaleY) + (int)yOffset;
		float[] endX={50.25f,78.25f,74.75f,86.20f,25.5f,4f,-66.75f,-74.25f,-121.75f,-119.75f,-74.75f,-9.5f};
		float[] endY={-123f,-68.55f,-16.50f,49.50f,56.0f,100.5f,88.0f,18.25f,-7.50f,-67.55f,-98.55f,-136.50f}; 
		for (int i = 0; i < 12; i++)
		{
			MovingSprite s = new MovingSprite();
			s.setPathNoListener(symbolImages[i], centerX,centerY, centerX+(int)(endX[i] * ScreenConfig.scaleX), centerY+(int)(endY[i] * ScreenConfig.scaleY));
			s.setEnabled(false);
			s.setId(i);
			s.speed = (int)(14 * ScreenConfig.textScale);
			symbols.add(s);
		}
	}

	
	/**
	 * Besides drawing, this advances several animations: the halo rotation and the second halo's
	 * fade, the background fade, the phase 0/1 to 2 change, the card slide in phase 3, and,
	 * through drawCardSpread, the card movement and the change to phase 3.
	 */
	@Override
	public void paint(Canvas c) {
		
		switch (phase)
		{
			case 0:
			case 1:
				
				if (zoomDone){
					drawFadingCard(c);
				}
				
				// The fade starts only after the zoom ends and the overlay has fallen to 120.
				// bgAlpha drops by 20 per frame and reaches 0 on the 13th frame. The phase is
				// checked before the drop, so phase 2 begins on the 14th frame.
				if (zoomDone && overlayAlpha <= 120) /*背景圖效果*/
				{
					if (bgAlpha <= 0)
					{
						phase = 2;
					}
					bgAlpha -= 20;
					if (bgAlpha <= 0)
					{
						bgAlpha = 0;
					}
					brush.setAlpha(bgAlpha);
					c.drawBitmap(crystalBackground, ScreenConfig.width - crystalBackground.getWidth() >> 1, ScreenConfig.height - crystalBackground.getHeight() >> 1, brush);
				}
				else
				{
					c.drawBitmap(crystalBackground, ScreenConfig.width - crystalBackground.getWidth() >> 1, ScreenConfig.height - crystalBackground.getHeight() >> 1, null);
				}
				
				if (zoomDone) /*/-------圓形區域-------*/
				{
					brush.setAlpha(overlayAlpha);
					// Moving the left edge by half the width times (scale - 1) keeps the crystal
					// centred as it grows. For example, a 200 px wide crystal at scale 1.2 moves
					// 20 px left.
					ExternalMethods.drawImage(brush, c, crystalImage, crystalX - ((crystalImage.getWidth() >> 1) * (scale - 1)), (crystalY - ((crystalImage.getHeight() >> 1) * (scale - 1))) + yOffset, scale, scale, 255, 0, 0, 0);
				}
				else
				{
					ExternalMethods.drawImage(c, crystalImage, crystalX - ((crystalImage.getWidth() >> 1) * (scale - 1)), (crystalY - ((crystalImage.getHeight() >> 1) * (scale - 1))) + yOffset, scale, scale, 255, 0, 0, 0);
				}
				
				/*/卡片開啟前圖形、動畫*/
				int cardWidth = cardBack.getWidth();
				int cardHeight = cardBack.getHeight();
				float cardX = (ScreenConfig.width - cardWidth) >> 1;
				float cardY = ((ScreenConfig.height - cardHeight) >> 1) + yOffset;
				
				for (int i = 0; i < crystals.size(); i++)
				{
					MovingSprite s = crystals.get(i);
					// Sprites are shifted up by half the crystal height times (scale - 1) to
					// follow the zoom. After the zoom they take the overlay alpha, and before it
					// they are passed -1.
					s.draw(c, (scale - 1) * (-crystalImage.getHeight() / 2), zoomDone ? overlayAlpha : -1);
				}
				
				if (allMatched)
				{
					for (int i = 0; i < symbols.size(); i++)
					{
						MovingSprite s = symbols.get(i);
						s.draw(c, (scale - 1) * (-crystalImage.getHeight() / 2), zoomDone ? overlayAlpha : -1);
					}
				}
				
				/*/-------卡片上方光暈、動畫-------*/
				int lumiWidth = light01.getWidth();
				int lumiHeight = light01.getHeight();
				float lumiX = ((ScreenConfig.width - lumiWidth) >> 1) + (4 * ScreenConfig.scaleX);
				// The halo is raised by the same zoom offset so it stays over the crystal.
				float lumiY = ((ScreenConfig.height - lumiHeight) >> 1) - (int)(65 * ScreenConfig.scaleY) - ((light01.getHeight() >> 1) * (scale - 1)) + yOffset;
				
				// Both halos rotate by 10 degrees per draw, so the shared rotation advances by 20
				// per frame while both are showing.
				if (!lightFading[0])
				{
					c.save();
					c.translate((lumiWidth >> 1) + lumiX, (lumiHeight >> 1) + lumiY);
					c.scale(scale, scale);
					if (!zoomDone) brush.setAlpha(lightAlpha[0]);
					rotation += 10;
					c.rotate(rotation);
					brush.setAntiAlias(true);
					brush.setStyle(Paint.Style.STROKE);
					c.drawBitmap(light01, 0 - (lumiWidth >> 1), -lumiHeight / 2, brush);
					c.restore();
				}
				
				c.save();
				c.translate(lumiX + (lumiWidth >> 1), lumiY + (lumiHeight >> 1));
				c.scale(scale, scale);
				
				// Once the second halo falls to 40, the first halo is reset to full alpha and the
				// turn passes back to it. The next frame clamps the second halo at 0 and ends its
				// fade.
				if (lightFading[1])
				{
					lightAlpha[1] -= 10;
					if (lightAlpha[1] <= 0)
					{
						lightAlpha[1] = 0;
						lightFading[1] = false;
					}
					else if (lightAlpha[1] <= 40)
					{
						lightFading[0] = false;
						lightAlpha[1] = 0;
						lightAlpha[0] = 255;
					}
					if (!zoomDone) brush.setAlpha(lightAlpha[1]);
					rotation += 10;
					c.rotate(rotation);
					brush.setAntiAlias(true);
					brush.setStyle(Paint.Style.STROKE);
					c.drawBitmap(light02, 0 - (lumiWidth >> 1), -lumiHeight / 2, brush);
				}
				c.restore();
			
				break;
			case 2: /*/直接翻牌事件*/
				drawCardSpread(c);
				break;
			case 3: /*/滑動卡片事件*/
				// Phase 3: the front of the card is uncovered from the bottom up over the back,
				// inside a clip rectangle that grows with cardSlide.
				c.drawBitmap(divineBackground, ScreenConfig.width - divineBackground.getWidth() >> 1, ScreenConfig.height - divineBackground.getHeight() >> 1, null);
				
				int w = cardBack.getWidth();
				int h = cardBack.getHeight();
				float cx = (ScreenConfig.width - w) >> 1;
				float cy = (ScreenConfig.height - h) >> 1;
				c.drawBitmap(cardBack, cx, cy, null);
				
				// When the slide reaches the card height it stops there and the share button
				// appears.
				cardSlide += 25 * ScreenConfig.scaleY;
				if (cardSlide >= h)
				{
					cardSlide = h;
					shareButton.setVisible(true);
				}
				
				c.save();
				// The clip's bottom edge sits 34 base units above the card bottom. Its top edge
				// moves up as cardSlide grows.
				c.clipRect(cx, cy + h - cardSlide - (34 * ScreenConfig.scaleY), cx + w + (20 * ScreenConfig.scaleX), cy + h - (34 * ScreenConfig.scaleY));
				c.drawBitmap(cardFront, cx, cy, null);
				float cardTitleY = cy + (20 * ScreenConfig.scaleY);
				c.drawBitmap(ribbon, ScreenConfig.width - ribbon.getWidth() >> 1, cardTitleY, null);
				c.drawBitmap(titleImage, ScreenConfig.width - titleImage.getWidth() >> 1, cardTitleY + ((ribbon.getHeight() - titleImage.getHeight()) >> 1), null);
				float divTitleY = cardTitleY + (ribbon.getHeight() - (10 * ScreenConfig.scaleY));
				c.drawBitmap(divineTitle, ScreenConfig.width - divineTitle.getWidth() >> 1, divTitleY, null);
				
				brush.setTextSize(30 * ScreenConfig.textScale);
				brush.setColor(Color.WHITE);
				// Measured once in bold at 30 units. The text block is sized to fill the space
				// between the subtitle and the reward panel.
				if (titleWidth == 0)
				{
					brush.setFakeBoldText(true);
					double d = brush.measureText(rewardName);
					titleWidth = (int)(d + 0.5);
					Paint.FontMetricsInt metrics = brush.getFontMetricsInt();
					titleHeight = metrics.bottom - metrics.top;
					
					textBlock.setTextSize(25, 10);
					textBlock.setText(rewardDetail);
					textBlock.setColor(0xff401f5d);
					textBlock.setAlign(TextBlock.ALIGN_CENTER);
					textBlock.setSizeOptionalScale((int)(divineTitle.getWidth() + (30 * ScreenConfig.scaleX)), (int)(cy + h - rewardBg.getHeight() - (110 * ScreenConfig.scaleY) - (divineTitle.getHeight() + divTitleY + (15 * ScreenConfig.scaleY))), false);
					textBlock.setPositionOptionalScale(ScreenConfig.width - divineTitle.getWidth() >> 1, (int)(divineTitle.getHeight() + divTitleY + (15 * ScreenConfig.scaleY)), false);
					textBlock.paint.setFakeBoldText(true);
				}
				c.drawText(rewardName, ScreenConfig.width - titleWidth >> 1, divTitleY + (30 * ScreenConfig.textScale), brush);
				textBlock.draw(c);
				float rewardX = (ScreenConfig.width - rewardBg.getWidth()) >> 1;
				float rewardY = cy + h - rewardBg.getHeight() - (110 * ScreenConfig.scaleY);
				// When rewardReady is false, only the received image is drawn, with no tag, icon
				// or message.
				if (rewardReady)
				{
					c.drawBitmap(rewardBg, rewardX, rewardY, null);
					c.drawBitmap(rewardTag, rewardX + ((rewardBg.getWidth() - rewardTag.getWidth()) >> 1), rewardY - (12 * ScreenConfig.textScale), null);
				}
				else
				{
					c.drawBitmap(rewardReceived, rewardX, rewardY, null);
				}
				
				brush.setTextSize(22 * ScreenConfig.textScale);
				brush.setColor(Color.WHITE);
				
				// Centres the icon and one 22-unit text line together inside the reward panel.
				float rulerY = ((rewardBg.getHeight() - (rewardIcon.getHeight() + (22 * ScreenConfig.textScale) + (5 * ScreenConfig.scaleY)))/2f) + rewardY + (6 * ScreenConfig.textScale);
				if (rewardReady)
				{
					c.drawBitmap(rewardIcon, ScreenConfig.width - rewardIcon.getWidth() >> 1, rulerY, null);
				}
				float messageY=rulerY + rewardIcon.getHeight() + (5 * ScreenConfig.scaleY)+(19 * ScreenConfig.textScale);
				if (rewardReady)
				{
					c.drawText(rewardMessage, ScreenConfig.width - ((int)((brush.measureText(rewardMessage)+ 0.5)))>>1, messageY, brush);
				}
				c.restore();
				
				// The transition strip is drawn at the moving edge of the reveal and is hidden
				// once the slide is complete.
				if (cardSlide != h)
				{
					c.save();
					c.clipRect(cx, cy, cx + w, cy + h);
					c.drawBitmap(cardTransit, ScreenConfig.width - cardTransit.getWidth() >> 1, cy + h - cardSlide - cardTransit.getHeight() + (45*ScreenConfig.scaleY), null);
					c.restore();
				}
				break;
		}
	
		
	}
	
	/**
	 * Draws the left card, shown at half size, as the crystal background fades away. Once bgAlpha
	 * falls to 180, the card rises by 20 px per frame from 90 scaled units and fades in by 60 per
	 * frame, reaching full alpha in five frames.
	 */
	public void drawFadingCard(Canvas c)
	{
		c.drawBitmap(divineBackground, ScreenConfig.width - divineBackground.getWidth() >> 1, ScreenConfig.height - divineBackground.getHeight() >> 1, null);
		
		if (bgAlpha <= 180)
		{
			cardOffsetY -= 20f;
			if (cardOffsetY <= 0)
			{
				cardOffsetY = 0;
			}
			
			cardAlpha += 60;
			if (cardAlpha >= 255)
			{
				cardAlpha = 255;
			}
		}
		
		int cardWidth = cardBack.getWidth();
		int cardHeight = cardBack.getHeight();
		float cardX = (ScreenConfig.width - cardWidth) >> 1;
		float cardY = ((ScreenConfig.height - cardHeight) >> 1) + cardOffsetY;

		c.save();
		c.translate(cardX - (cardOffsetX[0] * ScreenConfig.scaleX) + (cardWidth >> 1), cardY + (cardDropY[0] * ScreenConfig.scaleY) + (cardHeight >> 1));
		c.scale(0.5f,0.5f);
		brush.setAlpha(cardAlpha);
		c.rotate(-cardRotation[0]);
		brush.setAntiAlias(true);
		brush.setStyle(Paint.Style.STROKE);
		c.drawBitmap(cardBack, 0 - (cardWidth >> 1), -cardHeight / 2, brush);
		c.restore();
	}
	
	/**
	 * Phase 2: fans out the left and right cards, then pulls them back and grows the centre card
	 * once a card has been tapped.
	 */
	public void drawCardSpread(Canvas c)
	{
		
		
		c.drawBitmap(divineBackground, ScreenConfig.width - divineBackground.getWidth() >> 1, ScreenConfig.height - divineBackground.getHeight() >> 1, null);
		
		int cardWidth = cardBack.getWidth();
		int cardHeight = cardBack.getHeight();
		float cardX = (ScreenConfig.width - cardWidth) >> 1;
		float cardY = (ScreenConfig.height - cardHeight) >> 1;
		
		// Only the first side card still at rest moves on each frame, because of the break. Card 0
		// takes five frames (rotation 2, 4, 6, 8, 10, which gives offset 160 and drop 20), then
		// card 2 does the same. Setting cardFlipped[1] makes the loop skip the centre index.
		if (!flipping)
		{
			for (int i = 0; i < cardFlipped.length; i++)
			{
				if (cardFlipped[i] || i == 1) continue;
				cardRotation[i] += 2;
				cardDropY[i] += 4;
				cardOffsetX[i] += 32;
				if (cardRotation[i] >= 10)
				{
					cardRotation[i] = 10;
					cardDropY[i] = 20;
					cardOffsetX[i] = 160;
					cardFlipped[i] = true;
					cardFlipped[1] = true;
				}
				break;
			}
		}
		else
		{
			// After a tap, both side cards move back in the same frames, with no break, and return
			// to zero after five frames.
			for (int i = 0; i < cardFlipped.length; i++)
			{
				if (!cardFlipped[i] || i == 1) continue;
				cardRotation[i] -= 2;
				cardDropY[i] -= 4;
				cardOffsetX[i] -= 32;
				if (cardRotation[i] <= 0)
				{
					cardRotation[i] = 0;
					cardDropY[i] = 0;
					cardOffsetX[i] = 0;
					cardFlipped[i] = false;
					cardFlipped[1] = false;
				}
			}
		}
		
		// Side cards are drawn only while they are away from the centre, at half size and tilted
		// by their rotation.
		if (cardOffsetX[0] != 0)
		{
			c.save();
			c.translate(cardX - (cardOffsetX[0] * ScreenConfig.scaleX) + (cardWidth >> 1), cardY + (cardDropY[0] * ScreenConfig.scaleY) + (cardHeight >> 1));
			c.scale(0.5f,0.5f);
			brush.setAlpha(255);
			c.rotate(-cardRotation[0]);
			brush.setAntiAlias(true);
			brush.setStyle(Paint.Style.STROKE);
			c.drawBitmap(cardBack, 0 - (cardWidth >> 1), -cardHeight / 2, brush);
			c.restore();
		}
		
		c.save();
		c.translate((cardWidth >> 1) + cardX, (cardHeight >> 1) + cardY);
		
		// 按下卡片後，PHASE為3
		if (flipping && cardOffsetX[2] == 0)
		{
			// Once the right card is back, the centre card waits 10 frames and then grows by 0.05
			// per frame up to 1.0. It then switches to phase 3, shows every widget and resets the
			// shared Paint.
			closeTimer++;
			if (closeTimer >= 10) closeScale += 0.05;
			if (closeScale >= 1.0f)
			{
				closeScale = 1.0f;
				phase = 3;
				for(int i = 0; i<array_widget.size(); i++){
					array_widget.get(i).setVisible(true);
				}
				brush.reset();
			}
		}
		c.scale(closeScale, closeScale);
		brush.setAlpha(255);
		c.rotate(0);
		brush.setAntiAlias(true);
		brush.setStyle(Paint.Style.STROKE);
		c.drawBitmap(cardBack, 0 - (cardWidth >> 1), -cardHeight / 2, brush);
		c.restore();
		
		if (cardOffsetX[2] != 0)
		{
			c.save();
			c.translate((cardOffsetX[2] * ScreenConfig.scaleX) + cardX + (cardWidth >> 1), (cardDropY[2] * ScreenConfig.scaleY) + cardY + (cardHeight >> 1));
			c.scale(0.5f,0.5f);
			brush.setAlpha(255);
			c.rotate(cardRotation[2]);
			brush.setAntiAlias(true);
			brush.setStyle(Paint.Style.STROKE);
			c.drawBitmap(cardBack, 0 - (cardWidth >> 1), -cardHeight / 2, brush);
			c.restore();
		}
	}
	
	/**
	 * Moves the phase 0/1 animation forward by one tick. Phases 2 and 3 only advance the tick
	 * count and the sound manager.
	 */
	@Override
	public void run() {
		
		tick++;
		
		switch (phase)
		{
			case 0:
			case 1:
				
				animFrame++;
				// Fades the first halo by 10 per tick. From 120 down to 0, each tick resets the
				// second halo to full alpha and starts its fade. At 0 the first halo stops being
				// drawn until paint hands the turn back.
				if (!lightFading[0])
				{
					lightAlpha[0] -= 10;
					if (lightAlpha[0] <= 0)
					{
						lightAlpha[0] = 0;
						lightFading[0] = true;
					}
					else if (lightAlpha[0] <= 120)
					{
						lightAlpha[1] = 255;
						lightFading[1] = true;
					}
				}
				
				boolean hitAll=true;			
				// moveTo steps a sprite toward its end point and reports whether it has arrived.
				for (int i = 0; i < crystals.size(); i++)
				{
					MovingSprite s = crystals.get(i);
					boolean hit = s.moveTo(s.getEndX(), s.getEndY());
					if(hit){
						crystalHits++;
						// With nine crystal sprites, symbols start once seven hits have been
						// counted in total.
						if(crystalHits>= crystals.size()-2)
							allMatched = true;
					}
					else
						hitAll=false;
				}
				// When every crystal sprite in the list reports a hit, the sound plays once and
				// another batch of nine is added.
				if(hitAll){
					if(!soundPlayed){
						soundPlayed=true;
						SoundManager2.play(com.quavevio.minigame.R.raw.divine,0);
					}
					createCrystals();
				}

				boolean symHit=true;
				if (allMatched)
				{
					for (int i = 0; i < symbols.size(); i++)
					{
						MovingSprite s = symbols.get(i);
						boolean hit = s.moveTo(s.getEndX(), s.getEndY());
						if(!hit)
							symHit = false;
					}

				}
				// Every second tick the next id in symbolOrder is enabled. The index stops at the
				// last entry, so later ticks enable that same symbol again.
				if(tick%2==0){
					for (int i = 0; i < symbols.size(); i++)
					{
						MovingSprite s = symbols.get(i);
						if(s.getId()==symbolOrder[symbolIndex]){
							s.setEnabled(true);
							break;
						}
					}
					if(symbolIndex<symbolOrder.length-1)
					symbolIndex++;
				}
				// The first completed symbol round clears the list so it is rebuilt below. From
				// the second round on, run returns here every tick, which skips the zoom, the
				// overlay fade and SoundManager2.update.
				if (allMatched && symHit)
				{
					matchCount++;
					if (matchCount >= 2)
					{
						
						cardRotation[0] = 0;
						return;
					}
					symbols.clear();
				}
				if(symbols.size()==0)
				{
					symbolIndex=0;
					createSymbols();			 
				}
				// The scale grows by 0.01 every second tick, so it goes from 1.0 to 1.2 in about
				// 40 ticks, and then the zoom is marked done.
				if(tick%2==0){
					if (scale < 1.2)
					{
						scale +=0.01;
					}
					else
					{
						if(scale>=1.1){
						zoomDone = true;
						}
					}
				}
					
				// After the zoom, the overlay drops by 20 per tick, so it reaches 120 after seven
				// ticks and lets paint start the background fade.
				if (zoomDone)
				{
					overlayAlpha -= 20;
				}
				
				if (overlayAlpha <= 0)
				{
					overlayAlpha = 0;
				}
				
				break;
		}
		 SoundManager2.update();
		
		
	}

	
	/**
	 * Action 2 is handled only in phase 2, once the right card has fanned out. Every other event
	 * goes straight to the parent handler so the widgets still receive it.
	 */
	@Override
	public boolean onTouchEvent(TouchEvent e) {
		switch (e.action) {
		case 2:
			int x = (int)e.getX();
			int y = (int)e.getY();
			
			if(phase == 2 && cardFlipped[2]){
				
				int baseWidth = cardBack.getWidth();
				int baseHeight = cardBack.getHeight();
				int baseX = (ScreenConfig.width - baseWidth) >> 1;
				int baseY = (ScreenConfig.height - baseHeight) >> 1;
				// The side cards are drawn at half size, so each hit box is a half-size card. The
				// centre box is centred on screen, and the side boxes are 160 scaled units to
				// either side, matching the fanned-out offset.
				int cardX = ((ScreenConfig.width - baseWidth/2) >> 1);
				int cardY = ((ScreenConfig.height - baseHeight/2) >> 1);
				
				// All three cards behave the same when tapped. Only the logged digit differs.
				if(ExternalMethods.CollisionTest(x, y, cardX+160*ScreenConfig.scaleX, cardY, cardX+160*ScreenConfig.scaleX+baseWidth/2, cardY+baseHeight/2)){
					System.out.println("2");
					
					// rewardType still at -2 means no reward was set, so the tap asks the server for the
					// fortune and waits on a LoadingScreen instead of revealing the card.
					if(rewardType == -2){
						GameManager.showPopup(new LoadingScreen());
						GameRequestManager.getInstance().loginAndDoTask();
						SoundManager2.stopAll();
					}else{
						flipping = true;
					}
					
				}
				else if(ExternalMethods.CollisionTest(x, y, cardX, cardY, cardX+baseWidth/2, cardY+baseHeight/2)){
					System.out.println("1");
					if(rewardType == -2){
						GameManager.showPopup(new LoadingScreen());
						GameRequestManager.getInstance().loginAndDoTask();
						SoundManager2.stopAll();
					}else{
						flipping = true;
					}
				}
				else if(ExternalMethods.CollisionTest(x,y,(cardX-160*ScreenConfig.scaleX),cardY,((cardX-160*ScreenConfig.scaleX)+baseWidth/2),cardY+baseHeight/2)){
					System.out.println("0");
					if(rewardType == -2){
						GameManager.showPopup(new LoadingScreen());
						GameRequestManager.getInstance().loginAndDoTask();
						SoundManager2.stopAll();
					}else{
						flipping = true;
					}
				}
			

				
			}else if(phase == 3){
				cardBack.getHeight();
			}
			break;
			
		default:
			
		}
		return super.onTouchEvent(e);
	}

	
	/**
	 * Returns false and handles no keys itself.
	 */
	@Override
	public boolean onKeyUp(int i, KeyEvent ke) {
		return false;
	}

	
	/**
	 * Frees every bitmap and nulls its field, so paint and run must not be called after this. The
	 * static listener is cleared first.
	 */
	@Override
	public void Release() {
		listener = null;
		super.Release();
		ImageLoader.recycle(crystalBackground);
		crystalBackground = null;
		ImageLoader.recycle(divineBackground);
		divineBackground = null;
		ImageLoader.recycle(crystalImage);
		crystalImage = null;
		ImageLoader.recycle(cardFront);
		cardFront = null;
		ImageLoader.recycle(cardTransit);
		cardTransit = null;
		ImageLoader.recycle(cardBack);
		cardBack = null;
		ImageLoader.recycle(ribbon);
		ribbon = null;
		ImageLoader.recycle(titleImage);
		titleImage = null;
		ImageLoader.recycle(divineTitle);
		divineTitle = null;
		ImageLoader.recycle(rewardBg);
		rewardBg = null;
		ImageLoader.recycle(rewardTag);
		rewardTag = null;
		ImageLoader.recycle(rewardReceived);
		rewardReceived = null;
		ImageLoader.recycle(rewardIcon);
		rewardIcon = null;
		ImageLoader.recycle(light03);
		light03 = null;
		ImageLoader.recycle(light02);
		light02 = null;
		ImageLoader.recycle(light01);
		light01 = null;
		if(snapshot!=null&&!snapshot.isRecycled()){
			snapshot.recycle();
		}
		snapshot=null;
		// Frees each symbol image before the array is dropped.
		for(int i=0;i<symbolImages.length;i++){
			ImageLoader.recycle(symbolImages[i]);
			symbolImages[i]=null;
		}
		symbolImages=null;
		random=null;
		symbols.clear();
		symbols=null;
		SoundManager2.update();
	}

}

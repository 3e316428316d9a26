/*
 * Task popup scene for one level: start stores the level number, target, completion flag and
 * reward pairs and adds play and close buttons, initialize adds the shop button, and paint lays
 * the popup out each frame. paint also writes widget coordinates into fields that the guide
 * drawers and hit areas read, so initGuid runs only after the first paint. The static active flag
 * is true from start until reset. start must come before paint, since paint reads resources and
 * rewards.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.KeyEvent;

import com.quavevio.minigame.ExternalMethods;
import com.evbeTra.GameManager;

//任务窗口
public class TaskDialog extends Scene {

	/**
	 * Static, so it is shared by every instance; start sets it and reset clears it.
	 */
	public static boolean active;
	
	/**
	 * Dimming layer over the whole 640x960 base area in ARGB colour 0xB0000000; reset releases it
	 * and nulls it.
	 */
	ShapeSprite overlay;
	
	/**
	 * Source of every bitmap paint draws; null before start and after reset.
	 */
	MapScene resources;
	
	/**
	 * Top-left of the score background in screen pixels, written by paint and used as the first
	 * guide's hit rectangle.
	 */
	int guideX, guideY;
	/**
	 * Top-left of the state icon, written by paint and read by StateButtonDrawer and the level 12
	 * guide.
	 */
	float buttonX, buttonY;
	/**
	 * Left edge of the target digits: the item box's left edge plus a centring offset, recomputed
	 * on each paint.
	 */
	int textX;
	float textY;
	
	float boxX, boxY;
	
	// 关卡
	int count;	
	
	/**
	 * Number drawn in the score box and substituted for {X} in the first guide text.
	 */
	int target;
	
	/**
	 * Selects the time image over the small blank image for the state icon.
	 */
	boolean completed;
	
	// 奖励
	int[] rewards;
	
	AnimatedFrameSprite shopButton;
	
	/**
	 * Set on the first paint so initGuid runs once, after every coordinate field it reads has been
	 * written.
	 */
	boolean guideShown;
	
	public TaskDialog() {
		overlay = new ShapeSprite( 0xB0000000, 0, 0, 640, 960 );
	}
	
	/**
	 * Stores the task data and adds the play and close buttons; positions here are in 640x960 base
	 * units.
	 */
	public void start( MapScene resources, int count, int target, boolean completed, int[] rewards ) {
		active = true;
		this.resources = resources;
		this.count = count;
		this.target = target;
		this.completed = completed;
		this.rewards = rewards;
	
		PictureSprite p = new PictureSprite( ImageLoader.load( "task/play" ), ImageLoader.load( "task/play_click" ) );
		// Dividing by the scale turns the popup's pixel size back into base units, matching
		// paint's centred background.
		float W = resources.popupBg.getWidth() / ScreenConfig.scaleX;
		float H = resources.popupBg.getHeight() / ScreenConfig.scaleY;
		int areaH = 960;
		float areaY = (areaH - H) / 2;
		// Places the play button centred, with its middle 20 units above the popup bottom: with
		// H=700 and a 100-high button, y = 130 + 700 - 50 - 20 = 760.
		p.setPositionScaled( 640-p.getBaseWidth() >> 1, (int) (areaY + H - p.getBaseHeight() / 2 - 20) );
		p.setUpListener( new PlayClickListener( this ) );
		array_widget.add(p);
		
		p = new PictureSprite( ImageLoader.load( "task/close" ), ImageLoader.load( "task/close_click" ) );
		// The close button sits one and a half button widths in from the popup's right edge, 10
		// units below its top.
		p.setPositionScaled( (int) ( (640-W)/2 + W - (p.getBaseWidth() + p.getBaseWidth() / 2) ), (int) (areaY+10) );
		p.setUpListener( new TaskCloseListener( this ) );
		array_widget.add(p);
	}
	
	/**
	 * Shows at most one guide popup, chosen by level 0, 2, 5 or 12 with achievement 1, 2, 6 or 21
	 * still locked, and only when no guide dialog is open. Each guide names a drawer that repaints
	 * the highlighted widget and a hit area built from coordinates stored by paint.
	 */
	@Override
	public void initGuid() {
		GuidDialog guide = null;		
						
		if( !GuidDialog.sDialogOpen && GameData.getLevel() == 0 && !Achievements.unlocked[1] ) {
			guide = new GuidDialog();
			// The second argument equals the achievement index tested above.
			guide.showTextWithBubble( true, 1, Strings.get( "@Client@TASK_2" ).replace( "{X}", target+"" ), 580, new CountDrawer(this) );
			guide.showHitArea( textX , (int) (textY+resources.timeNumImages[0].getHeight() / 2), guideX, guideY, resources.taskScoreBg.getWidth(), resources.taskScoreBg.getHeight() );
			guide.showHint();
			GameManager.showPopup( guide );
		} else if( !GuidDialog.sDialogOpen && GameData.getLevel() == 2 && !Achievements.unlocked[2] ) {
			guide = new GuidDialog();
			String msg_task3 = Strings.get( "@Client@TASK_3" );
			int gem_reward = 0;
			int reward_len = rewards.length;
			// Leaves gem_reward as the quantity of the last complete pair: for {2, 50, 1, 10} it
			// ends at 10, and with fewer than two entries it stays 0.
			for (int i = 0; i < reward_len; i++) {
				if (i * 2 + 1 < reward_len) {
					gem_reward = rewards[i * 2 + 1];
				}
				if (i > reward_len / 2) {
					break;
				}
			}
			guide.showTextWithBubble( true, 2, msg_task3.replace( "{X}", gem_reward+"" ), 580, new RewardListDrawer(this) );
			guide.showHitArea( (int) (boxX+resources.taskItemBg.getWidth()/2), (int) (boxY+resources.taskItemBg.getHeight()/2), (int) boxX, (int) boxY, resources.taskItemBg.getWidth(), resources.taskItemBg.getHeight() );
			guide.showHint();
			GameManager.showPopup( guide );
		} else if( !GuidDialog.sDialogOpen && GameData.getLevel() == 5 && !Achievements.unlocked[6] ) {
			guide = new GuidDialog();
			String msg_task7 = Strings.get( "@Client@TASK_7" );
			int gem_reward = 0;
			int reward_len = rewards.length;
			for (int i = 0; i < reward_len; i++) {
				if (i * 2 + 1 < reward_len) {
					gem_reward = rewards[i * 2 + 1];
				}
				if (i > reward_len / 2) {
					break;
				}
			}
			guide.showTextWithBubble( true, 6, msg_task7.replace( "{X}", gem_reward+"" ), 580, new RewardListAltDrawer(this) );
			guide.showHitArea( (int) (boxX+resources.taskItemBg.getWidth()/2), (int) (boxY+resources.taskItemBg.getHeight()/2), (int) boxX, (int) boxY, resources.taskItemBg.getWidth(), resources.taskItemBg.getHeight() );
			guide.showHint();
			GameManager.showPopup( guide );
		} else if( !GuidDialog.sDialogOpen && GameData.getLevel() == 12 && !Achievements.unlocked[21] ) {
			guide = new GuidDialog();
			String msg_task22 = Strings.get( "@Client@TASK_22" );
			guide.showTextWithBubble( true, 21, msg_task22, 860, new StateButtonDrawer(this) );
			// The hit point sits 40*scaleX into the state icon and at half its height.
			guide.showHitArea( (int) (buttonX+40* ScreenConfig.scaleX), (int) (buttonY+resources.taskTimeImage.getHeight()/2), (int) buttonX, (int) buttonY, resources.taskTimeImage.getWidth(), resources.taskTimeImage.getHeight() );
			guide.showHint();
			guide.setMirrored(true);
			GameManager.showPopup( guide );
		}
	}
	
	/**
	 * Lays the popup out top to bottom in screen pixels: overlay, background, cloud, title, score
	 * box, state icon, reward box and rewards. areaW and areaH are reused as scratch values for
	 * different positions along the way.
	 */
	@Override
	public void paint( Canvas g ) {
		overlay.draw( g );
		
		int W = resources.popupBg.getWidth();
		int H = resources.popupBg.getHeight();
		
		int areaX = ( ScreenConfig.screenWidth - W ) >> 1;
		int areaY = ( ScreenConfig.screenHeight - H ) >> 1;
		
		g.drawBitmap( resources.popupBg, areaX, areaY, null );
		
		int areaW, areaH;
		
		areaH = H + areaY;
		int x = 0, y = 0;
		
		W = resources.cloudImage.getWidth();
		H = resources.cloudImage.getHeight();
		
		x = ScreenConfig.screenWidth - W >> 1;
		// The cloud overlaps the popup's top edge by a third of its height.
		y = areaY - (H / 3);
		
		g.drawBitmap( resources.cloudImage, x, y, null );

		// areaW holds the cloud's bottom edge here.
		areaW = y + H;
		
		// 标题
		String countStr = count+"";
		int titleW = resources.levelTitleImage.getWidth();
		int numW = resources.taskNumImages[0].getWidth() * countStr.length();
		
		// The title image and level digits are centred as one unit with a 10*scaleX gap: a
		// 200-pixel title plus "12" in 30-pixel digits gives 270.
		W = titleW + numW + (int) (10 * ScreenConfig.scaleX);
		x = ScreenConfig.screenWidth - W >> 1;
		// Centres the title vertically inside the cloud.
		y += (H - resources.levelTitleImage.getHeight()) >> 1;
		g.drawBitmap( resources.levelTitleImage, x, y, null );
		
		int barH = resources.levelTitleImage.getHeight();
		int barW = resources.levelTitleImage.getWidth();
		
		ExternalMethods.drawBitmap( g,  resources.taskNumImages,
						 x + resources.levelTitleImage.getWidth() + (int) (10 * ScreenConfig.scaleX), y, resources.taskNumImages[0].getHeight(),
				ScreenConfig.textAlign, ""+count, 0, 1 );
		
		int unitW = resources.taskTitleImage.getWidth();
		int unitH = resources.taskTitleImage.getHeight();

		x = areaX + (int) (45*ScreenConfig.scaleX);
		// The task title starts 45*scaleX in from the popup's left and 10*scaleY above the cloud's
		// bottom.
		y = areaW - (int) (10*ScreenConfig.scaleY);
		
		areaW = ScreenConfig.screenWidth - resources.taskItemBg.getWidth() >> 1;
		// Assigning textX and textY fresh on each frame stops the += offsets below from piling up
		// across paints.
		textX = areaW;
		areaH = y + unitH / 2;
		textY = areaH;
		guideX = areaW;
		guideY = areaH;
		
		areaW = resources.taskScoreBg.getWidth();
		areaH = resources.taskScoreBg.getHeight();
		g.drawBitmap( resources.taskScoreBg, guideX, guideY, null ); 
		
		g.drawBitmap( resources.taskTitleImage, x, y, null );

		{
			String targetStr = target+"";
			// Centres the digits in the score box: a 200-pixel box with "120" in 20-pixel digits
			// gives an offset of 70.
			textX += (resources.taskScoreBg.getWidth() - targetStr.length() * resources.timeNumImages[0].getWidth()) / 2;
			textY += (resources.taskScoreBg.getHeight() - resources.timeNumImages[0].getHeight()) >> 1;
		}

		W = resources.taskTimeBg.getWidth(); H = resources.taskTimeBg.getHeight();
		x = ScreenConfig.screenWidth - resources.taskItemBg.getWidth() >> 1;
		// Right-aligns the time background with the item background's right edge, on the score
		// box's row.
		x += resources.taskItemBg.getWidth() - resources.taskTimeBg.getWidth(); y = guideY;
		g.drawBitmap( resources.taskTimeBg, x, y, null );
		// Compound assignment binds loosest, so each offset is (outer - inner) / 2, centring the
		// icon in the time background.
		x += W - resources.taskTimeImage.getWidth() >> 1; y += H - resources.taskTimeImage.getHeight() >> 1;
		W = resources.taskTimeImage.getWidth(); H = resources.taskTimeImage.getHeight();
		buttonX = x; buttonY = y;
		if( completed ) {
			g.drawBitmap( resources.taskTimeImage, x, y, null );
		} else {
			g.drawBitmap( resources.taskBlankSmallImage, x, y, null );
		}
		
		areaH = guideY;
		areaH += resources.taskTimeBg.getHeight();
		// The reward box starts 10*scaleY below the time background.
		areaH += (int) (10 * ScreenConfig.scaleY);
		
		areaW = resources.taskItemBg.getWidth();
		resources.taskItemBg.getHeight();
		areaW = ScreenConfig.screenWidth - areaW >> 1;
		
		g.drawBitmap( resources.taskItemBg, areaW, areaH, null );
		
		// Stored for the reward drawers and the level 2 and 5 guide hit areas.
		boxX = areaW;
		boxY = areaH;
		
		ExternalMethods.drawBitmap(g,
				resources.timeNumImages,
				textX,
				textY,
				resources.timeNumImages[0].getHeight(),
				ScreenConfig.textAlign,
				target+"", 0, 1);
		
		int reward_len = rewards.length;
		if( reward_len != 0 ) {
			String quantity =0+"";
			int totalLen = reward_len / 2;
			W = resources.shadeImages[0].getWidth();
			// Spacing is chosen as if three icons fill the item width: 500 wide with 100-pixel
			// icons gives 66.
			int paddingX = ( resources.taskItemBg.getWidth() - W * 3 ) / 3;
			int imagesW = totalLen * W + (totalLen-1) * paddingX;
			int startX = ScreenConfig.screenWidth - imagesW >> 1;
			int gap = (int) (10*ScreenConfig.scaleY);
			float top = boxY + (resources.taskItemBg.getHeight() - (resources.shadeImages[0].getHeight() + gap + resources.scoreNumImages[0].getHeight())) / 2;
			
			int iconIndex=-1;
			for( int i = 0; i < reward_len; i++ ) {
				if( i * 2 < reward_len ) {
					// Ids are one-based and paired with quantities, as in the reward drawers.
					iconIndex = rewards[i*2] - 1;
				}
				if( i * 2 + 1 < reward_len ) {
					quantity = rewards[i*2+1]+"";
				}
				if( i >= reward_len / 2 ) {
					break;
				}
				x = (resources.shadeImages[iconIndex].getWidth() + paddingX) * i + startX;
				g.drawBitmap( resources.shadeImages[iconIndex], x, 5f*ScreenConfig.scaleY + top, null );
				
				int countW = quantity.length() * resources.scoreNumImages[0].getWidth();
				countW += quantity.length() - (int) ((quantity.length() - 1) * 6 * ScreenConfig.scaleX);
				ExternalMethods.drawBitmap( g,  resources.scoreNumImages,
						x + (resources.shadeImages[iconIndex].getWidth() - countW) / 2, gap + (resources.shadeImages[iconIndex].getHeight() + top), resources.scoreNumImages[0].getHeight(),
						ScreenConfig.rewardAlign, quantity, (int) (-6*ScreenConfig.scaleX), 1.0f );
			}
		} else {
			g.drawBitmap( resources.taskBlankImage,
					( ScreenConfig.screenWidth - resources.taskBlankImage.getWidth() ) >> 1,
					boxY + (resources.taskItemBg.getHeight() - resources.taskBlankImage.getHeight()) / 2, null );
		}
		
		// Deferred to the end of the first paint, because the guides read coordinates written
		// above.
		if( !guideShown ) {
			guideShown = true;
			initGuid();
		}
	}

	/**
	 * Drops the task data and overlay; paint must not run afterwards, since it dereferences
	 * resources and overlay.
	 */
	public void reset() {
		rewards = null;
		resources = null;
		overlay.release();
		overlay = null;
		active = false;
	}

	@Override
	public boolean initialize() {
		shopButton = new AnimatedFrameSprite( ImageLoader.load( "task/gotoshop" ), ImageLoader.load( "task/gotoshop_click" ) );
		String[] lights = {"task/gotoshop_light01", "task/gotoshop_light02"};
		shopButton.setFrames(lights);
		
		// Base x 610 minus the width puts the button's right edge 30 units inside the 640-wide
		// layout.
		shopButton.setPositionScaled( 610-shopButton.getBaseWidth(), 50 );
		// The badge appears when the player's keys, gems, scrolls and potions add up to 3 or less.
		if( GameState.keys + GameState.gems + GameState.scrolls + GameState.potions <= 3 ) {
			shopButton.setBadgeImage("task/gotoshop_txt");
			shopButton.setBadgeVisible(true);
		}
		shopButton.setUpListener( new ShopOpenListener(this) );
		array_widget.add( shopButton);
		return false;
	}

	@Override
	public void run() {
	
	}

	/**
	 * Key releases are not handled here; false is returned for every key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent e) {
		return false;
	}

	@Override
	public void Release() {
		super.Release();
		reset();
		if( shopButton != null ) {
			shopButton.release();
		}
		shopButton = null;
		
	}
	
}

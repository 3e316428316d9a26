/*
 * Shop popup with two tabs, each a HelpPager whose pages hold up to six RewardItem slots in a 3x2
 * grid. The item and pet tables sit in static fields, so tables given to setShopData stay after
 * Release, and a later initialize builds the pages at once. While the tables are absent,
 * initialize loads a spinner and calls loginAndQueryShop, and paint shows that spinner until
 * itemPager exists. currentTab picks which pager is drawn, flung, paged by the arrows and given
 * touches: 0 means pets, any other value means items.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.evbeTra.GameManager;

public class ShopScreen extends Scene implements GameImagePath {

	/**
	 * Set in initialize and cleared in Release, so getInstance returns null outside that span.
	 */
	static ShopScreen instance;	
	public static Bitmap itemClickBitmap;
	ShapeSprite shopBackground;
	public static String yuanLabelText;
	public static String goldShopText;
	Bitmap[] itemIconBitmaps;
	public Bitmap[] arrowLeftBitmaps;
	public Bitmap[] arrowRightBitmaps;
	public boolean arrowPressed[];
	PictureSprite tabOneButton;
	PictureSprite tabTwoButton;
	/**
	 * 0 selects the pet pager and any other value the item pager; initialize resets it to 1.
	 */
	int currentTab = 1;
	Paint spinnerPaint = new Paint();
	/**
	 * True from construction until Release.
	 */
	public static boolean isActive = false;
	Bitmap spinnerBitmap;
	int spinAngle = 0;
	Bitmap itemSlotBackground;
	ShapeSprite dimOverlay;
	/**
	 * These tables are static, so they outlive each ShopScreen. initialize checks itemCodes for
	 * null to decide whether pages can be built without querying.
	 */
	private static int[][] itemCodes = null;
	private static int[][] petCodes = null;
	private static int[] itemTypes = null;
	private static int[] petTypes = null;
	private static int[][] itemLevels = null;
	private static int[][] petLevels = null;
	private static int[] itemCounts = null;
	private static int[] petCounts = null;
	private static String[] itemNames = null;
	private static String[] petNames = null;
	private static String[] itemDescriptions = null;
	private static String[] petDescriptions = null;
	private static String[] petExtras = null;
	/**
	 * run acts on this flag only while the current scene is a ShopScreen, then clears it;
	 * initialize also resets it.
	 */
	public static boolean refreshPending = false;
	HelpPager itemPager;
	HelpPager petPager;
	int spacingX;
	int spacingY;
	
	
	public static ShopScreen getInstance() {

		return instance;
	}
	
	/**
	 * isActive is raised here, before initialize, and the dim overlay is created here rather than
	 * in initialize.
	 */
	public ShopScreen() {

		isActive = true;
		dimOverlay = new ShapeSprite(0xb0000000, 0, 0, 640, 960);
	}
	
	/**
	 * Stores the item and pet tables and builds the shop pages from them.
	 */
	public void setShopData(int[] itemTypes_, int[][] itemCodes_, int[][] itemLevels_, 
					int[] itemCount_, String[] itemNames_, String[] itemDescriptions_,
					int[] petTypes_, int[][] petCodes_, int[][] petLevels_, 
					int[] petCount_, String[] petNames_, String[] petDescriptions_, 
					String[] petExtras_) {
		
		ShopScreen.itemTypes = itemTypes_;
		ShopScreen.itemCodes = itemCodes_;
		ShopScreen.itemLevels = itemLevels_;
		ShopScreen.itemCounts = itemCount_;
		ShopScreen.itemNames = itemNames_;
		ShopScreen.itemDescriptions = itemDescriptions_;
		ShopScreen.petTypes = petTypes_;
		ShopScreen.petCodes = petCodes_;
		ShopScreen.petLevels = petLevels_;
		ShopScreen.petCounts = petCount_;
		ShopScreen.petNames = petNames_;
		ShopScreen.petDescriptions = petDescriptions_;
		ShopScreen.petExtras = petExtras_;
		
		// Layout reads itemSlotBackground and shopBackground, so this must only be called after
		// initialize.
		layoutItemPages();
	}

	private void layoutItemPages()
	{
		// New pagers replace the old ones, so a second layout does not stack pages onto the
		// earlier ones.
		itemPager = new HelpPager(640.0f + 100.0f);
		petPager = new HelpPager(640.0f + 100.0f);
		
		float spacingX = 20.0f * ScreenConfig.uiScale;
		float spacingY = 10.0f * ScreenConfig.uiScale;
		
		// Centres three slots and two gaps, e.g. screen 640, uiScale 1, slot 180: (640 - (540 +
		// 40)) / 2 = 30.
		float startX = (ScreenConfig.screenWidth - (3 * itemSlotBackground.getWidth() + 2 * spacingX)) / 2.0f;
		float startY = shopBackground.getY();
		
		// six slots per page, three per row
		int pages = itemCodes.length / 6 + 1;
		
		// pages is length / 6 + 1, so an exact multiple adds one page with no slots. E.g. 12 items
		// give 3 pages and the third has 0 slots.
		int itemCount = itemCodes.length;
		int index = 0;
		for(int i = 0; i < pages; i++)
		{
			int subCount = 6; 
			SpriteGroup ds = new SpriteGroup();
			if(itemCount >= 6)
			{
				subCount = 6;
				 itemCount -= 6;
			}
			else
			{
				// Only the last page gets here, with itemCount already below 6, so % 6 leaves it
				// unchanged.
				subCount = itemCount % 6;
			}
			
			for(int j = 0; j < subCount; j++)
			{
				// A null entry still uses up grid position j, which leaves a gap on that page.
				if(itemCodes[index] == null)
				{
					index = index + 1;
					continue;
				}
				
				RewardItem item = new RewardItem(itemSlotBackground);
		        
				// Column is j % 3 and row is j / 3, e.g. j = 4 is column 1, row 1: x = startX +
				// spacingX + slotWidth.
				float xPos = startX + (j % 3) * spacingX + (j % 3) * itemSlotBackground.getWidth(); 
				float yPos = startY + (j / 3) * itemSlotBackground.getHeight() + (j / 3) * spacingY;
				item.setPosition(xPos, yPos);
				int iconIdx;
			
				// An entry with one code picks the icon for that code, and one with several codes
				// uses type 11's icon, index 6. Unmapped codes fall back to type 1, which gives
				// index 0 for items because their count is passed as -1.
				if(itemCodes[index].length == 1)
				{
					iconIdx = toIconIndex(itemCodes[index][0], -1);
				}
				else
				{
					iconIdx = toIconIndex(11, -1);
				}
				
				if(iconIdx == -1)
				{
					iconIdx = toIconIndex(1, -1);
				}
								
				// Every item array is read at index, so each must be at least as long as
				// itemCodes.
				item.setPositions(itemTypes[index], itemCodes[index], itemLevels[index]);
				item.setInfo(itemIconBitmaps[iconIdx], itemNames[index], 
						itemDescriptions[index], itemCounts[index], 
						1,
						"");
				
				ds.renderables.add(item);
				
				index = index + 1;
			}
			
			// Only pages with at least one slot are kept, which drops the empty trailing page and
			// pages whose entries were all null.
			if(ds.renderables.size() >= 1)
			{
				itemPager.items.add(ds);
			}
			
			ds = null;
		}
		
		pages = petCodes.length / 6 + 1;
		
		int petCount = petCodes.length;
		int index2 = 0;
		for(int i = 0; i < pages; i++)
		{
			int subPetCount = 6;
			SpriteGroup ds = new SpriteGroup();
			
			if(petCount >= 6)
			{
				subPetCount = 6;
				
				petCount -= 6;
			}
			else
			{
				subPetCount = petCount % 6;
				
			}
			
			for(int j = 0; j < subPetCount; j++)
			{				
				if(petCodes[index2] == null)
				{
					index2 = index2 + 1;
					continue;
				}
				
				RewardItem item = new RewardItem(itemSlotBackground);
				float xPos = startX + (j % 3) * spacingX + (j % 3) * itemSlotBackground.getWidth(); 
				float yPos = startY + (j / 3) * itemSlotBackground.getHeight() + (j / 3) * spacingY;
				item.setPosition(xPos, yPos);
				
				int iconIdx;
				
				if(petCodes[index2].length == 1)
				{
					// Pets pass their real count, so a type-1 pet with count 19 to 68 gets icon 8,
					// above 68 icon 9, and otherwise icon 0.
					iconIdx = toIconIndex(petCodes[index2][0], petCounts[index2]);
				}
				else
				{
					iconIdx = toIconIndex(11, petCounts[index2]);
				}
				
				if(iconIdx == -1)
				{
					iconIdx = toIconIndex(1, petCounts[index2]);
				}
				
				item.setPositions(petTypes[index2], petCodes[index2], petLevels[index2]);
				item.setInfo(itemIconBitmaps[iconIdx], 
						petNames[index2], 
						petDescriptions[index2], 
						petCounts[index2], 
						2, 
						petExtras[index2]);
				
				ds.renderables.add(item);
				
				index2 = index2 + 1;
			}
			
			if(ds.renderables.size() >= 1)
			{
				petPager.items.add(ds);
			}
			
			ds = null;
		}
	}
	@Override
	public boolean initialize() {

		// Resets the per-open state, and publishes this screen as the static instance.
		refreshPending = false;
		currentTab = 1;

		instance = this;

		yuanLabelText = Strings.get("@Client@Yuan");
		goldShopText = Strings.get("@Client@GOLD_SHOP");

		// Files are numbered 1 to 12 with a leading zero below 10: index 0 loads shop_item01 and
		// index 9 loads shop_item10.
		itemIconBitmaps = new Bitmap[12];
		for (int i = 0; i < itemIconBitmaps.length; i++) {
			
			if(i < 9)
			{
				itemIconBitmaps[i] = ImageLoader.load("shop_new/shop_item0" + (i + 1));  
			}
			else
			{
				itemIconBitmaps[i] = ImageLoader.load("shop_new/shop_item" + (i + 1));
			}
		}

		itemSlotBackground = ImageLoader.load("shop_new/shop_item_bg");
		itemClickBitmap = ImageLoader.load("shop_new/shop_item_click");
		shopBackground = new ShapeSprite(
				ImageLoader.load("shop_new/shop_bg"));
		

		arrowLeftBitmaps = new Bitmap[2];
		arrowRightBitmaps = new Bitmap[2];
		arrowPressed = new boolean[2];
		arrowLeftBitmaps[0] = ImageLoader.load("shop_new/shop_arrow_l");
		arrowLeftBitmaps[1] =  ImageLoader.load("shop_new/shop_arrow_l_click");
		arrowRightBitmaps[0] = ImageLoader.load("shop_new/shop_arrow_r");
		arrowRightBitmaps[1] = ImageLoader.load("shop_new/shop_arrow_r_click");
		
		ShapeSprite title = 
				new ShapeSprite(ImageLoader.load("shop_new/shop_title"));
		
		array_widget.add(title);
		
		// Title and background are centred as one block that overlaps by 30 base units, e.g.
		// background 700 and title 100: (960 - 770) >> 1 = 95.
		int bgY = (960 - (shopBackground.getBaseHeight() + title.getBaseHeight() - 30)) >> 1;
		
		title.setPositionScaled((640 - title.getBaseWidth()) >> 1, bgY);
		shopBackground.setPositionScaled((640 - shopBackground.getBaseWidth()) >> 1, bgY + title.getBaseHeight() - 30);
		
		PictureSprite closeButton = new PictureSprite(
				ImageLoader.load("task/close"), ImageLoader.load("task/close_click"));
		
		// The close button sits on the title's top edge, inset 10 base units from its right edge.
		closeButton.setPositionScaled(title.getBaseX() + title.getBaseWidth() - closeButton.getBaseWidth() - 10, 
									  title.getBaseY());
		closeButton.setUpListener(new ShopCloseListener(this));
		
		array_widget.add(closeButton);
		
		tabOneButton = new PictureSprite(
				ImageLoader.load("shop_new/shop_tab01"), 
				ImageLoader.load("shop_new/shop_tab01_click"));
		
		// The two tabs are centred as a pair, side by side, at base y 911.
		tabOneButton.setPositionDensity(true, 
				(640 - (tabOneButton.getDensityWidth() * 2)) >> 1,
				911);
		
		tabOneButton.setUpListener(new ShopTabOneListener(this));

		array_widget.add(tabOneButton);
		
		tabTwoButton = new PictureSprite(
				ImageLoader.load("shop_new/shop_tab02"), 
				ImageLoader.load("shop_new/shop_tab02_click"));
		
		tabTwoButton.setPositionDensity(true, 
				((640 - tabOneButton.getDensityWidth() * 2) >> 1) + tabOneButton.getDensityWidth(), 
				911);
		
		tabTwoButton.setUpListener(new ShopTabTwoListener(this));

		array_widget.add(tabTwoButton);
		
		// With cached tables the pages are built now. Otherwise itemPager stays null, so paint
		// shows the spinner until setShopData arrives.
		if(itemCodes != null)
		{
			layoutItemPages();
		}
		else
		{
			spinnerBitmap = ImageLoader.load("ui/gameMain/divine_loading");
			GameRequestManager.getInstance().loginAndQueryShop();
		}
		
		return false;
	}
	
	/**
	 * Maps a type code to an index into itemIconBitmaps, or -1 for unmapped codes. Type 1 gives 0
	 * unless count is above 18: e.g. count 50 gives 8, count 100 gives 9, and count -1 or 10 gives
	 * 0.
	 */
	public int toIconIndex(int itemType, int count) {
		
		int iconIndex = 0;
		
		switch(itemType) {
		
		case 1:
			if(count != -1 
					&& count > 18)
			{
				iconIndex = count <= 68 ? 8 : 9;
			}
			break;
		case 2: 
			iconIndex = 3;	
			break;
		case 3:
			iconIndex = 4;  
			break;
		case 4:
			iconIndex = 5;
			break;
		case 5:
			iconIndex = 2;  
			break;
		case 6:
			iconIndex = 11;
			break;
		case 7:
			iconIndex = 10;
			break;
		case 8:
			iconIndex = 7;
			break;
		case 11:
			iconIndex = 6;
			break;
			default:
				iconIndex = -1;
				break;
		}
		
		return iconIndex;
	}

	@Override
	public void paint(Canvas canvas) {
	
		dimOverlay.draw(canvas);
		shopBackground.draw(canvas);
		
		// A null itemPager means the data has not arrived yet: the spinner is drawn and the tabs
		// are made non-sticky. Once data is present, the tabs turn sticky and the selected pager
		// and the arrows are drawn.
		if(itemPager == null)
		{
			canvas.save();
			int spinnerWidth = spinnerBitmap.getWidth();
			int spinnerHeight = spinnerBitmap.getHeight();
			int spinnerX = (ScreenConfig.screenWidth - spinnerWidth) >> 1;
			int spinnerY = (ScreenConfig.screenHeight - spinnerHeight) >> 1;
			canvas.translate(spinnerX + (spinnerWidth / 2), 
							spinnerY + (spinnerHeight / 2));
			spinAngle += 5;
			if (spinAngle > 360) {
				spinAngle = 0;
			}
			canvas.rotate(spinAngle);

			spinnerPaint.setAntiAlias(true);
			spinnerPaint.setStyle(Paint.Style.STROKE);

			canvas.drawBitmap(
					spinnerBitmap, 0 - (spinnerWidth / 2), 0 - (spinnerHeight / 2),
					spinnerPaint);
			
			canvas.restore();

			tabOneButton.setSticky(false);
			tabTwoButton.setSticky(false);
		}
		else
		{
			tabOneButton.setSticky(true);
			tabTwoButton.setSticky(true);
			
			if(currentTab == 0)
			{
				petPager.draw(canvas);
			}
			else
			{
				itemPager.draw(canvas);
			}
			
			int arrowY = (ScreenConfig.screenHeight - arrowLeftBitmaps[0].getHeight()) >> 1;
			
			// An arrow is active only when a page exists in its direction; an inactive arrow is
			// drawn with its [1] bitmap.
			boolean leftEnabled = true;
			boolean rightEnabled = true;
			
			if(currentTab == 0)
			{
				leftEnabled = (petPager.getCurrentIndex() > 0);  
				rightEnabled = (petPager.getCurrentIndex() < petPager.getCount() - 1);  
			}
			else
			{
				leftEnabled = (itemPager.getCurrentIndex() > 0);
				rightEnabled = (itemPager.getCurrentIndex() < itemPager.getCount() - 1);
			}
			
			if(leftEnabled)
			{
				// A pressed arrow goes through ExternalMethods.drawImage with 1.2 factors, offset
				// by half its size times 0.2. E.g. a 60-pixel arrow shifts by 6 pixels.
				if(arrowPressed[0])
				{
					ExternalMethods.drawImage(canvas, arrowLeftBitmaps[0], 
							(0) - (arrowLeftBitmaps[0].getWidth() / 2) * 0.2f,
							arrowY - (arrowLeftBitmaps[0].getHeight() / 2) * 0.2f, 
							1.2f, 1.2f, 
							255, 0, 0, 0);	
				}
				else
				{
					canvas.drawBitmap(arrowLeftBitmaps[0], 0, arrowY, null);
				}
			}
			else
			{
				canvas.drawBitmap(arrowLeftBitmaps[1], 0, arrowY, null);
			}
			
			int arrowX = ScreenConfig.screenWidth - arrowRightBitmaps[0].getWidth();
			
			if(rightEnabled)
			{
				if(arrowPressed[1])
				{
					ExternalMethods.drawImage(canvas, arrowRightBitmaps[0], 
							(arrowX) - (arrowLeftBitmaps[0].getWidth() / 2) * 0.2f,
							arrowY - (arrowLeftBitmaps[0].getHeight() / 2) * 0.2f, 
							1.2f, 1.2f, 
							255, 0, 0, 0);
				}
				else
				{
					canvas.drawBitmap(arrowRightBitmaps[0], arrowX, arrowY, null);
				}
			}
			else
			{
				canvas.drawBitmap(arrowRightBitmaps[1], arrowX, arrowY, null);
			}
		}
	}
	
	
	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		
		super.onFling(arg0, arg1, arg2, arg3);
		
		if(currentTab == 0)
		{
			if(petPager != null)
			{
				// More than 120 pixels of horizontal travel turns the page: leftward goes next and
				// rightward goes previous. E.g. 400 to 250 is 150 and calls slideNext. Shorter
				// flings return false.
				if(arg0.getX() - arg1.getX() > 120)
				{
					petPager.slideNext();
					return true;
				}
				else if (arg0.getX() - arg1.getX() < -120)
				{
					petPager.slidePrevious();
					return true;
				}
			}
		}
		else
		{
			if(itemPager != null)
			{
				if(arg0.getX() - arg1.getX() > 120)
				{
					itemPager.slideNext();
					return true;
				}
				else if (arg0.getX() - arg1.getX() < -120)
				{
					itemPager.slidePrevious();
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	public void run() {

		// Keeps the tab buttons' pressed look matched to currentTab each frame; tab 0 marks the
		// second button pressed.
		if(currentTab == 0)
		{
			tabOneButton.setPressed(false);
			tabTwoButton.setPressed(true);
		}
		else
		{
			tabOneButton.setPressed(true);
			tabTwoButton.setPressed(false);
		}
		
		// The flag is used only when the scene at currentSceneIndex is a ShopScreen, so it stays
		// pending while another scene is current.
		if(refreshPending)
		{
			if(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof ShopScreen)
			{
				HelpPager.showHelpScreen();
				refreshPending = false;
			}
		}
		
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean onTouchEvent(TouchEvent event) {
		
		int arrowY = (ScreenConfig.screenHeight - arrowLeftBitmaps[0].getHeight()) >> 1;
		
		// action 1 presses an arrow, action 2 releases it
		if(event.action == 1)
		{
			int arrowX = ScreenConfig.screenWidth - arrowRightBitmaps[0].getWidth();
			 
			// Arrow hits are tested on raw screen coordinates, before the rescale below. Each box
			// is given as two corners, and the left box spans x 0 to the arrow's width.
			if (ExternalMethods.CollisionTest(event.getX(), event.getY(), 
					0, arrowY, arrowLeftBitmaps[0].getWidth(), arrowY + arrowLeftBitmaps[0].getHeight())) {
				arrowPressed[0] = true;
			}
			else if(ExternalMethods.CollisionTest(event.getX(), event.getY(), 
						arrowX, arrowY, arrowX + arrowLeftBitmaps[0].getWidth(), arrowY + arrowLeftBitmaps[0].getHeight()))
			{
				arrowPressed[1] = true;
			}
		}
		else if (event.action == 2)
		{
			int arrowX = ScreenConfig.screenWidth - arrowRightBitmaps[0].getWidth();
			
			if (ExternalMethods.CollisionTest(event.getX(), event.getY(), 
					0, arrowY, arrowLeftBitmaps[0].getWidth(), arrowY + arrowLeftBitmaps[0].getHeight())) {
				
				if(currentTab == 0)
				{
					if(petPager != null) petPager.slidePrevious();
				}
				else
				{
					if(itemPager != null) itemPager.slidePrevious();
				}
				
				arrowPressed[0] = false;	
			} 
			else if(ExternalMethods.CollisionTest(event.getX(), event.getY(), 
						arrowX, arrowY, arrowX + arrowLeftBitmaps[0].getWidth(), arrowY + arrowLeftBitmaps[0].getHeight()))
			{
				
				if(currentTab == 0)
				{
					if(petPager != null) petPager.slideNext();
				}
				else
				{
					if(itemPager != null) itemPager.slideNext();
				}
				
				arrowPressed[1] = false;
			}
			
			// Any release clears both flags, even one that ends outside the arrow that was
			// pressed.
			arrowPressed[0] = false;
			arrowPressed[1] = false;
		}
		
		// The event is rescaled in place, so the pagers and super.onTouchEvent see the new values.
		// x is multiplied by screenWidth / 640, then divided by ScreenConfig.scaleX, truncating
		// both times. E.g. width 1280, scaleX 2, x 300 gives 600, then 300.
		float scaleX = ScreenConfig.screenWidth / 640f;
		float scaleY = ScreenConfig.screenHeight / 960f;
		int eventX = (int) (scaleX * event.getX());
		int eventY = (int) (scaleY * event.getY());
		eventX = (int) (eventX / ScreenConfig.scaleX);
		eventY = (int) (eventY / ScreenConfig.scaleY);
		
		event.setX(eventX);
		event.setY(eventY);
		
		if(currentTab == 0)
		{
			if(petPager != null)
			{
				petPager.onTouch(event);
			}
		}
		else
		{
			if(itemPager != null)
			{
				itemPager.onTouch(event);
			}
		}
		boolean bRet = super.onTouchEvent(event);
		
		// Puts the tab pressed states back after the touch has been passed on, just as run does.
		if(currentTab == 0)
		{
			tabOneButton.setPressed(false);
			tabTwoButton.setPressed(true);
		}
		else
		{
			tabOneButton.setPressed(true);
			tabTwoButton.setPressed(false);
		}
		
		return bRet;
	}

	@Override
	public void Release() {

		// Recycles what initialize loaded and clears instance and isActive. The static shop tables
		// are left in place for the next ShopScreen.
		super.Release();
		
		ImageLoader.recycle(itemSlotBackground);
		itemSlotBackground = null;
		
		ImageLoader.recycle(itemClickBitmap);
		itemClickBitmap = null;
		shopBackground.release();
		shopBackground = null;
		
		if(itemIconBitmaps != null) {
			for (int i = 0; i < itemIconBitmaps.length; i++) {
				ImageLoader.recycle(itemIconBitmaps[i]);
				itemIconBitmaps[i] = null;
			}
		}
		itemIconBitmaps = null;
		
		if(itemPager != null)
		{
			itemPager.release();
		}
		
		itemPager = null;
		
		if(petPager != null)
		{
			petPager.release();
		}
		
		petPager = null;
		
		isActive = false;
		dimOverlay.release();
		dimOverlay = null;

		for (int i = 0; i < arrowLeftBitmaps.length; i++) {
			ImageLoader.recycle(arrowLeftBitmaps[i]);
			arrowLeftBitmaps[i] = null;
		}
		arrowLeftBitmaps = null;
		
		for (int i = 0; i < arrowRightBitmaps.length; i++) {
			ImageLoader.recycle(arrowRightBitmaps[i]);
			arrowRightBitmaps[i] = null;
		}
		arrowRightBitmaps = null;
		
		instance = null;
		spinnerPaint = null;
		ImageLoader.recycle(spinnerBitmap);
		spinnerBitmap = null;
	}
}

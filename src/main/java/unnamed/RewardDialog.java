/*
 * Reward popup built from parallel arrays of type codes and amounts. initialize turns a type-1
 * entry into coin text, "X" plus its amount, and loads icon bitmaps for types 2, 3, 4, 5 and 8. It
 * then adds to array_widget, in order: the background, a cloud, a caption, a coin/amount panel
 * drawn by RewardTextDrawer, an icon row drawn by CountedIconDrawer, a close button and
 * FallingPieces. paint itself draws only the dim overlay, and Release recycles the bitmaps that
 * initialize loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import com.quavevio.minigame.GameImagePath;

public class RewardDialog extends Scene implements GameImagePath{

	ShapeSprite dimOverlay;
	public Bitmap blankBackground;
	public Bitmap rewardIcons[];
	Bitmap coinIcon;
	public Bitmap numberDigits[];
	public Bitmap smallNumberDigits[];
	String rewardText;
	int rewardTypes[];
	int rewardAmounts[];
	boolean hasCoin;
	
	/**
	 * hasCoin is recomputed in initialize from the type codes. rewardAmounts needs an entry at
	 * every index where rewardTypes holds 1.
	 */
	public RewardDialog(boolean hasCoin_, int rewardTypes_[], int rewardAmounts_[]) {
		
		rewardTypes = rewardTypes_;
		rewardAmounts = rewardAmounts_;
	}
	
	public RewardDialog(int rewardTypes_[], int rewardAmounts_[]) {
		
		rewardTypes = rewardTypes_;
		rewardAmounts = rewardAmounts_;
	}

	@Override
	public boolean initialize() {
		
		dimOverlay = new ShapeSprite(0xb0000000, 0, 0, 640, 960);
		blankBackground = ImageLoader.load("task/task_blank");
		
		hasCoin = false;
		
		// There is one slot per entry; type-1 entries and codes without an icon leave their slot
		// null.
		rewardIcons = new Bitmap[rewardTypes.length];
		// This is the text when there is no type-1 entry; if there are several, the last one's
		// amount is used.
		rewardText = "X0";
		
		for(int i = 0; i < rewardIcons.length; i++) {

			if(rewardTypes[i] == 1) {
				rewardText = "X" + rewardAmounts[i];
				hasCoin = true;
			}
			else if(rewardTypes[i] == 2) {
				rewardIcons[i] = ImageLoader.load("pet/reward/pet_reward02");
			}
			else if(rewardTypes[i] == 3) {
				rewardIcons[i] = ImageLoader.load("pet/reward/pet_reward03");
			}
			else if(rewardTypes[i] == 4) {
				rewardIcons[i] = ImageLoader.load("pet/reward/pet_reward04");
			}
			else if(rewardTypes[i] == 5) {
				rewardIcons[i] = ImageLoader.load("pet/reward/pet_reward01");
			}
			else if(rewardTypes[i] == 8) {
				rewardIcons[i] = ImageLoader.load("pet/reward/pet_reward07");
			}
		}
		
		//计算Icon的宽度和高度
		int iconWidth = 0;

		// The first loaded icon's width stands for every icon; it stays 0 when no icon was loaded.
		for(int i = 0; i < rewardIcons.length; i++) {
			if(rewardIcons[i] != null) {
				iconWidth = rewardIcons[i].getWidth();
				int iconHeight = rewardIcons[i].getHeight();
				break;
			}
		}
		
		coinIcon = ImageLoader.load("ui/gameMain/icon_coin");
		numberDigits = ImageLoader.loadFrames("ui/gameMain/num02_4", 13, 1, (byte) 0);
		smallNumberDigits = ImageLoader.loadFrames("ui/gameMain/num07_s_2", 12, 1, (byte) 0);
		
		ShapeSprite mainBg = new	ShapeSprite(ImageLoader.load("ui/gameMain/popup_bg"));
		mainBg.setPositionScaled(((640 - mainBg.getBaseWidth()) >> 1), ((960 - mainBg.getBaseHeight()) >> 1));
		array_widget.add(mainBg);
		
		ShapeSprite cloudSprite = new ShapeSprite(ImageLoader.load("task/cloud"));
		cloudSprite.setPositionScaled(((640 - cloudSprite.getBaseWidth()) >> 1),
				mainBg.getBaseY() - (cloudSprite.getBaseHeight() >> 1) + 25);
		array_widget.add(cloudSprite);
		
		ShapeSprite npcDesc = new ShapeSprite(ImageLoader.load("pet/reward/txt_reward"));
		npcDesc.setPositionScaled(
				((640 - npcDesc.getBaseWidth()) >> 1), 
				cloudSprite.getBaseY() + ((cloudSprite.getBaseHeight() - npcDesc.getBaseHeight()) >> 1)
		);
		array_widget.add(npcDesc);
		
		int rewardBackgroundY =  mainBg.getBaseY() + 130;
		ShapeSprite rewardBackground = new ShapeSprite(ImageLoader.load("ui/gameMain/result_score_bg"));
		// The width is the coin plus one digit cell per character plus one extra cell, which
		// RewardTextDrawer uses as the gap. E.g. coin 40, digit 20, text "X50": 40 + 20 * 4 = 120,
		// so on a 640 screen xPos = 260.
		int totalWidth = (coinIcon.getWidth() + numberDigits[0].getWidth() * (rewardText.length() + 1));
		int xPos = (ScreenConfig.screenWidth - totalWidth) >> 1;
		 
		rewardBackground.setPositionScaled((640 - rewardBackground.getBaseWidth()) >> 1, rewardBackgroundY);
		int height = coinIcon.getHeight();
		// The coin and the digits are centred vertically on their own, because their heights can
		// differ.
		int yPos = rewardBackground.getY() + ((rewardBackground.getHeight3() - height) >> 1);
		int yPos2 = rewardBackground.getY() + ((rewardBackground.getHeight3() - numberDigits[0].getHeight()) >> 1);
		rewardBackground.setDrawer(new RewardTextDrawer(this, xPos, yPos, yPos2), 0, 0);
		array_widget.add(rewardBackground);		
		
		ShapeSprite taskItemBackground = new ShapeSprite(ImageLoader.load("task/task_item_bg"));
		// The icon row sits 18 base units below the bottom of the reward panel.
		taskItemBackground.setPositionScaled(((640 - taskItemBackground.getBaseWidth()) >> 1), taskItemBackground.getBaseY() == 0 ? rewardBackground.getBaseY() + rewardBackground.getBaseHeight() + 18 : rewardBackground.getBaseY() + rewardBackground.getBaseHeight() + 18);
		
		float startPos;
		
		// the coin reward has no icon slot
		if(hasCoin) {
			// A coin entry takes no icon slot, so the row holds length - 1 icons with length - 2
			// gaps of 10 scaled units. E.g. 4 entries, one of them coin, icon 100, scaleX 1,
			// screen 640: (640 - (300 + 20)) / 2 = 160.
			startPos = (ScreenConfig.screenWidth - (iconWidth * (rewardIcons.length - 1)  + (rewardIcons.length - 2) * (10 * ScreenConfig.scaleX ))) / 2f;
		}
		else {
			// Without a coin the row holds length icons and length - 1 gaps, e.g. 3 icons of 100
			// on 640: (640 - (300 + 20)) / 2 = 160.
			startPos = ((float)(ScreenConfig.screenWidth - (iconWidth * rewardIcons.length  + (rewardIcons.length - 1) * (10 * ScreenConfig.scaleX )))) / 2;
		}
		
		taskItemBackground.setDrawer(new	CountedIconDrawer(this, startPos, taskItemBackground), 0, 0);
		array_widget.add(taskItemBackground);
		
		PictureSprite closeButton = new PictureSprite(ImageLoader.load("ui/gameMain/btn03"), ImageLoader.load("ui/gameMain/btn03_click"));
		// The close button is centred 8 base units below the icon row, and its badge images carry
		// the label.
		closeButton.setPositionScaled(((640 - closeButton.getBaseWidth()) >> 1), taskItemBackground.getBaseY() + taskItemBackground.getBaseHeight() + 8);
		
		closeButton.setBadges(ImageLoader.load("pet/reward/txt16"), ImageLoader.load("pet/reward/txt16_click"));
		closeButton.setUpListener(new CloseClickListener(this));
		array_widget.add(closeButton);		
		
		FallingPieces fallingPieces = new FallingPieces();
		array_widget.add(fallingPieces);
  		
		return false;
	}

	@Override
	public void paint(Canvas canvas) {
		
		dimOverlay.draw(canvas);
	}

	@Override
	public void run() {
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		return false;
	}

	@Override
	public void Release() {
		
		super.Release();
		dimOverlay.release();
		dimOverlay = null;
		
		ImageLoader.recycle(coinIcon);
		coinIcon = null;
		
		ImageLoader.recycle(numberDigits);
		numberDigits = null;
		
		ImageLoader.recycle(smallNumberDigits);
		smallNumberDigits = null;
		
		// This loop assumes initialize has run, since rewardIcons is only allocated there.
		for(int i = 0; i < rewardIcons.length; i++) {
			ImageLoader.recycle(rewardIcons[i]);
			rewardIcons[i] = null;
		}
		rewardIcons = null;
		ImageLoader.recycle(blankBackground);
		blankBackground = null;
	}
}

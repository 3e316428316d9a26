package com.quavevio.minigame;

import com.evbeTra.GameManager;
import unnamed.Scene;
import unnamed.GuidDialog;
import unnamed.GameState;
import unnamed.Achievements;
import unnamed.GameData;
import unnamed.GemSprite;
import unnamed.ScreenConfig;
import unnamed.ImageLoader;
import unnamed.Strings;
import unnamed.ItemSprite;
import unnamed.CircleRevealSprite;
import unnamed.UnlockLockSprite;

/**
 * Main game scene. It builds the strip of four item buttons and the coin bar below the play area,
 * and runs the guide dialogs chosen by level and achievement flags.
 */
public class GameMain extends Scene implements GameImagePath, IConstants
{
	static GameMain main;

	CircleRevealSprite progress;

	/**
	 * initGuid reads entries [0][3] to [3][3], so the grid must be at least four by four before
	 * any guide step runs.
	 */
	GemSprite mHashMap[][];

	boolean isEndless;

	UnlockLockSprite button1;
	UnlockLockSprite button2;
	UnlockLockSprite button3;
	UnlockLockSprite button4;
	ItemSprite coin_bar;

	/**
	 * One dialog is shared by the guide steps. It is created and added as a popup only while this
	 * is null.
	 */
	GuidDialog guid;

	public static GameMain getGameMain() {
		return main;
	}

    private void init() {
        initVariable();
        initSkin();
        initMoe();
		initCellBG();
        initBorderSprite();
    }

    private void initBottom() {
    	// Layout uses a 640 by 960 base. For example, if GameAreaY + GameAreaHeight is 1200 at
    	// scale 1.5, bltop is 800 and the strip below has height blbottom = 160.
    	int bltop = (int) ((GameAreaY + GameAreaHeight) / ScreenConfig.scale);
    	int blbottom = 960 - (int) ((GameAreaY + GameAreaHeight) / ScreenConfig.scale);
    	// A true entry here means the button may be active, since isActive copies it directly.
    	boolean gray[] = new boolean[4];

    	// 도감 상 활성화 가능 여부 체크.
    	if (isEndless) {

    		for (int i = 0; i < gray.length; i++) {
    			gray[i] = true;
			}
    	} else {
    		// targetID is the level after the current one, e.g. 5 when getLevel() returns 4.
    		int targetID = GameData.getLevel()+1;
        	// A row gets false when targetID is in it and true otherwise; the break keeps a match
        	// from being overwritten. An empty row keeps the default false. itemLevels must have
        	// at most four rows, one per button.
        	for (int i = 0; i < GameData.itemLevels.length; i++) {
            	for (int j = 0; j < GameData.itemLevels[i].length; j++) {
    				if ( targetID == GameData.itemLevels[i][j] ) {
                		gray[i] = false;
    					break;
    				} else {
                		gray[i] = true;
    				}
    			}
    		}
    	}

    	boolean isActive = gray[0]? true: false;
    	// A locked slot is never active, whatever the level filter says.
    	if ( !GameState.unlockedMaps[0] ) isActive = false;
        this.button1 = CreateButtonNumber(isActive, 0, isActive? "ui/gameMain/item01" : "ui/gameMain/item01_gray",
                GameState.potions, bltop, blbottom, 20, 4);
        button1.setListener(new OnButtonClicked() {
            @Override
            public void onClick(Widget v) {
            }
        });
        array_widget.add(button1);

    	isActive = gray[1]? true: false;
    	if ( !GameState.unlockedMaps[1] ) isActive = false;
        button2 = CreateButtonNumber(isActive, 1, isActive? "ui/gameMain/item02" : "ui/gameMain/item02_gray",
                GameState.scrolls, bltop, blbottom, 20, 4);
        button2.setListener(new OnButtonClicked() {
            @Override
            public void onClick(Widget v) {
            }
        });
        array_widget.add(button2);

    	isActive = gray[2]? true: false;
    	if ( !GameState.unlockedMaps[2] ) isActive = false;
        button3 = CreateButtonNumber(isActive, 2, isActive? "ui/gameMain/item03" : "ui/gameMain/item03_gray",
                GameState.gems, bltop, blbottom, 20, 4);
        button3.setListener(new OnButtonClicked() {
            @Override
            public void onClick(Widget v) {
            }
        });
        array_widget.add(button3);

    	isActive = gray[3]? true: false;
    	if ( !GameState.unlockedMaps[3] ) isActive = false;
        button4 = CreateButtonNumber(isActive, 3, isActive? "ui/gameMain/item04" : "ui/gameMain/item04_gray",
                GameState.keys, bltop, blbottom, 20, 4);
        button4.setPressedImage(ImageLoader.load("ui/gameMain/item_ball_click"));
        button4.setListener(new OnButtonClicked() {
            @Override
            public void onClick(Widget v) {
            }
        });
        array_widget.add(button4);

        coin_bar = new ItemSprite(ImageLoader.load("ui/gameMain/coin_bar"), null);
        // Subtraction binds tighter than >>, so this centres the bar in the strip. With bltop 800,
        // blbottom 160 and bar height 60: 800 + (100 >> 1) = 850.
        int temp = (bltop + (blbottom - coin_bar.getBaseHeight() >> 1));
        // Right-aligns the bar to the 640 base width.
        int xx = 640 - coin_bar.getBaseWidth();
        coin_bar.setPositionScaled(xx, temp);
        coin_bar.setLabel("ui/gameMain/num02", ScreenConfig.coinLabelStyle, 11, 1, (byte) 0);
        coin_bar.setLabelText(GameState.getScore() + "");
        coin_bar.setLabelOffset(xx + coin_bar.getBaseWidth() / 2 - 2, temp + coin_bar.getBaseHeight() / 2 + 25);
        coin_bar.setListener(new OnButtonClicked() {
			@Override
			public void onClick(Widget v) {
			}
		});
        array_widget.add(coin_bar);
        coin_bar.setVisible(false);

		// The level-2 coin-bar guide step points at this bar, so it must be visible at level 2
		// even before achievement 4 is completed.
		if ( Achievements.completed[4] || GameData.getLevel() == 2 ) {
	        coin_bar.setVisible(true);
		}

    }

    /**
     * Builds item button id (0 to 3). id indexes unlockedMaps and upgradeCosts and picks the slot;
     * coin_bg is the icon image path. top and bottom are the strip's top and height.
     */
    private UnlockLockSprite CreateButtonNumber(boolean isActive, int id, String coin_bg, int amount, int top, int bottom,
                                                int addWidth, int addHeight) {
        boolean unlocked = GameState.unlockedMaps[id];
        UnlockLockSprite ret = new UnlockLockSprite(ImageLoader.load(isActive? "ui/gameMain/item_ball" : "ui/gameMain/item_ball_gray"), null);
        // Slots are spaced by base width plus addWidth. With width 100 and addWidth 20, id 2 sits
        // 240 right of the first. Vertically it is centred in the strip.
        ret.setPositionScaled((int) (GameAreaX - 10 * ScreenConfig.scale) + (ret.getBaseWidth() + addWidth) * id, ((bottom - ret.getBaseHeight()) >> 1) + top);

		// Unlocked slots show the upgrade cost, and show the amount badge only when active.
		if(unlocked) {
			// put the box
			ret.setBoxImage(ImageLoader.load(isActive? "ui/gameMain/item_box" : "ui/gameMain/item_box_gray"));
			ret.setBoxPosition(((ret.getBaseWidth() - ret.getBoxWidth()) >> 1) - 2, ret.getBaseHeight() - ret.getBoxHeight() + 7);
			ret.setLabel(isActive? "ui/gameMain/num04" : "ui/gameMain/num04_2", isActive? ScreenConfig.activeLabelStyle : ScreenConfig.grayLabelStyle, isActive? 10: 11, 1, (byte) 0);
			ret.setLabelText(GameState.upgradeCosts[id] + "");
			ret.setLabelOffset(ret.getBoxX() + ret.getBoxWidth() / 2 - 2, ret.getBoxY() + ret.getBoxHeight() / 2);  // box의 중심에 위치...
			if ( isActive ) {
				ret.setAmountImage(ImageLoader.load("ui/gameMain/amount_bg"));
				ret.setAmountPosition(ret.getBaseWidth() - ret.getAmountWidth(), 0);
				ret.initLabel("ui/gameMain/num_12", ScreenConfig.activeLabelStyle, 10, 1, (byte) 0);
				ret.setLabelText2(amount + "");
				ret.positionLabel(ret.getBaseWidth() - ret.getAmountWidth() / 2 , ret.getAmountHeight() / 2);
			}
		} else {
			// put the box : locked status
			ret.setBoxImage(ImageLoader.load("ui/gameMain/item_box_gray"));
			ret.setBoxPosition(((ret.getBaseWidth() - ret.getBoxWidth()) >> 1) - 2, ret.getBaseHeight() - ret.getBoxHeight() + 7);
			ret.setLabel("ui/gameMain/num04_2", ScreenConfig.grayLabelStyle, 11, 1, (byte) 0);
			// Locked slots hide the cost behind "???" but always show the amount, on a gray badge.
			ret.setLabelText("???");
			ret.setLabelOffset(ret.getBoxX() + ret.getBoxWidth() / 2, ret.getBoxY() + ret.getBoxHeight() / 2);  // box의 중심에 위치...
			ret.setAmountImage(ImageLoader.load("ui/gameMain/amount_bg_gray"));
			ret.setAmountPosition(ret.getBaseWidth() - ret.getAmountWidth(), 0);
			ret.initLabel("ui/gameMain/num_12_2", ScreenConfig.activeLabelStyle, 10, 1, (byte) 0);
			ret.setLabelText2(amount + "");
			ret.positionLabel(ret.getBaseWidth() - ret.getAmountWidth() / 2 , ret.getAmountHeight() / 2);
		}

        ret.setIconImage(ImageLoader.load(coin_bg));
        ret.setIconPosition(0, 0);
        // Stickiness follows the active flag, while setLocked receives the unlock flag unchanged.
        ret.setSticky(isActive);
        ret.setLocked(unlocked);

        return ret;
    }

    /**
     * The else-if chain runs at most one step per call: the first listed level whose achievement
     * is not yet completed. Levels 2, 5 and 9 have two steps each, and the second shows only once
     * the first one's achievement is completed, so reordering changes which step appears. Buttons,
     * coin_bar, progress and mHashMap must already be built.
     */
    @Override
    public void initGuid() {
		if ( (GameData.getLevel() == 0) && !Achievements.completed[27] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_28");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
				}
			};

			guid.setHintShown(true);
			// In every step the second argument equals the achievement index being checked, 27
			// here.
			guid.showText(false, 27, msg, 630, onclick);
			// The pointer sits at gem_1's left edge, half-way down plus 10 scaled pixels; only
			// this step adds that offset. The box is two gem widths wide and 1.5 gem heights tall,
			// e.g. 120 for a gem 80 high.
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2 + (int) (10 * ScreenConfig.scale),
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();

			// This step registers a cancel hook and no confirm hook, so the gems unlock only
			// through onclick.
			guid.setOnCancel(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
				}
			});
    	}
		else if ( (GameData.getLevel() == 3) && !Achievements.completed[5] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_6");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
				}
			};

			guid.setHintShown(true);
			guid.showText(false, 5, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();

			// Confirm repeats the unlock done by onclick, so the gems open whichever way the guide
			// is closed.
			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	mHashMap[2][3].setEnable(true);
			    	mHashMap[3][3].setEnable(true);
			    	mHashMap[2][3].unlock();
			    	mHashMap[3][3].unlock();
				}
			});
    	}

		else if ( (GameData.getLevel() == 8) && !Achievements.completed[12] ) {

			// Switches button3 to its active image before the guide points at it.
			button3.setItemData(2, GameState.gems, "ui/gameMain/item03");
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_13");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	guid.setEnabled(true);
				}
			};

			guid.showText(false, 12, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button3.getX()), (int)(button3.getY() + button3.getHeight3() / 2),
					(int)(button3.getX()), (int)(button3.getY() ),
					(int)(button3.getWidth2()), (int)(button3.getHeight3()));

			// The guide stays disabled until slot 2 is unlocked or the button is touched; onclick
			// also re-enables it.
			guid.setEnabled(false);
			if(GameState.unlockedMaps[2]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button3.setOnTouch(new OnButtonClicked() {
		    		public void onClick(Widget v) {
		        		guid.setEnabled(true);
		    		}
		    	});
		    }
		}
		else if ( (GameData.getLevel() == 2) && !Achievements.completed[3] ) {

			button2.setItemData(1, GameState.scrolls, "ui/gameMain/item02");
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			// This is the only step with auto-close on.
			guid.setAutoClose(true);
			String msg = Strings.get("@Client@TASK_4");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	guid.setEnabled(true);
				}
			};

			// The vertical position is passed in base units: the bottom of the game area divided
			// by scale, the same as bltop.
			guid.showText(false, 3, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button2.getX()), (int)(button2.getY() + button2.getHeight3() / 2),
					(int)(button2.getX()), (int)(button2.getY() ),
					(int)(button2.getWidth2()), (int)(button2.getHeight3()));

			guid.setEnabled(false);
			if(GameState.unlockedMaps[1]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button2.setOnTouch(new OnButtonClicked() {
		    		public void onClick(Widget v) {
		        		guid.setEnabled(true);
		    		}
		    	});
		    }
		}

		else if ( (GameData.getLevel() == 2) && !Achievements.completed[4] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_5");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
				}
			};

			guid.showText(false, 4, msg, 580, onclick);
			// The pointer is at the bar's centre. The second y term cancels out to the bar's top.
			guid.showHitArea((int)(coin_bar.getX() + (coin_bar.getWidth2()/2)), (int)(coin_bar.getY() + (coin_bar.getHeight3()/2)),
					(int)(coin_bar.getX()), (int)(coin_bar.getY() + (coin_bar.getHeight3()/2) - (coin_bar.getHeight3()/2)),
					(int)(coin_bar.getWidth2()), (int)(coin_bar.getHeight3()));
			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
				}
			});
		}
		else if ( (GameData.getLevel() == 5) && !Achievements.completed[7] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_8");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
				}
			};

			guid.setHintShown(true);
			guid.showText(false, 7, msg, 630, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	mHashMap[2][3].setEnable(true);
			    	mHashMap[3][3].setEnable(true);
			    	mHashMap[2][3].unlock();
			    	mHashMap[3][3].unlock();
				}
			});
    	}
		else if ( (GameData.getLevel() == 5) && !Achievements.completed[8] ) {

			// Slot 3 holds keys, the button that also has a pressed image.
			button4.setItemData(3, GameState.keys, "ui/gameMain/item04");
			// always start this step with a fresh dialog
			guid = null;
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_9");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	guid.setEnabled(true);
				}
			};

			guid.showText(false, 8, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button4.getX()), (int)(button4.getY() + button4.getHeight3() / 2),
					(int)(button4.getX()), (int)(button4.getY() ),
					(int)(button4.getWidth2()), (int)(button4.getHeight3()));

			guid.setEnabled(false);
    		if(GameState.unlockedMaps[3]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button4.setOnTouch(new OnButtonClicked() {
		    		public void onClick(Widget v) {
		        		guid.setEnabled(true);
		    		}
		    	});
		    }
		}
		else if ( (GameData.getLevel() == 9) && !Achievements.completed[15] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_16");
			GemSprite gem_1 = mHashMap[0][3];
			GemSprite gem_2 = mHashMap[1][3];
			GemSprite gem_3 = mHashMap[2][3];
			GemSprite gem_4 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_3.setEnable(true);
			    	gem_4.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
			    	gem_3.unlock();
			    	gem_4.unlock();
				}
			};

			guid.setHintShown(true);
			guid.showText(false, 15, msg, 630, onclick);
			// The hit area is anchored on gem_3 and is two widths wide, while onclick and confirm
			// unlock all four gems.
			guid.showHitArea(GameAreaX + (int) gem_3.getSprite().getLeft(),
					GameAreaY + (int) gem_3.getSprite().getTop() + (int) gem_3.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_3.getSprite().getLeft(), GameAreaY + (int) gem_3.getSprite().getTop(),
					2*(int)gem_3.getSprite().getWidth(), (int)(gem_3.getSprite().getHeight() + gem_3.getSprite().getHeight() / 2));
			guid.startAnimation();

			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	mHashMap[0][3].setEnable(true);
			    	mHashMap[1][3].setEnable(true);
			    	mHashMap[2][3].setEnable(true);
			    	mHashMap[3][3].setEnable(true);
			    	mHashMap[0][3].unlock();
			    	mHashMap[1][3].unlock();
			    	mHashMap[2][3].unlock();
			    	mHashMap[3][3].unlock();
				}
			});
    	}
		else if ( (GameData.getLevel() == 9) && !Achievements.completed[14] ) {
			// always start this step with a fresh dialog
			guid = null;
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_15");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	guid.setEnabled(true);
				}
			};

			// The first argument is true here and in the level-20 step, the same two steps that
			// differ from the rest in layout. The pointer is at the horizontal centre of the
			// progress sprite.
			guid.showText(true, 14, msg, 740, onclick);
			guid.showHitArea((int)(progress.getX() + (progress.getBaseWidth() >> 1)), (int)(progress.getY() + progress.getHeight3() / 2),
					(int)(progress.getX()), (int)(progress.getY()),
					(int)(progress.getWidth2()), (int)(progress.getHeight3()));

			// Mirrored, unlike the gem and item steps before it.
			guid.setMirrored(true);
    	}
		else if ( (GameData.getLevel() == 22) && !Achievements.completed[26] ) {
			// Slot 0 holds potions.
			button1.setItemData(0, GameState.potions, "ui/gameMain/item01");
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_27");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	guid.setEnabled(true);
				}
			};

			guid.showText(false, 26, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button1.getX() + button1.getWidth2()/2), (int)(button1.getY() + button1.getHeight3() / 2),
					(int)(button1.getX() + button1.getWidth2()/2), (int)(button1.getY() ),
					(int)(button1.getWidth2()), (int)(button1.getHeight3()));

			// This step is both disabled until use and mirrored.
			guid.setEnabled(false);
			guid.setMirrored(true);
    		if(GameState.unlockedMaps[0]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button1.setOnTouch(new OnButtonClicked() {
		    		public void onClick(Widget v) {
		        		guid.setEnabled(true);
		    		}
		    	});
		    }
		}
		else if ( (GameData.getLevel() == 27) && !Achievements.completed[23] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_24");
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
				}
			};

			guid.showText(false, 23, msg, 580, onclick);
			// The pointer is at the bottom-centre of button2, using its full height rather than
			// half.
			guid.showHitArea((int)(button2.getX() + (button2.getWidth2()/2)), (int)(button2.getY() + button2.getHeight3()),
					(int)(button2.getX()), (int)(button2.getY() ),
					(int)(button2.getWidth2()), (int)(button2.getHeight3()));
		}
		else if ( (GameData.getLevel() == 20) && !Achievements.completed[22] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_23");
			GemSprite gem_1 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_1.unlock();
				}
			};

			// Only [3][3] is unlocked, with no confirm hook and no animation start.
			guid.showText(true, 22, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
		}
		else if ( (GameData.getLevel() == 10) && !Achievements.completed[20] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_21");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
				}
			};

			guid.setHintShown(true);
			guid.showText(false, 20, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	mHashMap[2][3].setEnable(true);
			    	mHashMap[3][3].setEnable(true);
			    	mHashMap[2][3].unlock();
			    	mHashMap[3][3].unlock();
				}
			});
    	}
		else if ( (GameData.getLevel() == 30) && !Achievements.completed[24] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_25");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
				}
			};

			guid.setHintShown(true);
			guid.showText(false, 24, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	mHashMap[2][3].setEnable(true);
			    	mHashMap[3][3].setEnable(true);
			    	mHashMap[2][3].unlock();
			    	mHashMap[3][3].unlock();
				}
			});
    	}
		else if ( (GameData.getLevel() == 40) && !Achievements.completed[25] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.addPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_26");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			OnButtonClicked onclick = new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	gem_1.setEnable(true);
			    	gem_2.setEnable(true);
			    	gem_1.unlock();
			    	gem_2.unlock();
				}
			};

			guid.setHintShown(true);
			guid.showText(false, 25, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getLeft(),
					GameAreaY + (int) gem_1.getSprite().getTop() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getLeft(), GameAreaY + (int) gem_1.getSprite().getTop(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new OnButtonClicked() {
				@Override
				public void onClick(Widget arg0) {
			    	mHashMap[2][3].setEnable(true);
			    	mHashMap[3][3].setEnable(true);
			    	mHashMap[2][3].unlock();
			    	mHashMap[3][3].unlock();
				}
			});
    	}
    }

}

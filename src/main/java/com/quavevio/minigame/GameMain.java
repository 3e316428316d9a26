/*
 * Runs one timed match-three round on a 7×7 board of GemSprite cells in mHashMap, whose first
 * index is the horizontal cell and whose second is the vertical one. initialize loads bitmaps and
 * sounds, builds the board, the score and timer strip above it and the four tool buttons below it.
 * From then on run advances the round and paint draws it. run is a state machine on STATE: 0 scans
 * for runs of three and marks them, 1 to 4 slide a swap picked in onTouchEvent, 5 plays the
 * clearing effects and refills the columns, and 6 waits before a dead board is reshuffled. Effects
 * live in fixed-size slot arrays and lists that run steps and paint draws, and gameOver hands the
 * score and task counts to a result popup.
 */
package com.quavevio.minigame;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import com.selnoza.CuttingBigBitmap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.Explosion;
import unnamed.BitmapText;
import unnamed.DyeExplosion;
import unnamed.DyeStreak;
import unnamed.DriftingBitmap;
import unnamed.FlashBorder;
import unnamed.GameData;
import unnamed.GameState;
import unnamed.GemSprite;
import unnamed.GuidDialog;
import unnamed.HintEffect;
import unnamed.IceEffect;
import unnamed.ImageLoader;
import unnamed.ItemSprite;
import unnamed.CircleRevealSprite;
import unnamed.GlassFlashSprite;
import unnamed.MapScene;
import unnamed.MovingSprite;
import unnamed.PictureSprite;
import unnamed.RandomEffect;
import unnamed.RotatingEffect;
import unnamed.Scene;
import unnamed.ScreenConfig;
import unnamed.ShapeSprite;
import unnamed.SoundManager2;
import unnamed.StoneEffect;
import unnamed.ThunderEffect;
import unnamed.TimeDisplay;
import unnamed.UnlockLockSprite;
import unnamed.VanishEffect;
import com.evbeTra.GameManager;
import unnamed.Achievements;
import unnamed.Strings;
import android.util.Log;
import android.graphics.Canvas;
import unnamed.SettingsMenu;
import java.util.Arrays;
import unnamed.SoundManager;
import android.view.KeyEvent;
import java.util.Set;
import unnamed.BaseSprite2;
import unnamed.ResultScreen;
import unnamed.StageClearScene;
import unnamed.TouchEvent;
import unnamed.WidgetDrawer;

/*
 * Game screen: loads the assets and builds the sprites, effects and widgets
 * used while playing.
 */
public class GameMain extends Scene implements GameImagePath,IConstants{
	
	
	/**
	 * Static handle to the live screen: it is set at the start of initialize, returned by
	 * getGameMain and cleared in Release, so it is null before the first initialize and after
	 * Release.
	 */
	static GameMain main; //游戏界面
	
	/**宝石背景*/
	public ShapeSprite backBg;
	/**
	 * Drawable over the background bitmap, bounded in initialize to centre it on the real screen;
	 * paint draws it first, under everything else.
	 */
	BitmapDrawable bd;
	/**陨石*/
	DriftingBitmap meteor;
	public Bitmap meteorite;
	/**道具背景图*/
	private Bitmap prop_bg;
	/**时间剩余*/
	CircleRevealSprite progress;
	/**
	 * Coin counter under the board. Its label shows GameState.getScore() and is refreshed after a
	 * coin-paid bomb and in onStart, and its up-listener is an OpenShopCommand.
	 */
	ItemSprite coin_bar;
	/**
	 * Shows iDisScore, the eased score, not gameScore.
	 */
	BitmapText w_integral;
	BitmapText w_Gold;
	/**无尽模式*/
	BitmapText endless_leve;
	/**关卡任务*/
	BitmapText task_number;
	/**
	 * Task arrays with one entry per type/count pair in GameData.levelTasks: moeNumberSize holds
	 * the count required, moeNumberCurrent the count collected so far and moeTaskID the gem type.
	 * initTop builds them for level play only.
	 */
	int[] moeNumberSize;
	int[] moeNumberCurrent;
	int[] moeTaskID;
	/**
	 * 24 slots for DyeExplosion. run fills one when a dye streak lands, and when the explosion
	 * finishes it recolours the cell to the explosion's kind and frees the slot.
	 */
	DyeExplosion[] dyeBoomSprite;
	/**
	 * Frame sheets and bitmaps handed to the effect classes. deletedEarlier may free dyeboom and
	 * dye while the screen is away, and substitute loads them again.
	 */
	public CuttingBigBitmap dyeboom;
    public CuttingBigBitmap hint;
    public CuttingBigBitmap cuttintRandom;
    public Bitmap dye;
    public Bitmap[] b_bobmEff; 
	/**宝石精灵*/
	MovingSprite[]  gemSprite;
	/** toolbar **********************/
	UnlockLockSprite button1;
	/**
	 * The four tool buttons, created in initBottom. Their up-listeners are ThunderCommand,
	 * TipsCommand, ShuffleCommand and BombCommand, and their badges show potions, scrolls, gems
	 * and keys.
	 */
	UnlockLockSprite button2;
	UnlockLockSprite button3;
	UnlockLockSprite button4;

	/**
	 * End markers for a long or crossing run: multiV1 takes the effect for one end and multiV2 the
	 * one for the other. Each has four slots, and a marker that already sits at the same position
	 * ahead of a free slot stops a second one being added.
	 */
	RotatingEffect[] multiV1;
	RotatingEffect[] multiV2;
	/**
	 * Seven slots filled by addRandomSprite; run frees a slot when advance reports the effect
	 * done.
	 */
	private RandomEffect[] randomSprite;
	/**变色宝石*/
	List<List<DyeStreak>> dyeSprite;
	/**
	 * 24 slots for stone effects, started in refreshScale when a prop-3 gem is cleared; run nulls
	 * each slot once its advance returns true.
	 */
	StoneEffect[] stone;
	/**
	 * Thunder effects played one after another: run and paint both stop at the first one that is
	 * not finished, so later ones wait their turn. setClearGet replaces the whole list.
	 */
	List<ThunderEffect> thunder;
	/**冰冻*/
	List<IceEffect> iceSprite;
	/**加时特效*/
	TimeDisplay[] addTime;
	/**
	 * Live explosions. Chain explosions are set active. The bomb tool's explosion is not, and run
	 * fires initiativeBomb from any explosion that reaches frame 6 while isActive() is false.
	 */
	List<Explosion> bomb;

	/**
	 * Pause button; onTouchEvent offers each touch to it before the board, except during a
	 * silence.
	 */
	PictureSprite pause;

	/**
	 * Eight thunder frames, loaded in initialize and loaded again by substitute after
	 * deletedEarlier frees them.
	 */
	public Bitmap[] b_thunder;
	
	/**
	 * Explosion frame sheets. deletedEarlier frees both when no bomb is live, and substitute loads
	 * both again.
	 */
	public CuttingBigBitmap boom_1;
	public CuttingBigBitmap boom_2;

	public CuttingBigBitmap cuttintStone;
	public CuttingBigBitmap cuttintaddTime;
	/**
	 * Its width and height size the end markers placed by removeHorizontal and removeVrtical.
	 */
	public Bitmap multiple_effect;
	/**
	 * Six frame sets, one per gem type, with five frames each.
	 */
	public Bitmap[][] b_constellation;

	/**
	 * Bubble that paint draws over a tool button while that button's icon_lack entry is set.
	 */
	private Bitmap tips;
	/**
	 * Tutorial dialog. initGuid creates and shows it when it is null and reuses it across steps,
	 * except for the steps that reset it first.
	 */
	GuidDialog guid;

	/**
	 * Set the first time run sees no shuffle playing, so the opening initGuid call happens once
	 * per screen.
	 */
	boolean isGuid;
	/**
	 * Gate for the dead-board check in state 0. The check runs once and clears this flag, and the
	 * flag is set again only when a refill settles or state 6 ends.
	 */
	boolean fall_ok;
	/**
	 * Step within the current cascade, which picks remove_2 to remove_5. isNext resets it to 0 on
	 * each player swap.
	 */
	int indexContinuous;

	/**消石*/
	public Bitmap[] b_vanish;
	/**
	 * Vanish effects started in refreshScale; run releases and removes each one whose update
	 * returns true.
	 */
	public List<VanishEffect> vanish;
	/**
	 * Frame sheets for the effect classes. deletedEarlier may free ice when no ice effect plays,
	 * and substitute loads it again.
	 */
	public CuttingBigBitmap silence;
	public CuttingBigBitmap ice;

	/**
	 * Warning border that countDown shows in the last ten seconds and that gameOver hides.
	 */
	FlashBorder warn;
	/**
	 * The board, 7×7. The first index is the horizontal cell and the second is the vertical one:
	 * onTouchEvent sets mCurRow from x / CELL_WIDTH, and the swap code places cell [a][b] at pixel
	 * (a * CELL_WIDTH, b * CELL_HEIGHT).
	 */
	GemSprite[][] mHashMap;

	/**
	 * Highlights for the pair found by doTips. They are cleared when a swap starts, when the board
	 * is reshuffled and in state 6.
	 */
	HintEffect hintRect;
	HintEffect hintRect_1;

	/**
	 * Per task slot, the icon that a flying sprite carries to the task bar. It is indexed by the
	 * slot stored with setOutline in initTop.
	 */
	public Bitmap[] icon_task;
	/**
	 * mMoeSkin[k] is the skin for gem index k (0 to 5), and mpassiveSkin[p - 1] is the skin for
	 * prop id p (1 to 8).
	 */
	public Bitmap[] mMoeSkin;
	public Bitmap[] mpassiveSkin;

	/**
	 * Task icons in the bar above the board. On each one, setTint holds the gem type and
	 * setOutline the task slot, and addGemSprite reads both back to choose the target and the icon
	 * bitmap.
	 */
	ShapeSprite item_centre;
	ShapeSprite item_end;
	ShapeSprite item_one;
	/**
	 * Veil over the whole 640×960 canvas, ARGB black at alpha 0xb0 (176 of 255). It is shown
	 * together with silence_Time and quiesce while a silence is on.
	 */
	ShapeSprite translucentWid;
	GlassFlashSprite quiesce;

	/**
	 * True during the second phase of a swap that made no run, while the pair slides back.
	 */
	private boolean IsSwaping;
	/**
	 * Set by every cleared run; while it is set, each further run plays a later cascade sound
	 * instead of remove_1.
	 */
	boolean isContinuous; //消除后是否还连续

	/**
	 * While getIsStart is true, the shuffle is drawn in place of the board, run skips the match
	 * scan and countDown, and touches are swallowed.
	 */
	ShuffleTheDeck shuffle;

	
	/**
	 * iDisScore chases gameScore in run by half the gap plus one per tick, so a gap of 100 closes
	 * as 51, 76, 89, 95, 98, 100 and never overshoots. advanceOver and gameOver read iDisScore,
	 * not gameScore.
	 */
	int iDisScore;
	int gameScore;

	/**
	 * Last and current touched cells; -2 means none, and isNext turns that away because it rejects
	 * negative coordinates.
	 */
	int mLastRow;
	int mLastCol;
	int mCurRow;
	int mCurCol;

	/**
	 * Last touch position after conversion to design units, before the board offset is taken off.
	 */
	int temp_x = 0;
	int temp_y = 0;
	
	/**
	 * Shared generator for board fills, props, shakes and tool effects; Release nulls it.
	 */
	public Random random;

	/**
	 * Named values of STATE. run switches on the same literals: 0 scan, 1 to 4 swap slides, 5
	 * clear and refill, 6 dead board.
	 */
	private final int MOVE_UP = 1;
	private final int MOVE_DOWN = 2;
	private final int MOVE_LEFT = 3;
	private final int MOVE_RIGHT = 4;
	private final int FALL = 5;
	private final int DEAD = 6;
	private final int CHECK = 0;

	int STATE = CHECK;

	/**
	 * Pixels per tick for swap slides; a slide ends once moveValue reaches CELL_HEIGHT. If both
	 * cell sizes were 80, SPEED would be 20 and a slide would take four ticks.
	 */
	private final int SPEED = CELL_WIDTH/4;

	private int moveValue = 0;

	/**
	 * Full round length in ms. initialize replaces it from GameData, and the first paint replaces
	 * it again.
	 */
	long endTime = 60*1000l;
	/**
	 * Absolute deadline in ms, so the time left is tempTime - now. Bonuses, pauses and endless
	 * advances move it, and advanceOver sets it to 0 on a clear.
	 */
	long tempTime;

	/**
	 * Every shakeTime ms, doShake wobbles a few random cells. shakeTempTime is the next such
	 * moment, and setRestore pushes it 3 s ahead.
	 */
	private final long shakeTime = 3*1000l;
	long shakeTempTime;

	/**
	 * Inclusive range for how many cells one shake picks.
	 */
	private int shake_Min = 3;
	private int shake_Max = 6;

	/**
	 * Silence state. While isForbid is true, touches on the board are ignored; mForbid is the
	 * absolute time the silence ends, 5 s after it starts.
	 */
	private boolean isForbid = false;
	private long mForbid = 0;

	/**
	 * Time of the last onStop; onStart moves both deadlines forward by the time spent away.
	 */
	long time_stop;

	/**
	 * Passed to every IceEffect draw in paint.
	 */
	Paint paint;
	
	//游戏道具
	public int[] use_propNumber = new int[4];
	/**
	 * Tool use counters: the bomb path in onTouchEvent bumps use_propNumber[0], and also
	 * add_propNumber[0] when coins pay for the bomb.
	 */
	public int[] add_propNumber = new int[4];
	/**
	 * Per prop id (index 0 to 8), -1 until the prop is first seen. propSize is the count on the
	 * board, propSize_addSize the count added since its last reset, and remove_propSize a counter
	 * that getRandomMoe uses to hold a prop back once it has been added max times.
	 */
	private int[] propSize;
	private int[] propSize_addSize;
	private int[] remove_propSize;
	/**
	 * Collected/required text for each task icon. setFillColor holds the gem type and
	 * setStrokeColor the task slot, and run reads both back when a flying icon lands.
	 */
	BitmapText itemNumber_centre;
	BitmapText itemNumber_end;
	BitmapText itemNumber_one;
	
	/**
	 * Per tool button: an icon_lack entry other than -1 makes paint draw the tips bubble over that
	 * button, and icon_time counts the bubble's frames up to 120.
	 */
	int[] icon_lack = new int [4];
	int[] icon_time = new int [4];

	/**
	 * Gem types to collect in this level, with task type 7 left out; getRandomMoe favours them.
	 */
	Vector<Integer> gatherType = new Vector<Integer>();

	boolean isEndless = false;
	/**
	 * endless_Level indexes the endless tables up to their last entry, and endless_TotalLevel
	 * counts the advances made past that end.
	 */
	int endless_Level = 0;
	int endless_TotalLevel = 0;


	/**
	 * Minutes:seconds readout beside the timer ring, rewritten by countDown.
	 */
	BitmapText c_endTime;
	/**
	 * Seconds left in a silence, rewritten by paint while isForbid is set.
	 */
	BitmapText silence_Time;

	/**
	 * Limits a drag to one swap: it is set when action 3 starts a swap and cleared in state 0.
	 */
	boolean isClose;
	/**
	 * True while the countdown loop is playing, or once the level is cleared, so countDown does
	 * not start the loop again.
	 */
	boolean isCountdown;
	/**
	 * True when one of the level tasks has type 7; addGemSprite then sends prop-1 gems to that
	 * task.
	 */
	boolean isGem;
	/**
	 * While true, onTouchEvent swallows every touch and addTime adds nothing.
	 */
	boolean isOver;
	
	
	public Paint paintXF;
	public Xfermode porterDuff;
	
	/**
	 * One-shot requests handled on the next run tick: isTips calls doTips, isThunder calls
	 * setClearGet and isshuffle starts a reshuffle.
	 */
	boolean isTips  = false;
	/**
	 * False until the first paint, which restarts both deadlines so that load time is not charged
	 * to the player.
	 */
	boolean isone;
	boolean isThunder  = false;
	boolean isshuffle  = false;
	/**
	 * Limits the hit sound to the first tips bubble that times out.
	 */
	boolean isHit;
	/**
	 * Bomb tool armed: the next touch on the board places the bomb, and paint draws the pulsing
	 * frame around the board.
	 */
	boolean ismBomb  = false;
	
	
	/**
	 * Tallies: GEM_SIZE grows on each prop-1 addition in addProp, and ZD_SIZE on each use of the
	 * bomb tool.
	 */
	public int GEM_SIZE = 0;
	public int LD_SIZE = 0;
	public int ZD_SIZE = 0;
	public int XP_SIZE = 0;
	public int TS_SIZE = 0;
	/**
	 * Set by advanceOver in endless play; when a refill settles, fillEmpty turns it into
	 * isshuffle.
	 */
	boolean isEndlessShuffle;
	
	/**
	 * Alpha of the bomb frame, moved 10 per frame between 0 and 255; b_alpha tells which way it is
	 * moving.
	 */
	Paint paint_bobm = new Paint();
	int bobm_alpha = 255;
	boolean b_alpha = false;

	int bb = 0;
	/**
	 * Used to read a silence's remaining ms as a seconds field.
	 */
	Calendar c = Calendar.getInstance();
	int silence_index = 0;
	long time = 0L;
	/**
	 * Stream id of the looping countdown sound, or -1 before the loop has been played.
	 */
	int ttt = -1;
	/**
	 * True while fillEmpty is sliding gems into place.
	 */
	boolean isok = false;
	/**
	 * Clear counts keyed by gem type + 1 (1 to 6) and by prop id + 6, filled by addGemSprite.
	 */
	public HashMap<Integer, Integer> remove = new HashMap<Integer, Integer>();
	
	public GameMain() {
		isEndless = false;
	}

	/**
	 * An endless round uses level -1 and takes one life up front.
	 */
	public GameMain(boolean isEndless) {
		this.isEndless = isEndless;

		if (this.isEndless) {
			endless_Level = 0;
			GameData.setLevel(-1);

			GameState.changeLives(-1);
		}
	}

	/** 初始化数据 */
	@Override
	public boolean initialize() {
		// Order matters in initialize. shuffle must exist before initTop, whose countDown call
		// reads it. gatherType must be filled before init, whose board fill calls getRandomMoe.
		// mMoeSkin, loaded by init, is needed by quiesce. warn is created last, so the countDown
		// call inside initTop skips the warning block.
		main = this;
		MapScene.showIntro = false;
		paintXF = new Paint();
		porterDuff = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
		time  = 0;
		System.out.println("\u6e38\u620f\u4ee5\u4e0b\u56fe\u7247\u5360\u7528\u5185\u5b58");
		ImageLoader.logMemory();
		
		System.out.println("\u6e38\u620f\u56fe\u4ee5\u4e0a\u56fe\u7247\u5360\u7528\u5185\u5b58");
		if (isEndless) {
			endTime = GameData.endlessTime;
		} else {
			// The level time is the first column of the level's row in levelTimes.
			endTime = GameData.levelTimes[GameData.getLevel()][0];
		}
		isOver = false;

		// -1 means no tips bubble for that button.
		for(int i=0; i<icon_lack.length; i++){
			icon_lack[i] = -1;
		}
		backBg = new ShapeSprite(ImageLoader.load("main_bg"));
		// setPositionScaled works in 640×960 design units, and 640-w>>1 parses as (640 - w) >> 1
		// because a shift binds looser than a minus, so a 600-wide image lands at x 20.
		backBg.setPositionScaled(640-backBg.getBaseWidth()>>1, 960-backBg.getBaseHeight()>>1);
		
		
     bd = new BitmapDrawable(backBg.getBitmap());
		// The drawable is placed in real screen pixels instead, centred the same way.
		bd.setBounds((ScreenConfig.screenWidth - backBg.getBitmap().getWidth()) >> 1, (ScreenConfig.screenHeight - backBg.getBitmap().getHeight()) >> 1, ((ScreenConfig.screenWidth - backBg.getBitmap().getWidth()) >> 1) + backBg.getBitmap().getWidth(), ((ScreenConfig.screenHeight - backBg.getBitmap().getHeight()) >> 1) + backBg.getBitmap().getHeight());

		 
		prop_bg = ImageLoader.load("ui/gameMain/item_bar");
		
		// The overlay widgets do not exist yet, so this only clears isForbid and mForbid.
		setForbid(false, -1);
		
		// button4 is still null here, so only the flag is cleared.
		setIsmBomb(false);

		iDisScore = 0;
		gameScore = 0;
		random = new Random();
		// Early deadlines; initTop and the first paint set them again.
		tempTime = endTime+System.currentTimeMillis();
		shakeTempTime = shakeTime+System.currentTimeMillis();

		meteor = new DriftingBitmap(ImageLoader.load("loading/loading07"));
		
		shuffle = new ShuffleTheDeck();
		b_vanish = ImageLoader.loadFrames("ui/gameMain/xiaoshi", 6, 1, (byte) 0);
		boom_1 = new CuttingBigBitmap("ui/gameMain/boom/boom_1");
		boom_2 = new CuttingBigBitmap("ui/gameMain/boom/boom_2");
		b_thunder = new Bitmap[8];
		for(int i=0; i<b_thunder.length; i++){
			b_thunder[i] = ImageLoader.load("ui/gameMain/thunder/thunder0" + (i + 1));	
		}
		hint = new CuttingBigBitmap("ui/gameMain/hint/hint");
		dye = ImageLoader.load("ui/gameMain/dye");	
		dyeboom = new CuttingBigBitmap("ui/gameMain/dyeboom/dyeboom");	
		ice = new CuttingBigBitmap("ui/gameMain/ice/ice");
		cuttintRandom = new CuttingBigBitmap("ui/gameMain/random/random");
		cuttintaddTime = new CuttingBigBitmap("ui/gameMain/time/time");
		
		tips = ImageLoader.load("ui/gameMain/tips");
		cuttintStone = new CuttingBigBitmap("ui/gameMain/stone/stone");
		
		multiple_effect = ImageLoader.load("ui/gameMain/effect");
		b_constellation = new Bitmap[6][];
		for(int i=0; i<6; i++){
			b_constellation[i] = ImageLoader.loadFrames("ui/gameMain/moe_"+(i+1)+"logo", 5, 1, (byte) 0);
		}
		silence = new CuttingBigBitmap("ui/gameMain/silence");
		b_bobmEff = new Bitmap[2];
		b_bobmEff[0] = ImageLoader.load("ui/gameMain/bomb_border");
		b_bobmEff[1] = ImageLoader.load("ui/gameMain/bomb_corner");
		
		
		
		// Copy-on-write lists: each add or remove copies the backing array, and run removes
		// entries while it walks them by index.
		vanish = new CopyOnWriteArrayList<VanishEffect>();
		stone = new StoneEffect[24];
		bomb = new CopyOnWriteArrayList<Explosion>();
		iceSprite = new ArrayList<IceEffect>();
		dyeSprite =  new ArrayList<List<DyeStreak>>();
		dyeBoomSprite = new DyeExplosion[24];
		thunder = new ArrayList<ThunderEffect>();

		multiV1 = new RotatingEffect[4];
		multiV2 = new RotatingEffect[4];

		gemSprite = new MovingSprite[24];
		randomSprite = new RandomEffect[7];
		addTime = new TimeDisplay[5];

		// Nine slots, so prop ids up to 8 index directly; -1 marks a prop not yet seen.
		propSize = new int[9];
		propSize_addSize = new int[9];
		remove_propSize = new int[9];
		for (int i = 0; i < propSize.length; i++) {
			propSize[i] = -1;
			propSize_addSize[i] = -1;
			remove_propSize[i] = -1;
		}
		

		paint = new Paint();
		if (!isEndless) {
			// task data comes in pairs; the first of each pair is the gem type to gather
			int [] levelProps = GameData.levelTasks[GameData.getLevel()];
			int len = levelProps.length;
			// With tasks {3, 10, 7, 5}, this keeps type 3 and skips the type-7 task.
			for (int i=0;i<levelProps.length&&i<len/2;i++) {
				if(i*2<len){
					int temp = levelProps[i*2];
					if(temp != 7)
						gatherType.add(new Integer(temp));
				}
			}
		}

		init();
		initTop();
		initBottom();

		translucentWid = new ShapeSprite(0xb0000000,0,0,640,960);
		translucentWid.setVisible(false);
		array_widget.add(translucentWid);
		
		// About sixty seconds ahead, so the hidden label starts near 60000; paint replaces it with
		// seconds once a silence starts.
		long endMillis = 60000L + System.currentTimeMillis();

		silence_Time = new BitmapText("ui/gameMain/time_silence", ScreenConfig.numberChars,11, 1 ,(byte) 0);
		silence_Time.setText("" + (endMillis - System.currentTimeMillis()));
		silence_Time.setVisible(false);
		silence_Time.setPositionScaled(320, silence_Time.getBaseHeight() + 480 + 10);

		array_widget.add(silence_Time);
		
		quiesce = new GlassFlashSprite(mMoeSkin[1]);
		quiesce.setPositionScaled(640-quiesce.getBaseWidth() >> 1, (960-quiesce.getBaseHeight() >> 1)-40);
		quiesce.setVisible(false);
		array_widget.add(quiesce);
		
		warn = new FlashBorder();
		warn.setPositionScaled(640-warn.getBaseWidth() >> 1, 960-warn.getBaseHeight() >> 1);
		warn.setVisible(false);
		array_widget.add(warn);
		
		// Every effect sound is loaded up front, and run calls SoundManager2.update each tick.
		SoundManager2.loadSounds(new int[]{
				R.raw.remove_1, R.raw.remove_2, R.raw.remove_3, R.raw.remove_4, R.raw.remove_5, 
				R.raw.clearing_win, R.raw.clearing_failure, R.raw.bomb, R.raw.thunder, R.raw.time, 
				R.raw.dye, R.raw.forbid, R.raw.random, R.raw.reset, R.raw.countdown, R.raw.prompt
				});
		SoundManager2.prepare();
		// every tenth level is a boss level with its own music
		int temp = GameData.getLevel()+1;
		if(temp%10==0){
			SoundManager2.playMusic(R.raw.boss, true, true);	
		}
		else{
			SoundManager2.playMusic(R.raw.game_bg, true, true);	
		}
		fall_ok = true;

		return false;
	}


	public static GameMain getGameMain() {
		return main;
	}

    /**
     * Board setup: clear the selection, load the gem and prop skins, then fill the board, which
     * needs the skins.
     */
    private void init() {
        initVariable();
        initSkin();
        initMoe();
		initCellBG();
        initBorderSprite();
    }

    /**
     * Lays out the four tool buttons and the coin bar in the strip below the board: bltop is the
     * board's bottom in design units, and blbottom is the height left from there down to 960.
     */
    private void initBottom() {
    	int bltop = (int) ((GameAreaY + GameAreaHeight) / ScreenConfig.scale);
    	int blbottom = 960 - (int) ((GameAreaY + GameAreaHeight) / ScreenConfig.scale);
    	boolean gray[] = new boolean[4];

    	// 도감 상 활성화 가능 여부 체크.
    	if (isEndless) {

    		for (int i = 0; i < gray.length; i++) {
    			gray[i] = true;
			}
    	} else {
    		// gray[i] ends false when level + 1 is listed in itemLevels[i], because the break
    		// stops the scan there. It ends true when the row is non-empty and does not list it,
    		// and an empty row leaves it false.
    		int targetID = GameData.getLevel()+1;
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

    	// A button is active only when gray[i] is true and map i is unlocked.
    	boolean isActive = gray[0]? true: false;
    	if ( !GameState.unlockedMaps[0] ) isActive = false;
        this.button1 = CreateButtonNumber(isActive, 0, isActive? "ui/gameMain/item01" : "ui/gameMain/item01_gray",
                GameState.potions, bltop, blbottom, 20, 4);
        button1.setUpListener(new ThunderCommand(this));
        array_widget.add(button1);

    	isActive = gray[1]? true: false;
    	if ( !GameState.unlockedMaps[1] ) isActive = false;
        button2 = CreateButtonNumber(isActive, 1, isActive? "ui/gameMain/item02" : "ui/gameMain/item02_gray",
                GameState.scrolls, bltop, blbottom, 20, 4);
        button2.setUpListener(new TipsCommand(this));
        array_widget.add(button2);

    	isActive = gray[2]? true: false;
    	if ( !GameState.unlockedMaps[2] ) isActive = false;
        button3 = CreateButtonNumber(isActive, 2, isActive? "ui/gameMain/item03" : "ui/gameMain/item03_gray",
                GameState.gems, bltop, blbottom, 20, 4);
        button3.setUpListener(new ShuffleCommand(this));
        array_widget.add(button3);

    	isActive = gray[3]? true: false;
    	if ( !GameState.unlockedMaps[3] ) isActive = false;
        button4 = CreateButtonNumber(isActive, 3, isActive? "ui/gameMain/item04" : "ui/gameMain/item04_gray",
                GameState.keys, bltop, blbottom, 20, 4);
        button4.setAltBitmap(ImageLoader.load("ui/gameMain/item_ball_click"));
        button4.setUpListener(new BombCommand(this));
        array_widget.add(button4);

        coin_bar = new ItemSprite(ImageLoader.load("ui/gameMain/coin_bar"), null);
        // Centres the coin bar vertically in the strip and sets it against the right edge.
        int temp = (bltop + (blbottom - coin_bar.getBaseHeight() >> 1));
        int xx = 640 - coin_bar.getBaseWidth();
        coin_bar.setPositionScaled(xx, temp);
        coin_bar.setLabel("ui/gameMain/num02", ScreenConfig.coinLabelStyle, 11, 1, (byte) 0);
        coin_bar.setLabelText(GameState.getScore() + "");
        coin_bar.setLabelOffset(xx + coin_bar.getBaseWidth() / 2 - 2, temp + coin_bar.getBaseHeight() / 2 + 25);
        coin_bar.setUpListener(new OpenShopCommand(this));
        array_widget.add(coin_bar);
        coin_bar.setVisible(false);

		// The coin bar shows only after achievement 4 is unlocked or on level index 2, where the
		// coin tutorial step points at it.
		if ( Achievements.unlocked[4] || GameData.getLevel() == 2 ) {
	        coin_bar.setVisible(true);
		}

    }

    /**
     * Builds one tool button. x steps right by the ball width plus addWidth for each id, starting
     * from GameAreaX less 10 scaled px, and y centres the ball in the strip. Unlocked buttons show
     * the price upgradeCosts[id] in a box and, when active, the stock badge; locked ones show ???
     * and a grey badge. coin_bg becomes the sub-overlay icon.
     */
    private UnlockLockSprite CreateButtonNumber(boolean isActive, int id, String coin_bg, int amount, int top, int bottom,
                                                int addWidth, int addHeight) {
        boolean unlocked = GameState.unlockedMaps[id];
        UnlockLockSprite ret = new UnlockLockSprite(ImageLoader.load(isActive? "ui/gameMain/item_ball" : "ui/gameMain/item_ball_gray"), null);
        ret.setPositionScaled((int) (GameAreaX - 10 * ScreenConfig.scale) + (ret.getBaseWidth() + addWidth) * id, ((bottom - ret.getBaseHeight()) >> 1) + top);

		if(unlocked) {
			// put the box
			ret.setOverlayBitmap(ImageLoader.load(isActive? "ui/gameMain/item_box" : "ui/gameMain/item_box_gray"));
			ret.setOverlayPosition(((ret.getBaseWidth() - ret.getOverlayWidth()) >> 1) - 2, ret.getBaseHeight() - ret.getOverlayHeight() + 7);
			ret.setLabel(isActive? "ui/gameMain/num04" : "ui/gameMain/num04_2", isActive? ScreenConfig.activeLabelStyle : ScreenConfig.grayLabelStyle, isActive? 10: 11, 1, (byte) 0);
			ret.setLabelText(GameState.upgradeCosts[id] + "");
			ret.setLabelOffset(ret.getOverlayX() + ret.getOverlayWidth() / 2 - 2, ret.getOverlayY() + ret.getOverlayHeight() / 2);  // box의 중심에 위치...
			if ( isActive ) {
				ret.setBadgeBitmap(ImageLoader.load("ui/gameMain/amount_bg"));
				ret.setBadgePosition(ret.getBaseWidth() - ret.getBadgeWidth(), 0);
				ret.initLabel("ui/gameMain/num_12", ScreenConfig.activeLabelStyle, 10, 1, (byte) 0);
				ret.setLabelText2(amount + "");
				ret.positionLabel(ret.getBaseWidth() - ret.getBadgeWidth() / 2 , ret.getBadgeHeight() / 2);
			}
		} else {
			// put the box : locked status
			ret.setOverlayBitmap(ImageLoader.load("ui/gameMain/item_box_gray"));
			ret.setOverlayPosition(((ret.getBaseWidth() - ret.getOverlayWidth()) >> 1) - 2, ret.getBaseHeight() - ret.getOverlayHeight() + 7);
			ret.setLabel("ui/gameMain/num04_2", ScreenConfig.grayLabelStyle, 11, 1, (byte) 0);
			ret.setLabelText("???");
			ret.setLabelOffset(ret.getOverlayX() + ret.getOverlayWidth() / 2, ret.getOverlayY() + ret.getOverlayHeight() / 2);  // box의 중심에 위치...
			ret.setBadgeBitmap(ImageLoader.load("ui/gameMain/amount_bg_gray"));
			ret.setBadgePosition(ret.getBaseWidth() - ret.getBadgeWidth(), 0);
			ret.initLabel("ui/gameMain/num_12_2", ScreenConfig.activeLabelStyle, 10, 1, (byte) 0);
			ret.setLabelText2(amount + "");
			ret.positionLabel(ret.getBaseWidth() - ret.getBadgeWidth() / 2 , ret.getBadgeHeight() / 2);
		}

        ret.setSubOverlayBitmap(ImageLoader.load(coin_bg));
        ret.setSubOverlayPosition(0, 0);
        ret.setSticky(isActive);
        ret.setLocked(unlocked);

        return ret;
    }

    /**
     * Shows at most one tutorial step: the first branch whose level matches and whose achievement
     * is still locked. It runs once after the opening shuffle, again from addTime on level 9 and
     * from fillEmpty on level 5, which is how the second step of those levels appears. Steps that
     * point at gems rely on initMoe having given [0][3], [1][3] and [3][3] one colour.
     */
    @Override
    public void initGuid() {
		if ( (GameData.getLevel() == 0) && !Achievements.unlocked[27] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_28");
			// Swapping [2][3] with [3][3] moves the shared colour to x = 2 and makes a run at x 0,
			// 1 and 2, so the hit area starts at gem_1 and spans two cells wide and one and a half
			// tall.
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			WidgetDrawer onclick = new GemPairDrawer1(this, gem_1, gem_2);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 27, msg, 630, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2 + (int) (10 * ScreenConfig.scale),
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();

			// This step registers a cancel hook and no confirm hook, so the guided swap runs when
			// the gem is dragged.
			guid.setOnCancel(new MoveDirectionAction1(this));
    	}
		else if ( (GameData.getLevel() == 3) && !Achievements.unlocked[5] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_6");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			WidgetDrawer onclick = new GemPairDrawer2(this, gem_1, gem_2);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 5, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();

			// Confirm performs the guided swap.
			guid.setOnConfirm(new MoveDirectionAction2(this));
    	}

		else if ( (GameData.getLevel() == 8) && !Achievements.unlocked[12] ) {

			button3.setItemData(2, GameState.gems, "ui/gameMain/item03");
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_13");
			WidgetDrawer onclick = new Button3Drawer(this);

			// The bubble is anchored at the board's bottom in design units, above the tool row.
			guid.showTextWithBubble(false, 12, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button3.getX()), (int)(button3.getY() + button3.getHeight3() / 2),
					(int)(button3.getX()), (int)(button3.getY() ),
					(int)(button3.getWidth2()), (int)(button3.getHeight3()));

			// The guide stays disabled until slot 2 is unlocked; the unlock listener re-enables it.
			guid.setEnabled(false);
			if(GameState.unlockedMaps[2]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button3.setListener(new UnlockGuidListener1(this));
		    }
		}
		else if ( (GameData.getLevel() == 2) && !Achievements.unlocked[3] ) {

			button2.setItemData(1, GameState.scrolls, "ui/gameMain/item02");
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			// This step closes itself, unlike the others.
			guid.setAutoClose(true);
			String msg = Strings.get("@Client@TASK_4");
			WidgetDrawer onclick = new Button2Drawer1(this);

			guid.showTextWithBubble(false, 3, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button2.getX()), (int)(button2.getY() + button2.getHeight3() / 2),
					(int)(button2.getX()), (int)(button2.getY() ),
					(int)(button2.getWidth2()), (int)(button2.getHeight3()));

			guid.setEnabled(false);
			if(GameState.unlockedMaps[1]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button2.setListener(new UnlockGuidListener2(this));
		    }
		}

		else if ( (GameData.getLevel() == 2) && !Achievements.unlocked[4] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_5");
			WidgetDrawer onclick = new CoinBarDrawer(this);

			guid.showTextWithBubble(false, 4, msg, 580, onclick);
			guid.showHitArea((int)(coin_bar.getX() + (coin_bar.getWidth2()/2)), (int)(coin_bar.getY() + (coin_bar.getHeight3()/2)),
					(int)(coin_bar.getX()), (int)(coin_bar.getY() + (coin_bar.getHeight3()/2) - (coin_bar.getHeight3()/2)),
					(int)(coin_bar.getWidth2()), (int)(coin_bar.getHeight3()));
			guid.setOnConfirm(new CoinBarUpdater(this));
		}
		else if ( (GameData.getLevel() == 5) && !Achievements.unlocked[7] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_8");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			WidgetDrawer onclick = new GemPairDrawer3(this, gem_1, gem_2);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 7, msg, 630, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new MoveDirectionAction3(this));
    	}
		else if ( (GameData.getLevel() == 5) && !Achievements.unlocked[8] ) {

			button4.setItemData(3, GameState.keys, "ui/gameMain/item04");
			// always start this step with a fresh dialog
			guid = null;
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_9");
			WidgetDrawer onclick = new Button4Drawer(this);

			guid.showTextWithBubble(false, 8, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button4.getX()), (int)(button4.getY() + button4.getHeight3() / 2),
					(int)(button4.getX()), (int)(button4.getY() ),
					(int)(button4.getWidth2()), (int)(button4.getHeight3()));

			guid.setEnabled(false);
    		if(GameState.unlockedMaps[3]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button4.setListener(new UnlockGuidListener3(this));
		    }
		}
		else if ( (GameData.getLevel() == 9) && !Achievements.unlocked[15] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_16");
			GemSprite gem_1 = mHashMap[0][3];
			GemSprite gem_2 = mHashMap[1][3];
			GemSprite gem_3 = mHashMap[2][3];
			GemSprite gem_4 = mHashMap[3][3];
			WidgetDrawer onclick = new GemQuadDrawer(this, gem_1, gem_2, gem_3, gem_4);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 15, msg, 630, onclick);
			// The hit area is anchored on gem_3 and is two widths wide, while onclick draws all
			// four gems.
			guid.showHitArea(GameAreaX + (int) gem_3.getSprite().getX(),
					GameAreaY + (int) gem_3.getSprite().getY() + (int) gem_3.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_3.getSprite().getX(), GameAreaY + (int) gem_3.getSprite().getY(),
					2*(int)gem_3.getSprite().getWidth(), (int)(gem_3.getSprite().getHeight() + gem_3.getSprite().getHeight() / 2));
			guid.startAnimation();

			guid.setOnConfirm(new MoveDirectionAction4(this));
    	}
		else if ( (GameData.getLevel() == 9) && !Achievements.unlocked[14] ) {
			// always start this step with a fresh dialog
			guid = null;
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_15");
			WidgetDrawer onclick = new TimerDrawer(this);

			guid.showTextWithBubble(true, 14, msg, 740, onclick);
			guid.showHitArea((int)(progress.getX() + (progress.getBaseWidth() >> 1)), (int)(progress.getY() + progress.getHeight3() / 2),
					(int)(progress.getX()), (int)(progress.getY()),
					(int)(progress.getWidth2()), (int)(progress.getHeight3()));

			guid.setMirrored(true);
    	}
		else if ( (GameData.getLevel() == 22) && !Achievements.unlocked[26] ) {
			button1.setItemData(0, GameState.potions, "ui/gameMain/item01");
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_27");
			WidgetDrawer onclick = new Button1Drawer(this);

			guid.showTextWithBubble(false, 26, msg, (int)((GameAreaY + GameAreaHeight) / ScreenConfig.scale), onclick);
			guid.showHitArea((int)(button1.getX() + button1.getWidth2()/2), (int)(button1.getY() + button1.getHeight3() / 2),
					(int)(button1.getX() + button1.getWidth2()/2), (int)(button1.getY() ),
					(int)(button1.getWidth2()), (int)(button1.getHeight3()));

			guid.setEnabled(false);
			guid.setMirrored(true);
    		if(GameState.unlockedMaps[0]) {
		    	guid.setEnabled(true);
		    } else {
		    	// click 하면 guid.setEnabled(true)
		    	button1.setListener(new UnlockGuidListener4(this));
		    }
		}
		else if ( (GameData.getLevel() == 27) && !Achievements.unlocked[23] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_24");
			WidgetDrawer onclick = new Button2Drawer2(this);

			guid.showTextWithBubble(false, 23, msg, 580, onclick);
			guid.showHitArea((int)(button2.getX() + (button2.getWidth2()/2)), (int)(button2.getY() + button2.getHeight3()),
					(int)(button2.getX()), (int)(button2.getY() ),
					(int)(button2.getWidth2()), (int)(button2.getHeight3()));
		}
		else if ( (GameData.getLevel() == 20) && !Achievements.unlocked[22] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_23");
			GemSprite gem_1 = mHashMap[3][3];
			WidgetDrawer onclick = new GemDrawer(this, gem_1);

			// Only [3][3] is drawn, with no confirm hook and no animation start.
			guid.showTextWithBubble(true, 22, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
		}
		else if ( (GameData.getLevel() == 10) && !Achievements.unlocked[20] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_21");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			WidgetDrawer onclick = new GemPairDrawer4(this, gem_1, gem_2);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 20, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new MoveDirectionAction5(this));
    	}
		else if ( (GameData.getLevel() == 30) && !Achievements.unlocked[24] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_25");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			WidgetDrawer onclick = new GemPairDrawer5(this, gem_1, gem_2);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 24, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new MoveDirectionAction6(this));
    	}
		else if ( (GameData.getLevel() == 40) && !Achievements.unlocked[25] ) {
			if ( guid == null ) {
				guid = new GuidDialog();
				guid.setParentScreen(this);
				GameManager.showPopup(guid);
			}

			guid.setAutoClose(false);
			String msg = Strings.get("@Client@TASK_26");
			GemSprite gem_1 = mHashMap[2][3];
			GemSprite gem_2 = mHashMap[3][3];
			WidgetDrawer onclick = new GemPairDrawer6(this, gem_1, gem_2);

			guid.setHintShown(true);
			guid.showTextWithBubble(false, 25, msg, 672, onclick);
			guid.showHitArea(GameAreaX + (int) gem_1.getSprite().getX(),
					GameAreaY + (int) gem_1.getSprite().getY() + (int) gem_1.getSprite().getHeight() / 2,
					GameAreaX + (int) gem_1.getSprite().getX(), GameAreaY + (int) gem_1.getSprite().getY(),
					2*(int)gem_1.getSprite().getWidth(), (int)(gem_1.getSprite().getHeight() + gem_1.getSprite().getHeight() / 2));
			guid.startAnimation();
			guid.setOnConfirm(new MoveDirectionAction7(this));
    	}
    }

	/**
	 * Builds the strip above the board. half_top is half its height in design units: the score,
	 * the target and the timer ring sit in the first half, and the task bars or the endless level
	 * label sit in the second.
	 */
	private void initTop() {
		int half_top = (int) (GameAreaY / ScreenConfig.density) / 2;

		w_integral = new BitmapText("ui/gameMain/num01", ScreenConfig.fontSmall, 10, 1, (byte) 0);
		w_integral.setText("" + iDisScore);
		w_integral.setPositionScaled(320, half_top >> 1);
		array_widget.add(w_integral);

		// The target shown is the first endless score, or the level's target score.
		int target = isEndless ? GameData.endlessScores[0] : GameData.targetScores[GameData.getLevel()];
		ShapeSprite score_bgImageWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/score_bg"));
		score_bgImageWidget.setPositionScaled(640 - score_bgImageWidget.getBaseWidth() >> 1, w_integral.getY() + w_integral.getBaseHeight() / 2 + 5);
		array_widget.add(score_bgImageWidget);

		task_number = new BitmapText("ui/gameMain/num07_s", ScreenConfig.fontMedium, 11, 1, (byte) 0);
		task_number.setText("" + target);
		task_number.setPositionScaled(320, score_bgImageWidget.getY() + (score_bgImageWidget.getBaseHeight() >> 1));
		array_widget.add(task_number);

		progress = new CircleRevealSprite(ImageLoader.load("ui/gameMain/time_dark"), ImageLoader.load("ui/gameMain/time_light"));
		int y = half_top - progress.getBaseHeight() >> 1;
		progress.setPositionScaled(28, y);
		// The ring gets the full length and the time left, and countDown keeps its elapsed value
		// current; GameOverCallback is registered on it below.
		progress.setTimes(endTime, tempTime - System.currentTimeMillis());
		progress.setReverse(true);
		progress.setCircle(true, (int) (47.0F * ScreenConfig.scale));
		progress.setCallback(new GameOverCallback(this), false);
		array_widget.add(progress);

		// The deadline is set again now that the layout is built; the first paint sets it once
		// more.
		tempTime = endTime + System.currentTimeMillis();
		shakeTempTime = 3000 + System.currentTimeMillis();

		c_endTime = new BitmapText("ui/gameMain/num03", ScreenConfig.fontLarge, 11, 1, (byte) 0);
		c_endTime.setText("10:59");
		int x = 28 + (progress.getBaseWidth() >> 1);
		c_endTime.setPositionScaled(x, y + (progress.getBaseHeight() >> 1));
		array_widget.add(c_endTime);
		// Writes the real time into c_endTime at once; warn is still null here, so the warning
		// block is skipped.
		countDown();

		pause = new PictureSprite(ImageLoader.load("ui/gameMain/icon_pause"), ImageLoader.load("ui/gameMain/icon_pause_click"));
		int pauseX = 612 - pause.getBaseWidth();
		pause.setPositionScaled(pauseX, half_top - pause.getBaseHeight() >> 1);
		pause.setVisible(true);
		pause.setUpListener(new PauseCommand(this));
		array_widget.add(pause);

		// Task bars, one per type/count pair. One pair gives a centred bar; two give a bar at the
		// left (x 28) and one at the right, aligned to the pause button's right edge; three add a
		// centred bar between them. Any other count builds no bars. N is reused for the gem type
		// of the current pair.
		if (!isEndless) {
			int[] icon = GameData.levelTasks[GameData.getLevel()];
			int N = icon.length;
			icon_task = new Bitmap[N / 2];
			moeTaskID = new int[N / 2];
			moeNumberSize = new int[N / 2];
			moeNumberCurrent = new int[N / 2];
			switch (N / 2) {
			case 1:
				N = icon[0];
				ShapeSprite barWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
				int x_bar = 640 - barWidget.getBaseWidth() >> 1;
				int y_bar = half_top + (half_top - barWidget.getBaseHeight() >> 1);
				barWidget.setPositionScaled(x_bar, y_bar);
				array_widget.add(barWidget);
				icon_task[0] = ImageLoader.load("moe_shade/icon_item0" + N);

				moeTaskID[0] = N;
				moeNumberSize[0] = icon[0 * 2 + 1];

				item_one = new ShapeSprite(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_one.setPositionScaled(x, y);
				// setTint keeps the gem type and setOutline the slot for addGemSprite, and the
				// counter text keeps the same two values in its fill and stroke colours for run.
				item_one.setTint(N);
				item_one.setOutline(0);
				array_widget.add(item_one);

				itemNumber_one = new BitmapText("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_one.setText(moeNumberCurrent[0] + "/" + moeNumberSize[0]);
				itemNumber_one.setPositionScaled(x + item_one.getBaseWidth() + (barWidget.getBaseWidth() - item_one.getBaseWidth() >> 1), y + (barWidget.getBaseHeight() >> 1) - 2);
				itemNumber_one.setFillColor(N);
				itemNumber_one.setStrokeColor(0);
				array_widget.add(itemNumber_one);

				break;
			case 2:
				N = icon[0];
				barWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = 28;
				y_bar = half_top + (half_top - barWidget.getBaseHeight() >> 1);
				barWidget.setPositionScaled(x_bar, y_bar);
				array_widget.add(barWidget);
				icon_task[0] = ImageLoader.load("moe_shade/icon_item0" + N);

				moeTaskID[0] = N;

				moeNumberSize[0] = icon[0 * 2 + 1];

				item_one = new ShapeSprite(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_one.setPositionScaled(x, y);
				item_one.setTint(N);
				item_one.setOutline(0);
				array_widget.add(item_one);

				itemNumber_one = new BitmapText("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_one.setText(moeNumberCurrent[0] + "/" + moeNumberSize[0]);
				itemNumber_one.setPositionScaled(x + item_one.getBaseWidth() + (barWidget.getBaseWidth() - item_one.getBaseWidth() >> 1), y + (barWidget.getBaseHeight() >> 1) - 2);
				itemNumber_one.setFillColor(N);
				itemNumber_one.setStrokeColor(0);
				array_widget.add(itemNumber_one);

				N = icon[1 * 2];
				barWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = pause.getBaseWidth() + pauseX - barWidget.getBaseWidth();
				y_bar = half_top + (half_top - barWidget.getBaseHeight() >> 1);
				barWidget.setPositionScaled(x_bar, y_bar);
				array_widget.add(barWidget);

				icon_task[1] = ImageLoader.load("moe_shade/icon_item0" + N);
				moeTaskID[1] = N;
				moeNumberSize[1] = icon[1 * 2 + 1];
				item_end = new ShapeSprite(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_end.setPositionScaled(x, y);
				item_end.setTint(N);
				item_end.setOutline(1);
				array_widget.add(item_end);

				itemNumber_end = new BitmapText("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_end.setText(moeNumberCurrent[1] + "/" + moeNumberSize[1]);
				itemNumber_end.setPositionScaled(x + item_one.getBaseWidth() + (barWidget.getBaseWidth() - item_one.getBaseWidth() >> 1), y + (barWidget.getBaseHeight() >> 1) - 2);
				itemNumber_end.setFillColor(N);
				itemNumber_end.setStrokeColor(1);
				array_widget.add(itemNumber_end);
				break;
			case 3:
				N = icon[0];
				barWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = 28;
				y_bar = half_top + (half_top - barWidget.getBaseHeight() >> 1);
				barWidget.setPositionScaled(x_bar, y_bar);
				array_widget.add(barWidget);
				icon_task[0] = ImageLoader.load("moe_shade/icon_item0" + N);

				moeTaskID[0] = N;
				moeNumberSize[0] = icon[0 * 2 + 1];

				item_one = new ShapeSprite(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_one.setPositionScaled(x, y);
				item_one.setTint(N);
				item_one.setOutline(0);
				array_widget.add(item_one);

				itemNumber_one = new BitmapText("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_one.setText(moeNumberCurrent[0] + "/" + moeNumberSize[0]);
				itemNumber_one.setPositionScaled(x + item_one.getBaseWidth() + (barWidget.getBaseWidth() - item_one.getBaseWidth() >> 1), y + (barWidget.getBaseHeight() >> 1) - 2);
				itemNumber_one.setFillColor(N);
				itemNumber_one.setStrokeColor(0);
				array_widget.add(itemNumber_one);

				N = icon[1 * 2];
				barWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = 640 - barWidget.getBaseWidth() >> 1;
				y_bar = half_top + (half_top - barWidget.getBaseHeight() >> 1);
				barWidget.setPositionScaled(x_bar, y_bar);
				array_widget.add(barWidget);

				icon_task[1] = ImageLoader.load("moe_shade/icon_item0" + N);
				moeTaskID[1] = N;
				moeNumberSize[1] = icon[1 * 2 + 1];
				item_centre = new ShapeSprite(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_centre.setPositionScaled(x, y);
				item_centre.setTint(N);
				item_centre.setOutline(1);
				array_widget.add(item_centre);

				itemNumber_centre = new BitmapText("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_centre.setText(moeNumberCurrent[1] + "/" + moeNumberSize[1]);
				itemNumber_centre.setPositionScaled(x + item_one.getBaseWidth() + (barWidget.getBaseWidth() - item_one.getBaseWidth() >> 1), y + (barWidget.getBaseHeight() >> 1) - 2);
				itemNumber_centre.setFillColor(N);
				itemNumber_centre.setStrokeColor(1);
				array_widget.add(itemNumber_centre);

				N = icon[2 * 2];
				barWidget = new ShapeSprite(ImageLoader.load("ui/gameMain/item_bar"));
				x_bar = pause.getBaseWidth() + pauseX - barWidget.getBaseWidth();
				y_bar = half_top + (half_top - barWidget.getBaseHeight() >> 1);
				barWidget.setPositionScaled(x_bar, y_bar);
				array_widget.add(barWidget);

				icon_task[2] = ImageLoader.load("moe_shade/icon_item0" + N);
				moeTaskID[2] = N;
				moeNumberSize[2] = icon[2 * 2 + 1];
				item_end = new ShapeSprite(ImageLoader.load("moe_shade/icon_item0" + N));
				x = x_bar + 2;
				y = y_bar + 1;
				item_end.setPositionScaled(x, y);
				item_end.setTint(N);
				item_end.setOutline(2);
				array_widget.add(item_end);

				itemNumber_end = new BitmapText("ui/gameMain/num02", ScreenConfig.fontMedium, 11, 1, (byte) 0);
				itemNumber_end.setText(moeNumberCurrent[2] + "/" + moeNumberSize[2]);
				itemNumber_end.setPositionScaled(x + item_one.getBaseWidth() + (barWidget.getBaseWidth() - item_one.getBaseWidth() >> 1), y + (barWidget.getBaseHeight() >> 1) - 2);
				itemNumber_end.setFillColor(N);
				itemNumber_end.setStrokeColor(2);
				array_widget.add(itemNumber_end);
				break;
			}
			// A type-7 task makes every prop-1 gem count toward it in addGemSprite.
			isGem = false;
			for (int i = 0; i < moeTaskID.length; i++) {
				if (moeTaskID[i] == 7) {
					isGem = true;
				}
			}
		} else {
			endless_leve = new BitmapText("ui/gameMain/num14", ScreenConfig.fontXLarge, 12, 1, (byte) 0);
			// Shows endless_Level + endless_TotalLevel + 1, the same number advanceOver writes
			// later.
			endless_leve.setText("第" + (endless_Level + endless_TotalLevel + 1) + "关");
			y = half_top + ((half_top - endless_leve.getBaseHeight()) >> 1);
			endless_leve.setPositionScaled((640 - endless_leve.getBaseWidth() >> 1) + endless_leve.getBaseWidth() / 2, y);
			array_widget.add(endless_leve);
		}
	}

	// 是否仍有爆炸或消除效果在播放
	final boolean isNull() {
		// Returns true while a bomb, vanish effect, flying icon, time bonus, end marker, dye
		// explosion, stone or random effect is still live. Thunder, dye streaks and ice effects
		// are not checked.
		if (bomb.size() == 0) {
			if (vanish.size() != 0) {
				return true;
			} else {
				for (int i = 0; i < gemSprite.length; i++) {
					if (gemSprite[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < addTime.length; i++) {
					if (addTime[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < multiV1.length; i++) {
					if (multiV1[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < multiV2.length; i++) {
					if (multiV2[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < dyeBoomSprite.length; i++) {
					if (dyeBoomSprite[i] != null) {
						return true;
					}
				}
				for (int i = 0; i < stone.length; i++) {
					if (stone[i] != null) {
						return true;
					}
				}

				for (int i = 0; i < randomSprite.length; i++) {
					if (randomSprite[i] != null) {
						return true;
					}
				}
			}
		} else {
			return true;
		}
		return false;
	}

	private void initCellBG() {

	}

	/**
	 * Loads six gem skins and eight prop skins, item05 to item12, for prop ids 1 to 8.
	 */
	private void initSkin() {
		mMoeSkin = new Bitmap[6];

		for (int i = 0; i < mMoeSkin.length; i++) {
			mMoeSkin[i] = ImageLoader.load("moeCard/moe_" + (i + 1));
		}
		String[] names = { "prop/item05", "prop/item06", "prop/item07", "prop/item08", "prop/item09", "prop/item10", "prop/item11", "prop/item12" };
		mpassiveSkin = new Bitmap[names.length];
		for (int i = 0; i < mpassiveSkin.length; i++) {
			mpassiveSkin[i] = ImageLoader.load(names[i]);
		}

		meteorite = ImageLoader.load("moeCard/meteorite");
	}

	/**
	 * Fills the board one column of first index at a time and rerolls each new gem while it would
	 * make a run of three with cells already placed; cells not yet filled are null, and the checks
	 * step over them. These gems carry no prop because isEqu is true, and passivityProp then
	 * scatters the level's props.
	 */
	private void initMoe() {
		mHashMap = new GemSprite[7][7];

		int mMoeskin = -1;
		for (int row = 0; row < 7; row++) {
			for (int col = 0; col < 7; col++) {
				GemSprite moeCard = getRandomMoe(true, row, col, false);
				// The checks count the slot itself even though moeCard is not stored yet, so
				// size() >= 3 means two matching neighbours: with colour A at x 0 and x 1, an A at
				// x 2 gives size 3 and is rerolled.
				while (checkHorizontal(moeCard).size() >= 3 || checkVertical(moeCard).size() >= 3) {
					moeCard = getRandomMoe(true, row, col, false);
				}

				mHashMap[row][col] = moeCard;

			}
		}

		passivityProp();

		// Levels whose gem-pointing tutorial step has not been shown yet.
		boolean isFindStatus = false;
		if ((GameData.getLevel() == 0) && !Achievements.unlocked[27]) {
			isFindStatus = true;

		} else if ((GameData.getLevel() == 3) && !Achievements.unlocked[5]) {
			isFindStatus = true;
		} else if ((GameData.getLevel() == 5) && !Achievements.unlocked[7]) {
			isFindStatus = true;
		} else if ((GameData.getLevel() == 9) && !Achievements.unlocked[15]) {
			isFindStatus = true;
		} else if ((GameData.getLevel() == 10) && !Achievements.unlocked[20]) {
			isFindStatus = true;

		} else if ((GameData.getLevel() == 20) && !Achievements.unlocked[22]) {
			isFindStatus = true;

		} else if ((GameData.getLevel() == 30) && !Achievements.unlocked[24]) {
			isFindStatus = true;

		} else if ((GameData.getLevel() == 40) && !Achievements.unlocked[25]) {
			isFindStatus = true;
		}
		// 重新生成第四列前四格，直到 (0,3)、(1,3)、(3,3) 三格同色
		if (isFindStatus) {
			GemSprite moeCard;
			GemSprite moeCard1;
			GemSprite moeCard3;
			// Rerolls the top four cells of column 3, each still kept free of runs of three, until
			// (0,3), (1,3) and (3,3) share a colour; the tutorial then swaps (2,3) and (3,3) to
			// complete the run. The new gems carry no prop.
			do {
				moeCard = getRandomMoe(true, 0, 3, false);
				while (checkHorizontal(moeCard).size() >= 3 || checkVertical(moeCard).size() >= 3) {
					moeCard = getRandomMoe(true, 0, 3, false);
				}
				mHashMap[0][3] = moeCard;
				moeCard1 = getRandomMoe(true, 1, 3, false);
				while (checkHorizontal(moeCard1).size() >= 3 || checkVertical(moeCard1).size() >= 3) {
					moeCard1 = getRandomMoe(true, 1, 3, false);
				}
				mHashMap[1][3] = moeCard1;
				GemSprite moeCard2 = getRandomMoe(true, 2, 3, false);
				// (2,3) is rerolled while it would form a run of three, like the other cells.
				while (checkHorizontal(moeCard2).size() >= 3 || checkVertical(moeCard2).size() >= 3) {
					moeCard2 = getRandomMoe(true, 2, 3, false);
				}
				mHashMap[2][3] = moeCard2;
				moeCard3 = getRandomMoe(true, 3, 3, false);
				while (checkHorizontal(moeCard3).size() >= 3 || checkVertical(moeCard3).size() >= 3) {
					moeCard3 = getRandomMoe(true, 3, 3, false);
				}
				mHashMap[3][3] = moeCard3;
			} while (moeCard.getIndex() != moeCard1.getIndex() || moeCard1.getIndex() != moeCard3.getIndex());
		}

		// 特定关卡在成就未解锁时放置一个被动道具
		if ((GameData.getLevel() == 3) && !Achievements.unlocked[5]) {
			mMoeskin = 1;
		} else if ((GameData.getLevel() == 5) && !Achievements.unlocked[7]) {
			mMoeskin = 7;
		} else if ((GameData.getLevel() == 9) && !Achievements.unlocked[15]) {
			mMoeskin = 2;
		} else if ((GameData.getLevel() == 10) && !Achievements.unlocked[20]) {
			mMoeskin = 5;
		} else if ((GameData.getLevel() == 20) && !Achievements.unlocked[22]) {
			mMoeskin = 3;
		} else if ((GameData.getLevel() == 30) && !Achievements.unlocked[24]) {
			mMoeskin = 8;
		} else if ((GameData.getLevel() == 40) && !Achievements.unlocked[25]) {
			mMoeskin = 6;
		}
		// The tutorial prop goes on [3][3], or on [1][3] for level 9, with skin mMoeskin - 1;
		// level 0 places none.
		if (mMoeskin != -1) {
			int index = 3;
			if ((GameData.getLevel() == 9) && !Achievements.unlocked[15]) {
				index = 1;
			}
			mHashMap[index][3].setPropSkin(mpassiveSkin[mMoeskin - 1], mMoeskin);
		}
	}

	// 随机放置被动道具
	private void passivityProp() {

		// Scatters passive props. Row 0 of the table for the level (or for endless_Level) lists
		// prop ids, and row 1 holds a min/max pair per id. For each id, a count in [min, max] is
		// drawn and the prop goes on that many distinct random cells that have none, with a taken
		// cell drawn again; each placement is counted with addProp. An id without a full pair is
		// skipped.
		if (isEndless) {
			if (GameData.endlessPassiveProps[endless_Level].length == 0) {
				return;
			}
			int[] passiveProp = GameData.endlessPassiveProps[endless_Level][0];
			int[] passiveNum = GameData.endlessPassiveProps[endless_Level][1];
			for (int i = 0; i < passiveProp.length; i++) {
				if (i * 2 >= passiveNum.length) {
					continue;
				}
				if (i * 2 + 1 >= passiveNum.length) {
					continue;
				}
				// nextInt(max - min + 1) gives 0 to max - min inclusive, so the pair {2, 4} yields
				// 2, 3 or 4.
				int N = passiveNum[2 * i] + random.nextInt(passiveNum[2 * i + 1] - passiveNum[2 * i] + 1);
				for (int m = 0; m < N; m++) {

					int row = 0 + random.nextInt(7);
					int col = 0 + random.nextInt(7);
					GemSprite moeCard = mHashMap[row][col];
					if (moeCard.getProp() == -1) {
						moeCard.setProp(passiveProp[i]);
						addProp(passiveProp[i], 1);
					} else {
						// Taken cell: m-- keeps this pick from counting, and the loop draws again.
						m--;
						continue;
					}
				}
			}
		} else {
			if (GameData.levelPassiveProps[GameData.getLevel()].length == 0) {
				return;
			}

			int[] passiveProp = GameData.levelPassiveProps[GameData.getLevel()][0];

			int[] passiveNum = GameData.levelPassiveProps[GameData.getLevel()][1];

			for (int i = 0; i < passiveProp.length; i++) {
				if (i * 2 >= passiveNum.length) {
					continue;
				}
				if (i * 2 + 1 >= passiveNum.length) {
					continue;
				}
				int N = passiveNum[2 * i] + random.nextInt(passiveNum[2 * i + 1] - passiveNum[2 * i] + 1);
				for (int m = 0; m < N; m++) {

					int row = 0 + random.nextInt(7);
					int col = 0 + random.nextInt(7);
					GemSprite moeCard = mHashMap[row][col];
					if (moeCard.getProp() == -1) {
						moeCard.setProp(passiveProp[i]);
						addProp(passiveProp[i], 1);
					} else {
						m--;
						continue;
					}
				}
			}
		}

	}

	private void initVariable() {
		mLastRow = -2;
		mLastCol = -2;
		IsSwaping = false;

	}

	/**
	 * Cap for remove_propSize, per prop id: 30 for ids 2, 3, 5 and 7, 40 for 4 and 6, 25 for 8,
	 * and 1000000 for any other id, including 1.
	 */
	private int getNumber_PASSIVE(int prop) {
		int push = 1000000;

		switch (prop) {
		case 2:
			push = 30;
			break;
		case 3:
			push = 30;
			break;
		case 4:
			push = 40;
			break;
		case 5:
			push = 30;
			break;
		case 6:
			push = 40;
			break;
		case 7:
			push = 30;
			break;
		case 8:
			push = 25;
			break;
		}
		return push;
	}
	/**
	 * Swap directions set by setMoveDirection; run maps 1 to moveUp, 2 to moveDown, 3 to moveLeft
	 * and 4 to moveRight.
	 */
	private static final int STATE_SWITCH_L = 1;
	private static final int STATE_SWITCH_R = 2;
	private static final int STATE_SWITCH_D = 3;
	private static final int STATE_SWITCH_U = 4;
	
	/**
	 * 获取一个随机的地精
	 *  @param isEqu 为true时不分配道具
	 *  @param isNowWather 为false时只分配宝石(1)
	 */
	public GemSprite getRandomMoe(boolean isEqu, int c, int r,boolean isNowWather){
		// c and r go straight to GemSprite as its first and second board index. The colour is
		// chosen first; below GameData.fullGemLevel, colour 3 is left out. Then, unless isEqu is
		// set, one prop may be put on the gem from the level's prop table.
		GemSprite gem;
		int[] im = new int[]{1,2,4,5,6};
		int[] im2 = new int[]{1,2,3,4,5,6};
		if(GameData.getLevel() >= GameData.fullGemLevel){
			im = im2;
		}
		int t = 0;
		int index = -1;
		
		// ran runs 0 to 100, and below gatherType.size() * 8 a task colour is forced. With two
		// task types that is 16 draws of 101, and m2 in 0 to 200 picks the first type for 0 to 100
		// and the second for 101 to 200.
		int ran = t+ random.nextInt(100+1);
		if(ran<gatherType.size()*8){
			int m2 = t+ random.nextInt((gatherType.size()*100)-t+1);
			for (int i = 0; i < gatherType.size(); i++) {
				if(m2<=(i+1)*100){
					index = gatherType.get(i)-1;
					break;
				}
			}
		}else{
			// Otherwise the pick is uniform over the palette, since nextInt(im.length) covers
			// every entry. Palette colours are 1-based, so index is colour - 1.
			ran = t+ random.nextInt((im.length-1)-t+1);
			index = im[ran]-1;
		}
		gem = new GemSprite(c, r, mMoeSkin[index]);
		gem.setIndex(index);
		
		// Prop tables: g[0] lists prop ids and g[1] holds a min/max pair for each. Endless play
		// reads the table of endless_Level and level play the table of the current level; both
		// branches apply the same rules.
		if(!isEqu){
			if(isEndless){
				if( GameData.endlessProps[endless_Level].length!=0){
					int g[][];
					g = GameData.endlessProps[endless_Level];
					int count[] = g[0];
					int count2[] = g[1];
					if(count.length!=0){
						Vector<Integer> vs = new Vector<Integer>();
						Vector<Integer> vs2 = new Vector<Integer>();
						int geMenD = 0;
						int gemIndex = -1;
						int gem_max = -1;
						int leftOperation = 0;
						// First pass: for id 1, remember its min and max in gemIndex and gem_max.
						// Any other id already added becomes a candidate in vs if it was added
						// fewer than max times and sits under min on the board. Reaching max
						// additions starts its remove counter at 0, and once that counter reaches
						// getNumber_PASSIVE, the counter and the added count both reset.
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
						// One table entry m is drawn; min, max and index_ are its pair and its id.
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
							// The whole choice runs only when isNowWather is set or the drawn id
							// is 1; fillEmpty sets isNowWather on one new gem per refill, so other
							// props arrive at most once per refill. An id never seen was placed
							// outright above. Otherwise leftOperation starts as the drawn id and
							// may be switched or dropped below.
							leftOperation = index_;
							int gailu = 0 + random.nextInt((100 - 0 + 1));
							// At or under min on the board, the drawn id stays, unless it is not
							// id 1 and its remove counter is running and still at or under the
							// cap.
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
									// At or over max on the board, only a balancing pick can place
									// a prop.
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
								// The other 50 draws of 101 go straight to balancing.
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
							// Only an actual pick is counted with addProp and drawn with its skin.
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
				// Level play applies the same rules as the endless branch, using
				// GameData.levelProps for the current level.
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
	/**
	 * 未结束时增加10秒时间，不超过上限
	 */
	public void addTime(){
		// Adds 10 s but keeps the time left at most endTime: with endTime 60000 and 55000 ms left,
		// 65000 is cut to 60000. On level 9 it also brings up the pending timer tutorial step.
		if(!isOver){
			tempTime += 10*1000;
			long currTime = System.currentTimeMillis();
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
		// A prop still at -1 becomes 1 on its first call; after that, the count moves by
		// externalSize and stops at 0. Additions of id 1 bump GEM_SIZE, and additions of other ids
		// also build up in propSize_addSize.
		if(propSize[index]==-1){
			propSize[index]= 1;
		}else{
			int m = propSize[index]+externalSize;
			m = (m)<=0?0:m;
			propSize[index]= m;
		}
		
		if(index==1&&externalSize>=1){//宝石增加
			GEM_SIZE++;
		}else if(index==1){
			System.out.println("<.,. 宝石减少了");//宝石减少
		}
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
		// Collects the run through m's cell along the first index: matches to the left nearest
		// first, then the slot at m's position, then matches to the right. Null cells are stepped
		// over, not treated as breaks, and setting i to 0 or 7 ends a scan at the first other
		// colour. size() is the run length, counting that slot.
		ArrayList<GemSprite> mvH = new ArrayList<GemSprite>();
		if(m!=null){
			int x = m.getX();
			int y = m.getY();
			int index = m.resolveIndex();
			/**
			 * 向左检查
			 */
			for (int i = x; i - 1 >= 0; i--) {
				// 已经消除的不做处理
				if (mHashMap[i - 1][y] != null) {
					if (index == mHashMap[i - 1][y].resolveIndex()) {
						//加入横向匹配
						mvH.add(mHashMap[i - 1][y]);
					}else{
						i = 0;
					}
				}
			}
			int col = m.getX();
			int row_ = m.getY();
			mvH.add(mHashMap[col][row_]);
			/**
			 * 向右检查
			 */
			for (int i = col; i + 1 < 7; i++) {
				// 已经消除的不做处理
				if (mHashMap[i + 1][row_] != null) {
					if (index == mHashMap[i + 1][row_].resolveIndex()) {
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
		// Same rule along the second index; the upper matches are reversed so that the list runs
		// top to bottom.
		ArrayList<GemSprite> mvV = new ArrayList<GemSprite>();
		if(m!=null){
			ArrayList<GemSprite> mm = new ArrayList<GemSprite>();
			int x = m.getX();
			int y = m.getY();
			int index = m.resolveIndex();
			/**
			 * 向上检查
			 */
			for (int i = y; i - 1 >= 0; i--) {
				// 已经消除的不做处理
				if (mHashMap[x][i - 1] != null) {
					if (index == mHashMap[x][i - 1].resolveIndex()) {
						//加入纵向匹配
						mm.add(mHashMap[x][i - 1]);
					}else{
						i = 0;
					}
				}
			}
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
					if (index == mHashMap[x][i + 1].resolveIndex()) {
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
		// Rejects the -2 sentinel and any pair in which either gem has prop 2 or 3, so those gems
		// cannot be swapped. An orthogonal neighbour pair returns true and resets the cascade
		// sound state, so the swap's first run plays remove_1.
		if (x1 < 0 || y1 < 0 || x2 < 0 || y2 < 0){
			return false;
		}
		GemSprite g1 = mHashMap[x1][y1];
		GemSprite g2 = mHashMap[x2][y2];
		if(g1!=null&&g2!=null){
			if((g1.getProp()== 2 || g1.getProp()  == 3 )|| (g2.getProp()  == 2 || g2.getProp()  == 3 )){
				return false;
			}
		}
		if((Math.abs(x1-x2) == 1 && y1 == y2) || (Math.abs(y1-y2) == 1 && x1 == x2)){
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
		// Called only after isNext, so exactly one test matches. With the same first index, a last
		// cell below gives 1 and a last cell above gives 2; with the same second index, a last
		// cell to the right gives 3 and one to the left gives 4.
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
	}								//道具
	
	
	private void hit() {
		
		// The sound is posted to GameManager rather than played here.
		GameManager.getGameManager().post(new Runnable() {
			@Override
			public void run() {
				SoundManager2.play(R.raw.hit, 0);	
			}
		});
	}
	
	/**
	 * Draw order sets the layering: background, meteor, the board (or the shuffle while it runs),
	 * the bomb frame, then the effects, with explosions last. paint also makes small updates: in
	 * endless play it recounts prop-1 gems, it writes the silence seconds, starts the clock on the
	 * first frame and ages the tips bubbles.
	 */
	@Override
	public void paint(Canvas canvas) {
		bd.draw(canvas);

		meteor.draw(canvas);
		if (shuffle.getIsStart()) {
			shuffle.draw(canvas);
		} else {
			if(!isEndless){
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
				// In endless play, propSize[1] is the live count of prop-1 gems, recounted every
				// frame.
				propSize[1] = index;
			}
		}

		// While the bomb tool is armed, a frame is drawn 6 scaled px outside the board, from one
		// corner bitmap mirrored to the four corners and one edge bitmap rotated to the four
		// sides. Alpha falls 10 per frame to 0 and then rises to 255, about 26 frames each way.
		if (ismBomb) {
			float currentX = GameAreaX - (ScreenConfig.scaleX * 6f);
			float currentY = GameAreaY - (ScreenConfig.scaleY * 6f);
			int bitmapWidth = b_bobmEff[0].getWidth();
			int bitmapHeight = b_bobmEff[0].getHeight();
			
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

			canvas.drawBitmap(b_bobmEff[1], currentX, currentY,paint_bobm);

			// top edge of the frame; currentY moves to the bottom row
			float topY = currentY;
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
		
		// Within each group, only streaks up to the first unfinished one are drawn, so a group
		// plays in sequence.
		for(int i=0;i<dyeSprite.size();i++){
			List<DyeStreak> streakList = dyeSprite.get(i);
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
			// The remaining ms are read through the Calendar seconds field, so in UTC 4300 ms
			// gives 4. Values outside 1 to 57, such as the wrap to 59 once the time goes negative,
			// show as 0.
			long time = mForbid - System.currentTimeMillis();
			c.setTimeInMillis(time);
			int second = c.get(Calendar.SECOND);
			second = second > 0 && second < 58 ? second : 0;
			silence_Time.setText(second+"");
		}
		/* start the level timer once */
		if (!isone) {
			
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
				// The bubble rises one pixel per frame over its button, up to 5 * scaleY.
				float space=icon_time[i]>=ScreenConfig.scaleY*5.0f?ScreenConfig.scaleY*5.0f:icon_time[i];
				switch(i){
				case 0 :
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
				// After 120 frames the bubble goes away, and the first bubble to expire plays the
				// hit sound.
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
	/**
	 * One tick of the round: step the shuffle, run the STATE machine, end an expired silence,
	 * update the clock and the shake, then step every effect, ease the score, serve the one-shot
	 * requests and land the flying icons. The first tick with no shuffle playing shows the
	 * tutorial.
	 */
	@Override
	public void run() {
		if (shuffle.getIsStart()) {
			shuffle.run();
		}
		
		switch (STATE) {
		case 0:
			if (!shuffle.getIsStart()) {
				// removeHorizontal also calls removeVrtical(true) for each horizontal run, and
				// this second call catches vertical runs that have no horizontal one. changeState
				// then moves to 5 if anything was marked.
				removeHorizontal();
				removeVrtical(false);
				changeState();
				// A new drag may start a swap again.
				isClose = false;

				if (fall_ok) {
					// The dead-board check waits until no dye streak or thunder is playing and
					// runs once. On a dead board it reshuffles; checkMapDead sets STATE to 6, but
					// the shuffle needs 0, so STATE is set back.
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
		// State 6 waits for dye streaks and thunder to finish, then returns to 0 with fall_ok set,
		// so the next state-0 tick runs the dead check. doTips and checkMapDead lead here.
		case 6:
			hintRect = null;
			hintRect_1 = null;
			if (!fall_ok) {
				if (dyeSprite.size() == 0&&thunder.size()==0) {
					fall_ok = true;
					STATE = 0;
				}

			}
			break;
		}

		// The silence ends once its deadline has passed.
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
		
		// Thunder effects advance in order, and the loop stops at the first one not yet finished.
		for (int i = 0; i < thunder.size(); i++) {
			ThunderEffect eff = thunder.get(i);
			if(eff.advance()){
				thunder.remove(eff);
			}
			if (!eff.isFinished()) {
				break;
			}
		}

		// Eases the shown score; advanceOver checks for a clear or an endless advance on each
		// step.
		if (iDisScore < gameScore) {
			int score = gameScore - iDisScore;
			iDisScore += (score / 2) + 1;
			w_integral.setText(iDisScore+"");
			advanceOver();
			
		}

		// An explosion not set active, such as the bomb tool's, clears its area through
		// initiativeBomb when it reaches frame 6; active chain explosions only animate.
		for(int i=0;i<bomb.size();i++){
			Explosion sprite = bomb.get(i);
			if (sprite.advance()) {
				bomb.remove(sprite);
			} else {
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
		// One-shot requests, each cleared before it runs.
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
		
		// When a streak arrives, a DyeExplosion starts on its cell in the first free slot, unless
		// a live one at the same pixel position comes before that slot. The streak then leaves its
		// group, and an empty group is dropped.
		for (int i = 0; i < dyeSprite.size(); i++) {
			List<DyeStreak> streakList = dyeSprite.get(i);
			for (int j = 0; j < streakList.size(); j++) {
				DyeStreak eff = streakList.get(j);

				if (eff.moveTo(eff.getEndX(), eff.getEndY())) {
					int cellX = eff.getOriginX();
					int cellY = eff.getOriginY();

					GemSprite gem = mHashMap[cellX][cellY];
					int pixelX = (int) gem.getSprite().getX();
					int pixelY = (int) gem.getSprite().getY();

					for (int i1 = 0; i1 < dyeBoomSprite.length; i1++) {
						DyeExplosion boom = dyeBoomSprite[i1];
						if (boom == null) {
							boom = new DyeExplosion(eff.getOriginX(), eff.getOriginY(),
									eff.getRadius(), pixelX, pixelY, (int)gem.getSprite().getWidth(), (int)gem.getSprite().getHeight());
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

		// A finished dye explosion recolours its cell to the explosion's kind, both sprite and
		// index, unless the gem has prop 3.
		for (int i = 0; i < dyeBoomSprite.length; i++) {
			DyeExplosion boom = dyeBoomSprite[i];
			if (boom != null && boom.advance()) {
				GemSprite gem = mHashMap[boom.getCellX()][boom.getCellY()];
				int kind = boom.getKind();
				if(gem.getProp() != 3){
					gem.getSprite().setImage(mMoeSkin[kind]);
					gem.setIndex(kind);
				}
				dyeBoomSprite[i] = null;
			}
		}
		
		
		for(int i=0;i<iceSprite.size();i++){
			IceEffect iceSprit = iceSprite.get(i);
			if(iceSprit!=null&&iceSprit.advance()){
				iceSprite.remove(i);
				i--;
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
					
					// A landed icon adds one to the task slot whose counter's fill colour, the gem
					// type, matches the tint of the sprite's listener; the counter's stroke colour
					// is the slot index.
					if (itemNumber_one != null && itemNumber_one.getFillColor() == mSprite.getListener().getTint()) {
						moeNumberCurrent[itemNumber_one.getStrokeColor()]++;
						itemNumber_one.setText(moeNumberCurrent[itemNumber_one.getStrokeColor()] + "/" + moeNumberSize[itemNumber_one.getStrokeColor()]);
					} else if (itemNumber_centre != null && itemNumber_centre.getFillColor() == mSprite.getListener().getTint()) {
						moeNumberCurrent[itemNumber_centre.getStrokeColor()]++;
						itemNumber_centre.setText(moeNumberCurrent[itemNumber_centre.getStrokeColor()] + "/" + moeNumberSize[itemNumber_centre.getStrokeColor()]);
					} else if (itemNumber_end != null && itemNumber_end.getFillColor() == mSprite.getListener().getTint()) {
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
		// The first tick with no shuffle playing shows the tutorial, and isGuid keeps that to
		// once.
		if (!isGuid) {
			if (!shuffle.getIsStart()){
				isGuid = true;			
				initGuid();
			}
		}
		
	}
	/**
	 * In endless play, once the eased score reaches the target, move to the next endless entry
	 * (or, at the last one, count one more lap), add GameData.endlessAddTime and ask for a
	 * reshuffle. In level play, once the target score and every task count are met, keep the time
	 * left in time and zero the deadline.
	 */
	public void advanceOver(){
		if(isEndless)
		{
			boolean advancePass=false;
			int endlessTaget; 
			if(endless_TotalLevel>=1)
			{
				// Past the last table entry each lap adds 60000, so two laps make the target the
				// last entry plus 120000.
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
			// One step per call; a score far above the next target advances again on the next
			// call.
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
					int length = achievement.length;
					// tasks are stored in pairs, the second value is the required count
					for (int i = 0; i < achievement.length && i < length / 2; i++) {
						// Any task short of its count leaves golds at 0, so the clear also waits
						// for the tasks.
						if (moeNumberCurrent[i] < achievement[i * 2 + 1]) {
							golds = 0;
							break;
						}
					}
				}
				if(golds!=0){
					// isCountdown stays set so countDown does not start the warning loop, and time
					// keeps its first value, which is passed later to StageClearScene.
					isCountdown = true;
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
		// Shifts both deadlines by the time spent since onStop, so the clock does not run while
		// the screen is away.
		tempTime += System.currentTimeMillis() - time_stop;
		mForbid  += System.currentTimeMillis() - time_stop;
		
		if(coin_bar!=null)
			coin_bar.setLabelText(GameState.getScore()+"");
		
		// Loads again any bitmaps that deletedEarlier freed.
		substitute();

		// The countdown loop resumes only if it had been started (ttt is not -1).
		if (GameState.isEffectOn() && SoundManager2.sounds.containsKey(R.raw.countdown) && ttt != -1) {
			ttt = SoundManager2.play(R.raw.countdown, -1);
		}
		
		if(coin_bar!=null){
			coin_bar.setLabelText(GameState.getScore()+"");
		}
		// Refreshes the stock badges from GameState.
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
		// Assets are freed only when leaving for a scene that is neither the tutorial dialog nor
		// the settings menu.
		if (next != null && !(next instanceof GuidDialog) && !(next instanceof SettingsMenu)) {
			deletedEarlier();
		}
		if (GameState.isEffectOn() && SoundManager2.sounds.containsKey(R.raw.countdown) && ttt != -1) {
			SoundManager2.getPlayer().stop(ttt);
		}
		time_stop = System.currentTimeMillis();
	}
	/**
	 * @增加时间
	 */
	public void setADD_time(long time) {
		// Moves the round deadline and the silence deadline by the same amount.
		tempTime += time;
		mForbid  += time;
	}

	/**
	 * Updates the ring and the m:ss text from the time left, and shows or hides the warning border
	 * and its looping sound; all of this is skipped while the shuffle plays.
	 */
	final void countDown() {
		if (!shuffle.getIsStart()) {

			long tempTime = this.tempTime - System.currentTimeMillis();

			progress.setElapsedTime(tempTime);

			long sec = (tempTime / 1000);
			// For time left at or above zero, the chained modulos leave sec % 3600, so a is
			// minutes 0 to 59: 75 s shows 1:15 and 9 s shows 0:09.
			sec = sec % 31536000 % 2592000 % 86400 % 3600;
			long a = sec / 60;
			long b = sec % 60;
			if (b <= 9) {
				c_endTime.setText(a + ":0" + b);
			} else {
				c_endTime.setText(a + ":" + b);
			}

			if (warn != null) {
				// In the last ten seconds the border shows and the loop starts once; otherwise the
				// border is hidden and a playing loop is stopped.
				if (a <= 0 && b <= 10) {
					if (!warn.isVisible()) {
						warn.setVisible(true);
					}
					if (!isCountdown) {
						isCountdown = true;
						ttt = SoundManager2.play(R.raw.countdown,
								-1);// 倒数音效
					}
				} else {
					if (!warn.isVisible()) {
						if (GameState.isEffectOn()
								&& SoundManager2.sounds
										.containsKey(R.raw.countdown)) {
							if (ttt != -1) {
								SoundManager2.getPlayer().stop(ttt);
								isCountdown = false;
							}
						}
					} else {
						warn.setVisible(false);
						if (GameState.isEffectOn()
								&& SoundManager2.sounds
										.containsKey(R.raw.countdown)) {
							if (ttt != -1) {
								SoundManager2.getPlayer().stop(ttt);
								isCountdown = false;
							}
						}
					}
				}
			}
		}
	}

	private void initBorderSprite() {
	}

	/**
	 * Clears the board and rebuilds it through initMoe, which also places a new set of passive
	 * props, then returns to the scan state.
	 */
	public void reSetMoe() {
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				mHashMap[y][x] = null;
			}
		}
		initMoe();
		STATE = 0;
	}

	public void setCHECK() {
		fall_ok = true;
		STATE = 0;
	}

	/**
	 * Runs on each tick of state 5 in three passes. It moves cleared cells (state 3) to the top of
	 * their columns, replaces them with new gems that start above the board, then slides gems down
	 * until every one is in place. The scan state resumes once nothing moves.
	 */
	private void fillEmpty() {
		boolean isAllwell = true;
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				if (mHashMap[x][y].getState() == 3) {
					isok = true;
					isAllwell = false;
					// 数据化烤起啦(将空位顶到屏幕顶端，把格子交换到最底端，执行动画效果)
					int tempy = y;
					// Each cleared cell bubbles up until it meets another cleared cell or the top:
					// a column A, R1, B, R2 becomes R1, A, B, R2 after y = 1, and R1, R2, A, B
					// after y = 3.
					while (tempy - 1 >= 0) {
						if (mHashMap[x][tempy - 1].getState() == 3) {
							break;
						}
						GemSprite tmp = mHashMap[x][tempy - 1];
						mHashMap[x][tempy - 1] = mHashMap[x][tempy];
						mHashMap[x][tempy] = tmp;
						tempy--;
					}
				}
			}
		}

		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 7; y++) {
				if (mHashMap[x][y].getState() == 3) {

					// max counts this cell and the cells below it that share its colour and state,
					// or that are both frozen.
					int max = 1; // 行列的最大个数

					// 判断从列
					int index = y + max;
					while (index < 7) {
						if ((mHashMap[x][y].resolveIndex() == mHashMap[x][index]
								.resolveIndex() && mHashMap[x][y].getState() == mHashMap[x][index].getState()) // 颜色相同类型相同时
								|| (mHashMap[x][y].isFrozen() && mHashMap[x][index].isFrozen())) { // 土
							max++;
							index = y + max;
						} else {
							break;
						}
					}

					// One of the max new gems, chosen at random, gets isNowWather, which lets
					// getRandomMoe give it a prop other than id 1.
					int begin = 0;
					int end = max - 1;
					int randomNum = random.nextInt((end - begin + 1))
							+ begin;
					int tempIndex = 0;
					for (int i = max; i > 0; i--) {
						boolean isOnly = false;

						if (tempIndex == randomNum) {
							isOnly = true;
						}

						tempIndex++;

						// New gems start at grid row -i and fill slots 0 to max - 1: with max 2,
						// slot 0 starts at -2 and slot 1 at -1.
						GemSprite s = getRandomMoe(false, x, 0 - i,
								isOnly);

						mHashMap[x][max - i] = s;

					}
				}
			}
		}

		// Falling: a gem above its slot moves down half a cell per tick and is snapped and marked
		// falling once it gets there; updateFall returning true also counts as movement.
		if (isok) {

			int state = 0;
			for (int x = 0; x < 7; x++) {
				for (int y = 6; y >= 0; y--) {
					GemSprite tmp = mHashMap[x][y];
					if (tmp.getSprite() != null) {
						if (!tmp.isFalling()
								&& tmp.getSprite().getY() < y * CELL_HEIGHT) {
							tmp.getSprite().setPosition(x * CELL_WIDTH, tmp.getSprite()
									.getY() + (CELL_HEIGHT / 2));
							if (tmp.getSprite().getY() >= y
									* CELL_HEIGHT) {
								tmp.getSprite().setPosition(
										x * CELL_WIDTH,
										y * CELL_HEIGHT);
								tmp.setFalling(true);
							}
							state++;
							isAllwell = false;

						}
						if (tmp.updateFall()) {
							state++;
							isAllwell = false;
						}
					}
				}
			}
			// Nothing moved, so the board is settled and the dead check is allowed again. On level
			// 5, the second tutorial step shows once the first is done.
			if (state == 0) {
				STATE = 0;
				isok = false;
				fall_ok = true;
				if(GameData.getLevel()==5){
					if(Achievements.unlocked[7]&&!Achievements.unlocked[8]){
						initGuid();
					}
				}
			}
		}

		// No cleared cell and no movement this tick; in endless play, a pending level advance
		// becomes a reshuffle.
		if (isAllwell) {
			STATE = 0;
			if (isEndless) {
				if (isEndlessShuffle) {
					isshuffle = true;
					isEndlessShuffle = false;
				}
			}
		}
	}

	@Override
	public void setRestore() {
		shakeTempTime = 3000 + System.currentTimeMillis();
	}

	// 晃动
	private void doShake() {

		// Every 3 s, picks 3 to 6 random cells (repeats allowed) and marks those without prop 3 as
		// dyed; dyed cells run animateScale on every tick.
		long shakeTime = shakeTempTime - System.currentTimeMillis();

		if (shakeTime <= 0) {

			int begin = shake_Min;
			int end = shake_Max;
			int randomNum = random.nextInt((end - begin + 1)) + begin;

			for (int i = 0; i < randomNum; i++) {
				begin = 0;
				end = 6;
				int randomSetX = random.nextInt((end - begin + 1)) + begin;
				randomSetX += begin;
				int randomSetY = random.nextInt((end - begin + 1)) + begin;
				randomSetY += begin;

				if (mHashMap[randomSetY][randomSetX].getProp() != 3) {
					mHashMap[randomSetY][randomSetX].setDyed(true);
				}
			}

			setRestore();
		}

		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				if (mHashMap[y][x] != null) {
					if (mHashMap[y][x].isDyed()) {
						mHashMap[y][x].animateScale();
					}
				}
			}
		}

	}

	// 消除了放大
	private void refreshScale() {
		// Starts the effects for each cell marked for clearing (state 1). An unfrozen prop-2 gem
		// only runs animateIce and gets an IceEffect when that finishes, going no further this
		// tick. Any other gem gets an IceEffect at once if it has prop 2, a time bonus for prop 4
		// or a stone effect for prop 3. Then consume(false) decides: false adds a VanishEffect,
		// true sends STATE back to 0.
		int x, y;
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				// 放大
				GemSprite gemSprite = mHashMap[i][j];
				if (gemSprite != null) {
					if (gemSprite.getState() == 1) {
						x = (int) gemSprite.getSprite().getX();
						y = (int) gemSprite.getSprite().getY();
						boolean remove = true;
						if (!gemSprite.isFrozen()
								&& gemSprite.getProp() == 2) {

							if (gemSprite.animateIce()) {
								if (iceSprite.size() != 0) {
									// An IceEffect is added only if none sits at this pixel
									// position: the scan stops at a match, or adds one on reaching
									// the last entry without one.
									for (int a = 0; a < iceSprite.size(); a++) {
										IceEffect temp = iceSprite.get(a);
										if (a == iceSprite.size() - 1 && !(temp.x == x && temp.y == y)) {

											IceEffect ice = new IceEffect(
													gemSprite, x, y,
													(int) gemSprite.getSprite().getWidth(),
													(int) gemSprite.getSprite().getHeight());
											iceSprite.add(ice);

											break;
										} else {
											if (temp.x == x && temp.y == y) {
												break;
											}
										}
									}
								} else {
									IceEffect ice = new IceEffect(gemSprite, x,
											y, (int) gemSprite.getSprite().getWidth(),
											(int) gemSprite.getSprite().getHeight());
									iceSprite.add(ice);
								}
							}

						} else {
							if (gemSprite.getProp() == 2) {
								if (iceSprite.size() != 0) {
									for (int a = 0; a < iceSprite.size(); a++) {
										IceEffect temp = iceSprite.get(a);
										if (a == iceSprite.size() - 1 && !(temp.x == x && temp.y == y)) {

											IceEffect ice = new IceEffect(
													gemSprite, x, y,
													(int) gemSprite.getSprite().getWidth(),
													(int) gemSprite.getSprite().getHeight());
											iceSprite.add(ice);
											break;
										} else {
											if (temp.x == x && temp.y == y) {
												break;
											}
										}
									}
								} else {
									IceEffect ice = new IceEffect(gemSprite, x,
											y, (int) gemSprite.getSprite().getWidth(),
											(int) gemSprite.getSprite().getHeight());

									iceSprite.add(ice);

								}
							}

							if (gemSprite.getProp() == 4) {

								if (addTime(gemSprite)) {
									// A new time bonus keeps this gem's VanishEffect disabled.
									remove = false;
								}

							}
							// 在消除的时候为了设置石头工具可用
							if (gemSprite.getProp() == 3) {
								// The stone effect takes the first free slot unless one at this
								// position comes first; the board count of prop 3 drops by one and
								// the VanishEffect is disabled.
								for (int n = 0; n < stone.length; n++) {
									StoneEffect stone1 = stone[n];
									if (stone1 == null) {
										StoneEffect stone1_ = new StoneEffect(
												gemSprite, x, y,
												(int) gemSprite.getSprite().getWidth(),
												(int) gemSprite.getSprite().getHeight());
										stone[n] = stone1_;
										addProp(3,-1);
										remove = false;
										break;
									} else {

										if (stone1.x == x && stone1.y == y) {
											break;
										}
									}
								}
							}

							if (!gemSprite.consume(false)) {

								VanishEffect scale = new VanishEffect(
										gemSprite, x, y,
										(int) gemSprite.getSprite().getWidth(),
										(int) gemSprite.getSprite().getHeight());
								scale.setEnabled(remove);

								vanish.add(scale);
							} else {
								STATE = 0;
							}
						}
					}
				}
			}
		}
	}


	/**
	 * Starts a random effect in the first free slot. A live effect for the same cell ahead of that
	 * slot makes it return, and with all seven slots busy nothing is added.
	 */
	public void addRandomSprite(GemSprite sprite) {
		for (int i = 0; i < randomSprite.length; i++) {
			RandomEffect effect = randomSprite[i];

			if (effect != null) {
				if (effect.getCellY() == sprite.getY()
						&& effect.getCellX() == sprite.getX()) {
					return;
				}
			} else {
				effect = new RandomEffect(sprite);
				randomSprite[i] = effect;
				break;
			}
		}
	}

	/**
	 * Starts a time bonus at the gem's pixel position in the first free slot and returns true. It
	 * returns false when one at that position comes first or all five slots are busy.
	 */
	public boolean addTime(GemSprite sprite) {
		boolean isRemove = false;
		int x = (int) sprite.getSprite().getX();
		int y = (int) sprite.getSprite().getY();
		for (int i = 0; i < addTime.length; i++) {
			TimeDisplay gemSprite = addTime[i];
			if (gemSprite == null) {

				gemSprite = new TimeDisplay(x, y,
						(int) sprite.getSprite().getWidth(), (int) sprite.getSprite()
								.getHeight());
				addTime[i] = gemSprite;
				isRemove = true;
				break;
			} else {

				if (gemSprite.getX() == x && gemSprite.getY() == y) {
					isRemove = false;
					break;
				}
			}

		}
		return isRemove;
	}

	/**
	 * Called for each cleared gem. It counts the gem in remove and, in level play, sends a flying
	 * task icon from the gem to the task bar. remove gets key type + 1 and, when there is a prop,
	 * prop + 6, so a gem of index 2 with prop 1 adds to keys 3 and 7.
	 */
	public void addGemSprite(GemSprite sprite) {// 这里式消除的时候调的一处加图标等一些 这里可以写充特效的代码

		int id = sprite.getProp();

		if (sprite.getProp() != -1) {
			int gemId = id + 6;
			if (!remove.containsKey(gemId)) {
				remove.put(gemId, 1);
			} else {
				int s = remove.get(gemId);
				remove.put(gemId, s + 1);
			}
		}
		int sid = sprite.resolveIndex() + 1;
		if (!remove.containsKey(sid)) {
			remove.put(sid, 1);
		} else {
			int s = remove.get(sid);
			remove.put(sid, s + 1);
		}

		if (!isEndless) {
			int mGemType = sprite.resolveIndex() + 1;
			int sGemType = sprite.getProp();
			// 判断如果当前消除的块是任务中需要的块，则获取其位置
			for (int i = 0; i < moeTaskID.length; i++) {
				// 如果关卡任务为可消除块 且 当前消除的块为可消除块类型时也需要画动画
				if (moeTaskID[i] == mGemType || (isGem && sGemType == 1)) {
					//添加炫光效果
					int tempX = 0;
					int tempY = 0;
					ShapeSprite item = null;
					int iconIndex = -1;//获取关卡的icon id;
					// Picks the target icon: one whose tint is the gem type, or, for a type-7
					// task, the one tinted 7. When more than one matches, the last checked wins,
					// in the order item_one, item_centre, item_end.
					if (item_one != null) {
						if (item_one.getTint() == mGemType) {
							tempX = item_one.getX();
							tempY = item_one.getY();
							item = item_one;
							iconIndex = item_one.getOutline();
						}
						if (moeTaskID[i] == 7 && item_one.getTint() == 7) {

							tempX = item_one.getX();
							tempY = item_one.getY();
							item = item_one;
							iconIndex =item_one.getOutline();
						}
					}

					if (item_centre != null) {
						if (item_centre.getTint() == mGemType) {
							tempX = item_centre.getX();
							tempY = item_centre.getY();
							item = item_centre;
							iconIndex = item_centre.getOutline();
						}
						if (moeTaskID[i] == 7 && item_centre.getTint() == 7) {

							tempX = item_centre.getX();
							tempY = item_centre.getY();
							item = item_centre;
							iconIndex =item_centre.getOutline();
						}
					}

					if (item_end != null) {
						if (item_end.getTint() == mGemType) {
							tempX = item_end.getX();
							tempY = item_end.getY();
							item = item_end;
							iconIndex =item_end.getOutline();
						}
						if (moeTaskID[i] == 7 && item_end.getTint() == 7) {

							tempX = item_end.getX();
							tempY = item_end.getY();
							item = item_end;
							iconIndex =item_end.getOutline();
						}
					}

					// The icon starts centred on the gem, in screen coordinates that add the board
					// offset.
					if (item != null) {
						MovingSprite move = new MovingSprite();
						int x = (int) sprite.getSprite().getX();
						int y = (int) sprite.getSprite().getY();
						int w = (int) sprite.getSprite().getWidth();
						int h = (int) sprite.getSprite().getHeight();

						Bitmap bitmap = icon_task[iconIndex];
						x = GameAreaX
								+ x
								+ ((w - bitmap.getWidth() >> 1));
						y = GameAreaY
								+ y
								+ ((h - bitmap.getHeight() >> 1));

						boolean isTheSame = true;
						boolean isSpecial = false;
						if (item_end != null) {
							if (item_end.getTint() == 7) {
								isSpecial = true;
							}
						}
						if (item_centre != null) {
							if (item_centre.getTint() == 7) {
								isSpecial = true;
							}
						}
						if (item_one != null) {
							if (item_one.getTint() == 7) {
								isSpecial = true;
							}
						}
						// 同一位置已有图标时不再添加（任务7且存在特殊目标时除外）
						if (moeTaskID[i] == 7) {
							if (isSpecial) {
								isTheSame = false;
							} else {
								isTheSame = true;
							}
						}
						move.setPath(item, bitmap, x, y, tempX,
								tempY);
						// The icon takes the first free slot. One that already starts at the same
						// point stops it when isTheSame is true; for a type-7 task isTheSame is
						// false and the scan goes on to a free slot, so one cell may send several
						// icons.
						for (int j = 0; j < gemSprite.length; j++) {
							MovingSprite gemSprite_ = gemSprite[j];
							if (gemSprite_ == null) {
								gemSprite[j] = move;
								break;
							}
							if (gemSprite[j].getStartX() == x
									&& gemSprite[j].getStartY() == y) {
								if (isTheSame) {
									break;
								}

							}

						}
					}
				}
			}
		}
	}

	/**
	 * Tests only a fully settled board (all 49 cells in state 0). If no cell has a swap that makes
	 * a run, it sets STATE to 6 and returns true.
	 */
	private boolean checkMapDead() {
		int empty = 0;
		for (int y = 0; y < 7; y++) {
			for (int x = 0; x < 7; x++) {
				if (mHashMap[y][x].getState() == 0) {
					empty++;
				}
			}
		}
		if (empty == 49) {
			boolean success = false;
			for (int y = 0; y < 7; y++) {
				for (int x = 0; x < 7; x++) {
					if (checkDead(mHashMap[x][y]) != -1) {
						success = true;
						break;
					}
				}
			}

			if (!success) {
				STATE = 6;
				return true;
			}
		}
		return false;
	}

	// 试探四个方向的交换能否成三：1上 2下 3左 4右，都不能时返回-1
	private int checkDead(GemSprite sprite) {
		// Tries swapping the gem with each neighbour in turn: 1 is second index - 1, 2 is + 1, 3
		// is first index - 1 and 4 is + 1. Neighbours with a negative index or prop 2 are skipped.
		// Each trial looks for a run of three or more in line y along the first index and in
		// column x along the second, and the trial swap is undone before the next test or the
		// return. A gem with prop 2 or 3 returns -1 at once.
		int x = sprite.getX();
		int y = sprite.getY();
		int y1 = y - 1;
		int y2 = y + 1;
		int x1 = x - 1;
		int x2 = x + 1;

		if (sprite.getProp() == 2
				|| sprite.getProp() == 3) {
			return -1;
		}

		if (y1 >= 0
				&& !(mHashMap[x][y1].resolveIndex() < 0 || mHashMap[x][y1].getProp() == 2)) {

			mHashMap[x][y] = mHashMap[x][y1];
			mHashMap[x][y1] = sprite;

			// A run may start at 0 to 4 and must start on a state-0 cell; find counts equal
			// colours onward, so 3 is the first hit.
			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].resolveIndex() == mHashMap[i
								+ find][y].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y1] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 1;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].resolveIndex() == mHashMap[x][i
								+ find].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y1] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 1;
					}
				}
			}

			mHashMap[x][y1] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}

		if (y2 < 7
				&& !(mHashMap[x][y2].resolveIndex() < 0 || mHashMap[x][y2].getProp() == 2)) {

			mHashMap[x][y] = mHashMap[x][y2];
			mHashMap[x][y2] = sprite;

			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].resolveIndex() == mHashMap[i
								+ find][y].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y2] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 2;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].resolveIndex() == mHashMap[x][i
								+ find].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x][y2] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 2;
					}
				}
			}

			mHashMap[x][y2] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}

		if (x1 >= 0
				&& !(mHashMap[x1][y].resolveIndex() < 0 || mHashMap[x1][y].getProp() == 2)) {

			mHashMap[x][y] = mHashMap[x1][y];
			mHashMap[x1][y] = sprite;

			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].resolveIndex() == mHashMap[i
								+ find][y].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x1][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 3;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].resolveIndex() == mHashMap[x][i
								+ find].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x1][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 3;
					}
				}
			}

			mHashMap[x1][y] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}

		if (x2 < 7
				&& !(mHashMap[x2][y].resolveIndex() < 0 || mHashMap[x2][y].getProp() == 2)) {

			mHashMap[x][y] = mHashMap[x2][y];
			mHashMap[x2][y] = sprite;

			for (int i = 0; i < 5; i++) {
				if (mHashMap[i][y].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[i][y].resolveIndex() == mHashMap[i
								+ find][y].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x2][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 4;
					}
				}
			}

			for (int i = 0; i < 5; i++) {
				if (mHashMap[x][i].getState() == 0) {
					int find = 1;
					while (i + find < 7) {
						if (mHashMap[x][i].resolveIndex() == mHashMap[x][i
								+ find].resolveIndex()) {
							find++;
						} else {
							break;
						}
					}

					if (find >= 3) {
						mHashMap[x2][y] = mHashMap[x][y];
						mHashMap[x][y] = sprite;
						return 4;
					}
				}
			}

			mHashMap[x2][y] = mHashMap[x][y];
			mHashMap[x][y] = sprite;
		}
		return -1;
	}

	/**
	 * Once the swap is in the map, true if either cell now sits in a horizontal or vertical run of
	 * three or more.
	 */
	private boolean isSwapFall() {
		int sum = 0;
		if (checkHorizontal(mHashMap[mCurRow][mCurCol]).size() >= 3)
			sum++;
		if (checkHorizontal(mHashMap[mLastRow][mLastCol]).size() >= 3)
			sum++;
		if (checkVertical(mHashMap[mCurRow][mCurCol]).size() >= 3)
			sum++;
		if (checkVertical(mHashMap[mLastRow][mLastCol]).size() >= 3)
			sum++;
		return sum != 0;
	}

	/** 消除水平 */
	final void removeHorizontal() {
		// Scans each line of constant second index for runs of three or more that start at a
		// state-0 cell and continue through cells of the same colour and state. Each run plays the
		// cascade sound and triggers the vertical pass. A run longer than three, or one crossing a
		// vertical run, gets end markers. Its cells are then marked state 1, and bomb gems (prop
		// 7) explode instead.
		for (int col = 0; col < 7; col++) {
			for (int row = 0; row < 5; row++) {
				if (mHashMap[row][col].getState() == 0) {
					int count = 1;
					while (row + count < 7
							&& mHashMap[row][col].resolveIndex() == mHashMap[row
									+ count][col].resolveIndex()) {
						if (mHashMap[row][col].getState() == mHashMap[row
								+ count][col].getState()) {
							count++;
						} else {
							break;
						}
					}

					if (count >= 3) {
						boolean isProp = false;
						// The first run after a player swap plays remove_1, and each later one in
						// the cascade plays the next sound, up to remove_5.
						if (!isContinuous) {
							SoundManager2.play(R.raw.remove_1, 0);
						} else {
							if (indexContinuous == 0) {
								SoundManager2.play(R.raw.remove_2, 0);
							} else if (indexContinuous == 1) {
								SoundManager2.play(R.raw.remove_3, 0);
							} else if (indexContinuous == 2) {
								SoundManager2.play(R.raw.remove_4, 0);
							} else if (indexContinuous >= 3) {
								SoundManager2.play(R.raw.remove_5, 0);
							}

							indexContinuous++;
						}
						isContinuous = true;

						// removeVrtical(true) marks the vertical runs now and reports whether any
						// exist, which turns on the end markers.
						if (removeVrtical(true)) {
							isProp = true;
						}

						if (count > 3 || isProp) {
							GemSprite g1 = mHashMap[row][col];
							GemSprite g2 = mHashMap[row + count - 1][col];

							int effectWidth = multiple_effect.getWidth();
							int effectHeight = multiple_effect.getHeight();
							int gemWidth = (int) g1.getSprite().getWidth();
							int gemHeight = (int) g1.getSprite().getHeight();
							int x1 = (int) g1.getSprite().getX();
							int y1 = (int) (g1.getSprite().getY() + (gemHeight - effectHeight) / 2);
							int x2 = (int) (g2.getSprite().getX() + gemWidth - effectWidth);

							RotatingEffect z1 = new RotatingEffect(
									(byte) 0, x1, y1, effectWidth, effectHeight);
							RotatingEffect z2 = new RotatingEffect(
									(byte) 2, x2, y1, effectWidth, effectHeight);
							
							for (int i = 0; i < multiV1.length; i++) {
								if (multiV1[i] == null) {
									multiV1[i] = z1;
									break;
								} else {
									if (multiV1[i].getX() == x1
											&& multiV1[i].getY() == y1) {
										break;
									}
								}
							}

							for (int i = 0; i < multiV2.length; i++) {
								if (multiV2[i] == null) {
									multiV2[i] = z2;
									break;
								} else {
									if (multiV2[i].getX() == x2
											&& multiV2[i].getY() == y1) {
										break;
									}
								}
							}
						}

						// row is advanced inside this loop and stepped back once after it, so
						// the outer scan resumes right after the run. A bomb gem (prop 7) sets
						// off passivityBomb at row - 1, the cell just read.
						for (int i = 0; i < count; i++) {
							GemSprite g = mHashMap[row++][col];
							// 炸弹道具
							if (g.getProp() == 7) {
								passivityBomb(row - 1, col);

								Explosion e = new Explosion(row - 1, col,
										CELL_WIDTH, CELL_HEIGHT);
								e.setActive(true);
								if (!bomb.contains(e))
									bomb.add(e);
								else {
									e.onFinish();
								}
							} else {
								g.setState(1);
							}
						}
						row--;
					}
				}
			}
		}
	}

	/**
	 * 消除竖直
	 * 
	 * @param match
	 *            是否匹配爆炸
	 */
	final boolean removeVrtical(boolean match) {
		// Mirror of the horizontal pass along the second index. match forces end markers even on
		// runs of exactly three, and it returns true when any vertical run was marked.
		boolean isProp = false;
		for (int col = 0; col < 7; col++) {
			for (int row = 0; row < 5; row++) {
				if (mHashMap[col][row].getState() == 0) {
					int count = 1;
					while (row + count < 7
							&& mHashMap[col][row].resolveIndex() == mHashMap[col][row
									+ count].resolveIndex()) {
						if (mHashMap[col][row].getState() == mHashMap[col][row
								+ count].getState()) {
							count++;
						} else {
							break;
						}
					}

					if (count >= 3) {
						if (count > 3 || match) {

							GemSprite g1 = mHashMap[col][row + count - 1];
							GemSprite g2 = mHashMap[col][row];

							int effectWidth = multiple_effect.getWidth();
							int effectHeight = multiple_effect.getHeight();
							int gemWidth = (int) g1.getSprite().getWidth();
							int gemHeight = (int) g1.getSprite().getHeight();
							int x1 = (int) (g1.getSprite().getX() + (gemWidth - effectWidth) / 2);
							int y1 = (int) g2.getSprite().getY();
							int y2 = (int) (g1.getSprite().getY() + gemHeight - effectHeight);

							RotatingEffect z1 = new RotatingEffect(
									(byte) 1, x1, y1 + gemHeight, effectWidth,
									effectHeight);
							RotatingEffect z2 = new RotatingEffect(
									(byte) 3, x1, y2 - gemHeight,
									effectWidth, effectHeight);
							
							for (int i = 0; i < multiV1.length; i++) {
								if (multiV1[i] == null) {
									multiV1[i] = z1;
									break;
								} else {
									if (multiV1[i].getX() == x1
											&& multiV1[i].getY() == y1
													+ gemHeight) {
										break;
									}
								}
							}

							for (int i = 0; i < multiV2.length; i++) {
								if (multiV2[i] == null) {
									multiV2[i] = z2;
									break;
								} else {
									if (multiV2[i].getX() == x1
											&& multiV2[i].getY() == y2
													- gemHeight) {
										break;
									}
								}
							}
						}

						if (!isContinuous) {
							SoundManager2.play(R.raw.remove_1, 0);
						} else {
							if (indexContinuous == 0) {
								SoundManager2.play(R.raw.remove_2, 0);
							} else if (indexContinuous == 1) {
								SoundManager2.play(R.raw.remove_3, 0);
							} else if (indexContinuous == 2) {
								SoundManager2.play(R.raw.remove_4, 0);
							} else if (indexContinuous >= 3) {
								SoundManager2.play(R.raw.remove_5, 0);
							}

							indexContinuous++;
						}
						isContinuous = true;

						for (int k = 0; k < count; k++) {
							GemSprite g = mHashMap[col][row++];
							if (g.getProp() == 7) {
								Explosion e = new Explosion(col, row - 1,
										CELL_WIDTH, CELL_HEIGHT);
								e.setActive(true);
								if (!bomb.contains(e))
									bomb.add(e);
								else {
									e.onFinish();
								}
								passivityBomb(col, row - 1);
							} else {
								g.setState(1);
							}
						}
						row--;

						isProp = true;
					}
				}
			}
		}

		return isProp;
	}

	/** 转换状态 */
	final void changeState() {
		// Moves to state 5 when any cell is marked (1) or cleared (3); otherwise STATE is left
		// alone.
		int count = 0;
		for (int col = 0; col < 7; col++) {
			for (int row = 0; row < 7; row++) {
				if (mHashMap[row][col].getState() == 1
						|| mHashMap[row][col].getState() == 3)
					count++;
			}
		}

		if (count > 0) {
			STATE = 5;
		} 
	}

	/** 增加炸弹 */
	private void addBomb(int c, int r) {
		// Adds an explosion set active, so run never fires initiativeBomb from it; one already in
		// the list by equals is finished at once instead.
		Explosion e = new Explosion(c, r, CELL_WIDTH, CELL_HEIGHT);
		e.setActive(true);
		if (!bomb.contains(e)) {
			bomb.add(e);
		} else {
			e.onFinish();
		}
	}

	/** 爆多个炸弹 */
	public void passivityBomb(int row, int col) {
		// Chain explosion that works through a queue of cells, starting at (row, col). Each cell
		// gets an explosion and is marked and frozen, and so are up to passivityBombRange[0] cells
		// toward lower second index, [1] toward higher, [2] toward lower first index and [3]
		// toward higher, clipped to the board. A prop-7 cell hit this way joins the queue.
		// trackRow keeps a surrounding cell from being hit twice, and the loop ends when the queue
		// runs out or 49 entries have been queued.
		SoundManager2.play(R.raw.bomb, 0);
		
		ArrayList list = new ArrayList();
		list.add(row);
		list.add(col);
		int r;
		int c;
		int[][] trackRow = new int[7][7];
		
		int size = 1;
		for (int k = 0; k < size; k++) {
			r = (Integer)list.get(0);
			c = (Integer)list.get(1);
			addBomb(r, c);
			GemSprite gem = mHashMap[r][c];
			if (gem != null) {
				gem.setState(1);
				gem.setFrozen(true);
			}

			// With every range at 1, this hits a plus shape of five cells.
			for (int i = 0; i < passivityBombRange[0]
					&& (c - i - 1) >= 0 && (c - i - 1) < 7; i++) {
				gem = mHashMap[r][c - i - 1];
				if (gem != null && trackRow[r][c - i - 1] == 0) {
					trackRow[r][c - i - 1] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r);
						list.add(c - i - 1);
						size++;
					}
				}
			}
			
			for (int i = 0; i < passivityBombRange[1]
					&& (c + 1 + i) >= 0 && (c + 1 + i) < 7; i++) {
				gem = mHashMap[r][c + 1 + i];
				if (gem != null && trackRow[r][c + 1 + i] == 0) {
					trackRow[r][c + 1 + i] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r);
						list.add(c + 1 + i);
						size++;
					}
				}
			}
			
			for (int i = 0; i < passivityBombRange[2]
					&& (r - i - 1) >= 0 && (r - i - 1) < 7; i++) {
				gem = mHashMap[r - i - 1][c];
				if (gem != null && trackRow[r - i - 1][c] == 0) {
					trackRow[r - i - 1][c] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r - i - 1);
						list.add(c);
						size++;
					}
				}
			}
			
			for (int i = 0; i < passivityBombRange[3]
					&& (r + 1 + i) >= 0 && (r + 1 + i) < 7; i++) {
				gem = mHashMap[r + 1 + i][c];
				if (gem != null && trackRow[r + 1 + i][c] == 0) {
					trackRow[r + 1 + i][c] = 1;
					gem.setState(1);
					gem.setFrozen(true);
					if(gem.getProp() == 7){
						list.add(r + 1 + i);
						list.add(c);
						size++;
					}
				}
			}
			
			list.remove(0);
			list.remove(0);
			if(size>=49){
				break;
			}
		}
	}
	
	/** 主动点炸弹 */
	public void initiativeBomb(int row, int col) {
		// Clears the area of a bomb-tool blast centred on (row, col). Along the second index it
		// reaches r_cl[0] cells back and r_cl[1] forward in the lines row - 1, row and row + 1;
		// along the first index it reaches r_cl[2] back and r_cl[3] forward in the centre column
		// only. A prop-7 cell hit starts passivityBomb instead of being marked. With every range
		// at 2 it covers 17 cells: 12 in the band, the centre and 4 along the first index.
		int[] r_cl = initiativeBombRange;
		GemSprite gem = mHashMap[row][col];
		if (gem != null) {
			if (gem.getProp() == 7){
				passivityBomb(row, col);
			}else{
				gem.setFrozen(true);
				gem.setState(1);
			}	
		}

		for (int i = 0; i < r_cl[0]
				&& (col - i - 1) >= 0 && (col - i - 1) < 7; i++) {
			gem = mHashMap[row][col - i - 1];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					
					passivityBomb(row, col - i - 1);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
			}
		}

		for (int i = 0; i < r_cl[0]
				&& (row - 1) >= 0&& (row - 1) < 7 
				&& (col - i - 1) >= 0 && (col - i - 1) < 7; i++) {
			gem = mHashMap[row-1][col - i - 1];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row-1, col - i - 1);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		for (int i = 0; i < r_cl[0]
				&& (row + 1) >= 0&& (row + 1) < 7 
				&& (col - i - 1) >= 0 && (col - i - 1) < 7; i++) {
			gem = mHashMap[row+1][col - i - 1];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row+1, col - i - 1);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[1]
				&& (col + 1 + i) >= 0 && (col + 1 + i) < 7; i++) {
			gem = mHashMap[row][col + 1 + i];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row, col + 1 + i);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[1]
				&& (row - 1) >= 0&& (row - 1) < 7
				&& (col + 1 + i) >= 0 && (col + 1 + i) < 7; i++) {
			gem = mHashMap[row-1][col + 1 + i];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row-1, col + 1 + i);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[1]
				&& (row + 1) >= 0&& (row + 1) < 7
				&& (col + 1 + i) >= 0 && (col + 1 + i) < 7; i++) {
			gem = mHashMap[row+1][col + 1 + i];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row+1, col + 1 + i);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		
		for (int i = 0; i < r_cl[2]
				&& (row - i - 1) >= 0 && (row - i - 1) < 7; i++) {
			gem = mHashMap[row - i - 1][col];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row-i-1, col);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
		for (int i = 0; i < r_cl[3]
				&& (row + 1 + i) >= 0 && (row + 1 + i) < 7; i++) {
			gem = mHashMap[row + 1 + i][col];
			if (gem != null ){
				if(gem.getProp() == 7 ){
					passivityBomb(row + 1 + i, col);
				}else{
					gem.setState(1);
					gem.setFrozen(true);
				}
				
			}
		}
	}

	/**
	 * Thunder tool: selects every gem with prop 1, 3 or 7, sets it to state 4 and makes one
	 * ThunderEffect for it, and these replace the thunder list. mode counts hits at first index 0
	 * to 2 and color counts those at 4 to 6.
	 */
	private void setClearGet() {
		// 收集属性
		int color = 0;
		int mode = 0;
		
		ArrayList buffer = new ArrayList();
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				GemSprite sprite = mHashMap[i][j];
				int prop = sprite.getProp();
				if (sprite != null
						&& (prop == 1
						|| prop == 3 || prop == 7)) {
					sprite.setSelected(true);

					int x = (int) sprite.getSprite().getX();
					int y = (int) sprite.getSprite().getY();
					sprite.setState(4);
					ThunderEffect e = new ThunderEffect(x, y,
							(int) sprite.getSprite().getWidth(), (int) sprite
									.getSprite().getHeight());
					if (sprite.getX() <= 2) {
						mode++;
					}else if(sprite.getX() >= 4){
						color++;
					}
					buffer.add(e);
				}
			}
		}

		// 两侧都有时随机决定方向
		if(mode == 0 || (mode!=0 && color != 0)){
			// With hits on both sides, a coin flip decides whether the strikes are mirrored; with
			// hits on the left only they are mirrored, and otherwise they are not.
			if(color != 0 && mode != 0 && random.nextInt(2) == 0){
				mode=1;
				color=0;
			}else{
				mode=0;
				color=0;
			}
		}else if(mode!=0 && color == 0){
			mode=1;
			color=0;
		}
		
		Object[] obj = buffer.toArray();

		// Arrays.sort on objects is stable, so the second sort sets the order and the first only
		// breaks ties within it.
		Arrays.sort(obj, new GameState.ExpiryComparator());
		Arrays.sort(obj, new GameState.TimeComparator());

		thunder.clear();
		for (int i = 0; i < obj.length; i++) {
			ThunderEffect e = (ThunderEffect) obj[i];
			e.setMirrored(mode != 0);
			thunder.add(e);
		}
	}

	/** 染色 */
	public void setDyeing(GemSprite gemSprite) {
		// Colours here are 1-based and shifted down by one to match resolveIndex. Below
		// GameData.levelLimit, colour 3 is left out, as in getRandomMoe.
		int[] inColor = {1, 2, 4, 5, 6};
		int[] outColor =  {1, 2, 3, 4, 5, 6};
		int[] colorIndex = inColor;
		if(GameData.getLevel() >= GameData.levelLimit){
			colorIndex = outColor;
		}
		
		// Dye tool: picks a colour, then sends a dye streak from gemSprite to between one and all
		// of that colour's unmarked gems without prop 3, each bound for a different colour. The
		// streaks form one group in dyeSprite and play in order, and each colour lands when the
		// streak's DyeExplosion finishes.
		int xl = 0, xh = colorIndex.length-1;
		int len = Math.abs(xh - xl) + 1;
		int color =  colorIndex[xl + random.nextInt(len)]- 1; 
		
		int count = 0;
		Vector vector = new Vector();
		ArrayList buffer = new ArrayList();

		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				GemSprite sprite = mHashMap[i][j];
				if (sprite.resolveIndex() == color && sprite.getProp() != 3 && sprite.getState() == 0) {
					count++;
					vector.add(i + "," + j);
				}
			}
		}

		if (count > 0) {
			int len2 = Math.abs((count-1) + 1);
			// count2 runs from 1 to count, so with five matching gems, 1 to 5 of them change.
			int count2 = xl + random.nextInt(len2) + 1;
			
			for (int i = 0; i < count2; i++) {
				len2 = Math.abs(vector.size() - 1 - 0) + 1;
				int index = 0 + random.nextInt(len2);
				String data = (String) vector.get(index);
				int rowIndex = data.indexOf(",");
				int row = new Integer(data.substring(0, rowIndex)).intValue();
				int col = new Integer(data.substring(rowIndex + 1, data.length()))
						.intValue();
				GemSprite g = mHashMap[row][col];
				String key = (String) vector.get(index);

				// 换成与原来不同的颜色
				int c;
				// The new colour always differs from the gem's own.
				do {
					c = colorIndex[xl + random.nextInt(len)] - 1;
				} while (g.resolveIndex() == c);

				int d_x = (int)(gemSprite.getSprite().getWidth() - dye.getWidth()) / 2;
				int d_y = (int)(gemSprite.getSprite().getHeight() - dye.getHeight()) / 2;
				
				int x1 = (int)(gemSprite.getSprite().getX() + d_x);
				int y1 = (int)(gemSprite.getSprite().getY() + d_y);
				
				int x2 = d_x + g.getX()*CELL_WIDTH + (int)(40.0F * ScreenConfig.density);
				int y2 = d_y + g.getY()*CELL_HEIGHT + (int)(60.0F * ScreenConfig.density);

				DyeStreak ds = new DyeStreak(g.getX(), g.getY(), c);
				ds.setLine(x1, y1, x2, y2);

				buffer.add(ds);

				// Removing the chosen cell keeps it from being picked twice.
				vector.remove(key);
			}

			vector.removeAllElements();
			vector.clear();

			Object[] obj = buffer.toArray();
			Arrays.sort(obj, new GameState.ScoreComparator());

			List<DyeStreak> list = new ArrayList<DyeStreak>();
			for (int i = 0; i < obj.length; i++) {
				list.add((DyeStreak) obj[i]);
			}

			dyeSprite.add(list);
		}
	}

	/**
	 * Starts or ends the 5 s silence. A second start while one is running is ignored and does not
	 * extend it. The veil, the seconds label and quiesce follow the flag, and an index of 0 or
	 * more swaps quiesce to that gem skin.
	 */
	public void setForbid(boolean isForbid, int index) {
		if (this.isForbid && isForbid) {
			return;
		}
		this.isForbid = isForbid;
		if (translucentWid != null) {
			translucentWid.setVisible(this.isForbid);
		}
		if (silence_Time != null) {
			silence_Time.setVisible(this.isForbid);
		}
		if (quiesce != null) {
			quiesce.setVisible(this.isForbid);
			if (index >= 0) {
				quiesce.setBitmapAutoSize(mMoeSkin[index]);
			}
		}

		if (this.isForbid) {
			SoundManager2.play(R.raw.forbid, 0);
			mForbid = System.currentTimeMillis() + 5000L;
		} else {
			mForbid = 0;
		}
	}

	/**
	 * Arms or disarms the bomb tool and switches button4 to its alternate image while armed.
	 */
	public void setIsmBomb(boolean b) {
		this.ismBomb = b;
		if (button4 != null) {
			button4.setUseAltImage(ismBomb);
		}
	}

	/**
	 * Slides the selected pair along the second index. In the first phase both gems move SPEED per
	 * tick; when moveValue reaches CELL_HEIGHT they are snapped to each other's cells and swapped
	 * in the map. If that makes a run, the scan state takes over. If not, IsSwaping starts the
	 * second phase, which slides the pair back, snaps both home and, once both updateSelect calls
	 * report done, swaps the map back.
	 */
	private void moveUp() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			// The way back steps CELL_HEIGHT / 3 here, three ticks per cell; the other directions
			// step SPEED.
			moveValue += CELL_HEIGHT / 3;

			float x1 = destGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			y1 += CELL_HEIGHT / 3;
			destGem.getSprite().setPosition(x1, y1);

			float y2 = srcGem.getSprite().getY();
			y2 -= CELL_HEIGHT / 3;
			srcGem.getSprite().setPosition(x1, y2);

			if (moveValue >= CELL_HEIGHT) {
				// A cell's pixel position is (first index * CELL_WIDTH, second index *
				// CELL_HEIGHT). The map is already swapped at this point, so each gem goes back to
				// the cell it started from.
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite().setPosition(srcPixelX,
						srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float y1 = dest.getSprite().getY();
			y1 += SPEED;
			dest.getSprite().setPosition(x1, y1);

			float y2 = src.getSprite().getY();
			y2 -= SPEED;
			src.getSprite().setPosition(x1, y2);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);

				swapInHashMap();
				// With no run, the second phase undoes the swap.
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;
			}

		}

	}

	/**
	 * Same as moveUp with the directions reversed; the way back steps SPEED per tick.
	 */
	private void moveDown() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			moveValue += SPEED;

			float x1 = destGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			y1 -= SPEED;
			destGem.getSprite().setPosition(x1, y1);

			float y2 = srcGem.getSprite().getY();
			y2 += SPEED;
			srcGem.getSprite().setPosition(x1, y2);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float y1 = dest.getSprite().getY();
			y1 -= SPEED;
			dest.getSprite().setPosition(x1, y1);

			float y2 = src.getSprite().getY();
			y2 += SPEED;
			src.getSprite().setPosition(x1, y2);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;

			}

		}
	}

	/**
	 * Horizontal slide along the first index in the same two phases as moveUp; progress is still
	 * measured against CELL_HEIGHT.
	 */
	private void moveLeft() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			moveValue += SPEED;

			float x1 = destGem.getSprite().getX();
			float x2 = srcGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			x1 += SPEED;
			destGem.getSprite().setPosition(x1, y1);

			x2 -= SPEED;
			srcGem.getSprite().setPosition(x2, y1);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float x2 = src.getSprite().getX();
			float y1 = dest.getSprite().getY();
			x1 += SPEED;
			dest.getSprite().setPosition(x1, y1);

			x2 -= SPEED;
			src.getSprite().setPosition(x2, y1);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;

			}

		}
	}

	/**
	 * Mirror of moveLeft.
	 */
	private void moveRight() {
		if (IsSwaping) {
			GemSprite srcGem = mHashMap[mLastRow][mLastCol];
			GemSprite destGem = mHashMap[mCurRow][mCurCol];

			// Src Gem
			boolean finished = srcGem.updateSelect();

			// Dest Gem
			boolean destFinished = destGem.updateSelect();

			if (finished && destFinished) {
				swapInHashMap();
				STATE = 0;
				moveValue = 0;
				IsSwaping = false;
				mLastRow = -2;
				mLastCol = -2;
				return;
			}

			moveValue += SPEED;

			float x1 = destGem.getSprite().getX();
			float x2 = srcGem.getSprite().getX();
			float y1 = destGem.getSprite().getY();
			x1 -= SPEED;
			destGem.getSprite().setPosition(x1, y1);

			x2 += SPEED;

			srcGem.getSprite().setPosition(x2, y1);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				srcGem.setStatus((byte) 2);
				destGem.setStatus((byte) 2);

			}

		} else {
			GemSprite src = mHashMap[mLastRow][mLastCol];
			GemSprite dest = mHashMap[mCurRow][mCurCol];
			src.updateSelect();
			moveValue += SPEED;

			float x1 = dest.getSprite().getX();
			float x2 = src.getSprite().getX();
			float y1 = dest.getSprite().getY();
			x1 -= SPEED;
			dest.getSprite().setPosition(x1, y1);

			x2 += SPEED;

			src.getSprite().setPosition(x2, y1);

			src.setStatus((byte) 1);
			dest.setStatus((byte) 4);

			if (moveValue >= CELL_HEIGHT) {
				int srcPixelX = mLastRow * CELL_WIDTH;
				int srcPixelY = mLastCol * CELL_HEIGHT;
				int destPixelX = mCurRow * CELL_WIDTH;
				int destPixelY = mCurCol * CELL_HEIGHT;
				mHashMap[mLastRow][mLastCol].getSprite().setPosition(destPixelX,
						destPixelY);
				mHashMap[mCurRow][mCurCol].getSprite()
						.setPosition(srcPixelX, srcPixelY);
				swapInHashMap();
				if (isSwapFall()) {
					src.resetScale();
					dest.resetScale();
					STATE = 0;
					mLastRow = -2;
					mLastCol = -2;
				} else {
					IsSwaping = true;
					src.setStatus((byte) 5);
				}
				moveValue = 0;

			}

		}
	}

	/**
	 * Adds integral × 100 to gameScore, and endless play adds GameState.stage percent on top,
	 * truncated: 3 becomes 300, or 360 with stage 20.
	 */
	public void addIntegral(int integral) {
		integral *= 100;
		if (isEndless) {
			integral = (int) ((integral * 100 + GameState.stage / 100f
					* integral * 100) / 100f);
		}
		gameScore = gameScore + integral;
	}

	/**
	 * If any remove counter is running, adds i to all nine entries, including those still at -1:
	 * {-1, 5} with i = 1 becomes {0, 6}.
	 */
	public void removePropSize(int i) {
		boolean isAll = false;
		for (int j = 0; j < remove_propSize.length; j++) {
			if (remove_propSize[j] != -1) {
				isAll = true;
				break;
			}
		}
		if (isAll) {
			for (int j = 0; j < remove_propSize.length; j++) {
				remove_propSize[j] = remove_propSize[j] + i;
			}
		}
	}

	/**
	 * Swaps the selected pair in the map only; the move code sets the sprite positions.
	 */
	private void swapInHashMap() {
		GemSprite temp = mHashMap[mLastRow][mLastCol];
		mHashMap[mLastRow][mLastCol] = mHashMap[mCurRow][mCurCol];
		mHashMap[mCurRow][mCurCol] = temp;
	}

	public void swapInHashMap(int _x, int _y, int _x1, int _y1) {
		GemSprite temp = mHashMap[_x][_y];
		mHashMap[_x][_y] = mHashMap[_x1][_y1];
		mHashMap[_x1][_y1] = temp;
	}

	// Highlights one possible move, or marks the board as having none.
	private void doTips() {
		// Finds and highlights one swap that makes a run. Only a settled board (all 49 cells in
		// state 0) is searched with checkDead. With no move found, or with an unsettled board,
		// STATE goes to 6, which leads to the dead-board check.
		HashMap<String, Integer> find = new HashMap<String, Integer>();
		int status = 0;
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 7; j++) {
				if (mHashMap[i][j].getState() == 0) {
					status++;
				}
			}
		}

		if (status == (7 * 7) && find.size() == 0) {
			for (byte row = 0; row < 7; row++) {
				for (byte col = 0; col < 7; col++) {
					int find_Tips = checkDead(mHashMap[row][col]);
					if (find_Tips != -1) {
						find.put(row + "," + col, find_Tips);
					}
				}
			}
		}
		if (find.size() > 0) {
			Set<String> set = find.keySet();

			String pro_1 = "";
			String pro_negative = "";
			String pro_Other = "";

			// Preference order: a gem with prop 1, else one with no prop, else any other. Within a
			// kind, the last key the HashMap yields wins, so the order is not fixed.
			for (String string : set) {
				int z = string.indexOf(",");
				String str_1 = string.substring(0, z);
				String str_2 = string.substring(z + 1, string.length());
				GemSprite tsGem = mHashMap[new Integer(str_1).intValue()][new Integer(
						str_2).intValue()];
				int property = tsGem.getProp();
				if (property == 1) {
					pro_1 = string;
				} else if (property == -1 || property == 3) {
					if (property != 3) {
						pro_negative = string;
					}
				} else {
					pro_Other = string;
				}

			}

			if (!pro_1.equals("")) {
				pro_Other = pro_1;
			} else {
				if (!pro_negative.equals("")) {
					pro_Other = pro_negative;
				}
			}

			int findValue = find.get(pro_Other);
			int z = pro_Other.indexOf(",");
			String str_1 = pro_Other.substring(0, z);
			String str_2 = pro_Other.substring(z + 1, pro_Other.length());

			GemSprite tGem = mHashMap[new Integer(str_1).intValue()][new Integer(
					str_2).intValue()];
			int l = tGem.getX();
			int k = tGem.getY();
			// Codes 1 and 2 step the column down or up, and 3 and 4 step the row, as in
			// checkDead.
			if (findValue == 1) {
				k--;
			} else if (findValue == 2) {
				k++;
			} else if (findValue == 3) {
				l--;
			} else if (findValue == 4) {
				l++;
			}
			// hintRect marks the gem and hintRect_1 its swap partner; a highlight that already
			// exists is kept.
			GemSprite tGem_Down = mHashMap[l][k];
			if (hintRect == null) {
				BaseSprite2 tBaseSprite2_1 = tGem.getSprite();
				hintRect = new HintEffect((int) tBaseSprite2_1.getX(),
						(int) tBaseSprite2_1.getY(),
						(int) tBaseSprite2_1.getWidth(),
						(int) tBaseSprite2_1.getHeight());
			}
			if (hintRect_1 == null) {
				BaseSprite2 tBaseSprite2_2 = tGem_Down.getSprite();
				hintRect_1 = new HintEffect((int) tBaseSprite2_2.getX(),
						(int) tBaseSprite2_2.getY(),
						(int) tBaseSprite2_2.getWidth(),
						(int) tBaseSprite2_2.getHeight());
			}
			SoundManager2.play(R.raw.prompt, 0);
		} else {
			STATE = 6;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back opens the settings popup, and onStop does not free assets for that popup.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			GameManager.showPopup(new SettingsMenu(isEndless));
		}
		return false;
	}

	/**
	 * Touches are ignored during the shuffle, after the end, and while a silence, vanish effect or
	 * explosion is live. Board input also needs an empty thunder list and STATE 0 or 6. Widgets
	 * get the touch first; otherwise the point is scaled to design units and, if inside the board,
	 * turned into a cell.
	 */
	@Override
	public boolean onTouchEvent(TouchEvent event) {
		if (shuffle.getIsStart() || isOver) {
			return true;
		}
		if (!isForbid) {
			// A touch the pause button takes ends here, so the widget pass below does not run it
			// a second time.
			if (pause.handleTouch(event)) {
				return true;
			}
		}
		boolean boo = false;
		if (vanish.size() != 0 || bomb.size() != 0) {//如果有消除或者爆炸效果
			boo = true;
		}
		if (!(isForbid || boo)) {
			if (thunder.size() < 1 && STATE != 2 && STATE != 3 && STATE != 4 && STATE != 1 && STATE != 5) {
				if (!super.onTouchEvent(event)) {
					float f1 = (float) ScreenConfig.width / (float) 640;
					float f2 = (float) ScreenConfig.height / (float) 960;
					int l1 = (int) (f1 * event.getX());
					int l2 = (int) (f2 * event.getY());
					l1 /= ScreenConfig.scaleX;
					l2 /= ScreenConfig.scaleY;
					temp_x = l1;
					temp_y = l2;
					event.setX(l1);
					event.setY(l2);
					if (event.getX() > GameAreaX && event.getX() < GameAreaX + GameAreaWidth
							&& event.getY() > GameAreaY && event.getY() < GameAreaY + GameAreaHeight) {
						event.setX(l1 - GameAreaX);
						event.setY(l2 - GameAreaY);
						// Action 1 records the cell. With the bomb tool armed it fires here: a key
						// pays if there is one, else coins pay upgradeCosts[3] if there are
						// enough. The explosion is not set active, so run fires initiativeBomb at
						// its frame 6.
						if (event.action == 1) {
							mCurRow = (int) (event.getX() / CELL_WIDTH);
							mCurCol = (int) (event.getY() / CELL_HEIGHT);
							if (ismBomb) {//如果是炸弹道具
								setIsmBomb(false);

								boolean isGold = false, isKeys = false;
								if (GameState.keys >= 1) {
									isGold = true;
									isKeys = true;
								} else if (GameState.getScore() < GameState.upgradeCosts[3]) {
									isGold = false;
									isKeys = false;
								} else {
									isGold = true;
									isKeys = false;
								}
								if (isGold && !isKeys) {//如果金币足够且钥匙不足
									GameState.addScore((-GameState.upgradeCosts[3]));
									coin_bar.setLabelText("" + GameState.getScore());
									add_propNumber[0]++;
								}
								ZD_SIZE++;
								use_propNumber[0]++;
								GameState.addKeys(-1);
								button4.setLabelText2("" + GameState.keys);
								Explosion boom = new Explosion(mCurRow, mCurCol, CELL_WIDTH, CELL_HEIGHT);
								if (!bomb.contains(boom)) {
									bomb.add(boom);
								} else {
									boom.onFinish();
								}
								mCurRow = -2;
								mCurCol = -2;
								mLastRow = -2;
								mLastCol = -2;
								return true;
							}
						} else if (event.action == 2) {
							// Action 2: staying on the current cell starts a swap if the last cell
							// is a legal partner, and otherwise makes it the last cell too.
							// Entering a new cell makes the old one the last cell and tries a
							// swap, dropping the selection if the pair cannot swap.
							int tempX = (int) (event.getX() / CELL_WIDTH);
							int tempY = (int) (event.getY() / CELL_HEIGHT);
							if (tempX == mCurRow && tempY == mCurCol) {
								mCurRow = tempX;
								mCurCol = tempY;
								if (isNext(mCurRow, mCurCol, mLastRow, mLastCol)) {
									hintRect = null;
									hintRect_1 = null;
									setMoveDirection();
								} else {
									mLastRow = tempX;
									mLastCol = tempY;
								}
							} else {
								mLastRow = mCurRow;
								mLastCol = mCurCol;
								mCurRow = tempX;
								mCurCol = tempY;
								if (isNext(mCurRow, mCurCol, mLastRow, mLastCol)) {
									hintRect = null;
									hintRect_1 = null;
									setMoveDirection();
								} else {
									mLastRow = -2;
									mLastCol = -2;
								}
							}
						} else if (!isClose && event.action == 3) {
							// Action 3, at most once per drag: moving to a new cell tries the swap
							// and sets isClose, so the rest of the drag does nothing.
							int tempX = (int) (event.getX() / CELL_WIDTH);
							int tempY = (int) (event.getY() / CELL_HEIGHT);
							if (tempX != mCurRow || tempY != mCurCol) {
								mLastRow = mCurRow;
								mLastCol = mCurCol;
								mCurRow = tempX;
								mCurCol = tempY;
								if (isNext(mCurRow, mCurCol, mLastRow, mLastCol)) {
									hintRect = null;
									hintRect_1 = null;
									setMoveDirection();
									isClose = true;
									return true;
								} else {
									mLastRow = -2;
									mLastCol = -2;
								}
								return true;
							}
						}
					}
					return false;
				}
			}
		} else {
			super.setRestore();
		}
		return true;
	}

	/**
	 * Bounds-checked read that returns null outside 0 to 6.
	 */
	public GemSprite getMoe(int row, int col) {
		if (row < 0 || row >= 7 || col < 0 || col >= 7) {
			return null;
		}
		return mHashMap[row][col];
	}


	/**
	 * In level play, the round passes if the eased score reaches the target and every task count
	 * is met. The record holds, in order: the score, the coins (score >> 1, so 1500 gives 750),
	 * the pass flag, the task array length, each task's type and count, the target and the
	 * collected counts. Endless play shows the endless result with the level count and the score.
	 */
	final void gameOver() {
		if (warn != null) {
			warn.setVisible(false);
		}
		if (!isEndless) {
			if (GameState.isEffectOn()) {
				if (SoundManager2.sounds.containsKey(R.raw.countdown)) {
					if (ttt != -1) {
						SoundManager2.getPlayer().stop(ttt);
					}
				}
			}
			boolean failGetTanget = true;
			int targetScore = GameData.targetScores[GameData.getLevel()];

			if (iDisScore < targetScore) {
				failGetTanget = false;
			}
			int[] arr = GameData.levelTasks[GameData.getLevel()];
			int len = arr.length, id = 0;
			String number = "";
			for (int i = 0; i < arr.length; i++) {
				if (i < len / 2) {
					if (i * 2 < len) {
						id = arr[i * 2];
					}
					if (i * 2 + 1 < len) {
						number = arr[i * 2 + 1] + "";
					}
					// Any short task fails the round.
					if (moeNumberCurrent[i] < arr[i * 2 + 1]) {
						failGetTanget = false;
					}
				}
			}
			Vector v = new Vector();
			v.add(iDisScore + "");//通过得到的分数
			v.add((iDisScore >> 1) + "");//奖励金币数

			v.add((failGetTanget ? 1 : 0) + "");//是否通过
			v.add(len + "");//收集数组长度
			for (int i = 0; i < arr.length; i++) {
				if (i < len / 2) {
					if (i * 2 < len) {
						id = arr[i * 2];
					}
					if (i * 2 + 1 < len) {
						number = arr[i * 2 + 1] + "";
					}
					v.add(id + "");
					v.add(number);
				}
			}
			v.add(targetScore + "");//目标分数
			for (int i = 0; i < arr.length / 2; i++) {
				v.add(moeNumberCurrent[i] + "");
			}
			GameState.setRecordList(v);
			// time holds the time left that advanceOver saved on an early clear, or 0 if no such
			// clear happened.
			GameManager.showPopup(new StageClearScene(time));

		} else {
			GameManager.showPopup(new ResultScreen(endless_Level + endless_TotalLevel, iDisScore));

		}
	}

	public void stateRecover() {
		STATE = 0;
		System.out.println("状态复原");
	}

	/**
	 * Frees bitmaps and effects and drops the references, including the static main, so most
	 * fields are null afterwards.
	 */
	@Override
	public void Release() {
		super.Release();
		int i, j;
		for (i = 0; i < 7; i++)
			for (j = 0; j < 7; j++) {
				mHashMap[i][j] = null;
			}
		paint_bobm = null;
		mHashMap = null;
		if (guid != null)
		guid.Release();
		guid = null;
		moeTaskID = null;
		moeNumberSize = null;
		moeNumberCurrent = null;

		random = null;

		if (progress != null) {
			progress.release();
			progress.setCallback(null, false);
		}
		progress = null;
		if (backBg != null) {
			backBg.release();
		}
		backBg = null;
		for (i = 0; i < gemSprite.length; i++) {
			if (gemSprite[i] != null) {
				gemSprite[i].release();
				gemSprite[i] = null;
			}
		}
		gemSprite = null;
		for (i = 0; i < b_bobmEff.length; i++) {
			if (b_bobmEff[i] != null) {
				ImageLoader.recycle(b_bobmEff[i]);
				b_bobmEff[i] = null;
			}
		}
		b_bobmEff = null;
		hintRect = null;
		hintRect_1 = null;
		if (mMoeSkin != null) {
			for (i = 0; i < mMoeSkin.length; i++) {
				ImageLoader.recycle(mMoeSkin[i]);
				mMoeSkin[i] = null;
			}
			mMoeSkin = null;
		}

		ImageLoader.recycle(prop_bg);
		prop_bg = null;

		if (mpassiveSkin != null) {
			for (i = 0; i < mpassiveSkin.length; i++) {
				ImageLoader.recycle(mpassiveSkin[i]);
				mpassiveSkin[i] = null;
			}
			mpassiveSkin = null;
		}

		ImageLoader.recycle(tips);
		tips = null;
		if (meteorite != null) {
			ImageLoader.recycle(meteorite);
		}
		meteorite = null;
		if (meteor != null) {
			meteor.recycle();
		}
		meteor = null;
		if (w_integral != null) {
			w_integral.release();
		}
		w_integral = null;
		if (w_Gold != null) {
			w_Gold.release();
		}
		w_Gold = null;
		if (b_vanish != null) {
			ImageLoader.recycle(b_vanish);
		}
		b_vanish = null;

		if (b_constellation != null) {
			for (i = 0; i < b_constellation.length; i++) {
				ImageLoader.recycle(b_constellation[i]);
				b_constellation[i] = null;
			}
		}
		b_constellation = null;

		if (c_endTime != null) {
			c_endTime.release();
		}
		c_endTime = null;

		for (i = 0; i < vanish.size(); i++) {
			vanish.get(i).release();
		}
		vanish.clear();
		vanish = null;
		if (randomSprite != null) {
			for (i = 0; i < randomSprite.length; i++) {
				randomSprite[i] = null;
			}
		}
		randomSprite = null;

		for (i = 0; i < multiV1.length; i++) {
			multiV1[i] = null;
		}
		multiV1 = null;
		for (i = 0; i < multiV2.length; i++) {
			multiV2[i] = null;
		}
		multiV2 = null;

		if (iceSprite != null) {
			iceSprite.clear();
		}
		iceSprite = null;

		if (dyeSprite != null) {
			dyeSprite.clear();
		}
		dyeSprite = null;

		if (dyeBoomSprite != null) {
			for (i = 0; i < dyeBoomSprite.length; i++) {
				dyeBoomSprite[i] = null;
			}
		}
		dyeBoomSprite = null;

		if (thunder != null) {
			thunder.clear();
		}
		thunder = null;
		for (i = 0; i < addTime.length; i++) {
			addTime[i] = null;
		}
		addTime = null;

		bomb.clear();
		bomb = null;

		propSize = null;
		propSize_addSize = null;
		remove_propSize = null;
		if (stone != null) {
			for (i = 0; i < stone.length; i++) {
				stone[i] = null;
			}
		}
		stone = null;
		if (boom_1 != null) {
			boom_1.release();
		}
		boom_1 = null;
		if (boom_2 != null) {
			boom_2.release();
		}
		boom_2 = null;
		if (dyeboom != null) {
			dyeboom.release();
		}
		dyeboom = null;
		if (ice != null) {
			ice.release();
		}
		ice = null;
		if (b_thunder != null) {
			for (i = 0; i < b_thunder.length; i++) {
				ImageLoader.recycle(b_thunder[i]);
				b_thunder[i] = null;
			}
		}
		b_thunder = null;
		if (silence != null) {
			silence.release();
		}
		silence = null;

		if (icon_task != null) {
			for (i = 0; i < icon_task.length; i++) {
				ImageLoader.recycle(icon_task[i]);
				icon_task[i] = null;
			}
		}
		icon_task = null;
		moeTaskID = null;
		moeNumberSize = null;
		moeNumberCurrent = null;

		if (multiple_effect != null) {
			ImageLoader.recycle(multiple_effect);
		}
		multiple_effect = null;
		if (hint != null) {
			hint.release();
		}
		hint = null;

		if (cuttintRandom != null) {
			cuttintRandom.release();
		}
		cuttintRandom = null;

		if (cuttintaddTime != null) {
			cuttintaddTime.release();
		}
		cuttintaddTime = null;
		if (cuttintStone != null) {
			cuttintStone.release();
		}
		cuttintStone = null;
		paint = null;
		if (shuffle != null) {
			shuffle.delete();
		}
		shuffle = null;
		if (dye != null) {
			ImageLoader.recycle(dye);
		}
		dye = null;
		main = null;
		random = null;

		if (button3 != null) {
			button3.release();
		}
		button3 = null;
		if (button2 != null) {
			button2.release();
		}
		button2 = null;
		if (button1 != null) {
			button1.release();
		}
		button1 = null;
		if (button4 != null) {
			button4.release();
		}
		button4 = null;

		if (gatherType != null) {
			gatherType.clear();
		}
		gatherType = null;
		SoundManager2.release();
		warn = null;
		paintXF.setXfermode(null);
		paintXF = null;
		bd = null;
	}

	/**
	 * Frees one group per call: the explosion sheets if no bomb is live, else the thunder frames
	 * if none plays. Failing both, it frees the dye bitmap when no dye group plays, then either
	 * the dye explosion sheet under the same test, or the ice sheet when no ice effect plays.
	 * Failing all of these, it sets isEndless false and drops remove, and substitute restores
	 * neither.
	 */
	public void deletedEarlier() {
		System.out.println("-->>>提前删除资源");
		if (boom_1 != null && bomb.size() == 0) {
			boom_1.release();
			boom_1 = null;
			boom_2.release();
			boom_2 = null;
		} else if (b_thunder != null && thunder.size() == 0) {
			for (int i = 0; i < b_thunder.length; i++) {
				ImageLoader.recycle(b_thunder[i]);
				b_thunder[i] = null;
			}
			b_thunder = null;
		} else {
			if (dye != null && dyeSprite.size() == 0) {
				ImageLoader.recycle(dye);
				dye = null;
			}
			if (dyeboom != null && dyeSprite.size() == 0) {
				dyeboom.release();
				dyeboom = null;
			} else if (ice != null && iceSprite.size() == 0) {
				ice.release();
				ice = null;
			} else {
				isEndless = false;
				if (remove != null) {
					remove.clear();
				}
				remove = null;
			}
		}
	}

	/**
	 * Loads again each asset that deletedEarlier may have freed; onStart calls it.
	 */
	public void substitute() {
		System.out.println("-->>>替补");
		if (boom_1 == null) {
			boom_1 = new CuttingBigBitmap("ui/gameMain/boom/boom_1");
			boom_2 = new CuttingBigBitmap("ui/gameMain/boom/boom_2");
		}
		if (b_thunder == null) {
			b_thunder = new Bitmap[8];
			for (int i = 0; i < b_thunder.length; i++) {
				b_thunder[i] =
						ImageLoader.load("ui/gameMain/thunder/thunder0" + (i + 1));
			}
		}
		if (dye == null) {
			dye = ImageLoader.load("ui/gameMain/dye");
		}
		if (dyeboom == null) {
			dyeboom = new CuttingBigBitmap("ui/gameMain/dyeboom/dyeboom");
		}
		if (ice == null) {
			ice = new CuttingBigBitmap("ui/gameMain/ice/ice");
		}
	}
}

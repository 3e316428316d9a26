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

/*
 * Game screen: loads the assets and builds the sprites, effects and widgets
 * used while playing.
 */
public class GameMain extends Scene implements GameImagePath,IConstants{
	
	
	static GameMain main; //游戏界面
	
	/**宝石背景*/
	public ShapeSprite backBg;
	BitmapDrawable bd;
	/**陨石*/
	DriftingBitmap meteor;
	public Bitmap meteorite;
	/**道具背景图*/
	private Bitmap prop_bg;
	/**时间剩余*/
	CircleRevealSprite progress;
	ItemSprite coin_bar;
	BitmapText w_integral;
	BitmapText w_Gold;
	/**无尽模式*/
	BitmapText endless_leve;
	/**关卡任务*/
	BitmapText task_number;
	int[] moeNumberSize;
	int[] moeNumberCurrent;
	int[] moeTaskID;
	DyeExplosion[] dyeBoomSprite;
	public CuttingBigBitmap dyeboom;
    public CuttingBigBitmap hint;
    public CuttingBigBitmap cuttintRandom;
    public Bitmap dye;
    public Bitmap[] b_bobmEff; 
	/**宝石精灵*/
	MovingSprite[]  gemSprite;
	/** toolbar **********************/
	UnlockLockSprite button1;
	UnlockLockSprite button2;
	UnlockLockSprite button3;
	UnlockLockSprite button4;

	RotatingEffect[] multiV1;
	RotatingEffect[] multiV2;
	private RandomEffect[] randomSprite;
	/**变色宝石*/
	List<List<DyeStreak>> dyeSprite;
	StoneEffect[] stone;
	List<ThunderEffect> thunder;
	/**冰冻*/
	List<IceEffect> iceSprite;
	/**加时特效*/
	TimeDisplay[] addTime;
	List<Explosion> bomb;

	PictureSprite pause;

	public Bitmap[] b_thunder;
	
	public CuttingBigBitmap boom_1;
	public CuttingBigBitmap boom_2;

	public CuttingBigBitmap cuttintStone;
	public CuttingBigBitmap cuttintaddTime;
	public Bitmap multiple_effect;
	public Bitmap[][] b_constellation;

	private Bitmap tips;
	GuidDialog guid;

	boolean isGuid;
	boolean fall_ok;
	int indexContinuous;

	/**消石*/
	public Bitmap[] b_vanish;
	public List<VanishEffect> vanish;
	public CuttingBigBitmap silence;
	public CuttingBigBitmap ice;

	FlashBorder warn;
	GemSprite[][] mHashMap;

	HintEffect hintRect;
	HintEffect hintRect_1;

	public Bitmap[] icon_task;
	public Bitmap[] mMoeSkin;
	public Bitmap[] mpassiveSkin;

	ShapeSprite item_centre;
	ShapeSprite item_end;
	ShapeSprite item_one;
	ShapeSprite translucentWid;
	GlassFlashSprite quiesce;

	private boolean IsSwaping;
	boolean isContinuous; //消除后是否还连续

	ShuffleTheDeck shuffle;

	
	int iDisScore;
	int gameScore;

	int mLastRow;
	int mLastCol;
	int mCurRow;
	int mCurCol;

	int temp_x = 0;
	int temp_y = 0;
	
	public Random random;

	private final int MOVE_UP = 1;
	private final int MOVE_DOWN = 2;
	private final int MOVE_LEFT = 3;
	private final int MOVE_RIGHT = 4;
	private final int FALL = 5;
	private final int DEAD = 6;
	private final int CHECK = 0;

	int STATE = CHECK;

	/**
	 * This uses integer division. For example, CELL_WIDTH 80 gives 20 per step, which crosses one
	 * cell in 4 steps.
	 */
	private final int SPEED = CELL_WIDTH/4;

	private int moveValue = 0;

	/**
	 * This is a 60 s default. initialize() replaces it with the endless or level time.
	 */
	long endTime = 60*1000l;
	long tempTime;

	/**
	 * shakeTempTime is set to now + 3000 ms.
	 */
	private final long shakeTime = 3*1000l;
	long shakeTempTime;

	private int shake_Min = 3;
	private int shake_Max = 6;

	private boolean isForbid = false;
	private long mForbid = 0;

	long time_stop;

	Paint paint;
	
	//游戏道具
	public int[] use_propNubmer = new int[4];
	public int[] add_propNubmer = new int[4];
	private int[] propSize;
	private int[] propSize_addSize;
	private int[] remove_propSize;
	BitmapText itemNumber_centre;
	BitmapText itemNumber_end;
	BitmapText itemNumber_one;
	
	int[] icon_lack = new int [4];
	int[] icon_time = new int [4];

	Vector<Integer> gatherType = new Vector<Integer>();

	boolean isEndless = false;
	int endless_Level = 0;
	int endless_TotalLevel = 0;


	BitmapText c_endTime;
	BitmapText silence_Time;

	boolean isClose;
	boolean isCountdown;
	boolean isGem;
	boolean isOver;
	
	
	public Paint paintXF;
	public Xfermode porterDuff;
	
	boolean isTips  = false;
	boolean isone;
	boolean isThunder  = false;
	boolean isshuffle  = false;
	boolean isHit;
	boolean ismBomb  = false;
	
	
	public int GEM_SIZE = 0;
	public int LD_SIZE = 0;
	public int ZD_SIZE = 0;
	public int XP_SIZE = 0;
	public int TS_SIZE = 0;
	boolean isEndlessShuffle;
	
	Paint paint_bobm = new Paint();
	int bobm_alpha = 255;
	boolean b_alpha = false;

	int bb = 0;
	Calendar c = Calendar.getInstance();
	int silence_index = 0;
	long time = 0L;
	int ttt = -1;
	boolean isok = false;
	public HashMap<Integer, Integer> remove = new HashMap<Integer, Integer>();
	
	public GameMain() {
		isEndless = false;
	}

	/**
	 * Endless mode restarts at endless level 0, sets the stored level to -1 and applies
	 * changeLives(-1) once per construction.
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
		// The static reference always points at the most recently initialised instance.
		main = this;
		MapScene.showIntro = false;
		paintXF = new Paint();
		// LIGHTEN keeps the lighter of source and destination in each channel.
		porterDuff = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
		time  = 0;
		System.out.println("\u6e38\u620f\u4ee5\u4e0b\u56fe\u7247\u5360\u7528\u5185\u5b58");
		ImageLoader.logMemory();
		
		System.out.println("\u6e38\u620f\u56fe\u4ee5\u4e0a\u56fe\u7247\u5360\u7528\u5185\u5b58");
		if (isEndless) {
			endTime = GameData.endlessTime;
		} else {
			// The endless constructor sets the level to -1, and indexing levelTimes with that
			// would throw, so only non-endless games read levelTimes.
			endTime = GameData.levelTimes[GameData.getLevel()][0];
		}
		isOver = false;

		for(int i=0; i<icon_lack.length; i++){
			icon_lack[i] = -1;
		}
		backBg = new ShapeSprite(ImageLoader.loadBitmap("main_bg"));
		// Subtraction binds tighter than the shift, so this is (640 - width) >> 1, which centres
		// the image on the 640x960 design canvas. For example, a width of 600 gives x = 20.
		backBg.setPosition(640-backBg.getWidth()>>1, 960-backBg.getHeight()>>1);
		
		
     bd = new BitmapDrawable(backBg.getBitmap());
		// Unlike backBg, these bounds centre the bitmap on the real screen size. For example, a
		// 1080-wide screen and a 640-wide bitmap give left = 220 and right = 860.
		bd.setBounds((ScreenConfig.screenWidth - backBg.getBitmap().getWidth()) >> 1, (ScreenConfig.screenHeight - backBg.getBitmap().getHeight()) >> 1, ((ScreenConfig.screenWidth - backBg.getBitmap().getWidth()) >> 1) + backBg.getBitmap().getWidth(), ((ScreenConfig.screenHeight - backBg.getBitmap().getHeight()) >> 1) + backBg.getBitmap().getHeight());

		 
		prop_bg = ImageLoader.loadBitmap("ui/gameMain/item_bar");
		
		setForbid(false, -1);
		
		setIsmBomb(false);

		iDisScore = 0;
		gameScore = 0;
		random = new Random();
		// This is an absolute deadline, so endTime must be chosen above before it is computed
		// here.
		tempTime = endTime+System.currentTimeMillis();
		shakeTempTime = shakeTime+System.currentTimeMillis();

		meteor = new DriftingBitmap(ImageLoader.loadBitmap("loading/loading07"));
		
		shuffle = new ShuffleTheDeck();
		b_vanish = ImageLoader.loadFrames("ui/gameMain/xiaoshi", 6, 1, (byte) 0);
		boom_1 = new CuttingBigBitmap("ui/gameMain/boom/boom_1");
		boom_2 = new CuttingBigBitmap("ui/gameMain/boom/boom_2");
		b_thunder = new Bitmap[8];
		for(int i=0; i<b_thunder.length; i++){
			b_thunder[i] = ImageLoader.loadBitmap("ui/gameMain/thunder/thunder0" + (i + 1));	
		}
		hint = new CuttingBigBitmap("ui/gameMain/hint/hint");
		dye = ImageLoader.loadBitmap("ui/gameMain/dye");	
		dyeboom = new CuttingBigBitmap("ui/gameMain/dyeboom/dyeboom");	
		ice = new CuttingBigBitmap("ui/gameMain/ice/ice");
		cuttintRandom = new CuttingBigBitmap("ui/gameMain/random/random");
		cuttintaddTime = new CuttingBigBitmap("ui/gameMain/time/time");
		
		tips = ImageLoader.loadBitmap("ui/gameMain/tips");
		cuttintStone = new CuttingBigBitmap("ui/gameMain/stone/stone");
		
		multiple_effect = ImageLoader.loadBitmap("ui/gameMain/effect");
		b_constellation = new Bitmap[6][];
		for(int i=0; i<6; i++){
			b_constellation[i] = ImageLoader.loadFrames("ui/gameMain/moe_"+(i+1)+"logo", 5, 1, (byte) 0);
		}
		silence = new CuttingBigBitmap("ui/gameMain/silence");
		b_bobmEff = new Bitmap[2];
		b_bobmEff[0] = ImageLoader.loadBitmap("ui/gameMain/bomb_border");
		b_bobmEff[1] = ImageLoader.loadBitmap("ui/gameMain/bomb_corner");
		
		
		
		// Copy-on-write lists let these effects be iterated while elements are added or removed
		// without a ConcurrentModificationException. Each iterator sees a snapshot.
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

		// -1 marks an empty slot in all three arrays, and icon_lack uses the same convention.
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
			// Only whole pairs are read, so an odd trailing entry is ignored and the i*2<len test
			// always holds. For example, {2,10,7,5,4} gives i = 0 and 1, reads types 2 and 7, and
			// keeps only 2.
			for (int i=0;i<levelProps.length&&i<len/2;i++) {
				if(i*2<len){
					int temp = levelProps[i*2];
					// Entries equal to 7 are never added to gatherType.
					if(temp != 7)
						gatherType.add(new Integer(temp));
				}
			}
		}

		init();
		initTop();
		initBottom();

		// Alpha 0xb0 is 176/255, roughly 69% black, over the full 640x960 canvas. It stays hidden
		// until shown.
		translucentWid = new ShapeSprite(0xb0000000,0,0,640,960);
		translucentWid.setVisible(false);
		array_widget.add(translucentWid);
		
		long endMillis = 60000L + System.currentTimeMillis();

		silence_Time = new BitmapText("ui/gameMain/time_silence", ScreenConfig.numberChars,11, 1 ,(byte) 0);
		// endMillis is exactly 60000 ahead, so the text starts at about "60000" (or slightly less
		// if the clock ticks between the two reads).
		silence_Time.setText("" + (endMillis - System.currentTimeMillis()));
		silence_Time.setVisible(false);
		// y = text height + 490, which is just below the vertical centre of the 960 canvas.
		silence_Time.setPosition(320, silence_Time.getHeight() + 480 + 10);

		array_widget.add(silence_Time);
		
		// mMoeSkin is not assigned in this method, so it must already be filled when this line
		// runs, which is why this comes after init(), initTop() and initBottom().
		quiesce = new GlassFlashSprite(mMoeSkin[1]);
		// The sprite is centred on the 960 canvas height, then raised by 40.
		quiesce.setPosition(640-quiesce.getWidth() >> 1, (960-quiesce.getHeight() >> 1)-40);
		quiesce.setVisible(false);
		array_widget.add(quiesce);
		
		warn = new FlashBorder();
		warn.setPosition(640-warn.getWidth() >> 1, 960-warn.getHeight() >> 1);
		warn.setVisible(false);
		array_widget.add(warn);
		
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
}

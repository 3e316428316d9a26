/*
 * Runs the scrolling world map scene. initialize reads the node coordinates of six map sections
 * from assets and loads the bitmaps the map layers use. It then has the UI thread build the
 * Android scroll view and waits for it. Next it picks at most one guide dialog from the player's
 * progress and starts the map sounds. After that, paint draws the layers back to front each frame,
 * and run advances them and shows a queued reward notice. Other code reaches the live scene
 * through getInstance and queues rewards with setPendingLevel; Release hides the scroll view and
 * recycles what initialize loaded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.R;
import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;
import com.selnoza.CuttingBigBitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Of the gesture callbacks the scene receives from its own GestureDetector, only onScroll acts,
 * moving the task menu sideways; the rest return at once.
 */
@SuppressLint("UseValueOf")
public class MapScene extends Scene implements
        GestureDetector.OnGestureListener, GameImagePath {
    /**
     * Reward data stored by setPendingLevel and handed over as one set to RewardNoticeScreen by
     * run; all nine are nulled together once the notice is shown.
     */
    static String[] pendingNames;
    static String[] pendingSubtitles;
    static String[] pendingTags;
    static String[] pendingLabels;
    static int[] pendingCounts;
    static int[] pendingIndexes;
    static int[][] pendingGrid;
    static int[][] pendingGrid2;
    static int[] pendingOffsets;
    /**
     * Set false at the start of initialize and true only after the guide choice is done, whichever
     * branch ran.
     */
    public static boolean sceneReady = false;
    public final int levelCount = 6;

    /**
     * The live map scene: assigned in initialize and cleared at the start of Release, so
     * getInstance returns null outside that span.
     */
    static MapScene instance;

    public static MapScene getInstance() {
        return instance;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime = System.currentTimeMillis();
        // The vertical offset is kept in a static so that onStart can put the map back where the
        // player left it; stopTime is recorded alongside.
        GameScrollView2.sharedCounter = MainActivity.scro.getScrollY();
    }

    @Override
    public void onStart() {
        super.onStart();
        long costTime = System.currentTimeMillis() - stopTime;
        // The scroll view can still be null here, because only ScrollLayoutSetup, posted from
        // initialize, creates it.
        if (MainActivity.scro != null) {
            MainActivity.scro.scrollTo(0, GameScrollView2.sharedCounter);
        }
    }

    @Override
    public boolean initialize() {
        gestureDetector = new GestureDetector(this);
        System.out.println("大地图以下图片占用内存");
        ImageLoader.logMemory();
        System.out.println("大地图以上图片占用内存");
        taskManager = new MenuController();
        // Set before the loading below, so getInstance already returns this scene while initialize
        // is still running.
        instance = this;
        random = new Random();
        // Both flags start false for this run: uiReady is raised by ScrollLayoutSetup on the UI
        // thread and sceneReady at the end of this method.
        uiReady = false;
        sceneReady = false;
        // Input stays off until a stars value of -1 or a guide action turns it back on.
        GameData.interactionEnabled = false;

        // Each list holds flat x, y pairs: entry 2k is the x and 2k+1 the y of the k-th node of
        // that class, across the six files in file order.
        p1Positions = new ArrayList<Float>();
        p2Positions = new ArrayList<Float>();
        // One asset per map section, map/xiaoleng_1.xml to map/xiaoleng_6.xml, read as GBK text.
        for (int i = 0; i < 6; i++) {
            // 打开资源文件
            try {
                InputStream input = MainActivity.getActivity().getResources()
                        .getAssets().open("map/xiaoleng_" + (i + 1) + ".xml");
                InputStreamReader reader = null;
                try {
                    reader = new InputStreamReader(input, "gbk");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                BufferedReader br = new BufferedReader(reader);
                String line = null;
                try {
                    // Every line must carry class, x and y attributes in that order, each value in
                    // double quotes, because the substrings are cut by index; x and y must also be
                    // integers for new Integer.
                    while ((line = br.readLine()) != null) {
                        // 解析line class=\"p2\" x=\"356\" y=\"314\"
                        String classPart = line.substring(line.indexOf("class=") + 6,
                                line.indexOf(" x="));
                        // The text cut between class= and the space before x is, for example,
                        // "p2"; dropping up to the first quote and stopping at the next one leaves
                        // p2.
                        classPart = classPart.substring(classPart.indexOf('"') + 1, classPart
                                .length());
                        classPart = classPart.substring(0, classPart.indexOf('"'));
                        // Any class value other than exactly p2 is stored as a player-one node.
                        boolean player2 = false;
                        if (classPart.equals("p2")) {
                            player2 = true;
                        }
                        // x
                        String xPart = line.substring(line.indexOf(" x=") + 3, line
                                .indexOf(" y="));
                        xPart = xPart.substring(xPart.indexOf('"') + 1, xPart
                                .length());
                        xPart = xPart.substring(0, xPart.indexOf('"'));
                        Integer temp = new Integer(xPart);
                        float x = temp.intValue();
                        if (player2) {
                            p2Positions.add(Float.valueOf(x));
                        } else {
                            p1Positions.add(Float.valueOf(x));
                        }

                        // y
                        String yPart = line.substring(line.indexOf(" y=") + 3, line
                                .length());
                        yPart = yPart.substring(yPart.indexOf('"') + 1, yPart
                                .length());
                        yPart = yPart.substring(0, yPart.indexOf('"'));
                        temp = new Integer(yPart);
                        // Sections are 960 units tall and each later file is shifted upward: a y
                        // of 314 in the third file (i = 2) is stored as 314 - 1920 = -1606.
                        float y = temp.intValue() - 1 * (960 * i);
                        if (player2) {
                            p2Positions.add(Float.valueOf(y));
                        } else {
                            p1Positions.add(Float.valueOf(y));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Closing happens after reading, so if reading fails part-way the exception is
                // printed and the pairs read up to then stay in the lists.
                input.close();
                reader.close();
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 初始化图片
        mapImages = new Bitmap[4];
        // For i from 0 to 3 this loads map/map01 to map/map04 as raw bitmaps.
        for (int i = 0; i < 4; i++) {
            if (i < 9) {
                mapImages[i] = ImageLoader.loadRaw("map/map0" + (i + 1));
            } else {
                mapImages[i] = ImageLoader.loadRaw("map/map" + (i + 1));
            }
        }
        // These three are CuttingBigBitmap objects, so Release calls their release method rather
        // than ImageLoader.recycle.
        ballBitmap = new CuttingBigBitmap("map/ball");
        smashBitmap = new CuttingBigBitmap("map/smash");
        roadBitmap = new CuttingBigBitmap("map/road/road");

        popupBg = ImageLoader.load("ui/gameMain/popup_bg");
        cloudImage = ImageLoader.load("task/cloud");
        levelTitleImage = ImageLoader.load("task/txt_level");
        // Each loadFrames call gives an asset name and a frame count, for example 10 frames for
        // num06 and 11 for num07, with the same trailing 1 and 0 every time.
        taskNumImages = ImageLoader.loadFrames("task/num06", 10, 1,
                (byte) 0);
        scoreNumImages = ImageLoader.loadFrames("ui/gameMain/num07", 11, 1,
                (byte) 0);
        timeNumImages = ImageLoader.loadFrames("ui/gameMain/num08", 10, 1,
                (byte) 0);

        starImages = ImageLoader.loadFrames("map/mapstar", 11, 1, (byte) 0);
        numImages02 = ImageLoader.loadFrames("ui/gameMain/num02_2", 11, 1,
                (byte) 0);
        numImages10 = ImageLoader.loadFrames("map/ui/num10", 10, 1,
                (byte) 0);
        commentImages = ImageLoader.loadFrames("map/road/comment02", 4, 1, (byte) 0);

        taskTitleImage = ImageLoader.load("task/txt_task");
        taskItemBg = ImageLoader.load("task/task_item_bg");
        taskScoreBg = ImageLoader.load("task/task_score_bg");
        taskTimeImage = ImageLoader.load("task/task_time");
        taskTimeBg = ImageLoader.load("task/task_time_bg");
        taskBlankImage = ImageLoader.load("task/task_blank");
        taskBlankSmallImage = ImageLoader.load("task/task_blank_s");
        taskGemImage = ImageLoader.load("task/task_gem");

        // The order of this array fixes each icon's index; ScrollLayoutSetup reads index 4,
        // map/ui/map_top_bg, by position, so entries must not be reordered.
        String[] str = { "map/ui/icon_plus", "map/ui/icon_plus_click", "map/ui/map_coin_bar",
                "map/ui/map_spirit_bar", "map/ui/map_top_bg", "ui/gameMain/num02_full", "map/ui/setup",
                "map/ui/setup_bg", "map/ui/setup_click", "map/ui/setup_music_off", "map/ui/setup_music_on",
                "map/ui/setup_sound_off", "map/ui/setup_sound_on" };
        iconImages = new Bitmap[str.length];
        for (int i = 0; i < str.length; i++) {
            iconImages[i] = ImageLoader.load(str[i]);
        }
        str = new String[] { "bosslev", "lightstar", "lightstar", "lockstar", "p2",
                "bosslock", "comment01", "bosslevloc" };

        // The nine level-up frames are loaded only when the unlocked level is 0 or an unlock is
        // pending; otherwise levelUpImages stays null, which Release checks for.
        if (GameData.getUnlockedLevel() == 0 || GameData.unlockPending) {
            str = new String[] { "map/road/levelup" };
            levelUpImages = new Bitmap[str.length];
            levelUpImages = ImageLoader.loadFrames("map/road/levelup", 9, 1, (byte) 0);
        }
        // Seven shade images, moe_1_shade to moe_7_shade.
        shadeImages = new Bitmap[7];
        for (int i = 0; i < 7; i++) {
            shadeImages[i] = ImageLoader.load("moe_shade/moe_" + (i + 1)
                    + "_shade");
        }
        this.levelNumImages = ImageLoader.loadFrames("map/road/levnum", 10, 1, (byte) 0);
        // Sizes scale with the screen: at scale 1.5 topMargin is 225, and with a screen height of
        // 800 and scale 1 scrollHeight is 6 * 800 + 280 = 5080.
        topMargin = (int) (ScreenConfig.scale * 150);
        scrollHeight = (ScreenConfig.height * 6) + (int) (ScreenConfig.scale * 280);

        // scrollHeight, p1Positions and iconImages must all be set before this point, because
        // ScrollLayoutSetup reads them on the UI thread, where it creates and attaches the Android
        // views.
        ScrollLayoutSetup setupRunnable = new ScrollLayoutSetup(this);
        MainActivity.getActivity().runOnUiThread(setupRunnable);
        // wait until the scroll layout has been set up on the UI thread
        while (!uiReady) {
        }
        while (!uiReady) {
        }

        // A result of -1 enables interaction. On every tenth level (index 9, 19, ...) the result
        // is also set to STATE_UNLOCKED.
        if (GameData.levelStars[GameData.getUnlockedLevel()] == -1) {
            GameData.interactionEnabled = true;
            if ((GameData.getUnlockedLevel() + 1) % 10 == 0) {
                GameData.levelStars[GameData.getUnlockedLevel()] = GameData.STATE_UNLOCKED;
            }
        }

        // When no unlock is pending and the unlocked level differs from the selected one, the next
        // level is selected and its task dialog opened; otherwise LevelEnterCommand is stored as
        // the finish action.
        if (showIntro) {
            if (!GameData.unlockPending && GameData.getUnlockedLevel() != GameData.getLevel()) {
                TaskDialog dialog;
                int stage;
                // Skipped while a TaskDialog is already up, so the selected level is not advanced
                // a second time.
                if (!TaskDialog.active) {
                    // Example: with unlocked level 4 and selected level 3 the selection becomes 4,
                    // the dialog is given level number 5 and targetScores[4].
                    GameData.setLevel(GameData.getLevel() + 1);
                    dialog = new TaskDialog();
                    stage = GameData.targetScores[GameData.getLevel()];

                    // allowRecord turns true when the selected level appears in bonusLevels.
                    boolean allowRecord = false;
                    for (int m = 0; m < GameData.bonusLevels.length; m++) {
                        // bonusLevels holds 1-based level numbers, hence the - 1 before comparing
                        // with the 0-based selected level.
                        if (GameData.bonusLevels[m] - 1 == GameData.getLevel()) {
                            allowRecord = true;
                        }
                    }
                    dialog.start(this, GameData.getLevel() + 1, stage, allowRecord,
                            GameData.levelTasks[GameData.getLevel()]);
                    GameManager.showPopup(dialog);
                }
            } else {
                setFinishAction(new LevelEnterCommand(this));
            }
        }
        // 初始化类容（动态增加的图片或文字）
        backgroundLayer = new ScrollBackground();
        ballLayer = new SparkLayer();
        topBarLayer = new StarLockLayer();
        smashLayer = new BallLayer();
        roadLayer = new RingLayer();
        levelLayer = new CloudLayer();
        scrollLayer = new HudBar();

        // The else-if chain runs at most one guide step, chosen from the unlocked level and the
        // Achievements and GameState flags; each step turns input off. Only the first three
        // branches also require that no GuidDialog is open.
        if (!GuidDialog.sDialogOpen && GameData.getUnlockedLevel() == 0 && !Achievements.unlocked[0]) {
            GuidDialog dialog = new GuidDialog();
            dialog.showTextWithBubble(true, 0, Strings.get("@Client@TASK_1"), 580,
                    null);
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnConfirm(new FlagSetCommand(this));
            GameManager.showPopup(dialog);
        } else if (!GuidDialog.sDialogOpen && GameData.getUnlockedLevel() == 6 && !Achievements.unlocked[9]) {
            GuidDialog dialog = new GuidDialog();
            // taskIndex must end on a button whose order is 0, because the hit area below is
            // measured from buttons.get(taskIndex); if none matches it keeps its previous value.
            for (int k = 0; k < taskManager.buttons.size(); k++) {
                if (taskManager.buttons.get(k).order == 0) {
                    taskIndex = k;
                    break;
                }
            }
            dialog.showTextWithBubble(false, 9, Strings.get("@Client@TASK_10"), 580,
                    new StatusTextRenderer(this));
            // Arguments: a point one third across and one seventh down the button, then the
            // button's left, top, width and height, with x from slot 0 and the top from startY.
            dialog.showHitArea(
                    taskManager.getButtonX(0) + taskManager.buttons.get(
                            taskIndex).getWidth()
                            / 3, taskManager.startY + taskManager.buttons.get(taskIndex).getHeight()
                            / 7, taskManager.getButtonX(0), taskManager.startY,
                    taskManager.buttons.get(taskIndex).getWidth(),
                    taskManager.buttons.get(taskIndex).getHeight());
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnConfirm(new SwitchSceneCommand(this));
            // Unlike the first and the level-9 branches, this one does not call showPopup here;
            // the dialog goes to the taskManager callback instead, after state 1 is set.
            taskManager.state = 1;
            taskManager.setCallback(new DialogCloseAction(this, dialog));
        } else if (!GuidDialog.sDialogOpen && GameData.getUnlockedLevel() == 6 && !Achievements.unlocked[10]) {
            GuidDialog dialog = new GuidDialog();
            for (int k = 0; k < taskManager.buttons.size(); k++) {
                if (taskManager.buttons.get(k).order == 0) {
                    taskIndex = k;
                    break;
                }
            }
            dialog.showTextWithBubble(true, 10, Strings.get("@Client@TASK_11"), 580,
                    new CaptionRenderer(this));
            dialog.showHitArea(
                    taskManager.getButtonX(0) + taskManager.buttons.get(
                            taskIndex).getWidth()
                            / 3, taskManager.startY + taskManager.buttons.get(taskIndex).getHeight()
                            / 7, taskManager.getButtonX(0), taskManager.startY,
                    taskManager.buttons.get(taskIndex).getWidth(),
                    taskManager.buttons.get(taskIndex).getHeight());
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnConfirm(new FlagClearCommand(this));
            taskManager.state = 1;
            taskManager.setCallback(new DialogCloseListener2(this, dialog));
        } else if (GameData.getUnlockedLevel() == 8 && !Achievements.unlocked[11]) {
            GuidDialog dialog = new GuidDialog();
            for (int k = 0; k < taskManager.buttons.size(); k++) {
                if (taskManager.buttons.get(k).order == 1) {
                    taskIndex = k;
                    break;
                }
            }
            dialog.showTextWithBubble(false, 11, Strings.get("@Client@TASK_12"), 580,
                    new TaskOneDrawer(this));
            dialog.showHitArea(
                    taskManager.getButtonX(1) + taskManager.buttons.get(
                            taskIndex).getWidth()
                            / 3, taskManager.startY + taskManager.buttons.get(taskIndex).getHeight()
                            / 7, taskManager.getButtonX(1), taskManager.startY,
                    taskManager.buttons.get(taskIndex).getWidth(),
                    taskManager.buttons.get(taskIndex).getHeight());
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnClose(new ToBtSceneAction(this));
            taskManager.state = 1;
            // TaskOneDoneListener shows this guide once taskManager reports that its slide
            // finished, and removes itself first.
            taskManager.setCallback(new TaskOneDoneListener(this, dialog));
        } else if (GameData.getUnlockedLevel() == 9 && !Achievements.unlocked[13]) {
            GuidDialog dialog = new GuidDialog();
            dialog.showTextWithBubble(false, 13, Strings.get("@Client@TASK_14"), 580,
                    new TaskNineDrawer(this, dialog));
            dialog.showHitArea(-1000, -1000, 10, 10, 10, 10);
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnClose(new TaskNineEndAction(this));
            GameManager.showPopup(dialog);
        } else if (GameState.achievements[0]
                && !GameState.achievements[1] && !Achievements.unlocked[16]) {
            GuidDialog dialog = new GuidDialog();
            for (int k = 0; k < taskManager.buttons.size(); k++) {
                if (taskManager.buttons.get(k).order == 5) {
                    taskIndex = k;
                    break;
                }
            }
            // The menu is scrolled to type 5 before getButtonX(5) is read for the hit area below.
            taskManager.scrollToType(5);
            dialog.showTextWithBubble(false, 16, Strings.get("@Client@TASK_17"), 580,
                    new TaskFiveDrawer(this));
            dialog.showHitArea(
                    taskManager.getButtonX(5) + taskManager.buttons.get(
                            taskIndex).getWidth()
                            / 3, taskManager.startY + taskManager.buttons.get(taskIndex).getHeight()
                            / 7, taskManager.getButtonX(5), taskManager.startY,
                    taskManager.buttons.get(taskIndex).getWidth(),
                    taskManager.buttons.get(taskIndex).getHeight());
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnConfirm(new ToBjSceneAction(this));
            taskManager.state = 1;
            taskManager.setCallback(new TaskFiveDoneListener(this, dialog));
        } else if (Achievements.unlocked[16] && !Achievements.unlocked[17]) {
            GuidDialog dialog = new GuidDialog();
            for (int k = 0; k < taskManager.buttons.size(); k++) {
                if (taskManager.buttons.get(k).order == 4) {
                    taskIndex = k;
                    break;
                }
            }
            taskManager.scrollToType(4);
            dialog.showTextWithBubble(false, 17, Strings.get("@Client@TASK_18"), 580,
                    new TaskFourDrawer(this));
            dialog.showHitArea(
                    taskManager.getButtonX(4) + taskManager.buttons.get(
                            taskIndex).getWidth()
                            / 3, taskManager.startY + taskManager.buttons.get(taskIndex).getHeight()
                            / 7, taskManager.getButtonX(4), taskManager.startY,
                    taskManager.buttons.get(taskIndex).getWidth(),
                    taskManager.buttons.get(taskIndex).getHeight());
            dialog.showHint();
            GameData.interactionEnabled = false;
            dialog.setOnConfirm(new ToFgSceneAction(this));
            taskManager.state = 1;
            taskManager.setCallback(new DialogCloseHandler(this, dialog));
        }
        MapScene.sceneReady = true;

        // Only the unlock sound is loaded for this scene before the map background music starts.
        SoundManager2.loadSounds(new int[] { R.raw.unlock });
        SoundManager2.prepare();
        SoundManager2.playMusic(R.raw.map_bg, true, true);

        return false;
    }

    @Override
    public void paint(Canvas canvas) {
        // Drawn back to front, with the task menu last so it lies over every layer.
        backgroundLayer.drawBackground(canvas);
        levelLayer.drawClouds(canvas);
        ballLayer.draw(canvas);
        topBarLayer.drawAll(canvas);
        smashLayer.draw(canvas);
        roadLayer.draw(canvas);
        scrollLayer.draw(canvas);
        taskManager.draw(canvas);
    }

    @Override
    public void run() {
        // Per-frame update of the layers paint draws, then any queued reward notice, then
        // SoundManager2.
        backgroundLayer.refresh();
        levelLayer.update();
        ballLayer.update();
        topBarLayer.pause();
        smashLayer.update();
        roadLayer.update();
        scrollLayer.pause();
        if (hasPendingLevel) {
            // The flag is cleared before the check, so a notice that cannot be shown now (no data,
            // or a LoadingScreen current) stays stored and is shown only after hasPendingLevel is
            // set again.
            hasPendingLevel = false;
            // The size check keeps get(topIndex) in range. No notice is shown over an
            // LoadingScreen.
            if (pendingNames != null && GameManager.scenes.size() > GameManager.currentSceneIndex
                    && !(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof LoadingScreen)) {
                GameManager.showPopup(new RewardNoticeScreen(
                        pendingNames, pendingSubtitles, pendingTags,
                        pendingLabels, pendingCounts, pendingIndexes,
                        pendingGrid, pendingGrid2, pendingOffsets));
                // Clearing all nine after the handover means later frames show nothing until
                // setPendingLevel stores a new set.
                pendingNames = null;
                pendingSubtitles = null;
                pendingTags = null;
                pendingLabels = null;
                pendingCounts = null;
                pendingIndexes = null;
                pendingGrid = null;
                pendingGrid2 = null;
                pendingOffsets = null;
            }
        }
        SoundManager2.update();
    }

    /**
     * volatile because ScrollLayoutSetup writes it on the UI thread while initialize spins on it
     * on its own thread.
     */
    public static volatile boolean uiReady = false;
    public static boolean showIntro = false;
    /**
     * setPendingLevel does not set this, so callers set it themselves for run to show the notice.
     */
    public static boolean hasPendingLevel = false;
    public Random random;
    public List<Float> p1Positions;
    public List<Float> p2Positions;
    // 可滚动区域高度
    public int scrollHeight;

    ScrollBackground backgroundLayer;
    SparkLayer ballLayer;
    public StarLockLayer topBarLayer;
    BallLayer smashLayer;
    RingLayer roadLayer;
    public HudBar scrollLayer;
    CloudLayer levelLayer;
    public MenuController taskManager;
    public GestureDetector gestureDetector;
    public Bitmap[] mapImages;
    public CuttingBigBitmap ballBitmap;
    public CuttingBigBitmap smashBitmap;
    public CuttingBigBitmap roadBitmap;
    public Bitmap[] levelUpImages;
    public Bitmap[] levelNumImages;
    public Bitmap popupBg;

    public Bitmap[] commentImages;
    // 云
    public Bitmap cloudImage;
    public Bitmap levelTitleImage;
    public Bitmap taskTitleImage;
    public Bitmap taskItemBg;
    public Bitmap taskScoreBg;
    public Bitmap taskTimeBg;
    public Bitmap[] taskNumImages;
    public Bitmap[] scoreNumImages;
    public Bitmap taskTimeImage;
    public Bitmap[] timeNumImages;
    public Bitmap taskBlankImage;
    public Bitmap taskBlankSmallImage;
    public Bitmap taskGemImage;

    public Bitmap[] shadeImages;

    public Bitmap[] starImages;
    public Bitmap[] iconImages;
    public Bitmap[] numImages02;
    public Bitmap[] numImages10;
    public int topMargin = 0;
    /**
     * Set in onStop; onStart measures the elapsed time from it.
     */
    long stopTime;
    /**
     * Release waits for this to turn true before recycling anything; volatile so that waiting loop
     * sees the change.
     */
    volatile boolean released = false;

    interface FinishListener {
        void onFinished();
    }

    /**
     * Static, so it outlives the scene: initialize may store LevelEnterCommand here and Release
     * resets it to null.
     */
    private static Action finishAction;

    public static Action getFinishAction() {
        return finishAction;
    }

    public static void setFinishAction(Action fa) {
        finishAction = fa;
    }

    @Override
    public void Release() {
        System.out.println("-->>>shanchu le ");
        instance = null;

        HideScrollRunnable r = new HideScrollRunnable(this);
        MainActivity.getActivity().runOnUiThread(r);
        super.Release();
        while (!released) {
        }
        while (!released) {
        }
        MapScene.setFinishAction(null);
        backgroundLayer.recycle();
        backgroundLayer = null;
        levelLayer.release();
        levelLayer = null;
        ballLayer.release();
        ballLayer = null;
        topBarLayer.release();
        topBarLayer = null;
        smashLayer.release();
        smashLayer = null;
        roadLayer.release();
        roadLayer = null;
        scrollLayer.release();
        scrollLayer = null;
        if (mapImages != null) {
            for (int i = 0; i < mapImages.length; i++) {
                ImageLoader.recycle(mapImages[i]);
            }
        }
        mapImages = null;
        ballBitmap.release();
        ballBitmap = null;
        smashBitmap.release();
        smashBitmap = null;
        roadBitmap.release();
        roadBitmap = null;
        // levelNumImages and levelUpImages are checked for null; levelUpImages is null whenever
        // initialize skipped the level-up frames.
        if (levelNumImages != null) {
            ImageLoader.recycle(levelNumImages);
        }
        levelNumImages = null;
        ImageLoader.recycle(popupBg);
        popupBg = null;
        ImageLoader.recycle(cloudImage);
        cloudImage = null;
        ImageLoader.recycle(levelTitleImage);
        levelTitleImage = null;
        ImageLoader.recycle(taskTitleImage);
        taskTitleImage = null;
        ImageLoader.recycle(taskItemBg);
        taskItemBg = null;
        ImageLoader.recycle(taskScoreBg);
        taskScoreBg = null;
        ImageLoader.recycle(taskNumImages);
        taskNumImages = null;
        ImageLoader.recycle(scoreNumImages);
        scoreNumImages = null;
        ImageLoader.recycle(timeNumImages);
        timeNumImages = null;
        ImageLoader.recycle(numImages02);
        numImages02 = null;
        ImageLoader.recycle(numImages10);
        numImages10 = null;

        ImageLoader.recycle(commentImages);
        commentImages = null;

        ImageLoader.recycle(starImages);
        starImages = null;
        ImageLoader.recycle(taskTimeImage);
        taskTimeImage = null;
        ImageLoader.recycle(taskTimeBg);
        taskTimeBg = null;
        ImageLoader.recycle(taskBlankImage);
        taskBlankImage = null;
        ImageLoader.recycle(taskBlankSmallImage);
        taskBlankSmallImage = null;
        ImageLoader.recycle(taskGemImage);
        taskGemImage = null;
        for (int i = 0; i < shadeImages.length; i++) {
            ImageLoader.recycle(shadeImages[i]);
        }
        shadeImages = null;
        for (int j = 0; j < iconImages.length; j++) {
            ImageLoader.recycle(iconImages[j]);
            iconImages[j] = null;
        }
        iconImages = null;
        if (levelUpImages != null) {
            ImageLoader.recycle(levelUpImages);
        }
        levelUpImages = null;
        // The lists are emptied before being dropped, so any code still holding them sees no
        // positions.
        p1Positions.clear();
        p1Positions = null;
        p2Positions.clear();
        p2Positions = null;
        random = null;
        SoundManager2.release();
        taskManager.recycle();
        taskManager = null;
        gestureDetector = null;
    }

    /**
     * Index into taskManager.buttons of the button the current guide points at; -1 until
     * initialize finds one, and read by the task drawers.
     */
    int taskIndex = -1;

    // 长按的时候回调
    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (e1.getX() - e2.getX() > 120) {
        } else if (e1.getX() - e2.getX() < -120) {
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Only horizontal movement is used, truncated to int and then negated: a drag with
        // distanceX -30.7 gives scroll(30). Returning false leaves the event unconsumed.
        taskManager.scroll((int) distanceX * -1);
        return false;
    }

    /**
     * Stores the reward arrays by reference, replacing any set not yet shown; it does not set
     * hasPendingLevel.
     */
    public static void setPendingLevel(String[] names, String[] subtitles,
                                        String[] tags, String[] labels,
                                        int[] counts, int[] indexes,
                                        int[][] grid, int[][] grid2, int[] offsets) {
        pendingNames = names;
        pendingSubtitles = subtitles;
        pendingTags = tags;
        pendingLabels = labels;
        pendingCounts = counts;
        pendingIndexes = indexes;
        pendingGrid = grid;
        pendingGrid2 = grid2;
        pendingOffsets = offsets;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back opens the exit prompt on the UI thread, yet false is still returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.getActivity().runOnUiThread(new ExitPromptRunnable(this));
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        return super.onTouchEvent(event);
    }

}

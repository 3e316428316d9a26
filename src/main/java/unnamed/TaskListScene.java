/*
 * Shows a scrollable list of achievement tasks whose rewards can be claimed. initialize loads
 * artwork, places the exit, title and arrow sprites, starts a server query and installs
 * TaskLoadAdapter. When that adapter's onTasksLoaded runs, loadTasks builds one ServerListPanel
 * per task and blocks until ScrollViewSetupTask has shown the native scroll view. paint draws the
 * rows on the canvas itself, reading only scroll offset and position from that view, and
 * onTouchEvent turns a tap into a row hit that grants rewards. Release hides the view on the UI
 * thread, waits for that, then recycles the bitmaps.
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
import com.evbeTra.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TaskListScene extends Scene implements GameImagePath {

	public static boolean active;
	public static TaskListScene instance;

	ShapeSprite background;
	BitmapDrawable backgroundDrawable;

	public Bitmap topBgP, topBgY;
	public Bitmap midBgP, midBgY;
	public Bitmap btmBgP, btmBgY;
	public Bitmap checkBox, checkMark;
	public Bitmap tagBitmap, rewardBg;
	public Bitmap[] rewardBitmaps;
	public Bitmap[] numberBitmaps;
	public Bitmap giftBitmap, finishedBitmap, splitBitmap;

	public Bitmap loadingText;

	public Bitmap ornamentBitmap;

	/**
	 * contentHeight is the summed height of all rows, set by loadTasks and used as the scroll
	 * view's inner height. viewHeight is the visible window's height in screen pixels.
	 */
	int contentHeight = 0, viewHeight;
	int viewY = 0;

	PictureSprite topArrow, bottomArrow;
	public float itemHeight = 62 * ScreenConfig.density;

	List<ServerListPanel> tasks;

	/**
	 * While true, every touch is swallowed; onTouchEvent sets it around reward granting.
	 */
	public static boolean touchLocked;

	public TaskListScene() {
		super();
		active = true;
	}

	@Override
	public boolean initialize() {
		instance = this;

		background = new ShapeSprite(
				ImageLoader.load("ranking/ranking_bg", true, true));
		backgroundDrawable = new BitmapDrawable(background.getBitmap());
		backgroundDrawable.setBounds(
				(ScreenConfig.width - background.getBitmap().getWidth()) >> 1,
				(ScreenConfig.height - background.getBitmap().getHeight()) >> 1,
				((ScreenConfig.width - background.getBitmap().getWidth()) >> 1)
						+ background.getBitmap().getWidth(),
				((ScreenConfig.height - background.getBitmap().getHeight()) >> 1)
						+ background.getBitmap().getHeight());

		splitBitmap = ImageLoader.load("ranking/split01");
		topBgP = ImageLoader.load("game_task/task_bg_top_p");
		topBgY = ImageLoader.load("game_task/task_bg_top_y");
		midBgP = ImageLoader.load("game_task/task_bg_mid_p");
		midBgY = ImageLoader.load("game_task/task_bg_mid_y");
		btmBgP = ImageLoader.load("game_task/task_bg_btm_p");
		btmBgY = ImageLoader.load("game_task/task_bg_btm_y");
		checkBox = ImageLoader.load("game_task/task_check_box");
		checkMark = ImageLoader.load("game_task/task_check");
		tagBitmap = ImageLoader.load("game_task/task_tag");
		rewardBg = ImageLoader.load("game_task/task_reward_bg");

		// 加载各种奖励图标
		rewardBitmaps = new Bitmap[6];
		rewardBitmaps[0] = ImageLoader.load("pet/reward/pet_reward06");
		rewardBitmaps[1] = ImageLoader.load("pet/reward/pet_reward02");
		rewardBitmaps[2] = ImageLoader.load("pet/reward/pet_reward03");
		rewardBitmaps[3] = ImageLoader.load("pet/reward/pet_reward04");
		rewardBitmaps[4] = ImageLoader.load("pet/reward/pet_reward01");
		rewardBitmaps[5] = ImageLoader.load("pet/reward/pet_reward07");

		numberBitmaps = ImageLoader.loadFrames("ui/gameMain/num02_4", 13, 1, (byte) 0);

		giftBitmap = ImageLoader.load("ranking/gift");
		finishedBitmap = ImageLoader.load("game_task/task_fin");

		loadingText = ImageLoader.load("ui/gameMain/txt18");

		// 创建按钮控件
		PictureSprite exitBtn = new PictureSprite(ImageLoader
				.load("pet/main/exit"), ImageLoader.load("pet/main/exit_click"));
		exitBtn.setPositionScaled(640 - exitBtn.getBaseWidth(), 18);
		exitBtn.setUpListener(new ExitClickListener(this));
		array_widget.add(exitBtn);

		ShapeSprite titleImg = new ShapeSprite(
				ImageLoader.load("game_task/task_title"));
		titleImg.setPositionScaled(640 - titleImg.getBaseWidth() >> 1, 24);
		array_widget.add(titleImg);

		topArrow = new PictureSprite(ImageLoader
				.load("game_task/task_arrow_t"), null);
		topArrow.setPositionScaled((640 - topArrow.getBaseWidth()) >> 1,
				(titleImg.getBaseHeight() + titleImg.getBaseY()));
		topArrow.setUpListener(new ScrollTopListener(this));
		array_widget.add(topArrow);

		bottomArrow = new PictureSprite(ImageLoader
				.load("game_task/task_arrow_b"), null);
		bottomArrow.setPositionScaled((640 - bottomArrow.getBaseWidth()) >> 1,
				(960 - bottomArrow.getBaseHeight()));
		bottomArrow.setUpListener(new ScrollBottomListener(this));
		array_widget.add(bottomArrow);

		topArrow.setVisible(false);
		bottomArrow.setVisible(false);

		// The window is 728 base pixels tall and is centered in the space below the title. With
		// height 960, a title bottom of 100 and viewHeight 728, viewY is 100 + (960 - 100 - 728) /
		// 2 = 166.
		viewHeight = (int) (728 * ScreenConfig.scaleY);
		int contentTop = titleImg.getY();
		int contentBottom = titleImg.getHeight3() + contentTop;
		viewY = ScreenConfig.height - contentBottom - viewHeight;
		viewY >>= 1;
		viewY += contentBottom;
		// Arrows are moved to sit 3 density-pixels above and below that window, replacing their
		// earlier base-coordinate placement.
		topArrow.setPositionOptionalScale(
				(ScreenConfig.width - bottomArrow.getWidth2()) >> 1, viewY
						- topArrow.getHeight3() - (int) (3 * ScreenConfig.density),
				false);
		bottomArrow.setPositionOptionalScale((ScreenConfig.width - bottomArrow.getWidth2()) >> 1, viewY + viewHeight
				+ (int) (3 * ScreenConfig.density), false);

		// 加载动画部分
		loadingBitmap = ImageLoader.load("ui/gameMain/divine_loading");// 加载loading图片
		// Starts the server query and installs TaskLoadAdapter, whose onTasksLoaded hands the
		// results to loadTasks.
		GameRequestManager.getInstance().loginAndQueryAchievements();
		setCallback(new TaskLoadAdapter(this));
		return false;
	}

	// 根据奖励类型返回对应的图标
	public Bitmap getRewardBitmap(int type) {
		// Maps reward type codes to icons: 1 to 5 use slots 0 to 4 and 8 uses slot 5. Any other
		// code yields null, so callers must handle a missing icon.
		Bitmap curBitmap;
		switch (type) {
		case 1:
			curBitmap = rewardBitmaps[0];
			break;
		case 2:
			curBitmap = rewardBitmaps[1];
			break;
		case 3:
			curBitmap = rewardBitmaps[2];
			break;
		case 4:
			curBitmap = rewardBitmaps[3];
			break;
		case 5:
			curBitmap = rewardBitmaps[4];
			break;
		case 8:
			curBitmap = rewardBitmaps[5];
			break;
		default:
			curBitmap = null;
			break;
		}
		return curBitmap;
	}

	float touchY;
	/**
	 * released and ready are written by the UI-thread tasks and polled in busy loops here.
	 * volatile makes those writes visible to the spinning thread.
	 */
	volatile boolean released;
	public volatile boolean ready; // 表示滚动视图是否准备好

	int rotationAngle = 0;

	/**
	 * Each array is indexed by task position. loadTasks reads element j of every array for each j
	 * below indexs.length, so all must be at least that long.
	 */
	public interface TaskLoadCallback {
		public void onTasksLoaded(final int[] indexs,
				final String[] descriptions, final int[] progress,
				final String[][] rewardDescriptions,
				final boolean[] claimableFlags, final int[][] rewardTypes,
				final int[][] rewardValues, final String[][] rewardTexts,
				final boolean[][] rewardWarnings);
	}

	TaskLoadCallback callback;
	Paint paint = new Paint();

	/**
	 * Passing null clears the callback; TaskLoadAdapter does so before loading, and Release does
	 * so as well.
	 */
	public void setCallback(TaskLoadCallback callback) {
		this.callback = null;
		this.callback = callback;
	}

	public TaskLoadCallback getCallback() {
		return callback;
	}

	// 请求成功后，显示游戏成就
	final void loadTasks(final int[] indexs, final String[] descriptions,
			final int[] progress, final String[][] rewardDescriptions,
			final boolean[] claimableFlags, final int[][] rewardTypes,
			final int[][] rewardValues, final String[][] rewardTexts,
			final boolean[][] rewardWarnings) {

		// 1. 创建新成就面板并设置所有成员变量值
		tasks = new CopyOnWriteArrayList<ServerListPanel>();
		// Running total of row heights: rows of 120, 120 and 90 give 330, which becomes
		// contentHeight.
		int totalHeight = 0;
		ServerListPanel task;
		for (int j = 0; j < indexs.length; j++) {
			task = new ServerListPanel(indexs[j]);
			task.setProgress(100L, progress[j]);
			task.setData(descriptions[j],
					rewardDescriptions[j],
					claimableFlags[j],
					rewardTypes[j],
					rewardValues[j],
					rewardTexts[j],
					rewardWarnings[j]);
			totalHeight += task.getHeight2();
			tasks.add(task);
		}
		// 2. 设置内容总高度
		contentHeight = totalHeight;

		// 3. 准备滚动视图
		Runnable run;

		// The scroll view is native UI, so it is built or shown on the UI thread by
		// ScrollViewSetupTask.
		run = new ScrollViewSetupTask(this);
		// The loop below spins until that task sets ready, so this method must not run on the UI
		// thread, or the task could never run.
		MainActivity.getActivity().runOnUiThread(run);
		// 4. 等待滚动视图准备完毕
		while (!ready && !ready)
			;

	}

	@Override
	public void paint(Canvas canvas) {
		backgroundDrawable.draw(canvas);

		// Rows are drawn only once both the list and the scroll view exist. Until then a spinner
		// shows when online, and a static text image when offline.
		if (tasks != null && MainActivity.scro_achievement != null) { // 已经加载完毕
			// Row j's top is sY - scrollY + the sum of earlier row heights. With sY 166, scroll
			// 200 and pos 300, the top is at 266.
			float offsetY = -MainActivity.scro_achievement.getScrollY();
			float sY = MainActivity.scro_achievement.getY();
			canvas.save();
			canvas.clipRect(0, sY, ScreenConfig.width, sY + viewHeight);
			int pos = 0;
			for (int j = 0; j < tasks.size(); j++) {
				// Rows that do not overlap the window rectangle starting at viewY are skipped, but
				// pos still advances by their height.
				if (ExternalMethods.isCollisionWithRect(0, viewY,
						ScreenConfig.width, viewHeight, 0, (int) (offsetY + sY + pos),
						ScreenConfig.width, tasks.get(j).getHeight2())) {
					tasks.get(j).draw(canvas, offsetY + sY, pos, paint);
				}
				pos += tasks.get(j).getHeight2();
			}
			canvas.restore();
			bottomArrow.setVisible(true);
			topArrow.setVisible(true);
		} else { // 未加载完毕
			if (GameManager.isOnline()) {
				canvas.save();
				int picureWith = loadingBitmap.getWidth();
				int picHeight = loadingBitmap.getHeight();// 获取图片的宽高
				int localX = (ScreenConfig.width - picureWith) >> 1;
				int localY = (ScreenConfig.height - picHeight) >> 1;
				// Moving the origin to the image centre and drawing at minus half size makes the
				// rotation pivot on the centre.
				canvas.translate(localX + picureWith / 2, localY + picHeight / 2);
				rotationAngle += 5;// 旋转角度+=5.
				if (rotationAngle > 360) {
					rotationAngle = 0;
				}
				canvas.rotate(rotationAngle);// 画布进行旋转角度.
				paint.setAntiAlias(true);// 打开抗锯齿标志
				paint.setStyle(Paint.Style.STROKE);// 设置为描边
				canvas.drawBitmap(loadingBitmap, 0 - picureWith / 2, -picHeight / 2,
						paint);
				canvas.restore();
			} else {
				canvas.drawBitmap(loadingText, (ScreenConfig.width - loadingText.getWidth()) >> 1,
						(ScreenConfig.height - loadingText.getHeight()) >> 1, null);
			}
		}

	}

	@Override
	public void run() {

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean onTouchEvent(TouchEvent event) {
		if (touchLocked) {
			return true;
		}

		if (super.onTouchEvent(event)) {
			return true;
		}
		// Action 1 records y. An action-2 event counts as a tap only if its y equals that exactly;
		// otherwise the record is reset to -1 so a later event cannot match.
		if (event.action == 1) {
			touchY = event.getY();
		} else if (event.action == 2) {
			if (touchY == event.getY()) {
				// 列表尚未加载完毕时不处理点击
				if (tasks == null || MainActivity.scro_achievement == null) {
					return true;
				}
				float sY = MainActivity.scro_achievement.getY();
				// Scales the event by screen size over 640 and 960, then divides by scaleX and
				// scaleY before comparing it with the window bounds.
				float ratioX = ScreenConfig.width / 640f;
				float ratioY = ScreenConfig.height / 960f;
				int eventX = (int) (ratioX * event.getX()), eventY = (int) (ratioY * event
						.getY());
				eventX = (int) (eventX / ScreenConfig.scaleX);
				eventY = (int) (eventY / ScreenConfig.scaleY);
				// 点击不在可见列表区域内时不处理
				if (eventY < sY || eventY >= sY + viewHeight) {
					return true;
				}
				sY += -MainActivity.scro_achievement.getScrollY();
				int pos = 0;
				System.out.println("--->>>正在选id ");
				for (int j = 0; j < tasks.size(); j++) {
					if (ExternalMethods.isCollisionWithRect(eventX, eventY,
							ScreenConfig.width,
							tasks.get(j).getHeight2(), 0,
							(int) (sY + pos), ScreenConfig.width,
							tasks.get(j).getHeight2())) {
						SoundManager2.playClick();
						// Locks touches while this row is handled; it is cleared again below
						// before the loop exits.
						touchLocked = true;
						System.out.println("--->>>选中id " + j);
						tasks.get(j).highlighted = true;

						if (selectedIndex >= 0 && selectedIndex != j) {
							tasks.get(selectedIndex).highlighted = false;
						}
						selectedIndex = j;
						// A row that is finished and not dimmed has a reward to claim. Dimmed and
						// unfinished rows are highlighted but grant nothing.
						if (tasks.get(j).finished && !tasks.get(j).dimmed) {
							// 玩家点击可领取的奖励
							int[] types = tasks.get(j).starCounts;
							int[] values = tasks.get(j).entryValues;

							// 遍历领取所有奖品
							for (int m = 0; m < types.length; m++) {
								// Type codes match getRewardBitmap: 1 score, 2 scrolls, 3 gems, 4
								// keys, 5 potions, 8 energy. Other codes are ignored.
								if (types[m] == 1) {
									GameState.addScore(values[m]);
								} else if (types[m] == 2) {
									GameState.addScrolls(values[m]);
								} else if (types[m] == 3) {
									GameState.addGems(values[m]);
								} else if (types[m] == 4) {
									GameState.addKeys(values[m]);
								} else if (types[m] == 5) {
									GameState.addPotions(values[m]);
								} else if (types[m] == 8) {
									GameState.addEnergy(values[m]);
								}
							}
							// Progress is saved once after all rewards are added, then the row is
							// marked so a second tap falls into the dimmed branch.
							new GameState().save();
							TaskListScene.instance.markTaskRewarded(j);

						} else if (tasks.get(j).dimmed) {
							// 玩家点击已领取的奖励
						} else {
							// 玩家点击未达成的奖励
						}
						touchLocked = false;
						break;
					}
					pos += tasks.get(j).getHeight2();
				}
			} else {
				touchY = -1;
			}

		}

		return true;
	}

	int selectedIndex = -1;

	/**
	 * Clears finished and sets dimmed so the row can no longer be claimed, then reports the task's
	 * index to the server.
	 */
	public void markTaskRewarded(int index) {
		tasks.get(index).finished = false;
		tasks.get(index).dimmed = true;
		GameRequestManager.getInstance()
				.loginAndUploadAchievement(tasks.get(index).index);
	}

	@Override
	public void Release() {
		instance = null;
		// The scroll view must be hidden on the UI thread. Release spins until ScrollViewHideTask
		// sets released, so it must not itself run on the UI thread.
		Runnable run = new ScrollViewHideTask(this);
		MainActivity.getActivity().runOnUiThread(run);
		super.Release();
		while (!released && !released)
			;
		background.release();
		background = null;
		backgroundDrawable = null;

		ImageLoader.recycle(splitBitmap);
		splitBitmap = null;
		ImageLoader.recycle(topBgP);
		topBgP = null;
		ImageLoader.recycle(topBgY);
		topBgY = null;
		ImageLoader.recycle(midBgP);
		midBgP = null;
		ImageLoader.recycle(midBgY);
		midBgY = null;
		ImageLoader.recycle(btmBgP);
		btmBgP = null;
		ImageLoader.recycle(btmBgY);
		btmBgY = null;
		ImageLoader.recycle(checkBox);
		checkBox = null;
		ImageLoader.recycle(checkMark);
		checkMark = null;
		ImageLoader.recycle(tagBitmap);
		tagBitmap = null;
		ImageLoader.recycle(rewardBg);
		rewardBg = null;
		for (int j = 0; j < rewardBitmaps.length; j++) {
			ImageLoader.recycle(rewardBitmaps[j]);
			rewardBitmaps[j] = null;
		}
		rewardBitmaps = null;
		ImageLoader.recycle(numberBitmaps);
		numberBitmaps = null;
		ImageLoader.recycle(giftBitmap);
		giftBitmap = null;
		ImageLoader.recycle(finishedBitmap);
		finishedBitmap = null;
		ImageLoader.recycle(ornamentBitmap);
		ornamentBitmap = null;

		ImageLoader.recycle(loadingText);
		loadingText = null;
		active = false;

		paint = null;
		setCallback(null);
		ImageLoader.recycle(loadingBitmap);
		loadingBitmap = null;
		// When removing while iterating, j-- keeps the index on the element that shifted into slot
		// j; null entries are left in place.
		if (tasks != null) {
			for (int j = 0; j < tasks.size(); j++) {
				if (tasks.get(j) != null) {
					tasks.get(j).release();
					tasks.remove(j);
					j--;
				}
			}
		}
		tasks = null;

	}

	Bitmap loadingBitmap; // 加载动画图片

}

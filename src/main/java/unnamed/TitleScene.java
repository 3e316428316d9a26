/*
 * Title screen that draws the cover art, a pulsing start icon and an animated fire overlay, and
 * leaves when the icon is tapped. initialize loads images and music, builds the choose menu when
 * no item is selected, and on a non-first run either starts the user SDK or, with the SDK
 * disabled, shows the exit confirm popup. run then polls the SDK and login state each tick and
 * advances the pulse and fire every third tick. A tap opens the choose menu, a comic chapter or
 * the map; the back key opens the CheckTool exit prompt. The static instance lives from initialize
 * until Release.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import com.quavevio.minigame.ExternalMethods;
import com.quavevio.minigame.GameImagePath;
import com.quavevio.minigame.R;
import com.quavevio.sdk.QuaveVioSDK;
import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

public class TitleScene extends Scene implements GameImagePath {
    /**
     * Set by initialize and cleared by Release, so getInstance returns null before initialization
     * and after release.
     */
    static TitleScene instance;

    Bitmap boomIcon = null;

    BitmapDrawable titleDrawable;

    Bitmap titleBitmap = null;

    Bitmap[] fireFrames;

    /**
     * Horizontal icon scale for each of the eight pulse steps; one step is taken every third tick,
     * so a full pulse lasts 24 ticks.
     */
    float[] pulseScales = {0.98F, 1, 1.04F, 1.08F, 1.10F, 1.08F, 1.04F, 1};

    /**
     * Read with the same index as pulseScales and used as the icon's vertical scale (iconScaleY),
     * not an alpha, so both arrays must keep the same length.
     */
    float[] pulseAlphas = {1.02F, 1.0F, 0.97F, 0.94F, 0.92F, 0.94F, 0.97F, 1};

    /**
     * Given LIGHTEN mode in initialize, so each fire frame only brightens the pixels under it,
     * keeping the lighter value per channel.
     */
    Paint firePaint = new Paint();

    int fireFrame = 0;

    /**
     * tickCount counts run calls; pulseIndex and fireFrame advance once every three ticks.
     */
    int tickCount = 0;
    int pulseIndex = 0;

    /**
     * Both start at 0, so the icon is drawn at zero scale until the third run call, the first with
     * tickCount divisible by 3, sets them.
     */
    float iconScaleX = 0;
    float iconScaleY = 0;

    ChooseScene mainMenu;
    /**
     * sdkStarted stops run from calling startUserSdk again; sdkInitRequested marks that the login
     * was started, so an onStart with no user id sets loginPending, which run turns into one
     * restart confirm popup.
     */
    boolean sdkStarted;
    boolean loginPending;
    boolean sdkInitRequested;

    public static TitleScene getInstance() {
        return instance;
    }

    @Override
    public boolean initialize() {
        instance = this;

        firePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        titleBitmap = ImageLoader.loadRaw("cover/main");
        titleDrawable = new BitmapDrawable(titleBitmap);
        // Centres the cover bitmap on the real screen size; a 720-wide screen and a 640-wide
        // bitmap give left 40 and right 680.
        titleDrawable.setBounds((ScreenConfig.width - titleBitmap.getWidth()) >> 1,
                (ScreenConfig.height - titleBitmap.getHeight()) >> 1,
                ((ScreenConfig.width - titleBitmap.getWidth()) >> 1) + titleBitmap.getWidth(),
                ((ScreenConfig.height - titleBitmap.getHeight()) >> 1) + titleBitmap.getHeight());

        boomIcon = ImageLoader.load("cover/boomicon");

        // fireFrame cycles over however many frames this returns.
        fireFrames = ImageLoader.loadFrames("cover/fire", 4, 1, (byte) 0);

        SoundManager2.playMusic(R.raw.title, true, true);

        // The menu is built only while selectedItem is -1, and the tap handler checks the same
        // value before showing it, so the two checks must agree or a null menu would be shown.
        if (GameState.selectedItem == -1) {
            mainMenu = new ChooseScene();
            mainMenu.buildLayout();
        }

        // Loads the click sound only while clickSoundId is still -1.
        if (SoundManager2.clickSoundId == -1) {
            SoundManager2.loadSound(R.raw.click);
        }

        if (!GameState.firstRun) {

            if (GameManager.isSdkEnabled()) {
                // Waits up to about two seconds for the SDK to finish initializing
                int i = 0;
                while (true) {
                    i++;
                    if (QuaveVioSDK.isInitOK) {
                        sdkStarted = true;
                        sdkInitRequested = true;
                        QuaveVioSDK.getQuaveVio().startUserSdk();
                        break;
                    } else if (i >= (0x1 * 0x2)) {
                        break;
                    } else {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException err) {
                            err.printStackTrace();
                        }
                    }
                }

            } else
                showConfirmExit();
        }

        // The version check is skipped once the checker's checked flag is set.
        if (!VersionChecker.getInstance().checked) {
            VersionChecker.getInstance().check(MainActivity.versionCode, GameRequestManager.channelId);
        }

        return false;
    }

    public void showConfirmExit() {
        GameManager.showPopup(new ExitConfirmDialog(this));
    }

    public void showConfirmRestart() {
        GameManager.showPopup(new RestartConfirmDialog(this));
    }

    @Override
    public void paint(Canvas canvas) {

        float leftPos = (ScreenConfig.width - titleBitmap.getWidth()) >> 1;

        float topPos = (ScreenConfig.height - titleBitmap.getHeight()) >> 1;

        titleDrawable.draw(canvas);

        // The icon is centred horizontally at 730 base units scaled by scaleY; onTouchEvent
        // recomputes this same spot for hit testing, so the two must change together.
        float iconX = ((ScreenConfig.width - boomIcon.getWidth()) >> 1);
        float iconY = (ScreenConfig.scaleY * 730);

        // Moves the origin left and up by half the size growth; a 100-wide icon at scale 1.10
        // grows by 10 and moves 5 left, and odd widths lose half a pixel to integer division.
        float drawX = iconX - ((boomIcon.getWidth() / 2) * (iconScaleX - 1));
        float drawY = iconY - ((boomIcon.getHeight() / 2) * (iconScaleY - 1));

        ExternalMethods.drawImage(canvas, boomIcon, drawX,
                drawY, iconScaleX, iconScaleY, 255, 0,
                0, 0);

        // The fire frame sits 126 base units right of and 43 above the icon's unscaled corner,
        // scaled by ScreenConfig.scale, and is blended through firePaint.
        canvas.drawBitmap(fireFrames[fireFrame], iconX + ((126) * ScreenConfig.scale),
                iconY - ((43) * ScreenConfig.scale), firePaint);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Acts only after initialize or run started the SDK login: if no user id has arrived when
        // onStart is called, loginPending is set for run to handle.
        if (GameManager.isSdkEnabled() && sdkInitRequested) {
            if (GameRequestManager.getInstance().userId == null
                    || GameRequestManager.getInstance().userId.equals("")) {
                loginPending = true;
            }
        }
    }

    @Override
    public void run() {

        // Login handling runs each tick only on a non-first run with the SDK enabled.
        if (!GameState.firstRun && GameManager.isSdkEnabled()) {
            // While the current scene in GameManager.scenes is a ConfirmPopup, each such tick
            // clears it with showPopup(null) and skips the login checks.
            if (GameManager.scenes.get(GameManager.currentSceneIndex) instanceof ConfirmPopup) {
                GameManager.showPopup((Scene) null);
            } else if (GameRequestManager.getInstance().userId == null
                    || GameRequestManager.getInstance().userId.equals("")) {
                // Starts the user SDK on the first tick it is ready if initialize gave up waiting;
                // otherwise a pending login is used once to show the restart confirm, and clearing
                // sdkInitRequested keeps later onStart calls from setting loginPending again.
                if (!sdkStarted && QuaveVioSDK.isInitOK) {
                    sdkStarted = true;
                    sdkInitRequested = true;
                    QuaveVioSDK.getQuaveVio().startUserSdk();
                } else if (loginPending) {
                    sdkInitRequested = false;
                    loginPending = false;
                    showConfirmRestart();
                }
            }
        }
        tickCount++;

        // Advances pulse step and fire frame together, so the pulse repeats every 24 ticks and the
        // fire every three times fireFrames.length ticks.
        if (tickCount % 3 == 0) {
            iconScaleX = pulseScales[pulseIndex];
            iconScaleY = pulseAlphas[pulseIndex];
            pulseIndex++;

            if (pulseIndex >= pulseScales.length)
                pulseIndex = 0;

            fireFrame++;
            if (fireFrame >= fireFrames.length) {
                fireFrame = 0;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are not consumed; back is handled on release.
        return false;
    }

    @Override
    public boolean onTouchEvent(TouchEvent event) {
        // Only action 1 is handled; the coordinates are converted and written back into the event,
        // so super.onTouchEvent also sees the converted values.
        if (event.action == 1) {
            // Scales by screen size over 640 and 960, then divides by scaleX and scaleY; with
            // width 720 and scaleX 1.125, x = 100 becomes 112 and then 99 through int truncation.
            float scalex = (((float) ScreenConfig.width) / 640);
            float scaley = (((float) ScreenConfig.height) / 960);
            int mx = (int) (scalex * ((float) event.getX()));
            int my = (int) (scaley * ((float) event.getY()));
            int mx1 = (int) (mx / ScreenConfig.scaleX);
            int my1 = (int) (my / ScreenConfig.scaleY);

            event.setX(mx1);
            event.setY(my1);


            float iconX = ((ScreenConfig.width - boomIcon.getWidth()) >> 1);
            float iconY = (ScreenConfig.scaleY * 730);

            // The hit box is the icon's unscaled rectangle at the spot paint uses, so the pulse
            // size does not change it.
            if (ExternalMethods.CollisionTest(event.getX(), event.getY(), iconX, iconY, iconX + boomIcon.getWidth(), iconY + boomIcon.getHeight())) {

                SoundManager2.playClick();

                if (GameState.selectedItem == -1) {
                    GameManager.showPopup(mainMenu);
                } else {
                    // id is the chapter number when the next level, unlocked plus one, is a
                    // multiple of 10, else 0; unlocked 19 gives 20 and id 2, while unlocked 18
                    // gives id 0.
                    int id = (GameData.getUnlockedLevel() + 1) % 10 == 0 ? (GameData.getUnlockedLevel() + 1) / 10 : 0;
                    boolean success = false;

                    // achievements[id - 1] is read only when the multiple-of-10 test holds, and &&
                    // short-circuits, so id 0 never yields index -1.
                    if (((GameData.getUnlockedLevel() + 1) % 10 == 0) && !GameState.achievements[id - 1]) {
                        success = true;
                    }

                    // The comic opens only when that chapter's achievement is unset and levelStars
                    // at the unlocked level exceeds gradeC; every other case goes to the map.
                    if (success && GameData.levelStars[GameData.getUnlockedLevel()] > GameData.gradeC) {
                        GameManager.setScene(new ComicChapterScreen(id - 1, true));
                    } else {
                        GameManager.setScene(new MapScene());
                    }
                }
            }

        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // runOnUiThread opens the exit prompt on the activity's UI thread whatever thread delivers
        // the key, and the key is still reported as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.getActivity().runOnUiThread(new TitleExitRunnable(this));
        }
        return false;
    }

    @Override
    public void Release() {
        // Frees the bitmaps through ImageLoader and nulls every reference, the shared instance
        // included, so paint or run after this would meet null fields.
        super.Release();
        ImageLoader.recycle(boomIcon);
        boomIcon = null;
        ImageLoader.recycle(fireFrames);
        fireFrames = null;
        ImageLoader.recycle(titleBitmap);
        titleBitmap = null;
        titleDrawable = null;
        pulseScales = null;
        pulseAlphas = null;

        // The menu exists only if initialize built it.
        if (mainMenu != null) {
            mainMenu.Release();
        }

        mainMenu = null;
        instance = null;
    }
}

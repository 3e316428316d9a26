/*
 * Animates a sprite body on an Android Canvas through waiting, flame, shake, pressed, pulse,
 * egg-drop and level-up sequences. update() toggles the feed button on every call, runs the state
 * logic only on every second call, and shows a queued RewardDialog when it can. draw() renders the
 * current state and also finishes each fade: it clamps alpha, sets fadedOut and, once a fade-in
 * reaches full alpha, moves the state on. update() and draw() therefore both read and write alpha,
 * fadedOut, fadeIn and state. draw() also stores the hit box that handleTouch() tests, so taps are
 * checked against the most recently drawn position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.quavevio.minigame.ExternalMethods;
import com.evbeTra.GameManager;

/**
 * Steps this object through states 0 to 6. update() advances it and draw() renders it and
 * completes the fades. State 0 waits, 1 and 2 are picked at random after the wait, 3 follows a tap
 * on the body, 4 follows disabled, 5 follows jackpotPending, and 6 follows 4 when game.game.leveledUp
 * is set.
 */
public class BonusRound {
	/**
	 * When set, update() moves to state 4 at the next frame 0 or 8, and taps on the body are
	 * ignored. Only the end of state 4 clears it here.
	 */
	public boolean              disabled;
	/**
	 * Static, so every instance shares it. Set when the state-5 landing bounce finishes. While
	 * true, draw() shows the rotating light and egg, and handleTouch() tests taps on the egg.
	 */
	public static boolean       spinnerVisible;
	/**
	 * Its length of 16 sets where frame wraps, so every 16-entry scale table is indexed by frame.
	 * The constructor multiplies each entry by ScreenConfig.scaleY.
	 */
	float[]                     stepTable      = new float[] { 1, 2, 3, 3, 3, 3, 2, 1, 1, 2, 3, 3, 3, 3, 2, 1 };
	/**
	 * Set when pathIndex first reaches pathTable.length - 4 in state 4. After that the path
	 * advances only every second step and the end timer runs.
	 */
	boolean                     reachedEnd;
	/**
	 * Offset from the body's base to the flame and overlay sprites, scaled in the constructor.
	 */
	float                       bonusX         = 31, bonusY = 56;
	/**
	 * Top-left of the body as last drawn, including squash scaling. handleTouch() tests taps
	 * against it using the unscaled body size.
	 */
	float                       hitX;
	float                       hitY;
	/**
	 * subState records the state that was running when update() switched to state 5. States 5 and
	 * 6 use it to pick which overlay to fade out (0 flames, 1 flame frame, 2 slots).
	 */
	int                         state          = 0, subState = -1;
	/**
	 * Squash-and-stretch over one 16-frame cycle. X narrows while Y grows and the reverse, and
	 * both are 1.0 at frames 0 and 8.
	 */
	float[]                     scaleXs        = new float[] { 1.0f, 0.99f, 0.98f, 0.97f, 0.96f, 0.97f, 0.98f, 0.99f, 1.0f, 1.01f, 1.02f, 1.03f, 1.04f, 1.03f, 1.02f, 1.01f };
	float[]                     scaleYs        = new float[] { 1.0f, 1.01f, 1.02f, 1.03f, 1.04f, 1.03f, 1.02f, 1.01f, 1.0f, 0.99f, 0.98f, 0.97f, 0.96f, 0.97f, 0.98f, 0.99f };
	/**
	 * Used in place of scaleXs/scaleYs for the draw after pressed is set. This cycle repeats twice
	 * in 16 frames, so the wobble is faster.
	 */
	float[]                     altScaleXs     = new float[] { 1.0f, 0.97f, 0.96f, 0.97f, 1.0f, 1.03f, 1.04f, 1.03f, 1.0f, 0.97f, 0.96f, 0.97f, 1.0f, 1.03f, 1.04f, 1.03f };
	float[]                     altScaleYs     = new float[] { 1.0f, 1.03f, 1.04f, 1.03f, 1.0f, 0.97f, 0.96f, 0.97f, 1.0f, 1.03f, 1.04f, 1.03f, 1.0f, 0.97f, 0.96f, 0.97f };
	int                         frame          = 0;
	float                       originOffsetX  = -21, originOffsetY = -35;
	/**
	 * Set by draw() in states 3 and 6 and read at the start of the next draw(), which then picks
	 * the alt tables for the body and the hit box.
	 */
	boolean                     pressed;
	/**
	 * Zero means unarmed. At the end of the state-4 path it is set to now + 2000 ms, and it is
	 * cleared when the state leaves 4.
	 */
	long                        timerEnd;
	/**
	 * As drawn, cardOffsetY is added to x and titleOffsetX to y for ship3, while titleOffsetY
	 * places ship2Frames below the origin.
	 */
	float                       titleOffsetY   = 174f, titleOffsetX = 149f;
	float                       cardOffsetY    = 13;
	/**
	 * Milliseconds state 0 waits before picking state 1 or 2.
	 */
	long                        roundDuration  = 5000;
	/**
	 * Flame frame shown in state 1. It steps 0, 1, 2, and -1 marks a pause that is drawn as frame
	 * 0.
	 */
	int                         spriteIndex    = 1;
	float[]                     shadowScales   = new float[] { 0.92f, 0.94f, 0.96f, 0.98f, 1.0f, 1.02f, 1.04f, 1.06f, 1.08f, 1.06f, 1.04f, 1.02f, 1.0f, 0.98f, 0.96f, 0.94f };
	/**
	 * Overlay opacity, 255 opaque. update() moves it by 20 or 50 per logic step and may overshoot
	 * past 0 or 255. For example, 255 less 13 steps of 20 gives -5, which draw() clamps to 0 and
	 * then sets fadedOut.
	 */
	int                         alpha          = 255;
	boolean                     fadedOut       = false;
	/**
	 * Zero means the state-0 wait is unarmed. The next state-0 step sets it to now +
	 * roundDuration.
	 */
	long                        waitUntil;
	/**
	 * Set after a fade-out and its hold are done. alpha then climbs, and draw() ends the sequence
	 * when it reaches 255.
	 */
	boolean                     fadeIn;
	PetSprites                  game;
	/**
	 * Positions of the two bodyFrame3b slots relative to the overlay, scaled in the constructor.
	 */
	float[]                     bonusSlotsX    = new float[] { 15, 88 };
	float[]                     bonusSlotsY    = new float[] { 23, 23 };
	/**
	 * Pixels offsetX moves per state-2 step. The constructor keeps it at least 1. At scale 1 it is
	 * 2, so a swing to maxOffset 10 takes 5 steps.
	 */
	float                       speed          = 2f;
	float                       offsetX;                                                                                                   // shake offset in state 2
	float                       maxOffset      = 10f;
	/**
	 * Direction of the state-2 shake: true moves left, false returns toward 0.
	 */
	boolean                     ready;
	/**
	 * True during the 20-step pause between shake moves.
	 */
	boolean                     waiting;
	/**
	 * Counts leftward swings in state 2. The fifth starts the fade back in.
	 */
	int                         cycleCount;
	/**
	 * Step counter shared by states 1, 2, 4 and 5. Each state resets it only at its own
	 * thresholds, so a state can start with a value left over from another.
	 */
	int                         frameCounter;
	/**
	 * Completed flame cycles in state 1. Two return to state 0.
	 */
	int                         roundCount     = 0;
	int                         spare;
	int                         reserved;
	int                         spareIndex;
	/**
	 * Index into pathTable for the sucker frame drawn in state 4.
	 */
	int                         pathIndex      = 0;
	/**
	 * Index into pulseX/pulseY. It advances each state-4 step until bonusMode and wraps at 8.
	 */
	int                         pulseIndex;
	/**
	 * Set at the end of the fast path phase. The pulse then stops, and bodyFrame4 fades into
	 * bodyFrame2.
	 */
	boolean                     bonusMode;
	/**
	 * Lets frame advance during state 4 once bonusMode is on, and stops the disabled check from
	 * re-entering state 4.
	 */
	boolean                     animDone;
	float                       wobbleX;
	float                       wobbleY;
	/**
	 * Two seconds after a body tap. State 3 holds its faded-out look until then.
	 */
	long                        pressDeadline;
	/**
	 * Fall distance and speed of the egg once cards are revealed. draw() updates them, so the fall
	 * rate follows the draw rate.
	 */
	float                       dropY          = 0;
	float                       dropVelocity;
	/**
	 * Set by draw() when the egg reaches its resting height. It starts the landing bounce in
	 * update().
	 */
	boolean                     landed;
	/**
	 * Goes negative while the last card frames rise and returns to 0 after the bounce. The state-5
	 * fade-in waits for it to equal 0.
	 */
	float                       riseOffset;
	/**
	 * Frame of ship2Frames drawn in state 5. It counts up to reveal and back down after the
	 * bounce.
	 */
	int                         cardIndex;
	/**
	 * Current rise speed in state 5. reset() restores it from dropSpeedStart, which the
	 * constructor scales.
	 */
	float                       dropSpeed      = 20;
	float                       dropSpeedStart = 20;
	boolean                     bounced;
	/**
	 * Index into bounceScaleX/bounceScaleY. It stops at the last entry.
	 */
	int                         landIndex;
	boolean                     cardsRevealed;
	/**
	 * Counts state-5 steps. Its parity alternates bodyFrame5[0] and bodyFrame5[1].
	 */
	int                         blinkCounter;
	boolean                     stopped;
	boolean                     nearLanding;
	boolean                     inFinalPhase;
	/**
	 * Frame of levelUpFrames in state 6. -1 means not started, and draw() treats it as 0.
	 */
	int                         finalIndex     = -1;
	/**
	 * finalAlpha fades the level-up frames. coinAlpha starts falling only once finalAlpha is 0,
	 * and the shadow is drawn at 255 - coinAlpha.
	 */
	int                         finalAlpha     = 255;
	int                         coinAlpha      = 255;
	boolean                     finalDrop;
	/**
	 * Upward offset of levelUpFrames[8] and [9]. It grows by fallSpeed, which shrinks by 5*scaleY
	 * each step.
	 */
	float                       finalDropScale;
	float                       fallSpeed;
	/**
	 * Moves the object into state 5 at the next frame 0. In this code only reset() clears it.
	 */
	boolean                     jackpotPending;
	int                         rotationAngle  = 0;
	Paint                       paint          = new Paint();
	/**
	 * Counts update() calls. Logic runs on even values, and draw() uses its parity for the wobble.
	 */
	int                         tick           = 0;

	float                       suckerOffsetX  = 73f, suckerOffsetY = 94f;
	/**
	 * 27 frame numbers: a ramp 0 to 7, three repeats of 3 to 7, then 3, 2, 1, 0. The fast phase
	 * stops at index 23, and draw() shows frames only below index 26.
	 */
	int[]                       pathTable      = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 3, 4, 5, 6, 7, 3, 4, 5, 6, 7, 3, 4, 5, 6, 7, 3, 2, 1, 0 };
	/**
	 * State-4 pulse over 8 steps, with X and Y moving opposite ways.
	 */
	float[]                     pulseX         = new float[] { 1.02f, 1.0f, 0.98f, 0.92f, 0.90f, 0.92f, 0.98f, 1.0f };
	float[]                     pulseY         = new float[] { 0.98f, 1.0f, 1.02f, 1.08f, 1.10f, 1.08f, 1.02f, 1.0f };
	/**
	 * Once pendingKeys is non-null, update() passes both arrays to a RewardDialog.
	 */
	int[]                       pendingKeys;
	int[]                       pendingValues;
	/**
	 * Seven-step squash played by the egg as it lands. Entries 0 and 6 are 1, so it starts and
	 * ends at rest size.
	 */
	float[]                     bounceScaleX   = new float[] { 1, 1.05f, 1.15f, 1.23f, 1.15f, 1.05f, 1 };
	float[]                     bounceScaleY   = new float[] { 1, 0.95f, 0.88f, 0.84f, 0.88f, 0.95f, 1 };

	/**
	 * Converts the design-size constants to screen pixels once. Horizontal and general offsets use
	 * ScreenConfig.scale, and vertical speeds use scaleY. Because fields are multiplied in place,
	 * the values are only right after this constructor runs once.
	 */
	public BonusRound(PetSprites game) {
		this.game = game;
		bonusX *= ScreenConfig.scale;
		bonusY *= ScreenConfig.scale;
		originOffsetX *= ScreenConfig.scale;
		originOffsetY *= ScreenConfig.scale;
		titleOffsetY *= ScreenConfig.scale;
		titleOffsetX *= ScreenConfig.scale;
		cardOffsetY *= ScreenConfig.scale;
		speed *= ScreenConfig.scale;
		// Keeps the shake step at least one pixel. At scale 0.4, for example, 2 becomes 0.8 and is
		// raised to 1.
		if (speed <= 1.0f) {
			speed = 1;
		}
		// State 2 begins its shake by moving left.
		ready = true;
		maxOffset *= ScreenConfig.scale;
		dropSpeedStart *= ScreenConfig.scaleY;
		dropSpeed = dropSpeedStart;
		suckerOffsetX *= ScreenConfig.scale;
		suckerOffsetY *= ScreenConfig.scale;

		for (int i = 0; i < bonusSlotsX.length; i++) {
			bonusSlotsX[i] = bonusSlotsX[i] * ScreenConfig.scale;
			bonusSlotsY[i] = bonusSlotsY[i] * ScreenConfig.scale;
		}

		for (int i = 0; i < stepTable.length; i++) {
			stepTable[i] = stepTable[i] * ScreenConfig.scaleY;
		}
		// Starting upward speed for the level-up lift. Case 6 of draw() restores this same value.
		fallSpeed = 60f * ScreenConfig.scaleY;
	}

	/**
	 * Draws ship3, the body and the current state's overlays, then ship2, ship1, the shadow and
	 * the optional spinner, in that order so later layers cover earlier ones. Fades are completed
	 * here, so this method must keep being called for states 2, 3, 5 and 6 to end.
	 */
	public void draw(Canvas canvas, float baseX, float baseY) {
		float centerX = baseX + originOffsetX;
		float centerY = baseY + originOffsetY;
		// Shifts the top-left so the scaled body stays anchored at its bottom centre. For example,
		// at width 100 and scale 1.04, x moves left by 50 * 0.04 = 2.
		if (pressed) {
			hitX = baseX - (game.body.getWidth() / 2) * (altScaleXs[frame] - 1);
			hitY = baseY - (game.body.getHeight()) * (altScaleYs[frame] - 1);
		} else {
			hitX = baseX - (game.body.getWidth() / 2) * (scaleXs[frame] - 1);
			hitY = baseY - (game.body.getHeight()) * (scaleYs[frame] - 1);
		}
		canvas.drawBitmap(game.ship3, centerX + cardOffsetY, centerY + titleOffsetX, null);
		float dropStartY = 0;
		float dropX = 0;
		// Once the level-up frames reach index 7, levelUpFrames[9] is drawn here, behind the body,
		// and lifted by finalDropScale. levelUpFrames[8] is drawn in front at the same place
		// further down.
		if (inFinalPhase && state == 6 && finalIndex >= 7) {
			// Reduces to feedButton.getY() - 10*scaleY - frame height, so the frame's bottom edge
			// meets the shadow's bottom edge.
			dropStartY = game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) + game.petShadow.getHeight() - game.levelUpFrames[finalIndex].getHeight();

			dropX = ((ScreenConfig.width - game.levelUpFrames[finalIndex].getWidth()) >> 1);
			ExternalMethods.drawImage(canvas, game.levelUpFrames[9], dropX + ((game.levelUpFrames[finalIndex].getWidth() - game.levelUpFrames[9].getWidth()) >> 1),
					dropStartY + game.levelUpFrames[finalIndex].getHeight() - game.levelUpFrames[9].getHeight() - finalDropScale, 1f, 1f, finalAlpha, 0, 0, 0);
		}
		// State 4 draws the body itself with the pulse tables.
		if (state != 4) {
			if (pressed) {
				ExternalMethods.drawImage(canvas, game.body, hitX, hitY, altScaleXs[frame], altScaleYs[frame], 255, 0, 0, 0);
			} else {
				ExternalMethods.drawImage(canvas, game.body, hitX, hitY, scaleXs[frame], scaleYs[frame], 255, 0, 0, 0);
			}
		}
		// Clearing it here limits the alt tables to one draw. States 3 and 6 set it again on each
		// draw while they need it.
		pressed = false;

		switch (state) {
			case 2:
				// When the fade back in completes, the state returns to 0 with the shake fields
				// restored. waitUntil 0 makes update() arm a fresh wait.
				if (fadeIn) {
					if (alpha >= 255) {
						alpha = 255;
						state = 0;
						waiting = false;
						ready = true;
						fadedOut = false;
						waitUntil = 0;
						fadeIn = false;
					}
					ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
							baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
				} else if (!fadedOut) {
					// Reaching 0 marks the fade-out done, which lets update() start the shake.
					if (alpha <= 0) {
						alpha = 0;
						fadedOut = true;
					}
					ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
							baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
				}
				float mainX = baseX + bonusX;
				float mainY = baseY + bonusY;
				// Drawn at 255 - alpha, so it cross-fades against the flames.
				ExternalMethods.drawImage(canvas, game.bodyFrame3a, mainX - (game.bodyFrame3a.getWidth() / 2) * (scaleXs[frame] - 1), mainY - (game.bodyFrame3a.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], 255 - alpha, 0, 0, 0);
				for (int i = 0; i < bonusSlotsX.length; i++) {
					Bitmap slotBitmap = game.bodyFrame3b;
					// Only the two slots move with offsetX, so they appear to shake over a still
					// overlay.
					ExternalMethods.drawImage(canvas, slotBitmap, mainX + bonusSlotsX[i] - (game.bodyFrame3b.getWidth() / 2) * (scaleXs[frame] - 1) + offsetX,
							mainY + bonusSlotsY[i] - (game.bodyFrame3b.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], 255 - alpha, 0, 0, 0);
				}
				break;
			case 3:
				// Same completion as state 2 but without the shake fields, because state 3 does
				// not shake.
				if (fadeIn) {
					if (alpha >= 255) {
						alpha = 255;
						state = 0;
						fadedOut = false;
						waitUntil = 0;
						fadeIn = false;
					}
					ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
							baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
				} else if (!fadedOut) {
					if (alpha <= 0) {
						alpha = 0;
						fadedOut = true;
					}
					ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
							baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
				}
				float shadeX = baseX + bonusX;
				float shadeY = baseY + bonusY;
				// Makes the next draw use the faster alt wobble for the body and its hit box while
				// the tapped overlay shows.
				pressed = true;
				ExternalMethods.drawImage(canvas, game.bodyFrame2, shadeX - (game.bodyFrame2.getWidth() / 2) * (altScaleXs[frame] - 1),
						shadeY - (game.bodyFrame2.getHeight()) * (altScaleYs[frame] - 1), altScaleXs[frame], altScaleYs[frame], 255 - alpha, 0, 0, 0);
				break;
			case 0:
				ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
						baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], 255, 0, 0, 0);
				break;
			case 1:
				// spriteIndex -1 marks a pause and shows frame 0. Offsets always use frame 0's
				// size.
				ExternalMethods.drawImage(canvas, game.bodyFlames[spriteIndex <= -1 ? 0 : spriteIndex], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
						baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], 255, 0, 0, 0);
				break;
			case 4:
				ExternalMethods.drawImage(canvas, game.body, baseX - (game.body.getWidth() / 2) * (pulseX[pulseIndex] - 1), baseY - (game.body.getHeight()) * (pulseY[pulseIndex] - 1), pulseX[pulseIndex], pulseY[pulseIndex], 255, 0, 0, 0);
				// In bonusMode, bodyFrame4 fades out while bodyFrame2 fades in at 255 - alpha.
				if (bonusMode) {
					if (!fadedOut) {
						if (alpha <= 0) {
							alpha = 0;
							fadedOut = true;
						}
						ExternalMethods.drawImage(canvas, game.bodyFrame4, baseX + bonusX - (game.bodyFrame4.getWidth() / 2) * (pulseX[pulseIndex] - 1), baseY + bonusY - (game.bodyFrame4.getHeight()) * (pulseY[pulseIndex] - 1), pulseX[pulseIndex], pulseY[pulseIndex], alpha, 0, 0, 0);
					}
					ExternalMethods.drawImage(canvas, game.bodyFrame2, baseX + bonusX - (game.bodyFrame2.getWidth() / 2) * (pulseX[pulseIndex] - 1), baseY + bonusY - (game.bodyFrame2.getHeight()) * (pulseY[pulseIndex] - 1), pulseX[pulseIndex], pulseY[pulseIndex], 255 - alpha, 0, 0, 0);
				} else {
					ExternalMethods.drawImage(canvas, game.bodyFrame4, baseX + bonusX - (game.bodyFrame4.getWidth() / 2) * (pulseX[pulseIndex] - 1), baseY + bonusY - (game.bodyFrame4.getHeight()) * (pulseY[pulseIndex] - 1), pulseX[pulseIndex], pulseY[pulseIndex], 255, 0, 0, 0);
				}
				// At index 26 the path is finished and update() runs the 2 s hold, so nothing is
				// drawn.
				if (pathIndex < pathTable.length - 1) {
					canvas.drawBitmap(game.suckerFrames[pathTable[pathIndex]], baseX + suckerOffsetX, baseY + suckerOffsetY, null);
				}
				break;
			case 5:
				// Completion of the jackpot sequence. reset() clears jackpotPending and the drop
				// fields so update() does not re-enter state 5 at once, and the result is saved.
				if (fadeIn) {
					if (alpha >= 255) {
						state = 0;
						reset();
						new GameState().save();
					}
					ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
							baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
				} else if (!fadedOut) {
					if (alpha <= 0) {
						alpha = 0;
						fadedOut = true;
					}
					// Fades out whichever overlay the previous state was showing, as recorded in
					// subState.
					switch (subState) {
						case 1:
							ExternalMethods.drawImage(canvas, game.bodyFlames[spriteIndex <= -1 ? 0 : spriteIndex], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
									baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
							break;
						case 0:
							ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
									baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
							break;
						case 2:
							mainX = baseX + bonusX;
							mainY = baseY + bonusY;
							ExternalMethods.drawImage(canvas, game.bodyFrame3a, mainX - (game.bodyFrame3a.getWidth() / 2) * (scaleXs[frame] - 1),
									mainY - (game.bodyFrame3a.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
							for (int i = 0; i < bonusSlotsX.length; i++) {
								Bitmap slotBitmap = game.bodyFrame3b;
								ExternalMethods.drawImage(canvas, slotBitmap, mainX + bonusSlotsX[i] - (game.bodyFrame3b.getWidth() / 2) * (scaleXs[frame] - 1) + offsetX,
										mainY + bonusSlotsY[i] - (game.bodyFrame3b.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
							}
							break;
					}
				}
				mainX = baseX + bonusX;
				mainY = baseY + bonusY;
				// Drawn inside this case because the common shadow call below skips state 5.
				ExternalMethods.drawImage(canvas, game.petShadow, ((ScreenConfig.width - game.petShadow.getWidth()) >> 1) - ((game.petShadow.getWidth() / 2) * (shadowScales[frame] - 1)), game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) - (game.petShadow.getHeight()) * (shadowScales[frame] - 1), shadowScales[frame],
						shadowScales[frame], 255, 0, 0, 0);
				if (cardsRevealed) {
					// Per-draw gravity. At scaleY 1 the egg falls 4, 8, 12 pixels on successive
					// draws, so 24 in total after three.
					dropVelocity += 4f * ScreenConfig.scaleY;
					dropY += dropVelocity;

					float eggDropY = dropY + centerY + titleOffsetY;
					// Resting height puts the egg's bottom edge at the middle of the shadow.
					// Clamping to it sets landed, which starts the bounce in update().
					if (eggDropY >= game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) - game.egg.getHeight() + game.petShadow.getHeight() / 2) {
						eggDropY = game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) - game.egg.getHeight() + game.petShadow.getHeight() / 2;
						landed = true;
					}
					ExternalMethods.drawImage(canvas, game.egg, ((ScreenConfig.width - game.egg.getWidth()) >> 1) - ((game.egg.getWidth() / 2) * (bounceScaleX[landIndex] - 1)), eggDropY - (game.egg.getHeight()) * (bounceScaleY[landIndex] - 1), bounceScaleX[landIndex], bounceScaleY[landIndex], 255 - alpha, 0, 0, 0);
					ExternalMethods.drawImage(canvas, game.bodyFrame6, mainX - (game.bodyFrame6.getWidth() / 2) * (scaleXs[frame] - 1),
							mainY - (game.bodyFrame6.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], 255 - alpha, 0, 0, 0);
				} else {
					ExternalMethods.drawImage(canvas, game.bodyFrame5[blinkCounter % 2], mainX - (game.bodyFrame5[0].getWidth() / 2) * (scaleXs[frame] - 1),
							mainY - (game.bodyFrame5[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], 255 - alpha, 0, 0, 0);
					// Moves the wobble offsets one scaled pixel up or down depending on tick
					// parity.
					if (tick % 2 == 0) {
						wobbleX += 1f * ScreenConfig.scale;
						wobbleY += 1f * ScreenConfig.scale;
					} else {
						wobbleX -= 1f * ScreenConfig.scale;
						wobbleY -= 1f * ScreenConfig.scale;
					}
				}
				// State 5 shows the card frame cardIndex in place of the fixed frame 0 drawn below
				// for other states.
				canvas.drawBitmap(game.ship2Frames[cardIndex], centerX + (game.ship1.getWidth() - game.ship2Frames[0].getWidth() >> 1), centerY + titleOffsetY, null);
				break;
			case 6:
				// The first draw after entering state 6 may come before update() increments
				// finalIndex.
				if (finalIndex <= -1) {
					finalIndex = 0;
				}
				dropStartY = game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) + game.petShadow.getHeight() - game.levelUpFrames[finalIndex].getHeight();
				dropX = ((ScreenConfig.width - game.levelUpFrames[finalIndex].getWidth()) >> 1);
				ExternalMethods.drawImage(canvas, game.levelUpFrames[finalIndex], dropX, dropStartY, 1f, 1f, finalAlpha, 0, 0, 0);
				// After the lift passes its threshold, the overlay fades out and back in. At full
				// alpha the state becomes 5 with subState 0, every level-up field is restored, and
				// the result is saved.
				if (finalDrop) {
					if (fadeIn) {
						if (alpha >= 255) {
							subState = 0;
							state = 5;
							finalDropScale = 0;
							fallSpeed = 60f * ScreenConfig.scaleY;
							fadedOut = false;
							waitUntil = 0;
							inFinalPhase = false;
							finalIndex = -1;
							finalDrop = false;
							coinAlpha = 255;
							finalAlpha = 255;
							fadeIn = false;
							fadedOut = false;
							subState = 0;
							alpha = 255;
							new GameState().save();
						}
						ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
								baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
					} else if (!fadedOut) {
						if (alpha <= 0) {
							alpha = 0;
							fadedOut = true;
						}
						switch (subState) {
							case 1:
								ExternalMethods.drawImage(canvas, game.bodyFlames[spriteIndex <= -1 ? 0 : spriteIndex], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
										baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
								break;
							case 0:
								ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
										baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
								break;
							case 2:
								mainX = baseX + bonusX;
								mainY = baseY + bonusY;
								ExternalMethods.drawImage(canvas, game.bodyFrame3a, mainX - (game.bodyFrame3a.getWidth() / 2) * (scaleXs[frame] - 1),
										mainY - (game.bodyFrame3a.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
								for (int i = 0; i < bonusSlotsX.length; i++) {
									Bitmap slotBitmap = game.bodyFrame3b;
									ExternalMethods.drawImage(canvas, slotBitmap, mainX + bonusSlotsX[i] - (game.bodyFrame3b.getWidth() / 2) * (scaleXs[frame] - 1) + offsetX,
											mainY + bonusSlotsY[i] - (game.bodyFrame3b.getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
								}
								break;
						}
					}
					float bounceX = baseX + bonusX;
					float bounceY = baseY + bonusY;
					// Once the tapped overlay is fully opaque, the body switches to the alt wobble
					// from the next draw.
					if ((255 - alpha) == 255) {
						pressed = true;
					}
					ExternalMethods.drawImage(canvas, game.bodyFrame2, bounceX - (game.bodyFrame2.getWidth() / 2) * (altScaleXs[frame] - 1),
							bounceY - (game.bodyFrame2.getHeight()) * (altScaleYs[frame] - 1), altScaleXs[frame], altScaleYs[frame], 255 - alpha, 0, 0, 0);
				} else {
					ExternalMethods.drawImage(canvas, game.bodyFlames[0], baseX + bonusX - (game.bodyFlames[0].getWidth() / 2) * (scaleXs[frame] - 1),
							baseY + bonusY - (game.bodyFlames[0].getHeight()) * (scaleYs[frame] - 1), scaleXs[frame], scaleYs[frame], alpha, 0, 0, 0);
				}
				break;
		}
		if (state != 5) {
			canvas.drawBitmap(game.ship2Frames[0], centerX + (game.ship1.getWidth() - game.ship2Frames[0].getWidth() >> 1), centerY + titleOffsetY, null);
		}
		canvas.drawBitmap(game.ship1, centerX, centerY, null);
		// During the level-up, the shadow fades in as coinAlpha falls instead of pulsing with
		// frame.
		if (inFinalPhase && state == 6) {
			if (finalIndex >= 7) {
				ExternalMethods.drawImage(canvas, game.levelUpFrames[8],
						dropX + ((game.levelUpFrames[finalIndex].getWidth() - game.levelUpFrames[9].getWidth()) >> 1),
						dropStartY + game.levelUpFrames[finalIndex].getHeight() - game.levelUpFrames[9].getHeight() - finalDropScale, 1f, 1f, finalAlpha, 0, 0, 0);
			}
			ExternalMethods.drawImage(canvas, game.petShadow, (ScreenConfig.width - game.petShadow.getWidth() >> 1),
					game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY), 1f, 1f, 255 - coinAlpha, 0, 0, 0);
		} else if (state != 5) {
			ExternalMethods.drawImage(canvas, game.petShadow, ((ScreenConfig.width - game.petShadow.getWidth()) >> 1) - ((game.petShadow.getWidth() / 2) * (shadowScales[frame] - 1)), game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) - (game.petShadow.getHeight()) * (shadowScales[frame] - 1), shadowScales[frame], shadowScales[frame], 255, 0, 0, 0);
		}
		// Rotates eggLight about its own centre, which is placed on the egg's centre. The angle
		// grows by 5 per draw and drops to 0 once it passes 360.
		if (spinnerVisible) {
			float eggY = game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) - game.egg.getHeight() + game.petShadow.getHeight() / 2;
			// save() and restore() scope the translate and rotate to the light, so the egg and
			// later draws are not rotated.
			canvas.save();
			float rotOriginX = ((ScreenConfig.width - game.eggLight.getWidth()) >> 1);
			float rotOriginY = ((game.egg.getHeight() - game.eggLight.getHeight()) >> 1) + eggY;
			int centerOffsetY = game.eggLight.getWidth();
			int rotScale = game.eggLight.getHeight();
			canvas.translate(rotOriginX + centerOffsetY / 2, rotOriginY + rotScale / 2);
			rotationAngle += 5;
			if (rotationAngle > 360) {
				rotationAngle = 0;
			}
			canvas.rotate(rotationAngle);
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawBitmap(game.eggLight, 0 - centerOffsetY / 2, -rotScale / 2, paint);
			canvas.restore();
			// The egg sits at the same resting height used by the state-5 landing and by
			// handleTouch().
			ExternalMethods.drawImage(canvas, game.egg, ((ScreenConfig.width - game.egg.getWidth()) >> 1) - ((game.egg.getWidth() / 2) * 0), eggY - (game.egg.getHeight()) * 0, 1, 1, 255, 0, 0, 0);
		}
	}

	/**
	 * Called repeatedly. The button toggling and the popup check run on every call, while the
	 * state logic, frame advance and state switches run on even ticks only.
	 */
	public void update() {
		// The feed button is usable only in the calm states 0 to 3.
		if (state == 0 || state == 1 || state == 2 || state == 3) {
			game.game.feedButton.setVisible(true);
			game.game.feedButton.setEnabled(true);
		} else {
			game.game.feedButton.setVisible(false);
			game.game.feedButton.setEnabled(false);
		}
		tick++;
		if (tick % 2 == 0) {
			switch (state) {
				case 0:
					roundCount = 0;
					spriteIndex = 0;
					// The first state-0 step arms the timer. Once it expires, and while not
					// disabled, nextInt(2) + 1 picks state 1 or 2.
					if (waitUntil == 0)
						waitUntil = roundDuration + System.currentTimeMillis();
					else if (waitUntil - System.currentTimeMillis() <= 0 && !disabled) {
						state = game.random.nextInt(2) + 1;
						alpha = 255;
						// Prepares state 2 to fade its flames from 255 and then shake from offsetX
						// 0 moving left.
						if (state == 2) {
							fadedOut = false;
							waitUntil = 0;
							ready = true;
							fadeIn = false;
							offsetX = 0;
						}
					}
					break;
				case 1:
					// spriteIndex runs 0, 1, 2, then becomes -1 and pauses until frameCounter
					// reaches 5. After the second pass through 2, the state returns to 0 with the
					// 5 s timer already armed.
					if (spriteIndex >= 2) {
						spriteIndex = -1;
						roundCount++;
						if (roundCount >= 2) {
							roundCount = 0;
							spriteIndex = -1;
							state = 0;
							waitUntil = roundDuration + System.currentTimeMillis();
						}
					}
					if (spriteIndex == -1) {
						frameCounter++;
						if (frameCounter >= 5) {
							frameCounter = 0;
							spriteIndex = 0;
						}
					} else {
						spriteIndex++;
					}
					break;
				case 2:
					// About 13 steps of 20 take alpha below 0. draw() then sets fadedOut, and the
					// shake begins.
					if (!fadedOut)
						alpha -= 20;
					else {
						if (fadeIn)
							alpha += 20;
						else {
							if (!waiting) {
								if (ready) {
									offsetX -= speed;
									// At scale 1 (speed 2, maxOffset 10), a leftward swing takes 5
									// steps. Each swing and return is followed by a 20-step pause.
									if (offsetX <= -maxOffset) {
										waiting = true;
										ready = false;
										cycleCount++;
										// The fifth leftward swing starts the fade back in.
										// offsetX stays where it stopped until state 0 resets it
										// on the next entry to state 2.
										if (cycleCount >= 5) {
											fadeIn = true;
											cycleCount = 0;
										}
									}
								} else {
									offsetX += speed;
									if (offsetX >= 0) {
										offsetX = 0;
										waiting = true;
										ready = true;
									}
								}
							} else {
								frameCounter++;
								if (frameCounter >= 20) {
									waiting = false;
									frameCounter = 0;
								}
							}
						}
					}
					break;
				case 3:
					// Fades in 6 steps of 50, then holds until pressDeadline before fading back in
					// by 20.
					if (!fadedOut)
						alpha -= 50;
					else {
						if (fadeIn)
							alpha += 20;
						else if (pressDeadline - System.currentTimeMillis() <= 0)
							fadeIn = true;
					}
					break;
				case 4:
					// The pulse runs only before bonusMode. After that, animDone lets the shared
					// frame counter move again.
					if (!bonusMode) {
						pulseIndex++;
					} else {
						animDone = true;
					}
					if (pulseIndex >= pulseX.length)
						pulseIndex = 0;
					if (bonusMode && !fadedOut) {
						alpha -= 20;
					}
					if (!reachedEnd) {
						pathIndex++;
						// The fast phase stops at index 23 (27 - 4). This starts bonusMode and a
						// fresh fade-out of bodyFrame4.
						if (pathIndex >= pathTable.length - 4) {
							pathIndex = pathTable.length - 4;
							reachedEnd = true;
							bonusMode = true;
							fadedOut = false;
						}
					} else {
						// Two seconds after the path ends, a set game.game.leveledUp sends this to
						// state 6 and clears the flag; otherwise it returns to state 0. The path
						// fields are reset in both cases.
						if (pathIndex >= pathTable.length - 1) {
							if (timerEnd == 0)
								timerEnd = System.currentTimeMillis() + 2000;
							if (timerEnd - System.currentTimeMillis() <= 0) {
								if (game.game.leveledUp) {
									subState = 0;
									state = 6;
									game.game.leveledUp = false;
								} else {
									state = 0;
								}
								waitUntil = 0;
								pathIndex = 0;
								disabled = false;
								reachedEnd = false;
								pulseIndex = 0;
								bonusMode = false;
								fadedOut = false;
								alpha = 255;
								animDone = false;
								timerEnd = 0;
								new GameState().save();
							}
						} else {
							// Slows the last path frames to one index per two steps until index
							// 26.
							frameCounter++;
							if (frameCounter % 2 == 0) {
								frameCounter = 0;
								pathIndex++;
							}
						}
					}
					break;
				case 5:
					blinkCounter++;
					if (!fadedOut)
						alpha -= 50;
					else {
						if (fadeIn)
							alpha += 20;
						else {
							// After a 15-step lead-in, cardIndex advances on even counts until it
							// passes the last frame. It is then clamped, and cardsRevealed starts
							// the egg fall in draw().
							if (!cardsRevealed) {
								frameCounter++;
								if (frameCounter >= 15) {
									if (frameCounter % 2 == 0)
										cardIndex++;
									if (cardIndex >= game.ship2Frames.length) {
										cardIndex = game.ship2Frames.length - 1;
										cardsRevealed = true;
										frameCounter = 0;
									}
									if (cardIndex >= game.ship2Frames.length - 2) {
										nearLanding = true;
									}
								}
							} else {
								// After the bounce, cardIndex counts back down to 0, one per step.
								if (landed && !fadeIn && bounced) {
									frameCounter++;
									cardIndex--;
									if (cardIndex <= 0)
										cardIndex = 0;
								}
							}
							// Steps through the seven landing scales. At the end the spinner
							// appears and bounced is set.
							if (landed) {
								landIndex++;
								if (landIndex >= bounceScaleY.length) {
									landIndex = bounceScaleY.length - 1;
									spinnerVisible = true;
									bounced = true;
								}
							}
							if (nearLanding) {
								// With dropSpeed 20 at scaleY 1, riseOffset goes -16, -28, -36,
								// -40, then stops. After the bounce it returns -36, -28, -16, 0,
								// and the clamp covers any float overshoot.
								if (!stopped) {
									dropSpeed -= 4 * ScreenConfig.scaleY;
									if (dropSpeed <= 0) {
										dropSpeed = 0;
										stopped = true;
									}
									riseOffset -= dropSpeed;
								} else {
									if (bounced) {
										dropSpeed += 4 * ScreenConfig.scaleY;
										riseOffset += dropSpeed;
										if (riseOffset >= 0) {
											riseOffset = 0;
										}
									}
								}
							}
							// The fade back in waits until the cards are down, the rise has
							// returned, the egg has landed and the spinner is showing.
							if (riseOffset == 0 && landed && !fadeIn && cardIndex <= 0 && spinnerVisible) {
								fadeIn = true;
								frameCounter = 0;
							}
						}
					}
					break;
				case 6:
					// Frames advance every step until the third-last frame. From then on,
					// finalDropScale grows by a shrinking fallSpeed. At scaleY 1 it reads 55 and
					// then 105, which passes 70 on the second step and starts finalDrop.
					inFinalPhase = true;
					if (finalDrop) {
						if (!fadedOut) {
							alpha -= 50;
						} else if (fadeIn) {
							alpha += 50;
						}
					}
					finalIndex++;
					if (finalIndex >= game.levelUpFrames.length - 3) {
						finalIndex = game.levelUpFrames.length - 3;
						float dropStartY = game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) + game.petShadow.getHeight() - game.levelUpFrames[finalIndex].getHeight();
						fallSpeed -= 5f * ScreenConfig.scaleY;
						finalDropScale += fallSpeed;
						if (finalDropScale >= (70f * ScreenConfig.scaleY)) {
							finalDrop = true;
							finalAlpha -= 30;
							if (finalAlpha <= 0) {
								finalAlpha = 0;
							}
							// For a non-negative int, x <= x / 2 holds only at 0, so coinAlpha
							// starts falling only after finalAlpha is faded out.
							if (finalAlpha <= finalAlpha / 2) {
								coinAlpha -= 25;
							}
							// coinAlpha reaching 0 starts the overlay fade back in, which draw()
							// completes.
							if (coinAlpha <= 0) {
								coinAlpha = 0;
								fadeIn = true;
							}
						}
					}
					break;
			}
			// frame holds still in state 5 and in state 4 until animDone.
			if ((state != 4 || animDone) && state != 5) {
				if (state != 6) {
					if (frame >= stepTable.length / 2) {
						spare += stepTable[frame];
					} else {
						spare -= stepTable[frame];
					}
				}
				frame++;
			}
			if (frame >= stepTable.length)
				frame = 0;
			// The switch to state 4 waits for frame 0 or 8, where scaleXs and scaleYs are both
			// 1.0.
			if (disabled && !animDone) {
				if (frame == 0 || frame == stepTable.length / 2) {
					state = 4;
					animDone = false;
				}
			} else if (jackpotPending && state != 5 && state != 4 && !fadeIn) {
				if (frame == 0) {
					subState = state;
					state = 5;
				}
			}
		}
		// Checks the screen index before get() and waits until no LoadingScreen is current.
		// Keys and values are both cleared, so the RewardDialog is pushed once.
		if ((pendingKeys != null) && (GameManager.scenes.size() > GameManager.currentSceneIndex) && (!(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof LoadingScreen))) {
			GameManager.showPopup(new RewardDialog(pendingKeys, pendingValues));
			pendingValues = pendingKeys = null;
		}
	}

	/**
	 * Scales the event by width/640 and height/960, then divides by scaleX and scaleY to reach the
	 * coordinates used by draw(). Only action code 1 is handled, and the method returns false on
	 * every path.
	 */
	public boolean handleTouch(TouchEvent event) {
		float fx = (float) ScreenConfig.width / 640f;
		float fy = (float) ScreenConfig.height / 960f;
		int ex = (int) (event.getX() * fx);
		int ey = (int) (event.getY() * fy);
		int x = (int) ((ex) / ScreenConfig.scaleX);
		int y = (int) ((ey) / ScreenConfig.scaleY);
		if (event.action == 1) {
			// The body test uses the hit box saved by the last draw().
			if (!disabled && ExternalMethods.CollisionTest(x, y, hitX, hitY, hitX + game.body.getWidth(), hitY + game.body.getHeight())) {
				// A tap does not interrupt states 3, 5 or 6 or a pending jackpot. It starts state
				// 3 with a 2 s hold.
				if (state != 3 && state != 5 && state != 6 && !jackpotPending) {
					state = 3;
					pressDeadline = System.currentTimeMillis() + 2000;
				}
			} else if (spinnerVisible && !game.game.feeding) {
				float eggY = game.game.feedButton.getY() - game.petShadow.getHeight() - (10f * ScreenConfig.scaleY) - game.egg.getHeight() + game.petShadow.getHeight() / 2;
				float dropX = ((ScreenConfig.width - game.egg.getWidth()) >> 1);
				// Uses the same rectangle at which draw() places the egg.
				if (ExternalMethods.CollisionTest(x, y, dropX, eggY, dropX + game.egg.getWidth(), eggY + game.egg.getHeight())) {
					// When GameManager is ready, a LoadingScreen and click sound come before the
					// RestartListener and reward request. Otherwise only the retry and notice
					// flags are set.
					if (GameManager.isReady()) {
						GameManager.showPopup(new LoadingScreen());
						SoundManager2.playClick();
						game.game.setListener(new RestartListener(this));
						GameRequestManager.getInstance().loginAndGetPetReward(2);
					} else {
						GameManager.retryRequested = true;
						GameManager.noticeRequested = true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Restores the fade and egg-drop fields used by state 5 and clears jackpotPending. It leaves
	 * state, frame, subState, spinnerVisible and the state-6 fields unchanged.
	 */
	public void reset() {
		wobbleX = 0;
		wobbleY = 0;
		bounced = false;
		alpha = 255;
		fadedOut = false;
		waitUntil = 0;
		fadeIn = false;
		dropY = 0;
		dropVelocity = 0;
		cardsRevealed = false;
		landed = false;
		jackpotPending = false;
		riseOffset = 0;
		stopped = false;
		cardIndex = 0;
		dropSpeed = dropSpeedStart;
		landIndex = 0;
		nearLanding = false;
	}

	/**
	 * Drops the references to game and paint. Any later draw(), update() or handleTouch() would
	 * throw NullPointerException when it reads game.
	 */
	public void recycle() {
		game = null;
		paint = null;
	}
}

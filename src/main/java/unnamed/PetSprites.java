/*
 * Loads the bitmaps for the pet chosen by GameState.selectedItem, along with shared ship, shadow,
 * sucker, egg and level-up images. It then creates a BonusRound bound to this holder and places it
 * horizontally centered above the feed button. Drawing, updating and touch handling pass straight
 * to that BonusRound, with the draw position offset by its wobble, spare and rise values. recycle
 * releases every bitmap and drops the references, so it must be the last call.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.quavevio.minigame.GameImagePath;

import java.util.Random;

public class PetSprites implements GameImagePath
{

	public PetFeedScreen game;

	public BonusRound pet;

	float x, y;

	// **** PET IMAGES ****
	Bitmap body;
	Bitmap[] bodyFlames;
	Bitmap bodyFrame2, bodyFrame3a, bodyFrame3b, bodyFrame4;
	Bitmap bodyFrame6;
	Bitmap[] bodyFrame5;
	Bitmap ship1;
	Bitmap[] ship2Frames;
	Bitmap ship3;
	Bitmap petShadow;
	Bitmap[] suckerFrames;
	Bitmap egg, eggLight;
	Bitmap[] levelUpFrames;

	Random random;

	public PetSprites(PetFeedScreen game)
	{
		this.game = game;

		// A negative selection is clamped to 0 in the shared GameState before the folder name is
		// built.
		if (GameState.selectedItem <= -1)
			GameState.selectedItem = 0;

		// Folder numbers have two digits: selectedItem 0 gives pet/moe/moe01/, 8 gives moe09/ and
		// 9 gives moe10/.
		String petfolder = "pet/moe/moe" + (GameState.selectedItem + 1 <= 9 ? "0" : "");
		petfolder += (GameState.selectedItem + 1) + "/";

		// LOAD IN THE PET'S IMAGES
		body = ImageLoader.load(petfolder + "by01");
		bodyFlames = ImageLoader.loadFrames(petfolder + "byf01", 1, 3, (byte) 1);
		bodyFrame2 = ImageLoader.load(petfolder + "byf02");
		bodyFrame3a = ImageLoader.load(petfolder + "byf03a");
		bodyFrame3b = ImageLoader.load(petfolder + "byf03b");
		bodyFrame4 = ImageLoader.load(petfolder + "byf04");
		bodyFrame5 = ImageLoader.loadFrames(petfolder + "byf05", 1, 2, (byte) 1);
		bodyFrame6 = ImageLoader.load(petfolder + "byf06");
		ship1 = ImageLoader.load("pet/moe/ship01");
		ship2Frames = ImageLoader.loadFrames("pet/moe/ship02", 1, 4, (byte) 1);
		ship3 = ImageLoader.load("pet/moe/ship03");
		petShadow = ImageLoader.load("pet/moe/petsd");
		suckerFrames = ImageLoader.loadFrames("pet/moe/sucker", 8, 1, (byte) 0);
		egg = ImageLoader.load("pet/moe/egg");
		eggLight = ImageLoader.load("pet/moe/egglight");

		levelUpFrames = new Bitmap[10];
		for (int i = 0; i < levelUpFrames.length; i++)
		{
			// File names are padded the same way: indexes 0 to 8 load levup01 to levup09, and
			// index 9 loads levup10.
			if (i < 9)
				levelUpFrames[i] = ImageLoader.load("pet/moe/levup0" + (i + 1));
			else
				levelUpFrames[i] = ImageLoader.load("pet/moe/levup" + (i + 1));
		}

		random = new Random();

		// Constructed only after every bitmap and random are assigned.
		pet = new BonusRound(this);

		// For example, a screen 480 wide and a body 100 wide put x at 190.
		x = (ScreenConfig.width - body.getWidth()) >> 1;
		// y stacks upward from the feed button's y: the shadow height, then 90 density-scaled
		// pixels, then the ship height.
		y = (game.feedButton.getY() - petShadow.getHeight() - 90 * ScreenConfig.density - ship1.getHeight());
	}

	public void draw(Canvas canvas)
	{

		// Draw the pet at its current offset
		pet.draw(canvas, x + pet.wobbleX, y + pet.wobbleY + pet.spare + pet.riseOffset);
	}

	public void update()
	{
		pet.update();
	}

	public boolean handleEvent(TouchEvent event)
	{
		return pet.handleTouch(event);
	}

	public void recycle()
	{
		pet.recycle();
		// After this, draw, update and handleEvent throw NullPointerException because pet is null.
		pet = null;

		ImageLoader.recycle(body);
		body = null;
		ImageLoader.recycle(bodyFlames);
		bodyFlames = null;
		ImageLoader.recycle(bodyFrame2);
		bodyFrame2 = null;
		ImageLoader.recycle(bodyFrame3a);
		bodyFrame3a = null;
		ImageLoader.recycle(bodyFrame3b);
		bodyFrame3b = null;
		ImageLoader.recycle(bodyFrame4);
		bodyFrame4 = null;
		ImageLoader.recycle(bodyFrame5);
		bodyFrame5 = null;
		ImageLoader.recycle(bodyFrame6);
		bodyFrame6 = null;
		ImageLoader.recycle(ship1);
		ship1 = null;
		ImageLoader.recycle(ship2Frames);
		ship2Frames = null;
		ImageLoader.recycle(ship3);
		ship3 = null;
		ImageLoader.recycle(petShadow);
		petShadow = null;
		ImageLoader.recycle(suckerFrames);
		suckerFrames = null;
		random = null;
		ImageLoader.recycle(egg);
		egg = null;
		ImageLoader.recycle(eggLight);
		eggLight = null;
		for (int i = 0; i < levelUpFrames.length; i++)
		{
			ImageLoader.recycle(levelUpFrames[i]);
			levelUpFrames[i] = null;
		}
		levelUpFrames = null;

		game = null;
	}
}

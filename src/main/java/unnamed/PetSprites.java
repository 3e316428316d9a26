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

	/**
	 * Images are loaded from the folder of GameState.selectedItem, which is raised to 0 when
	 * negative.
	 */
	public PetSprites(PetFeedScreen game)
	{
		this.game = game;

		if (GameState.selectedItem <= -1)
			GameState.selectedItem = 0;

		// Two-digit folder number: item 0 gives "pet/moe/moe01/", item 9 gives "pet/moe/moe10/".
		String petfolder = "pet/moe/moe" + (GameState.selectedItem + 1 <= 9 ? "0" : "");
		petfolder += (GameState.selectedItem + 1) + "/";

		// LOAD IN THE PET'S IMAGES
		body = ImageLoader.loadImage(petfolder + "by01");
		bodyFlames = ImageLoader.loadImages(petfolder + "byf01", 1, 3, (byte) 1);
		bodyFrame2 = ImageLoader.loadImage(petfolder + "byf02");
		bodyFrame3a = ImageLoader.loadImage(petfolder + "byf03a");
		bodyFrame3b = ImageLoader.loadImage(petfolder + "byf03b");
		bodyFrame4 = ImageLoader.loadImage(petfolder + "byf04");
		bodyFrame5 = ImageLoader.loadImages(petfolder + "byf05", 1, 2, (byte) 1);
		bodyFrame6 = ImageLoader.loadImage(petfolder + "byf06");
		ship1 = ImageLoader.loadImage("pet/moe/ship01");
		ship2Frames = ImageLoader.loadImages("pet/moe/ship02", 1, 4, (byte) 1);
		ship3 = ImageLoader.loadImage("pet/moe/ship03");
		petShadow = ImageLoader.loadImage("pet/moe/petsd");
		suckerFrames = ImageLoader.loadImages("pet/moe/sucker", 8, 1, (byte) 0);
		egg = ImageLoader.loadImage("pet/moe/egg");
		eggLight = ImageLoader.loadImage("pet/moe/egglight");

		// Frame names run levup01 to levup09, then levup10.
		levelUpFrames = new Bitmap[10];
		for (int i = 0; i < levelUpFrames.length; i++)
		{
			if (i < 9)
				levelUpFrames[i] = ImageLoader.loadImage("pet/moe/levup0" + (i + 1));
			else
				levelUpFrames[i] = ImageLoader.loadImage("pet/moe/levup" + (i + 1));
		}

		random = new Random();

		// BonusRound takes this, so it is built after every image field is loaded.
		pet = new BonusRound(this);

		// Centres the body: screen width 480 and body width 200 give x = 140.
		x = (ScreenMetrics.width - body.getWidth()) >> 1;
		// Places the ship above the feed button, leaving room for the shadow and a gap of 90
		// scaled by density.
		y = (game.feedButton.getTop() - petShadow.getHeight() - 90 * ScreenMetrics.density - ship1.getHeight());
	}

	public void draw(Canvas canvas)
	{

		// Draw the pet at its current offset
		pet.draw(canvas, x + pet.swayX, y + pet.swayY + pet.spinAngle + pet.positionY);
	}

	public void update()
	{
		pet.update();
	}

	public boolean handleEvent(TouchEvent event)
	{
		return pet.handleTouch(event);
	}

	/**
	 * pet and every image are null afterwards, so draw, update and handleEvent must not be called
	 * again.
	 */
	public void recycle()
	{
		pet.recycle();
		pet = null;

		ImageLoader.release(body);
		body = null;
		ImageLoader.release(bodyFlames);
		bodyFlames = null;
		ImageLoader.release(bodyFrame2);
		bodyFrame2 = null;
		ImageLoader.release(bodyFrame3a);
		bodyFrame3a = null;
		ImageLoader.release(bodyFrame3b);
		bodyFrame3b = null;
		ImageLoader.release(bodyFrame4);
		bodyFrame4 = null;
		ImageLoader.release(bodyFrame5);
		bodyFrame5 = null;
		ImageLoader.release(bodyFrame6);
		bodyFrame6 = null;
		ImageLoader.release(ship1);
		ship1 = null;
		ImageLoader.release(ship2Frames);
		ship2Frames = null;
		ImageLoader.release(ship3);
		ship3 = null;
		ImageLoader.release(petShadow);
		petShadow = null;
		ImageLoader.release(suckerFrames);
		suckerFrames = null;
		random = null;
		ImageLoader.release(egg);
		egg = null;
		ImageLoader.release(eggLight);
		eggLight = null;
		for (int i = 0; i < levelUpFrames.length; i++)
		{
			ImageLoader.release(levelUpFrames[i]);
			levelUpFrames[i] = null;
		}
		levelUpFrames = null;

		game = null;
	}
}

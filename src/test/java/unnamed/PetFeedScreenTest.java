package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.OnMap.button;
import static unnamed.OnMap.tap;
import static unnamed.OnMap.tapPixels;
import static com.quavevio.minigame.Start.top;
import static unnamed.OnMap.waitFor;

import com.evbeTra.GameManager;
import com.quavevio.minigame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Pet, entered as the map menu enters it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class PetFeedScreenTest {

	@After
	public void tearDown() {
		Start.finish();
	}

	/**
	 * Waits until this screen is first in GameManager.scenes and some scene is on top.
	 */
	static PetFeedScreen enter() {
		PetFeedScreen pet = new PetFeedScreen();
		GameManager.setScene(pet);
		waitFor(() -> GameManager.scenes.indexOf(pet) == 0 && top() != null);
		return pet;
	}

	@Test
	public void dailyRewardOnceFeedingLevelsUpTheEggGivesItsRewardAndNoEnergyOffersTheShop() throws Exception {
		// false clears the bulletin, so the server has no notices waiting.
		StandInServer s = OnMap.server(false);
		OnMap.launch(s);
		int energy = GameState.getEnergy();
		PetFeedScreen first = enter();
		waitFor(() -> top() instanceof RewardDialog);
		assertEquals(1, s.received("game.mmd.get_pet_reward").get(0).getInt("type"));
		assertEquals(energy + 5, GameState.getEnergy());
		tap(button(top(), CloseClickListener.class));
		waitFor(() -> top() == first);
		// A second entry sends no new reward request: ten frames later the count is still one and
		// the pet stays on top.
		PetFeedScreen pet = enter();
		Start.frames(10);
		assertEquals(1, s.received("game.mmd.get_pet_reward").size());
		assertEquals(pet, top());

		energy = GameState.getEnergy();
		int stage = GameState.stage;
		tap(pet.feedButton);
		waitFor(() -> GameState.stage == stage + 1 && !pet.feeding);
		assertTrue(GameState.getEnergy() < energy);

		// Allows 2000 frames for the level-up to finish, until the spinner shows and the pet's
		// state is back to 0.
		waitFor(2000, () -> BonusRound.spinnerVisible && pet.overlay.pet.state == 0);
		int gems = GameState.gems;
		PetSprites sprites = pet.overlay;
		// the centre of the egg where it rests, below the pet
		float eggY = pet.feedButton.getY() - sprites.petShadow.getHeight() / 2f - 10f * ScreenConfig.scaleY - sprites.egg.getHeight() / 2f;
		// tapPixels scales these screen pixels into the 640 by 960 space that OnMap.tap uses.
		tapPixels(ScreenConfig.width / 2f, eggY);
		waitFor(() -> top() instanceof RewardDialog);
		// The second request has type 2, the egg's reward, which adds 10 gems and hides the
		// spinner.
		assertEquals(2, s.received("game.mmd.get_pet_reward").get(1).getInt("type"));
		assertEquals(gems + 10, GameState.gems);
		assertFalse(BonusRound.spinnerVisible);
		tap(button(top(), CloseClickListener.class));
		waitFor(() -> top() == pet);

		// Drains the energy so that feeding is refused with NoCoinsDialog, whose confirm opens the
		// shop.
		GameState.addEnergy(-999999);
		tap(pet.feedButton);
		waitFor(() -> top() instanceof NoCoinsDialog);
		tap(button(top(), NoCoinsConfirmListener.class));
		waitFor(() -> top() instanceof ShopScreen);
	}
}

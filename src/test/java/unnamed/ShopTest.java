package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AfterSteps.*;
import static com.quavevio.minigame.Start.top;
import static com.quavevio.minigame.Start.reach;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.evbeTra.GameManager;
import com.quavevio.minigame.Start;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** The shop - browse, buy with gold, buy with money through the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-port-xhdpi")
public class ShopTest {
	StandInServer server;

	/** The billing stand-in set to paid: this test tree's own answer for the order. */
	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		@Implementation
		public static void pay(final Activity act, final Map<String, String> params, final EgamePayListener listener) {
			act.runOnUiThread(() -> listener.paySuccess(params));
		}
	}

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start();
		server.reset();
		JSONArray shop = server.data().getJSONArray("shop");
		for (int i = 0; i < 4; i++) {
			shop.put(new JSONObject(shop.getJSONObject(i).toString()).put("id", 10 + i));
		}
		// A gold item without a reward list comes second.
		shop.put(1, new JSONObject(shop.getJSONObject(1).toString()).put("id", 20).put("proList", JSONObject.NULL));
	}

	@After
	public void tearDown() {
		Start.finish();
	}

	/** Opens the shop from the map, as its shop button does, and waits for the server's content. */
	static ShopScreen shop() {
		title();
		GameManager.setScene(new MapScene());
		assertTrue(reach(MapScene.class, 400));
		GameManager.showPopup(new ShopScreen());
		assertTrue(reach(ShopScreen.class, 400));
		ShopScreen shop = (ShopScreen) top();
		Start.until(() -> shop.itemPager != null, 400);
		Start.frames(3);
		return shop;
	}

	static RewardItem item(HelpPager pager, int page, int slot) {
		return pager.items.get(page).renderables.get(slot);
	}

	static void tapItem(RewardItem item) {
		tap(item.drawX + item.bitmap.getWidth() / 2f, item.drawY + item.bitmap.getHeight() / 2f);
	}

	/** Both tabs come from the server; arrows and fling page; a first tap shows the description. */
	@Test
	public void browse() {
		ShopScreen shop = shop();
		// 8 gold items, the second without rewards: 5 on the first page (its slot stays empty), 2 on the second.
		assertEquals(2, shop.itemPager.getCount());
		assertEquals(5, shop.itemPager.items.get(0).renderables.size());
		assertEquals(2, shop.itemPager.items.get(1).renderables.size());
		assertEquals(13, item(shop.itemPager, 1, 1).itemId);
		tap(630, 480);
		Start.frames(10);
		assertEquals(1, shop.itemPager.getCurrentIndex());
		Start.drag(main, 100, 500, 500, 500);
		Start.frames(10);
		assertEquals(0, shop.itemPager.getCurrentIndex());

		RewardItem scrolls = item(shop.itemPager, 0, 0);
		tapItem(scrolls);
		assertTrue(scrolls.selected);
		assertEquals("Five scrolls", shop.itemPager.getTitleLabel().getText());
		assertTrue(top() instanceof ShopScreen);

		tap(shop.tabOneButton);
		assertEquals(0, shop.currentTab);
		assertEquals(2, shop.petPager.items.get(0).renderables.size());
		assertEquals("P5", item(shop.petPager, 0, 0).rewardText);
	}

	/** Enough gold takes the price, credits the items, saves and reports the sale; too little shows the notice. */
	@Test
	public void buyWithGold() throws Exception {
		ShopScreen shop = shop();
		GameState.addScore(-GameState.getScore() + 250);
		int scrolls = GameState.scrolls;
		RewardItem item = item(shop.itemPager, 0, 0);
		tapItem(item);
		tapItem(item);
		assertTrue(reach(PurchaseDialog.class, 50));
		tap(((PurchaseDialog) top()).affirm);
		assertTrue(reach(ShopScreen.class, 50));
		assertEquals(50, GameState.getScore());
		assertEquals(scrolls + 5, GameState.scrolls);
		GameState.scrolls = scrolls;
		reload();
		assertEquals(scrolls + 5, GameState.scrolls);
		Start.frames(40);
		assertEquals(1, server.received("game.mmd.sell_record_upload").get(0).getInt("id"));

		tapItem(item);
		assertTrue(reach(ShopUnlockDialog.class, 50));
		assertEquals(50, GameState.getScore());
	}

	/** A money order that the billing stand-in leaves unpaid shows the failure and grants nothing. */
	@Test
	public void unpaidOrderGrantsNothing() {
		ShopScreen shop = shop();
		int potions = GameState.potions;
		tap(shop.tabOneButton);
		RewardItem pack = item(shop.petPager, 0, 0);
		tapItem(pack);
		tapItem(pack);
		assertTrue(reach(PurchaseDialog.class, 50));
		tap(((PurchaseDialog) top()).affirm);
		Start.frames(10);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("支付已取消"));
		assertEquals(potions, GameState.potions);
		assertTrue(server.received("play.cn.charge.push_order").isEmpty());
	}

	/** Paid (set by this test): the order is pushed, its items come from the server's list, it is consumed, HelpDialog shows. */
	@Test
	@Config(shadows = PaidEgamePay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
	public void paidOrderIsGrantedFromTheServer() throws Exception {
		ShopScreen shop = shop();
		int potions = GameState.potions;
		server.data().put("orders", new JSONArray().put(new JSONObject().put("pro_id", 5).put("number", 10).put("order_no", "P5")));
		tap(shop.tabOneButton);
		RewardItem pack = item(shop.petPager, 0, 0);
		tapItem(pack);
		tapItem(pack);
		assertTrue(reach(PurchaseDialog.class, 50));
		tap(((PurchaseDialog) top()).affirm);
		assertTrue(String.valueOf(top()), reach(HelpDialog.class, 400));
		assertEquals(potions + 10, GameState.potions);
		assertFalse(server.received("play.cn.charge.push_order").isEmpty());
		assertEquals(0, server.data().getJSONArray("orders").length());
		GameState.potions = potions;
		reload();
		assertEquals(potions + 10, GameState.potions);
		// The billing notice over the game is closed first.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("支付成功"));
		Start.key(main, KeyEvent.KEYCODE_BACK);
		tap(((HelpDialog) top()).affirm);
		assertTrue(reach(ShopScreen.class, 50));
		assertFalse(ShopScreen.refreshPending);
	}
}

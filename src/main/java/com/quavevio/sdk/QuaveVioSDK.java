/*
 * Drives the game's SDK steps through one Handler. init posts an init-success message, and
 * handling it posts a login step that calls LoginManager.login. A successful login initializes
 * EgamePay, shows a LoadingScreen and passes the code to chargeLogin. order starts an EgamePay
 * payment: success posts a purchase message that shows a LoadingScreen and calls
 * loginAndPushOrder, while failure or cancel shows a dialog and sets GameManager.sdkFinished. Exit
 * resets index and RewardNoticeScreen.ready so the flow can start again.
 */
package com.quavevio.sdk;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.Command;
import unnamed.AuthCallback;
import unnamed.ConfirmPopup;
import unnamed.GameRequestManager;
import unnamed.GameState;
import unnamed.ImageLoader;
import unnamed.LoadingScreen;
import unnamed.LoginManager;
import unnamed.RewardNoticeScreen;
import unnamed.Scene;
import unnamed.ShapeSprite;
import unnamed.TitleScene;
import unnamed.TouchEvent;

public class QuaveVioSDK {
	// 计费代码
	public static final String LEASE_PAYCODE = "30000876945701";
	/**
	 * These are the message codes the handler switches on; for the _RETURN codes an arg1 of 1
	 * means success and any other value means failure.
	 */
	public static final int MSG_ERROR_INTENENT = 0;
	public static final int MSG_LOGIN_BACKKEY_PRESSED = 1; // 游戏返回事件
	public static final int MSG_INIT_RETURN = 2;
	public static final int MSG_INIT_Logic = 3;
	public static final int MSG_LOGIN_RETURN = 4;
	public static final int MSG_QUICK_REGISTER_RETURN = 5;
	public static final int MSG_BUYTOY_RETURN = 6;

	final int CP_ID = 9617;

	static QuaveVioSDK quavevioSdk = null;
	/* 游戏的客户端id */
	private static final int CLIENT_ID = 92903866;
	/*
	 * index用于标识是否运行了初始化binpitsdk,index为1被表示初始化了，其他值表示没有执行初始化
	 */
	public static int index;
	/* 该属性值为true标识SDK已经初始化成功 */
	public static boolean isInitOK;

	/**
	 * The constructor is private, so this is the only place the instance is made, and quavevioSdk is
	 * non-null whenever the handler runs.
	 */
	public static QuaveVioSDK getQuaveVio() {
		if (quavevioSdk == null) {
			quavevioSdk = new QuaveVioSDK();
		}
		return quavevioSdk;
	}

	private QuaveVioSDK() {
	}

	/**
	 * initSDK calls no outside SDK; it only sets index and posts a success result, so the handler
	 * moves straight on to login.
	 */
	public void init() {
		initSDK();
	}

	/**
	 * The login branch ignores arg1, so the 1 set here has no effect on it.
	 */
	public void startUserSdk() {
		Message msg = new Message();
		msg.what = MSG_INIT_Logic;
		msg.arg1 = 1;
		this.handler.sendMessage(msg);
	}

	public void order(String itemCode, String orderCode) {
		try {
			// itemCode is passed to EgamePay under toolsPrice and orderCode under cpParams, and
			// each callback reads toolsPrice back for its dialog text.
			Map<String, String> orders = new HashMap<String, String>();
			orders.put("toolsPrice", itemCode);
			orders.put("cpParams", orderCode);
			// One builder is shared by all three callbacks, so the dialog shows the message of
			// whichever callback fires.
			final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getActivity());
			builder.setTitle("支付星座萌萌哒");
			EgamePay.pay(MainActivity.getActivity(), orders, new EgamePayListener() {
				@Override
				public void paySuccess(Map<String, String> paramMap) {
					builder.setMessage("道具" + paramMap.get("toolsPrice")
							+ "支付成功");
					builder.show();
					EgameAgent.onEvent(MainActivity.getActivity(), "payment success");

					// Success does not set sdkFinished here; the purchase flow goes on in the
					// handler's MSG_BUYTOY_RETURN branch.
					Message msg = new Message();
					msg.what = MSG_BUYTOY_RETURN;
					msg.arg1 = 1;
					handler.sendMessage(msg);
				}

				@Override
				public void payFailed(Map<String, String> paramMap,
						int paramInt) {
					builder.setMessage("道具" + paramMap.get("toolsPrice")
							+ "支付失败：错误代码：" + paramInt);
					builder.show();
					Map<String, String> m = new HashMap<String, String>();
					m.put("errorInt", "" + paramInt); // 记录错误代码
					EgameAgent.onEvent(MainActivity.getActivity(), "errorInt", m);
					
					GameManager.sdkFinished = true; // 支付结束
				}

				@Override
				public void payCancel(Map<String, String> paramMap) {
					builder.setMessage("道具" + paramMap.get("toolsPrice")
							+ "支付已取消");
					builder.show();
					EgameAgent.onEvent(MainActivity.getActivity(),
							"payment cancelled");
					
					GameManager.sdkFinished = true; // 支付结束
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// An exception while starting the payment also ends the SDK wait, the same as a
			// failure or a cancel.
			GameManager.sdkFinished = true;
		}
	}

	public static void Exit() {
		// isInitOK is left as it is; only index and the bulletin flag are reset.
		index = -1; // 重置为为初始化,再次进游戏需重新走流程
		RewardNoticeScreen.ready = false;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that first calls getQuaveVio.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			// The default dispatch runs first, and then the switch acts on the code; a code not
			// listed does nothing more.
			super.dispatchMessage(msg);
			switch (msg.what) {
				case MSG_ERROR_INTENENT: {
					Log.d("", "网络异常，请检查你的网络");
					GameManager.sdkFinished = true;
					GameManager.networkError = true;
					return;
				}
				case MSG_LOGIN_BACKKEY_PRESSED: {// 游戏返回事件
					GameManager.sdkFinished = true;
					// The exit confirm appears only after a first successful login and only when
					// the current scene is a TitleScene; the range checks keep scenes.get from
					// throwing when currentSceneIndex is -1 or past the end.
					if (!GameState.firstRun
							&& GameManager.currentSceneIndex >= 0 && GameManager.scenes.size() > GameManager.currentSceneIndex
							&& GameManager.scenes.get(GameManager.currentSceneIndex) instanceof TitleScene) {
						if (TitleScene.getInstance() != null)
							TitleScene.getInstance().showConfirmExit();
					}
					return;
				}
				case MSG_INIT_RETURN: {
					if (msg.arg1 == 1) {
						quavevioSdk.index = 1;
						isInitOK = true;
						getQuaveVio().startUserSdk();
						Log.d("", "初始化示例SDK成功");
					} else {
						quavevioSdk.index = -1;
						Log.e("", "初始化示例SDK失败");
						// A failed init runs again through Exit and init only while
						// GameManager.canRetry allows it.
						if (GameManager.canRetry()) {
							Exit();
							getQuaveVio().init();
						}
					}
					return;
				}
				case MSG_INIT_Logic: {
					LoginManager.login(MainActivity.getActivity(), CLIENT_ID,
							new AuthCallback() {
								@Override
								public void onSuccess(String code) {
									Toast.makeText(
											MainActivity.getActivity(),
											"游戏收到登陆返回成功标识" + code,
											Toast.LENGTH_SHORT).show();
									EgamePay.init(MainActivity.getActivity());
									GameManager.showPopup(new LoadingScreen());
									// Appending an empty string makes a null code arrive as the
									// text null.
									GameRequestManager.getInstance()
											.chargeLogin(code + "");
								}

								@Override
								public void onFailed(int errorCode) {
									Toast.makeText(MainActivity.getActivity(),
											"登录失败,请检查网络设置." + errorCode,
											Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onCancel() {
								}
							});
					return;
				}
				case MSG_LOGIN_RETURN:
					if (msg.arg1 == 1) {
						Log.d("", "登录成功");

						// firstRun is set and saved only on the first successful login, which is
						// what later lets the back-key branch show the exit confirm.
						if (!GameState.firstRun) {
							GameState.firstRun = true;
							new GameState().save();
						}
						if (GameRequestManager.getInstance().getListener() != null) {
							GameRequestManager.getInstance().getListener()
									.run();
						}
						// Because Exit sets ready to false, the bulletin loads again after a
						// restart.
						if (!RewardNoticeScreen.ready) {
							GameRequestManager.getInstance().loadBulletin();
						}
					} else {
						Log.e("", "登录失败");
						GameManager.sdkFinished = true;
					}
					return;
				case MSG_QUICK_REGISTER_RETURN:
					if (msg.arg1 == 1) {
						Log.d("", "注册成功");
					} else {
						Log.e("", "注册失败");
					}
					return;
				case MSG_BUYTOY_RETURN:
					if (msg.arg1 == 1) {
						Log.d("", "购买道具成功");
						// Shows a LoadingScreen without stacking a second one, and also sets one
						// when no scene is on top (currentSceneIndex -1 or past the end of the list).
						if (GameManager.currentSceneIndex >= 0 && GameManager.scenes.size() > GameManager.currentSceneIndex) {
							if (!(GameManager.scenes.get(GameManager.currentSceneIndex) instanceof LoadingScreen)) {
								GameManager.showPopup(new LoadingScreen());
							}
						} else {
							GameManager.showPopup(new LoadingScreen());
						}
						GameRequestManager.getInstance().loginAndPushOrder();
					} else {
						Log.d("", "购买道具失败，原因：");
						if (GameManager.currentSceneIndex >= 0 && GameManager.scenes.size() > GameManager.currentSceneIndex) {
							// On a failed purchase the top popup is removed only if it is a
							// LoadingScreen; any other scene stays, and hint then shows its
							// notice.
							if (GameManager.scenes.get(GameManager.currentSceneIndex) instanceof LoadingScreen) {
								GameManager.showPopup((Scene) null);
							}
						}
						hint();
					}
					return;
			}
		}
	};
	/**
	 * Keeps hint to one popup at a time: set true when the popup initializes and false when its
	 * confirm button is tapped.
	 */
	boolean isClose;

	private void initSDK() {
		quavevioSdk.index = 1;
		Message msg = new Message();
		msg.what = MSG_INIT_RETURN;
		msg.arg1 = 1;
		handler.sendMessage(msg);

	}

	final void hint() {
		if (isClose != true) {
			GameManager.showPopup(new ConfirmPopup() {
				@Override
				public boolean initialize() {
					super.initialize();
					isClose = true;
					affirm.setUpListener(new Command() {
						@Override
						public void execute(TouchEvent event) {
							isClose = false;
							GameManager.showPopup((Scene) null);
						}
					});
					ShapeSprite txt17Image = new ShapeSprite(
							ImageLoader.load("ui/gameMain/txt17"));
					// Centres the image on a 640 by 960 base layout and lifts it by 60; for
					// example, a 400 by 100 image lands at x = 240 >> 1 = 120 and y = (860 >> 1) -
					// 60 = 370.
					txt17Image.setPositionScaled((640 - txt17Image.getBaseWidth()) >> 1, ((960 - txt17Image
							.getBaseHeight()) >> 1) - 60);
					array_widget.add(txt17Image);
					cancel.setPositionScaled(cancel.getBaseX(),
							cancel.getBaseY() - 40);
					// Only the confirm button stays visible, centred across the 640 width and
					// raised by 40 like the hidden cancel button.
					affirm.setPositionScaled((640 - affirm
							.getBaseWidth()) >> 1, affirm.getBaseY() - 40);
					cancel.setVisible(false);
					return false;
				}
			});
		}
	}
}

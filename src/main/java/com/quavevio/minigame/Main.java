/*
 * Android activity built on MainActivity. start() initialises the Strings and opens a SplashScene.
 * Pause and Resume pass lifecycle events to the current scene in GameManager's list and to the
 * game manager. A static Handler shows an alert dialog when it receives message 0, and most other
 * hooks are empty or return false.
 */
package com.quavevio.minigame;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;

import com.evbeTra.GameManager;
import com.evbeTra.MainActivity;

import unnamed.SplashScene;
import unnamed.Strings;

public class Main extends MainActivity {
	/**
	 * Message text for the alert dialog. It is private, so only this class can assign it.
	 */
	private  static String str_getNameString = null;
	public static  AlertDialog.Builder builder;

	// 处理消息机制
	public static Handler dialogHandler = new Handler() {
		// 处理信息
		@Override
		public void handleMessage(Message msg) {
			// Only code 0 shows the dialog; any other code is ignored. The Handler was created
			// without an explicit Looper, so it runs on the looper of the thread that first loaded
			// Main.
			switch (msg.what) {
			case 0:
				// 显示dialog
				initAlertDlg();
				break;
			default:
				break;
			}
		}
	};

	public static void initsound() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void ConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void Destroy() {
	}

	@Override
	public boolean Pause() {
		
		// 暂停游戏
		if((GameManager.currentSceneIndex >= 0 && GameManager.scenes != null && GameManager.scenes.size() > GameManager.currentSceneIndex) ){
			GameManager.scenes.get(GameManager.currentSceneIndex).onStop();
			GameManager.scenes.get(GameManager.currentSceneIndex).onStop(null);
		}
		// The game manager is paused even when no valid scene was found.
		if(GameManager.getGameManager()!=null){
			GameManager.getGameManager().pause();
		}
		return false;
	}

	// 重新开始
	@Override
	public boolean Resume() {
		// Unlike Pause, the manager is resumed only inside this check. With no valid current scene
		// it stays paused.
		if((GameManager.currentSceneIndex >= 0 && GameManager.scenes != null && GameManager.scenes.size() > GameManager.currentSceneIndex) ){
			// 重新开始游戏
			GameManager.scenes.get(GameManager.currentSceneIndex).onStart();
			if(GameManager.getGameManager()!=null){
				GameManager.getGameManager().resume();
			}
		}
		return false;
	}

	@Override
	public void start() {
		// Strings are initialised before the SplashScene is built and set.
		Strings.init();
		GameManager.setScene(new SplashScene());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	/**
	 * 打开某个游戏的处理函数
	 */
	public void openGameModel(String modelName) {
	}

	public void gotoMenu() {
	}

	@Override
	public boolean keyDown(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public boolean keyUp(int keyCode, KeyEvent msg) {
		return false;
	}

	@Override
	public void receiveMessage(int msg) {
	}

	/**
	 * Each call builds a fresh Builder, stores it in the static field, and shows the dialog on
	 * getActivity(). The OK listener does nothing, so a click only dismisses the dialog.
	 */
	public static Dialog initAlertDlg() {
		builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(str_getNameString);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});

		return builder.show();
	}

	@Override
	public void run() {

	}

	
}

/*
 * An EditText that callers show with an InputConfig and hide again, feeding the text and length
 * back to that config after each batch edit. showInput applies the config's input type, text,
 * selection and single-line mode, stores the config and raises the soft keyboard. hideInput clears
 * focus and text and hides the view but keeps the stored config, which the batch-edit and
 * window-focus hooks go on reading.
 */
package com.evbeTra;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import unnamed.InputConfig;

/**
 * 自定义输入框
 * 
 * @see InputConfig 输入框配置
 */

public class CustomInput extends EditText {
	/**
	 * Fetched once in the constructor; both keyboard helpers depend on it.
	 */
	private InputMethodManager inputMethod = null;
	private InputConfig inputConfig = null;

	public CustomInput(Context context, AttributeSet attrs) {
		super(context, attrs);
		inputMethod = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	/*
	 * 显示输入框
	 */

	void showInput(InputConfig config) {
		// 设置输入格式
		setInputType(config.getInputType());

		// 设置显示状态
		setVisibility(View.VISIBLE);
		requestFocus();
		this.inputConfig = config;

		String text = config.getText();
		int selStart = config.getSelection();
		setText(text);
		// The selection is applied when it lies within the text, a cursor at the very end included.
		if (selStart >= 0 && selStart <= text.length())
			setSelection(selStart);

		// 设置是否单行
		setSingleLine(config.isSingleLine());

		showSoftKeyboard();
	}

	/*
	 * 隐藏文本框
	 */
	void hideInput() {
		clearFocus();
		setVisibility(View.GONE);
		// With the text emptied, 0 is the only valid cursor position.
		setText("");
		setSelection(0);
	}

	/**
	 * 显示软键盘
	 */
	private void showSoftKeyboard() {
		// 显示软键盘
		inputMethod.showSoftInput(this, 0);
	}

	/**
	 * 隐藏虚拟键盘
	 */
	private void hideSoftKeyboard() {
		// 隐藏软键盘
		inputMethod.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	/**
	 * Empty body with no super call, so the field paints no text or cursor of its own.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
	}

	/**
	 * 同步输入框的文本到配置
	 * */

	void syncInputToConfig() {
		if (inputConfig == null) {
			return;
		}

		// resetOnFocus puts the config's text back into the field once; setting textApplied first
		// keeps later batch edits from resetting it again.
		if (inputConfig.resetOnFocus && !inputConfig.textApplied) {
			inputConfig.textApplied = true;
			setText(inputConfig.getText());
		}

		inputConfig.onTextChanged(this.getText().toString());
		inputConfig.onLengthChanged(this.getText().toString().length());
	}

	@Override
	public void onEndBatchEdit() {
		super.onEndBatchEdit();
		syncInputToConfig();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (inputConfig != null && inputConfig.getText().equals("")) {
			setText("");
		}
		super.onWindowFocusChanged(hasWindowFocus);
	}

	@Override
	public void onEditorAction(int actionCode) {
		switch (actionCode) {
		case EditorInfo.IME_ACTION_NEXT:
		case EditorInfo.IME_ACTION_DONE:
			// DONE, the action set in the constructor, and NEXT both close the keyboard before the
			// default editor-action handling runs.
			hideSoftKeyboard();
			break;
		}

		super.onEditorAction(actionCode);
	}
}

package unnamed;

import com.evbeTra.MainActivity;

/**
 * A Command that records which input field was touched and opens the soft keyboard in that field's
 * inputMode.
 */
class ImeOpenListener implements Command {

	final InputConfig input;

	ImeOpenListener(InputConfig b) {
		this.input = b;
	}

	@Override
	public void execute(TouchEvent param) {
		InputConfig.selectedIndex = param.index;

		// The text is cleared only on first activation, so later taps keep the typed text.
		if (!this.input.initialized) {
			this.input.initialized = true;
			this.input.inputText.setText("");
		}

		MainActivity.getActivity().showIME(this.input.inputMode);
	}

}

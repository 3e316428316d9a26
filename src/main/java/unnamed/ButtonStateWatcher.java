/*
 * Keeps a clear button and a submit button in step with text fields as the user types. Registered
 * as a TextWatcher, after every edit it shows the clear button only when the edited text is
 * non-empty, and it enables submit only when every watched field has text. The constructor chosen
 * decides the mode: a pair of fields that must both be filled, or a single field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class ButtonStateWatcher implements TextWatcher {

	/**
	 * In the two-field mode input stays null, and in the one-field mode firstInput and secondInput
	 * stay null; afterTextChanged branches on exactly that.
	 */
	private EditText firstInput, secondInput, input;
	private Button clearButton, submitButton;

	public ButtonStateWatcher(EditText firstInputBtn, EditText secondInputBtn,
			Button clearButton, Button submitButton) {
		this.firstInput = firstInputBtn;
		this.secondInput = secondInputBtn;
		this.clearButton = clearButton;
		this.submitButton = submitButton;
	}

	public ButtonStateWatcher(EditText input, Button clearButton,
			Button submitButton) {
		this.input = input;
		this.clearButton = clearButton;
		this.submitButton = submitButton;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clear-button visibility follows s, the Editable that just changed, while the submit
		// state below is read from the stored fields themselves.
		if (clearButton != null) {
			if (s.toString().length() > 0) {
				clearButton.setVisibility(View.VISIBLE);
			} else {
				clearButton.setVisibility(View.GONE);
			}
		}

		if (firstInput != null && secondInput != null) {

			if (firstInput.getText().toString().length() > 0
					&& secondInput.getText().toString().length() > 0) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		} else {
			// Single-field mode: for example, after deleting the last character the length is 0
			// and submit is disabled.
			if (input.getText().toString().length() > 0) {
				submitButton.setEnabled(true);
			} else {
				submitButton.setEnabled(false);
			}
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}

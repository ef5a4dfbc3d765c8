/*
 * Keeps the feedback input within 300 characters and keeps a counter label up to date. Android
 * calls onTextChanged before afterTextChanged, so changedText already holds the edited text when
 * afterTextChanged checks it against the limit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.example.dezhiwkc.user.AdvicesActivity;
import com.example.dezhiwkc.utils.TispToastFactory;

public class AdvicesTextWatcher implements TextWatcher {

	/**
	 * Cursor positions read after each edit; they mark the character to remove when the limit is
	 * passed.
	 */
	private int selectionStart;
	private int selectionEnd;
	private CharSequence changedText;

	final AdvicesActivity activity;

	public AdvicesTextWatcher(AdvicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The shown count adds the activity's state field to the current length, e.g. 0 + 12 shows
		// "12/300".
		int count = activity.state + s.length();
		AdvicesActivity.getCountText(activity).setText(count + "/300");
		selectionStart = AdvicesActivity.getInputEditText(activity).getSelectionStart();
		selectionEnd = AdvicesActivity.getInputEditText(activity).getSelectionEnd();
		// Past the limit, the character just before the cursor, plus any selection, is deleted:
		// typing a 301st character at the end removes index 300. The text is then put back, the
		// cursor is set to the position saved before the delete, and the counter turns red.
		if (changedText.length() > 300) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart;
			AdvicesActivity.getInputEditText(activity).setText(s);
			AdvicesActivity.getInputEditText(activity).setSelection(tempSelection);
			AdvicesActivity.getCountText(activity).setTextColor(Color.RED);
			TispToastFactory.getToast(activity, "最多输入300个字符").show();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		changedText = s;
	}
}

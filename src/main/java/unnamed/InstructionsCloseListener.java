/*
 * Click handler that finishes InstructionsActivity, closing the screen without checking the web
 * view's history.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.InstructionsActivity;

public class InstructionsCloseListener implements View.OnClickListener {
	final InstructionsActivity activity;

	public InstructionsCloseListener(InstructionsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

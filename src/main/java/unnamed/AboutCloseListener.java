/*
 * Closes the About screen when the view it is attached to is clicked, by finishing the activity it
 * holds.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.AboutActivity;

public class AboutCloseListener implements View.OnClickListener {

	final AboutActivity activity;

	public AboutCloseListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

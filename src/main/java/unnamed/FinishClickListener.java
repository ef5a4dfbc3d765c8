/*
 * Click listener that closes the screen hosting the media controller by calling finish on the
 * activity returned by MyBMediaController.getActivity.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.MyBMediaController;

public class FinishClickListener implements View.OnClickListener {
	final MyBMediaController controller;
	public FinishClickListener(MyBMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		MyBMediaController.getActivity(controller).finish();
	}
}

/*
 * A click acts only while the controls are showing: it marks them hidden, hides the controller and
 * shows its overlay view, then schedules message 101 on the screen handler three seconds later and
 * sends 200 at once.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.MyBMediaController;

public class LockClickListener implements View.OnClickListener {
	final MyBMediaController controller;
	public LockClickListener(MyBMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View v) {
		if (controller.controlsShowing) {
			controller.controlsShowing = false;
			controller.hide();
			MyBMediaController.getOverlayView(controller).setVisibility(View.VISIBLE);
			// Removing any pending 101 first leaves at most one queued, with its 3000 ms delay
			// counted from this click.
			MyBMediaController.getScreenHandler(controller).removeMessages(101);
			MyBMediaController.getScreenHandler(controller).sendEmptyMessageDelayed(
					101, 3000L);
			MyBMediaController.getScreenHandler(controller).sendEmptyMessage(
					200);
		}

	}
}

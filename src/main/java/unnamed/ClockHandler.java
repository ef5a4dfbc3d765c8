/*
 * Updates the media controller's clock label: each what == 1 message, such as the one
 * TimeTickThread posts every second, stores the current time on the controller and shows it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.MyBMediaController;

import java.sql.Timestamp;

public class ClockHandler extends Handler {
	final MyBMediaController controller;
	public ClockHandler(MyBMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 1:
				// HH:mm part of the current timestamp
				MyBMediaController.setTimeString(controller, new Timestamp(System.currentTimeMillis()).toString().substring(11, 16));
				MyBMediaController.getTimeView(controller).setText(MyBMediaController.getTimeString(controller));
				break;
		}
	}
}

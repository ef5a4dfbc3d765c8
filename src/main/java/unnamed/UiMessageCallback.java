/*
 * Handler callback that forwards each message to UIHandler.a and returns false, so the Handler
 * still runs its own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import m.framework.utils.UIHandler;

public class UiMessageCallback implements Handler.Callback {

	@Override
	public boolean handleMessage(Message message) {
		UIHandler.a(message);
		return false;
	}
}

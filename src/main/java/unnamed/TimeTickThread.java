/*
 * Background loop that posts a what == 1 message to the controller's clock handler about once a
 * second and stops when the thread is interrupted.
 */
package unnamed;

import android.os.Message;

import com.example.dezhiwkc.MyBMediaController;

public class TimeTickThread extends Thread {
	final MyBMediaController controller;
	public TimeTickThread(MyBMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		while (true) {
			try {
				// Each message goes out after a one-second sleep, so the first update arrives
				// roughly one second after the thread starts.
				Thread.sleep(1000);// 毫秒
				Message message = new Message();
				message.what = 1;
				MyBMediaController.getClockHandler(controller).sendMessage(message);
			} catch (InterruptedException e) {
				e.printStackTrace();
				// 中断即停止走时
				return;
			}
		}
	}
}

package unnamed;

import com.example.dezhiwkc.SplashActivity;

/**
 * Blocks on the splash init wait off the main thread.
 */
class SplashWaitThread extends Thread {
	
	final SplashHandler handler;

	SplashWaitThread(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
	
		SplashActivity.waitForInit(handler.activity);

	}

}

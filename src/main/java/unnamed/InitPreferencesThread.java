package unnamed;

import com.example.dezhiwkc.SplashActivity;

/**
 * Runs the splash start-up setup (initial preferences) off the main thread.
 */
class InitPreferencesThread extends Thread {
	
	final SplashHandler handler;

	InitPreferencesThread(SplashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
	
		// Uses handler.activity as it is when the thread runs.
		SplashActivity.runInitPreferences(handler.activity);

	}

}

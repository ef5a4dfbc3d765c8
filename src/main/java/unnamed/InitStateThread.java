/*
 * Runs the DAO's initState_3 and then initState_4, in that order, on a thread of its own.
 */
package unnamed;

import com.example.dezhiwkc.SplashActivity;

public class InitStateThread extends Thread{

	final SplashActivity activity;
	
	public InitStateThread (SplashActivity activity){
	this.activity=activity;
	}	
	@Override
	public void run() {
		SplashActivity.getDao(activity).initState_3();	
		SplashActivity.getDao(activity).initState_4();
	}
}

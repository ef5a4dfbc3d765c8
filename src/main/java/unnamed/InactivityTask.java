/*
 * Background task that sleeps 300000 milliseconds, which is five minutes, and then finishes the
 * timer's activity. An interrupt during the sleep ends the task without finishing anything.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.example.dezhiwkc.zxing.android.InactivityTimer;

public final class InactivityTask extends AsyncTask<Object, Object, Object> 
{
	final InactivityTimer timer;

	public InactivityTask(final InactivityTimer timer)
	{
		super();	
		this.timer = timer;
	}
	
    @Override
    protected Object doInBackground(Object... objects)
    {
      try 
      {
        Thread.sleep(300000);
        Log.i(InactivityTimer.getTag(), "Finishing activity due to inactivity");
        InactivityTimer.getActivity(this.timer).finish();
      } 
      catch (InterruptedException e) 
      {
        // continue without killing
      }
      return null;
    }
  }

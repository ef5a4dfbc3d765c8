/*
 * Runnable that restarts preview and decoding through the CaptureActivity's capture handler if
 * that handler exists. Any exception is printed and swallowed, so it does not reach the thread
 * running the task.
 */
package unnamed;

import com.example.dezhiwkc.zxing.android.CaptureActivity;

public class RestartPreviewTask implements Runnable
{
	final CaptureActivity activity;
	
	public RestartPreviewTask(final CaptureActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void run()
    {try{
        if(CaptureActivity.getCaptureHandler(this.activity)!=null){
        	CaptureActivity.getCaptureHandler(this.activity).restartPreviewAndDecode();
        }}catch(Exception e){e.printStackTrace();}
    }
}

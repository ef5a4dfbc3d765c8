/*
 * Click handler that calls finish on the CaptureActivity it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.zxing.android.CaptureActivity;

public class CaptureFinishClickListener implements View.OnClickListener
	{
		final CaptureActivity activity;
		
		public CaptureFinishClickListener(final CaptureActivity activity)
		{
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v)
		{
			activity.finish();
		}
	}

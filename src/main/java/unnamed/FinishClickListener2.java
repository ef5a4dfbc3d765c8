package unnamed;

import android.view.View;

import com.example.dezhiwkc.zxing.android.CaptureActivity;

/**
 * Closes the capture screen.
 */
public class FinishClickListener2 implements View.OnClickListener
	{
		final CaptureActivity activity;
		
		public FinishClickListener2(final CaptureActivity a)
		{
			this.activity = a;
		}
		
		@Override
		public void onClick(View v)
		{
			activity.finish();
		}
	}

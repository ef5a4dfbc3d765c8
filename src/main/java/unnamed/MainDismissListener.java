/*
 * Dialog button listener for the main activity that only dismisses its dialog; the stored activity
 * is not used on click.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.example.dezhiwkc.MainActivity;

public class MainDismissListener implements OnClickListener {
	final MainActivity activity ;
	public MainDismissListener(MainActivity activity) {
		this.activity =activity ;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}

}

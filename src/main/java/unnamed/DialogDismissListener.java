/*
 * Click listener whose only action is to dismiss the clicked dialog, making no call back into
 * MainActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	public DialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

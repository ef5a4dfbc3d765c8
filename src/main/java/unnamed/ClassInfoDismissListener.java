/*
 * Dialog button listener that closes the dialog it belongs to; it keeps the class-info activity it
 * was given, but a click uses only the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.example.dezhiwkc.ClassInfoActivity;

public class ClassInfoDismissListener implements OnClickListener {
	final ClassInfoActivity activity ;
	public ClassInfoDismissListener(ClassInfoActivity activity) {
		this.activity =activity ;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
	}

}

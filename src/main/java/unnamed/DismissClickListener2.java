/*
 * Dialog button listener that dismisses whichever dialog it belongs to, without looking at the
 * button pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * dialog dismiss click listener
 *
 */
public class DismissClickListener2 implements DialogInterface.OnClickListener
{
	
	@Override
    public void onClick(DialogInterface dialog, int which)
    {
		dialog.dismiss();
    }
}

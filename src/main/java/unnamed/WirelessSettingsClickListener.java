/*
 * Dialog button listener that opens a system settings screen through the stored context, whichever
 * button was pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

public class WirelessSettingsClickListener implements DialogInterface.OnClickListener
{
	private final Context context;
	
	public WirelessSettingsClickListener(final Context context)
	{
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
    {
		// Above API level 10 (GINGERBREAD_MR1) the general settings screen opens; on level 10 and
		// below the wireless settings screen opens.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1)
		{
			context.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
		}
		else
		{
			context.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
    }
}

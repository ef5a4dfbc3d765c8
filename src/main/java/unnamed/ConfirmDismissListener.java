/*
 * Button listener for the storage-space dialog built by StorageWarningHandler; any click just
 * dismisses that dialog, whatever the button.
 */
package unnamed;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
	final StorageWarningHandler handler;

	ConfirmDismissListener(final StorageWarningHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}

/*
 * Handler that refreshes a ProgressBarDialog's bar, size text and percent text from its downloaded
 * and total sizes each time a message arrives, whatever the message contains.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.view.ProgressBarDialog;

public class ProgressHandler extends Handler
{
	final ProgressBarDialog dialog;
	
	public ProgressHandler(final ProgressBarDialog dialog)
	{
		super();
		
		this.dialog = dialog;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);

		double progress = ProgressBarDialog.getDownloadedSize(this.dialog)
				/ ProgressBarDialog.getTotalSize(this.dialog);

		// The widgets change only when the whole-percent value differs from the last one shown.
		// For example, 512 of 2048 gives 0.25 and 25 on the bar, and a later message at 0.251 is
		// skipped.
		if (ProgressBarDialog.getLastProgress(this.dialog) != (int) (progress * 100))
		{
			ProgressBarDialog.getProgressBar(this.dialog).setProgress((int) (progress * 100));
			// The suffix is K when the dialog's unit is 1024 and M for any other unit.
			ProgressBarDialog.getSizeText(this.dialog).setText(
					ProgressBarDialog.getSizeFormat().format(
							ProgressBarDialog.getDownloadedSize(this.dialog))
							+ (ProgressBarDialog.getUnit(this.dialog) == 1024 ? "K" : "M")
							+ "/"
							+ ProgressBarDialog.getSizeFormat().format(
									ProgressBarDialog.getTotalSize(this.dialog))
							+ (ProgressBarDialog.getUnit(this.dialog) == 1024 ? "K"
									: "M"));
			ProgressBarDialog.getPercentText(this.dialog).setText(
					ProgressBarDialog.getPercentFormat().format(
							progress));
			ProgressBarDialog.setLastProgress(this.dialog , (int) (progress * 100));
		}
	}
}

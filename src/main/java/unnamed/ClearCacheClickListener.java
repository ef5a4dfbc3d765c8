package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.user.SettingActivity;

/**
 * Dialog confirm button: it only shows the success toast on the UI thread, then dismisses the
 * dialog.
 */
public class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.runOnUiThread(new ClearCacheToastRunnable(this));
        dialog.dismiss();
    }
}

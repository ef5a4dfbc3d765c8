package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.user.SettingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Dialog confirm button: clears the image loader's disk cache (downloaded courses stay), shows the
 * success toast on the UI thread, then dismisses the dialog.
 */
public class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        ImageLoader.getInstance().clearDiskCache();
        this.activity.runOnUiThread(new ClearCacheToastRunnable(this));
        dialog.dismiss();
    }
}

package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.user.SettingActivity;
import com.example.dezhiwkc.utils.FileCache;
import com.example.dezhiwkc.utils.MyUtil;

/**
 * Dialog confirm button: deletes the cache folder, shows the success toast on the UI thread, then
 * dismisses the dialog.
 */
public class ClearCacheClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public ClearCacheClickListener(SettingActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(DialogInterface dialog, int which) {
        MyUtil.deleteDirectory(new FileCache(this.activity).getCacheDir());
        this.activity.runOnUiThread(new ClearCacheToastRunnable(this));
        dialog.dismiss();
    }
}

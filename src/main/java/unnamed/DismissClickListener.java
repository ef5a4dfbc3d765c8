/*
 * Dialog button listener whose only effect is dismissing the dialog it was clicked on.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.dezhiwkc.user.SettingActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    public DismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

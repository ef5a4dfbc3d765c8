/*
 * Long-pressing a settings view shows a toast with the channel code from MyUtil.getChannelCode.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.SettingActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;

public class ChannelLongClickListener implements View.OnLongClickListener {
    final SettingActivity activity;

    public ChannelLongClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    public boolean onLongClick(View v) {
        TispToastFactory.getToast(this.activity, "当前渠道号为" + MyUtil.getChannelCode(this.activity)).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

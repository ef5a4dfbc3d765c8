/*
 * Plain holder that caches the views of one watch-record list row, including its checkbox.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

public class WatchRecordViewHolder {
    public TextView titleText;
    public ImageView thumbnail;
    public TextView timeText;
    public ImageView checkIcon;
    public RadioButton checkBox;
}

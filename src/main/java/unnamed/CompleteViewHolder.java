/*
 * Holds the views of one completed-download row, paired with the Complete_Adapter passed in at
 * construction; other code fills in the public fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.dezhiwkc.download.Complete_Adapter;

public class CompleteViewHolder{

    final Complete_Adapter outerAdapter;

    public CompleteViewHolder(Complete_Adapter complete_adapter){
        this.outerAdapter = complete_adapter;
    }

    public TextView titleText;
    public TextView timeText;
    public TextView subtitleText;
    public ImageView thumbnail;
    public ImageView statusIcon;
    public RadioButton checkBox;
}

package unnamed;

import android.widget.TextView;

/**
 * Caches the label view of one coupon row so findViewById runs only once per view.
 */
class ViewHolder3 {
    final CardAdapter adapter;
    public TextView label;

    ViewHolder3(CardAdapter adapter) {
        this.adapter = adapter;
    }
}

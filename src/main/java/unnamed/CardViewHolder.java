/*
 * Holds a coupon row's text view in the row's tag, so CardAdapter can reuse the row without
 * looking the view up again.
 */
package unnamed;

import android.widget.TextView;

class CardViewHolder {
    final CardAdapter adapter;
    public TextView label;

    CardViewHolder(CardAdapter adapter) {
        this.adapter = adapter;
    }
}

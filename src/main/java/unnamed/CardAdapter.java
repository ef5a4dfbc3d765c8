/*
 * List adapter that shows each coupon as one text row. Each element is treated as a
 * MyPackage_CardInfo. A row shows either a no-coupon message or the amount and expiry. setItems
 * swaps the backing list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.MyPackage_CardInfo;
import com.example.dezhiwkc.user.OpenMemberActivity;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    final OpenMemberActivity activity;
    private LayoutInflater inflater;
    /**
     * The list is untyped. getItemId and getView cast each element to MyPackage_CardInfo, so any
     * other element type fails there.
     */
    private List items;

    public CardAdapter(OpenMemberActivity activity, Context context, List items) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * Only the reference is replaced. No notifyDataSetChanged call is made here, so the list
     * redraws only when something else triggers it.
     */
    public void setItems(List newItems) {
        this.items = newItems;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // The id is the entry's hashCode, so equal entries can share an id.
        return ((MyPackage_CardInfo) this.items.get(position)).hashCode();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on every call, but it is dropped when a recycled view already
        // carries a holder in its tag.
        CardViewHolder holder = new CardViewHolder(this);
        if (convertView == null) {
            // The row is inflated with a null parent, so the root's layout params are not resolved
            // against the list.
            convertView = this.inflater.inflate(R.layout.coupon_child_info, null);
            holder.label = (TextView) convertView.findViewById(R.id.coupon);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }
        MyPackage_CardInfo cardInfo = (MyPackage_CardInfo) this.items.get(position);
        // A money value of exactly "0" shows the no-coupon message instead of amount and expiry. A
        // null money value throws here.
        if (cardInfo.getMoney().equals("0")) {
            holder.label.setText("没有可用的代金券");
        } else {
            // For example, money "10" gives "10元" followed by five spaces, then the expiry in
            // brackets after "有效期至".
            holder.label.setText(String.valueOf(cardInfo.getMoney()) + "元     " + "有效期至(" + cardInfo.getExpiretime() + ")");
        }
        return convertView;
    }
}

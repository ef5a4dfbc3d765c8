/*
 * Supplies the rows for ChooseAccountActivity's account list and reads the activity's list on
 * every call, so the row count follows that list. Each row shows the account's phone. The row
 * whose index equals selectedPosition, which AccountClickListener sets, gets white text on the
 * selected background, and every other row gets the normal style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.entity.Accounts;
import com.example.dezhiwkc.login.ChooseAccountActivity;

public class AccountListAdapter extends BaseAdapter {
   /**
    * Starts at -1, which matches no row, so nothing is highlighted until a row is tapped.
    */
   int selectedPosition;
   final ChooseAccountActivity activity;

   public AccountListAdapter(ChooseAccountActivity activity, Context context)
   {
      super();
      this.activity = activity;
      selectedPosition = -1;
      ChooseAccountActivity.setInflater(activity, LayoutInflater.from(context));
   }

   @Override
   public int getCount()
   {
      return ChooseAccountActivity.getAccountList(activity).size();
   }

   @Override
   public Object getItem(int position)
   {
      return ChooseAccountActivity.getAccountList(activity).get(position);
   }

   @Override
   public long getItemId(int position)
   {
      return 0L;
   }

   @Override
   public View getView(int position, View view, ViewGroup parent)
   {
      AccountViewHolder holder;
      if(view == null)
      {
          holder = new AccountViewHolder(activity);
          // A view is inflated only when there is none to reuse. A reused view carries its
          // AccountViewHolder in its tag, so findViewById runs once per view.
          view = ChooseAccountActivity.getInflater(activity).inflate(R.layout.account_list_item, null);
          holder.phoneText = (TextView)view.findViewById(R.id.account_item_text);
          view.setTag(holder);
      } else
      {
          holder = (AccountViewHolder)view.getTag();
      }
      // Each time a row is drawn, this row's account is also stored in the activity's accounts
      // field, and the phone text is then read back from that field.
      ChooseAccountActivity.setAccounts(activity, (Accounts)ChooseAccountActivity.getAccountList(activity).get(position));

      holder.phoneText.setText(ChooseAccountActivity.getAccounts(activity).getPhone());

      if(selectedPosition == position)
      {
          holder.phoneText.setTextColor(Color.parseColor("#ffffff"));
          holder.phoneText.setBackgroundResource(R.drawable.account_select);
      } else
      {
          holder.phoneText.setTextColor(Color.parseColor("#11B6C9"));
          holder.phoneText.setBackgroundResource(R.drawable.account_normal);
      }

      return view;
   }
}

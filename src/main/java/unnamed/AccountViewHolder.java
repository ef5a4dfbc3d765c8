/*
 * Holds the phone TextView of one inflated account row so that AccountListAdapter can reuse it.
 */
package unnamed;

import android.widget.TextView;

import com.example.dezhiwkc.login.ChooseAccountActivity;

public class AccountViewHolder {
    public TextView phoneText;
	final ChooseAccountActivity activity;
	
    AccountViewHolder(ChooseAccountActivity activity)
    {
        this.activity = activity;
    }
}

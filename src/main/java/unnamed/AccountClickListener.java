/*
 * Handles a tap on one row of the account list. It marks that row as selected, shows a loading
 * dialog and posts a signed open-login request for the tapped account's user id. The tapped
 * account's phone is passed to ChosenAccountLoginCallback, which saves it on success. The
 * activity's adapter, account list and dialog are reached through ChooseAccountActivity's static
 * accessors.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.example.dezhiwkc.entity.Accounts;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.ChooseAccountActivity;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.TreeMap;

public class AccountClickListener implements android.widget.AdapterView.OnItemClickListener {
   final ChooseAccountActivity activity;

   public AccountClickListener(ChooseAccountActivity activity)
   {
	   this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id)
   {
       // Setting selectedPosition and then notifying the adapter makes getView repaint the visible
       // rows, so that only the tapped row gets the selected style.
       ChooseAccountActivity.getAdapter(activity).selectedPosition = position;
       ChooseAccountActivity.getAdapter(activity).notifyDataSetChanged();
       String userid = ((Accounts)ChooseAccountActivity.getAccountList(activity).get(position)).getId();
       String phone = ((Accounts)ChooseAccountActivity.getAccountList(activity).get(position)).getPhone();
       ChooseAccountActivity.setLoadingDialog(activity, new LoadingDialog(activity, "\u6B63\u5728\u767B\u5F55"));
       ChooseAccountActivity.getLoadingDialog(activity).show();
       // A TreeMap keeps the request fields ordered by key before they are handed to
       // MyUtil.addSigned.
       TreeMap treemap = new TreeMap();
       treemap.put("commandid", Global.METHOD_OPENLOGIN);
       treemap.put("openid", MyUtil.getPreference(activity, "openid"));
       treemap.put("site", Global.SITE);
       treemap.put("mac", MyUtil.getMacAddress(activity));
       treemap.put("version", MyUtil.getVersion(activity));
       treemap.put("userid", userid);
       new PostManagerForLogin().doInBackground(MyUtil.addSigned(treemap), new ChosenAccountLoginCallback(this, phone));
   }
}

/*
 * Moves from the choose-account screen to the main screen: it shows a success toast, records open
 * login as the login method, starts MainActivity and asks ApplicationManage to finish the
 * activities opened before login.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.login.ChooseAccountActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;

/**
 * Handles the login result on the choose-account screen. Only what = 200 (success, sent by
 * ChosenAccountLoginCallback) does anything.
 */
public class LoginResultHandler extends Handler {
   final ChooseAccountActivity activity;

   public LoginResultHandler(ChooseAccountActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message)
   {
      switch(message.what){
      case 200:
         TispToastFactory.getToast(activity, "\u767B\u5F55\u6210\u529F").show();
         // ChooseClassHandler saves the same value for what = 777, so both open-login paths leave
         // "openlogin" stored.
         MyUtil.savePreference(activity, "logingmethod", "openlogin");
         activity.startActivity(new Intent(activity, MainActivity.class));
         ApplicationManage.getAplicationManageInstance().finishBeforeLoginActivity();
         break;

      default:
         break;
      }
   }
}

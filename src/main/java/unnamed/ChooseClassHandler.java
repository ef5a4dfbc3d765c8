/*
 * Posts a login request from the choose-class screen when the handler receives what 666 or 777,
 * and ignores every other value. Both cases show a loading dialog and read the stored account and
 * password from preferences. They add the version, device id, timestamp and MAC address, sign the
 * map with MyUtil.addSigned and post it through PostManagerForLogin. The callback receives this
 * handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.login.ChooseClassActivity;
import com.example.dezhiwkc.net.PostManagerForLogin;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.TreeMap;

public class ChooseClassHandler extends Handler {
   final ChooseClassActivity activity;

   public ChooseClassHandler(ChooseClassActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message)
   {
       switch(message.what){
       // 666 sends the login request with the stored account and password, and
       // ChooseClassLoginCallback handles the reply.
       case 666:
       {
           // The dialog is stored on the activity through its static setter so that it can be
           // reached later through getLoadingDialog.
           ChooseClassActivity.setLoadingDialog(activity, new LoadingDialog(activity, "\u6B63\u5728\u767B\u5F55"));
           ChooseClassActivity.getLoadingDialog(activity).show();
           String mac = MyUtil.getMacAddress(activity);
           P.systemOut("mac:" + mac);
           // A TreeMap keeps the fields ordered by key, so addSigned always receives them in the
           // same order.
           TreeMap treemap = new TreeMap();
           treemap.put("version", MyUtil.getVersion(activity));
           // sequenceid is always the fixed string "1", while the timestamp is taken fresh for
           // each request.
           treemap.put("sequenceid", "1");
           treemap.put("deviceid", MyUtil.getDeviceId(activity));
           treemap.put("commandid", Global.METHOD_LOGIN);
           treemap.put("timestamp", MyUtil.getTimeStamp());
           treemap.put("account", MyUtil.getPreference(activity, "account"));
           treemap.put("password", MyUtil.getPreference(activity, "password"));
           treemap.put("mac", mac);
           // isshared is added only when the application-wide isShared flag is set. Otherwise the
           // key is left out of the map entirely.
           if(ApplicationManage.getAplicationManageInstance().isShared)
           {
               treemap.put("isshared", "1");
               System.out.println("---------------------------isshared--------------------------------");
           }
           new PostManagerForLogin().doInBackground(MyUtil.addSigned(treemap), new ChooseClassLoginCallback(this));
           break;
       }
       // 777 sends the same request as 666, but it first marks the login method as open login and
       // hands the reply to ChooseClassOpenLoginCallback.
       case 777:
       {
           ChooseClassActivity.setLoadingDialog(activity, new LoadingDialog(activity, "\u6B63\u5728\u767B\u5F55"));
           ChooseClassActivity.getLoadingDialog(activity).show();
           // The login method is saved here, before the request is posted, rather than in the
           // reply callback.
           MyUtil.savePreference(activity, "logingmethod", "openlogin");
           String mac = MyUtil.getMacAddress(activity);
           P.systemOut("mac:" + mac);
           // The fields are the same as in case 666, so a change to one request has to be made in
           // both.
           TreeMap treemap2 = new TreeMap();
           treemap2.put("version", MyUtil.getVersion(activity));
           treemap2.put("sequenceid", "1");
           treemap2.put("deviceid", MyUtil.getDeviceId(activity));
           treemap2.put("commandid", Global.METHOD_LOGIN);
           treemap2.put("timestamp", MyUtil.getTimeStamp());
           treemap2.put("account", MyUtil.getPreference(activity, "account"));
           treemap2.put("password", MyUtil.getPreference(activity, "password"));
           treemap2.put("mac", mac);
           if(ApplicationManage.getAplicationManageInstance().isShared)
           {
               treemap2.put("isshared", "1");
               System.out.println("---------------------------isshared--------------------------------");
           }
           new PostManagerForLogin().doInBackground(MyUtil.addSigned(treemap2), new ChooseClassOpenLoginCallback(this));
           break;
       }
       default:
           break;
       }
   }
}

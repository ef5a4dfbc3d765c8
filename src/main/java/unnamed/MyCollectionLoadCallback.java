/*
 * Handles the server reply that loads the user's collection. On success it stores the reply's pack
 * and course lists on MyCollectionActivity and sends message 100 to the activity's handler. On a
 * failed decode it shows the server message as an alert for the two session messages and as a
 * toast otherwise. The loading dialog is closed on every branch, including a network failure.
 */
package unnamed;

import com.example.dezhiwkc.collection_watch.MyCollectionActivity;
import com.example.dezhiwkc.jsonfor.JsonForCollection;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;

public class MyCollectionLoadCallback implements ICallBack {

    final MyCollectionActivity activity;

    public MyCollectionLoadCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        P.systemOut("整套课程列表---->" + result);
        JsonForCollection jfs = new JsonForCollection();
        if (jfs.decodeVido(result)) {
            // Both lists are stored before message 100 is sent, so they are in place by the time
            // the handler processes that message.
            MyCollectionActivity.setPackList(activity, jfs.getPacks_list());
            MyCollectionActivity.setCourseList(activity, jfs.getCours_list());
            activity.handler.sendEmptyMessage(100);
            if (MyCollectionActivity.getLoadingDialog(activity) != null) {
                MyCollectionActivity.getLoadingDialog(activity).close();
            }

        } else {
            // 判断当前账号是否已在其它手机上登陆
            if (jfs.getMsg().equals("你的帐号已在其它设备上登录")
                    || jfs.getMsg().equals("登录超时")) {
                if (MyCollectionActivity.getLoadingDialog(activity) != null) {
                    MyCollectionActivity.getLoadingDialog(activity).close();
                }
                MyUtil.showMyAlertDialog(activity, jfs.getMsg(),
                        activity.handler);

            } else {
                TispToastFactory.getToast(activity,
                        jfs.getMsg()).show();

                if (MyCollectionActivity.getLoadingDialog(activity) != null) {
                    MyCollectionActivity.getLoadingDialog(activity).close();
                }
            }

        }
    }

    @Override
    public void onFailed(Integer evtCode) {
        // Err.formatError turns the numeric event code into the toast text.
        TispToastFactory.getToast(activity, Err.formatError(evtCode)).show();
        if (MyCollectionActivity.getLoadingDialog(activity) != null) {
            MyCollectionActivity.getLoadingDialog(activity).close();
        }
    }

}

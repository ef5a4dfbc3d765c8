/*
 * Handles the server reply to a request that deletes single-course collection items; the request
 * is started by SingleCollectionDeleteListener, whose fragment field this class reads. The rows
 * were already removed locally before the request, so success only shows a toast and sends message
 * 100 to the fragment's handler. On failure the server message becomes an alert for the two
 * session messages and a toast otherwise. The loading dialog is closed on every path.
 */
package unnamed;

import com.example.dezhiwkc.collection_watch.SingleCollection_Fragment;
import com.example.dezhiwkc.jsonfor.JsonForCollection;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;

class SingleCollectionDeleteCallback implements ICallBack {
    final SingleCollectionDeleteListener owner;

    SingleCollectionDeleteCallback(SingleCollectionDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        JsonForCollection jlc = new JsonForCollection();
        if (jlc.decodeVido(result)) {
            TispToastFactory.getToast(owner.fragment.getActivity(), "删除成功").show();
            owner.fragment.handler.sendEmptyMessage(100);
            if (SingleCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
                SingleCollection_Fragment.getLoadingDialog(owner.fragment).close();
            }
        } else {
            // 判断当前账号是否在其他设备上登陆
            if (jlc.getMsg().equals("你的帐号已在其它设备上登录")
                    || jlc.getMsg().equals("登录超时")) {
                // For the session messages, the dialog is closed first, and the fragment's handler
                // is handed to the alert along with the text.
                if (SingleCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
                    SingleCollection_Fragment.getLoadingDialog(owner.fragment).close();
                }
                MyUtil.showMyAlertDialog(owner.fragment.getActivity(),
                        jlc.getMsg(), owner.fragment.handler);
            } else {
                TispToastFactory.getToast(owner.fragment.getActivity(),
                        jlc.getMsg()).show();
                if (SingleCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
                    SingleCollection_Fragment.getLoadingDialog(owner.fragment).close();
                }
            }

        }
    }

    @Override
    public void onFailed(Integer evtCode) {
        // Err.formatError turns the numeric event code into the toast text.
        TispToastFactory.getToast(owner.fragment.getActivity(), Err.formatError(evtCode)).show();
        if (SingleCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
            SingleCollection_Fragment.getLoadingDialog(owner.fragment).close();
        }
    }

}

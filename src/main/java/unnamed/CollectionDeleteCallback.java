/*
 * Handles the server reply to a request that deletes collection packs from the all-collections
 * fragment, which it reaches through the owning DeleteClickListener's fragment field. A decoded
 * success shows a toast and sends message 200 to the fragment's handler. A failed decode raises an
 * alert dialog for the two session messages and shows the server message as a toast otherwise.
 */
package unnamed;

import com.example.dezhiwkc.collection_watch.AllCollection_Fragment;
import com.example.dezhiwkc.jsonfor.JsonForCollection;
import com.example.dezhiwkc.net.Err;
import com.example.dezhiwkc.net.PostManager.ICallBack;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;

/**
 * Server reply handler for deleting selected collection packs; closes the loading dialog on every
 * branch of onSuccess and on failure.
 */
class CollectionDeleteCallback implements ICallBack {
    final DeleteClickListener owner;

    CollectionDeleteCallback(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        JsonForCollection jlc = new JsonForCollection();
        // decodeVido decides success; when it returns false, getMsg holds the server's reason, and
        // that reason picks the branch below.
        if (jlc.decodeVido(result)) {
            TispToastFactory.getToast(owner.fragment.getActivity(), "删除成功").show();
            AllCollection_Fragment.getHandler(owner.fragment).sendEmptyMessage(200);
            if (AllCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
                AllCollection_Fragment.getLoadingDialog(owner.fragment).close();
            }
        } else {
            // 判断当前账号是否在其他设备上登陆
            if (jlc.getMsg().equals("你的帐号已在其它设备上登录")
                    || jlc.getMsg().equals("登录超时")) {
                // For the session messages, the loading dialog is closed before the alert is
                // shown, and the fragment's handler is passed to the alert along with the text.
                if (AllCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
                    AllCollection_Fragment.getLoadingDialog(owner.fragment).close();
                }
                MyUtil.showMyAlertDialog(owner.fragment.getActivity(),
                        jlc.getMsg(), AllCollection_Fragment.getHandler(owner.fragment));
            } else {
                TispToastFactory.getToast(owner.fragment.getActivity(),
                        jlc.getMsg()).show();
                if (AllCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
                    AllCollection_Fragment.getLoadingDialog(owner.fragment).close();
                }
            }

        }
    }

    @Override
    public void onFailed(Integer evtCode) {
        // Err.formatError turns the numeric event code into the toast text.
        TispToastFactory.getToast(owner.fragment.getActivity(), Err.formatError(evtCode)).show();
        if (AllCollection_Fragment.getLoadingDialog(owner.fragment) != null) {
            AllCollection_Fragment.getLoadingDialog(owner.fragment).close();
        }
    }

}

/*
 * Deletes the checked single-course items. It joins their section ids into a comma-separated
 * string, removes the items from the fragment's list and resets the delete button at once. It then
 * shows a loading dialog and posts a signed delcollect request, whose reply
 * SingleCollectionDeleteCallback handles. With nothing checked, it only shows a toast.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.SingleCollection_Fragment;
import com.example.dezhiwkc.entity.CollectionCourse;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.TreeMap;

public class SingleCollectionDeleteListener implements OnClickListener {

    final SingleCollection_Fragment fragment;

    public SingleCollectionDeleteListener(SingleCollection_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The size check guarantees at least one id, so cutting the trailing comma always has a
        // character to drop; for example, ids 12 and 34 build "12,34," and become "12,34".
        if (SingleCollection_Fragment.getCheckedList(fragment) != null && SingleCollection_Fragment.getCheckedList(fragment).size() > 0) {
            String cids = "";
            for (int i = 0; i < SingleCollection_Fragment.getCheckedList(fragment).size(); i++) {
                CollectionCourse course = SingleCollection_Fragment.getCheckedList(fragment).get(i);
                cids = cids + course.getSection_id() + ",";
            }
            // 去除最后一个逗号
            cids = cids.substring(0, cids.length() - 1);
            P.systemOut("删除----->" + cids);
            // The local list is pruned and the checked list cleared before the request is sent,
            // which is why the cids string has to be built first.
            SingleCollection_Fragment.getDataList(fragment).removeAll(SingleCollection_Fragment.getCheckedList(fragment));
            SingleCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();
            SingleCollection_Fragment.getCheckedList(fragment).clear();
            MyUtil.setListViewHeightBasedOnChildren(SingleCollection_Fragment.getListView(fragment));
            SingleCollection_Fragment.getDeleteButton(fragment).setText("删除");
            SingleCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(
                    R.drawable.login_gray_selector);

            // The dialog is stored on the fragment so that the callback can close it through
            // getLoadingDialog.
            SingleCollection_Fragment.setLoadingDialog(fragment, new LoadingDialog(fragment.getActivity(), "正在删除"));
            SingleCollection_Fragment.getLoadingDialog(fragment).show();
            String macAddress = MyUtil.getMacAddress(fragment.getActivity());
            // The TreeMap keeps the request parameters sorted by key when they are passed to
            // MyUtil.addSigned.
            TreeMap<String, String> treeMap = new TreeMap<String, String>();
            treeMap.put("userid", Global.UserID);
            treeMap.put("commandid", "delcollect");
            treeMap.put("mac", macAddress);
            treeMap.put("ctype", "1");
            treeMap.put("phpsessid", Global.PHPSESSID);
            treeMap.put("cids", cids);
            PostManager postManager = new PostManager();
            postManager.doInBackground(MyUtil.addSigned(treeMap),
                    new SingleCollectionDeleteCallback(this));
        } else {
            TispToastFactory.getToast(fragment.getActivity(), "请选择条目").show();
        }
    }

}

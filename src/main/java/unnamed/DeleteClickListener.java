/*
 * Deletes the selected collection items. It removes them from the local list and list view at
 * once, shows a loading dialog, and posts a delcollect request whose reply goes to
 * CollectionDeleteCallback. When nothing is selected it only shows a toast asking for a selection.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.collection_watch.AllCollection_Fragment;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.LoadingDialog;

import java.util.TreeMap;

public class DeleteClickListener implements View.OnClickListener {

	final AllCollection_Fragment fragment;

	public DeleteClickListener(AllCollection_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (AllCollection_Fragment.getSelectedPacks(fragment) != null && AllCollection_Fragment.getSelectedPacks(fragment).size() > 0) {

			// Joins the selected pack ids with commas, so ids 5 and 9 build "5,9," and the trim
			// below gives "5,9". The list is non-empty here, so the removed last character is
			// always the trailing comma.
			String cids = "";
			for (int i = 0; i < AllCollection_Fragment.getSelectedPacks(fragment).size(); i++) {
				cids += AllCollection_Fragment.getSelectedPacks(fragment).get(i).getPack_id() + ",";
			}

			cids = cids.substring(0, cids.length() - 1);
			P.systemOut("删除----->" + cids);

			// The local list changes before the server answers, so the screen shows the deletion
			// while the request is still pending.
			AllCollection_Fragment.getPacks(fragment).removeAll(AllCollection_Fragment.getSelectedPacks(fragment));

			AllCollection_Fragment.getAdapter(fragment).notifyDataSetChanged();
			AllCollection_Fragment.getSelectedPacks(fragment).clear();

			MyUtil.setListViewHeightBasedOnChildren(AllCollection_Fragment.getListView(fragment));
			AllCollection_Fragment.getDeleteButton(fragment).setText("删除");
			AllCollection_Fragment.getDeleteButton(fragment).setBackgroundResource(R.drawable.down_delete_notclick);

			AllCollection_Fragment.setLoadingDialog(fragment, new LoadingDialog(
					fragment.getActivity(), "正在删除"));

			AllCollection_Fragment.getLoadingDialog(fragment).show();

			String macAddress = MyUtil.getMacAddress(fragment.getActivity());
			// TreeMap keeps the parameters in key order before they are passed to
			// MyUtil.addSigned.
			TreeMap<String, String> map = new TreeMap<String, String>();
			map.put("userid", Global.UserID);
			map.put("commandid", "delcollect");
			map.put("mac", macAddress);
			map.put("ctype", "2");
			map.put("phpsessid", Global.PHPSESSID);
			map.put("cids", cids);
			PostManager rm = new PostManager();
			rm.doInBackground(MyUtil.addSigned(map),new CollectionDeleteCallback (this));

		} else {
			TispToastFactory.getToast(fragment.getActivity(), "请选择条目").show();
		}

	}

}

/*
 * Processes messages for SingleCollection_Fragment. Message 100 zeroes the selected count and
 * shows either the list layout or the empty layout, depending on whether the data list has items.
 * Message 365 opens LoginActivity and finishes the host activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.collection_watch.SingleCollection_Fragment;
import com.example.dezhiwkc.login.LoginActivity;

public class SingleCollectionHandler extends Handler {

    final SingleCollection_Fragment fragment;

    public SingleCollectionHandler(SingleCollection_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                SingleCollection_Fragment.setSelectedCount(fragment, 0);
                // Exactly one of the two layouts is visible afterwards; an empty data list, for
                // example after every row has been deleted, shows the empty layout.
                if (SingleCollection_Fragment.getDataList(fragment).size() != 0) {
                    SingleCollection_Fragment.getListLayout(fragment).setVisibility(View.VISIBLE);
                    SingleCollection_Fragment.getEmptyLayout(fragment).setVisibility(View.GONE);
                } else {
                    SingleCollection_Fragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                    SingleCollection_Fragment.getListLayout(fragment).setVisibility(View.GONE);
                }
                break;

            case 365:
                // 跳转到登录界面
                Intent lg = new Intent(fragment.getActivity(), LoginActivity.class);
                fragment.startActivity(lg);
                // Finishing the host activity removes this screen from the back stack once the
                // login screen opens.
                fragment.getActivity().finish();
                break;

            default:
                break;
        }
    }
}

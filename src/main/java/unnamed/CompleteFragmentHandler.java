/*
 * Handler for the completed-downloads fragment. On message 57 it sets the selection count to zero
 * and restores the delete button's plain label and inactive background. It then shows the list
 * layout or the empty layout, depending on whether any items remain. Every other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.CompleteFragment;

public class CompleteFragmentHandler extends Handler {

    final CompleteFragment fragment;

    public CompleteFragmentHandler(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 57:

                CompleteFragment.setSelectedCount(fragment, 0);
                CompleteFragment.getDeleteButton(fragment).setText(
                        "删除");
                CompleteFragment.getDeleteButton(fragment)
                        .setBackgroundResource(
                                R.drawable.down_delete_notclick);

                // Checked after the delete has already shrunk the data list, so removing the last
                // item shows the empty layout.
                if(CompleteFragment.getDataList(fragment).size()!=0){
                    CompleteFragment.getListLayout(fragment).setVisibility(View.VISIBLE);
                    CompleteFragment.getEmptyLayout(fragment).setVisibility(View.GONE);
                }else{
                    CompleteFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                    CompleteFragment.getListLayout(fragment).setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

}

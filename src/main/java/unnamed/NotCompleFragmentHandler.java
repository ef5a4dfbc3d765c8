/*
 * Handler for the unfinished-downloads fragment with two cases. Code 57 follows a delete: it
 * zeroes the count, empties the shared selection, resets the delete button and refreshes the
 * adapter. It also shows a success toast and picks the list or empty layout by whether any
 * unfinished items remain. Code 365 opens LoginActivity and finishes the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.download.NotCompleFragment;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.utils.TispToastFactory;

public class NotCompleFragmentHandler extends Handler {

    final NotCompleFragment fragment;

    public NotCompleFragmentHandler(NotCompleFragment notCompleFragment) {
        this.fragment = notCompleFragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 57:
                NotCompleFragment.setSelectedCount(fragment, 0);
                NotCompleFragment.selectedList.clear();
                NotCompleFragment.getDeleteButton(fragment).setText(
                        "删除");
                NotCompleFragment.getDeleteButton(fragment)
                        .setBackgroundResource(
                                R.drawable.down_delete_notclick);
                //update adapter
                NotCompleFragment.getAdapter(fragment).notifyDataSetChanged();
                NotCompleFragment.download_list_notc.removeAll(NotCompleFragment.selectedList);

                // The toast text means "deleted successfully". For this list the toast is shown
                // here, not in the delete listener.
                TispToastFactory.getToast(fragment.getActivity(), "删除成功")
                        .show();

                //change empty layout visibility
                if(NotCompleFragment.download_list_notc.size()!=0){
                    NotCompleFragment.getListLayout(fragment).setVisibility(View.VISIBLE);
                    NotCompleFragment.getEmptyLayout(fragment).setVisibility(View.GONE);
                }else{
                    NotCompleFragment.getEmptyLayout(fragment).setVisibility(View.VISIBLE);
                    NotCompleFragment.getListLayout(fragment).setVisibility(View.GONE);
                }
                break;
            // Finishing the activity right after starting LoginActivity takes it off the back
            // stack, so pressing back does not return to it.
            case 365:{
                Intent intent1 = new Intent(fragment.getActivity(),
                        LoginActivity.class);
                fragment.startActivity(intent1);
                fragment.getActivity().finish();
                break;
            }
            default:
                break;
        }
    }
}

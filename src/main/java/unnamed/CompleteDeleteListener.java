/*
 * Deletes every selected completed download when clicked. It removes the items from the fragment's
 * list, pauses any downloader found for each one, and deletes its database record and cache
 * directory. It then clears the selection, refreshes the adapter, shows a toast and sends message
 * 57 to the fragment's handler. With nothing selected, it only shows a toast asking the user to
 * pick items.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.download.CompleteFragment;
import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.DownloadInfo;
import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.utils.TispToastFactory;

//handle complete delete action
public class CompleteDeleteListener implements View.OnClickListener {

    final CompleteFragment fragment;

    public CompleteDeleteListener(CompleteFragment completeFragment) {
        this.fragment = completeFragment;
    }

    @Override
    public void onClick(View arg0) {

        if (CompleteFragment.getSelectedItems(fragment) != null
                && CompleteFragment.getSelectedItems(fragment).size() > 0) {

            // The data list is pruned first, but the loop below still walks the selected list,
            // which stays intact until it is cleared after the loop.
            CompleteFragment.getDataList(fragment).removeAll(CompleteFragment.getSelectedItems(fragment));

            for (int i = 0; i < CompleteFragment.getSelectedItems(fragment).size(); i++) {

                String videoid = CompleteFragment.getSelectedItems(fragment).get(i)
                        .getVideoid();

                VideoDownLoader downloader = Global.downloaders
                        .get(videoid);

                // Both branches delete the record and the cache directory; only a downloader found
                // in Global.downloaders is paused first.
                if (downloader != null) {

                    downloader.pause();
                    CompleteFragment.getDao(fragment).delete(CompleteFragment.getSelectedItems(fragment).get(i)
                            .getVideoid());
                    CompleteFragment.deleteCacheDir(fragment,CompleteFragment.getSelectedItems(fragment).get(i)
                            .getVideoid());
                } else {
                    CompleteFragment.getDao(fragment).delete(CompleteFragment.getSelectedItems(fragment).get(i)
                            .getVideoid());
                    CompleteFragment.deleteCacheDir(fragment,CompleteFragment.getSelectedItems(fragment).get(i)
                            .getVideoid());
                }

            }

            // Cleared only after the loop, because the loop indexes into this list.
            CompleteFragment.getSelectedItems(fragment).clear();
            CompleteFragment.getAdapter(fragment).notifyDataSetChanged();

            // The toast text means "deleted successfully".
            TispToastFactory.getToast(fragment.getActivity(), "删除成功")
                    .show();

            // Code 57 is the value that CompleteFragmentHandler acts on to zero the count and
            // choose between the list and empty layouts.
            Message message = new Message();
            message.what = 57;
            fragment.handler.sendMessage(message);

        } else {
            // The toast text asks the user to select items.
            TispToastFactory.getToast(fragment.getActivity(), "请选择条目")
                    .show();
        }
    }

}

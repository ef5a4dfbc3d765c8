/*
 * Deletes every item in the static unfinished selection. A live downloader is paused and dropped
 * from Global.downloaders; in both cases the record and cache directory are then deleted. The
 * items are next removed from the unfinished list, and message 57 goes to the fragment's handler.
 * An empty or null selection makes the click do nothing.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.download.NotCompleFragment;
import com.example.dezhiwkc.download.VideoDownLoader;
import com.example.dezhiwkc.entity.Global;

public class NotCompleDeleteListener implements View.OnClickListener {

    final NotCompleFragment fragment;

    public NotCompleDeleteListener(NotCompleFragment notCompleFragment) {
        this.fragment = notCompleFragment;
    }

    @Override
    public void onClick(View arg0) {

        if (NotCompleFragment.selectedList != null
                && NotCompleFragment.selectedList.size() > 0) {

            for (int i = 0; i < NotCompleFragment.selectedList.size(); i++) {

                String videoid = NotCompleFragment.selectedList.get(i)
                        .getVideoid();

                VideoDownLoader downloader = Global.downloaders
                        .get(videoid);

                if (downloader != null) {
                    downloader.pause();
                    // After this removal, a later lookup for this video id finds no downloader.
                    Global.downloaders.remove(videoid);
                    NotCompleFragment.getDao(fragment).delete(NotCompleFragment.selectedList.get(i)
                            .getVideoid());
                    NotCompleFragment.deleteCacheDir(fragment,NotCompleFragment.selectedList.get(i)
                            .getVideoid());
                } else {
                    NotCompleFragment.getDao(fragment).delete(NotCompleFragment.selectedList.get(i)
                            .getVideoid());
                    NotCompleFragment.deleteCacheDir(fragment,NotCompleFragment.selectedList.get(i)
                            .getVideoid());
                }

            }

            // Done here, before the handler runs, because the handler clears selectedList when it
            // handles code 57.
            NotCompleFragment.download_list_notc.removeAll(NotCompleFragment.selectedList);

            Message message = new Message();
            message.what = 57;
            fragment.handler.sendMessage(message);

        }
   }
}

/*
 * Receiver that removes the video named by the "wait" extra from the shared wait list. It then
 * reloads whichever download list is showing and calls onEditorItemClick(4) on that list's
 * fragment.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.download.NotCompleFragment;

public class MyDownloadWaitReceiver extends BroadcastReceiver {

	final MyDownloadActivity activity;

	public MyDownloadWaitReceiver(MyDownloadActivity myDownloadActivity) {
        this.activity = myDownloadActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// If the extra is absent from the list, remove leaves the list unchanged and the reload
		// still runs.
		MyDownloadActivity.wait_list.remove(intent.getStringExtra("wait"));
		if (activity.showingComplete) {
			
			// The new completed list is stored on the activity only; setDatasForList is not called
			// here, unlike in the refresh receiver.
			MyDownloadActivity.setCompleteList(activity,
                    MyDownloadActivity.getDao(activity).getDoneInfos());
			MyDownloadActivity.getCompleteFragment(activity).onEditorItemClick(4);
			 

		}else{
			NotCompleFragment.download_list_notc = MyDownloadActivity.getDao(activity).getDoinginfo();
			MyDownloadActivity.getNotCompleFragment(activity).onEditorItemClick(4);
		}
		
	}

}

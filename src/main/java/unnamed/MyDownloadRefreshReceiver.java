/*
 * Broadcast receiver that reloads a download list from the DAO. If the activity is showing
 * completed downloads, it replaces the completed list with the finished records, hands it to the
 * completed fragment and calls onEditorItemClick(3). Otherwise it replaces the shared unfinished
 * list with the in-progress records and makes the same call on the unfinished fragment.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.dezhiwkc.download.MyDownloadActivity;
import com.example.dezhiwkc.download.NotCompleFragment;

public class MyDownloadRefreshReceiver extends BroadcastReceiver {

	final MyDownloadActivity activity;

	public MyDownloadRefreshReceiver(MyDownloadActivity myDownloadActivity){
        this.activity = myDownloadActivity;
    }


	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (activity.showingComplete) {
			MyDownloadActivity.setCompleteList(activity,
                    MyDownloadActivity.getDao(activity).getDoneInfos());
			
			
			MyDownloadActivity.getCompleteFragment(activity).setDatasForList(MyDownloadActivity.getCompleteList(activity));
			MyDownloadActivity.getCompleteFragment(activity).onEditorItemClick(3);
			
		}else {
			
			// download_list_notc is static, so every NotCompleFragment sees the reloaded list.
			NotCompleFragment.download_list_notc = MyDownloadActivity.getDao(activity).getDoinginfo();
			MyDownloadActivity.getNotCompleFragment(activity).onEditorItemClick(3);
		}
		
	}

}

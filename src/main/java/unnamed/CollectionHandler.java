/*
 * Handler for the collection fragment. Code 200 clears the selection count and switches the list
 * area, and code 365 opens the login screen and closes the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.dezhiwkc.collection_watch.AllCollection_Fragment;
import com.example.dezhiwkc.login.LoginActivity;

public class CollectionHandler extends Handler {

	final AllCollection_Fragment fragment;

	public CollectionHandler(AllCollection_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 200:

			AllCollection_Fragment.setSelectedCount(fragment, 0);

			// Exactly one of the content and empty views stays visible, and an empty pack list
			// shows the empty view.
			if (AllCollection_Fragment.getPacks(fragment).size() != 0) {

				AllCollection_Fragment.getContentLayout(fragment).setVisibility(View.VISIBLE);
				AllCollection_Fragment.getEmptyView(fragment).setVisibility(View.GONE);
			} else {

				AllCollection_Fragment.getEmptyView(fragment).setVisibility(View.VISIBLE);
				AllCollection_Fragment.getContentLayout(fragment).setVisibility(View.GONE);
			}

			break;

		case 365:

			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
			// Finishing the host activity takes it off the back stack behind the login screen.
			fragment.getActivity().finish();

			break;
		}
	}
}

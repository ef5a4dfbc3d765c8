/*
 * On the Enter key's down event, hides the soft keyboard, calls save on the activity and then
 * starts the search through triggerSearch. It returns false in every case, so the key event is
 * never consumed and other handling of it still runs.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.dezhiwkc.SearchActivity;

public class SearchEnterKeyListener implements View.OnKeyListener {
	final SearchActivity activity;
	public SearchEnterKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Checking for ACTION_DOWN stops one Enter press, which delivers both a down and an up
		// event, from searching twice.
		if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
			InputMethodManager imm = ( InputMethodManager ) activity.getSystemService( Context.INPUT_METHOD_SERVICE );   
				imm.hideSoftInputFromWindow( activity.getCurrentFocus ().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
			activity.save();
			SearchActivity.triggerSearch(activity);
		}
		return false;
	}
}

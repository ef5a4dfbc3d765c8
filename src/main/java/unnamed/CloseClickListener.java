/*
 * Closes the choose-account screen by finishing ChooseAccountActivity when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.login.ChooseAccountActivity;

public class CloseClickListener implements android.view.View.OnClickListener {
   final ChooseAccountActivity activity;

   public CloseClickListener(ChooseAccountActivity activity)
   {
	   this.activity = activity;
   }

   @Override
   public void onClick(View view)
   {
       activity.finish();
   }
}

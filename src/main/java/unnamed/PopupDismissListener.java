/*
 * Click handler that dismisses the SelectPicPopupWindow it holds, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.clipimage.SelectPicPopupWindow;

public class PopupDismissListener implements View.OnClickListener
{
	final SelectPicPopupWindow window;
	
	public PopupDismissListener(final SelectPicPopupWindow window)
	{
		this.window = window;
	}
	
	@Override
    public void onClick(View v)
    {
        this.window.dismiss();
    }
}

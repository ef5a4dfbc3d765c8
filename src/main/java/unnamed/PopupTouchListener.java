/*
 * Touch handler that dismisses the picture-selection popup when a touch is released above the top
 * of its pop_layout view, and consumes every touch event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.user.clipimage.SelectPicPopupWindow;

@SuppressLint("ClickableViewAccessibility") 
public class PopupTouchListener implements View.OnTouchListener
{
	final SelectPicPopupWindow window;
	
	public PopupTouchListener(final SelectPicPopupWindow window)
	{
		this.window = window;
	}
	
	@Override
    public boolean onTouch(View v, MotionEvent event)
    {

        int menuTop = SelectPicPopupWindow.getMenuView(window).findViewById(R.id.pop_layout).getTop();
        int y=(int) event.getY();
        // Only the release is tested, so a press that starts on the menu and ends above it still
        // dismisses. For example, with menuTop 600 a release at y 400 closes the window.
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<menuTop){
                window.dismiss();
            }
        }                
        // Returning true consumes the event even when the popup stays open.
        return true;
    }
}

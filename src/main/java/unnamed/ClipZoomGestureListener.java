/*
 * Double-tap handler for ClipZoomImageView that starts a ZoomAnimator toward a target scale,
 * centred on the tap point.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.example.dezhiwkc.user.clipimage.ClipZoomImageView;

public class ClipZoomGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final ClipZoomImageView view;

	public ClipZoomGestureListener(final ClipZoomImageView view)
	{
		this.view = view;
	}
	
    @Override
    public boolean onDoubleTap(MotionEvent ev)
    {
        // While an auto-scale animation is running, further double taps are consumed without
        // starting a second animator.
        if (ClipZoomImageView.isAutoScale(view))
            return true;

        float x = ev.getX();
        float y = ev.getY();

        // Below the mid scale the target is the mid scale; at or above it the target is the
        // maximum. If mid is 2 and the scale is 1, one tap aims at 2 and the next at the maximum.
        if (view.getScale() < ClipZoomImageView.getMidScale())
        {
            view.postDelayed(
                    new ZoomAnimator(this.view, ClipZoomImageView.getMidScale(), x, y), 16);
            // ZoomAnimator clears this flag once it reaches its target.
            ClipZoomImageView.setAutoScale(view, true);
        } else
        {
            view.postDelayed(
                    new ZoomAnimator(this.view, ClipZoomImageView.getMaxScale(view), x, y), 16);
            ClipZoomImageView.setAutoScale(view, true);
        }

        return true;
    }
}

/*
 * On each frame it turns the ring animator's current value into an angle and redraws the ring; a
 * value of 0.5 gives an angle of 180.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.example.dezhiwkc.view.LVCircularRing;

public class RingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{

	final LVCircularRing ring;
	
	public RingAnimatorUpdateListener(final LVCircularRing ring)
	{
		this.ring = ring;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// The value is read from the ring's own valueAnimator, not from the animation argument.
		float value = (Float) ring.valueAnimator.getAnimatedValue();
		LVCircularRing.setAngle(this.ring, value * 360);
		this.ring.invalidate();
	}
}

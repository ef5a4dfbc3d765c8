/*
 * Animation-end listener built with an LVCircularRing. It only forwards onAnimationEnd to
 * AnimatorListenerAdapter, so the end of an animation adds nothing beyond the adapter's behaviour.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.dezhiwkc.view.LVCircularRing;

public class RingAnimatorEndListener extends AnimatorListenerAdapter
{
	final LVCircularRing ring;
	
	public RingAnimatorEndListener(final LVCircularRing ring)
	{
		super();
		
		this.ring = ring;
	}
	
	@Override
	public void onAnimationEnd(Animator animation)
	{
		super.onAnimationEnd(animation);
	}
}

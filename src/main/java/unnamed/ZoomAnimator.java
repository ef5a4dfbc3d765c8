/*
 * Runnable that animates a ClipZoomImageView toward a target scale in steps posted 16 ms apart,
 * scaling the view's matrix about a fixed pivot. It reposts itself until the target is reached or
 * passed. It then corrects exactly to the target and clears the view's auto-scale flag.
 */
package unnamed;

import com.example.dezhiwkc.user.clipimage.ClipZoomImageView;

public class ZoomAnimator implements Runnable
{
	final ClipZoomImageView view;
	
	private float targetScale;
    private float pivotX;
    private float pivotY;
    private float scaleFactor;
    public ZoomAnimator(final ClipZoomImageView view, float targetScale, float pivotX, float pivotY)
    {
        this.view = view;
        
        this.targetScale = targetScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        // Each step multiplies by 1.07 when zooming in and by 0.93 when zooming out. A start equal
        // to the target takes the 0.93 branch.
        if (this.view.getScale() < this.targetScale)
        {
            this.scaleFactor = 1.07f;
        } else
        {
            this.scaleFactor = 0.93f;
        }
    }

    @Override
    public void run()
    {

        ClipZoomImageView.getScaleMatrix(view).postScale(this.scaleFactor, this.scaleFactor, this.pivotX, this.pivotY);
        ClipZoomImageView.checkBorderWhenScale(this.view);
        this.view.setImageMatrix(ClipZoomImageView.getScaleMatrix(view));

        float currentScale = this.view.getScale();
        // For example, going from 1.0 toward 2.0 gives 1.07, 1.1449 and so on. The tenth step
        // reaches about 1.967 and the eleventh passes the target at about 2.105.
        if ((this.scaleFactor > 1.0f && currentScale < this.targetScale)
                || (this.scaleFactor < 1.0f && this.targetScale < currentScale))
        {
            this.view.postDelayed(this, 16);
        } else
        // 设置为目标的缩放比例
        {
            // The last step usually overshoots, so the ratio of target to current brings the scale
            // back; for example, 2.0 / 2.105 gives about 0.95.
            final float deltaScale = this.targetScale / currentScale;
            ClipZoomImageView.getScaleMatrix(view).postScale(deltaScale, deltaScale, this.pivotX, this.pivotY);
            ClipZoomImageView.checkBorderWhenScale(this.view);
            this.view.setImageMatrix(ClipZoomImageView.getScaleMatrix(view));

            // Clearing the flag lets ClipZoomGestureListener start a new animation on the next
            // double tap.
            ClipZoomImageView.setAutoScale(this.view, false);
        }
    }
}

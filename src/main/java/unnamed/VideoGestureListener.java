/*
 * Turns vertical drags near the screen edges into volume or brightness changes, and shows the
 * media controller on any scroll while the top layout is hidden.
 */
package unnamed;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.example.dezhiwkc.VideoViewPlayingActivity;

public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
	 
	final VideoViewPlayingActivity activity;
	
	public VideoGestureListener (VideoViewPlayingActivity activity){
		this.activity= activity;
	}

	    @Override  
	    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {  
			 if (VideoViewPlayingActivity.getTopLayout(activity).getVisibility() == View.GONE) {
				 VideoViewPlayingActivity.getMediaController(activity).show();
			 }
	    	// The start point comes from e1 and the end from e2, both in the view's coordinates.
	    	float mOldX = e1.getX(),mOldY=e1.getY();  
	        int y=(int)e2.getY();  
	        Display disp=activity.getWindowManager().getDefaultDisplay();  
	        int windowWidth=disp.getWidth();  
	        int windowHeight=disp.getHeight();  
	          
	        // The edges are the outer fifths of the width. With a width of 1000, a start x above
	        // 800 adjusts volume, one below 200 adjusts brightness, and the middle does nothing.
	        // The amount is the drag since the gesture began divided by the height, so moving from
	        // y 800 to 500 on a 1000-high screen gives 0.3, positive for upward drags.
	        if(mOldX>windowWidth*4.0/5)//右侧滑动  
	        	VideoViewPlayingActivity.adjustVolume (activity, (mOldY-y)/windowHeight);
	        else if(mOldX<windowWidth/5.0)//左侧滑动  
	        	VideoViewPlayingActivity.adjustBrightness (activity, (mOldY-y)/windowHeight); 
			return super.onScroll(e1, e2, distanceX, distanceY);  
	    } 	
}

/*
 * Completion callback, built with a CaptureActivity, that returns a finished MediaPlayer to
 * position zero so that a later start replays the sound from its beginning.
 */
package unnamed;

import android.media.MediaPlayer;

import com.example.dezhiwkc.zxing.android.CaptureActivity;

public class BeepCompletionListener implements MediaPlayer.OnCompletionListener
{
	final CaptureActivity activity;
	
	public BeepCompletionListener(final CaptureActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
      // When playback has finished, rewind to the start.
      mediaPlayer.seekTo(0);
    }
  }

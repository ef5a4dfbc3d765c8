/*
 * Click listener that finishes WeikeCardActivity for any view it is attached to, whatever the
 * view's id.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.user.WeikeCardActivity;

public class WeikeCardClickListener implements View.OnClickListener {

    final WeikeCardActivity weikeCardActivity;

    public WeikeCardClickListener(WeikeCardActivity weikeCardActivity) {
        this.weikeCardActivity = weikeCardActivity;
    }

    @Override
    public void onClick(View v) {
        weikeCardActivity.finish();
    }

}

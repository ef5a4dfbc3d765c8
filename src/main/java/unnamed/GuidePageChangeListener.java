/*
 * Passes each page selection from the guide's ViewPager to GuideActivity.selectPageOf and ignores
 * scroll progress and scroll-state changes.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.example.dezhiwkc.guide.GuideActivity;

/**
 * Moves the guide's page indicator to the page the pager settles on.
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener
{
	final GuideActivity activity;

	public GuidePageChangeListener(final GuideActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// position is the selected page's zero-based index.
		GuideActivity.selectPageOf(activity, position);
	}
}

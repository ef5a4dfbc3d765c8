/*
 * Backs a ViewPager with a list of views owned by the caller. Each view serves as its own page
 * key: it is added to the container on instantiate and removed on destroy. Whoever changes the
 * list must call notifyDataSetChanged afterwards.
 */
package com.example.dezhiwkc.guide;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 引导页面适配器
 */

public class GuideAdapter extends PagerAdapter{
	


	private List pages;
	
	public GuideAdapter(List pages) {
		this.pages = pages;
	}
	

	//判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Comparing by identity works because instantiateItem returns the page view itself.
		return view == object;
	}
	

	@Override
	public int getCount() {
		if(pages != null)
		    return pages.size();
		else
			return 0;
	}


	//使页卡脱离父容器
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)pages.get(position));
	}

	//加载页卡
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		return pages.get(position);
	}

	//页面更新完成时回调，此处无需处理
	@Override
	public void finishUpdate(View container) {
		
	}



	

}

package com.example.dezhiwkc.download;

import com.example.dezhiwkc.entity.DownloadInfo;

/**
 * 条目点击事件监听
 * 
 */
public interface NotComple_Adapter$OnshowItemClickListener {
	public void onShowItemClickListener(DownloadInfo group);
}

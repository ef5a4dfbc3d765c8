package com.example.dezhiwkc.download;

import com.example.dezhiwkc.entity.DownloadInfo;

// 回调接口 供编辑模式下Fragment进行监听
	public interface Complete_Adapter$OnshowItemClickListener {
		/**
		 * Called with the row whose check state changed, so the fragment can update its selection
		 * list.
		 */
		public void onShowItemClickListener(DownloadInfo infos);
	}

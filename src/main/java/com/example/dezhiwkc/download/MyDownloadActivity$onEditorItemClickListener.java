package com.example.dezhiwkc.download;

/**
 * Command codes from the title bar: 1 edit, 2 cancel, 3 and 4 refresh.
 */
public interface MyDownloadActivity$onEditorItemClickListener {
		public void onEditorItemClick(int item);
	}

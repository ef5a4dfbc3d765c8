/*
 * Shows a full-screen popup with a translucent dark background around the menu inflated from
 * alert_dialog. The photo and camera items share the caller's listener, which can tell them apart
 * by view id. Cancel goes to a PopupDismissListener and touches on the menu view to a
 * PopupTouchListener, both given this window. getMenuView exposes the private view through a
 * window instance.
 */
package com.example.dezhiwkc.user.clipimage;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.example.dezhiwkc.R;

import unnamed.PopupDismissListener;
import unnamed.PopupTouchListener;

/**
 * 选择头像来源的弹出菜单：从相册选择、拍照、取消
 */
public class SelectPicPopupWindow extends PopupWindow {
	private View menuView;

	/**
	 * @param itemsOnClick 相册与拍照两项的点击监听
	 */
	public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
		super(context);
		menuView = LayoutInflater.from(context).inflate(R.layout.alert_dialog, null);
		menuView.findViewById(R.id.user_info_popupwindow_photo).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.user_info_popupwindow_camera).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_cancel).setOnClickListener(new PopupDismissListener(this));
		// 点在菜单以外时关闭
		menuView.setOnTouchListener(new PopupTouchListener(this));
		setContentView(menuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x80000000));
	}

	public static View getMenuView(SelectPicPopupWindow window) {
		return window.menuView;
	}
}

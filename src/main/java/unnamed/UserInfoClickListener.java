/*
 * Handles the two choices in UserInfoActivity's avatar popup. The popup is dismissed first for any
 * clicked view; the photo entry then starts picking from the album and the camera entry starts the
 * camera. Any other view id only closes the popup.
 */
package unnamed;

import android.view.View;

import com.example.dezhiwkc.R;
import com.example.dezhiwkc.user.UserInfoActivity;

//用户信息 点击头像 拍照或者选取图片 监听器
public class UserInfoClickListener implements View.OnClickListener {

    final UserInfoActivity userInfoActivity;

    public UserInfoClickListener(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void onClick(View v) {
        userInfoActivity.popupWindow.dismiss();
        switch (v.getId()) {
            //选择从相册获取
            case R.id.user_info_popupwindow_photo:
                UserInfoActivity.callPickPhoto(userInfoActivity);
                break;
            //选择拍照
            case R.id.user_info_popupwindow_camera:
                UserInfoActivity.callCamera(userInfoActivity);
                break;
            default:
                break;
        }
    }

}

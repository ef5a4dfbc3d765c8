/*
 * Main-thread handler for UserInfoActivity that reports upload and grade-change results. It closes
 * the loading dialog before it reads the code, so getLoadingDialog must be non-null for every
 * message. Then 100 shows the new avatar, 99 reports a failed upload, 200 shows and saves the
 * grade, and 365 returns to login.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.user.UserInfoActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.TispToastFactory;

public class UserInfoHandler extends Handler {

    final UserInfoActivity userInfoActivity;

    public UserInfoHandler(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        UserInfoActivity.getLoadingDialog(userInfoActivity).close();
        switch (msg.what) {
            // 上传成功
            case 100:
                TispToastFactory.getToast(userInfoActivity, "上传成功")
                        .show();
                if (MyUtil.isFileExist(UserInfoActivity.uploadFile_path)) {

                    UserInfoActivity
                            .getImageLoader(userInfoActivity)
                            .displayImage("file:///" + UserInfoActivity.uploadFile_path,
                                    UserInfoActivity.getAvatarImage(userInfoActivity),
                                    UserInfoActivity.getDisplayOptions(userInfoActivity));
                    MyUtil.savePreference(userInfoActivity,
                            "mAvatar", "file:///"
                                    + UserInfoActivity.uploadFile_path);
                }
                break;
            case 200:
                // The selected grade serves as a preference key: the value stored under it is the
                // label shown, and the key itself is saved under "grade".
                String gradeName = MyUtil.getPreference(userInfoActivity, UserInfoActivity.getSelectedGrade(userInfoActivity));
                UserInfoActivity.getGradeText(userInfoActivity).setText(gradeName);
                MyUtil.savePreference(userInfoActivity, "grade", UserInfoActivity.getSelectedGrade(userInfoActivity));
                break;
            // 上传失败
            case 99:
                TispToastFactory.getToast(userInfoActivity, "上传失败")
                        .show();
                break;
            // Here only this activity is finished; exitSystem is not called.
            case 365:
                Intent logoutIntent = new Intent(userInfoActivity,
                        LoginActivity.class);
                userInfoActivity.startActivity(logoutIntent);
                userInfoActivity.finish();
                break;
            default:
                break;
        }
    }
}

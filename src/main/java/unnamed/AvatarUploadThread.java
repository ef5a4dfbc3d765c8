/*
 * Runs the avatar upload off the calling thread: it builds a parameter map holding only
 * Global.UserID under "userid" and hands it, with the activity, to UserInfoActivity.callUpload.
 */
package unnamed;

import com.example.dezhiwkc.entity.Global;
import com.example.dezhiwkc.user.UserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class AvatarUploadThread extends Thread {

    final UserInfoActivity userInfoActivity;

    public AvatarUploadThread(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    @Override
    public void run() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", Global.UserID);
        UserInfoActivity.callUpload(userInfoActivity, map);
    }

}

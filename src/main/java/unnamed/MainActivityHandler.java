/*
 * Runs on the main activity's handler and turns message codes into UI actions. It confirms play or
 * download against network state, opens the member, login and user-center screens, toggles views,
 * shows toasts and starts the file download service. Each case reads what it needs, such as toast
 * text or a download URL, from the activity when the message arrives, so senders must set those
 * values first. Play and download both need a connection, and off Wi-Fi they ask for confirmation
 * unless a preference allows it.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.login.LoginActivity;
import com.example.dezhiwkc.service.DownloadFileService;
import com.example.dezhiwkc.user.OpenMemberActivity;
import com.example.dezhiwkc.user.UserCenterActivity;
import com.example.dezhiwkc.utils.MyUtil;
import com.example.dezhiwkc.utils.NetWorkUtils;
import com.example.dezhiwkc.utils.P;
import com.example.dezhiwkc.utils.TispToastFactory;
import com.example.dezhiwkc.view.BaseDialog.Builder;

public class MainActivityHandler extends Handler 
{ 
	/**
	 * Message codes are matched against msg.what, so a sender must post these same numbers.
	 */
	private  static final int CONFIRM_PLAY_VIDEO=100;
	private  static final int CONFIRM_DOWNLOAD_VIDEO=200;
	private  static final int VIP_INTENT_VIPACTIVITY=300;
	private  static final int FINISH_ALL_ACTIVITY = 364;
	private  static final int FINISH_TO_LOGIN_ACTIVITY = 365;
	private  static final int SET_TEXT = 400;
	private  static final int SHOW_MESSAGE_NEW = 500;
	private  static final int BACK_TO_USERACTIVITY = 600;
	private  static final int SET_SCAN_VISIBLE = 700;
	private  static final int SET_SCAN_GONE = 800; 
	private  static final int START_DOWNLOAD_SERVICE = 900; 
	final MainActivity activity ;
    public MainActivityHandler(MainActivity activity)
    {
    	this.activity = activity ;
    }
    @Override 
    public void handleMessage(Message msg) 
    {
        switch(msg.what) 
        {
        	case  CONFIRM_PLAY_VIDEO:
        		// With no connection it opens the network settings helper, and on Wi-Fi it plays
        		// at once. On mobile data a "sys_wifi" value of "0" plays without asking, and any
        		// other value shows a confirm dialog.
        		if (NetWorkUtils.netWorkIsConnected(activity)) {
					if (!NetWorkUtils.isWiFiActive(activity)) {
						if (MyUtil.getPreference(activity, "sys_wifi").equals("0")) {
							MainActivity.playVideo(activity);
						} else {
							Builder builder = new Builder(activity);
							builder.setMessage("wifi连接不可用,是否确定播放?");
							// The negative button carries the confirm text and the play listener;
							// the positive button carries the cancel text.
							builder.setNegativeButton("确定",
									new MainPlayConfirmListener(this));
							builder.setPositiveButton("取消",
									new MainPlayCancelListener(this));
							builder.create().show();
						}
					} else {
						MainActivity.playVideo(activity);
					}
				} else {
					NetWorkUtils.setNetworkMethod(activity);
				}
        		break;
        		
        	case CONFIRM_DOWNLOAD_VIDEO:
        		if (NetWorkUtils.netWorkIsConnected(activity)) {
					if (!NetWorkUtils.isWiFiActive(activity)) {
						// Same pattern as play, but keyed on "sys_4g"; without a connection only a
						// toast is shown.
						if (MyUtil.getPreference(activity, "sys_4g").equals("0")) {
							MainActivity.downloadVideo(activity);
						} else {
							Builder builder = new Builder(activity);
							builder.setMessage("wifi连接不可用,是否确定下载?");
							builder.setNegativeButton("确定",
									new MainDownloadConfirmListener(this));
							builder.setPositiveButton("取消",
									new MainDownloadCancelListener(this));
							builder.create().show();
						}
					} else {
						MainActivity.downloadVideo(activity);
					}
				} else {
					TispToastFactory.getToast(activity,
							"无网络！请检查网络连接")
							.show();
				}
        		break;
        		
        	case VIP_INTENT_VIPACTIVITY://跳转至vip购买界面
        		
				Intent intent = new Intent(activity, OpenMemberActivity.class);
				Bundle bundle = new Bundle();
				// The current VIP state goes along under the "state" extra for the member screen.
				bundle.putString("state", MainActivity.getVipState(activity));
				intent.putExtras(bundle);
				activity.startActivity(intent);
        		
        		break;
        		
        		
        	case FINISH_ALL_ACTIVITY: //关闭所有的Activity
        	
        		// Ends the app through the shared ApplicationManage instance.
        		ApplicationManage.getAplicationManageInstance().exitSystem();
        		
        		
        		break;
        	
        	case FINISH_TO_LOGIN_ACTIVITY://关闭当前Activity,跳转至登录页面
        		// Opens the login screen, then finishes this activity so that going back does not
        		// return to it.
        		Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
				activity.finish();
        		
        		break;
        		
        	case SET_TEXT://显示提示信息
        		// A toast appears only for a non-empty message.
        		if (!MainActivity.getToastMessage(activity).equals("")
						|| !TextUtils.isEmpty(MainActivity.getToastMessage(activity))) {
					TispToastFactory.getToast(activity, MainActivity.getToastMessage(activity)).show();
				}
        		break;
        	
        	case SET_SCAN_VISIBLE:
        		MainActivity.getScanButton(activity).setVisibility(View.VISIBLE);
        		
        		break;
        		
        	case SET_SCAN_GONE:
                MainActivity.getScanButton(activity).setVisibility(View.GONE);
        		
        		
        		break;
        	
        	case SHOW_MESSAGE_NEW://设置新消息标记是否显示
				// Only the flag "1" shows the new-message mark; any other value hides it.
				MainActivity.getMessageNewView(activity).setVisibility(MainActivity.getMessageNew(activity).equals("1")?View.VISIBLE:View.GONE);
        		break;

        	case BACK_TO_USERACTIVITY://跳转至用户中心
				activity.startActivity(new Intent(activity, UserCenterActivity.class));
        		break;
        	case START_DOWNLOAD_SERVICE:
        		// An empty URL starts nothing; otherwise the URL goes to the service under the
        		// "url" extra. This case has no break and falls into default, which only breaks.
        		if (!TextUtils.isEmpty(MainActivity.getDownloadFileUrl(activity))) {
					Intent serviceIntent = new Intent(activity, DownloadFileService.class);
					serviceIntent.putExtra("url", MainActivity.getDownloadFileUrl(activity));
					P.systemOut("downloadFileUrl==> " + MainActivity.getDownloadFileUrl(activity));
					activity.startService(serviceIntent);
				}
        		
        	default:
        		break; 
        	
        }
    } 
    
    
}

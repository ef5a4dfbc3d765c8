/*
 * Handles the reply to a check for new messages. When decodeVido accepts the reply, the decoded
 * flag is stored on MainActivity and empty message 500 is posted to its handler. A failed request
 * or a rejected reply changes nothing and posts nothing.
 */
package unnamed;

import com.example.dezhiwkc.MainActivity;
import com.example.dezhiwkc.jsonfor.JsonForIsMessageNew;
import com.example.dezhiwkc.net.PostManager;
import com.example.dezhiwkc.utils.P;

public class MessageCheckCallback implements PostManager.ICallBack {
	final MainActivity activity;
	public MessageCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailed(Integer error) {
		
	}

	@Override
	public void onSuccess(String response) {
		P.systemOut("是否有信息--->"+response);
		JsonForIsMessageNew isMessageNew=new JsonForIsMessageNew();
		if(isMessageNew.decodeVido(response)){
			MainActivity.setMessageNew(activity, isMessageNew.getIsMessageNew());
			activity.handler.sendEmptyMessage(500);
		}
	}
}
